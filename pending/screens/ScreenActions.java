/*
 * Bundles the tap and drag handlers of several screens into one Function0. Each constructor
 * records a kind number and puts its captured states, context, scope and helpers into the seven
 * Object slots, and invoke switches on kind to cast those slots back and run that handler. A slot
 * means something different for each kind, so a value must sit in exactly the slot its case reads.
 * Most cases read Compose state, guard on a busy or permission flag, then build a task object
 * holding the context, inputs and states, and pass it with the stored scope to I7.C_2.u. Kind 7
 * instead fills a ProgressModel on the spot.
 */
package screens;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import answers.AnswerDefaults;
import answers.AnswerRepository;
import answers.SubmitAnswersTask;

import global.tar.greatsage.data.SecretBox;
import global.tar.greatsage.data.SystemQuest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import loader.LoadTask;
import loader.LoaderDefaults;
import lock.LockScreenDefaults;
import lock.SettleBackTask;
import media.Playlist;
import media.PlaylistItem;
import media.PreparePlayerTask;
import movement.LoadMovementTask;
import movement.MovementPermissions;
import progress.ProgressModel;
import progress.ProgressSegment;
import records.Record;
import records.SaveRecordTask;
import secrets.AnswerAskTask;
import submission.SubmissionRepository;
import submission.SubmitTask;
import viewmodel.EntryViewModel;
import viewmodel.QueryViewModel;
import viewmodel.SessionViewModel;

public final class ScreenActions implements Function0 {
    /**
     * Selects the branch of invoke. The typed constructors fix it to 1, 2, 3, 4, 7, 8, 9, 10 or
     * 11, so kinds 0, 5 and 6 come only from the generic constructor.
     */
    public final int kind;
    /**
     * Usually the coroutine scope, but it holds the focus manager argument for kind 1, the
     * ProgressModel for kind 7, the answer list for kind 8, the permission launcher for kind 9,
     * the velocity tracker for kind 10, the six-argument callback for kind 0 and the
     * EntryViewModel for kind 5.
     */
    public final Object receiver;
    /**
     * The slots from here down are untyped and reused across kinds. primary often holds the flag
     * that a case checks first, so moving an assignment between slots changes what invoke casts
     * and reads.
     */
    public final Object fourth;
    public final Object fifth;
    public final Object primary;
    public final Object sixth;
    public final Object secondary;
    public final Object third;

    /**
     * Kind 3, saving a record: the record goes in fifth and the MutableDoubleState in sixth,
     * matching the casts in case 3.
     */
    public ScreenActions(kotlinx.coroutines.CoroutineScope scope, Context context, Record record, MutableState busyState,
            MutableDoubleState progressState, MutableState resultState, MutableState errorState) {
        kind = 3;
        receiver = scope;
        fourth = context;
        fifth = record;
        primary = busyState;
        sixth = progressState;
        secondary = resultState;
        third = errorState;
    }

    /**
     * Kind 11, which is run by the default branch: the Ask goes in sixth and the extra state in
     * fourth.
     */
    public ScreenActions(kotlinx.coroutines.CoroutineScope scope, MutableState busyState, Context context, SecretBox.Ask ask,
            MutableState resultState, MutableState errorState, MutableState extraState) {
        kind = 11;
        receiver = scope;
        primary = busyState;
        fifth = context;
        sixth = ask;
        secondary = resultState;
        third = errorState;
        fourth = extraState;
    }

    /**
     * Kind 4, a load: sixth must hold a MutableIntState because case 4 casts it that way.
     */
    public ScreenActions(kotlinx.coroutines.CoroutineScope scope, MutableState busyState, MutableState errorState, Context context,
            MutableState resultState, MutableIntState countState, MutableState extraState) {
        kind = 4;
        receiver = scope;
        primary = busyState;
        secondary = errorState;
        fifth = context;
        third = resultState;
        sixth = countState;
        fourth = extraState;
    }

    /**
     * Kind 2, a text submission: the context goes in fourth and the repository in sixth, where
     * case 2 reads them.
     */
    public ScreenActions(kotlinx.coroutines.CoroutineScope scope, MutableState busyState, MutableState textState, Context context,
            SystemQuest quest, SubmissionRepository repository, MutableState resultState) {
        kind = 2;
        receiver = scope;
        primary = busyState;
        secondary = textState;
        fourth = context;
        fifth = quest;
        sixth = repository;
        third = resultState;
    }

