package util2;

import android.view.View;
import android.view.ViewGroup;

/**
 * Layout parameters set from code.
 */
public class LayoutUtils {
    public static void setWidth(View view, int width) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            params.width = width;
            view.setLayoutParams(params);
        }
    }
}
