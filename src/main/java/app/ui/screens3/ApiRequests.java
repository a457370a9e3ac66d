/*
 * Shares one configured HTTP client and helpers that build authenticated requests and read typed
 * fields from JSON objects. The static block builds the client once, when the class loads.
 * buildRequest joins the path onto a fixed base URL and adds a bearer Authorization header from
 * the stored device token. The two getters return 0 or an empty string instead of failing on a
 * missing key.
 */
package app.ui.screens3;

import android.content.Context;

import app.auth.AuthStore;

import java.util.concurrent.TimeUnit;

public final class ApiRequests {
    public static final ApiRequests INSTANCE = new ApiRequests();
    public static final Y7.s_2 httpClient;

    static {
        Y7.r_2 httpClientBuilder = new Y7.r_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Sets a 15-second value on the builder; the helper call below adds a 90-second value to
        // the same builder and returns the finished client.
        httpClientBuilder.b(15L, timeUnit);
        httpClient = com.google.mediapipe.tasks.components.containers.a_2.e(httpClientBuilder, 90L, timeUnit, httpClientBuilder);
    }

    public static final int getJsonInt(kotlinx.serialization.json.JsonObject jsonObject, String key) {
        kotlinx.serialization.json.JsonElement element = (kotlinx.serialization.json.JsonElement) jsonObject.get(key);
        // A missing key, or a primitive that is not an integer such as "abc" or JSON null, yields
        // null and so 0; an object or array value makes getJsonPrimitive throw.
        Integer value = element != null ? kotlinx.serialization.json.JsonElementKt.getIntOrNull(kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(element)) : null;
        if (value != null) {
            return value;
        }
        return 0;
    }

    public static final String getJsonString(kotlinx.serialization.json.JsonObject jsonObject, String key) {
        kotlinx.serialization.json.JsonElement element = (kotlinx.serialization.json.JsonElement) jsonObject.get(key);
        // The content of any primitive comes back as text, so {"n":5} gives "5"; JSON null gives
        // null and so the empty fallback.
        String value = element != null ? kotlinx.serialization.json.JsonElementKt.getContentOrNull(kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(element)) : null;
        if (value != null) {
            return value;
        }
        return "";
    }

    public static Y7.u_2 buildRequest(Context ctx, String path) {
        Y7.u_2 requestBuilder = new Y7.u_2();
        requestBuilder.i("https://api.service.example" + path);
        AuthStore.INSTANCE.getClass();
        String deviceToken = AuthStore.getDeviceToken(ctx);
        // The fallback keeps concat from receiving null, which would throw.
        if (deviceToken == null) {
            deviceToken = "";
        }
        requestBuilder.f("Authorization", "Bearer ".concat(deviceToken));
        return requestBuilder;
    }
}
