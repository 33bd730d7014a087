package executor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.ralrobex.spaceplus.junk.sysclean.action.IntentInfo;
import com.ralrobex.spaceplus.junk.sysclean.action.ResultInfo;
import com.ralrobex.spaceplus.junk.sysclean.action.RomInfo;
import com.ralrobex.spaceplus.junk.sysclean.server.RemoteBrokerClient;

import java.util.ArrayList;
import java.util.List;

import accessibility.executor.JunkSysCleanBroker;
import accessibility.executor.JunkSysCleanCallback;
import provider.BinderProvider;
import util2.Logger;

/**
 * Drives the system-cache clean of a screen: connects to the clean broker, starts the clean with
 * the screen's operations, and reports back on the main thread (the accessibility service's
 * connection, then the result of the whole clean).
 */
public class CleanPresenter {
    private static final String TAG = "CleanPresenter";

    public interface Callback {
        void onStartRequested();

        void onPermissionGranted();

        void onResult(ResultInfo info);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private List<RomInfo> operations = new ArrayList<>();
    private IntentInfo intentInfo;
    private Class<?> targetClass;
    private volatile JunkSysCleanBroker broker;
    private volatile boolean permissionGranted;

    private final JunkSysCleanCallback.JunkSysCleanCallbackStub brokerCallback = new JunkSysCleanCallback.JunkSysCleanCallbackStub() {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void onServiceConnected() {
            if (permissionGranted) {
                return;
            }
            permissionGranted = true;
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onPermissionGranted();
                    callback.onStartRequested();
                }
            });
        }

        @Override
        public void onResult(final ResultInfo result) {
            if (result.operationId >= 0) {
                return;
            }
            mainHandler.post(() -> {
                if (targetClass != null) {
                    context.startActivity(new Intent(context, targetClass)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                if (callback != null) {
                    callback.onResult(result);
                }
            });
        }

        @Override
        public void onCleanFinished() {
        }
    };

    public CleanPresenter(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    /** Keeps the operations and the page they start from, and connects to the broker. */
    public void initialize(List<RomInfo> operations, IntentInfo intentInfo) {
        this.operations = operations;
        this.intentInfo = intentInfo;
        new Thread(this::connect, "clean-presenter").start();
    }

    private synchronized JunkSysCleanBroker connect() {
        if (broker == null) {
            IBinder binder = RemoteBrokerClient.getInstance().getBinder(BinderProvider.TYPE_SYS_CLEAN);
            broker = JunkSysCleanBroker.JunkSysCleanBrokerStub.asInterface(binder);
            if (broker != null) {
                try {
                    broker.registerCallback(brokerCallback);
                } catch (RemoteException e) {
                    Logger.exception(e);
                }
            }
        }
        return broker;
    }

    public void startClean() {
        new Thread(() -> {
            JunkSysCleanBroker b = connect();
            try {
                if (b == null) {
                    brokerCallback.onResult(new ResultInfo(-1, 404, 404));
                    return;
                }
                b.startClean(new Bundle(), operations, intentInfo);
            } catch (RemoteException e) {
                Logger.exception(e);
                try {
                    brokerCallback.onResult(new ResultInfo(-1, 404, 404));
                } catch (RemoteException ignored) {
                    // the callback is this object's own and does not throw
                }
            }
        }, "clean-presenter").start();
    }

    /** Stops the clean under way with the status given. */
    public void notifyStatus(int status) {
        JunkSysCleanBroker b = broker;
        if (b != null) {
            try {
                b.cancelTask(status);
            } catch (RemoteException e) {
                Logger.exception(e);
            }
        }
    }

    public void release() {
        JunkSysCleanBroker b = broker;
        broker = null;
        callback = null;
        if (b != null) {
            try {
                b.unregisterCallback(brokerCallback);
            } catch (RemoteException e) {
                Logger.exception(e);
            }
        }
    }
}
