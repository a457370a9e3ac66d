/*
 * Re-invokes ToolCardsKt.chatQuestRow with the quest, index and two colors it captured, so a
 * restarted composition redraws the row from the same inputs.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import global.tar.greatsage.data.SystemQuest;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuestRecomposer implements Function2 {
    public final SystemQuest quest;
    public final int index;
    public final long startColor;
    public final long endColor;
    public final int changedBits;

    public QuestRecomposer(SystemQuest quest, int index, long startColor, long endColor, int changedBits) {
        this.quest = quest;
        this.index = index;
        this.startColor = startColor;
        this.endColor = endColor;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Bit 0 is set on the saved bits before updateChangedFlags, and unlike the other
        // recomposers here no default mask is passed along.
        ToolCardsKt.chatQuestRow(this.quest, this.index, this.startColor, this.endColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return kotlin.Unit.INSTANCE;
    }
}
