/*
 * Compose restart lambda that replays b_2.o with every captured argument and the supplied composer
 * when its scope recomposes. stateFlow is stored as U_2 and cast to StateFlow at the call, so the
 * held object must implement StateFlow or invoke throws ClassCastException. The Integer argument
 * is only dereferenced and otherwise ignored, and changed is passed with its lowest bit set
 * through updateChangedFlags.
 */
package app.actions;

import androidx.compose.ui.graphics.Color;
import L7.U_2;

import app.overlay.OggPacketReader;

import android.support.v4.media.session.b_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OverlayComposable implements Function2 {
    public final AssistantState state;
    public final U_2 stateFlow;
    public final Color accentColor;
    public final String primaryText;
    public final boolean highlighted;
    public final String secondaryText;
    public final OggPacketReader dragController;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final boolean secondaryFlag;
    public final int changed;

    public OverlayComposable(AssistantState state, U_2 stateFlow, Color accentColor, String primaryText, boolean highlighted, String secondaryText, OggPacketReader dragController, Function0 onPrimaryAction, Function0 onSecondaryAction, boolean secondaryFlag, int changed) {
        this.state = state;
        this.stateFlow = stateFlow;
        this.accentColor = accentColor;
        this.primaryText = primaryText;
        this.highlighted = highlighted;
        this.secondaryText = secondaryText;
        this.dragController = dragController;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.secondaryFlag = secondaryFlag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments keep constructor order, with the composer and the updated flags appended last.
        b_2.o(this.state, (kotlinx.coroutines.flow.StateFlow) this.stateFlow, this.accentColor, this.primaryText, this.highlighted, this.secondaryText, this.dragController, this.onPrimaryAction, this.onSecondaryAction, this.secondaryFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
