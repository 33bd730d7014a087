/*
 * Parcelable value that identifies a scope by name; AutoSafeParcelable writes and reads the fields
 * tagged with SafeParcelable.Field numbers.
 */
package com.ralsadex.ttvs.common.api;

import android.os.Parcelable;

import org.tcl.safeparcel.AutoSafeParcelable;
import org.tcl.safeparcel.SafeParcelable;

public class Scope extends AutoSafeParcelable {
    @SafeParcelable.Field(1)
    private int versionCode = 1;

    @SafeParcelable.Field(2)
    private final String scopeName;

    public static final Parcelable.Creator<Scope> CREATOR = new AutoSafeParcelable.AutoCreator<>(Scope.class);

    /**
     * Equality and hash both rest on scopeName alone, so two instances with the same name collapse
     * to one entry in a HashSet.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || ((o instanceof Scope) && scopeName.equals(((Scope) o).scopeName));
    }

    @Override
    public int hashCode() {
        return scopeName.hashCode();
    }

    @Override
    public String toString() {
        return scopeName;
    }

    private Scope(){
        //just for CREATOR
        this.scopeName = null;
    }

}
