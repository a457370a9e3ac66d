package app.ui.screens3;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.overlay.AccessibilityHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The settings openers of the step-away sheet (used by StepAwayLambda, which remembers kind 7 as the sheet's guard
 * action and kind 8 as its Do Not Disturb access action, each keyed on the context): kind 7 opens the accessibility
 * settings, where the guard (the app's accessibility service, which holds the apps while away) is turned on; kind 8
 * opens the system's Do Not Disturb access list. The sheet reads both again when the screen resumes. Kind 9 is the
 * quest clock's block screen's guard pill (the same accessibility settings; its block cannot start while the guard is
 * off). Kind 5 is the away sheet's "Turn on the guard first" (AwaySheetLambda; the quest's away clock is not started
 * while the guard is off): the same settings. Other kinds belong to callers in pending/ and are not handled here.
 */
public final class ApiClient implements Function0<Unit> {
    public final Context context;
    public final int kind;

    public ApiClient(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 7:
                AccessibilityHelper.openAccessibilitySettings(this.context);
                break;
            case 5:
            case 9:
                // The away sheet's "Turn on the guard first" and the quest clock's block screen's "Turn on Sage's
                // guard first" pill, shown while the guard is off, open the same accessibility settings.
                AccessibilityHelper.openAccessibilitySettings(this.context);
                break;
            case 8:
                this.context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            default:
                throw new IllegalArgumentException("ApiClient kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
