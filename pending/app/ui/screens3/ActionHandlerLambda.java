package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import global.tar.greatsage.data.SystemQuest;

import java.util.List;

import app.animation.RelicThing;
import app.animation.ReliquaryScreen;
import app.dashboard.ScanResult;
import app.dashboard.SystemNoticeLoader;
import app.dashboard.SystemViewModel;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import app.ui.components3.HapticShortcuts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Four handlers chosen by mode. The three captured objects change meaning with mode: 0 takes
 * R0.H_2, a List and a MutableIntState; 1 takes three MutableStates; 2 takes Context, SystemQuest
 * and SystemViewModel; any other mode takes Function3, RelicThing and MutableState. A wrong type
 * fails with a cast error when the handler runs.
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
            case 0:
                R0.s_2 change = (R0.s_2) value;
                // extra is cast but never read. Only the change's position decides the index.
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) extra;
                float coordinate = F0.c_2.e(change.c);
                List items = (List) secondaryValue;
                int index = MainKt.indexForOffset((R0.H_2) primaryValue, items, coordinate);
                androidx.compose.foundation.shape.RoundedCornerShape shape = DragReorderKt.shape;
                ((MutableIntState) tertiaryValue).setIntValue(index);
                break;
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
                HapticShortcuts.playFailure();
                return unit;
            case 2:
                String text = (String) value;
                List imageUrls = (List) extra;
                // A null text or image list throws before the haptic plays or any job starts.
                Intrinsics.checkNotNullParameter(text, "text");
                Intrinsics.checkNotNullParameter(imageUrls, "imageUrls");
                HapticPlayer.INSTANCE.perform((Context) primaryValue, AnalyticsEvent.Done);
                long id = ((SystemQuest) secondaryValue).getId();
                // a blank text is sent as no text
                String note = F7.p_2.M1(text) ? null : text;
                // imageUrl and previewUrl come from the same call on the same list.
                String imageUrl = (String) j7.q_2.n1(imageUrls);
                String previewUrl = (String) j7.q_2.n1(imageUrls);
                SystemViewModel viewModel = (SystemViewModel) tertiaryValue;
                viewModel.getClass();
                I7.C_2.u(ViewModelKt.getViewModelScope(viewModel), null, null, new SystemNoticeLoader(viewModel, id, imageUrls, imageUrl, previewUrl, note, null), 3);
                break;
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
