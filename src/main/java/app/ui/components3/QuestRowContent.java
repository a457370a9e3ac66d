/*
 * Composable slot that draws a quest icon of size 20 whose tint depends on the quest and its
 * completion.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.animation.QuestIcons;
import global.tar.greatsage.data.SystemQuest;

public final class QuestRowContent implements kotlin.jvm.functions.Function2 {
    public final SystemQuest quest;
    public final long penaltyColor;
    public final boolean completed;
    public final long completedColor;
    public final long defaultColor;

    public QuestRowContent(SystemQuest quest, long penaltyColor, boolean completed, long completedColor, long defaultColor) {
        this.quest = quest;
        this.penaltyColor = penaltyColor;
        this.completed = completed;
        this.completedColor = completedColor;
        this.defaultColor = defaultColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips the group when the low two flag bits are exactly 2 and the composer permits
        // skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1644278903, changed, -1, "global.tar.greatsage.ui.components.ChatQuestRow.<anonymous>.<anonymous>.<anonymous> (ToolCards.kt:1542)");
            }
            float f = 20;
            SystemQuest systemQuest = this.quest;
            // Penalty wins over completion: a penalty quest uses penaltyColor even when completed,
            // a completed non-penalty quest uses completedColor, and any other uses defaultColor.
            QuestIcons.QuestIcon(systemQuest, f, systemQuest.isPenalty() ? this.penaltyColor : this.completed ? this.completedColor : this.defaultColor, null, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
