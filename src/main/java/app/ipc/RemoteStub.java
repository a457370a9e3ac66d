/*
 * Server-side Binder base whose onTransact checks each incoming call and routes it to one of three
 * handler forms chosen by variant.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {
    public final int variant;

    /**
     * Every variant attaches this object under the descriptor. In-process queryLocalInterface
     * therefore returns it directly, and getInterfaceDescriptor yields the string checked in
     * onTransact.
     */
    public RemoteStub(String str, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                attachInterface(this, str);
                return;
            case 2:
                attachInterface(this, str);
                return;
            default:
                attachInterface(this, str);
                return;
        }
    }

    public abstract boolean handleRequest(int i, Parcel parcel, Parcel parcel2);

    /**
     * Returns false, which Binder reports as an unknown transaction, unless a subclass overrides
     * it.
     */
    public boolean handleRequestOptional(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    /**
     * Takes the parcel before the code and gets no reply parcel.
     */
    public abstract boolean handleLegacyRequest(Parcel parcel, int i);

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        int variant = this.variant;
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // variant 0 routes to handleRequest, 1 to handleRequestOptional, and any other value to
        // handleLegacyRequest.
        switch (variant) {
            case 0:
                // Codes above 16777215 go first to Binder's own onTransact; if it does not handle
                // them, they fall through to the handler without an interface check. Lower codes
                // must start with this stub's interface token, or enforceInterface throws
                // SecurityException.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleRequest(code, data, reply);
            case 1:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleRequestOptional(code, data, reply);
            default:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleLegacyRequest(data, code);
        }
    }
}
