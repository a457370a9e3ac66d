package app.ipc;

import app.features.ApiFeature;

public abstract class TelemetryFeatures {
    public static final ApiFeature telemetryFeature = new ApiFeature(1L, "CLIENT_TELEMETRY");
    /**
     * Array form holding only the telemetry feature, for callers that take a list.
     */
    public static final ApiFeature[] telemetryFeatureList = {telemetryFeature};
}
