/*
 * Replays a RebuildScreenKt.riseText call with its saved prompt, two floats, start index, font
 * weight, color and masks whenever Compose restarts that scope. Only the composer argument of
 * invoke is used.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.util.RebuildScreenKt;

/** Restart lambda for {@link RebuildScreenKt#riseText}. */
public final class TextLambda implements Function2 {
    public final long $color;
    /**
     * Typed with the Compose FontWeight by its full name because the imported app.font.FontWeight
     * has the same simple name.
     */
    public final androidx.compose.ui.text.font.FontWeight $drift;
    public final String $prompt;
    public final int $oldValue;
    public final int $startIndex;
    public final float $wavesSeenNumber;
    public final float $wavestextend;
    /**
     * Holds the defaults mask, which is passed unchanged as the last argument; only $oldValue gets
     * bit 0 set.
     */
    public final int $this$SText;

    public TextLambda(String prompt, float wavesSeen, float wavesExtend, int startIndex, androidx.compose.ui.text.font.FontWeight fontWeight, long color, int changed, int defaults) {
        this.$prompt = prompt;
        this.$wavesSeenNumber = wavesSeen;
        this.$wavestextend = wavesExtend;
        this.$startIndex = startIndex;
        this.$drift = fontWeight;
        this.$color = color;
        this.$oldValue = changed;
        this.$this$SText = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Forcing bit 0 makes the restarted riseText run even when its inputs look unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$oldValue | 1);
        String prompt = this.$prompt;
        long color = this.$color;
        int defaults = this.$this$SText;
        RebuildScreenKt.riseText(prompt, this.$wavesSeenNumber, this.$wavestextend, this.$startIndex, this.$drift, color, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
