package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.animation.SystemDeckComponents;
import app.ui.evolution.EvoKitKt;
import app.widget.Widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that recomposes a card or pane with the captured arguments (lost from the first
 * commit; written from its callers). With one captured content lambda, kind 0 calls
 * IsleParts.isleCard, 5 SystemDeckComponents.DeckCard and 8 (any other value) Widgets.Pane; with a
 * title and its trail it calls EvoKitKt.SectionTitle. In pending/ beside its callers, which it
 * needs (IsleParts, SystemDeckComponents, EvoKitKt, Widgets).
 */
public final class RecomposeWrapper3 implements Function2 {
    public final int kind;
    public final ComposableLambda content;
    public final String title;
    public final String trail;
    public final boolean titled;
    public final int changedFlags;

    public RecomposeWrapper3(ComposableLambda content, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.title = null;
        this.trail = null;
        this.titled = false;
        this.changedFlags = changedFlags;
    }

    public RecomposeWrapper3(String title, String trail, int changedFlags, int kind) {
        this.kind = kind;
        this.content = null;
        this.title = title;
        this.trail = trail;
        this.titled = true;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer c = (Composer) object;
        ((Integer) object2).intValue();
        // Setting bit 0 forces the restarted call to run instead of skipping.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        if (this.titled) {
            EvoKitKt.SectionTitle(this.title, this.trail, c, changed);
            return Unit.INSTANCE;
        }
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
