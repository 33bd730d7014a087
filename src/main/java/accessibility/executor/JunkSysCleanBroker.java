package accessibility.executor;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ralrobex.spaceplus.junk.sysclean.action.IntentInfo;
import com.ralrobex.spaceplus.junk.sysclean.action.RomInfo;

import java.util.List;

/**
 * Binder interface for starting and cancelling a system clean in another process and for
 * registering progress callbacks. Both ends must use the same DESCRIPTOR and transaction codes.
 */
public interface JunkSysCleanBroker extends IInterface {

    /**
     * Server side. A subclass implements the four methods, and onTransact unpacks each call into
     * them.
     */
    public static abstract class JunkSysCleanBrokerStub extends Binder implements JunkSysCleanBroker
    {
        /**
         * Client side. Each method writes the interface token and then the arguments in a fixed
         * order that onTransact reads back in the same order.
         */
        private static class JunkSysCleanBrokerProxy implements JunkSysCleanBroker
        {
            private IBinder remote;

            /**
             * Fallback used only when transact returns false, meaning the remote side did not
             * handle the code. It stays null unless assigned elsewhere.
             */
            public static JunkSysCleanBroker instance;

            JunkSysCleanBrokerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void startClean(Bundle bundle, List<RomInfo> data, IntentInfo extraInfo)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Nullable parcelables are written with a leading 1 or 0 presence flag. The
                    // reader checks this flag before calling CREATOR.
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The typed list is written with its own length prefix, and a null list is
                    // encoded as -1. The reader uses createTypedArrayList to match.
                    _data.writeTypedList(data);
                    if (extraInfo != null) {
                        _data.writeInt(1);
                        extraInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status =
                            remote.transact(TRANSACTION_startClean, _data, _reply, 0);
                    // When the remote side does not handle the code, the call goes to the default
                    // implementation, and no reply is read.
                    if ((!_status) && (getDefaultImpl() != null)) {
                        getDefaultImpl()
                                .startClean(bundle, data, extraInfo);
                        return;
                    }
                    // Rethrows, in this process, any exception the remote method reported through
                    // writeNoException or writeException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancelTask(int taskId) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(taskId);
                    boolean _status =
                            remote.transact(TRANSACTION_cancelTask, _data, _reply, 0);
                    if ((!_status) && (getDefaultImpl() != null)) {
                        getDefaultImpl()
                                .cancelTask(taskId);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerCallback(JunkSysCleanCallback callback)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the callback's binder crosses processes. The server rebuilds a proxy
                    // from it with JunkSysCleanCallbackStub.asInterface.
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    boolean _status =
                            remote.transact(TRANSACTION_registerCallback, _data, _reply, 0);
                    if ((!_status) && (getDefaultImpl() != null)) {
                        getDefaultImpl()
                                .registerCallback(callback);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(JunkSysCleanCallback callback)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    boolean _status =
                            remote.transact(TRANSACTION_unregisterCallback, _data, _reply, 0);
                    if ((!_status) && (getDefaultImpl() != null)) {
                        getDefaultImpl()
                                .unregisterCallback(callback);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
        /**
         * Codes are consecutive from FIRST_CALL_TRANSACTION. Reordering them breaks compatibility
         * with peers built against the old order.
         */
        static final int TRANSACTION_startClean = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_cancelTask = TRANSACTION_startClean + 1;
        static final int TRANSACTION_registerCallback = TRANSACTION_startClean + 2;
        static final int TRANSACTION_unregisterCallback = TRANSACTION_startClean + 3;
        /**
         * Returns the local object when the binder lives in this process, avoiding parceling.
         * Otherwise it wraps the binder in a proxy. A null binder gives null.
         */
        public static JunkSysCleanBroker asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null)) && ((iin instanceof JunkSysCleanBroker))) {
                return (JunkSysCleanBroker) iin;
            }
            return new JunkSysCleanBrokerProxy(obj);
        }
        public JunkSysCleanBrokerStub()
        {
            // Registers this object under DESCRIPTOR so queryLocalInterface finds it for callers
            // in the same process.
            attachInterface(this, DESCRIPTOR);
        }
        public static JunkSysCleanBroker getDefaultImpl() {
            return JunkSysCleanBrokerProxy.instance;
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_startClean: {
                    // enforceInterface checks the token written by writeInterfaceToken and throws
                    // SecurityException on a mismatch.
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0;
                    // The reads mirror the proxy's write order: bundle flag, bundle, list, intent
                    // flag, intent.
                    if ((data.readInt() != 0)) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    List<RomInfo> _arg1 = data.createTypedArrayList(RomInfo.CREATOR);
                    IntentInfo _arg2;
                    if ((data.readInt() != 0)) {
                        _arg2 = IntentInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    startClean(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancelTask: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();

                    cancelTask(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    JunkSysCleanCallback _arg0 = JunkSysCleanCallback.JunkSysCleanCallbackStub.asInterface(data.readStrongBinder());

                    registerCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    JunkSysCleanCallback _arg0 = JunkSysCleanCallback.JunkSysCleanCallbackStub.asInterface(data.readStrongBinder());

                    unregisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }

            }
            // Unknown codes go to Binder's default handling, which returns false for codes it does
            // not handle.
            return super.onTransact(code, data, reply, flags);
        }
    }
    public void startClean(Bundle extras, List<RomInfo> data1, IntentInfo intentInfo) throws RemoteException;
    public void cancelTask(int mType) throws RemoteException;
    public void registerCallback(JunkSysCleanCallback callback) throws RemoteException;
    public void unregisterCallback(JunkSysCleanCallback callback) throws RemoteException;
    public static final java.lang.String DESCRIPTOR
            = "com.ralrobex.spaceplus.junk.sysclean.IJunkSysCleanBroker";
}
