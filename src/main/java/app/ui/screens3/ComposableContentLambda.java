/*
 * Two composable bodies share this class, and classId picks which one runs. Case 0 draws the
 * terminal for the stored Book inside a column scope. Any other classId is a lazy-list item. It
 * places a Stack whose content is a remembered ComposableContentLambda with classId 0, so both
 * cases use the same Book. Each body skips its work when Compose reports that nothing changed, and
 * wraps the work in trace events only while tracing is active.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import app.ui.evolution.Book;
import app.ui.evolution.EvoKitKt;
import app.ui.evolution.EvolutionScreens;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableContentLambda implements Function3 {
    /**
     * 0 selects the terminal body and any other value selects the lazy-item wrapper; it is fixed
     * for the life of the instance.
     */
    public final int classId;
    public final Book book;

    public ComposableContentLambda(Book book, int i) {
        this.classId = i;
        this.book = book;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                ColumnScope Stack = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Stack, "$this$Stack");
                // The changed bits masked with 17 equal exactly 16 when the caller reports no
                // change, and skipping is also allowed then, so the output from the last
                // composition is kept.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(190431060, intValue, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:160)");
                    }
                    EvolutionScreens.bookTerminal(this.book, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope item = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1710145927, intValue2, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:160)");
                    }
                    // The key 190431060 is the same number case 0 traces with. The nested lambda
                    // reuses this instance's Book, so the item and its content always show one
                    // book.
                    EvoKitKt.Stack(ComposableLambdaKt.rememberComposableLambda(190431060, true, new ComposableContentLambda(this.book, 0), composer2, 54), composer2, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
