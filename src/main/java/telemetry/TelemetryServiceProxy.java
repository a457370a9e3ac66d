/*
 * Wraps a binder and its interface descriptor, passing both with the int straight to RemoteProxy.
 */
package telemetry;

import android.os.IBinder;

import app.ipc.RemoteProxy;

public final class TelemetryServiceProxy extends RemoteProxy {

	public TelemetryServiceProxy(IBinder iBinder, String descriptor, int i) {
		super(iBinder, descriptor, i);
	}
}
