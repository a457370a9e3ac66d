package app.ui.components3;

import java.io.IOException;
import okhttp3.Request;
import Y7.B_2;
import Y7.s_2;

/**
 * The HTTP client of the pairing calls: runs one request on the calling thread and answers its
 * response (the caller closes it).
 */
public final class NetworkCalls {
    private static final s_2 client = new s_2();

    private NetworkCalls() {
    }

    public static B_2 execute(Request request) throws IOException {
        return client.newCall(request).execute();
    }
}
