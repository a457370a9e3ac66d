/*
 * Relays a pair of strings to SystemViewModel.startSession together with the id of the captured
 * quest. The caller supplies only the first value and the session name; the quest comes from
 * construction. Both kind branches are identical.
 */
package app.ui.screens3;

import app.dashboard.SystemViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import global.tar.greatsage.data.SystemQuest;
import kotlin.jvm.internal.Intrinsics;

public final class SessionCallback implements Function2 {
    public final SystemViewModel viewModel;
    public final SystemQuest quest;
    public final int kind;

    public SessionCallback(SystemViewModel viewModel, SystemQuest quest, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.quest = quest;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                String value = (String) first;
                String session = (String) second;
                Intrinsics.checkNotNullParameter(session, "session");
                // quest.getId() supplies the numeric id that sits between the two strings in the
                // startSession call.
                long id = quest.getId();
                viewModel.startSession(value, id, session);
                return Unit.INSTANCE;
            }
            default: {
                String value = (String) first;
                String session = (String) second;
                Intrinsics.checkNotNullParameter(session, "session");
                long id = quest.getId();
                viewModel.startSession(value, id, session);
                return Unit.INSTANCE;
            }
        }
    }
}
