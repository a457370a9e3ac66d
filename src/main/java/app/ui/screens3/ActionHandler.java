/*
 * Wraps one of several screen actions in a no-argument callback. Each constructor stores a kind
 * code and up to five untyped values, and invoke switches on that code, casts the values back and
 * runs the matching action. The slot that holds a given argument differs from one constructor to
 * another, so each switch case's casts must match the constructor that sets its kind. Cases read
 * or write Compose state, launch coroutines on a supplied scope, or call view models and
 * controllers, and every branch returns Unit.
 */
package app.ui.screens3;

import android.content.Context;
import android.content.Intent;
import android.speech.SpeechRecognizer;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.Unit;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import app.core.threads.BuildersKt;
import app.dashboard.BookReaderViewModel;
import app.dashboard.LibraryUiState;
import app.dashboard.LibraryViewModel;
import app.dashboard.MealPlanItem;
import app.dashboard.NutritionViewModel;
import app.dashboard.SystemViewModel;
import app.dashboard.VoiceState;
import app.dashboard.VoiceState2;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import app.voice.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import global.tar.greatsage.data.SageTTS;
import global.tar.greatsage.data.SageTTSManager;
import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.data.SystemUiState;
import app.tls.UiHelpersKt;
import app.meetings.EndMeetingRequest;
import app.meetings.Meeting;
import app.meetings.MeetingsScreenKt;
import app.meetings.RecordingController;
import app.music.Song;
import Y7.s_2;
import app.overlay.SceneWallpaperKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.graphics.Shape;
import app.mast.MarkStorySeenCoroutine;
import app.mast.RebuildView;
import app.mast.RequestAccessJob;
import kotlin.text.StringsKt;
import app.voice.SpeechController;
import app.voice.VoiceRecorder;
import app.voice.WakeAudioPlayer;
import app.worry.SpeechListener;
import app.worry.WorryTimeKt;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ActionHandler implements Function0 {
    /**
     * Picks the branch in invoke. Most constructors fix it, and the two generic ones take it as a
     * parameter; codes 0 to 13 have their own case and any other code runs the default branch.
     */
    public final int kind;
    /**
     * The five slots have no fixed meaning; each case reads them by the layout its constructor
     * used. For kind 14, for example, first holds the view name and second to fifth hold the
     * states checked before it.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Kind 3: from the s_2 argument, only its client field is read in invoke; the state goes to
     * second and is handed to the launched coroutine.
     */
    public ActionHandler(CoroutineScope scope, s_2 client, Context context, MutableState state, String text) {
        this.kind = 3;
        this.first = scope;
        this.third = context;
        this.fourth = text;
        this.fifth = client;
        this.second = state;
    }

    /**
     * Kind 9: the scope, context, both states and the callback are passed together to
     * WorryTimeKt.submitThought.
     */
    public ActionHandler(CoroutineScope scope, Context context, MutableState state, MutableState state1, Function0 callback) {
        this.kind = 9;
        this.first = scope;
        this.second = state;
        this.fourth = context;
        this.fifth = callback;
        this.third = state1;
    }

    /**
     * Kind 12: state is the flag cleared on each call; state1 goes only to the coroutine that
     * marks the story seen.
     */
    public ActionHandler(RebuildView rebuildView, CoroutineScope scope, MutableState state, Context context, MutableState state1) {
        this.kind = 12;
        this.first = rebuildView;
        this.fourth = scope;
        this.second = state;
        this.fifth = context;
        this.third = state1;
    }

    /**
     * Kind 13: state1 is read, never written; its boolean decides whether recording stops directly
     * or an end-meeting request is launched.
     */
    public ActionHandler(Context context, CoroutineScope scope, MutableState state, State state1, Meeting meeting) {
        this.kind = 13;
        this.first = context;
        this.third = scope;
        this.second = state;
        this.fourth = state1;
        this.fifth = meeting;
    }

    /**
     * Kind 14: state4 goes to first and is the fallback view name; the other four states are
     * checked in argument order.
     */
    public ActionHandler(MutableState state, MutableState state1, MutableState state2, MutableState state3, MutableState state4) {
        this.kind = 14;
        this.second = state;
        this.third = state1;
        this.fourth = state2;
        this.fifth = state3;
        this.first = state4;
    }

    public ActionHandler(MealPlanItem mealPlanItem, NutritionViewModel nutritionViewModel, MutableState state, MutableState state1, MutableIntState state2) {
        this.kind = 1;
        this.first = mealPlanItem;
        this.fourth = nutritionViewModel;
        this.second = state;
        this.third = state1;
        this.fifth = state2;
    }

    /**
     * Generic form where obj2 and obj3 go to fourth and fifth and the two states take second and
     * third; this matches what kinds 5 and 11 read.
     */
    public ActionHandler(Object obj, Object obj2, Object obj3, MutableState state, MutableState state1, int kind) {
        this.kind = kind;
        this.first = obj;
        this.fourth = obj2;
        this.fifth = obj3;
        this.second = state;
        this.third = state1;
    }

    /**
     * Positional form: each argument lands in the slot of the same order.
     */
    public ActionHandler(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Kind 2: the context goes to fifth, and the last three states are the source and the two
     * targets of the scene name.
     */
    public ActionHandler(SceneWallpaperKt sceneWallpaperKt, Context context, MutableState state, MutableState state1, MutableState state2) {
        this.kind = 2;
        this.first = sceneWallpaperKt;
        this.fifth = context;
        this.second = state;
        this.third = state1;
        this.fourth = state2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch returns this same Unit instance.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Stops any speech output, then removes the map entry keyed by the int value in
            // second, clears third and sets fourth to false; removing a key that is absent leaves
            // the map unchanged.
            case 0:
                SageTTS sageTTS = SageTTSManager.INSTANCE.get();
                if (sageTTS != null) {
                    sageTTS.stop();
                }
                ((SnapshotStateMap) this.first).remove(((Number) ((MutableState) this.second).getValue()).intValue());
                ((MutableState) this.third).setValue(null);
                ((MutableState) this.fourth).setValue(Boolean.FALSE);
                // Read-then-write increment of the counter in fifth, so 4 becomes 5 on each call.
                MutableState mutableState = (MutableState) this.fifth;
                mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1);
                return unit;
            // The item's template name is passed separately alongside the item itself; the
            // trailing 64 goes through unchanged.
            case 1:
                MealPlanItem mealPlanItem = (MealPlanItem) this.first;
                app.dashboard.MealSubmit.submitMeal((NutritionViewModel) this.fourth, (MutableState) this.second, (MutableState) this.third, (MutableIntState) this.fifth, mealPlanItem.templateName, mealPlanItem, 64);
                return unit;
            // Copies the name in second into both third and fourth, then saves it with both
            // boolean flags true.
            case 2:
                SceneWallpaperKt sceneWallpaperKt = (SceneWallpaperKt) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                ((MutableState) this.third).setValue((String) mutableState2.getValue());
                ((MutableState) this.fourth).setValue((String) mutableState2.getValue());
                // Dereferences first, so a null first throws here before the save runs.
                sceneWallpaperKt.getClass();
                SceneWallpaperKt.saveScene((Context) this.fifth, (String) mutableState2.getValue(), true, true);
                return unit;
            // Returns as soon as LaunchSageSession is started on the scope; any work on the state
            // in second happens inside that coroutine.
            case 3:
                BuildersKt.launch((CoroutineScope) this.first, null, null, new LaunchSageSession((Context) this.third, (String) this.fourth, ((s_2) this.fifth).client, (MutableState) this.second, null), 3);
                return unit;
            case 4:
                HapticPlayer.INSTANCE.perform((Context) this.first, AnalyticsEvent.Tap);
                // First meal photo quest that is still open
                SystemQuest systemQuest2 = null;
                // Scans quests in list order and stops at the first match; the contains check is
                // case-sensitive because ignoreCase is false.
                Iterator<SystemQuest> it = ((SystemUiState) ((State) this.fifth).getValue()).getQuests().iterator();
                while (it.hasNext()) {
                    SystemQuest systemQuest = it.next();
                    if (StringsKt.contains(systemQuest.getVerifyMethod(), "MEAL_PHOTO", false) && !Intrinsics.areEqual(systemQuest.getStatus(), "done") && !Intrinsics.areEqual(systemQuest.getStatus(), "completed") && !Intrinsics.areEqual(systemQuest.getStatus(), "rested")) {
                        systemQuest2 = systemQuest;
                        break;
                    }
                }
                // Exactly one state changes: a found quest clears the view model message and is
                // stored in second, and no match sets third to true.
                if (systemQuest2 != null) {
                    ((SystemViewModel) this.fourth).clearMessage();
                    ((MutableState) this.second).setValue(systemQuest2);
                } else {
                    ((MutableState) this.third).setValue(Boolean.TRUE);
                }
                return unit;
            // A tap during listening stops and transcribes, and a tap during processing does
            // nothing. Otherwise capture starts when the flag in second is true, and RECORD_AUDIO
            // is requested when it is false.
            case 5:
                HapticPlayer.INSTANCE.perform((Context) this.first, AnalyticsEvent.Tap);
                SpeechController speechController = (SpeechController) this.fourth;
                if (speechController.getListening()) {
                    speechController.stopAndTranscribe();
                } else if (!speechController.getProcessing()) {
                    if (((Boolean) ((MutableState) this.second).getValue()).booleanValue()) {
                        speechController.start(new StateSetters2((MutableState) this.third, 19));
                    } else {
                        ((ActivityResultLauncher) this.fifth).launch("android.permission.RECORD_AUDIO");
                    }
                }
                return unit;
            case 6:
                ((Function4) this.first).invoke(StringsKt.trim((String) ((MutableState) this.second).getValue()).toString(), (String) ((MutableState) this.third).getValue(), (String) ((MutableState) this.fourth).getValue(), (String) ((MutableState) this.fifth).getValue());
                return unit;
            case 7:
                // The branch depends on the declaration order of chatState's enum: ordinal 0
                // closes the book and calls second, 1 calls third, and any other ordinal cancels
                // recording and playback.
                int ordinal = ((VoiceState2) ((State) this.fifth).getValue()).chatState.ordinal();
                BookReaderViewModel bookReaderViewModel = (BookReaderViewModel) this.first;
                if (ordinal == 0) {
                    bookReaderViewModel.closeBook();
                    ((Function0) this.second).invoke();
                } else if (ordinal == 1) {
                    ((Function0) this.third).invoke();
                } else {
                    ((VoiceRecorder) this.fourth).cancelRecording();
                    // The listen job and audio player are cancelled or stopped and then nulled, so
                    // the view model keeps no reference to them after this.
                    Job listenJob = bookReaderViewModel.listenJob;
                    if (listenJob != null) {
                        listenJob.cancel(null);
                    }
                    bookReaderViewModel.listenJob = null;
                    WakeAudioPlayer player = bookReaderViewModel.audioPlayer;
                    if (player != null) {
                        player.stop();
                    }
                    bookReaderViewModel.audioPlayer = null;
                    // Chunks and the start time are reset before the idle state is published, so
                    // observers of the new state see no leftovers.
                    bookReaderViewModel.chunks.clear();
                    bookReaderViewModel.startedAt = 0L;
                    MutableStateFlow stateHolder = bookReaderViewModel.state;
                    VoiceState2 voiceUiState = (VoiceState2) stateHolder.getValue();
                    // For example, an empty currentDisplayText passes lastResponse to the copy,
                    // and "Hello" is passed as it is.
                    String pendingText = voiceUiState.currentDisplayText;
                    // Back to idle; an empty pending text keeps the current text
                    stateHolder.updateState(null, VoiceState2.copy$default(voiceUiState, VoiceState.IDLE, null, pendingText.length() == 0 ? voiceUiState.lastResponse : pendingText, null, null, 0L, 0L, null, null, null, false, 0, null, null, null, null, null, null, false, false, null, 16448506));
                }
                return unit;
            case 8:
                // The boolean in second serves as the listening flag for the platform recognizer.
                MutableState mutableState3 = (MutableState) this.second;
                SpeechRecognizer speechRecognizer = (SpeechRecognizer) this.first;
                // When listening, the flag is cleared even if the recognizer is null.
                if (((Boolean) mutableState3.getValue()).booleanValue()) {
                    if (speechRecognizer != null) {
                        speechRecognizer.stopListening();
                    }
                    mutableState3.setValue(Boolean.FALSE);
                } else if (speechRecognizer != null) {
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when access is granted;
                    // any other result launches the permission request instead of listening.
                    if (ContextCompat.checkSelfPermission((Context) this.third, "android.permission.RECORD_AUDIO") != 0) {
                        ((ActivityResultLauncher) this.fourth).launch("android.permission.RECORD_AUDIO");
                    } else {
                        // The listener is attached and the flag set before startListening, so
                        // results are routed to the callback in fifth together with the flag
                        // state.
                        speechRecognizer.setRecognitionListener(new SpeechListener((Function1) this.fifth, mutableState3));
                        mutableState3.setValue(Boolean.TRUE);
                        // Asks for recognition with the free-form language model.
                        speechRecognizer.startListening(new Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form"));
                    }
                }
                return unit;
            case 9:
                WorryTimeKt.submitThought((CoroutineScope) this.first, (Context) this.fourth, (MutableState) this.second, (MutableState) this.third, (Function0) this.fifth);
                return unit;
            case 10:
                // Acts only when an id is present and the trimmed summary has at least 80
                // characters; 79 does nothing. The summary comes from the LibraryUiState captured
                // in second, not from the view model's current state.
                Long l = (Long) this.first;
                if (l != null) {
                    LibraryUiState libraryUiState = (LibraryUiState) this.second;
                    if (StringsKt.trim(libraryUiState.summary).toString().length() >= 80) {
                        ((Function0) this.third).invoke();
                        MutableStateFlow libraryState = ((LibraryViewModel) this.fourth).state;
                        // Replaces the view model's state with a copy of its current value, so
                        // changes made since this handler was built are kept.
                        libraryState.updateState(null, LibraryUiState.copy((LibraryUiState) libraryState.getValue(), false, null, null, null, null, false, false, null, null, 0, 0, 0, 0, 0, false, null, true, true, null, false, 1703935));
                        ((Function2) this.fifth).invoke(l, StringsKt.trim(libraryUiState.summary).toString());
                    }
                }
                return unit;
            case 11:
                // Only starts the coroutine; the context, callback and both states are handed to
                // RequestAccessJob.
                BuildersKt.launch((CoroutineScope) this.first, null, null, new RequestAccessJob((Context) this.fourth, (Function1) this.fifth, (MutableState) this.second, (MutableState) this.third, null), 3);
                return unit;
            case 12:
                ((MutableState) this.second).setValue(Boolean.FALSE);
                RebuildView rebuildView = (RebuildView) this.first;
                if (!rebuildView.caught) {
                    BuildersKt.launch((CoroutineScope) this.fourth, null, null, new MarkStorySeenCoroutine((Context) this.fifth, rebuildView, (MutableState) this.third, null), 3);
                }
                return unit;
            case 13:
                Shape shape = MeetingsScreenKt.getCardShape();
                ((MutableState) this.second).setValue(Boolean.TRUE);
                RecordingController.pendingError.setValue(null);
                if (((Boolean) ((State) this.fourth).getValue()).booleanValue()) {
                    RecordingController.stopRecording((Context) this.first);
                } else {
                    BuildersKt.launch((CoroutineScope) this.third, null, null, new EndMeetingRequest((Context) this.first, (Meeting) this.fifth, (MutableState) this.second, null), 3);
                }
                return unit;
            default:
                // Clears at most one layer per call, in this order: second, third, a non-null song
                // in fourth, then fifth. Only when none is set does the view name in first change,
                // with "playlist" becoming "playlists" and any other value becoming "room".
                MutableState mutableState4 = (MutableState) this.second;
                if (((Boolean) mutableState4.getValue()).booleanValue()) {
                    mutableState4.setValue(Boolean.FALSE);
                } else {
                    MutableState mutableState5 = (MutableState) this.third;
                    if (((Boolean) mutableState5.getValue()).booleanValue()) {
                        mutableState5.setValue(Boolean.FALSE);
                    } else {
                        MutableState mutableState6 = (MutableState) this.fourth;
                        if (((Song) mutableState6.getValue()) != null) {
                            mutableState6.setValue(null);
                        } else {
                            MutableState mutableState7 = (MutableState) this.fifth;
                            if (((Boolean) mutableState7.getValue()).booleanValue()) {
                                mutableState7.setValue(Boolean.FALSE);
                            } else {
                                MutableState mutableState8 = (MutableState) this.first;
                                if (Intrinsics.areEqual((String) mutableState8.getValue(), "playlist")) {
                                    mutableState8.setValue("playlists");
                                } else {
                                    mutableState8.setValue("room");
                                }
                            }
                        }
                    }
                }
                return unit;
        }
    }
}
