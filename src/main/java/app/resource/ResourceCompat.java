/*
 * Static helpers that fetch a ColorStateList through ContextCompat and a Drawable through
 * AppCompat's ResourceManagerInternal singleton.
 */
package app.resource;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

/**
 * ResourceManagerInternal is restricted to the AppCompat library group, and this suppression stops
 * lint from flagging its use below.
 */
@SuppressLint("RestrictedAPI")
public final class ResourceCompat {
  public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int id) {
    return ContextCompat.getColorStateList(context, id);
  }

  @Nullable
  public static Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
    // The drawable may be null, for example when the id cannot be resolved, which is why the
    // method is marked @Nullable.
    return ResourceManagerInternal.get().getDrawable(context, id);
  }

}
