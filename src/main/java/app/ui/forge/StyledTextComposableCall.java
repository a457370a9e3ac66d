/*
 * Keeps the arguments of a ForgeGlassKt.sheetTitle call (text, two strings, a long and a click
 * callback) and replays it as a Function2 of a Composer and an int. The only constructor sets
 * variant 1, so invoke always reaches the sheetTitle branch.
 */
package app.ui.forge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyledTextComposableCall implements Function2 {

    // 0 renders GlassChip, 1 renders sheetTitle
    public final int variant;
    public final String text;
    public final Object first;
    public final Object second;
    public final long value;
    public final Function callback;
    public final int changed;
    /**
     * Passed unchanged as sheetTitle's last argument, while changed gets 1 ORed in and goes
     * through updateChangedFlags first.
     */
    public final int defaults;

    public StyledTextComposableCall(String text, String subtitle, String detail, long value, Function0 onClick, int changed, int defaults) {
        this.variant = 1;
        this.text = text;
        this.first = subtitle;
        this.second = detail;
        this.value = value;
        this.callback = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.variant;
        int changedFlags = this.changed;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (kind) {
            case 0:
                // Variant 0 (ForgeGlassKt.GlassChip) waits in the kept-out
                // StyledTextComposableCallUnbuiltKinds.java: nothing in the build constructs it.
                return Unit.INSTANCE;
            default:
                int sheetFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ForgeGlassKt.sheetTitle(this.text, (String) this.first, (String) this.second, this.value, (Function0) this.callback, composer, sheetFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
