// Stand-in for okhttp3.OkHttpClient.Builder under the short name Y7.r_2 (R8 member names): a = callTimeout,
// b = connectTimeout. The real builder is the field `builder`, which Y7.s_2 builds from.
package Y7;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

public final class r_2 {
    public final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    public r_2 a(long timeout, TimeUnit unit) {
        builder.callTimeout(timeout, unit);
        return this;
    }

    public r_2 b(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }
}
