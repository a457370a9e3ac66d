// Stand-in for okhttp3.OkHttpClient under the short name Y7.s_2 (Y7.OkHttpClient is it too): built from a
// Y7.r_2 builder, with the defaults or around an existing OkHttpClient; b/newCall = newCall, whose call runs with g/execute and answers a Y7.B_2 response.
package Y7;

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

    /** Around a client built elsewhere (the one the http.HttpClient stand-in holds): the same connections. */
    public s_2(OkHttpClient client) {
        this.client = client;
    }

    public Call b(Request request) {
        return new Call(client.newCall(request));
    }

    public Call newCall(Request request) {
        return b(request);
    }

    /** okhttp3.Call: g = execute. */
    public static final class Call {
        private final okhttp3.Call call;

        Call(okhttp3.Call call) {
            this.call = call;
        }

        public B_2 g() {
            try {
                return new B_2(call.execute());
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }

        public B_2 execute() {
            return g();
        }
    }

    // The compiled callers do not declare IOException: it goes up unchanged, undeclared.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