    /**
     * Kind 10, release of a lock-screen drag: receiver is taken by the velocity tracker, so the
     * scope moves to fourth and the dismissed flag to primary.
     */
    public ScreenActions(androidx.compose.ui.input.pointer.util.VelocityTracker velocityTracker, androidx.compose.animation.core.Animatable offset, Function0 onDismiss, kotlinx.coroutines.CoroutineScope scope, State lockedState,
            MutableState dismissedState, MutableFloatState dragState) {
        kind = 10;
        receiver = velocityTracker;
        secondary = offset;
        third = onDismiss;
        fourth = scope;
        fifth = lockedState;
        primary = dismissedState;
        sixth = dragState;
    }

    /**
     * Kind 1, a query submission. No coroutine scope is stored because case 1 hands everything to
     * QueryActions.submit.
     */
    public ScreenActions(MutableState queryState, E0.i_2 focusManager, QueryViewModel queryViewModel,
            SessionViewModel sessionViewModel, String text, State settingsState, MutableState resultState) {
        kind = 1;
        primary = queryState;
        receiver = focusManager;
        third = queryViewModel;
        fourth = sessionViewModel;
        fifth = text;
        sixth = settingsState;
        secondary = resultState;
    }

    /**
     * Kind 8, an answer submission: the answer list takes receiver, so the scope sits in third.
     */
    public ScreenActions(SnapshotStateList answers, kotlinx.coroutines.CoroutineScope scope, MutableState busyState, AnswerRepository repository,
            Context context, SystemQuest quest, MutableState resultState) {
        kind = 8;
        receiver = answers;
        third = scope;
        primary = busyState;
        fourth = repository;
        fifth = context;
        sixth = quest;
        secondary = resultState;
    }

    /**
     * Kind 9, movement data: the permission launcher takes receiver and the scope moves to fourth.
     */
    public ScreenActions(androidx.activity.result.ActivityResultLauncher permissionLauncher, kotlinx.coroutines.CoroutineScope scope, MutableState permissionState, Context context,
            MutableState resultState, MutableIntState countState, MutableState errorState) {
        kind = 9;
        receiver = permissionLauncher;
        fourth = scope;
        primary = permissionState;
        fifth = context;
        secondary = resultState;
        sixth = countState;
        third = errorState;
    }

