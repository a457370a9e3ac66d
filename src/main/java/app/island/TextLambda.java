/*
 * Replays a call to FlowBodyKt.islandLabel with the text, colours, weight and size it was built
 * with, passing along the composer given to invoke.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final long background;
    public final int changedBits;
    public final int defaultBits;
    public final FontWeight fontWeight;
    public final float fontSize;
    public final long color;
    public final String text;

    public TextLambda(String text, long color, long background, FontWeight fontWeight, float fontSize, int changedBits, int defaultBits) {
        this.text = text;
        this.color = color;
        this.background = background;
        this.fontWeight = fontWeight;
        this.fontSize = fontSize;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changedBits gets its lowest bit set before updateChangedFlags adjusts it, and
        // defaultBits passes through as given. So islandLabel sees the flags recorded at
        // construction rather than new ones from the caller.
        FlowBodyKt.islandLabel(this.text, this.color, this.background, this.fontWeight, this.fontSize, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
