package ipcsupport;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ipcevents.ServiceEventListener;
import util2.Logger;

/**
 * The services and event listeners registered through the IPC provider, by name. An event
 * listener is a remote binder: each event goes to it as a one-way transaction (name, bundle).
 */
public final class ServiceRegistry {
    private static final Map<String, IBinder> services = new ConcurrentHashMap<>();
    private static final Map<String, ServiceEventListener> listeners = new ConcurrentHashMap<>();

    private ServiceRegistry() {
    }

    public static void addService(String name, IBinder binder) {
        services.put(name, binder);
    }

    public static IBinder getService(String name) {
        return services.get(name);
    }

    public static void removeService(String name) {
        services.remove(name);
    }

    public static void addEventListener(String name, IBinder binder) {
        listeners.put(name, (event, extras) -> {
            Parcel data = Parcel.obtain();
            try {
                data.writeString(event);
                data.writeBundle(extras);
                binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
            } catch (RemoteException e) {
                Logger.error("IPC_LOG", e.toString());
            } finally {
                data.recycle();
            }
        });
    }

    public static void removeEventListener(String name) {
        listeners.remove(name);
    }

    public static List<ServiceEventListener> getEventListeners() {
        return new ArrayList<>(listeners.values());
    }
}
