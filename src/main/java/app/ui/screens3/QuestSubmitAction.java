/*
 * Kind 0 null-checks the project and problem strings and reads the quest id from the naming. It
 * then builds a kind 1 instance that shares the same view model and naming, and puts it into a
 * SystemsStartCoroutine that is passed with the view model scope to I7.C_2.u. When kind 1 is later
 * invoked, it forwards a name and session to startSession.
 */
package app.ui.screens3;

import app.dashboard.SystemViewModel;
import app.dashboard.SystemsStartCoroutine;
import global.tar.greatsage.data.SystemsNaming;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 launches the start coroutine for a project and problem;
 * kind 1 is its callback and hands the session to the view model.
 */
public final class QuestSubmitAction implements Function2 {
    public final SystemViewModel viewModel;
    public final SystemsNaming naming;
    public final int kind;

    public QuestSubmitAction(SystemViewModel viewModel, SystemsNaming naming, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.naming = naming;
    }

    @Override
    public Object invoke(Object obj1, Object obj2) {
        switch (kind) {
            case 0: {
                String project = (String) obj1;
                String problem = (String) obj2;
                Intrinsics.checkNotNullParameter(project, "project");
                Intrinsics.checkNotNullParameter(problem, "problem");
                SystemsNaming questNaming = naming;
                long questId = questNaming.getQuestId();
                // The callback reads the quest id from naming again when it runs, rather than
                // reusing questId.
                QuestSubmitAction sessionCallback = new QuestSubmitAction(viewModel, questNaming, 1);
                SystemViewModel systemViewModel = viewModel;
                systemViewModel.getClass();
                I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(systemViewModel), null, null, new SystemsStartCoroutine(systemViewModel, questId, sessionCallback, project, problem, null), 3);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here; only session is null-checked, so name may reach
            // startSession as null.
            default: {
                String name = (String) obj1;
                String session = (String) obj2;
                Intrinsics.checkNotNullParameter(session, "session");
                long sessionQuestId = naming.getQuestId();
                viewModel.startSession(name, sessionQuestId, session);
                return Unit.INSTANCE;
            }
        }
    }
}
