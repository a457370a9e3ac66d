/*
 * Stores the arguments of one EvolutionScreens.companyMark call and replays that call when invoked
 * with a Composer, passing title, subtitle, size, enabled and style through unchanged.
 */
package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StatusIconContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final float size;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier style;
    public final int changedBits;
    public final int extraBits;
    public StatusIconContent(String title, String subtitle, float size, boolean enabled, androidx.compose.ui.Modifier style, int changedBits, int extraBits) {
        this.title = title;
        this.subtitle = subtitle;
        this.size = size;
        this.enabled = enabled;
        this.style = style;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The int second argument is read and dropped. changedBits is ORed with 1 before
        // RecomposeScopeImplKt.updateChangedFlags, while extraBits goes through as given.
        EvolutionScreens.companyMark(this.title, this.subtitle, this.size, this.enabled, this.style, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.extraBits);
        return kotlin.Unit.INSTANCE;
    }
}
