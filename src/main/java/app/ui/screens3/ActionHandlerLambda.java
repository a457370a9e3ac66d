package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import java.util.List;

import app.animation.RelicThing;
import app.animation.ReliquaryScreen;
import app.dashboard.ScanResult;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticShortcuts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Four handlers chosen by mode. The three captured objects change meaning with mode: 0 takes
 * R0.H_2, a List and a MutableIntState; 1 takes three MutableStates; 2 takes Context, SystemQuest
 * and SystemViewModel; any other mode takes Function3, RelicThing and MutableState. A wrong type
 * fails with a cast error when the handler runs. Modes 0 (the drag reorder's index, missing R0 pointer
 * names and MainKt/DragReorderKt) and 2 (a quest proof's submit, over a SystemNoticeLoader of
 * another form), which nothing in the build constructs, stand in
 * pending/app/ui/screens3/ActionHandlerLambdaUnbuiltKinds.java.
 */
public final class ActionHandlerLambda implements Function2 {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ActionHandlerLambda(Object primary, Object secondary, Object tertiary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object extra) {
        Unit unit = Unit.INSTANCE;
        Object primaryValue = this.primary;
        Object secondaryValue = this.secondary;
        Object tertiaryValue = this.tertiary;
        switch (this.mode) {
            case 1:
                ScanResult scanResult = (ScanResult) value;
                String errorText = (String) extra;
                ((MutableState) primaryValue).setValue(Boolean.FALSE);
                // A null result counts as failure. On success the error state is left as it was,
                // and on failure the result state is left as it was.
                if (scanResult != null) {
                    ((MutableState) secondaryValue).setValue(scanResult);
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.play(AnalyticsEvent.Receive);
                    return unit;
                }
                ((MutableState) tertiaryValue).setValue(errorText);
                HapticShortcuts.INSTANCE.getClass();
                HapticShortcuts.error();
                return unit;
            default:
                Long entryValue = (Long) value;
                String entryNote = (String) extra;
                List materials = ReliquaryScreen.materials;
                ((MutableState) tertiaryValue).setValue(null);
                String key = ((RelicThing) secondaryValue).entry.getKey();
                ((Function3) primaryValue).invoke(key, entryValue, entryNote);
                break;
        }
        return unit;
    }
}
