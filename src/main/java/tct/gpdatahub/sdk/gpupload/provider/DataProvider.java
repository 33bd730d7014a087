package tct.gpdatahub.sdk.gpupload.provider;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import app.device.DeviceInfo;

/** The device's TEye id when none is configured: the one saved before, else one from ANDROID_ID. */
public class DataProvider {

    public static String b(Context context) {
        String saved = context.getSharedPreferences("teyeId", Context.MODE_PRIVATE).getString("teyeId", null);
        if (!TextUtils.isEmpty(saved)) {
            return saved;
        }
        String androidId = DeviceInfo.getAndroidId(context);
        return TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString()
                : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
