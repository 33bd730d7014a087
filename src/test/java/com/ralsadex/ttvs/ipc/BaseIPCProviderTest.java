package com.ralsadex.ttvs.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseIPCProviderTest {
    static int initCalls;

    public static class Provider extends BaseIPCProvider {
        @Override
        public void onInitCall() {
            initCalls++;
        }
    }

    private static Parcel call(IBinder manager, int code, String name, IBinder binder, Bundle extras) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.ralsadex.ttvs.ipc.IPCService");
        data.writeString(name);
        if (binder != null) data.writeStrongBinder(binder);
        if (code == 6) {
            data.writeInt(1);
            extras.writeToParcel(data, 0);
        }
        data.setDataPosition(0);
        assertTrue(manager.transact(code, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    @Test
    public void answersRegistersAndPostsThroughIpcService() throws Exception {
        Provider provider = Robolectric.buildContentProvider(Provider.class).create().get();
        provider.call("@ipcInitCall", null, null);
        assertEquals(1, initCalls);
        IBinder manager = provider.call("@ipcCall", null, null).getBinder("@ipcBinder");

        Binder service = new Binder();
        call(manager, 2, "game", service, null);
        assertSame(service, call(manager, 1, "game", null, null).readStrongBinder());

        List<String> events = new ArrayList<>();
        Binder listener = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                events.add(data.readString() + ":" + data.readBundle().getString("k"));
                return true;
            }
        };
        call(manager, 3, "game", listener, null);
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        call(manager, 6, "played", null, extras);
        assertEquals(List.of("played:v"), events);

        call(manager, 4, "game", null, null);
        assertEquals(null, call(manager, 1, "game", null, null).readStrongBinder());
    }
}
