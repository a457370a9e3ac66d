/*
 * Keeps one process-wide ImageLoaderImpl, created on first request from the given context.
 */
package app.imageloader;

import app.ui.PartnerPanelContent;

import android.content.Context;

public final class ImageLoaderHolder {
    public static volatile ImageLoaderImpl instance;
    public static final ImageLoaderHolder lock = new ImageLoaderHolder();

    public static final ImageLoaderImpl getImageLoader(Context context) {
        // The volatile read lets callers skip the lock once the loader exists.
        ImageLoaderImpl imageLoader = instance;
        if (imageLoader == null) {
            synchronized (lock) {
                // Reading again inside the lock stops two racing first callers from each creating
                // a loader.
                imageLoader = instance;
                if (imageLoader == null) {
                    context.getApplicationContext();
                    imageLoader = instance = PartnerPanelContent.createImageLoader(context);
                }
            }
        }
        return imageLoader;
    }
}
