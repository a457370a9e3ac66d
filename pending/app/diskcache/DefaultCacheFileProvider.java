/*
 * Supplies the disk-cache plumbing as one shared INSTANCE: cacheFile hands the context and
 * filename straight to a helper, and newFetcher assembles a new fetcher object for one URL on
 * every call.
 */
package app.diskcache;

import kotlinx.coroutines.CompletableJob;

import R1.G_2;

import U1.i_2;

import app.lists.ListItem;
import app.location.LatLngPoint;

import android.content.Context;


import java.io.File;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class DefaultCacheFileProvider implements CacheFileProvider {
    public static final DefaultCacheFileProvider INSTANCE = new DefaultCacheFileProvider();

    @Override
    public final File cacheFile(Context context, String filename) {
        return android.support.v4.media.session.b_2.S(context, filename);
    }

    @Override
    public final Object newFetcher(Context context, String url) {
        // ListItem(1, context, url) captures the context and URL, and it reaches the store only
        // through the fileSource built from it.
        ListItem lambda = new ListItem(1, context, url);
        kotlin.collections.EmptyList empty = kotlin.collections.EmptyList.INSTANCE;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        kotlinx.coroutines.CoroutineDispatcher scheduler = Dispatchers.getIO();
        // Each newFetcher call builds its own scope on the IO dispatcher under a SupervisorJob, so
        // a failing child coroutine does not cancel its siblings.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(scheduler.plus(job));
        i_2 instance = i_2.a;
        U1.e_2 fileSource = new U1.e_2(lambda, 0);
        LatLngPoint handler = new LatLngPoint(27);
        List list = kotlin.collections.CollectionsKt.listOf(new R1.c_2(empty, null));
        G_2 store = new G_2(fileSource, instance, list, handler, scope);
        return new U1.d_2(store);
    }
}
