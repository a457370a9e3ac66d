/*
 * Restart lambda for MenuOverlayKt.MenuOverlay: it stores the overlay's arguments and, when
 * invoked with a Composer and an Integer, calls MenuOverlay again with them. The variant field is
 * read in invoke, but each branch only casts the arguments, so the call made afterwards does not
 * depend on it.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.navigation.Category;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final boolean visible;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final Category category;
    public final Float progress;
    public final androidx.compose.foundation.ScrollState state;
    public final int changedFlags;

    /**
     * The variant is the last constructor parameter even though it is the first field declared.
     */
    public ComposableWrapper(boolean visible, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onDismiss, Category category, Float progress, androidx.compose.foundation.ScrollState state, int changedFlags, int variant) {
        this.variant = variant;
        this.visible = visible;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.category = category;
        this.progress = progress;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                break;
        }
        // Bit 0 is set so the re-run is forced; the trailing 0 handed to MenuOverlay is passed
        // unchanged on every restart.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MenuOverlayKt.MenuOverlay(this.visible, this.onSelect, this.onDismiss, this.category, this.progress, this.state, (Composer) obj, updateChangedFlags, 0);
        return kotlin.Unit.INSTANCE;
    }
}
