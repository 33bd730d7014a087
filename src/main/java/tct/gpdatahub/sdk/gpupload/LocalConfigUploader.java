package tct.gpdatahub.sdk.gpupload;

import android.content.Context;

/**
 * Device behaviour with the app's own config (DeviceConfig local config): the controller's, with
 * the interval upload kept running while the screen is on.
 */
public class LocalConfigUploader extends GpDeviceController {
    LocalConfigUploader(DataHubManager manager, Context context) {
        super(manager, context);
    }

    @Override
    public boolean isWorking() {
        return true;
    }
}
