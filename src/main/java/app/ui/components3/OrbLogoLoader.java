/*
 * Loads an orb logo shape by type from the app's assets at orb_logos/<type>.json.
 * ShapeMath.parseShape turns it into a ShapePath, which is paired with
 * ShapeMath.angleMatchedIndices of the same path as a PathPair. Results are kept per type in a
 * process-wide map. loadLogo is synchronized on the singleton, so concurrent callers read and fill
 * the cache one at a time.
 */
package app.ui.components3;

import android.content.Context;

import app.animation3.PathPair;
import app.animation3.ShapeMath;
import app.shape.ShapePath;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import kotlin.io.TextStreamsKt;

public final class OrbLogoLoader {
    public static final OrbLogoLoader INSTANCE = new OrbLogoLoader();
    /**
     * Maps a type string to its PathPair, or to null after a failed load. A stored null reads the
     * same as an absent key, so a type that failed is loaded again on its next request.
     */
    public static final HashMap logoCache = new HashMap();

    /**
     * Returns null when the asset cannot be opened or read, or when parsing fails, because every
     * Throwable on that path is caught. A null type is concatenated as the text null into the
     * asset path.
     */
    public final synchronized PathPair loadLogo(Context context, String type) {
        Object result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        HashMap map = logoCache;
        Object cached = map.get(type);
        if (cached == null) {
            try {
                InputStream inputStreamOpen = context.getAssets().open("orb_logos/" + type + ".json");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inputStreamOpen, "open(...)");
                Charset charset = kotlin.text.Charsets.UTF_8;
                InputStreamReader inputStreamReader = new InputStreamReader(inputStreamOpen, charset);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                String json;
                try {
                    // Reads the whole file as UTF-8. If reading throws, the reader is closed with
                    // that failure attached, and the failure is rethrown to the outer catch, which
                    // turns it into a null result.
                    json = TextStreamsKt.readText(bufferedReader);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        app.ui.screens2.ScreenComposables.closeWithSuppressed(bufferedReader, th);
                        throw th2;
                    }
                }
                // On success the reader is closed here, before parsing, so the stream is released
                // even if parsing then throws.
                app.ui.screens2.ScreenComposables.closeWithSuppressed(bufferedReader, null);
                ShapePath parsed = ShapeMath.parseShape(json);
                result = new PathPair(parsed, ShapeMath.angleMatchedIndices(parsed));
            } catch (Throwable th3) {
                result = kotlin.ResultKt.createFailure(th3);
            }
            // a failed load is stored as null
            Object loaded = (PathPair) (result instanceof kotlin.Result.Failure ? null : result);
            map.put(type, loaded);
            return (PathPair) loaded;
        }
        return (PathPair) cached;
    }
}
