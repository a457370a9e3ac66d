// Stand-in for okhttp3.OkHttpClient under the short name Y7.s_2 (Y7.OkHttpClient and http.HttpClient are it too):
// built from a Y7.r_2 or http.HttpClientBuilder builder, with the defaults or around an existing OkHttpClient;
// b/newCall = newCall, whose call runs with g/execute and answers the response stand-in (http.HttpResponse, a
// Y7.B_2); okHttpClient() / client = the OkHttpClient it stands in for.
package Y7;

import http.HttpClientBuilder;
import http.HttpResponse;
import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class s_2 {
    public final OkHttpClient client;

    public s_2() {
        this.client = new OkHttpClient();
    }

    public s_2(r_2 builder) {
        this.client = builder.builder.build();
    }

    public s_2(HttpClientBuilder builder) {
        this.client = builder.builder.build();
    }

    /** Around a client built elsewhere: the same connections. */
    public s_2(OkHttpClient client) {
        this.client = client;
    }

    public Call b(Request request) {
        return new Call(client.newCall(request));
    }

    public Call newCall(Request request) {
        return b(request);
    }

    /** The OkHttpClient it stands in for, for the app code that takes the real client. */
    public OkHttpClient okHttpClient() {
        return client;
    }

    /** okhttp3.Call: g = execute. */
    public static final class Call {
        private final okhttp3.Call call;

        Call(okhttp3.Call call) {
            this.call = call;
        }

        /** The compiled callers do not declare IOException: it goes up unchanged, undeclared. */
        public B_2 g() {
            try {
                return execute();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }

        public HttpResponse execute() throws IOException {
            return new HttpResponse(call.execute());
        }
    }

    /** okhttp3's own Call.execute for compiled callers that hold the real client and never declare IOException. */
    public static okhttp3.Response execute(okhttp3.Call call) {
        try {
            return call.execute();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /** Rethrows [thrown] as it is, undeclared (the compiled callers' rethrow of a response's failure). */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
