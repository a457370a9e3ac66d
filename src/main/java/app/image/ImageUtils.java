/*
 * Groups static helpers for image loading: closing a resource without checked failures, finding a
 * MIME type from a path-like string, recognizing asset file URIs, and turning a size dimension
 * into a pixel bound. The static block sets HARDWARE as the default bitmap config and builds an
 * empty Headers value from an empty list.
 */
package app.image;

import app.core.CodedException;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;


import java.io.Closeable;
import java.util.ArrayList;




import view.size.PixelDimension;
import view.size.Dimension;

import coil.size.Scale;

import okhttp3.Headers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public abstract class ImageUtils {
    public static final Bitmap.Config DEFAULT_CONFIG;
    public static final Headers extensionSet;

    public static final void closeQuietly(final Closeable closeable) {
        try {
            closeable.close();
        } catch (final RuntimeException e) {
            // Runtime exceptions still propagate; only checked exceptions thrown by close are
            // dropped.
            throw e;
        } catch (final Exception e2) {
            // This block is made empty intentionally.
        }
    }

    public static final String getMimeType(final MimeTypeMap mimeTypeMap, final String s) {
        if (s != null && !StringsKt.isBlank(s)) {
            // For "a/b/pic.jpg?x=1#t" this gives "a/b/pic.jpg?x=1", then "a/b/pic.jpg", then
            // "pic.jpg" and finally "jpg"; a name with no dot yields "" as the extension.
            final String withoutFragment = StringsKt.substringBefore(s, '#', s);
            final String withoutQuery = StringsKt.substringBefore(withoutFragment, '?', withoutFragment);
            return mimeTypeMap.getMimeTypeFromExtension(StringsKt.substringAfterLast(StringsKt.substringAfterLast(withoutQuery, '/', withoutQuery), '.', ""));
        }
        return null;
    }

    public static final boolean isAssetUri(final Uri uri) {
        return Intrinsics.areEqual(uri.getScheme(), "file") && Intrinsics.areEqual((String) CollectionsKt.firstOrNull(uri.getPathSegments()), "android_asset");
    }

    public static final int getMaxDepth(final Dimension dimension, final Scale mode) {
        if (dimension instanceof PixelDimension) {
            return ((PixelDimension) dimension).value;
        }
        // A pixel dimension returns its own value; otherwise scale ordinal 0 gives
        // Integer.MIN_VALUE, 1 gives Integer.MAX_VALUE, and any other ordinal throws.
        final int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Integer.MAX_VALUE;
            }
            throw new CodedException(false);
        } else {
            return Integer.MIN_VALUE;
        }
    }

    static {
        final Bitmap.Config argb_8888 = Bitmap.Config.ARGB_8888;
        final Bitmap.Config rgba_F16 = Bitmap.Config.RGBA_F16;
        DEFAULT_CONFIG = Bitmap.Config.HARDWARE;
        final ArrayList<String> list = new ArrayList<>(20);
        extensionSet = Headers.of(list.toArray(new String[0]));
    }
}
