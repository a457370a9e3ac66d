/*
 * Lazily builds one of two image caches for a loader configuration, chosen by kind when invoke
 * runs. The memory path sizes a strong cache from a share of the app's heap memory class. It pairs
 * that strong cache with a weak cache that both layers share. The disk path builds a disk cache in
 * the app's cache directory and stores it in DiskCacheHolder under that holder's lock. Every later
 * call gets back that same stored instance.
 */
package app.imageloader;

import kotlin.jvm.internal.Lambda;
import app.core.scheduling.DefaultScheduler;
import app.files.FileUtils;
import kotlin.jvm.functions.Function0;
import app.imageloader.disk.DiskCache;
import app.imageloader.disk.DiskCacheBuilder;
import app.imageloader.memory.MemoryCacheImpl;
import app.imageloader.memory.StrongCache;
import app.imageloader.support.LimitedStrongCache;
import app.imageloader.support.LoaderConfig;
import app.imageloader.util.BitmapDefaults;
import app.imageloader.util.DiskCacheHolder;
import app.io.FilePath;
import app.io.FilePaths;
import app.io.FileSystems;
import app.misc.FallbackStrongCache;
import app.shared.WeakCache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class CacheFactory extends Lambda implements Function0 {
    /**
     * Picks which cache invoke builds; it is fixed at construction, so one factory always builds
     * the same kind.
     */
    public final int kind;
    public final LoaderConfig config;

    public CacheFactory(LoaderConfig config, int kind) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        int maxSize = 0;
        // Kind 0 builds the memory cache; any other kind returns the shared disk cache.
        switch (kind) {
            case 0:
                {
                    // Both branches need the configuration's context, either for system services
                    // or for the cache directory.
                    Context context = (Context) config.context;
                    Bitmap.Config defaultConfig = BitmapDefaults.defaultConfig;
                    double percent = 0.2;
                    // If the ActivityManager lookup throws, the share stays at 20% instead of
                    // failing the build.
                    try {
                        Object systemService = context.getSystemService(ActivityManager.class);
                        Intrinsics.checkNotNull(systemService);
                        if (((ActivityManager) systemService).isLowRamDevice()) {
                            percent = 0.15;
                        }
                    } catch (Exception e) {}
                    // One weak cache instance goes both to whichever strong cache is chosen and to
                    // MemoryCacheImpl, so both layers work on the same weak store.
                    WeakCache weakCache = new WeakCache(12, (byte) 0);
                    if (percent > 0.0) {
                        Bitmap.Config sizingConfig = BitmapDefaults.defaultConfig;
                        // 256 MB is the memory class used when the lookup below throws.
                        int memoryClass = 256;
                        try {
                            Object systemService = context.getSystemService(ActivityManager.class);
                            Intrinsics.checkNotNull(systemService);
                            ActivityManager manager = (ActivityManager) systemService;
                            // Apps with a large heap use the large memory class.
                            memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass()
                                    : manager.getMemoryClass();
                        } catch (Exception e) {}
                        double kilobyte = 1024;
                        // Converts megabytes to bytes and takes the share, for example 0.2 × 256 ×
                        // 1024 × 1024 = 53,687,091.2, which truncates to 53,687,091 bytes. On a
                        // low-RAM device the 0.15 share gives 40,265,318 bytes.
                        maxSize = (int) (percent * memoryClass * kilobyte * kilobyte);
                    }
                    // The fallback strong cache is used only when the computed size is zero or
                    // less, for example when the memory class reports 0.
                    StrongCache strongCache = maxSize > 0 ? new LimitedStrongCache(maxSize, weakCache) : new FallbackStrongCache(weakCache, 8);
                    return new MemoryCacheImpl(strongCache, weakCache);
                }
            default:
                {
                    DiskCacheHolder holder = DiskCacheHolder.INSTANCE;
                    Context context = (Context) config.context;
                    DiskCache diskCache;
                    // Locking the holder means concurrent first calls build at most one disk
                    // cache. The null check inside the lock lets later callers reuse the stored
                    // one.
                    synchronized (holder) {
                        diskCache = DiskCacheHolder.diskCache;
                        if (diskCache == null) {
                            DiskCacheBuilder builder = new DiskCacheBuilder();
                            builder.fileSystem = FileSystems.system;
                            // The share is 2% of the space, and the bounds written in bytes are 10
                            // MiB and 250 MiB.
                            builder.maxSizePercent = 0.02;
                            builder.minimumMaxSizeBytes = 10485760L;
                            builder.maximumMaxSizeBytes = 262144000L;
                            DefaultScheduler defaultScheduler = Dispatchers.getDefault();
                            builder.cleanupDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                            Bitmap.Config defaultConfig = BitmapDefaults.defaultConfig;
                            File cacheDir = context.getCacheDir();
                            // Throwing here leaves DiskCacheHolder.diskCache null, so a later call
                            // tries the whole build again.
                            if (cacheDir == null) {
                                throw new IllegalStateException("cacheDir == null");
                            }
                            // The result of mkdirs is ignored because the directory may already
                            // exist.
                            cacheDir.mkdirs();
                            File directory = FileUtils.resolveCacheDir(cacheDir);
                            String separator = FilePath.SEPARATOR;
                            builder.directory = FilePaths.fromFile(directory);
                            diskCache = builder.build();
                            // The cache is stored while the lock is still held, so other threads
                            // only see a finished instance.
                            DiskCacheHolder.diskCache = diskCache;
                        }
                    }
                    return diskCache;
                }
        }
    }
}
