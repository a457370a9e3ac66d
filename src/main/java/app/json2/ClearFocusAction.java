package app.json2;

import app.theme.GreatSageTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambdas that capture nothing, merged into one class; kind picks the body.
 * Kinds 6, 16 and 17 are the empty default callbacks ({}): PermissiveCurtain's default onClosed, the
 * click sinks and failure callbacks that only consume the event, VoiceSession's clearFocus before a
 * screen installs its own.
 * Kinds 8, 9, 10 and 12 are the walk's: the island's "Open map", "End" and tap, the failed walk's retry.
 * Kind 14 builds the glass scheme for ThemeColors.defaultScheme: the dark scheme's colours in a
 * scheme of its own, so ThemeColors.adjustForTheme can tell it apart by identity.
 */
public final class ClearFocusAction implements Function0 {
    public final int kind;

    public ClearFocusAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 6:
            case 16:
            case 17:
                return Unit.INSTANCE;
            case 14:
                return GreatSageTheme.darkScheme.copy();
            case 8:
            case 10:
                // The walk island's "Open map" button and its tap bring the app up on the walk screen.
                app.walk.map.WalkIsland.openWalkScreen();
                return Unit.INSTANCE;
            case 9: {
                // The walk island's "End" stops the walk (the service, the server session, the state) off the
                // main thread, as the walk screen's close does.
                android.content.Context context = app.walk.map.WalkIsland.appContext;
                if (context != null) {
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(),
                            kotlinx.coroutines.CoroutineStart.DEFAULT, new app.walk.map.WalkStopper(context, null));
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // The failed walk's "Try again": the same walk back on its ready sheet, fresh (as
                // WalkQuestManager.activateQuest makes one), to be started again.
                app.walk.map.WalkState failed = (app.walk.map.WalkState) app.walk.map.WalkQuestManager.stateFlow.getValue();
                if (failed != null) {
                    app.walk.map.WalkQuestManager.stateFlow.setValue(new app.walk.map.WalkState(failed.questId, failed.title, failed.mode,
                            failed.minutes, failed.xp, failed.free, 0));
                }
                return Unit.INSTANCE;
            }
            default:
                // Not handled here: 22 asks the overlay owner to hide the quick-start sheet
                // (OverlayController.overlayVisible = false).
                throw new UnsupportedOperationException("ClearFocusAction kind " + this.kind);
        }
    }
}
