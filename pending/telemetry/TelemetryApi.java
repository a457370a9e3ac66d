/*
 * Holds one static API descriptor named "ClientTelemetry.API", built once at class load from a j_2
 * key and an IconEntry; the constructor hands everything to f_2 unchanged.
 */
package telemetry;

import H5.j_2;

import O4.e_2;
import O4.f_2;

import app.compose.util.s_2;

import android.content.Context;

public final class TelemetryApi extends f_2 {

    public static final s_2 API;

    static {
        j_2 key = new j_2(13);
        IconEntry iconEntry = new IconEntry(0);
        API = new s_2("ClientTelemetry.API", iconEntry, key);
    }

    public TelemetryApi(Context context, s_2 api, O4.b_2 apiOptions, e_2 mainLooperHolder) {
	    super(context, api, apiOptions, mainLooperHolder);
    }
}
