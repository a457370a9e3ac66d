// Stands in for Coil's ImageRequest.Builder (coil.request.ImageRequest.Builder) under the short name
// q4.h_2: c = the data to load (c() hands it on), a = the Authorization header's value,
// e = the memory cache key, f = the disk cache key, h = the decoder factory, b() = build.
package q4;

import android.content.Context;

import coil.decode.Decoder;
import coil.request.ImageRequest;

public final class h_2 {
    private final ImageRequest.Builder builder;
    public Object c;
    public String f;
    public Decoder.Factory h;

    public h_2(Context context) {
        this.builder = new ImageRequest.Builder(context);
    }

    public final h_2 c() {
        builder.data(c);
        return this;
    }

    public final h_2 a(String authorization) {
        builder.addHeader("Authorization", authorization);
        return this;
    }

    public final h_2 e(String memoryCacheKey) {
        builder.memoryCacheKey(memoryCacheKey);
        return this;
    }

    public final ImageRequest b() {
        if (f != null) {
            builder.diskCacheKey(f);
        }
        if (h != null) {
            builder.decoderFactory(h);
        }
        return builder.data(c).build();
    }
}
