package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.animation.SystemDeckComponents;
import app.widget.Widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that recomposes a card or pane with the captured arguments. With one captured
 * content lambda, kind 0 calls IsleParts.isleCard, 5 SystemDeckComponents.DeckCard and 8 (any other
 * value) Widgets.Pane (EvoKitKt.SectionTitle's restart is ComposeRetryLambda kind 8).
 */
public final class RecomposeWrapper3 implements Function2 {
    public final int kind;
    public final ComposableLambda content;
    public final int changedFlags;

    public RecomposeWrapper3(ComposableLambda content, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer c = (Composer) object;
        ((Integer) object2).intValue();
        // Setting bit 0 forces the restarted call to run instead of skipping.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        switch (this.kind) {
            case 0:
                IsleParts.isleCard(this.content, c, changed);
                return Unit.INSTANCE;
            case 5:
                SystemDeckComponents.DeckCard(this.content, c, changed);
                return Unit.INSTANCE;
            default:
                Widgets.Pane(this.content, c, changed);
                return Unit.INSTANCE;
        }
    }
}
