/*
 * Decides whether an image request may be served from cache by branching on the ordinal of its
 * precision value: ordinal 0 refuses, 1 allows, and any ordinal past 2 throws CodedException.
 */
package app.image;

import app.core.CodedException;

import request.ImageRequest;
import request.RequestDefaults;

import view.size.ContextSizeResolver;

public abstract class CacheUtils {
    public static final RequestDefaults DEFAULT_POLICY = new RequestDefaults();

    public static final boolean canUseCache(ImageRequest imageRequest) {
        int i = imageRequest.precision.ordinal();
        if (i == 0) {
            return false;
        }
        if (i == 1) {
            return true;
        }
        if (i != 2) {
            throw new CodedException(false);
        }
        // Ordinal 2 allows caching only when the request left its size resolver unset and the
        // resolved one is a ContextSizeResolver.
        if (imageRequest.defined.sizeResolver == null && (imageRequest.sizeResolver instanceof ContextSizeResolver)) {
            return true;
        }
        return false;
    }
}
