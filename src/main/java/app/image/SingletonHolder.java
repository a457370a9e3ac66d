/*
 * Keeps one process-wide mutable slot for an ImageLoaderFactory, alongside a shared INSTANCE.
 */
package app.image;

import coil.ImageLoaderFactory;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
    public static ImageLoaderFactory imageLoader;
}
