/*
 * Bitmap helpers: one encodes a bitmap as Base64 text of its JPEG bytes, the other scales a bitmap
 * and blurs it with RenderScript's intrinsic blur.
 */
package util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 位图相关工具类
 */
public class BitmapUtil {

    /**
     * bitmap to Base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG setting, and any alpha channel is lost because
                // JPEG has none. A null bitmap skips all of this, and the method returns null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks every 76 characters, so callers that need a
                // single line must strip them.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return result;
    }


    /**
     * bitmap to blur
     */
    public static Bitmap blurBitmap(Context context, Bitmap source, float radius, int desWidth, int desHeight) {
        // The source is scaled to desWidth x desHeight without filtering before blurring, so the
        // blur cost depends on the target size, not on the source size.
        Bitmap inputBmp = Bitmap.createScaledBitmap(source, desWidth, desHeight, false);
        Bitmap output = Bitmap.createBitmap(inputBmp);

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation input = Allocation.createFromBitmap(rs, inputBmp);
        Allocation output2 = Allocation.createFromBitmap(rs, output);
        // ScriptIntrinsicBlur accepts a radius greater than 0 and at most 25; values outside that
        // range throw.
        intrinsicBlur.setRadius(radius);
        intrinsicBlur.setInput(input);
        intrinsicBlur.forEach(output2);
        // copyTo writes the blurred pixels back into output. Each call creates its own
        // RenderScript context, so the allocations, script and context are destroyed afterwards.
        output2.copyTo(output);
        input.destroy();
        output2.destroy();
        intrinsicBlur.destroy();
        rs.destroy();
        return output;
    }
}
