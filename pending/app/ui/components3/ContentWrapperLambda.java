/*
 * Stores every argument of one ComposeHelpers.DynamicIsland call so that call can be replayed
 * later. The constructor only saves the values. invoke casts its first argument to Composer, works
 * out new flags from the saved ones, and calls DynamicIsland again with the same state, modifier,
 * text, slots, border, duration and enabled flag.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.tls.ComposeHelpers;

public final class ContentWrapperLambda implements kotlin.jvm.functions.Function2 {
    public final IslandState state;
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final kotlin.jvm.functions.Function2 leadingContent;
    public final kotlin.jvm.functions.Function2 trailingContent;
    public final androidx.compose.ui.graphics.vector.ImageVector border;
    public final long duration;
    public final boolean enabled;
    /**
     * Flag bits saved from the original call; every replay starts from these, not from invoke's
     * second argument.
     */
    public final int changedFlags;

    public ContentWrapperLambda(IslandState state, androidx.compose.ui.Modifier modifier, String text, kotlin.jvm.functions.Function2 leadingContent,
                                kotlin.jvm.functions.Function2 trailingContent, androidx.compose.ui.graphics.vector.ImageVector border, long duration, boolean enabled, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.text = text;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.border = border;
        this.duration = duration;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) changedParam).intValue();
        // Bit 1 is set before updateChangedFlags adjusts the value, so saved flags of 4 go in as
        // 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComposeHelpers.DynamicIsland(this.state, this.modifier, this.text, this.leadingContent, this.trailingContent, this.border, this.duration, this.enabled, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
