/*
 * Builds cache keys for Uri data. Most URIs key on their string form, but android.resource URIs
 * add the night-mode bits of the current configuration, since a resource can resolve differently
 * in dark mode.
 */
package app.keyer;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import app.image.ImageUtils;
import coil.key.Keyer;
import coil.request.Options;

public final class UriKeyer implements Keyer {
    @Override
    public final String key(Object data, Options coroutineDispatchers) {
        Uri uri = (Uri) data;
        if (kotlin.jvm.internal.Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
            String uriText = String.valueOf(uri);
            Configuration configuration = coroutineDispatchers.getContext().getResources().getConfiguration();
            Bitmap.Config defaultConfig = ImageUtils.DEFAULT_CONFIG;
            // uiMode & 48 keeps the UI_MODE_NIGHT bits, so the suffix is -16 for day, -32 for
            // night and -0 when undefined.
            return uriText + "-" + (configuration.uiMode & 48);
        }
        return uri.toString();
    }
}
