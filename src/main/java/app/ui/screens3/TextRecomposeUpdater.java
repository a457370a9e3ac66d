/*
 * Re-invokes one of two row composables with the stored icon, title, subtitle and click handler
 * when Compose asks for the call to run again. Kind 0 draws SettingsScreenKt.integrationRow, and
 * any other kind draws ManualWorkoutScreenKt.modeCard.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.anim.ManualWorkoutScreenKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextRecomposeUpdater implements Function2 {
    public final ImageVector content;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    /**
     * Flags from the original call; the flags passed on come from this field, not from the second
     * argument of invoke, with bit 1 forced on through changedFlags | 1.
     */
    public final int changedFlags;
    public final int kind;

    public TextRecomposeUpdater(ImageVector content, String title, String subtitle, Function0 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object paramComposer, Object paramInt) {
        int kind = this.kind;
        Composer composer = (Composer) paramComposer;
        ((Integer) paramInt).intValue();
        switch (kind) {
            case 0:
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SettingsScreenKt.integrationRow(content, title, subtitle, onClick, composer, updatedFlags);
                break;
            // Any non-zero kind, including negative values, draws the mode card.
            default:
                int cardFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ManualWorkoutScreenKt.modeCard(content, title, subtitle, onClick, composer, cardFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
