/*
 * Replays one of two IcarusCardsKt chart composables with captured arguments, chosen by kind: 0
 * calls MoneyCurve and any other value calls Sparkline. Both branches pass the same items, seed,
 * size, index and content, along with the Composer given to invoke and flags derived from
 * changedBits with bit 1 set.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class ToolCardLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final List items;
    public final long seed;
    public final float size;
    public final Integer index;
    public final kotlin.jvm.functions.Function1 content;
    public final int changedBits;

    // 0 = MoneyCurve
    public ToolCardLambda(List items, long seed, float size, Integer index, kotlin.jvm.functions.Function1 content, int changedBits, int kind) {
        // kind is fixed at construction, so an instance always draws the same chart. Any nonzero
        // value, not only 1, selects Sparkline.
        this.kind = kind;
        this.items = items;
        this.seed = seed;
        this.size = size;
        this.index = index;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                IcarusCardsKt.MoneyCurve(this.items, this.seed, this.size, this.index, this.content, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                IcarusCardsKt.Sparkline(this.items, this.seed, this.size, this.index, this.content, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
