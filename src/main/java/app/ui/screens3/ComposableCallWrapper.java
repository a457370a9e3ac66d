/*
 * Replays one SettingsScreenKt.ChatWorldPicker call from captured values. The constructor stores
 * twelve call arguments plus three flag words. Invoke, given a Composer and a boxed Integer,
 * passes them back in the same order with the composer after selected. The Integer is only cast,
 * so a null or non-Integer second argument throws before anything is composed.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2 {
    public final String badge;
    /**
     * First changed word. Invoke sets bit 0 on it before running it through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Second changed word. It goes through updateChangedFlags without bit 0 being set.
     */
    public final int changedFlags2;
    /**
     * Passed through untouched as the final argument.
     */
    public final int defaultFlags;
    public final boolean enabled;
    public final Function1 leadingSlot;
    public final String primaryText;
    public final String secondaryText;
    public final boolean selected;
    public final String title;
    public final Function1 trailingSlot;
    public final Function1 actionSlot;
    public final String label;
    public final float weight;
    public final String tooltip;

    /**
     * Parameter order differs from the call order in invoke, which puts the composer and the three
     * flag words last.
     */
    public ComposableCallWrapper(String label, String title, float weight, Function1 leadingSlot, Function1 trailingSlot, Function1 actionSlot, String primaryText, String secondaryText, boolean enabled, String tooltip, String badge, boolean selected, int changedFlags, int changedFlags2, int defaultFlags) {
        this.label = label;
        this.title = title;
        this.weight = weight;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.actionSlot = actionSlot;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.enabled = enabled;
        this.tooltip = tooltip;
        this.badge = badge;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        SettingsScreenKt.ChatWorldPicker(this.label, this.title, this.weight, this.leadingSlot, this.trailingSlot, this.actionSlot, this.primaryText, this.secondaryText, this.enabled, this.tooltip, this.badge, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
