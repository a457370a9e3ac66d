/*
 * Runs as a coroutine body that asks the package manager for activities answering the main
 * launcher intent and pairs each with its package name. It keeps the first activity per package,
 * drops this app's own package and turns the rest into AppEntry objects with label and icon. The
 * entry list is returned sorted by ItemComparator(17). All work happens in one pass inside
 * invokeSuspend, with no suspension point.
 */
package app.ui.screens3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;
import app.island.ItemComparator;
import kotlin.Result.Failure;
import app.util.Pair2;
import kotlin.Unit;
import compat.kotlin.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

// Loads the launchable apps, one entry per package and without this app itself.
public final class LauncherAppsLoader extends SuspendLambda implements Function2 {
    /**
     * Context used both for the package manager and for this app's package name. It is carried
     * into every instance that create makes.
     */
    public final Context $c;

    public LauncherAppsLoader(Context context, Continuation continuation) {
        super(2, continuation);
        this.$c = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start builds a fresh instance with the same context, so no state carries over
        // between runs.
        return new LauncherAppsLoader(this.$c, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LauncherAppsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any query runs.
        ResultKt.throwOnFailure(obj);
        Context context = this.$c;
        Intrinsics.checkNotNullParameter(context, "c");
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
        Intrinsics.checkNotNullExpressionValue(intent, "addCategory(...)");
        Iterable<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        Intrinsics.checkNotNullExpressionValue(activities, "queryIntentActivities(...)");
        // Capacity is the collection's size when known, else 10. It only presizes the list.
        ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(activities, 10));
        for (ResolveInfo resolveInfo : activities) {
            String packageName = resolveInfo.activityInfo.packageName;
            pairs.add(new Pair2(packageName, resolveInfo));
        }
        HashSet seen = new HashSet();
        ArrayList uniquePairs = new ArrayList();
        Iterator pairIterator = pairs.iterator();
        while (pairIterator.hasNext()) {
            Object next = pairIterator.next();
            // HashSet.add returns false for a package already seen. When a package has two
            // launcher activities, only the first in query order is kept.
            if (seen.add((String) ((Pair2) next).first)) {
                uniquePairs.add(next);
            }
        }
        ArrayList otherApps = new ArrayList();
        Iterator uniqueIterator = uniquePairs.iterator();
        while (uniqueIterator.hasNext()) {
            Object candidate = uniqueIterator.next();
            // Filtering happens after deduplication and compares against getPackageName, so this
            // app is excluded however many launcher activities it has.
            if (!Intrinsics.areEqual(((Pair2) candidate).first, context.getPackageName())) {
                otherApps.add(candidate);
            }
        }
        ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(otherApps, 10));
        Iterator otherIterator = otherApps.iterator();
        while (otherIterator.hasNext()) {
            Pair2 pair = (Pair2) otherIterator.next();
            String appPackage = (String) pair.first;
            ResolveInfo info = (ResolveInfo) pair.second;
            Intrinsics.checkNotNull(appPackage);
            // Unlike the icon, a failing loadLabel is not caught and ends the whole load.
            String label = info.loadLabel(packageManager).toString();
            Object icon = null;
            // A throwing loadIcon is caught and stored as a failure, which then becomes null, so
            // the entry is still added without an icon.
            try {
                icon = info.loadIcon(packageManager);
            } catch (Throwable th) {
                icon = ResultKt.createFailure(th);
            }
            if (icon instanceof Failure) {
                icon = null;
            }
            entries.add(new AppEntry(appPackage, label, (Drawable) icon));
        }
        return CollectionsKt.sortedWith(entries, new ItemComparator(17));
    }
}
