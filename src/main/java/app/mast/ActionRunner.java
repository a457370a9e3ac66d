/*
 * Runs one of many small UI actions, chosen by a fixed kind number, behind a single no-argument
 * callback. Each instance stores its kind and three untyped slots. invoke() casts the slots to
 * whatever that case needs: states, callbacks, contexts, scopes or scene objects. The constructors
 * place their arguments into the slots in different orders, so the constructor used and the kind
 * must agree with the casts in the matching case. Most cases change Compose state, call callbacks
 * or launch coroutines and return Unit. Case 7 returns a Float, case 18 returns a Pair, and case
 * 22 paints a whole pixel-art scene onto a canvas.
 */
package app.mast;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.actions.AssistantState;
import app.animation.ChestValue;
import app.animation.ReliquaryScreen;
import app.animation.Satchel;
import androidx.compose.ui.platform.ClipboardManager;
import app.code.ui.PixelCanvas;
import app.core.CodedException;
import kotlinx.coroutines.CoroutineDispatcher;
import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.island.RuleCheck;
import androidx.activity.result.ActivityResultLauncher;
import app.math.UiUtilsKt;
import app.meetings.InitSoundCoroutine;
import app.meetings.Meeting;
import app.meetings.RecordingController;
import app.music.Playlist;
import app.observe.QuestOutcome;
import app.overlay.AccessibilityHelper;
import app.overlay.MastGuard;
import app.overlay.MusicPlayer;
import app.overlay.OverlayPostAction;
import app.overlay.SageOverlayManager.OverlayState;
import app.overlay.PulseAnimJob;
import app.overlay.SageOverlayManager;
import app.overlay.SceneWallpaperKt;
import ui.home.HomeHudKt;
import kotlin.ranges.IntProgression;
import androidx.compose.ui.text.AnnotatedString;
import app.scene.Hill;
import app.scene.LandscapeScene;
import app.scene.PaintMask;
import app.scene.Palette2;
import app.scene.PixelScene;
import app.scene.SceneRenderer;
import app.scene.Shrub;
import app.scene2.ReliquaryView;
import androidx.compose.animation.core.Animatable;
import app.ui.components3.DeclineAskJob;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import app.voice.VoiceRecorder;
import app.voice.WakeAudioPlayer;
import kotlinx.coroutines.flow.StateFlow;
import app.walk.map.ContextRefreshCoroutine;
import app.walk.map.WalkQuestManager;
import app.walk.map.WalkState;
import text.search.StringUtils;
import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import global.tar.greatsage.data.ChestState;
import global.tar.greatsage.data.FamiliarState;
import global.tar.greatsage.data.LiveSigil;
import global.tar.greatsage.data.MastStore;
import global.tar.greatsage.data.RelicEntry;
import global.tar.greatsage.data.RelicResult;
import global.tar.greatsage.data.ReliquaryState;
import global.tar.greatsage.data.SanctuaryState;
import global.tar.greatsage.data.SecretBox;
import global.tar.greatsage.service.MastAdminReceiver;
import global.tar.greatsage.service.SageAccessibilityService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Each instance can be invoked repeatedly. Kind and slots never change after construction, so any
 * state that must change between calls lives in the captured MutableState, Ref or manager objects.
 */
public final class ActionRunner implements Function0 {
    /**
     * Chooses the branch in invoke(). The first and fourth constructors hard-code 15 and 22; the
     * others take it from the caller. Any value outside 0 to 22 falls through to the default
     * branch.
     */
    public final int kind;
    /**
     * The three slots carry no fixed meaning. Their types are decided only by the casts in the
     * case that reads them, so a mismatched constructor call fails with a ClassCastException when
     * invoked, not when built.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fills the slots for kind 15: walk state in first, coroutine scope in second, context in
     * third.
     */
    public ActionRunner(WalkState walkState, CoroutineScope workScope, Context context) {
        this.kind = 15;
        this.first = walkState;
        this.second = workScope;
        this.third = context;
    }

    /**
     * Keeps the argument order: obj goes to first, obj2 to second and context to third.
     */
    public ActionRunner(Object obj, Context context, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.third = context;
        this.second = obj2;
    }

    /**
     * Rotates the arguments. For new ActionRunner(a, b, c, k) the result is first = b, second = c,
     * third = a.
     */
    public ActionRunner(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
    }

    /**
     * Builds the kind 22 scene painter: renderer in third, canvas in first, palette in second. The
     * double argument is not kept; case 22 reads its vertical scale from the renderer.
     */
    public ActionRunner(SceneRenderer sceneRenderer, PixelCanvas pixelCanvas, Palette2 palette2, double scale) {
        this.kind = 22;
        this.third = sceneRenderer;
        this.first = pixelCanvas;
        this.second = palette2;
    }

    /**
     * Puts the callback in second, the extra object in third and the state in first. This is the
     * layout cases 3, 8, 11 and 13 read.
     */
    public ActionRunner(Function1 function1, Object obj, MutableState mutableState, int kind) {
        this.kind = kind;
        this.second = function1;
        this.third = obj;
        this.first = mutableState;
    }

