/*
 * A no-argument action that hands one SystemQuest to a destination chosen by ad when it is built.
 * Cases 0 to 4 call k(null, quest) on a flow or state held by EvidenceJson, MobilityQuests,
 * SurfaceRules, BlockRules or QuestValidator. Case 5 activates the quest in WalkQuestManager, case
 * 6 sets TextRenderer.currentQuest, and any other value passes text taken from the quest title to
 * CallManager.
 */
package app.ui.screens3;

import global.tar.greatsage.data.SystemQuest;

import app.tribunal.EvidenceJson;
import app.mobility.MobilityQuests;
import app.ui.surface.SurfaceRules;
import quest.clock.BlockRules;
import app.quest.QuestValidator;
import app.walk.map.WalkQuestManager;
import app.call.CallManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class QuestSelectAction implements Function0 {
    /**
     * Selects the branch in invoke; every value above 6, and any negative value, takes the default
     * CallManager path.
     */
    public final int ad;
    public final SystemQuest flags;

    public QuestSelectAction(SystemQuest systemQuest, int i) {
        this.ad = i;
        this.flags = systemQuest;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.ad) {
            case 0:
                EvidenceJson.INSTANCE.getClass();
                SystemQuest systemQuest = this.flags;
                // Cases 0 to 4 null-check the quest under the name q before handing it on; cases
                // 5, 6 and the default do not.
                Intrinsics.checkNotNullParameter(systemQuest, "q");
                EvidenceJson.state.k(null, systemQuest);
                return Unit.INSTANCE;
            case 1:
                MobilityQuests.INSTANCE.getClass();
                SystemQuest systemQuest2 = this.flags;
                Intrinsics.checkNotNullParameter(systemQuest2, "q");
                MobilityQuests.questFlow.k(null, systemQuest2);
                return Unit.INSTANCE;
            case 2:
                SurfaceRules.INSTANCE.getClass();
                SystemQuest systemQuest3 = this.flags;
                Intrinsics.checkNotNullParameter(systemQuest3, "q");
                SurfaceRules.flow.k(null, systemQuest3);
                return Unit.INSTANCE;
            case 3:
                BlockRules.INSTANCE.getClass();
                SystemQuest systemQuest4 = this.flags;
                Intrinsics.checkNotNullParameter(systemQuest4, "q");
                BlockRules.flow.k(null, systemQuest4);
                return Unit.INSTANCE;
            case 4:
                QuestValidator.INSTANCE.getClass();
                SystemQuest systemQuest5 = this.flags;
                Intrinsics.checkNotNullParameter(systemQuest5, "q");
                QuestValidator.stateFlow.k(null, systemQuest5);
                return Unit.INSTANCE;
            case 5:
                WalkQuestManager.INSTANCE.getClass();
                WalkQuestManager.activateQuest(this.flags);
                return Unit.INSTANCE;
            case 6:
                TextRenderer.INSTANCE.getClass();
                TextRenderer.currentQuest.setValue(this.flags);
                return Unit.INSTANCE;
            default:
                CallManager callManager = CallManager.INSTANCE;
                String title = this.flags.getTitle();
                // substringAfter with the title as its fallback returns the text after "Reach ",
                // or the whole title when that marker is absent. For "Reach desk — now" this gives
                // "desk — now", which then goes to F7.p_2.h2 along with " —".
                String target = F7.p_2.h2(kotlin.text.StringsKt.substringAfter(title, "Reach ", title), " —");
                callManager.getClass();
                CallManager.setPendingNumber(target);
                return Unit.INSTANCE;
        }
    }
}
