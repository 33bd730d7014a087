package provider;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.ralrobex.spaceplus.junk.sysclean.action.IntentInfo;
import com.ralrobex.spaceplus.junk.sysclean.action.ResultInfo;
import com.ralrobex.spaceplus.junk.sysclean.action.RomInfo;
import com.ralrobex.spaceplus.junk.sysclean.exception.ExecuteException;

import java.util.List;

import accessibility.executor.AccessExecutor;
import accessibility.executor.ControllerRegistry;
import accessibility.executor.JunkSysCleanBroker;
import accessibility.executor.JunkSysCleanCallback;
import accessibility.executor.SettingsActionExecutor;

/** The binders that AccessRemoteBrokerService hands out, by type. */
public final class BinderProvider {
    public static final int TYPE_SYS_CLEAN = 1;
    /** Status of a clean stopped by the user before its end. */
    public static final int STATUS_CANCELLED = 102;

    private static JunkSysCleanBrokerImpl sysCleanBroker;

    private BinderProvider() {
    }

    public static synchronized IBinder getBinder(int type) {
        if (type == TYPE_SYS_CLEAN) {
            if (sysCleanBroker == null) {
                sysCleanBroker = new JunkSysCleanBrokerImpl();
            }
            return sysCleanBroker;
        }
        return null;
    }

    /**
     * Runs the system-cache clean through the accessibility service: for each operation it opens
     * the page, runs the actions in order and reports the operation's result; at the end it
     * reports the result of the whole clean (200 all done, 506 some done, else the error).
     */
    static final class JunkSysCleanBrokerImpl extends JunkSysCleanBroker.JunkSysCleanBrokerStub {
        private static final long NEXT_WINDOW_TIMEOUT_MS = 2000L;
        private final RemoteCallbackList<JunkSysCleanCallback> callbacks = new RemoteCallbackList<>();
        private final AccessExecutor handler;
        private final SettingsActionExecutor executor;
        private volatile int cancelStatus;

        JunkSysCleanBrokerImpl() {
            handler = new AccessExecutor(this::notifyConnected);
            executor = new SettingsActionExecutor(handler);
            ControllerRegistry.getInstance().register(handler);
        }

        @Override
        public void startClean(Bundle extras, final List<RomInfo> data, final IntentInfo intentInfo) {
            cancelStatus = 0;
            new Thread(() -> runClean(data, intentInfo), "sysclean").start();
        }

        private void runClean(List<RomInfo> roms, IntentInfo intentInfo) {
            int done = 0;
            int failed = 0;
            int lastError = 0;
            for (RomInfo rom : roms) {
                if (cancelStatus != 0) {
                    break;
                }
                int status = 200;
                try {
                    if (!executor.startIntent(intentInfo) || !executor.isReady()) {
                        throw new ExecuteException("page not shown " + intentInfo.action, 404);
                    }
                    for (int i = 0; i < rom.actions.size(); i++) {
                        int seen = handler.getEventCount();
                        executor.clickByAction(rom.actions.get(i));
                        if (i < rom.actions.size() - 1) {
                            handler.awaitEventAfter(seen, NEXT_WINDOW_TIMEOUT_MS);
                        }
                    }
                } catch (ExecuteException e) {
                    status = e.code;
                } catch (InterruptedException e) {
                    status = STATUS_CANCELLED;
                }
                if (status == 200) {
                    done++;
                } else {
                    failed++;
                    lastError = status;
                }
                broadcastResult(new ResultInfo(rom.vendorId, status, status));
            }
            int result = cancelStatus != 0 ? cancelStatus : failed == 0 ? 200 : done > 0 ? 506 : lastError;
            broadcastResult(new ResultInfo(-1, result, result));
            int n = callbacks.beginBroadcast();
            for (int i = 0; i < n; i++) {
                try {
                    callbacks.getBroadcastItem(i).onCleanFinished();
                } catch (RemoteException ignored) {
                }
            }
            callbacks.finishBroadcast();
        }

        private void broadcastResult(ResultInfo info) {
            int n = callbacks.beginBroadcast();
            for (int i = 0; i < n; i++) {
                try {
                    callbacks.getBroadcastItem(i).onResult(info);
                } catch (RemoteException ignored) {
                }
            }
            callbacks.finishBroadcast();
        }

        private void notifyConnected() {
            int n = callbacks.beginBroadcast();
            for (int i = 0; i < n; i++) {
                try {
                    callbacks.getBroadcastItem(i).onServiceConnected();
                } catch (RemoteException ignored) {
                }
            }
            callbacks.finishBroadcast();
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void cancelTask(int status) {
            cancelStatus = status;
        }

        @Override
        public void registerCallback(JunkSysCleanCallback callback) throws RemoteException {
            callbacks.register(callback);
            if (handler.isActive()) {
                callback.onServiceConnected();
            }
        }

        @Override
        public void unregisterCallback(JunkSysCleanCallback callback) {
            callbacks.unregister(callback);
        }
    }
}
