/*
 * Defers a call to one of three container composables that each take a modifier and a content
 * lambda: GlassSheetBody for kind 0, Card for kind 1, and CardShell for any other kind. invoke
 * passes on the stored modifier and content, with the stored changed flags after
 * updateChangedFlags.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.overlay.QuickStartKt;
import app.ui.components3.IcarusCardsKt;

public final class ComposableScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final ComposableLambda content;
    public final int changedFlags;

    /**
     * The caller supplies kind; any value besides 0 and 1 selects CardShell.
     */
    public ComposableScreenLambda(androidx.compose.ui.Modifier modifier, ComposableLambda content, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                ComposableLambda content = this.content;
                VeilKt.GlassSheetBody(modifier, content, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                ComposableLambda content = this.content;
                // Card and CardShell take the content as a Function3, so the stored
                // ComposableLambda must also implement Function3 or this cast fails.
                // GlassSheetBody takes it as a ComposableLambda directly.
                QuickStartKt.Card(modifier, (kotlin.jvm.functions.Function3) content, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                ComposableLambda content = this.content;
                IcarusCardsKt.CardShell(modifier, (kotlin.jvm.functions.Function3) content, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
