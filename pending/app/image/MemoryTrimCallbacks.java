package app.image;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import app.imageloader.ImageLoaderImpl;

import cachestore.WeakCache;

import connectivity.Builder;

import fallback.FallbackObserver;

import java.lang.ref.WeakReference;

import memory.MemoryCache;

import netmonitor.NetworkObserver;

import androidx.core.content.PermissionChecker;

import runtime.Unit;

/**
 * Holds the loader only weakly, so these callbacks never keep it alive. Once the loader is
 * collected, the next callback shuts everything down.
 */
public final class MemoryTrimCallbacks implements ComponentCallbacks2 {
    public Context context;
    public NetworkObserver networkObserver;
    public boolean online;
    public final WeakReference<ImageLoaderImpl> imageLoader;
    public boolean shutdown;

    public MemoryTrimCallbacks(ImageLoaderImpl key) {
        this.imageLoader = new WeakReference<>(key);
        this.online = true;
    }

    /**
     * Creates the network observer once; later calls do nothing while one exists. A
     * FallbackObserver is used when networking is disabled, the connectivity service is missing,
     * ACCESS_NETWORK_STATE is not granted, or building the real observer throws.
     */
    public final synchronized void registerCallbacks() {
        ImageLoaderImpl key2 = this.imageLoader.get();
        if (key2 == null) {
            shutdown();
        } else if (this.networkObserver == null) {
            NetworkObserver key;
            if (key2.options.networkEnabled) {
                ConnectivityManager connectivityManager = key2.context.getSystemService(ConnectivityManager.class);
                if (connectivityManager != null && PermissionChecker.checkSelfPermission(key2.context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                    try {
                        key = new Builder(connectivityManager, this);
                    } catch (Exception unused) {
                        key = new FallbackObserver(12);
                    }
                } else {
                    key = new FallbackObserver(12);
                }
            } else {
                key = new FallbackObserver(12);
            }
            this.networkObserver = key;
            // The initial online state comes from the new observer.
            this.online = key.isOnline();
        }
    }

    @Override
    public final synchronized void onConfigurationChanged(Configuration configuration) {
        // Works only as a liveness check: if the loader has been cleared, everything shuts down.
        if ((this.imageLoader.get() != null ? Unit.INSTANCE : null) == null) shutdown();
    }

    @Override
    public final synchronized void onLowMemory() {
        // Low memory is handled like the most severe trim level, 80.
        onTrimMemory(80);
    }

    @Override
    public final synchronized void onTrimMemory(final int i) {
        ImageLoaderImpl key = this.imageLoader.get();
        if (key != null) {
            MemoryCache value = (MemoryCache) key.memoryCacheLazy.getValue();
            if (value != null) {
                value.strongCache.trimMemory(i);
                WeakCache b = value.weakCache;
                synchronized (b) {
                    // Weak entries are dropped at level 10 and above, except at 20 (UI hidden). At
                    // level 20 only the strong cache trims.
                    if (i >= 10 && i != 20) {
                        b.clear();
                    }
                }
            }
        } else {
            shutdown();
        }
    }

    public final synchronized void shutdown() {
        // Idempotent. The flag makes repeat calls return early, so unregistering and observer
        // shutdown each happen at most once.
        if (this.shutdown) {
            return;
        }
        this.shutdown = true;
        Context context = this.context;
        if (context != null) {
            context.unregisterComponentCallbacks(this);
        }
        NetworkObserver observer = this.networkObserver;
        if (observer != null) {
            observer.shutdown();
        }
        this.imageLoader.clear();
    }
}
