package remote;

import android.os.IBinder;

import com.ralrobex.spaceplus.junk.sysclean.server.RemoteBrokerClient;

/** Reconnects the broker client when the broker's process dies. */
public class BinderDeathRecipient implements IBinder.DeathRecipient {
    private final RemoteBrokerClient client;

    public BinderDeathRecipient(RemoteBrokerClient client) {
        this.client = client;
    }

    @Override
    public void binderDied() {
        client.reconnect();
    }
}
