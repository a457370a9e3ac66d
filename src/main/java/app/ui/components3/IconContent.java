/*
 * Captures the arguments of one SageCharacterView call so Compose can run it again. When invoked
 * with a Composer and an ignored Integer, it replays the same theme, modifier, stroke width,
 * selected and enabled values.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens2.ScreenComposables;

public final class IconContent implements kotlin.jvm.functions.Function2 {
    public final MascotMood $theme;
    public final androidx.compose.ui.Modifier $modifier;
    public final float $strokeWidth;
    public final boolean $selected;
    public final boolean $enabled;
    public final int $$changed;

    public IconContent(MascotMood mascotMood, androidx.compose.ui.Modifier modifier, float strokeWidth, boolean selected, boolean enabled, int changed) {
        this.$theme = mascotMood;
        this.$modifier = modifier;
        this.$strokeWidth = strokeWidth;
        this.$selected = selected;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored change flags get their lowest bit set and then pass through
        // updateChangedFlags before they reach SageCharacterView. The call always returns Unit.
        ScreenComposables.SageCharacterView(this.$theme, this.$modifier, this.$strokeWidth, this.$selected, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
