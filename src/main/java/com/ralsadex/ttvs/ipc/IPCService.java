/*
 * Hand-written Binder interface for a cross-process registry of named services and event
 * listeners. Stub turns each incoming transaction into one interface method: it checks the
 * interface token, reads the arguments from the Parcel in a fixed order, calls the method, then
 * writes a no-exception header plus any result. A caller must write the token and arguments in
 * that same order under the matching code.
 */
package com.ralsadex.ttvs.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCService extends IInterface {

    /**
     * 添加一个服务
     */
    void addService(String name, IBinder serviceBinder) throws RemoteException;

    /**
     * 添加Service事件监听
     */
    void addEventListener(String name, IBinder serviceBinder) throws RemoteException;

    /**
     * 移除一个服务
     */
    void removeService(String name) throws RemoteException;


    /**
     * 获取已注册的Service
     */
    IBinder getService(String name) throws RemoteException;

    void removeEventListener(String name) throws RemoteException;

    /**
     * 推送事件
     */
    void postEvent(String code, Bundle data) throws RemoteException;


    /**
     * Base for the in-process implementation; subclasses supply the six methods and inherit the
     * transaction decoding.
     */
    abstract class Stub extends Binder implements IPCService {

        public Stub() {
            // Attaching the descriptor lets queryLocalInterface return this object directly to
            // callers in the same process.
            this.attachInterface(this, "com.ralsadex.ttvs.ipc.IPCService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the same string the other cases
                // enforce.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.ralsadex.ttvs.ipc.IPCService");
                    return true;
                // Codes map as 1 getService, 2 addService, 3 addEventListener, 4 removeService, 5
                // removeEventListener, 6 postEvent.
                case 1: {
                    // enforceInterface throws SecurityException when the token read from data
                    // differs from the descriptor.
                    data.enforceInterface("com.ralsadex.ttvs.ipc.IPCService");
                    String ex = data.readString();
                    IBinder _result = this.getService(ex);
                    reply.writeNoException();
                    // A null result is written as a null binder.
                    reply.writeStrongBinder(_result);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.ralsadex.ttvs.ipc.IPCService");
                    String _arg0 = data.readString();
                    IBinder _arg1 = data.readStrongBinder();
                    this.addService(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.ralsadex.ttvs.ipc.IPCService");
                    String _arg0 = data.readString();
                    IBinder _arg1 = data.readStrongBinder();
                    this.addEventListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.ralsadex.ttvs.ipc.IPCService");
                    String _arg0 = data.readString();
                    this.removeService(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.ralsadex.ttvs.ipc.IPCService");
                    String _arg0 = data.readString();
                    this.removeEventListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.ralsadex.ttvs.ipc.IPCService");
                    String _arg0 = data.readString();
                    Bundle _arg1;
                    // postEvent's Bundle is preceded by an int flag: 0 means null, and any other
                    // value means a Bundle follows.
                    if (data.readInt() != 0) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    this.postEvent(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
