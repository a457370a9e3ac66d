package app.json2;

import app.theme.GreatSageTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambdas that capture nothing, merged into one class; kind picks the body.
 * Kinds 6, 16 and 17 are the empty default callbacks ({}): PermissiveCurtain's default onClosed, the
 * click sinks and failure callbacks that only consume the event, VoiceSession's clearFocus before a
 * screen installs its own.
 * Kind 14 builds the glass scheme for ThemeColors.defaultScheme: the dark scheme's colours in a
 * scheme of its own, so ThemeColors.adjustForTheme can tell it apart by identity.
 * Written in the package that holds it while GreatSageTheme and ThemeColors wait in pending/: it
 * compiles together with them.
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
            default:
                // Not written yet, their classes do not compile yet: 8 and 10 (the walk island's
                // "Open map" button and tap) open the walk screen (WalkIsland.openWalkScreen()),
                // 9 ("End") stops the walk (WalkStopper), 12 retries a failed walk judgement,
                // 22 asks the overlay owner to hide the quick-start sheet
                // (OverlayController.overlayVisible = false).
                throw new UnsupportedOperationException("ClearFocusAction kind " + this.kind);
        }
    }
}
