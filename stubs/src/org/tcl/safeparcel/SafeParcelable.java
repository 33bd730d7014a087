// Stand-in for the OEM SafeParcel library (org.tcl.safeparcel), which is not served anywhere:
// the annotation that numbers the parcelled fields of an AutoSafeParcelable.
package org.tcl.safeparcel;

import android.os.Parcelable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface SafeParcelable extends Parcelable {

    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Field {
        int value();
    }
}
