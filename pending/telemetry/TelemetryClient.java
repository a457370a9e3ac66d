/*
 * Configures a client for the IClientTelemetryService remote service: s names the action used to
 * reach it, r gives the interface descriptor, and n turns a received binder into a
 * TelemetryServiceProxy. The stored options object adds nothing to the empty Bundle that p
 * returns.
 */
package telemetry;

import P4.p_2;

import Q4.m_2;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryClient extends com.google.android.gms.common.internal.a_2 {
    public final m_2 options;

    public TelemetryClient(Context context, Looper looper, A5.a_2 clientSettings, m_2 telemetryClientOptions, p_2 connectionCallbacks, p_2 connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.options = telemetryClientOptions;
    }

    @Override
    public final int j() {
        return 203400000;
    }

    @Override
    public final IInterface n(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns non-null only when the service object lives in this process,
        // and reusing it then avoids wrapping a local object in a proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final N4.c_2[] o() {
        return Y4.d_2.b;
    }

    @Override
    public final Bundle p() {
        // getClass throws NullPointerException when options is null, so a client built without
        // options fails here.
        this.options.getClass();
        return new Bundle();
    }

    @Override
    public final String r() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

	@Override
	public final boolean t() {
		return true;
	}
}
