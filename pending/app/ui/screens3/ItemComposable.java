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

/**
 * Lazy-list item bodies. The constructor sets kind, and kind decides what value and state hold, so
 * the casts in invoke rely on the matching constructor.
 */
public final class ItemComposable implements Function3 {
    public final int kind;
    public final Object value;
    public final long seed;
    public final Object state;

    /**
     * Kind 1: state is the verse and value is the label.
     */
    public ItemComposable(BibleVerse verse, String label, long seed) {
        this.kind = 1;
        this.state = verse;
        this.value = label;
        this.seed = seed;
    }

    /**
     * Kind 0: value is the label and state is the item list.
     */
    public ItemComposable(String label, List items, long seed) {
        this.kind = 0;
        this.value = label;
        this.state = items;
        this.seed = seed;
    }

    /**
     * Kind 2 swaps the roles of kind 1: value is the verse and state is the bubble flag.
     */
    public ItemComposable(BibleVerse verse, long seed, MutableState state) {
        this.kind = 2;
        this.value = verse;
        this.state = state;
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
                // The body is skipped only when the change flags under mask 17 report no change
                // and the composer permits skipping. Otherwise it recomposes.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                // Tracing runs only when it is active, and each traceEventStart is paired with
                // traceEventEnd below.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1745346708, intValue, -1, "global.tar.greatsage.ui.screens.tasksTab.group.<anonymous> (TaskScreen.kt:461)");
                }

                // The section count is the list size, so an empty list gives 0.
                TaskScreenKt.SectionHeader(((List) state).size(), 0, 0, seed, composer, (String) value);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }

            case 1: {
                LazyItemScope scope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1468754732, intValue, -1, "global.tar.greatsage.ui.screens.VerseStudyScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VerseStudyScreen.kt:246)");
                }

                MascotMood mood = MascotMood.IDLE;
                long onSurface = G0.v_2.g;
                androidx.compose.ui.Alignment.Vertical alignment = z0.b_2.Z;
                // Kinds 1 and 2 build the same "bible:" + reference key, so both cards for one
                // verse share a key.
                String key = "bible:".concat(((BibleVerse) state).reference);
                long label = seed;
                // The trailing integers are argument masks tied to this parameter order. They must
                // change whenever the arguments are reordered.
                ScreenComposables.SageCharacterCard(mood, null, 30, true, false, false, onSurface, alignment, key, true, null, null, null, false, 0.0f, ComposableLambdaKt.rememberComposableLambda(-35380246, true, new TextSlot(label, 1, (String) value), composer, 54), composer, 819465606, 196608, 31794);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }

            default: {
                LazyItemScope scope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(601601785, intValue, -1, "global.tar.greatsage.ui.screens.VerseStudyScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VerseStudyScreen.kt:262)");
                }

                MascotMood mood = MascotMood.THINKING;
                long onSurface = G0.v_2.g;
                androidx.compose.ui.Alignment.Vertical alignment = z0.b_2.a0;
                // Here the verse comes from value, not state.
                String key = "bible:".concat(((BibleVerse) value).reference);
                MutableState showBubble = (MutableState) state;
                long hfill = seed;
                // The caller owns showBubble, so the bubble's visibility survives this lambda
                // being recreated.
                ScreenComposables.SageCharacterCard(mood, null, 30, true, false, false, onSurface, alignment, key, true, null, null, null, false, 0.0f, ComposableLambdaKt.rememberComposableLambda(-776740445, true, new ScreenContentLambda7(hfill, showBubble), composer, 54), composer, 819465606, 196608, 31794);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
