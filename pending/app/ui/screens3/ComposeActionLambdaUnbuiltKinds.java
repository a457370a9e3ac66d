/*
 * Implements one Function1 whose behaviour is fixed at construction by an int kind. Each
 * constructor writes its arguments into the same six Object fields in its own order, and invoke
 * switches on kind and casts those fields back to what that branch expects. Kinds 0, 5 and 7
 * update Compose state or launch a coroutine on a caller's scope. Kind 4 handles taps on the
 * player. Kinds 2 and 3 add items to a LazyColumn or LazyRow scope. Kinds 6 and 8 register camera
 * or speech listeners and return an effect result, and the default branch builds and returns a
 * camera preview view.
 */
package app.ui.screens3;

import android.content.Context;
import android.os.Handler;
import android.speech.SpeechRecognizer;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import app.anim.PoseAnalyzer;
import app.anim.PoseAnalyzerFactory;
import app.catalog.CatalogEntry;
import app.catalog.ContentTypeSelector;
import app.catalog.EntryRow;
import app.dashboard.SelectionState;
import app.meetings.Meeting;
import app.meetings.QueryCoroutine;
import app.music.Song;
import app.music.UpdatePlayerItemJob;
import app.tls.UiHelpersKt;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.CameraBindTask;
import app.ui.components3.HapticPlayer;
import androidx.camera.core.ImageCapture;
import app.vision.FrameAnalyzer;
import binding.BindCameraLambda;
import camera.CameraDisposer;
import cameraprovider.CameraProviderHolder;
import future.ListenableFutureHolder;
import geometry.PointerOffset;
import global.tar.greatsage.data.SystemQuest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import player.PlayerDefaults;
import playback.PlayerEngine;
import playercontrols.PlaybackControls;
import preview.ScaleMode;
import preview.SurfaceProviderHolder;
import speech.SpeechListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Kept outside the build (this file stays in pending/). These are ComposeActionLambda's kinds 0 and 2 to 8 and the
 * default (quest slot pick, catalog list, row list, player tap zones, meeting query, pose camera, player item
 * update, speech listener, camera view), with the constructors that build them; kept here. Nothing in the build
 * constructs them (PlayerSyncJob2, in pending/, builds another ComposeActionLambda), and they need missing classes
 * (app.catalog, CameraX holders, QueryCoroutine's meeting, PlayerEngine).
 */
public final class ComposeActionLambdaUnbuiltKinds implements Function1 {
    /**
     * These are six untyped slots shared by every kind. Each constructor fills them in its own
     * order, and invoke casts them without checks, so pairing the wrong constructor with a kind
     * fails with a ClassCastException when invoked, not at construction.
     */
    public final int kind;
    public final Object context;
    public final Object state1;
    public final Object state;
    public final Object value;
    public final Object state2;
    public final Object aux;

    /**
     * Kind 7: context holds the coroutine scope, state1 the context and state the song. Value,
     * state2 and aux go to UpdatePlayerItemJob in that order, together with the title passed to
     * invoke.
     */
    public ComposeActionLambdaUnbuiltKinds(CoroutineScope scope, Context appContext, Song song, MutableState first, MutableState second, MutableState third) {
        this.kind = 7;
        this.context = scope;
        this.state1 = appContext;
        this.state = song;
        this.value = first;
        this.state2 = second;
        this.aux = third;
    }

    /**
     * Kind 5: aux holds the scope and value the visibility state, which invoke sets to false
     * before launching. Context, state and state2 carry the meeting, the callback and the result
     * state into QueryCoroutine.
     */
    public ComposeActionLambdaUnbuiltKinds(CoroutineScope scope, MutableState visible, Context appContext, Meeting meeting, Function1 callback, MutableState result) {
        this.kind = 5;
        this.aux = scope;
        this.value = visible;
        this.state1 = appContext;
        this.context = meeting;
        this.state = callback;
        this.state2 = result;
    }

    /**
     * Kind 4: value must be the PointerInputScope whose width splits taps into thirds; state2 must also
     * be a PlayerEngine and PlaybackControls.
     */
    public ComposeActionLambdaUnbuiltKinds(PointerInputScope layout, ExoPlayer player, Context appContext, MutableIntState direction, MutableIntState seconds,
            MutableIntState tapCount) {
        // Direction records the side of the last seek (-1 back, 1 forward), and seconds
        // accumulates while taps stay on the same side.
        this.kind = 4;
        this.value = layout;
        this.state2 = player;
        this.state1 = appContext;
        this.aux = direction;
        this.context = seconds;
        this.state = tapCount;
    }

    public ComposeActionLambdaUnbuiltKinds(SpeechRecognizer recognizer, MutableIntState intState, MutableState first, MutableState second,
            MutableState third, MutableState fourth) {
        // Kind 8: the recognizer may be null. Despite the field shuffle, invoke hands intState,
        // first, second, third and fourth to SpeechListener in that same order.
        this.kind = 8;
        this.state1 = recognizer;
        this.state = intState;
        this.value = first;
        this.state2 = second;
        this.aux = third;
        this.context = fourth;
    }

    /**
     * Arguments fill state1, value, state2, aux, context and state in that order, with the kind
     * chosen by the caller. For kind 0 the first argument is the Context for the haptic and the
     * rest are five quest slot states, with the second receiving the pick. For kind 6 they are
     * Context, Handler, result callback, preview holder, lifecycle owner and ImageCapture.
     */
    public ComposeActionLambdaUnbuiltKinds(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.state1 = first;
        this.value = second;
        this.state2 = third;
        this.aux = fourth;
        this.context = fifth;
        this.state = sixth;
    }

    public ComposeActionLambdaUnbuiltKinds(ExecutorService executor, Context appContext, FrameAnalyzer analyzer, Map map, Function1 callback, LifecycleOwner lifecycleOwner) {
        // Kind 9 has no case in the switch and lands in the default branch. Its executor comes
        // from the caller, whereas kind 6 creates its own.
        this.kind = 9;
        this.value = executor;
        this.state1 = appContext;
        this.state2 = analyzer;
        this.aux = map;
        this.context = callback;
        this.state = lifecycleOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object auxRef = this.aux;
        Object state2Ref = this.state2;
        Object state1Ref = this.state1;
        Object valueRef = this.value;
        Object stateRef = this.state;
        Object contextRef = this.context;
        switch (this.kind) {
            case 0:
                {
                    // A pick is taken only while all five slot states are null. Once any slot
                    // holds a quest, further calls do nothing, not even the haptic, and a new
                    // quest always lands in the value slot.
                    SystemQuest quest = (SystemQuest) obj;
                    Intrinsics.checkNotNullParameter(quest, "it");
                    MutableState state = (MutableState) valueRef;
                    if ((SystemQuest) state.getValue() == null && (SystemQuest) ((MutableState) state2Ref).getValue() == null
                            && (SystemQuest) ((MutableState) auxRef).getValue() == null
                            && (SystemQuest) ((MutableState) contextRef).getValue() == null
                            && (SystemQuest) ((MutableState) stateRef).getValue() == null) {
                        HapticPlayer element = HapticPlayer.INSTANCE;
                        AnalyticsEvent type = AnalyticsEvent.Tap;
                        element.play((Context) state1Ref, type);
                        state.setValue(quest);
                    }
                    return unit;
                }
            case 2:
                {
                    LazyListScope builder = (LazyListScope) obj;
                    Intrinsics.checkNotNullParameter(builder, "$this$LazyColumn");
                    // Items go into the column in this order: the title header, the current entry,
                    // the featured group, an empty-state item, then one row per entry. The current
                    // entry and the featured group appear only when the query is blank, so typing
                    // a query hides them.
                    String title = (String) auxRef;
                    Function1 onTitleAction = (Function1) contextRef;
                    compat.compose.LazyListCalls.item(builder, null, null,
                            ComposableLambdaKt.composableLambdaInstance(1525651293, true, new ListItemContent(22, title, onTitleAction)), 3);
                    String query = (String) valueRef;
                    CatalogEntry current = (CatalogEntry) state1Ref;
                    Function1 onEntryClick = (Function1) stateRef;
                    if (current != null && StringsKt.isBlank(query)) {
                        compat.compose.LazyListCalls.item(builder, null, null,
                                ComposableLambdaKt.composableLambdaInstance(-1699386206, true, new ListItemContent(23, current, onEntryClick)),
                                3);
                    }
                    // The featured list is filtered from the same entries rendered below, so a
                    // featured entry also shows again as an ordinary row. For example, entries A
                    // (featured) and B give a featured group [A] and rows A, B.
                    ArrayList featured = new ArrayList<>();
                    List entries = (List) state2Ref;
                    Iterator iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((CatalogEntry) next).featured) {
                            featured.add(next);
                        }
                    }
                    if (!featured.isEmpty() && StringsKt.isBlank(query)) {
                        compat.compose.LazyListCalls.item(builder, null, null,
                                ComposableLambdaKt.composableLambdaInstance(1536715595, true, new ListItemContent(24, featured, onEntryClick)),
                                3);
                    }
                    // The empty-state item receives the query text and is added even when the
                    // query is blank; the items call that follows then adds nothing for a count of
                    // 0.
                    if (entries.isEmpty()) {
                        compat.compose.LazyListCalls.item(builder, null, null,
                                ComposableLambdaKt.composableLambdaInstance(1839602986, true, new TextItemContent(query, 3)), 3);
                    }
                    // Keys and content types are derived per index from entries through
                    // IndexedLambda.
                    KeySelector keySelector = new KeySelector(19);
                    ContentTypeSelector contentType = ContentTypeSelector.INSTANCE;
                    compat.compose.LazyListCalls.items(builder, entries.size(), new IndexedLambda(4, keySelector, entries), new IndexedLambda(5, contentType, entries),
                            ComposableLambdaKt.composableLambdaInstance(-632812321, true, new EntryRow(0, entries, onEntryClick)), 0);
                    return unit;
                }
            case 3:
                {
                    LazyListScope builder = (LazyListScope) obj;
                    Intrinsics.checkNotNullParameter(builder, "$this$LazyRow");
                    // Each row's key comes from RowKeySelector, and the trailing add item uses the
                    // fixed key "new". That key must stay distinct from every row key, because
                    // Compose lazy list keys must be unique.
                    RowKeySelector keySelector = new RowKeySelector(7);
                    ArrayList items = (ArrayList) state1Ref;
                    int size = items.size();
                    IndexedLambda keys = new IndexedLambda(17, keySelector, items);
                    ContentTypeLambda contentType = new ContentTypeLambda(3, items);
                    Function1 onItemClick = (Function1) auxRef;
                    Function1 onItemLongClick = (Function1) contextRef;
                    SelectionState selection = (SelectionState) valueRef;
                    LazyListState listState = (LazyListState) state2Ref;
                    compat.compose.LazyListCalls.items(builder, size, keys, contentType,
                            ComposableLambdaKt.composableLambdaInstance(-1091073711, true,
                            new RowItemContent(items, selection, listState, onItemClick, onItemLongClick, 1)), 0);
                    Function0 onAdd = (Function0) stateRef;
                    compat.compose.LazyListCalls.item(builder, "new", null, ComposableLambdaKt.composableLambdaInstance(-575344964, true, new ActionItemContent(onAdd, 4)),
                            2);
                    return unit;
                }
            case 4:
                {
                    // Left third seeks back, right third seeks forward, the middle toggles playback.
                    PointerOffset offset = (PointerOffset) obj;
                    // The width comes from the upper 32 bits of the packed size, and taps are
                    // split into thirds. For example, width 900 gives a third of 300: x 100 seeks
                    // back, x 700 seeks forward, and x from 300 to 600 toggles playback.
                    float third = (int) (compat.compose.PointerInputCalls.size((PointerInputScope) valueRef) >> 32) / 3.0F;
                    float x = PointerOffset.xOf(offset.packed);
                    MutableIntState tapCount = (MutableIntState) stateRef;
                    ExoPlayer player = (ExoPlayer) state2Ref;
                    MutableIntState direction = (MutableIntState) auxRef;
                    MutableIntState seconds = (MutableIntState) contextRef;
                    int step = 10;
                    if (x < third) {
                        PlayerEngine engine = (PlayerEngine) player;
                        // A back tap seeks to the position minus 10000 ms, clamped at 0.
                        // Consecutive back taps raise seconds to 10, 20, 30 and so on, while a
                        // back tap after a forward one restarts it at 10. TapCount rises on every
                        // seek tap.
                        engine.seekInCurrentItem(5, RangesKt.coerceAtLeast(engine.getCurrentPosition() - 10000, 0L));
                        List options = PlayerDefaults.options;
                        seconds.setIntValue(direction.getIntValue() == -1 ? 10 + seconds.getIntValue() : step);
                        direction.setIntValue(-1);
                        tapCount.setIntValue(tapCount.getIntValue() + 1);
                    } else if (PointerOffset.xOf(offset.packed) > third * 2) {
                        PlayerEngine engine = (PlayerEngine) player;
                        long duration = engine.getDuration();
                        Long knownDuration = duration;
                        // A duration of 0 or less counts as unknown, which makes the limit
                        // Long.MAX_VALUE. Otherwise the seek stops 250 ms before the end: position
                        // 55000 with duration 60000 gives min(65000, 59750) = 59750.
                        if (duration <= 0L) {
                            knownDuration = null;
                        }
                        long limit = knownDuration != null ? knownDuration.longValue() : Long.MAX_VALUE;
                        engine.seekInCurrentItem(5, RangesKt.coerceAtMost(engine.getCurrentPosition() + 10000, limit - 250));
                        List options = PlayerDefaults.options;
                        seconds.setIntValue(direction.getIntValue() == 1 ? seconds.getIntValue() + 10 : 10);
                        direction.setIntValue(1);
                        tapCount.setIntValue(tapCount.getIntValue() + 1);
                    } else {
                        // The middle zone leaves direction, seconds and tapCount untouched.
                        PlaybackControls controls = (PlaybackControls) player;
                        if (controls.isPlaying()) {
                            controls.pause();
                        } else {
                            controls.play();
                        }
                    }
                    // The haptic plays on every tap, whichever zone was hit.
                    HapticPlayer element = HapticPlayer.INSTANCE;
                    AnalyticsEvent type = AnalyticsEvent.Tap;
                    element.play((Context) state1Ref, type);
                    return unit;
                }
            case 5:
                {
                    String name = (String) obj;
                    Intrinsics.checkNotNullParameter(name, "name");
                    ((MutableState) valueRef).setValue(Boolean.FALSE);
                    Meeting meeting = (Meeting) contextRef;
                    Function1 callback = (Function1) stateRef;
                    MutableState result = (MutableState) state2Ref;
                    Context ctx = (Context) state1Ref;
                    QueryCoroutine job = new QueryCoroutine(ctx, meeting, name, callback, result, null);
                    BuildersKt.launch$default((CoroutineScope) auxRef, null, null, job, 3, null);
                    return unit;
                }
            case 6:
                {
                    DisposableEffectScope scope = (DisposableEffectScope) obj;
                    Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                    // Each run of the effect creates its own single-thread executor, analyzer and
                    // listener, and hands the executor, analyzer and future to the CameraDisposer
                    // returned as the effect's result.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    PoseAnalyzerFactory factory = PoseAnalyzer.Companion;
                    Handler handler = (Handler) valueRef;
                    Function2 onResult = (Function2) state2Ref;
                    // Analyzer results reach onResult through HandlerCallback, which also holds
                    // the handler.
                    HandlerCallback callback = new HandlerCallback(1, handler, onResult);
                    factory.getClass();
                    Context ctx = (Context) state1Ref;
                    PoseAnalyzer analyzer = PoseAnalyzerFactory.create(ctx, callback);
                    CameraProviderHolder cameraManager = CameraProviderHolder.instance;
                    ListenableFutureHolder cameraProviderFuture = UiHelpersKt.getCacheLoader(ctx);
                    ImageCapture binding = (ImageCapture) stateRef;
                    SurfaceProviderHolder previewView = (SurfaceProviderHolder) auxRef;
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) contextRef;
                    // Camera binding waits for the provider future and runs on the main executor,
                    // so it happens after this branch has returned.
                    cameraProviderFuture.addListener(new BindCameraLambda(cameraProviderFuture, analyzer, executor, scope, previewView, lifecycleOwner, binding),
                            ctx.getMainExecutor());
                    return new CameraDisposer(scope, analyzer, executor, cameraProviderFuture);
                }
            case 7:
                {
                    String title = (String) obj;
                    Intrinsics.checkNotNullParameter(title, "title");
                    Song song = (Song) stateRef;
                    MutableState state = (MutableState) valueRef;
                    MutableState state1 = (MutableState) state2Ref;
                    MutableState state2 = (MutableState) auxRef;
                    Context ctx = (Context) state1Ref;
                    UpdatePlayerItemJob job = new UpdatePlayerItemJob(ctx, song, title, state, state1, state2, null);
                    BuildersKt.launch$default((CoroutineScope) contextRef, null, null, job, 3, null);
                    return unit;
                }
            case 8:
                {
                    Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                    SpeechRecognizer recognizer = (SpeechRecognizer) state1Ref;
                    // Without a recognizer no listener is set, but a LineParseJob is still
                    // returned, built with the null recognizer.
                    if (recognizer != null) {
                        MutableState state = (MutableState) auxRef;
                        MutableState state1 = (MutableState) contextRef;
                        MutableIntState state2 = (MutableIntState) stateRef;
                        MutableState state3 = (MutableState) valueRef;
                        MutableState state4 = (MutableState) state2Ref;
                        recognizer.setRecognitionListener(new SpeechListener(state2, state3, state4, state, state1));
                    }
                    return new LineParseJob(recognizer, 2);
                }
            default:
                {
                    // The preview view is built from the Context passed to invoke, while the
                    // stored appContext goes to CameraBindTask. The view is returned at once and
                    // bound later, when the provider future completes on the main executor.
                    Context ctx3 = (Context) obj;
                    Intrinsics.checkNotNullParameter(ctx3, "ctx");
                    SurfaceProviderHolder previewView = new SurfaceProviderHolder(ctx3);
                    previewView.setScaleType(ScaleMode.FILL_CENTER);
                    CameraProviderHolder cameraManager = CameraProviderHolder.instance;
                    ListenableFutureHolder cameraProviderFuture = UiHelpersKt.getCacheLoader(ctx3);
                    Function1 callback = (Function1) contextRef;
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) stateRef;
                    ExecutorService executor = (ExecutorService) valueRef;
                    Context appContext = (Context) state1Ref;
                    FrameAnalyzer analyzer = (FrameAnalyzer) state2Ref;
                    Map map = (Map) auxRef;
                    cameraProviderFuture.addListener(new CameraBindTask(cameraProviderFuture, executor, previewView, appContext, analyzer, map, callback, lifecycleOwner),
                            ctx3.getMainExecutor());
                    return previewView;
                }
        }
    }
}
