package app.dashboard;

import okhttp3.OkHttpClient;

/** The HTTP client the dashboard's board fetches share (DashboardViewModel.fetchBody). */
public final class JsonFlags {
    public static final OkHttpClient httpClient = new OkHttpClient();

    private JsonFlags() {
    }
}
