/*
 * Composable content callback for a quiz screen. It captures the screen's states, callbacks,
 * services and a scene renderer, and on each composition wraps every field except the renderer
 * into a remembered JapaneseQuizScreen lambda. That lambda is passed as content to SceneHost.show
 * together with topicData. The fields are only stored and forwarded, so the state objects are
 * shared with JapaneseQuizScreen and whatever created them. The changed bits passed to invoke
 * decide whether the body runs at all.
 */
package app.ui.screens3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.chart.SceneHost;
import app.scene.SceneRenderer;
import app.voice.VoiceRecorder;

import java.util.Set;

public final class QuizScreenContent implements kotlin.jvm.functions.Function2 {
   /**
    * Goes straight to SceneHost.show as its first argument and is the only field not forwarded to
    * JapaneseQuizScreen.
    */
   public final SceneRenderer topicData;
   public final app.dashboard.SystemViewModel viewModel;
   public final kotlin.jvm.functions.Function2 onAnswer;
   public final Set selectedSet;
   public final MutableState inputState;
   public final Context appContext;
   public final MutableState pageState;
   public final kotlin.jvm.functions.Function0 onBack;
   public final MutableState flagState;
   public final MutableState scoreState;
   public final SnapshotStateList history;
   public final SnapshotStateMap answerMap;
   public final SnapshotStateMap resultMap;
   public final MutableState loadingState;
   public final MutableState shownState;
   public final MutableState hintState;
   public final MutableState retryState;
   public final MutableState progressState;
   public final MutableState timerState;
   public final MutableState soundState;
   public final MutableState lockState;
   public final MutableState dialogState;
   /**
    * A FocusManager, forwarded in the slot the local navController fills.
    */
   public final androidx.compose.ui.focus.FocusManager listState;
   public final MutableState errorState;
   public final MutableState selectionState;
   public final VoiceRecorder topicStore;
   public final androidx.activity.result.ActivityResultLauncher launcher;
   public final kotlinx.coroutines.CoroutineScope coroutineScope;
   public final SharedPreferences prefs;
   public final MutableState savedState;
   public final MutableState titleState;
   public final MutableState visibleState;
   public final State scrollState;
   /**
    * Only stores each argument reference in its field, with no checks, so later calls forward
    * these same objects.
    */
   public QuizScreenContent(
           SceneRenderer topicData,
           app.dashboard.SystemViewModel viewModel,
           kotlin.jvm.functions.Function2 onAnswer,
           Set selectedSet,
           MutableState inputState,
           Context appContext,
           MutableState pageState,
           kotlin.jvm.functions.Function0 onBack,
           MutableState flagState,
           MutableState scoreState,
           SnapshotStateList history,
           SnapshotStateMap answerMap,
           SnapshotStateMap resultMap,
           MutableState loadingState,
           MutableState shownState,
           MutableState hintState,
           MutableState retryState,
           MutableState progressState,
           MutableState timerState,
           MutableState soundState,
           MutableState lockState,
           MutableState dialogState,
           androidx.compose.ui.focus.FocusManager listState,
           MutableState errorState,
           MutableState selectionState,
           VoiceRecorder topicStore,
           androidx.activity.result.ActivityResultLauncher launcher,
           kotlinx.coroutines.CoroutineScope coroutineScope,
           SharedPreferences prefs,
           MutableState savedState,
           MutableState titleState,
           MutableState visibleState,
           State scrollState
   ) {
      this.topicData = topicData;
      this.viewModel = viewModel;
       this.onAnswer = onAnswer;
       this.selectedSet = selectedSet;
       this.inputState = inputState;
       this.appContext = appContext;
       this.pageState = pageState;
       this.onBack = onBack;
       this.flagState = flagState;
       this.scoreState = scoreState;
       this.history = history;
       this.answerMap = answerMap;
       this.resultMap = resultMap;
       this.loadingState = loadingState;
       this.shownState = shownState;
       this.hintState = hintState;
       this.retryState = retryState;
       this.progressState = progressState;
       this.timerState = timerState;
       this.soundState = soundState;
       this.lockState = lockState;
       this.dialogState = dialogState;
       this.listState = listState;
       this.errorState = errorState;
       this.selectionState = selectionState;
       this.topicStore = topicStore;
       this.launcher = launcher;
       this.coroutineScope = coroutineScope;
       this.prefs = prefs;
       this.savedState = savedState;
       this.titleState = titleState;
       this.visibleState = visibleState;
       this.scrollState = scrollState;
   }

