/*
 * Supplies a lazy list item that calls TaskScreenKt.SectionHeader with a label, a count taken from
 * a list and a seed. The only constructor sets kind 0, so invoke always takes its single branch,
 * and any other kind value would return Unit.INSTANCE without composing anything.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.dashboard.BibleVerse;
import app.ui.components3.MascotMood;
import app.ui.screens.TaskScreenKt;
import app.ui.screens2.ScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemComposable implements Function3 {
    public final int kind;
    /**
     * The header label, cast back to String in invoke.
     */
    public final Object value;
    public final long seed;
    /**
     * Holds the list whose size becomes the header count; nothing else of the list is used.
     */
    public final Object state;

    public ItemComposable(String label, List items, long seed) {
        this.kind = 0;
        this.value = label;
        this.state = items;
        this.seed = seed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // Flags 16 give 16 & 17 = 16 and may skip when the composer is skipping; flags 17
                // always compose.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1745346708, intValue, -1, "global.tar.greatsage.ui.screens.tasksTab.group.<anonymous> (TaskScreen.kt:461)");
                }

                // The size is read when the item composes, not when this object is built, so a
                // list holding 3 entries at that moment passes 3.
                TaskScreenKt.SectionHeader(((List) state).size(), 0, 0, seed, composer, (String) value);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }

        }
        // Kinds 1 and 2 (the verse study screen's) wait in ItemComposableUnbuiltKinds (pending/).
        return Unit.INSTANCE;
    }
}
