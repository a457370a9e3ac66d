/*
 * Shared stateless predicate, reached through INSTANCE. It returns TRUE only for Activity
 * instances, and FALSE for null or any other object.
 */
package app.mast;

import android.app.Activity;

public final class ActivityPredicate implements kotlin.jvm.functions.Function1 {
    public static final ActivityPredicate INSTANCE = new ActivityPredicate();

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof Activity);
    }
}
