/*
 * Turns a SystemQuest into either a button description or a click, depending on mode. In both
 * modes ListUtils.primaryAction chooses an action from the quest and the seven stored callbacks.
 * Mode 0 returns a QuestMove holding the label to show and whether the quest is finished by
 * holding. Any other mode runs the chosen action's onClick at once and returns Unit.
 */
package app.ui.screens3;

import global.tar.greatsage.data.SystemQuest;

import app.animation.QuestAction;
import app.animation.QuestMove;
import app.system.ListUtils;

public final class QuestRowAction implements kotlin.jvm.functions.Function1 {
    /**
     * 0 builds a QuestMove; any other value runs the primary action.
     */
    public final int mode;
    public final kotlin.jvm.functions.Function1 firstCallback;
    public final kotlin.jvm.functions.Function1 secondCallback;
    public final kotlin.jvm.functions.Function1 thirdCallback;
    public final kotlin.jvm.functions.Function1 fourthCallback;
    public final kotlin.jvm.functions.Function1 fifthCallback;
    public final kotlin.jvm.functions.Function1 sixthCallback;
    public final kotlin.jvm.functions.Function1 seventhCallback;

    /**
     * The callbacks are always passed to primaryAction in the order they are stored, so their
     * position matters.
     */
    public QuestRowAction(kotlin.jvm.functions.Function1 firstCallback, kotlin.jvm.functions.Function1 secondCallback, kotlin.jvm.functions.Function1 thirdCallback, kotlin.jvm.functions.Function1 fourthCallback, kotlin.jvm.functions.Function1 fifthCallback, kotlin.jvm.functions.Function1 sixthCallback, kotlin.jvm.functions.Function1 seventhCallback, int mode) {
        this.mode = mode;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.seventhCallback = seventhCallback;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.mode) {
            case 0: {
                SystemQuest q = (SystemQuest) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "q");
                QuestAction primary = ListUtils.primaryAction(q, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.sixthCallback, this.seventhCallback);
                // Data-verified quests (other than "away" ones) are finished by holding
                boolean holdToFinish = kotlin.text.StringsKt.equals(q.getVerifyMethod(), "DATA", true) && !kotlin.jvm.internal.Intrinsics.areEqual(q.getKind(), "away");
                return new QuestMove(holdToFinish ? "Hold to finish" : primary.label, holdToFinish);
            }
            default: {
                SystemQuest q3 = (SystemQuest) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q3, "q");
                // The result of onClick is discarded, and the branch returns Unit.
                ListUtils.primaryAction(q3, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.sixthCallback, this.seventhCallback).onClick.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
