/*
 * Stores the arguments of one shimmerText call so it can be replayed as a Function2 of a Composer
 * and an int; any variant other than 0 returns Unit without drawing.
 */
package app.ui.forge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelComposableCall implements Function2 {

    public final Object subject;
    public final long primary;
    public final long secondary;
    public final Object style;
    /**
     * Flags of the original call; invoke ORs in 1 and passes them through
     * RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int changed;

    // 0 renders shimmerText, otherwise TableView
    public final int variant;

    public LabelComposableCall(Object labelText, long primary, long secondary, Object style, int changed, int variant) {
        this.variant = variant;
        this.subject = labelText;
        this.primary = primary;
        this.secondary = secondary;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer textComposer = (Composer) p1;
                ((Number) p2).intValue();
                int textFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Variant 0 needs a String subject and a FontWeight style.
                ForgeGlassKt.shimmerText((String) this.subject, this.primary, this.secondary, (androidx.compose.ui.text.font.FontWeight) this.style, textComposer, textFlags);
                return Unit.INSTANCE;
            default:
                // The other variants (MarkdownTextKt.TableView) wait in the kept-out
                // LabelComposableCallUnbuiltKinds.java: nothing in the build constructs them.
                return Unit.INSTANCE;
        }
    }
}
