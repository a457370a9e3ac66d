// Stand-in for the Glyph device SDK's service proxy (IGlyphService's binder proxy, the device maker's library, not
// served to this build), under the name the copy of the SDK's manager (app.glyph.GlyphManager) uses. The manager sends
// its on/off transactions through remote itself; registration is the SDK's own transaction, which this stand-in does
// not have: like the SDK manager's stand-in C3.b_2 it never registers, so the manager logs "Non registed".
package app.glyphservice;

import android.os.IBinder;
import android.os.RemoteException;

public final class GlyphServiceProxy implements GlyphServiceStub {
    /** The Glyph service's binder. */
    public final IBinder remote;

    public GlyphServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Registers the app's key for the device model; the stand-in has no registration transaction and answers false. */
    public boolean register(String key, String model) throws RemoteException {
        return false;
    }
}
