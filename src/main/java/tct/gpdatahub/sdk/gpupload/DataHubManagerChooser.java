/*
 * Chooses which GpUploadConfig a caller gets. In local mode it returns the shared
 * DataHubLocalManagerService. For the demo package this happens only in the process named after
 * it, for packages ContextUtils marks as special only in the main process, and for any other
 * package in every process. Callers in other processes get null. Outside local mode it looks up
 * the system service named "tct_service_datahub" through ServiceManager by reflection and wraps
 * the binder as a GpUploadConfig. A non-null result of either path is cached in a static field and
 * returned on later calls.
 */
package tct.gpdatahub.sdk.gpupload;

import android.content.Context;
import android.os.IBinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import util.AppLogger;
import util.ContextUtils;
import util.DeviceConfig;

import aidl.GpUploadConfig;

/**
 * Chooser for datahubmanagerservice.
 */

public class DataHubManagerChooser {

    private static GpUploadConfig remoteService;
    private static GpUploadConfig localService;

    public static GpUploadConfig getDataHubManagerInstance(Context context) {
        GpUploadConfig service = null;

        // The package name is logged only on the first call.
        if (!loggedOnce) {
            loggedOnce = true;
            AppLogger.info(TAG, "[getDataHubManagerInstance] getPackageName=" + context.getPackageName());
        }
        if (DeviceConfig.getInstance(context).isLocalMode()) {
            if ("com.tct.datahubdemo2".equals(context.getPackageName())) {
                // The demo package's default process has the same name as the package. Only that
                // process gets the local service; its other processes get null.
                String proccesesName = ContextUtils.getProcessName(context);
                AppLogger.info(TAG, "[getDataHubManagerInstance] proccesesName=" + proccesesName);
                if ("com.tct.datahubdemo2".equals(proccesesName)) {
                    service = getLocalService(context);
                }
            } else if (ContextUtils.isSpecialPackage(context.getPackageName())) {
                boolean flag = ContextUtils.isMainProcess(context);
                if (flag) {
                    service = getLocalService(context);
                }
            } else {
                service = getLocalService(context);
            }
        } else {
            service = getRemoteService();
        }

        return service;
    }

    private static GpUploadConfig getRemoteService() {
        // Only a non-null result is cached. If the binder was missing, asInterface yields null and
        // the lookup is retried on the next call.
        if (remoteService != null) {
            return remoteService;
        }

        try {
            IBinder binder = null;

            // ServiceManager is a hidden platform class, so it is reached by reflection. Its
            // static getService is invoked with a null receiver. Any failure is logged and leaves
            // remoteService unchanged.
            Class<?> sm = Class.forName("android.os.ServiceManager");
            Method getService = sm.getMethod("getService", String.class);
            binder = (IBinder) getService.invoke(null, "tct_service_datahub");
            remoteService = GpUploadConfig.Stub.asInterface(binder);
        } catch (ClassNotFoundException cnfe) {
            AppLogger.error(TAG, cnfe.toString());
        } catch (NoSuchMethodException nsme) {
            AppLogger.error(TAG, nsme.toString());
        } catch (InvocationTargetException ite) {
            AppLogger.error(TAG, ite.toString());
        } catch (IllegalAccessException iae) {
            AppLogger.error(TAG, iae.toString());
        } catch (Exception exe) {
            AppLogger.error(TAG, exe.toString());
        }

        AppLogger.info(TAG, "[getDataHubManager]  sDataHubRemoteService=" + remoteService);
        return remoteService;
    }

    private static GpUploadConfig getLocalService(Context context) {
        // Returns the cached instance, which getInstance also keeps as a process-wide singleton.
        if (localService != null) {
            return localService;
        }

        localService = DataHubLocalManagerService.getInstance(context);
        return localService;
    }

    private static final String TAG = "DataHubManagerChooser";
    private static boolean loggedOnce;
}