   /**
    * The composer arrives as an Object and the changed bits as a Number, and both are cast before
    * use.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // When the low two bits of changed equal 2 and the composer reports it may skip, the whole
      // group is skipped. SceneHost.show is then not called on that pass.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Tracing wraps the body only while a trace is in progress, and this start and the end
         // after SceneHost.show are each guarded by the same check.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
               120102865, changed, -1, "global.tar.greatsage.ui.screens.QuestJapaneseQuiz.<anonymous> (JapaneseTopicQuiz.kt:262)"
            );
         }

         // These locals rename several fields; for example, the field inputState becomes
         // wrongKanji and selectionState becomes inputState. JapaneseQuizScreen takes them by
         // position, and most share the type MutableState. Reordering the argument list below
         // would swap states with no compile error.
         MutableState savedState = this.savedState;
         MutableState wrongKanji = this.inputState;
         SnapshotStateList wrongSlugs = this.history;
         MutableState mastered = this.shownState;
         MutableState wrongPos = this.progressState;
         VoiceRecorder recorder = this.topicStore;
         MutableState inputState = this.selectionState;
         State scrollState = this.scrollState;
          app.dashboard.SystemViewModel viewModel = this.viewModel;
          kotlin.jvm.functions.Function2 onAnswer = this.onAnswer;
          Set selectedSet = this.selectedSet;
          Context appContext = this.appContext;
          MutableState questionState = this.pageState;
          kotlin.jvm.functions.Function0 onBack = this.onBack;
          MutableState timerRunning = this.flagState;
          MutableState score = this.scoreState;
          SnapshotStateMap userAnswers = this.answerMap;
          SnapshotStateMap serverResults = this.resultMap;
          MutableState isGenerating = this.loadingState;
          MutableState errorMessage = this.hintState;
          MutableState testMode = this.retryState;
          MutableState timerSeconds = this.timerState;
          MutableState resultSource = this.soundState;
          MutableState currentSlug = this.lockState;
          MutableState topicDisplayName = this.dialogState;
          androidx.compose.ui.focus.FocusManager navController = this.listState;
          MutableState screenError = this.errorState;
          androidx.activity.result.ActivityResultLauncher launcher = this.launcher;
          kotlinx.coroutines.CoroutineScope scope = this.coroutineScope;
          SharedPreferences prefs = this.prefs;
          MutableState lastAnswerCorrect = this.titleState;
          MutableState timerFinished = this.visibleState;
          // rememberComposableLambda keeps one ComposableLambda across recompositions of this
          // composer. On each pass it updates that lambda with the JapaneseQuizScreen built here,
          // so the content sees the current captured objects.
          ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(
                  579206949,
                  true,
                  new JapaneseQuizScreen(
                          viewModel,
                          onAnswer,
                          selectedSet,
                          wrongKanji,
                          appContext,
                          questionState,
                          onBack,
                          timerRunning,
                          score,
                          wrongSlugs,
                          userAnswers,
                          serverResults,
                          isGenerating,
                          mastered,
                          errorMessage,
                          testMode,
                          wrongPos,
                          timerSeconds,
                          resultSource,
                          currentSlug,
                          topicDisplayName,
                          navController,
                          screenError,
                          inputState,
                          recorder,
                          launcher,
                          scope,
                          prefs,
                          savedState,
                          lastAnswerCorrect,
                          timerFinished,
                          scrollState
                  ),
                  composer,
                  54
          );
         // Hands the scene renderer, the remembered quiz lambda and the composer to
         // SceneHost.show; the other literal arguments are passed as they stand.
         SceneHost.show(this.topicData, null, null, null, 216, 0.45F, content, composer, 1794048, 14);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      // Returns kotlin.Unit.INSTANCE on the skipped path too.
      return kotlin.Unit.INSTANCE;
   }
}
