package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import app.functions.Function2;
import app.lang.Unit;
import app.ui.text.TextColor2;

/**
 * Two-argument restart callback: obj is the Composer and obj2 an Integer. Kind 0 draws shimmer,
 * kind 1 coloredText and any other kind Bar. value must be a String for kinds 0 and 1 and a
 * Modifier otherwise.
 */
public final class ContentRenderer implements Function2 {

    public final int kind;
    public final long color;
    public final float fraction;
    public final int changedFlags;
    public final int defaultFlags;
    public final Object value;

    public ContentRenderer(String str, int i, int i2, long j, float f, int i3) {
        this.kind = i3;
        this.value = str;
        this.changedFlags = i;
        this.color = j;
        this.fraction = f;
        this.defaultFlags = i2;
    }

    /**
     * Always kind 2, so invoke takes the Bar branch.
     */
    public ContentRenderer(float f, int i, int i2, long j, Modifier modifier) {
        this.kind = 2;
        this.fraction = f;
        this.value = modifier;
        this.changedFlags = i;
        this.color = j;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // OR-ing in 1 sets the lowest changed bit, which Compose reads as a forced
                // recomposition.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String label = (String) this.value;
                VoiceUIKt.shimmer(label, this.color, this.fraction, composer, iUpdateChangedFlags, this.defaultFlags);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String str = (String) this.value;
                TextColor2.coloredText(str, this.color, this.fraction, composer2, iUpdateChangedFlags2, this.defaultFlags);
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                VoiceUIKt.Bar(this.fraction, iUpdateChangedFlags3, this.defaultFlags, this.color, composer3, (Modifier) this.value);
                return unit;
        }
    }

}
