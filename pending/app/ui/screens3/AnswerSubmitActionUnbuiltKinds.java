package app.ui.screens3;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModelKt;

import app.dashboard.ActionSequence;
import app.dashboard.SystemViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.core.threads.BuildersKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/**
 * Kept outside the build (this file stays in pending/). This is AnswerSubmitAction's kind 0 (the system setup's
 * goals submit: it launches app.dashboard.ActionSequence, the goals job with a screens3.Contact completion that is
 * missing too). Its only construction is pending/app/ui/screens3/SystemSetupKt's, outside the build; the built
 * constructions are PlaylistPageContent's kind 2. Kept here, with the imports only it uses; it goes back into the
 * switch once ActionSequence is written.
 */
final class AnswerSubmitActionUnbuiltKinds {
    public final int kind;
    public final boolean bit;
    public final SnapshotStateList list;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    AnswerSubmitActionUnbuiltKinds(AnswerSubmitAction action) {
        this.kind = action.kind;
        this.bit = action.bit;
        this.list = action.list;
        this.primary = action.primary;
        this.secondary = action.secondary;
        this.tertiary = action.tertiary;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // The device time zone is read at click time and sent with the goals.
                    String timeZone = TimeZone.getDefault().getID();
                    boolean needsCursorUpdate = this.bit;
                    SnapshotStateList answers = this.list;
                    List commands;

                    // In append mode, answers already in the tertiary set are dropped, so only new
                    // ones are sent.
                    if (needsCursorUpdate) {
                        ArrayList callback = new ArrayList<>();
                        commands = callback;
                        for (Object item : answers) {
                            String x = (String) item;
                            if (!((Set) this.tertiary).contains(x)) {
                                callback.add(item);
                            }
                        }
                    } else {
                        commands = answers.toList();
                    }

                    Function0 onSaveComplete = (Function0) this.primary;
                    // If append mode leaves nothing new, no job launches and onSaveComplete, if
                    // any, runs directly.
                    if (needsCursorUpdate && commands.isEmpty()) {
                        if (onSaveComplete != null) {
                            onSaveComplete.invoke();
                        }
                    } else {
                        if (!needsCursorUpdate) {
                            commands = answers.toList();
                        }
                        Contact item = new Contact(onSaveComplete, 15);
                        SystemViewModel viewModel2 = (SystemViewModel) this.secondary;
                        viewModel2.getClass();
                        Intrinsics.checkNotNullParameter(commands, "goals");
                        BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel2), null, null,
                                new ActionSequence(viewModel2, item, commands, timeZone, needsCursorUpdate ? "append" : "commit", null), 3, null);
                    }
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
