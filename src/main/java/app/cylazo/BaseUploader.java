/*
 * Base for uploaders that share one static data hub client, which every constructor fetches again,
 * plus a DeviceConfig helper; getUniqueId2 asks that client for its id.
 */
package app.cylazo;

import android.content.Context;
import android.os.RemoteException;

import aidl.GpUploadConfig;
import util.DeviceConfig;
import util2.Logger;
import tct.gpdatahub.sdk.gpupload.DataHubManagerChooser;

class BaseUploader {
    protected static GpUploadConfig sClient;
    protected Context context;
    protected DeviceConfig dbHelper;
    BaseUploader(Context context) {
        this(context,null);
    }
    BaseUploader(Context context, String string) {
        this.context = context;
        sClient = DataHubManagerChooser.getDataHubManagerInstance(context);
        dbHelper = DeviceConfig.getInstance(context);
    }

    protected String getUniqueId2() {
        if (sClient == null){
            sClient  = DataHubManagerChooser.getDataHubManagerInstance(context);
        }
        // Stays the empty string when the remote call throws RemoteException; the error is only
        // logged.
        String uId = "";
        try {
            uId = sClient.getTEyeId();
        } catch (RemoteException e) {
            Logger.log(e.toString());
        }
        return uId;
    }
}
