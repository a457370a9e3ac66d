/*
 * Declares the CLIENT_TELEMETRY Play services Feature at version 1, both alone and in a
 * one-element array.
 */
package app.ipc;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures {
    public static final Feature telemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] telemetryFeatureList = {telemetryFeature};
}
