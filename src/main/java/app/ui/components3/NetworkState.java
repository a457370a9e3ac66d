/*
 * Holds two static shared values: a synchronized set of pending ids, and one client object built
 * from a builder configured with a 90-second timeout.
 */
package app.ui.components3;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import Y7.s_2;
import http.HttpClientBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkState {
    public static final NetworkState INSTANCE = new NetworkState();
    public static final Set pendingIds;
    public static final s_2 httpClient;

    static {
        // Single operations on the set are synchronized, but iterating over it still needs a
        // manual lock on the set.
        Set synchronizedSet = Collections.synchronizedSet(new HashSet());
        Intrinsics.checkNotNullExpressionValue(synchronizedSet, "synchronizedSet(...)");
        pendingIds = synchronizedSet;
        HttpClientBuilder $this$apply = new HttpClientBuilder();
        $this$apply.timeout(90L, TimeUnit.SECONDS);
        httpClient = new s_2($this$apply);
    }
}
