/*
 * One Function2 class holds two composable bodies, selected by variant. Variant 0 treats payload
 * as a SystemQuest and draws its icon, colored by the primary and isHighlighted flags. Any other
 * variant treats payload as a SageOverlayManager. It reads that manager's MutableState values
 * during composition, so a change to any of them recomposes this scope. The primary flag then
 * chooses between an assistant view driven by a mapped AssistantState and an overlay pill view.
 * Both variants share the skip rule on the low two changed bits, and each opens and closes its
 * trace event only while tracing is active.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.actions.AssistantState;
import app.chart.ColorPalette;
import app.common.ComposeHelpers;
import app.overlay.OggPacketReader;
import app.overlay.OverlayPills;
import app.overlay.SageOverlayManager.OverlayState;
import app.overlay.SageOverlayManager;
import app.overlay.StateReader;
import global.tar.greatsage.data.SystemQuest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuestOverlayContent implements Function2 {
    /**
     * Any value other than 0 selects the overlay body, so payload must match the variant or the
     * cast throws ClassCastException.
     */
    public final int variant;
    /**
     * In the quest body it only matters when primary is false. In the pill body it is forwarded to
     * OverlayPills.overlayContent.
     */
    public final boolean isHighlighted;
    public final Object payload;
    public final boolean primary;

    /**
     * The constructor parameter order differs from the field order. Callers pass payload, primary,
     * isHighlighted and then variant.
     */
    public QuestOverlayContent(Object payload, boolean primary, boolean isHighlighted, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.primary = primary;
        this.isHighlighted = isHighlighted;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (variant) {
            case 0:
                Composer questComposer = (Composer) composer;
                int questChanged = ((Number) changedArg).intValue();
                if ((questChanged & 3) == 2 && questComposer.getSkipping()) {
                    questComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-197355958, questChanged, -1, "global.tar.greatsage.ui.screens.system.QuestRow.<anonymous>.<anonymous>.<anonymous> (WorldBoard.kt:400)");
                    }
                    // The default icon color applies only when neither flag is set. Example: with
                    // primary and highlighted both true, primary wins and the color is tone3.
                    long iconColor = G0.v_2.d;
                    if (this.primary) {
                        iconColor = ColorPalette.tone3;
                    } else if (this.isHighlighted) {
                        iconColor = ColorPalette.soft;
                    }
                    // The icon is drawn at size 22 with the chosen color.
                    QuestIcons.QuestIcon((SystemQuest) this.payload, 22, iconColor, null, questComposer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer overlayComposer = (Composer) composer;
                int overlayChanged = ((Number) changedArg).intValue();
                if ((overlayChanged & 3) == 2 && overlayComposer.getSkipping()) {
                    overlayComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(710660936, overlayChanged, -1, "global.tar.greatsage.service.SageOverlayManager.showOverlay.<anonymous>.<anonymous>.<anonymous> (SageOverlayManager.kt:515)");
                    }
                    SageOverlayManager sageOverlayManager = (SageOverlayManager) this.payload;
                    // The same toolName value feeds the color parse and the label passed to both
                    // views.
                    String toolName = (String) sageOverlayManager.toolName.getValue();
                    MutableState activeState = sageOverlayManager.activeState;
                    MutableState listeningState = sageOverlayManager.listeningState;
                    if (this.primary) {
                        // The two branches use separate replace group keys, so flipping primary
                        // does not mix their remembered callbacks.
                        overlayComposer.startReplaceGroup(-851982976);
                        // The mapping is by position: ordinals 0 to 4 map to IDLE, LISTENING,
                        // THINKING, SPEAKING and ERROR. Example: ordinal 2 gives THINKING. Any
                        // other ordinal throws CodedException(false), so reordering or adding
                        // OverlayState constants changes this mapping.
                        int ordinal = ((OverlayState) listeningState.getValue()).ordinal();
                        AssistantState assistantState;
                        if (ordinal == 0) {
                            assistantState = AssistantState.IDLE;
                        } else if (ordinal == 1) {
                            assistantState = AssistantState.LISTENING;
                        } else if (ordinal == 2) {
                            assistantState = AssistantState.THINKING;
                        } else if (ordinal == 3) {
                            assistantState = AssistantState.SPEAKING;
                        } else if (ordinal == 4) {
                            assistantState = AssistantState.ERROR;
                        } else {
                            throw new app.core.CodedException(false);
                        }
                        // The tool name string is handed to ComposeHelpers.parseColor to get the
                        // color for the assistant view.
                        androidx.compose.ui.graphics.Color toolColor = ComposeHelpers.parseColor(toolName);
                        boolean isActive = (Boolean) activeState.getValue();
                        // Example: a sessionId of 7 gives the tag "tensura-7".
                        StringBuilder sb = new StringBuilder("tensura-");
                        sb.append(sageOverlayManager.sessionId);
                        String sessionTag = sb.toString();
                        overlayComposer.startReplaceGroup(-165994098);
                        // changedInstance compares the manager by identity. The StateReader is
                        // rebuilt only for a different manager or on first composition, so the
                        // callback stays stable across frames.
                        boolean firstChanged = overlayComposer.changedInstance(sageOverlayManager);
                        Object firstRemembered = overlayComposer.rememberedValue();
                        if (firstChanged || firstRemembered == Composer.Companion.getEmpty()) {
                            // Codes 18 and 19 select the two callbacks for the primary view. Each
                            // is wrapped in its own replace group so the two remembered slots stay
                            // apart.
                            firstRemembered = new StateReader(sageOverlayManager, 18);
                            overlayComposer.updateRememberedValue(firstRemembered);
                        }
                        Function0 onPrimary = (Function0) firstRemembered;
                        overlayComposer.endReplaceGroup();
                        overlayComposer.startReplaceGroup(-165992192);
                        boolean secondChanged = overlayComposer.changedInstance(sageOverlayManager);
                        Object secondRemembered = overlayComposer.rememberedValue();
                        if (secondChanged || secondRemembered == Composer.Companion.getEmpty()) {
                            secondRemembered = new StateReader(sageOverlayManager, 19);
                            overlayComposer.updateRememberedValue(secondRemembered);
                        }
                        Function0 onSecondary = (Function0) secondRemembered;
                        overlayComposer.endReplaceGroup();
                        boolean optionEnabled = (Boolean) sageOverlayManager.overlayOption.getValue();
                        OggPacketReader oggPacketReader = sageOverlayManager.callbacks;
                        // The amplitude flow and the callbacks object are passed straight from the
                        // manager. The assistant state, color, tag and remembered callbacks are
                        // the values derived above.
                        android.support.v4.media.session.b_2.o(assistantState, sageOverlayManager.amplitudeFlow, toolColor, toolName, isActive, sessionTag, oggPacketReader, onPrimary, onSecondary, optionEnabled, overlayComposer, 0);
                        overlayComposer.endReplaceGroup();
                    } else {
                        // The pill view reads five more state values from the manager. Each read
                        // subscribes this scope to changes in that value.
                        overlayComposer.startReplaceGroup(-850676915);
                        OverlayState overlayState = (OverlayState) listeningState.getValue();
                        String transcript = (String) sageOverlayManager.transcript.getValue();
                        String responseText = (String) sageOverlayManager.responseText.getValue();
                        String toolLabel = (String) sageOverlayManager.toolLabel.getValue();
                        boolean isActive = (Boolean) activeState.getValue();
                        boolean handsFree = (Boolean) sageOverlayManager.handsFreeFlag.getValue();
                        // Codes 20, 21 and 22 give three callbacks. Each is remembered in its own
                        // group and rebuilt only when the manager instance changes.
                        overlayComposer.startReplaceGroup(-165975586);
                        boolean firstChanged = overlayComposer.changedInstance(sageOverlayManager);
                        Object firstRemembered = overlayComposer.rememberedValue();
                        if (firstChanged || firstRemembered == Composer.Companion.getEmpty()) {
                            firstRemembered = new StateReader(sageOverlayManager, 20);
                            overlayComposer.updateRememberedValue(firstRemembered);
                        }
                        Function0 onPrimary = (Function0) firstRemembered;
                        overlayComposer.endReplaceGroup();
                        overlayComposer.startReplaceGroup(-165973822);
                        boolean secondChanged = overlayComposer.changedInstance(sageOverlayManager);
                        Object secondRemembered = overlayComposer.rememberedValue();
                        if (secondChanged || secondRemembered == Composer.Companion.getEmpty()) {
                            secondRemembered = new StateReader(sageOverlayManager, 21);
                            overlayComposer.updateRememberedValue(secondRemembered);
                        }
                        Function0 onSecondary = (Function0) secondRemembered;
                        overlayComposer.endReplaceGroup();
                        overlayComposer.startReplaceGroup(-165971907);
                        boolean thirdChanged = overlayComposer.changedInstance(sageOverlayManager);
                        Object thirdRemembered = overlayComposer.rememberedValue();
                        if (thirdChanged || thirdRemembered == Composer.Companion.getEmpty()) {
                            thirdRemembered = new StateReader(sageOverlayManager, 22);
                            overlayComposer.updateRememberedValue(thirdRemembered);
                        }
                        Function0 onTertiary = (Function0) thirdRemembered;
                        overlayComposer.endReplaceGroup();
                        // Unlike the primary view, this path forwards the raw OverlayState and the
                        // isHighlighted flag rather than a mapped state.
                        OverlayPills.overlayContent(overlayState, transcript, responseText, toolLabel, toolName, isActive, handsFree, isHighlighted, onPrimary, onSecondary, onTertiary, overlayComposer, 0, 0);
                        overlayComposer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
