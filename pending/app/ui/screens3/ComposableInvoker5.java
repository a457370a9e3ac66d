/*
 * Replays one composable call with the arguments it captured. invoke takes a Composer and a boxed
 * changed-bit integer and rebuilds two changed-flag words from the stored ones. It then forwards
 * the eleven captured values, the Composer and both words to a0_2.Y. The boxed integer is only
 * unboxed, so a non-Integer argument fails with ClassCastException, and its value is otherwise
 * ignored.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.KaiwaLine;
import app.dashboard.KaiwaVerdict;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker5 implements Function2 {
    public final KaiwaLine style;
    public final String text;
    public final int maxLines;
    public final boolean enabled;
    public final KaiwaVerdict textStyle;
    public final float alpha;
    public final boolean checked;
    public final Function0 leadingSlot;
    public final Function0 trailingSlot;
    public final Function0 supportingSlot;
    public final Function0 bodySlot;
    /**
     * First changed-flag word. invoke sets its lowest bit before passing it through
     * updateChangedFlags, while changedFlagsNext goes through that call as it is.
     */
    public final int changedFlags;
    public final int changedFlagsNext;

    public ComposableInvoker5(KaiwaLine style, String text, int maxLines, boolean enabled, KaiwaVerdict textStyle, float alpha, boolean checked, Function0 leadingSlot, Function0 trailingSlot, Function0 supportingSlot, Function0 bodySlot, int changedFlags, int changedFlagsNext) {
        this.style = style;
        this.text = text;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.alpha = alpha;
        this.checked = checked;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.supportingSlot = supportingSlot;
        this.bodySlot = bodySlot;
        this.changedFlags = changedFlags;
        this.changedFlagsNext = changedFlagsNext;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only this first word gets its lowest bit forced on; for example a captured 0b100 becomes
        // 0b101 before updateChangedFlags sees it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsNext);
        androidx.glance.appwidget.protobuf.a0_2.Y(this.style, this.text, this.maxLines, this.enabled, this.textStyle, this.alpha, this.checked, this.leadingSlot, this.trailingSlot, this.supportingSlot, this.bodySlot, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
