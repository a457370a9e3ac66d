// Kept out of the build: RecordingActions' variant 1 (the daily lesson's reload), which needs the missing
// LessonLoadHandler, app.dashboard.QuizGenerateCoroutine and net.HttpRequest/ApiRequest; nothing in the build
// constructs it; kept here with its constructor and imports.
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.lifecycle.ViewModelKt;

import app.core.threads.BuildersKt;
import app.dashboard.QuizGenerateCoroutine;
import app.dashboard.SystemViewModel;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import app.anim.Lerp;
import net.ApiRequest;
import net.HttpRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Set;

public final class RecordingActionsUnbuiltKinds implements Function0 {
    public final int variant;
    public final Context context;
    public final SystemViewModel viewModel;
    public final MutableState permissionOrStatus;
    public final MutableState phaseOrError;
    public final SnapshotStateList entries;
    public final SnapshotStateMap entryMap;
    public final Object launcherOrCache;
    public final Object recorderOrSet;
    public final MutableState messageState;
    public final MutableState turnState;
    public final MutableState progressState;
    public final MutableState historyState;
    public final MutableState currentState;
    public final MutableState scoreState;
    public final MutableState resultState;
    public final Object scopeOrState;
    public final Object presetOrState;

    public RecordingActionsUnbuiltKinds(Context context, SystemViewModel viewModel, MutableState mutableState, MutableState mutableState2, SnapshotStateList snapshotStateList, SnapshotStateMap snapshotStateMap, SnapshotStateMap snapshotStateMap2, Set set, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11) {
        this.variant = 1;
        this.context = context;
        this.viewModel = viewModel;
        this.permissionOrStatus = mutableState;
        this.phaseOrError = mutableState2;
        this.entries = snapshotStateList;
        this.entryMap = snapshotStateMap;
        this.launcherOrCache = snapshotStateMap2;
        this.recorderOrSet = set;
        this.messageState = mutableState3;
        this.turnState = mutableState4;
        this.progressState = mutableState5;
        this.historyState = mutableState6;
        this.currentState = mutableState7;
        this.scoreState = mutableState8;
        this.resultState = mutableState9;
        this.scopeOrState = mutableState10;
        this.presetOrState = mutableState11;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default:
                // Status becomes "loading" and the error is cleared before the request is made, so
                // stale errors never show beside the spinner.
                HapticPlayer.INSTANCE.perform(this.context, AnalyticsEvent.Tap);
                this.permissionOrStatus.setValue("loading");
                this.phaseOrError.setValue(null);
                LessonLoadHandler lessonLoadHandler = new LessonLoadHandler(this.phaseOrError, this.permissionOrStatus, this.entries, this.entryMap, (SnapshotStateMap) this.launcherOrCache, (Set) this.recorderOrSet, this.messageState, this.turnState, this.progressState, this.historyState, this.currentState, this.scoreState, this.resultState, (MutableState) this.scopeOrState, (MutableState) this.presetOrState, 0);
                SystemViewModel systemViewModel = this.viewModel;
                HttpRequest builder = new HttpRequest();
                Lerp.setUrl(systemViewModel.baseUrl, "/japanese/daily", builder);
                // The bearer token is read from the view model at tap time.
                builder.header("Authorization", "Bearer " + systemViewModel.authToken);
                builder.finish();
                ApiRequest request = builder.build();
                // The request runs in the view model's scope rather than a composition scope, so
                // its lifetime follows the view model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(systemViewModel), null, null, new QuizGenerateCoroutine(lessonLoadHandler, systemViewModel, request, null), 3);
                return Unit.INSTANCE;
        }
    }
}
