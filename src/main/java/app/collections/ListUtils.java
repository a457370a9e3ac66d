package app.collections;

import androidx.compose.runtime.Composer;
import app.dashboard.SystemViewModel;
import compat.kotlin.ListUtilsKt;
import global.tar.greatsage.data.SystemQuest;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Helpers the files reach as app.collections.ListUtils. The list, range and rounding helpers of the Kotlin
 * library come from ListUtilsKt.
 */
public final class ListUtils extends ListUtilsKt {
    private ListUtils() {
    }

    /** The home list's quest card (QuestCardsKt): the restart of ScreenContentLambda4 kind 0. */
    public static void questCard(SystemQuest quest, Function0 onRefresh, Function1 onSelect, Function1 onBook,
            Function1 onTopic, Function1 onMeal, Function1 onJapanese, Function1 onWalk, Function1 onProject,
            Composer composer, int changed) {
        QuestCardsKt.questCard(quest, onRefresh, onSelect, onBook, onTopic, onMeal, onJapanese, onWalk, onProject,
                composer, changed);
    }

    /** The system screen's quest card (QuestCardsKt): the restart of ComposeDispatcher kind 1. */
    public static void questCard(SystemQuest quest, String label, boolean expanded, SystemViewModel viewModel,
            Function2 onStart, Function0 onClose, boolean busy, Composer composer, int changed) {
        QuestCardsKt.questCard(quest, label, expanded, viewModel, onStart, onClose, busy, composer, changed);
    }
}
