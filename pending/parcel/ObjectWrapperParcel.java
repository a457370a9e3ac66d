/*
 * A remote stub with a fixed descriptor and code 1 that keeps a byte-array payload.
 */
package parcel;

import app.ipc.RemoteStub;

public final class ObjectWrapperParcel extends RemoteStub {
    public final byte[] data;

    public ObjectWrapperParcel(Object obj) {
        super("com.google.android.gms.dynamic.IObjectWrapper", 1);
        // obj must be a byte array, or this cast throws ClassCastException.
        this.data = (byte[]) obj;
    }
}