    @Override
    public final Object invoke() {
        Object launchResult;
        // Only assigned and read inside case 18.
        boolean canEscalate;
        // Returned by every case except 7 (Float) and 18 (Pair).
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Copies the stored code's text, then reports through the Function1 in second. The
                // helper is called with its boolean flag true here and false in case 1.
                String code = ((MastStore.Code) this.first).getCode();
                ClipboardHelper.copyToClipboard((Context) this.third, code, true);
                ((Function1) this.second).invoke("Code copied");
                return unit;
            case 1:
                // Like case 0, but the text is a String held directly in first.
                String url = (String) this.first;
                ClipboardHelper.copyToClipboard((Context) this.third, url, false);
                ((Function1) this.second).invoke("Address copied");
                return unit;
            case 2:
                Context adminContext = (Context) this.third;
                ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) this.second;
                // The two permissions are requested on separate calls. While the app is not device
                // admin, only the admin prompt is shown. Once admin is granted, a later call opens
                // accessibility settings if the service has no live instance.
                if (!MastGuard.isDeviceAdmin(adminContext)) {
                    Intent intent = new Intent("android.app.action.ADD_DEVICE_ADMIN");
                    // The admin request names MastAdminReceiver as the component and carries a
                    // user-facing explanation string.
                    intent.putExtra("android.app.extra.DEVICE_ADMIN", new ComponentName(adminContext, (Class<?>) MastAdminReceiver.class));
                    intent.putExtra("android.app.extra.ADD_EXPLANATION", "Mast keeps Sage on this phone so the rules you set for trading hold on a bad night too.");
                    // Acts like runCatching: launchResult ends up as Unit on success, or as a
                    // Result.Failure wrapping whatever launch threw.
                    try {
                        permissionLauncher.launch(intent);
                        launchResult = unit;
                    } catch (Throwable error) {
                        launchResult = ResultKt.createFailure(error);
                    }
                    // The admin prompt could not be shown, so open the security settings instead.
                    if (launchResult instanceof Result.Failure) {
                        MastGuard.openSecuritySettings(adminContext);
                    }
                } else {
                    // A null static instance is read as the accessibility service not running.
                    if (SageAccessibilityService.instance == null) {
                        AccessibilityHelper.openAccessibilitySettings(adminContext);
                    }
                }
                return unit;
            case 3:
                // Parses the text held in third. Text that is not a number (for example "abc" or
                // blank) yields null, and the callback is skipped. The dialog flag in first is set
                // false either way, so a bad entry still closes it. "12.5" passes 12.5.
                Double parsed = StringsKt.toDoubleOrNull((String) ((MutableState) this.third).getValue());
                if (parsed != null) {
                    ((Function1) this.second).invoke(parsed);
                }
                ((MutableState) this.first).setValue(Boolean.FALSE);
                return unit;
            case 4:
                // Does nothing while no meeting is present.
                Meeting meeting = (Meeting) ((State) this.first).getValue();
                if (meeting != null) {
                    MutableState startingState = (MutableState) this.second;
                    // startingState acts as a guard. It is set true before stopping or launching,
                    // so repeated taps do nothing until it is reset elsewhere. The start coroutine
                    // receives it for that purpose.
                    if (!((Boolean) startingState.getValue()).booleanValue()) {
                        startingState.setValue(Boolean.TRUE);
                        // Reads the current recording flag. If recording is active it stops the
                        // recording; otherwise it starts the sound setup coroutine on a fresh IO
                        // scope with default start options.
                        boolean isRecording = ((Boolean) ((StateFlow) RecordingController.recordingActiveFlow.source).getValue()).booleanValue();
                        Context meetingContext = (Context) this.third;
                        if (isRecording) {
                            RecordingController.stopRecording(meetingContext);
                        } else {
                            CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                            BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), null, null, new InitSoundCoroutine(meetingContext, meeting, startingState, null), 3);
                        }
                    }
                }
                return unit;
            case 5:
                MutableState textState = (MutableState) this.second;
                // Whitespace-only or empty text sends nothing. Otherwise the trimmed text and a
                // plain List snapshot of the SnapshotStateList go to the Function2 in third.
                if (!StringsKt.isBlank((String) textState.getValue())) {
                    ((Function2) this.third).invoke(StringUtils.trim((String) textState.getValue()).toString(), ((SnapshotStateList) this.first).toList());
                }
                return unit;
            case 6:
                Object playContext = this.third;
                MusicPlayer musicPlayer = MusicPlayer.INSTANCE;
                Playlist playlist = (Playlist) this.first;
                // Always starts the playlist from its first song (index 0), then switches the
                // screen state in second to "player".
                musicPlayer.play((Context) playContext, playlist.songs, 0);
                ((MutableState) this.second).setValue("player");
                return unit;
            case 7:
                // Returns (array[1] − doubleState) × floatState as a Float. For example, array[1]
                // = 10, state = 4 and factor = 0.5 give 3.0f. Only index 1 of the array is read.
                return Float.valueOf((float) ((((double[]) this.third)[1] - ((MutableDoubleState) this.first).getDoubleValue()) * ((MutableFloatState) this.second).getFloatValue()));
            case 8:
                // Hands the satchel's key to the callback, then clears the selection in first to
                // null.
                String satchelKey = ((Satchel) this.third).key;
                ((Function1) this.second).invoke(satchelKey);
                ((MutableState) this.first).setValue(null);
                return unit;
            case 9:
                // Copies reliquary data into flat fields on the ReliquaryView in third, using the
                // sanctuary state in second, which may be null. Nothing is returned but Unit; the
                // view fields are the output.
                ReliquaryState reliquaryState = (ReliquaryState) this.first;
                List<RelicEntry> items = reliquaryState.getItems();
                // Artifacts come first, then items. Only held entries are kept, and their keys are
                // collected into a set, so duplicates collapse. Artifacts [a held, b] with items
                // [c held, a held] give {a, c}.
                ArrayList allEntries = (ArrayList) CollectionsKt.plus(reliquaryState.getArtifacts(), items);
                ArrayList heldEntries = new ArrayList();
                for (Object entry : allEntries) {
                    if (((RelicEntry) entry).getHeld()) {
                        heldEntries.add(entry);
                    }
                }
                ArrayList heldKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(heldEntries, 10));
                Iterator heldIterator = heldEntries.iterator();
                while (heldIterator.hasNext()) {
                    heldKeys.add(((RelicEntry) heldIterator.next()).getKey());
                }
                Set<String> heldKeySet = CollectionsKt.toSet(heldKeys);
                ReliquaryView reliquaryView = (ReliquaryView) this.third;
                reliquaryView.heldItemKeys = heldKeySet;
                List<Pair<String, Integer>> shards = reliquaryState.getShards();
                // The shard list is assigned as returned by the state, without filtering.
                reliquaryView.shards = shards;
                // Relic keys are filtered the same way as items: held only, deduplicated into a
                // set.
                Iterable relics = reliquaryState.getRelics();
                ArrayList heldRelics = new ArrayList();
                for (Object relic : relics) {
                    if (((RelicEntry) relic).getHeld()) {
                        heldRelics.add(relic);
                    }
                }
                ArrayList heldRelicKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(heldRelics, 10));
                Iterator relicIterator = heldRelics.iterator();
                while (relicIterator.hasNext()) {
                    heldRelicKeys.add(((RelicEntry) relicIterator.next()).getKey());
                }
                reliquaryView.heldRelicKeys = CollectionsKt.toSet(heldRelicKeys);
                // Builds one (stat, rank) pair per sigil in list order. The rank comes from the
                // state's lookup for that sigil's tier and is typed as a nullable Integer.
                Iterable sigils = reliquaryState.getSigils();
                ArrayList sigilRanks = new ArrayList(CollectionsKt.collectionSizeOrDefault(sigils, 10));
                Iterator sigilIterator = sigils.iterator();
                while (sigilIterator.hasNext()) {
                    LiveSigil liveSigil = (LiveSigil) sigilIterator.next();
                    String stat = liveSigil.getStat();
                    Integer rank = reliquaryState.sigilRank(liveSigil.getTier());
                    sigilRanks.add(new Pair(stat, rank));
                }
                reliquaryView.sigilRanks = sigilRanks;
                reliquaryView.curseCount = reliquaryState.getCurses().size();
                // Status is taken from the last chest only: 0 when there are no chests, 1 when it
                // is not yet opened, 2 when opened.
                ChestState currentChest = (ChestState) CollectionsKt.lastOrNull(reliquaryState.getChests());
                reliquaryView.chestStatus = currentChest == null ? 0 : !currentChest.getOpened() ? 1 : 2;
                String tier;
                // Falls back to the state's chest tier when there is no chest or the last chest
                // has a null tier. The chosen tier is then turned into an index.
                if (currentChest == null || (tier = currentChest.getTier()) == null) {
                    tier = reliquaryState.getChestTier();
                }
                reliquaryView.chestTierIndex = reliquaryState.tierIndex(tier);
                SanctuaryState sanctuaryState = (SanctuaryState) this.second;
                // Active sanctuary gives 1. Inactive with an availableOn value gives 2. Everything
                // else, including a null sanctuary, gives 0.
                reliquaryView.sanctuaryStatus = sanctuaryState != null && sanctuaryState.getActive() ? 1 : (sanctuaryState != null ? sanctuaryState.getAvailableOn() : null) != null ? 2 : 0;
                FamiliarState familiar = reliquaryState.getFamiliar();
                // Stage defaults to 0 when there is no familiar.
                reliquaryView.familiarStage = familiar != null ? familiar.getStage() : 0;
                FamiliarState familiar2 = reliquaryState.getFamiliar();
                String mood = familiar2 != null ? familiar2.getMood() : null;
                // Mood "glad" maps to 1 and "sulk" to 2. Any other mood, or no familiar, maps to
                // 0.
                reliquaryView.familiarMood = Intrinsics.areEqual(mood, "glad") ? 1 : Intrinsics.areEqual(mood, "sulk") ? 2 : 0;
                FamiliarState familiar3 = reliquaryState.getFamiliar();
                // Run comes from the familiar when one exists, otherwise from the reliquary state
                // itself.
                reliquaryView.run = familiar3 != null ? familiar3.getRun() : reliquaryState.getRun();
                return unit;
            case 10:
                // Asks for confirmation only when the result touched something. The first call
                // sets the confirm flag true, and a second call with the flag already true runs
                // the action. An empty touched list runs the action at once.
                if (!((RelicResult) this.third).getTouched().isEmpty()) {
                    MutableState confirmState = (MutableState) this.second;
                    if (((Boolean) confirmState.getValue()).booleanValue()) {
                        ((Function0) this.first).invoke();
                    } else {
                        confirmState.setValue(Boolean.TRUE);
                    }
                } else {
                    ((Function0) this.first).invoke();
                }
                return unit;
            case 11:
                List chestSlots = ReliquaryScreen.slots;
                MutableState chestSelection = (MutableState) this.first;
                // Clears the chest selection before passing the chest to the callback, so the
                // callback sees no selection.
                chestSelection.setValue(null);
                ChestState chestState = ((ChestValue) this.third).chest;
                ((Function1) this.second).invoke(chestState);
                return unit;
            case 12:
                String relicKey = ((RelicEntry) this.third).getKey();
                List relicSlots = ReliquaryScreen.slots;
                MutableState relicSelection = (MutableState) this.first;
                // Selects the relic by key in first and clears the other selection in second. The
                // two selections are kept from being set at the same time.
                relicSelection.setValue(relicKey);
                ((MutableState) this.second).setValue(null);
                return unit;
            case 13:
                // Passes the current int value to the callback, then closes the dialog flag in
                // first.
                int intValue = ((MutableIntState) this.third).getIntValue();
                ((Function1) this.second).invoke(Integer.valueOf(intValue));
                ((MutableState) this.first).setValue(Boolean.FALSE);
                return unit;
            case 14:
                MutableIntState mutableIntState = (MutableIntState) this.first;
                // While the counter is above zero and there is no successful outcome (null or not
                // ok), it shifts the counter by −1 instead of running the action. The action in
                // third runs when the counter is already 0 or the outcome is ok. With counter 2
                // and no outcome, a call shifts the counter; at 0, the call runs the action.
                if (mutableIntState.getIntValue() > 0) {
                    QuestOutcome questOutcome = (QuestOutcome) ((MutableState) this.second).getValue();
                    if (questOutcome == null || !questOutcome.ok) {
                        AnimationUtil.shift(mutableIntState, -1);
                    } else {
                        ((Function0) this.third).invoke();
                    }
                } else {
                    ((Function0) this.third).invoke();
                }
                return unit;
            case 15:
                // A free walk updates WalkQuestManager.busy with TRUE. Otherwise a context refresh
                // coroutine is launched in the scope held in second.
                if (((WalkState) this.first).free) {
                    L7.U_2 busy = WalkQuestManager.busy;
                    Boolean bool = Boolean.TRUE;
                    busy.updateState(null, bool);
                } else {
                    ContextRefreshCoroutine contextRefreshCoroutine = new ContextRefreshCoroutine((Context) this.third, null);
                    BuildersKt.launch((CoroutineScope) this.second, null, null, contextRefreshCoroutine, 3);
                }
                return unit;
            case 16:
                // Starts the pulse animation in the scope and calls the callback right away,
                // without waiting for the animation.
                PulseAnimJob pulseAnimJob = new PulseAnimJob((Animatable) this.second, null);
                BuildersKt.launch((CoroutineScope) this.third, null, null, pulseAnimJob, 3);
                ((Function0) this.first).invoke();
                return unit;
            case 17:
                SageOverlayManager sageOverlayManager = (SageOverlayManager) this.third;
                // The session id is captured before any state changes and handed to the
                // post-speech action.
                int sessionId = sageOverlayManager.sessionId;
                MutableState recordingFlag = sageOverlayManager.recordingFlag;
                // A recording in progress is cancelled and its flag cleared before Sage speaks.
                // The wake audio player is then reset and dropped.
                if (((Boolean) recordingFlag.getValue()).booleanValue()) {
                    VoiceRecorder voiceRecorder = sageOverlayManager.voiceRecorder;
                    if (voiceRecorder != null) {
                        voiceRecorder.cancelRecording();
                    }
                    recordingFlag.setValue(Boolean.FALSE);
                }
                WakeAudioPlayer wakeAudioPlayer = sageOverlayManager.audioPlayer;
                if (wakeAudioPlayer != null) {
                    wakeAudioPlayer.reset();
                }
                sageOverlayManager.audioPlayer = null;
                String topic = (String) this.first;
                String thought = (String) this.second;
                // pendingText keeps the full thought, while the spoken message below may shorten
                // it.
                sageOverlayManager.pendingText = "You proactively told Master: " + topic + ". " + thought;
                OverlayState overlayState = OverlayState.RESPONDING;
                sageOverlayManager.listeningState.setValue(overlayState);
                // Calendar field 11 is HOUR_OF_DAY, from 0 to 23. Hours below 12 give morning, 12
                // to 17 afternoon, and 18 or later evening. Hour 17 gives "Good afternoon"; hour
                // 18 gives "Good evening".
                int hour = Calendar.getInstance().get(11);
                String greeting;
                if (hour < 12) {
                    greeting = "Good morning";
                } else {
                    greeting = hour < 18 ? "Good afternoon" : "Good evening";
                }
                StringBuilder sb = new StringBuilder();
                sb.append(greeting);
                sb.append(", Master. I have something on my mind. ");
                String shortThought = thought;
                // Thoughts longer than 150 characters are cut to their first 150 plus "...". A
                // thought of exactly 150 characters is kept whole.
                if (thought.length() > 150) {
                    shortThought = StringsKt.take(thought, 150).concat("...");
                }
                sb.append(shortThought);
                sb.append(". What do you think?");
                String message = sb.toString();
                // Any earlier speech is stopped before the new text is shown and spoken. The
                // post-action receives the captured session id and the constant 1.
                sageOverlayManager.stopSpeaking();
                sageOverlayManager.responseText.setValue(message);
                sageOverlayManager.speak(message, new OverlayPostAction(sageOverlayManager, sessionId, 1));
                return unit;
            case 18:
                SageOverlayManager dockedManager = (SageOverlayManager) this.third;
                Object dockedValue = ((MutableState) dockedManager.getDockedState()).getValue();
                RuleCheck ruleCheck = (RuleCheck) this.second;
                // Decides by AssistantState ordinal. Ordinal 0 gives false. Ordinal 1 gives false
                // when the text source is blank. Ordinals 2 to 4, and ordinal 1 with text, give
                // true only while the escalation flag is false. Any other ordinal throws
                // CodedException.
                int stateOrdinal = ((AssistantState) ruleCheck.stateSource.invoke()).ordinal();
                if (stateOrdinal != 0) {
                    if (stateOrdinal != 1) {
                        if (stateOrdinal == 2 || stateOrdinal == 3 || stateOrdinal == 4) {
                            canEscalate = !((Boolean) dockedManager.escalationFlag.getValue()).booleanValue();
                        } else {
                            throw new CodedException(false);
                        }
                    } else if (StringsKt.isBlank((CharSequence) ruleCheck.textSource.invoke())) {
                        canEscalate = false;
                    } else {
                        canEscalate = !((Boolean) dockedManager.escalationFlag.getValue()).booleanValue();
                    }
                } else {
                    canEscalate = false;
                }
                // Returns the docked state's current value paired with the escalation decision.
                return new Pair(dockedValue, Boolean.valueOf(canEscalate));
            case 19:
                Ref.IntRef tapCounter = (Ref.IntRef) this.first;
                // The count lives in a shared Ref.IntRef, so it persists across calls to this same
                // runner.
                int taps = tapCounter.element + 1;
                tapCounter.element = taps;
                // Every third tap saves the scene weights and starts counting again.
                if (taps >= 3) {
                    tapCounter.element = 0;
                    SceneWallpaperKt.saveKoiFat((Context) this.third, ((LandscapeScene) this.second).strandWeights);
                }
                return unit;
            case 20:
                // Wraps the string with empty span and paragraph style lists, puts it on the
                // Compose clipboard, then sets the copied flag in second to true.
                AnnotatedString annotatedText = new AnnotatedString((String) this.first, java.util.Collections.emptyList(), java.util.Collections.emptyList());
                ((ClipboardManager) this.third).setText(annotatedText);
                ((MutableState) this.second).setValue(Boolean.TRUE);
                return unit;
            case 21:
                // Launches the decline job for the ask in the scope held in first and returns
                // without waiting for it.
                DeclineAskJob declineAskJob = new DeclineAskJob((Context) this.third, (SecretBox.Ask) this.second, null);
                BuildersKt.launch((CoroutineScope) this.first, null, null, declineAskJob, 3);
                return unit;
            case 22:
                // Paints in a fixed order, each layer overwriting the ones before: ground, specks,
                // deck, posts, gravel, rocks, snow caps, tower bricks, tower edges, trees,
                // shadows, particles, blooms, details. Reordering changes what ends up visible.
                SceneRenderer renderer = (SceneRenderer) this.third;
                PixelCanvas canvas = (PixelCanvas) this.first;
                int width = canvas.width;
                int height = canvas.height;
                Palette2 palette = (Palette2) this.second;
                int season = renderer.season;
                // Season 4 is treated as snow and season 1 as bloom. Seasons 0 to 3 pick their own
                // ground colors, and any other value, including 4, takes the last set.
                boolean snowy = season == 4;
                boolean bloomSeason = season == 1;
                int[] groundColors = season != 0 ? season != 1 ? season != 2 ? season != 3 ? new int[]{12898530, 14344942, 15791354} : new int[]{5595182, 6713396, 8291392} : new int[]{3961384, 4883504, 6461498} : new int[]{3103280, 4025912, 5211202} : new int[]{5012020, 6262590, 7841354};
                int[] groundShades = new int[3];
                for (int shadeIndex = 0; shadeIndex < 3; shadeIndex++) {
                    groundShades[shadeIndex] = palette.mapColor(groundColors[shadeIndex], 1.0d);
                }
                // Ground: two noise octaves pick one of three shades, dithered towards the next one.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        double row = y;
                        // Coarse noise (scale 9) weighs 0.7 and fine noise (scale 3) weighs 0.3.
                        // The level is 2.4 × noise, clamped to band 0 or 1, so shade 2 appears
                        // only when dithering lifts band 1. Level 0.6 gives band 0 with fraction
                        // 0.6 passed to dither. Level 1.3 gives band 1 with fraction 0.3.
                        double noise = (TaskScreenKt.fractalNoise(x / 9.0d, row / 9.0d, 3) * 0.7d) + (TaskScreenKt.fractalNoise(x / 3.0d, row / 3.0d, 5) * 0.3d);
                        double level = 2.4d * noise;
                        int band = UiUtilsKt.coerceIn((int) Math.floor(level), 0, 1);
                        // Pixels are stored row-major, so the canvas array must hold width ×
                        // height entries.
                        int index = (y * width) + x;
                        int color = groundShades[band];
                        if (PixelScene.dither(level - band, x, y)) {
                            color = groundShades[Math.min(2, band + 1)];
                        }
                        int[] pixels = canvas.pixels;
                        pixels[index] = color;
                    }
                }
                double towerRight = renderer.towerRight;
                double towerLeft = renderer.towerLeft;
                if (!snowy) {
                    // Scattered specks, kept clear of the tower column.
                    for (int speck = 0; speck < 60; speck++) {
                        // Sixty specks are placed by noise seeded with the speck index, scaled to
                        // the canvas size. The same seeds give the same layout on every redraw.
                        double speckX = width * PixelScene.noise(speck, 1);
                        double speckY = height * PixelScene.noise(speck, 2);
                        int margin = 4;
                        // Specks are skipped when x lies strictly between towerLeft − 4 and
                        // towerRight + 4. With tower bounds 80 and 100, x = 78 is skipped and x =
                        // 75 is drawn.
                        if (!(speckX > towerLeft - margin) || !(speckX < towerRight + margin)) {
                            canvas.plot(speckX, speckY, palette.mapColor(groundColors[2], 1.0d));
                            // Each speck gets a second pixel up and to the right, mixed 0.2 toward
                            // another fixed color.
                            canvas.plot(speckX + 1, speckY - 1.0d, palette.mapColor(PixelScene.mix(0.2d, groundColors[2], 16777215), 1.0d));
                        }
                    }
                }
                double scaleY = renderer.scaleY;
                // The deck spans rows 96·scaleY to 150·scaleY and columns 18 to 157. With scaleY =
                // 2 that is rows 192 to 299.
                double deckTop = 96.0d * scaleY;
                double deckBottom = 150.0d * scaleY;
                int deckColor = palette.mapColor(snowy ? 15002356 : bloomSeason ? 10131600 : 13617852, 1.0d);
                int deckShade = palette.mapColor(snowy ? 13424358 : bloomSeason ? 8552570 : 11709854, 1.0d);
                int deckBottomRow = (int) deckBottom;
                for (int y = (int) deckTop; y < deckBottomRow; y++) {
                    for (int x = 18; x < 158; x++) {
                        // A pixel is left unpainted only when it lies within 2 of a deck edge and
                        // its noise exceeds 0.6, which gives a ragged border. Every third row gets
                        // the shade color unless snowy, and so do scattered pixels where
                        // noise(x/2, y) > 0.85.
                        if (!(Math.min(Math.min(x - 18, 157 - x), Math.min(y - deckTop, deckBottom - y)) < 2.0d) || !(PixelScene.noise(x, y) > 0.6d)) {
                            canvas.setPixel(x, y, (y % 3 == 0 && !snowy) || PixelScene.noise(x / 2, y) > 0.85d ? deckShade : deckColor);
                        }
                    }
                }
                // Posts along the lower edge of the deck, every fourth column.
                IntProgression posts = UiUtilsKt.step(UiUtilsKt.until(18, 158), 4);
                // Walks 18, 22, … 154, the last value below 158 in steps of 4. Each post is a 3×2
                // block on the row just below the deck plus one pixel at the deck's bottom edge.
                int postX = posts.getFirst();
                int lastPostX = posts.getLast();
                int postStep = posts.getStep();
                // Standard guard against an empty progression before the inclusive loop.
                if (postStep > 0 && postX <= lastPostX || postStep < 0 && lastPostX <= postX) {
                    while (true) {
                        canvas.fillRect(postX, deckBottomRow, 3, 2, palette.mapColor(snowy ? 15133940 : 9077880, 1.0d));
                        canvas.plot(postX, deckBottom, palette.mapColor(snowy ? 16777215 : 11183254, 1.0d));
                        if (postX == lastPostX) {
                            break;
                        }
                        postX += postStep;
                    }
                }
                // Gravel below, raked in rings around the rocks and in rows elsewhere.
                double gravelTop = 400.0d * renderer.scaleY;
                // Gravel runs from row 400·scaleY to the bottom and is limited to columns 0 to 81,
                // left of a wavy edge near x = 80. That edge moves 0.05 columns left per row: 20
                // rows down it sits near 79, plus the wave term.
                for (int y = (int) gravelTop; y < height; y++) {
                    for (int x = 0; x < 82; x++) {
                        if (!(x > PixelScene.wave(4, 0.2d * y) * 2 + (80 - ((y - gravelTop) * 0.05d)))) {
                            // Finds the smallest distance from the pixel to any of the three rock
                            // rims, which is negative inside a rock, starting from 999. Within 22
                            // of a rim, stripes follow rings every 3 units of distance; farther
                            // away, they follow every third row.
                            double nearest = 999.0d;
                            for (int rock = 0; rock < 3; rock++) {
                                double[] circle = SceneRenderer.rocks[rock];
                                nearest = Math.min(nearest, Math.hypot(x - circle[0], WaveMath.scaledDifference(circle[1], renderer.scaleY, y, 1.25d)) - circle[2]);
                            }
                            boolean striped = nearest < 22.0d ? ((int) nearest) % 3 == 0 : y % 3 == 0;
                            // Snow paints all gravel in the plain deck color, so no raking shows.
                            canvas.setPixel(x, y, (!striped || snowy) ? deckColor : deckShade);
                        }
                    }
                }
                for (int rock = 0; rock < 3; rock++) {
                    double[] circle = SceneRenderer.rocks[rock];
                    // Each rock is drawn at its scaled center with horizontal radius r and
                    // vertical radius 0.75·r, seeded rock + 40. The last argument is 0 in snow and
                    // 0.35 otherwise.
                    TaskScreenKt.drawBoulder(canvas, palette, circle[0], circle[1] * renderer.scaleY, circle[2], circle[2] * 0.75d, rock + 40, snowy ? 0.0d : 0.35d);
                }
                if (snowy) {
                    // Snow caps on the upper half of each rock.
                    for (int rock = 0; rock < 3; rock++) {
                        double[] circle = SceneRenderer.rocks[rock];
                        int radius = (int) circle[2];
                        int dx = -radius;
                        if (dx <= radius) {
                            while (true) {
                                // Only negative dy is visited, so caps cover the upper half,
                                // squashed by 0.7 vertically and inset 1.2 from the rim. The left
                                // half uses one color and the right half another.
                                for (int dy = -((int) (circle[2] * 0.7d)); dy < 0; dy++) {
                                    if (Math.hypot(dx, dy / 0.7d) < circle[2] - 1.2d) {
                                        canvas.plot(circle[0] + dx, (circle[1] * renderer.scaleY) + dy - 1, palette.mapColor(dx < 0 ? 16777215 : 14739698, 1.0d));
                                    }
                                }
                                if (dx == radius) {
                                    break;
                                }
                                dx++;
                            }
                        }
                    }
                }
                int[] brickColors = bloomSeason ? new int[]{6053472, 7106158, 8158844} : new int[]{9078394, 10328460, 11709854};
                int mortar = palette.mapColor(bloomSeason ? 3816512 : 6183504, 1.0d);
                double canvasHeight = height;
                double courseBottom = canvasHeight;
                int course = 0;
                // Brick courses of the tower, laid from the bottom up with alternating offsets.
                while (courseBottom > 96.0d * renderer.scaleY) {
                    // Height is 7 plus the integer part of noise × 3. Odd courses shift by 6, half
                    // of a 12-pixel brick.
                    int courseHeight = ((int) (PixelScene.noise(course, 3) * 3)) + 7;
                    int offset = course % 2 == 0 ? 0 : 6;
                    int courseTop = (int) (courseBottom - courseHeight);
                    int courseEnd = (int) courseBottom;
                    for (int y = courseTop; y < courseEnd; y++) {
                        int left = (int) towerLeft;
                        int right = (int) towerRight;
                        for (int x = left; x < right; x++) {
                            // Example: x − left = 17 on an odd course gives along = 23, brick 1,
                            // column 11 within that brick.
                            int along = (x - left) + offset;
                            int brick = along / 12;
                            int brickX = along % 12;
                            int brickY = y - courseTop;
                            int brickShade = UiUtilsKt.coerceIn((int) (PixelScene.noise(brick, course) * 3), 0, 2);
                            int color = mortar;
                            // Column 0 and row 0 of each brick are mortar. Column 1 and row 1 are
                            // a lightened version of the brick shade. The snow override comes
                            // last, so it wins at the tower's side columns and at sparse noisy
                            // pixels.
                            if (!(brickX == 0 || brickY == 0)) {
                                color = palette.mapColor(brickColors[brickShade], 1.0d);
                            }
                            if (brickX == 1 || brickY == 1) {
                                color = palette.mapColor(PixelScene.mix(0.12d, brickColors[brickShade], 16777215), 1.0d);
                            }
                            if (snowy && (x < 2 + towerLeft || x > towerRight - 3 || PixelScene.noise(x, y) > 0.93d)) {
                                color = palette.mapColor(15659768, 1.0d);
                            }
                            canvas.setPixel(x, y, color);
                        }
                    }
                    // In bloom season, courses whose noise exceeds 0.55 get one patch, placed 4 to
                    // 18 columns in from towerLeft and centered vertically in the course.
                    if (bloomSeason && PixelScene.noise(course, 9) > 0.55d) {
                        double patchX = towerLeft + 4 + (PixelScene.noise(course, 10) * 14);
                        double patchY = courseBottom - (courseHeight / 2.0d);
                        for (int dy = -2; dy < 3; dy++) {
                            for (int dx = -5; dx < 6; dx++) {
                                // Ellipse test with semi-axes of 2 rows and 5 columns. Upper rows
                                // mix 0.5 between the two colors and lower rows mix 0.1.
                                if (((dy * dy) / 4.0d) + ((dx * dx) / 25.0d) < 1.0d) {
                                    canvas.plot(dx + patchX, patchY + dy, palette.mapColor(PixelScene.mix(dy < 0 ? 0.5d : 0.1d, 6978188, 11057352), 1.0d));
                                }
                            }
                        }
                    }
                    course++;
                    courseBottom -= courseHeight;
                }
                // Draws a one-pixel outline from the deck bottom down: one column left of
                // towerLeft and at towerRight.
                for (int y = (int) (150.0d * renderer.scaleY); y < height; y++) {
                    double row = y;
                    canvas.plot(towerLeft - 1, row, palette.mapColor(5130818, 1.0d));
                    int edgeColor = palette.mapColor(5130818, 1.0d);
                    canvas.plot(renderer.towerRight, row, edgeColor);
                }
                double treeScale = renderer.scaleY;
                // Two trees at fixed x positions, 174 and 182, with vertical position and height
                // scaled by scaleY. Snow is passed through so they can draw their winter look.
                SceneRenderer.drawTree(canvas, palette, 174.0d, 236.0d * treeScale, 44.0d, 46.0d * treeScale, 61, snowy);
                double smallTreeScale = renderer.scaleY;
                SceneRenderer.drawTree(canvas, palette, 182.0d, 418.0d * smallTreeScale, 34.0d, 26.0d * smallTreeScale, 71, snowy);
                // Shadows are collected in a mask and blended over the canvas in one pass.
                PaintMask shadowMask = new PaintMask(width, height);
                // Shrub crowns, hill shadows and fixed rectangles all mark the same mask. The
                // numeric last argument of each rectangle appears to set its strength. One blend
                // applies 0.22 opacity in snow and 0.32 otherwise.
                Iterator shrubIterator = renderer.shrubs.iterator();
                while (shrubIterator.hasNext()) {
                    ((Shrub) shrubIterator.next()).drawCrown(shadowMask);
                }
                Iterator hillIterator = renderer.hills.iterator();
                while (hillIterator.hasNext()) {
                    ((Hill) hillIterator.next()).markShadow(shadowMask);
                }
                double maskScale = renderer.scaleY;
                SceneRenderer.shadeRect(shadowMask, 30.0d, (-40.0d) * maskScale, 170.0d, 98.0d * maskScale, 26.0d);
                SceneRenderer.shadeRect(shadowMask, 164.0d, (122.0d * renderer.scaleY) - 14, 204.0d, (122.0d * renderer.scaleY) + 20, 70.0d);
                // Three bands start at rows 172, 232 and 292, times scaleY, each 46 rows tall.
                for (int band = 0; band < 3; band++) {
                    double bandTop = (172.0d + (band * 60)) * renderer.scaleY;
                    SceneRenderer.shadeRect(shadowMask, -4.0d, bandTop, 54.0d, bandTop + 46, 18.0d);
                }
                SceneRenderer.shadeRect(shadowMask, 76.0d, (202.0d * renderer.scaleY) - 2, 80.0d, (202.0d * renderer.scaleY) + 1, 30.0d);
                SceneRenderer.shadeRect(shadowMask, 120.0d, (202.0d * renderer.scaleY) - 2, 124.0d, (202.0d * renderer.scaleY) + 1, 30.0d);
                shadowMask.blend(canvas, snowy ? 0.22d : 0.32d, snowy ? 5929136 : 267292);
                int particleSeason = renderer.season;
                if (particleSeason == 3 || particleSeason == 0) {
                    // Season 3 scatters 700 particles and season 0 scatters 260. Positions come
                    // from noise seeds 81 and 82, and colors from the renderer per index. The
                    // hypot result on the next line is not used.
                    int particleCount = particleSeason == 3 ? 700 : 260;
                    for (int particle = 0; particle < particleCount; particle++) {
                        double particleX = width * PixelScene.noise(particle, 81);
                        double particleY = height * PixelScene.noise(particle, 82);
                        Math.hypot(particleX - 174.0d, (particleY - (236.0d * renderer.scaleY)) / renderer.scaleY);
                        canvas.plot(particleX, particleY, palette.mapColor(renderer.particleColor(particle), 1.0d));
                    }
                }
                if (bloomSeason || renderer.season == 2) {
                    // Six bloom clusters are placed at rows (372 + 14·i)·scaleY, 22 left of the
                    // tower. Any that would land within 4 of the bottom are skipped. Odd clusters
                    // use accent colors. Even clusters use bloom colors in season 1 and the stone
                    // palette in season 2.
                    for (int bloom = 0; bloom < 6; bloom++) {
                        double bloomOffset = (bloom * 14.0d) + 372.0d;
                        double bloomY = bloomOffset * renderer.scaleY;
                        if (bloomY < height - 4) {
                            int bloomSeed = bloom + 300;
                            int[] bloomColors = bloomSeason ? SceneRenderer.BLOOM_COLORS : Shrub.STONE_PALETTE;
                            if (bloom % 2 != 0) {
                                bloomColors = SceneRenderer.BLOOM_ACCENTS;
                            }
                            TaskScreenKt.drawBlooms(canvas, palette, renderer.phase, 0.0d, towerLeft - 22, bloomY, 5.0d, bloomSeed, bloomColors, 0);
                        }
                    }
                }
                // Renderer details go last, so they sit above every layer drawn here.
                renderer.drawDetails(canvas, palette);
                return unit;
            default:
                MutableState dialogState = (MutableState) this.first;
                List presets = HomeHudKt.getCities();
                // Closes the dialog before handing the string in third to the callback.
                dialogState.setValue(Boolean.FALSE);
                ((Function1) this.second).invoke((String) this.third);
                return unit;
        }
    }
}
