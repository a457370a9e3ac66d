/*
 * Reads the integration settings from the great_sage_integrations preferences file once, at
 * construction, and seeds settingsState with them. settingsFlow wraps that state, and
 * IntegrationManager exposes the same object.
 */
package app.integration;

import L7.D_2;
import L7.J_2;
import L7.U_2;

import android.content.Context;
import android.content.SharedPreferences;

public final class IntegrationPreferences {
    public static final LatLngPoint Companion = new LatLngPoint();
    public final SharedPreferences prefs;
    public final U_2 settingsState;
    public final D_2 settingsFlow;

    public IntegrationPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("great_sage_integrations", 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        String responseMode;
        // Missing keys give all four platforms disabled and the response mode "manual". A null
        // from getString also becomes "manual", since IntegrationSettings rejects a null mode.
        IntegrationSettings integrationSettings = new IntegrationSettings(this.prefs.getBoolean("whatsapp_enabled", false), this.prefs.getBoolean("telegram_enabled", false), this.prefs.getBoolean("sms_enabled", false), this.prefs.getBoolean("signal_enabled", false), (responseMode = this.prefs.getString("response_mode", "manual")) == null ? "manual" : responseMode);
        U_2 stateFlow = J_2.b(integrationSettings);
        this.settingsState = stateFlow;
        this.settingsFlow = new D_2(stateFlow);
    }
}
