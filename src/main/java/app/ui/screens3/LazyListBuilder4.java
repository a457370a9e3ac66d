/*
 * Fills a LazyColumn in a fixed order. Two leading entries come first, one built from spacing and
 * one from the click handler, strings, Context and settings. Then comes one entry for each pair of
 * flattened list elements, and TaskItemLambdas.itemMenu comes last. Each entry is added through
 * f0.f_2.o with the scope, a key or null, the content lambda and an int.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.text2.Strings;

import global.tar.greatsage.data.SageSettings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LazyListBuilder4 implements Function1 {
    /**
     * Holds a list of lists; invoke flattens it before pairing, so the nesting does not shape the
     * rows.
     */
    public final List onClickB;
    public final float spacing;
    public final Function1 onClickA;
    public final String flags;
    public final Context settings;
    public final String subtitle;
    public final SageSettings label;
    public final boolean subtitleState;

    public LazyListBuilder4(List list, float f, Function1 function1, String str, Context context, String str2, SageSettings sageSettings, boolean z) {
        this.onClickB = list;
        this.spacing = f;
        this.onClickA = function1;
        this.flags = str;
        this.settings = context;
        this.subtitle = str2;
        this.label = sageSettings;
        this.subtitleState = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        float f = this.spacing;
        f0.f_2.o(lazyListScope, null, ComposableLambdaKt.composableLambdaInstance(-550831794, true, new SceneContentLambda2(1, f)), 3);
        f0.f_2.o(lazyListScope, null, ComposableLambdaKt.composableLambdaInstance(2049848631, true, new ComposeSheetLambda(this.onClickA, this.flags, this.settings, this.subtitle, this.label, this.subtitleState)), 3);
        // windowed with size 2, step 2 and partial true keeps a trailing single: five flattened
        // entries give rows [a,b], [c,d], [e], so the last row may hold one item.
        int i = 0;
        // entries are shown in rows of two
        for (Object row : kotlin.collections.CollectionsKt.windowed(kotlin.collections.CollectionsKt.flatten(this.onClickB), 2, 2, true)) {
            int i2 = i + 1;
            // i starts at zero and only grows, so this branch is reached only if the count
            // overflows int.
            if (i < 0) {
                z7.a_2.G0();
                throw null;
            }
            List list = (List) row;
            // Row i is keyed by Strings.indexedKey(i, "g"), while the fixed entries before and
            // after the loop pass a null key.
            f0.f_2.o(lazyListScope, Strings.indexedKey(i, "g"), ComposableLambdaKt.composableLambdaInstance(-2063954315, true, new ScreenLambda4(16, list, this.onClickA)), 2);
            i = i2;
        }
        TaskItemLambdas.INSTANCE.getClass();
        f0.f_2.o(lazyListScope, null, TaskItemLambdas.itemMenu, 3);
        return Unit.INSTANCE;
    }
}
