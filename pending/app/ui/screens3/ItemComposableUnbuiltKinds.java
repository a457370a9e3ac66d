/*
 * Builds two kinds of verse study list entries, a verse card with a text label (kind 1) and a
 * verse bubble whose content gets a MutableState (kind 2). Each constructor fixes the kind and
 * fills the shared fields, and invoke casts those fields back according to that kind, so a
 * constructor and its branch must agree. Both branches call ScreenComposables.SageCharacterCard
 * with a key built from the verse reference and a remembered content lambda.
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

/**
 * Kept outside the build (this file stays in pending/). These are ItemComposable's kinds 1 and 2 (the verse study
 * screen's live verse card and verse bubble), with their constructors, kept here: they call the missing
 * ScreenComposables.SageCharacterCard, and only the pending ItemListLambda constructs them. Kind 0 (the task list's
 * section header) stays in ItemComposable.
 */
final class ItemComposableUnbuiltKinds {
    /**
     * Selects the branch in invoke: 1 comes from the label constructor, 2 from the MutableState
     * constructor.
     */
    public final int kind;
    /**
     * Holds the label String for kind 1 but the BibleVerse for kind 2, so this field and state
     * swap roles between the kinds.
     */
    public final Object value;
    /**
     * Passed unchanged into the content lambda, TextSlot for kind 1 and ScreenContentLambda7 for
     * kind 2.
     */
    public final long seed;
    /**
     * Holds the BibleVerse for kind 1 and the MutableState for kind 2.
     */
    public final Object state;

    ItemComposableUnbuiltKinds(BibleVerse verse, String label, long seed) {
        this.kind = 1;
        this.state = verse;
        this.value = label;
        this.seed = seed;
    }

    ItemComposableUnbuiltKinds(BibleVerse verse, long seed, MutableState state) {
        this.kind = 2;
        this.value = verse;
        this.state = state;
        this.seed = seed;
    }

    /**
     * Takes the item scope, the Composer and the changed flags, in that order, and returns
     * Unit.INSTANCE on every path.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 1: {
                LazyItemScope scope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // Skips only when the masked flags equal 16 and the composer is skipping: flags 16
                // give 16 & 17 = 16 and may skip, while flags 17 give 17 and always compose.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1468754732, intValue, -1, "global.tar.greatsage.ui.screens.VerseStudyScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VerseStudyScreen.kt:246)");
                }

                MascotMood mood = MascotMood.IDLE;
                long onSurface = G0.v_2.g;
                androidx.compose.ui.Alignment.Vertical alignment = androidx.compose.ui.Alignment.Companion.getTop();
                // The key depends only on the verse reference, so a verse with reference "John
                // 3:16" gets the key "bible:John 3:16".
                String key = "bible:".concat(((BibleVerse) state).reference);
                long label = seed;
                // rememberComposableLambda keeps one lambda for this call site across
                // recompositions and takes the TextSlot built here with the current seed and
                // label.
                ScreenComposables.SageCharacterCard(mood, null, 30, true, false, false, onSurface, alignment, key, true, null, null, null, false, 0.0f, ComposableLambdaKt.rememberComposableLambda(-35380246, true, new TextSlot(label, 1, (String) value), composer, 54), composer, 819465606, 196608, 31794);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }

            // Every kind other than 1 lands here, which by the constructors means kind 2.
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
                // Kind 1 uses the top alignment with the IDLE mood, while this card is centred
                // vertically with the THINKING mood.
                androidx.compose.ui.Alignment.Vertical alignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                String key = "bible:".concat(((BibleVerse) value).reference);
                // The MutableState is not read in this method; it is only handed on to
                // ScreenContentLambda7.
                MutableState showBubble = (MutableState) state;
                long hfill = seed;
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
