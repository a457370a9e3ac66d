/*
 * Draws, depending on the variant, either a quiz step's action button or a video page's bottom
 * control panel. Variant 0 counts the null entries in the answer list and compares the current
 * index with the size of the question list to pick the label of a text button. That button's click
 * handler is remembered per recorder instance. Variant 1 emits a column holding a scrubber and a
 * row with two time labels, a speed chip, loop and sound buttons, an optional rotate button and a
 * float button, each callback remembered against the inputs it captures. The constructor used
 * fixes the variant, and each field keeps that variant's meaning for every call.
 */
package app.ui.screens3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.LongState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.media3.exoplayer.ExoPlayer;

import app.voice.VoiceRecorder;
import app.text2.Strings;
import app.theme.TextStyles;
import app.gallery.ScreeningRoomKt;
import app.gallery.PlayerFadeJob;
import app.gallery.PlayerToggleAction;
import app.island.DispatchLambda;
import app.text.Oscillator;
import app.tls.ComposeHelpers;
import global.tar.greatsage.data.GalleryItem;
import global.tar.greatsage.data.GalleryStrip;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * The fields are untyped or shared across variants, so their names fit the video page. In variant
 * 0, subject is the answer list, loopFlag holds the question list, owner is the voice recorder,
 * and container and speed are the two state maps.
 */
public final class ScreenContentLambda9 implements Function3 {
    public final int variant;
    public final Object container;
    public final Object onSeek;
    public final Object owner;
    public final Object player;
    public final Object preferences;
    public final MutableState primary;
    public final MutableState position;
    public final MutableState duration;
    public final Object speed;
    public final MutableState loopFlag;
    public final Object subject;
    public final MutableState soundOn;
    public final MutableState trackedPosition;

    /**
     * Builds the quiz-button variant. mutableState is the current index, mutableState2's list size
     * bounds it, and the snapshot list feeds the skipped count. Every state and map here is also
     * handed to the click handler.
     */
    public ScreenContentLambda9(MutableState mutableState, MutableState mutableState2, 
                                MutableState mutableState3, MutableState mutableState4, 
                                MutableState mutableState5, MutableState mutableState6, 
                                MutableState mutableState7, MutableState mutableState8, 
                                MutableState mutableState9, SnapshotStateList snapshotStateList, 
                                SnapshotStateMap snapshotStateMap, SnapshotStateMap snapshotStateMap2, 
                                VoiceRecorder voiceRecorder) {
        this.variant = 0;
        this.subject = snapshotStateList;
        this.owner = voiceRecorder;
        this.primary = mutableState;
        this.loopFlag = mutableState2;
        this.container = snapshotStateMap;
        this.speed = snapshotStateMap2;
        this.soundOn = mutableState3;
        this.onSeek = mutableState4;
        this.player = mutableState5;
        this.duration = mutableState6;
        this.position = mutableState7;
        this.trackedPosition = mutableState8;
        this.preferences = mutableState9;
    }

