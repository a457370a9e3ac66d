/*
 * Zero-argument click handler that forwards a captured quest to a captured one-argument callback.
 * Every kind passes the SystemQuest itself, including any value outside 0 to 13. The one exception
 * is kind 6, which passes the result of the quest's getId() instead.
 */
package app.ui.screens3;

import global.tar.greatsage.data.SystemQuest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class QuestClickAction implements Function0 {
    public final int kind;
    /**
     * This callback is untyped, so nothing checks the argument at compile time. A callback used
     * with kind 6 must accept the id's Long, and one used with any other kind must accept a
     * SystemQuest.
     */
    public final Function1 onClick;
    public final SystemQuest quest;

    public QuestClickAction(Function1 function1, SystemQuest systemQuest, int i) {
        this.kind = i;
        this.onClick = function1;
        this.quest = systemQuest;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.quest);
                return Unit.INSTANCE;
            case 1:
                this.onClick.invoke(this.quest);
                return Unit.INSTANCE;
            case 2:
                this.onClick.invoke(this.quest);
                return Unit.INSTANCE;
            case 3:
                this.onClick.invoke(this.quest);
                return Unit.INSTANCE;
            case 4:
                this.onClick.invoke(this.quest);
                return Unit.INSTANCE;
            case 5:
                this.onClick.invoke(this.quest);
                return Unit.INSTANCE;
            case 6:
                // getId() is read at click time, so it reflects the captured quest object as it is
                // then, not as it was when the action was built.
                Long id = this.quest.getId();
                this.onClick.invoke(id);
                return Unit.INSTANCE;
            case 7:
                this.onClick.invoke(this.quest);
                return Unit.INSTANCE;
            case 8:
                this.onClick.invoke(this.quest);
                return Unit.INSTANCE;
            case 9:
                this.onClick.invoke(this.quest);
                return Unit.INSTANCE;
            case 10:
                this.onClick.invoke(this.quest);
                return Unit.INSTANCE;
            case 11:
                this.onClick.invoke(this.quest);
                return Unit.INSTANCE;
            case 12:
                this.onClick.invoke(this.quest);
                return Unit.INSTANCE;
            case 13:
                this.onClick.invoke(this.quest);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.quest);
                return Unit.INSTANCE;
        }
    }
}
