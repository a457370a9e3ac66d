package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.lifecycle.ViewModelKt;

import global.tar.greatsage.data.SystemQuest;

import java.util.List;

import app.dashboard.SystemNoticeLoader;
import app.dashboard.SystemViewModel;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kept outside the build (this file stays in pending/). These are ActionHandlerLambda's modes 0 (a
 * drag's index over the missing R0 pointer names, MainKt.indexForOffset and DragReorderKt) and 2 (a
 * quest proof's submit through a SystemNoticeLoader of another form than the one the build holds).
 * Nothing in the build constructs them. They are kept here, with the imports only they use, and go
 * back into its switch once those classes stand.
 */
final class ActionHandlerLambdaUnbuiltKinds {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    ActionHandlerLambdaUnbuiltKinds(ActionHandlerLambda lambda) {
        this.mode = lambda.mode;
        this.primary = lambda.primary;
        this.secondary = lambda.secondary;
        this.tertiary = lambda.tertiary;
    }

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
            case 2:
                String text = (String) value;
                List imageUrls = (List) extra;
                // A null text or image list throws before the haptic plays or any job starts.
                Intrinsics.checkNotNullParameter(text, "text");
                Intrinsics.checkNotNullParameter(imageUrls, "imageUrls");
                HapticPlayer.INSTANCE.perform((Context) primaryValue, AnalyticsEvent.Done);
                long id = ((SystemQuest) secondaryValue).getId();
                // a blank text is sent as no text
                String note = kotlin.text.StringsKt.isBlank(text) ? null : text;
                // imageUrl and previewUrl come from the same call on the same list.
                String imageUrl = (String) kotlin.collections.CollectionsKt.firstOrNull(imageUrls);
                String previewUrl = (String) kotlin.collections.CollectionsKt.firstOrNull(imageUrls);
                SystemViewModel viewModel = (SystemViewModel) tertiaryValue;
                viewModel.getClass();
                I7.C_2.u(ViewModelKt.getViewModelScope(viewModel), null, null, new SystemNoticeLoader(viewModel, id, imageUrls, imageUrl, previewUrl, note, null), 3);
                break;
            default:
                break;
        }
        return unit;
    }
}
