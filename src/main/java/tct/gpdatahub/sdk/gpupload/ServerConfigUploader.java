package tct.gpdatahub.sdk.gpupload;

import android.content.Context;

/**
 * Device behaviour under the system's DataHub config (system builds, datahub_enabled setting):
 * the controller's.
 */
public class ServerConfigUploader extends GpDeviceController {
    ServerConfigUploader(DataHubManager manager, Context context) {
        super(manager, context);
    }
}
