/*
 * Adapts a captured call to Compose's (Composer, Integer) restart shape, so the chosen composable
 * can be re-run with the same arguments. The Integer argument is only checked for null.
 * updateChangedFlags gets the captured changed mask with bit 1 set. The slots hold different
 * things per kind: for kind 0, $intValue is a plain argument and $flags is the changed mask. For
 * kind 1, $intValue is the changed mask and $flags is the defaults mask.
 */
package app.music;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.marquee.TextComposables;
import app.observe.RoomKit;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 for two composables. Kind 0 calls MarqueeText and kind 1 calls BigPill. $style
 * holds a FontStyle or a ImageVector, and $extra holds a FontWeight or a click callback.
 */
public final class TextComposable implements Function2 {
    public final int kind;
    public final String $text;
    public final long $color;
    public final long $bg;
    public final Modifier $modifier;
    public final Object $style;
    public final Object $extra;
    public final float $gap;
    public final int $intValue;
    public final int $flags;

    public TextComposable(String text, long color, long bg, Modifier modifier, FontStyle fontStyle, FontWeight fontWeight, float gap, int intValue, int flags) {
        this.kind = 0;
        this.$text = text;
        this.$color = color;
        this.$bg = bg;
        this.$modifier = modifier;
        this.$style = fontStyle;
        this.$extra = fontWeight;
        this.$gap = gap;
        this.$intValue = intValue;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                TextComposables.MarqueeText(this.$text, this.$color, this.$bg, this.$modifier, (FontStyle) this.$style, (FontWeight) this.$extra, this.$gap, this.$intValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                return Unit.INSTANCE;
            default:
                // $flags is passed unchanged as the defaults mask, so parameters the caller left
                // at their defaults keep them on re-run.
                RoomKit.BigPill(this.$text, this.$modifier, this.$color, this.$bg, (ImageVector) this.$style, this.$gap, (Function0) this.$extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.$intValue | 1), this.$flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order differs from the kind 0 constructor (Modifier before the colours), which is
     * what keeps the two overloads distinct.
     */
    public TextComposable(String text, Modifier modifier, long color, long bg, ImageVector content, float gap, Function0 onClick, int changed, int defaults) {
        this.kind = 1;
        this.$text = text;
        this.$modifier = modifier;
        this.$color = color;
        this.$bg = bg;
        this.$style = content;
        this.$gap = gap;
        this.$extra = onClick;
        this.$intValue = changed;
        this.$flags = defaults;
    }
}
