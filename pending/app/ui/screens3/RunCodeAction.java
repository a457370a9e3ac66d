/*
 * Starts a run of the user's code for a coding exercise when invoked. It resets the loading,
 * result and error states and derives the runner language and the expected answer. It then
 * launches a CodeRunResultFetcher in the view model's coroutine scope and returns at once. The
 * outcome goes to a RunResultHandler that is built over the same state holders, context and
 * exercise.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.core.threads.BuildersKt;
import app.dashboard.CodeRunResultFetcher;
import app.dashboard.CodingCheckUi;
import app.dashboard.CodingExerciseUi;
import app.dashboard.SystemViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RunCodeAction implements Function0 {
    public final CodingCheckUi repository;
    public final SystemViewModel viewModel;
    public final CodingExerciseUi settings;
    public final MutableState loading;
    public final MutableState result;
    public final MutableState error;
    public final MutableState codeState;
    public final Context context;
    public final MutableState outputState;
    public final MutableState statusState;

    public RunCodeAction(CodingCheckUi codingCheckUi, SystemViewModel systemViewModel, CodingExerciseUi codingExerciseUi, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Context context, MutableState mutableState5, MutableState mutableState6) {
        this.repository = codingCheckUi;
        this.viewModel = systemViewModel;
        this.settings = codingExerciseUi;
        this.loading = mutableState;
        this.result = mutableState2;
        this.error = mutableState3;
        this.codeState = mutableState4;
        this.context = context;
        this.outputState = mutableState5;
        this.statusState = mutableState6;
    }

    @Override
    public final Object invoke() {
        String str;
        // Loading is raised and any stale result and error are cleared before the launch, so
        // nothing from an earlier run shows while this one is pending.
        this.loading.setValue(true);
        this.result.setValue(null);
        this.error.setValue(null);
        String str2 = this.repository.language;
        // Map the exercise language onto a runner; anything unrecognised runs as python
        if (!StringsKt.equals(str2, "js", true) && !StringsKt.equals(str2, "javascript", true)) {
            if (StringsKt.equals(str2, "go", true)) {
                str = "go";
            } else {
                str = "python";
            }
        } else {
            str = "javascript";
        }
        String str3 = (String) this.codeState.getValue();
        CodingExerciseUi codingExerciseUi = this.settings;
        String str4 = codingExerciseUi.expectedOutput;
        // expectedOutput wins whenever it is set; correctAnswer serves as the expected value only
        // when expectedOutput is null.
        String str5 = str4 == null ? codingExerciseUi.correctAnswer : str4;
        RunResultHandler runResultHandler = new RunResultHandler(this.context, codingExerciseUi, this.loading, this.error, this.result, this.outputState, this.statusState);
        SystemViewModel model = this.viewModel;
        model.getClass();
        // A null code value fails here, before any coroutine is launched.
        Intrinsics.checkNotNullParameter(str3, "code");
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), null, null, new CodeRunResultFetcher(runResultHandler, model, str3, str, str5, null), 3);
        return Unit.INSTANCE;
    }
}
