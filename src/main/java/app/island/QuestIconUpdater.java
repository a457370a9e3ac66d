package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.animation.QuestIcons;
import global.tar.greatsage.data.SystemQuest;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart callback of QuestIcons.QuestIcon: composes the quest's icon again with the same quest,
 * size, tint and modifier. Used by QuestIcon's endRestartGroup, which builds it with kind 3.
 */
public final class QuestIconUpdater implements Function2 {
    public final SystemQuest quest;
    public final float size;
    public final long tint;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public QuestIconUpdater(SystemQuest quest, float size, long tint, Modifier modifier, int changed, int kind) {
        this.quest = quest;
        this.size = size;
        this.tint = tint;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The lowest changed bit is forced on before updateChangedFlags, as in the other restart
        // callbacks.
        QuestIcons.QuestIcon(this.quest, this.size, this.tint, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
