/*
 * Sends encrypted report strings to a server and passes the outcome to an optional ReportCallback.
 * The first getInstance call builds the singleton, whose constructor configures
 * ErrorHandlerRegistry and installs a global RxJava error handler. sendReport then validates,
 * encrypts and posts each payload, and disposes the request once it completes.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;

import app.device.CryptoUtils;
import app.device.LogUtils;
import app.device.ParamUtils;
import app.device.SplitBase64Decoder;
import app.info.NamedValue;

import callback.ReportCallback;

import http.HttpClient;
import http.TypeReference;

import request.ReportRequest;

import netconfig.ErrorHandlerRegistry;

import setting.ServerConfig;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public class ReportManager {
    private ReportCallback callback;

    public static Context appContext;
    private static ReportManager instance;
    private static boolean debugMode;
    /**
     * Decoded once when the class loads, then passed as the credential secret in initSdk.
     */
    private final static String reportKey = SplitBase64Decoder.decodeSplitBase64("YkhCNmNscDVNMk0wWWlONVYxbDZadz09KlZqQTBibHBaWlNSQWFWZFdUeVZZUWc9PQ==");

    private ReportManager() {
        initSdk();
    }

    /**
     * Overwrites the static context and debug flag on every call. initSdk runs only when the
     * instance is first created, so debug values passed later do not reconfigure the registry.
     */
    public static ReportManager getInstance(Context context, boolean debug) {
        appContext = context;
        debugMode = debug;
        if (null == instance) {
            instance = new ReportManager();
        }
        return instance;
    }

    private void initSdk() {
        ErrorHandlerRegistry mInstance = ErrorHandlerRegistry.getInstance();
        mInstance.setEnabled(true);
        mInstance.setDebug(debugMode);
        mInstance.setBaseUrl(ServerConfig.baseUrl);
        mInstance.setAppCredentials("YOUR_APP_ID", reportKey);
        mInstance.setSecure(true);
        // Replaces RxJava's global error handler so that errors reaching it are logged.
        RxJavaPlugins.setErrorHandler(throwable -> {
            logRxError(throwable);
        });

        // In debug mode the debug URL replaces the base URL from now on
        if (debugMode) {
            ServerConfig.baseUrl = ServerConfig.debugUrl;
        }
    }

    private static void logRxError(Throwable throwable) throws Exception {
        LogUtils.error("RxJavaPlugins is Error : " + throwable.getMessage());
    }

    private void disposeTask(Disposable task) {
        // Skips null tasks, which covers a callback that runs before execute has returned and
        // filled the array.
        if (null != task && !task.isDisposed()) {
            task.dispose();
        }
    }

    private void notifyFail(String msg) {
        if (null != callback) {
            callback.onFail(msg);
        }
    }

    public void sendReport(String source) {
        LogUtils.info("post report data : " + source);
        // Blank or invalid input fails at once with an empty message, and no request is made.
        if (!ParamUtils.isValid(source) || TextUtils.isEmpty(source)) {
            notifyFail("");
            return;
        }
        String des;
        try {
            des = CryptoUtils.encrypt(ServerConfig.encryptKey, source);
        } catch (Exception e) {
            e.printStackTrace();
            notifyFail("");
            return;
        }
        LogUtils.info("start report : " + des);
        // A one-element array lets the anonymous callback read the Disposable that execute
        // returns, because a local variable captured there must be effectively final.
        Disposable[] tasks = new Disposable[1];
        tasks[0] = HttpClient.execute(
                new ReportRequest(des)
                        .build(),
                new TypeReference<NamedValue>() {
                    @Override
                    public void onSuccess(NamedValue result) {
                        // Both outcomes dispose the request before notifying, so the callback runs
                        // after cleanup.
                        disposeTask(tasks[0]);
                        LogUtils.info("BI SDK report success returnCode : " + result.getKey() + " ; returnMessage : " + result.getValue());
                        if (null != callback) {
                            callback.onSuccess(result.getValue());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        disposeTask(tasks[0]);
                        LogUtils.info("BI SDK report error : " + throwable.getMessage());
                        notifyFail(throwable.getMessage());
                    }
                });
    }

    public void setCallback(ReportCallback callback) {
        this.callback = callback;
    }
}
