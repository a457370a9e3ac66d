/*
 * One-argument callback that writes a received value into two Compose states, with classId
 * choosing among sixteen mappings, 0 to 14 plus a default. Most cases null-check the value, then
 * store it in one state and reset the other to null or false, so a selection and its companion
 * flag or detail change together. A few cases derive what they store: a playlist id, an appended
 * chat message, a category with side effects, or text with newlines removed.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.call.CallManager;
import app.dashboard.BibleVerse;
import app.items.Item;
import app.music.Playlist;
import app.navigation.Category;

import global.tar.greatsage.data.SystemQuest;

import java.time.YearMonth;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateUpdater2 implements Function1 {
    public final int classId;
    public final MutableState primary;
    public final MutableState secondary;

    public StateUpdater2(MutableState primary, MutableState secondary, int classId) {
        this.classId = classId;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        MutableState secondary = this.secondary;
        MutableState primary = this.primary;
        switch (this.classId) {
            // Primary follows the flag, but secondary is only ever set to true here; a false value
            // leaves it as it was.
            case 0:
                Boolean bool = (Boolean) value;
                primary.setValue(bool);
                if (bool.booleanValue()) {
                    secondary.setValue(Boolean.TRUE);
                }
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((String) value, "result");
                ProvidableCompositionLocal providableCompositionLocal = ChatComponents.LocalAvatarVisible;
                primary.setValue(value);
                secondary.setValue(Boolean.FALSE);
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter((String) value, "it");
                primary.setValue(value);
                secondary.setValue(Boolean.FALSE);
                return unit;
            // Cases 3 and 4 are identical: clear primary, then keep the quest in secondary.
            case 3:
                Intrinsics.checkNotNullParameter((SystemQuest) value, "q");
                primary.setValue(null);
                secondary.setValue((SystemQuest) value);
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter((SystemQuest) value, "q");
                primary.setValue(null);
                secondary.setValue((SystemQuest) value);
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter((SystemQuest) value, "q");
                primary.setValue(Boolean.FALSE);
                secondary.setValue((SystemQuest) value);
                return unit;
            case 6:
                Intrinsics.checkNotNullParameter((String) value, "full");
                primary.setValue(null);
                // plus builds a new list, so secondary receives a fresh list with the "sage"
                // message last instead of a changed one; two earlier messages become three.
                secondary.setValue(CollectionsKt.plus((List) secondary.getValue(), new StudyChatMessage("sage", (String) value)));
                return unit;
            case 7:
                Intrinsics.checkNotNullParameter((YearMonth) value, "it");
                // The chosen month goes to primary and any detail held in secondary is cleared.
                primary.setValue((YearMonth) value);
                secondary.setValue(null);
                return unit;
            case 8:
                Intrinsics.checkNotNullParameter((String) value, "it");
                primary.setValue(value);
                secondary.setValue(null);
                return unit;
            case 9:
                Intrinsics.checkNotNullParameter((String) value, "it");
                primary.setValue((String) value);
                secondary.setValue(null);
                return unit;
            // Stores the playlist's id rather than the playlist, and sets secondary to the literal
            // "playlist".
            case 10:
                Intrinsics.checkNotNullParameter((Playlist) value, "it");
                primary.setValue(((Playlist) value).id);
                secondary.setValue("playlist");
                return unit;
            // Choosing Library also clears primary; other categories only switch secondary.
            case 11:
                Intrinsics.checkNotNullParameter((Category) value, "it");
                if (value == Category.Library) {
                    primary.setValue(null);
                }
                secondary.setValue((Category) value);
                return unit;
            case 12:
                Intrinsics.checkNotNullParameter((Category) value, "it");
                // Same as case 11, except Phone leaves the category unchanged and clears the
                // pending call number instead.
                if (value == Category.Library) {
                    primary.setValue(null);
                }
                if (value != Category.Phone) {
                    secondary.setValue((Category) value);
                } else {
                    CallManager.setPendingNumber(null);
                }
                return unit;
            case 13:
                Intrinsics.checkNotNullParameter((BibleVerse) value, "verse");
                primary.setValue(null);
                secondary.setValue((BibleVerse) value);
                return unit;
            case 14:
                Intrinsics.checkNotNullParameter((Item) value, "it");
                // The item only passes the null check; both states get fixed values.
                primary.setValue(Boolean.FALSE);
                secondary.setValue(Boolean.TRUE);
                return unit;
            default:
                Intrinsics.checkNotNullParameter((String) value, "it");
                // Removes line feeds with exact matching, so "ab\ncd" becomes "abcd" while
                // carriage returns stay.
                primary.setValue(kotlin.text.StringsKt.replace((String) value, "\n", "", false));
                secondary.setValue(null);
                return unit;
        }
    }
}
