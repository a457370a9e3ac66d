/*
 * Creates one shared client object during static initialization, handing its builder the values 15
 * and 30 with seconds as the unit, and keeps the result in the static client field.
 */
package app.ui.screens3;

import java.util.concurrent.TimeUnit;

public final class HttpClientHolder {
    public static final HttpClientHolder INSTANCE = new HttpClientHolder();
    public static final Y7.s_2 client;

    static {
        Y7.r_2 httpClientBuilder = new Y7.r_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        httpClientBuilder.b(15L, timeUnit);
        client = com.google.mediapipe.tasks.components.containers.a_2.e(httpClientBuilder, 30L, timeUnit, httpClientBuilder);
    }
}
