package app.net;

import okhttp3.Request;

/**
 * Runs one request on a plain client (as the nutrition view model's own calls do, a fresh
 * OkHttpClient per call) and answers the response under its stand-in Y7.B_2. The compiled callers do
 * not declare IOException: it goes up undeclared.
 */
public final class RequestExecutor {

    private RequestExecutor() {
    }

    public static Y7.B_2 execute(Request request) {
        return new Y7.s_2().b(request).g();
    }
}
