/*
 * Holds fixed image-loading settings: memory caching, disk caching and network use are all on,
 * parallelism is 4, and precision holds ExifOrientationPolicy.RESPECT_PERFORMANCE.
 */
package app.image;

import coil.decode.ExifOrientationPolicy;

public final class ImageOptions {
    public final int maxParallelism;
    public final boolean memoryCacheEnabled;
    public final boolean networkEnabled;
    public final boolean diskCacheEnabled;
    public final ExifOrientationPolicy precision;

    public ImageOptions() {
        precision = ExifOrientationPolicy.RESPECT_PERFORMANCE;
        memoryCacheEnabled = true;
        networkEnabled = true;
        diskCacheEnabled = true;
        maxParallelism = 4;
    }
}
