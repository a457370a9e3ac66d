/*
 * Client-side base for Binder calls. Requests come from obtainRequestParcel carrying the interface
 * token, then go through transactForResult when a reply is to be read, or through transact when it
 * is not. Both block until the remote side answers, recycle the request, and surface remote
 * exceptions through readException.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RemoteProxy implements IInterface {
    public final int variant;
    public final IBinder mRemote;
    public final String interfaceDescriptor;

    public RemoteProxy(IBinder iBinder, String str, int variant) {
        this.variant = variant;
        this.mRemote = iBinder;
        this.interfaceDescriptor = str;
    }

    public Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(interfaceDescriptor);
        return obtain;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        switch (variant) {
            case 0:
                return mRemote;
            default:
                return mRemote;
        }
    }

    /**
     * The caller owns the returned reply and must recycle it. On a RuntimeException, including one
     * raised by readException, the reply is recycled here instead.
     */
    public Parcel transactForResult(Parcel request, int transaction) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                mRemote.transact(transaction, request, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                request.recycle();
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; this throw only satisfies the compiler.
            throw rethrowUnchecked(thrown);
        }
    }

    public void transact(Parcel parcel, int transaction) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                mRemote.transact(transaction, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the original Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