    /**
     * Builds the video-control variant. primary holds a nullable Long that, when set, replaces the
     * duration state as the scrubber's first value and the first time label.
     */
    public ScreenContentLambda9(GalleryItem galleryItem, androidx.compose.ui.graphics.ImageBitmap graphic, 
                                Function1 function1, ExoPlayer exoPlayer, 
                                MutableState mutableState, MutableLongState mutableLongState, 
                                MutableLongState mutableLongState2, MutableLongState mutableLongState3, 
                                SharedPreferences sharedPreferences, Context context, 
                                MutableFloatState mutableFloatState, MutableState mutableState2, 
                                MutableState mutableState3) {
        this.variant = 1;
        this.subject = galleryItem;
        this.owner = graphic;
        this.onSeek = function1;
        this.player = exoPlayer;
        this.primary = mutableState;
        this.duration = mutableLongState;
        this.position = mutableLongState2;
        this.trackedPosition = mutableLongState3;
        this.preferences = sharedPreferences;
        this.container = context;
        this.speed = mutableFloatState;
        this.loopFlag = mutableState2;
        this.soundOn = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is not read, and the third carries Compose's changed flags, which
        // both variants use only for tracing.
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        switch (this.variant) {
            case 0:
            {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1286297350, intValue, -1, "global.tar.greatsage.ui.screens.QuestJapaneseQuiz.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JapaneseTopicQuiz.kt:754)");
                }
                SnapshotStateList list = (SnapshotStateList) this.subject;
                // skipped answers are the null entries
                int i2;
                // An empty answer list gives zero skipped without building an iterator.
                if (list.isEmpty()) {
                    i2 = 0;
                } else {
                    Iterator iterator = list.iterator();
                    i2 = 0;
                    while (iterator.hasNext()) {
                        // Counts the null entries. The check after each increment throws if the
                        // count wraps past Integer.MAX_VALUE, so i2 is never negative below.
                        if ((Boolean) iterator.next() == null && ++i2 < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                int size = ((List) this.loopFlag.getValue()).size();
                int i = ((Number) this.primary.getValue()).intValue();
                // Any question after index i gives Next. On the last question, skipped answers
                // send the user back, otherwise the result is offered. With size 5, i=2 gives
                // Next, and i=4 with no nulls gives See the result. One null gives the singular
                // text, and three nulls go through Strings.formatSkipped(3, ...).
                String str = i + 1 < size ? "Next" : i2 > 0 ? i2 == 1 ? "Answer the one you skipped" : Strings.formatSkipped(i2, "Answer the ", " you skipped") : "See the result";
                composer.startReplaceGroup(-822624170);
                VoiceRecorder recorder = (VoiceRecorder) owner;
                // The handler is rebuilt only when the recorder instance changes or no value is
                // remembered yet. The states and maps it captures are not keys, so swapping one of
                // those objects keeps the old handler.
                boolean value = composer.changedInstance(recorder);
                Composer.Companion companion = Composer.Companion;
                Object rememberedValue = composer.rememberedValue();
                if (value || rememberedValue == companion.getEmpty()) {
                    rememberedValue = new DojoActionHandler(this.primary,  this.loopFlag, this.soundOn, (MutableState) this.onSeek, (MutableState) this.player,  this.duration,  this.position,  this.trackedPosition, (MutableState) this.preferences,
                            list, (SnapshotStateMap) this.container, (SnapshotStateMap) this.speed, recorder);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 onClick = (Function0) rememberedValue;
                composer.endReplaceGroup();
                // The button gets the computed label and the remembered handler, so all click
                // logic lives in DojoActionHandler.
                ComposeHelpers.textButton(0, composer, str, onClick, false);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
                
            default:
            {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1058844099, intValue, -1, "global.tar.greatsage.ui.screens.gallery.VideoPage.<anonymous>.<anonymous> (ScreeningRoom.kt:637)");
                }
                androidx.compose.ui.Modifier.Companion companion2 = androidx.compose.ui.Modifier.Companion;
                androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion2, 1.0f);
                androidx.compose.ui.graphics.Color[] colors = new androidx.compose.ui.graphics.Color[2];
                long j = G0.v_2.g;
                colors[0] = G0.v_2.a(j);
                long withAlpha = G0.v_2.c(G0.v_2.b, 0.78f);
                colors[1] = G0.v_2.a(withAlpha);
                // The modifier chain grows in order: full width, background, navigation-bar
                // insets, then the padding call with 16 for both horizontal arguments. Each later
                // step therefore applies inside the earlier ones.
                androidx.compose.ui.Modifier background = androidx.compose.foundation.BackgroundKt.background(fillMaxWidth, G0.P_2.o(CollectionsKt.listOf(colors), 0.0F, 0.0F, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1990981160, 6, -1, "androidx.compose.foundation.layout.<get-navigationBarsIgnoringVisibility> (WindowInsets.android.kt:280)");
                }
                WeakHashMap insetsCache = app.layout.WindowInsets2.viewMap;
                // The insets are read for the current composition inside their own trace section,
                // and only their navigationBarsIgnoringVisibility value pads the column.
                app.layout.WindowInsets2 insets = app.layout.WindowInsets2.current(composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                androidx.compose.ui.Modifier insetsPadding = androidx.compose.foundation.layout.WindowInsetsPaddingKt.windowInsetsPadding(background, insets.navigationBarsIgnoringVisibility);
                float horizontalPadding = 16;
                androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.o(insetsPadding, horizontalPadding, 40, horizontalPadding, 14);
                androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                // The key hash, local map and materialized modifier are taken before the node is
                // emitted, because they describe the current position and are written into that
                // node below.
                int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, padded);

                kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                // Without an applier the body is not running in a UI composition, and
                // invalidApplier reports that instead of creating a node.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // On first composition the node is created from the shared factory. On
                // recomposition the existing node is reused and only its properties are written
                // again.
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Composer columnNode = Updater.constructor_impl(composer);
                kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                Updater.set_impl_2(columnNode, measurePolicy, setMeasurePolicy);
                kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Updater.set_impl_2(columnNode, compositionLocalMap, setLocalMap);
                kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only when the node is new or its remembered hash
                // differs, which avoids a redundant write on every recomposition.
                if (columnNode.getInserting() || !Intrinsics.areEqual(columnNode.rememberedValue(), keyHash)) {
                    Oscillator.updateKey(keyHash, columnNode, keyHash, setKeyHash);
                }
                kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                Updater.set_impl_2(columnNode, materialized, setModifier);
                
                Long l = (Long) this.primary.getValue();
                LongState durationState = (MutableLongState) this.duration;
                // The primary override wins when it is non-null. For example, primary null and a
                // duration of 90000 give 90000, while primary 5000 gives 5000.
                long longValue2 = l != null ? l.longValue() : durationState.getLongValue();
                LongState positionState = (MutableLongState) this.position;
                long longValue3 = positionState.getLongValue();
                long longValue4 = ((MutableLongState) this.trackedPosition).getLongValue();
                GalleryItem item = (GalleryItem) this.subject;
                GalleryStrip strip = item.getStrip();

                composer.startReplaceGroup(-1427409213);
                Function1 onSeek = (Function1) this.onSeek;
                boolean value2 = composer.changed(onSeek);
                Object rememberedValue2 = composer.rememberedValue();
                // The seek handler is keyed on onSeek with changed, which compares by equality,
                // and it also captures primary.
                if (value2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new QuestSelectLambda(onSeek, this.primary, 3);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function1 seekHandler = (Function1) rememberedValue2;
                composer.endReplaceGroup();
                
                composer.startReplaceGroup(-1427406019);
                ExoPlayer player = (ExoPlayer) this.player;
                boolean value3 = composer.changedInstance(player);
                Object rememberedValue3 = composer.rememberedValue();
                // This second scrubber callback is keyed only on the player instance and captures
                // the duration state.
                if (value3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new DispatchLambda(23, player, durationState);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function1 function1 = (Function1) rememberedValue3;
                composer.endReplaceGroup();
                
                // The scrubber receives the three longs, the item's strip, the bitmap stored in
                // owner and both remembered callbacks.
                ScreeningRoomKt.Scrubber(longValue2, longValue3, longValue4, strip, (androidx.compose.ui.graphics.ImageBitmap) this.owner, seekHandler, function1, composer, 0);
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion2, 6), composer, 6);
                
                // Horizontal row
                androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                // The row lays out children from the start and centres them vertically.
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, companion2);
                
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                // The row node reuses the column's factory and setters. Strings.setUpNode receives
                // the measure policy and local map with their setters, and the key hash and
                // modifier are applied afterwards as for the column.
                Composer rowNode = Strings.setUpNode(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap);
                if (rowNode.getInserting() || !Intrinsics.areEqual(rowNode.rememberedValue(), rowKeyHash)) {
                    Oscillator.updateKey(rowKeyHash, rowNode, rowKeyHash, setKeyHash);
                }
                Updater.set_impl_2(rowNode, rowModifier, setModifier);

                e0.s0 rowScope = e0.s0.a;
                
                // Duration text
                Long l2 = (Long) this.primary.getValue();
                // The first label repeats the override rule, so it always shows the same value the
                // scrubber got first.
                String str = ScreeningRoomKt.formatDuration(l2 != null ? l2.longValue() : durationState.getLongValue());
                androidx.compose.ui.text.TextStyle labelStyle = TextStyles.tabularLabelStyle;
                androidx.compose.ui.text.TextStyle style = g1.K_2.a(labelStyle, 0L, TextUnitKt.getSp(12), null, null, null, null, 0L, null, null, 0, 0L, null, null,
                        16777213);
                long textColor = ScreeningRoomKt.getTextColor();
                w0.u3_2.b(str, null, textColor,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 384, 0, 65530);

                // Position text
                String str2 = "  /  " + ScreeningRoomKt.formatDuration(positionState.getLongValue());
                androidx.compose.ui.text.TextStyle style2 = g1.K_2.a(labelStyle, 0L, TextUnitKt.getSp(12), null, null, null, null, 0L, null, null, 0, 0L, null, null,
                        16777213);
                // The second label is drawn in the dimmed colour and formats the position state
                // after a spaced slash.
                long dimmedColor = ScreeningRoomKt.getDimmedTextColor();
                w0.u3_2.b(str2, null, dimmedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style2, composer, 384, 0, 65530);
                e0.f_2.b(rowScope.a(companion2, 1.0F, true), composer, 0);
                // Speed text
                MutableFloatState speedState = (MutableFloatState) this.speed;
                // Whole speeds drop the fraction: 2.0 becomes "2" while 1.5 stays "1.5". The
                // result is then passed to Strings.joinWith with the × sign.
                String speedText = Strings.joinWith(speedState.getFloatValue() % 1.0F == 0.0F ? String.valueOf((int) speedState.getFloatValue()) : String.valueOf(speedState.getFloatValue()), "×");
                androidx.compose.ui.text.TextStyle style3 = g1.K_2.a(labelStyle, 0L, TextUnitKt.getSp(12), null, null, null, null, 0L, null, null, 0, 0L, null, null,
                        16777213);
                // At exactly 1.0 the chip uses the dimmed text colour and the 0.25 factor. Any
                // other speed uses the normal text colour and 0.7.
                long speedColor = speedState.getFloatValue() == 1.0F ? dimmedColor : textColor;
                androidx.compose.ui.Modifier speedModifier = g8.k.S(ClipKt.clip(companion2, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), 1,
                        G0.v_2.c(textColor, speedState.getFloatValue() == 1.0F ? 0.25F : 0.7F), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
                composer.startReplaceGroup(2003087158);
                boolean speedChanged = composer.changedInstance(player);
                Object rememberedSpeed = composer.rememberedValue();
                // The speed input handler is rebuilt only when the player instance changes, and it
                // captures the speed state.
                if (speedChanged || rememberedSpeed == Composer.Companion.getEmpty()) {
                    rememberedSpeed = new PlayerFadeJob(player, speedState, null);
                    composer.updateRememberedValue(rememberedSpeed);
                }
                Function2 onSpeedInput = (Function2) rememberedSpeed;
                composer.endReplaceGroup();
                // Pointer input is attached to the clipped, bordered modifier. The result then
                // goes through one more modifier call with 10 and 5 before the chip text is drawn.
                w0.u3_2.b(speedText, androidx.compose.foundation.layout.a_2.m(SuspendingPointerInputFilterKt.pointerInput(speedModifier, Unit.INSTANCE, onSpeedInput), 10, 5), speedColor,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style3, composer, 0, 0, 65528);

                // Loop toggle button
                int iconRes = ScreeningRoomKt.isStateTrue(this.loopFlag) ? 2131231253 : 2131231252;
                // The label unboxes loopFlag directly, so the state must hold a non-null Boolean
                // or this line throws. The icon is chosen through ScreeningRoomKt.isStateTrue
                // instead.
                String loopText = ((Boolean) this.loopFlag.getValue()).booleanValue() ? "Loop on" : "Loop off";
                float buttonSize = 19;
                composer.startReplaceGroup(2003100335);
                boolean loopChanged = composer.changedInstance(player);
                SharedPreferences preferences = (SharedPreferences) this.preferences;
                // The non-short-circuit OR makes both changedInstance calls run on every
                // composition, so each records its slot even when the first already reports a
                // change.
                boolean loopInputsChanged = loopChanged | composer.changedInstance(preferences);
                Object rememberedLoop = composer.rememberedValue();
                if (loopInputsChanged || rememberedLoop == Composer.Companion.getEmpty()) {
                    // The loop action is keyed on player and preferences, not on loopFlag, and
                    // receives the trailing 0.
                    rememberedLoop = new PlayerToggleAction(player, preferences, this.loopFlag, 0);
                    composer.updateRememberedValue(rememberedLoop);
                }
                Function0 toggleLoop = (Function0) rememberedLoop;
                composer.endReplaceGroup();
                ScreeningRoomKt.RoomButton(iconRes, loopText, buttonSize, toggleLoop, composer, 384, 0);

                // Sound toggle button
                int soundIconRes = ScreeningRoomKt.isStateSet(this.soundOn) ? 2131231255 : 2131231254;
                // The label names the opposite of soundOn: true gives "Sound off". soundOn must
                // also hold a non-null Boolean for the unboxing.
                String soundText = ((Boolean) this.soundOn.getValue()).booleanValue() ? "Sound off" : "Sound on";
                composer.startReplaceGroup(2003111304);
                boolean soundInputsChanged = composer.changedInstance(player) | composer.changedInstance(preferences);
                Object rememberedSound = composer.rememberedValue();
                if (soundInputsChanged || rememberedSound == Composer.Companion.getEmpty()) {
                    // This uses the same action class as the loop button, built with soundOn and a
                    // trailing 1 instead of loopFlag and 0.
                    rememberedSound = new PlayerToggleAction(player, preferences, this.soundOn, 1);
                    composer.updateRememberedValue(rememberedSound);
                }
                Function0 toggleSound = (Function0) rememberedSound;
                composer.endReplaceGroup();
                ScreeningRoomKt.RoomButton(soundIconRes, soundText, buttonSize, toggleSound, composer, 384, 0);

                // The outer group wraps the optional rotate button together with the float button,
                // so the conditional branch does not shift the remembered slot of the float
                // callback.
                composer.startReplaceGroup(2003116701);
                float aspect = item.getAspect();
                Context context = (Context) this.container;
                // Rotate appears only when the aspect is above 1.1: 1.78 passes, while 1.0 and 1.1
                // do not. Its callback sits in a nested group keyed on the context instance.
                if (aspect > 1.1F) {
                    composer.startReplaceGroup(2003119429);
                    boolean value4 = composer.changedInstance(context);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (value4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new ApiClient(context, 10);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Function0 function0 = (Function0) rememberedValue4;
                    composer.endReplaceGroup();
                    
                    ScreeningRoomKt.RoomButton(2131231245, "Rotate", buttonSize, function0, composer, 432, 0);
                }
                // The item is compared with changed, which checks equality, and that result is
                // OR-ed with the value a_2.y returns for the context. An equal but new item
                // therefore keeps the remembered callback.
                boolean value5 = com.google.mediapipe.tasks.components.containers.a_2.y(composer, 2003131586, context) | composer.changed(item);
                Object rememberedValue5 = composer.rememberedValue();
                if (value5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new ActionCallback(17, context, item);
                    composer.updateRememberedValue(rememberedValue5);
                }
                Function0 onFloat = (Function0) rememberedValue5;
                composer.endReplaceGroup();
                // The float button is always shown, with the same size as the loop and sound
                // buttons.
                ScreeningRoomKt.RoomButton(2131231250, "Float", buttonSize, onFloat, composer, 432, 0);
                
                if (q0.i_2.u(composer)) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