    /**
     * Stores the arguments in declaration order with a kind chosen by the caller, who must match
     * the casts of that case. For kind 6 this means scope, player state, playing state, preparing
     * flag, context, source and progress float state.
     */
    public ScreenActions(Object receiver, Object primary, Object secondary, Object third, Object fourth, Object fifth,
            Object sixth, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.primary = primary;
        this.secondary = secondary;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Kind 7, a progress bar: the model goes in receiver and the selected playlist state in
     * primary.
     */
    public ScreenActions(ProgressModel model, Playlist activePlaylist, Playlist playlist, String currentId,
            MutableState selectedState, State showPositionState, State positionState) {
        kind = 7;
        receiver = model;
        secondary = activePlaylist;
        third = playlist;
        fourth = currentId;
        primary = selectedState;
        fifth = showPositionState;
        sixth = positionState;
    }

    /**
     * Runs the handler for kind and returns Unit in every case. An object of the wrong type in a
     * slot fails at that case's cast.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Kind 0 gathers a six-field form and passes the values to the callback in
                    // that order. Name and note are trimmed, and a note that is blank after
                    // trimming becomes null. The amount drops commas first, so "1,250.5" gives
                    // 1250.5, while "abc" gives a null amount that is passed on as it is.
                    String name = StringsKt.trim((String) ((MutableState) primary).getValue()).toString();
                    // Thousands separators are dropped before parsing the amount
                    Double amount = StringsKt.toDoubleOrNull(StringsKt.replace((String) ((MutableState) secondary).getValue(), ",", "", false));
                    String value = (String) ((MutableState) third).getValue();
                    String trimmedNote = StringsKt.trim((String) ((MutableState) fourth).getValue()).toString();
                    String note = StringsKt.isBlank(trimmedNote) ? null : trimmedNote;
                    String fifthValue = (String) ((MutableState) fifth).getValue();
                    String sixthValue = (String) ((MutableState) sixth).getValue();
                    ((Function6) receiver).invoke(name, amount, value, note, fifthValue, sixthValue);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1 reads the current query text and passes it, along with the focus
                    // manager, the states and both view models, to QueryActions.submit, which
                    // takes the text as its last argument.
                    MutableState queryState = (MutableState) primary;
                    String value = (String) queryState.getValue();
                    SessionViewModel sessionViewModel = (SessionViewModel) fourth;
                    State settingsState = (State) sixth;
                    MutableState resultState = (MutableState) secondary;
                    QueryActions.submit((E0.i_2) receiver, resultState, queryState, settingsState, sessionViewModel,
                            (QueryViewModel) third, (String) fifth, value);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Kind 2 submits only when not already busy and when the text is not blank, so
                    // an empty field, or repeated taps while busy, do nothing.
                    MutableState busyState = (MutableState) primary;
                    if (!(Boolean) busyState.getValue()) {
                        MutableState textState = (MutableState) secondary;
                        if (!StringsKt.isBlank((String) textState.getValue())) {
                            // Busy is set before the task is built, so a later tap is refused by
                            // the check above. Nothing in this branch clears the flag again, and
                            // the task is given busyState along with the text and result states.
                            busyState.setValue(Boolean.TRUE);
                            SystemQuest quest = (SystemQuest) fifth;
                            SubmissionRepository repository = (SubmissionRepository) sixth;
                            MutableState resultState = (MutableState) third;
                            Context context = (Context) fourth;
                            SubmitTask task = new SubmitTask(context, quest, repository, textState, resultState, busyState, null);
                            I7.C_2.u((kotlinx.coroutines.CoroutineScope) receiver, null, null, task, 3);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Kind 3 has no busy check, unlike kinds 2 and 8, so each call builds a new
                    // SaveRecordTask with the record and all four states.
                    Record record = (Record) fifth;
                    MutableState busyState = (MutableState) primary;
                    MutableDoubleState progressState = (MutableDoubleState) sixth;
                    MutableState resultState = (MutableState) secondary;
                    MutableState errorState = (MutableState) third;
                    Context context = (Context) fourth;
                    SaveRecordTask task = new SaveRecordTask(context, record, busyState, progressState, resultState, errorState, null);
                    I7.C_2.u((kotlinx.coroutines.CoroutineScope) receiver, null, null, task, 3);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int initialPage = LoaderDefaults.initialPage;
                    Boolean loading = Boolean.TRUE;
                    MutableState busyState = (MutableState) primary;
                    // Busy is set and the old error cleared before the task is built, so until the
                    // load writes anything the screen shows loading with no stale error.
                    busyState.setValue(loading);
                    MutableState errorState = (MutableState) secondary;
                    errorState.setValue(null);
                    MutableState resultState = (MutableState) third;
                    MutableIntState countState = (MutableIntState) sixth;
                    MutableState extraState = (MutableState) fourth;
                    Context context = (Context) fifth;
                    LoadTask task = new LoadTask(context, resultState, countState, extraState, busyState, errorState, null);
                    I7.C_2.u((kotlinx.coroutines.CoroutineScope) receiver, null, null, task, 3);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Kind 5 turns a null text into an empty string before EntryViewModel.save.
                    // The Long, Integer and string slots are passed through unchanged, nulls
                    // included.
                    String text = (String) primary;
                    String nonNullText = text == null ? "" : text;
                    ((EntryViewModel) receiver).save(nonNullText, (Long) secondary, (Integer) third, (String) fourth,
                            (String) fifth, (String) sixth);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Kind 6 toggles playback. With a player already in playerState it pauses or
                    // starts that player; with none yet, it prepares one.
                    MutableState playerState = (MutableState) primary;
                    MediaPlayer player = (MediaPlayer) playerState.getValue();
                    MutableState playingState = (MutableState) secondary;
                    if (player != null) {
                        Boolean playing;
                        // isPlaying decides the direction, and playingState is then set to the new
                        // state. For example, a playing player is paused and playingState becomes
                        // false.
                        if (player.isPlaying()) {
                            player.pause();
                            playing = Boolean.FALSE;
                        } else {
                            player.start();
                            playing = Boolean.TRUE;
                        }
                        playingState.setValue(playing);
                    } else {
                        MutableState preparingState = (MutableState) third;
                        // The preparing flag allows only one PreparePlayerTask while it stays
                        // true. It is set before the task is built, and the task receives
                        // preparingState, playingState, the progress state and playerState.
                        if (!(Boolean) preparingState.getValue()) {
                            preparingState.setValue(Boolean.TRUE);
                            String source = (String) fifth;
                            MutableFloatState progressState = (MutableFloatState) sixth;
                            Context context = (Context) fourth;
                            PreparePlayerTask task = new PreparePlayerTask(context, source, preparingState, playingState,
                                    progressState, playerState, null);
                            I7.C_2.u((kotlinx.coroutines.CoroutineScope) receiver, null, null, task, 3);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Kind 7 rebuilds the ProgressModel synchronously from the playlists and
                    // writes its active, position and segments fields; no task is built.
                    ProgressModel model = (ProgressModel) receiver;
                    Playlist activePlaylist = (Playlist) secondary;
                    Playlist playlist = (Playlist) third;
                    String currentId = (String) fourth;
                    State selectedState = (MutableState) primary;
                    State showPositionState = (State) fifth;
                    State positionState = (State) sixth;
                    // The model is active only when an active playlist exists and no playlist is
                    // selected. Position is copied only when showPositionState is true and nothing
                    // is selected; otherwise it is -1.
                    model.active = activePlaylist != null && (Playlist) selectedState.getValue() == null;
                    model.position = ((Boolean) showPositionState.getValue()).booleanValue()
                            && (Playlist) selectedState.getValue() == null
                            ? ((Number) positionState.getValue()).floatValue() : -1.0F;
                    List segments = EmptyList.INSTANCE;
                    if (playlist != null) {
                        // Items are sorted with ItemComparators kind 12 before weights are summed,
                        // so segment order follows that comparator.
                        ItemComparators comparator = new ItemComparators(12);
                        List items = CollectionsKt.sortedWith(playlist.items, comparator);
                        Iterator iterator = items.iterator();
                        // The weight sum gives each item its share. For example, weights 1 and 3
                        // give a total of 4 and shares 0.25 and 0.75. The floor of 1 keeps
                        // all-zero weights at shares of 0.0 rather than dividing 0 by 0.
                        int totalWeight = 0;
                        while (iterator.hasNext()) {
                            totalWeight += ((PlaylistItem) iterator.next()).weight;
                        }
                        if (totalWeight < 1) {
                            totalWeight = 1;
                        }
                        // An empty playlist whose status is anything other than "live" leaves
                        // segments as the empty list.
                        if (items.isEmpty()) {
                            // A live playlist without items still shows one completed segment
                            if (Intrinsics.areEqual(playlist.status, "live")) {
                                segments = CollectionsKt.listOf(new ProgressSegment(true, false, 0.0));
                            }
                        } else {
                            int capacity = CollectionsKt.collectionSizeOrDefault(items, 10);
                            ArrayList built = new ArrayList<>(capacity);
                            segments = built;
                            for (PlaylistItem item : (List<PlaylistItem>) items) {
                                boolean completed = item.completed;
                                // An item is current only when currentId is non-null and equals
                                // its id; completed is copied from the item.
                                boolean current = currentId != null && Intrinsics.areEqual(item.id, currentId);
                                double share = (double) item.weight / totalWeight;
                                built.add(new ProgressSegment(completed, current, share));
                            }
                        }
                    }
                    // segments stays the empty list when playlist is null.
                    model.segments = segments;
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    List prompts = AnswerDefaults.prompts;
                    MutableState busyState = (MutableState) primary;
                    // Kind 8 submits only when not busy and when no answer is blank. The labelled
                    // block jumps out to the submission once the scan finds no blank entry; a
                    // blank one returns at once without setting busy.
                    if (!(Boolean) busyState.getValue()) {
                        SnapshotStateList answers = (SnapshotStateList) receiver;
                        checkAnswers: {
                            // An empty list skips the scan and is submitted. For example, ["yes",
                            // " "] stops at the second entry and submits nothing.
                            if (answers == null || !answers.isEmpty()) {
                                Iterator iterator = answers.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break checkAnswers;
                                    }
                                } while (!StringsKt.isBlank((String) iterator.next()));
                                // A blank answer blocks submission
                                return Unit.INSTANCE;
                            }
                        }
                        busyState.setValue(Boolean.TRUE);
                        SystemQuest quest = (SystemQuest) sixth;
                        MutableState resultState = (MutableState) secondary;
                        AnswerRepository repository = (AnswerRepository) fourth;
                        Context context = (Context) fifth;
                        SubmitAnswersTask task = new SubmitAnswersTask(repository, context, quest, answers, resultState, busyState, null);
                        I7.C_2.u((kotlinx.coroutines.CoroutineScope) third, null, null, task, 3);
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                // Kind 9 does one thing per call: while MovementPermissions.isGranted reports
                // false, it asks the launcher for fine location, coarse location and activity
                // recognition; once granted, it builds LoadMovementTask instead.
                if (!MovementPermissions.isGranted((MutableState) primary)) {
                    String[] permissions = {"android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACTIVITY_RECOGNITION"};
                    ((androidx.activity.result.ActivityResultLauncher) receiver).launch(permissions);
                } else {
                    MutableIntState countState = (MutableIntState) sixth;
                    MutableState errorState = (MutableState) third;
                    Context context = (Context) fifth;
                    MutableState resultState = (MutableState) secondary;
                    LoadMovementTask task = new LoadMovementTask(context, resultState, countState, errorState, null);
                    I7.C_2.u((kotlinx.coroutines.CoroutineScope) fourth, null, null, task, 3);
                }
                return Unit.INSTANCE;
            case 10:
                {
                    androidx.compose.animation.core.Easing settleSpec = LockScreenDefaults.settleSpec;
                    // Kind 10 does nothing while the state in fifth reads true.
                    if (!(Boolean) ((State) fifth).getValue()) {
                        androidx.compose.ui.input.pointer.util.VelocityTracker velocityTracker = (androidx.compose.ui.input.pointer.util.VelocityTracker) receiver;
                        float velocity = s1.o_2.c(compat.compose.VelocityTrackers.b(velocityTracker, F.h_2.r(Float.MAX_VALUE, Float.MAX_VALUE)));
                        androidx.compose.animation.core.Animatable offset = (androidx.compose.animation.core.Animatable) secondary;
                        // Dismiss once dragged far enough or flung fast enough, otherwise settle back
                        if (!(((Number) offset.getValue()).floatValue() > 0.28F) && !(velocity > 1400.0F)) {
                            // The tests are strict, so the boundary values settle back. For
                            // example, offset 0.2 at velocity 900 settles back, offset 0.28 also
                            // settles back, and offset 0.3 or velocity 1500 dismisses.
                            MutableFloatState dragState = (MutableFloatState) sixth;
                            SettleBackTask task = new SettleBackTask(offset, velocity, dragState, null);
                            I7.C_2.u((kotlinx.coroutines.CoroutineScope) fourth, null, null, task, 3);
                        } else {
                            // The dismissed flag is set before onDismiss is called, so the
                            // callback already sees it as true.
                            Boolean dismissed = Boolean.TRUE;
                            ((MutableState) primary).setValue(dismissed);
                            ((Function0) third).invoke();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Handles kind 11 and any other kind with no case of its own. Busy is set with
                    // no prior check, so each call builds a new AnswerAskTask for the stored Ask.
                    MutableState busyState = (MutableState) primary;
                    busyState.setValue(Boolean.TRUE);
                    MutableState resultState = (MutableState) secondary;
                    MutableState errorState = (MutableState) third;
                    MutableState extraState = (MutableState) fourth;
                    Context context = (Context) fifth;
                    SecretBox.Ask ask = (SecretBox.Ask) sixth;
                    AnswerAskTask task = new AnswerAskTask(context, ask, resultState, errorState, extraState, busyState, null);
                    I7.C_2.u((kotlinx.coroutines.CoroutineScope) receiver, null, null, task, 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
