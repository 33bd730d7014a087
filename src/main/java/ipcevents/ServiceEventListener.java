package ipcevents;

import android.os.Bundle;

/**
 * Receives the events posted through the IPC service manager (IPCService.postEvent).
 */
public interface ServiceEventListener {
    void onEvent(String name, Bundle extras);
}
