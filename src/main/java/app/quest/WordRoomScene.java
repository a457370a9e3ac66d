/*
 * Builds the word room's screen inside a box host. Each call to invoke is one composition pass. It
 * first decides whether to skip, then emits a full-screen column kept clear of the status bar,
 * navigation bar and keyboard insets. That column holds a top row (the close button, the step
 * indicator and a spacer of the same width), a tappable chip with the scene icon and title, and a
 * bottom panel with the prompt and the step-keyed content. The MutableState values captured in the
 * constructor are shared with WordRoomContent, which reads and writes them. Any state read here,
 * such as the step index or scene key, recomposes this scope when it changes.
 */
package app.quest;

import app.ui.screens3.MultiActionRunnable;

import app.coach.SessionLambda;

import app.observe.QuestStyles;
import app.observe.RoomKit;

import app.ui.components.DictateScreenKt;

import A6.l0_2;

import androidx.compose.ui.graphics.SolidColor;

import kotlinx.coroutines.CoroutineScope;

import L0.I_2;
import L0.L_2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.layout.MeasurePolicy;
import e0.B_2;
import e0.p0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import e0.r_2;
import e0.s0;
import androidx.compose.foundation.layout.BoxScope;
import e0.y_2;

import androidx.compose.ui.text.TextStyle;

import global.tar.greatsage.data.SystemQuest;

import java.util.List;


import w0.k1_2;
import w0.u3_2;


import androidx.compose.ui.Modifier;

import android.content.Context;
import android.speech.SpeechRecognizer;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.text.font.FontWeight;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

/* Scene content of the word room: top bar with close button and steps, scene title chip and the animated step panel. */
public final class WordRoomScene implements kotlin.jvm.functions.Function3 {
    /**
     * Decides, together with $context, when the remembered tap action for the title chip must be
     * rebuilt; a change in either value forces a new MultiActionRunnable.
     */
    public final boolean $speechEnabled;
    public final Context $context;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final MutableIntState $stepIndex;
    /**
     * Holds the current scene key as a String. The title switch reads it on every pass, so it must
     * never hold null, because switching on a null String throws NullPointerException.
     */
    public final MutableState $sceneKey;
    public final String $prompt;
    public final String $title;
    public final List $wordList;
    /**
     * Not used in this class's own layout; it is passed on unchanged to WordRoomContent as its
     * third argument.
     */
    public final float $itemSpacing;
    public final List $hints;
    public final MutableIntState $score;
    public final MutableIntState $streak;
    public final MutableState $hintShown;
    public final MutableState $answerState;
    public final SpeechRecognizer $recognizer;
    public final MutableIntState $roundIndex;
    public final MutableState $feedback;
    public final MutableState $selectedWord;
    public final MutableState $finished;
    public final CoroutineScope $navigator;
    public final SystemQuest $quest;
    public final MutableState $resultState;

    /**
     * Parameters are stored strictly by position. Most states share the types MutableState or
     * MutableIntState, so passing two of them in swapped order still compiles but silently wires
     * the wrong state into the title chip or into WordRoomContent.
     */
    public WordRoomScene(boolean z, Context context, kotlin.jvm.functions.Function0 function0, MutableIntState mutableIntState, MutableState mutableState, String str, String str2, List list, float f, List list2, MutableIntState mutableIntState2, MutableIntState mutableIntState3, MutableState mutableState2, MutableState mutableState3, SpeechRecognizer speechRecognizer, MutableIntState mutableIntState4, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, CoroutineScope coroutineScope, SystemQuest systemQuest, MutableState mutableState7) {
        this.$speechEnabled = z;
        this.$context = context;
        this.$onBack = function0;
        this.$stepIndex = mutableIntState;
        this.$sceneKey = mutableState;
        this.$prompt = str;
        this.$title = str2;
        this.$wordList = list;
        this.$itemSpacing = f;
        this.$hints = list2;
        this.$score = mutableIntState2;
        this.$streak = mutableIntState3;
        this.$hintShown = mutableState2;
        this.$answerState = mutableState3;
        this.$recognizer = speechRecognizer;
        this.$roundIndex = mutableIntState4;
        this.$feedback = mutableState4;
        this.$selectedWord = mutableState5;
        this.$finished = mutableState6;
        this.$navigator = coroutineScope;
        this.$quest = systemQuest;
        this.$resultState = mutableState7;
    }

    /**
     * Bridge for the untyped Function3 entry point. The third argument must be a Number carrying
     * the change flags, and the result is always Unit, because the typed overload returns nothing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((BoxScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }

    private void invoke(BoxScope sceneHostScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(sceneHostScope, "$this$SceneHost");
        // Uses the standard Compose skipping test. If the flag bits show unchanged inputs and the
        // composer is currently skipping, the whole body is skipped and the branch at the end
        // jumps to the group's end instead.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only while a trace is active, and this start call pairs with the
                // traceEventEnd near the end of the body.
                ComposerKt.traceEventStart(-2003725132, i, -1, "global.tar.greatsage.ui.screens.word.WordScreen.<anonymous>.<anonymous> (WordRoom.kt:182)");
            }
            Modifier companion = Modifier.Companion;
            // Insets are applied in order to the fill-max-size modifier: status bars, then
            // navigation bars, then the IME. This keeps the column clear of the keyboard when it
            // opens.
            Modifier modifierCombine = WindowInsetsPaddingKt.windowInsetsPadding(WindowInsetsPaddingKt.windowInsetsPadding(WindowInsetsPaddingKt.windowInsetsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), androidx.compose.foundation.layout.WindowInsets_androidKt.getStatusBars(androidx.compose.foundation.layout.WindowInsets.Companion, composer, 6)), androidx.compose.foundation.layout.WindowInsets_androidKt.getNavigationBars(androidx.compose.foundation.layout.WindowInsets.Companion, composer, 6)), androidx.compose.foundation.layout.WindowInsets_androidKt.getIme(androidx.compose.foundation.layout.WindowInsets.Companion, composer, 6));
            androidx.compose.foundation.layout.Arrangement.Vertical verticalAlignmentTop = Arrangement.INSTANCE.getTop();
            androidx.compose.ui.Alignment.Horizontal verticalAlignmentStart = androidx.compose.ui.Alignment.Companion.getStart();
            MeasurePolicy measurePolicyRememberColumnMeasurePolicy = y_2.a(verticalAlignmentTop, verticalAlignmentStart, composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = z0.a_2.d(composer, modifierCombine);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A node can be emitted only when an applier exists; otherwise invalidApplier stops
            // composition with an error before any node is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On the first composition a new layout node is created. On later passes the existing
            // node is reused, so its measure policy, locals and modifier are updated rather than
            // rebuilt.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(composerConstructor_impl, measurePolicyRememberColumnMeasurePolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, setLocalMap);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only when inserting or when it differs from the
            // remembered value, which avoids redundant writes on every recomposition.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                L_2.u(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, setCompositeKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(composerConstructor_impl, modifierMaterialize, setModifier);
            androidx.compose.foundation.layout.ColumnScope columnScope = B_2.a;
            // The top row modifier fills the column width and is given the values 16 and 8.
            Modifier modifierM = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), 16, 8);
            androidx.compose.ui.Alignment.Vertical verticalAlignment2CenterVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangementStart = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowMeasurePolicyRememberRowMeasurePolicy = p0_2.b(arrangementStart, verticalAlignment2CenterVertically, composer, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = z0.a_2.d(composer, modifierM);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl2 = app.text2.Strings.setUpNode(composer, rowMeasurePolicyRememberRowMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
            if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                L_2.u(currentCompositeKeyHash2, composerConstructor_impl2, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerConstructor_impl2, modifierMaterialize2, setModifier);
            s0 rowScope = s0.a;
            // The value 44 is used twice: for the close button's size here, and again at the end
            // of the row, so both sides of the step indicator use the same size value.
            float f = 44;
            Modifier modifierRoomGlass = RoomKit.roomGlass(androidx.compose.foundation.layout.c_2.o(companion, f), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape(), 0.0f, null, composer, 6, 6);
            kotlin.jvm.functions.Function0 function0 = this.$onBack;
            // The circular glass button calls $onBack when tapped; it does not change any state
            // itself.
            Modifier modifierWithTap = RoomKit.withTap(modifierRoomGlass, function0);
            MeasurePolicy measurePolicyRememberBoxMeasurePolicy = r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize3 = z0.a_2.d(composer, modifierWithTap);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl3 = Strings.setUpNode(composer, measurePolicyRememberBoxMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap3, setLocalMap);
            if (composerConstructor_impl3.getInserting() || !Intrinsics.areEqual(composerConstructor_impl3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                L_2.u(currentCompositeKeyHash3, composerConstructor_impl3, currentCompositeKeyHash3, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerConstructor_impl3, modifierMaterialize3, setModifier);
            androidx.compose.ui.graphics.vector.ImageVector closeIcon = androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            long j = G0.v_2.d;
            // The close icon and its content description "Close" are passed with a size value of
            // 22 inside the 44 box, centered by the box's measure policy.
            k1_2.b(closeIcon, "Close", androidx.compose.foundation.layout.c_2.o(companion, 22), j, composer, 3504, 0);
            // Closes the close-button box, so the calls that follow become siblings in the top row
            // and not children of the button.
            composer.endNode();
            // The same call with weight 1.0 and fill set to true is placed on both sides of Steps,
            // so the step indicator sits between two equal shares of the row's free width.
            e0.f_2.b(rowScope.a(companion, 1.0f, true), composer, 0);
            // Reading $stepIndex here subscribes this scope, so the indicator recomposes whenever
            // the step index changes.
            DictateScreenKt.Steps(this.$stepIndex.getIntValue(), 0, composer);
            e0.f_2.b(rowScope.a(companion, 1.0f, true), composer, 0);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(companion, f), composer, 6);
            // Ends the top row; the title chip that follows is a direct child of the outer column.
            composer.endNode();
            // The chip is centered horizontally in the column through ColumnScope.align, unlike
            // the rows, which start-align by default.
            Modifier modifierAlign = columnScope.align(companion, androidx.compose.ui.Alignment.Companion.getCenterHorizontally());
            Modifier modifierH = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.a_2.p(modifierAlign, 0.0f, 2, 0.0f, 0.0f, 13), 30);
            float f3 = this.$itemSpacing;
            List list = this.$hints;
            MutableIntState mutableIntState = this.$score;
            MutableIntState mutableIntState2 = this.$streak;
            MutableState mutableState = this.$hintShown;
            MutableState mutableState2 = this.$answerState;
            SpeechRecognizer speechRecognizer = this.$recognizer;
            MutableIntState mutableIntState3 = this.$roundIndex;
            MutableState mutableState3 = this.$feedback;
            MutableState mutableState4 = this.$selectedWord;
            MutableState mutableState5 = this.$resultState;
            Modifier modifierRoomGlass2 = RoomKit.roomGlass(modifierH, m0.f_2.b(15), 0.22f, null, composer, 384, 4);
            // Replace group for the remembered tap action. The action is rebuilt only when
            // $speechEnabled or $context changes, or when nothing has been stored yet.
            composer.startReplaceGroup(218760244);
            boolean zChanged = composer.changed(this.$speechEnabled);
            boolean changedInstance = composer.changedInstance(this.$context);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || changedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                // The action captures the current $speechEnabled, $context and the $sceneKey state
                // with the argument 6. Because it holds the state object and not its value, a
                // rebuild is not needed when only the scene key changes.
                kotlin.jvm.functions.Function0 function02 = new MultiActionRunnable(this.$speechEnabled, this.$context, this.$sceneKey, 6);
                composer.updateRememberedValue(function02);
                objRememberedValue = function02;
            }
            composer.endReplaceGroup();
            // The remembered action is attached to the glass chip before the value 12 is applied,
            // so the whole chip area responds to taps.
            Modifier modifierN = androidx.compose.foundation.layout.a_2.n(12, 0.0f, 2, RoomKit.withTap(modifierRoomGlass2, (kotlin.jvm.functions.Function0) objRememberedValue));
            MeasurePolicy rowMeasurePolicyRememberRowMeasurePolicy2 = p0_2.b(arrangementStart, verticalAlignment2CenterVertically, composer, 48);
            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize4 = z0.a_2.d(composer, modifierN);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl4 = app.text2.Strings.setUpNode(composer, rowMeasurePolicyRememberRowMeasurePolicy2, setMeasurePolicy, currentCompositionLocalMap4, setLocalMap);
            if (composerConstructor_impl4.getInserting() || !Intrinsics.areEqual(composerConstructor_impl4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                L_2.u(currentCompositeKeyHash4, composerConstructor_impl4, currentCompositeKeyHash4, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerConstructor_impl4, modifierMaterialize4, setModifier);
            // Filled.Landscape icon, built once and cached
            androidx.compose.ui.graphics.vector.ImageVector landscapeIcon = l0_2.Q;
            // The icon is built only on the first pass in the process and then stored in the
            // static field, so later compositions and other screens reuse the same vector.
            if (landscapeIcon == null) {
                app.text.ImageVectorBuilder iconBuilder = new app.text.ImageVectorBuilder("Filled.Landscape", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = I_2.a;
                long fillColor = G0.v_2.b;
                SolidColor fillBrush = compat.compose.Brushes.solidColor(fillColor);
                PathBuilder pathBuilder = new PathBuilder();
                // In a 24 by 24 viewport the path goes from (14,6) to (10.25,11), then
                // (13.1,14.8), then (11.5,16). It curves to (7,10), drops to (1,18), runs 22 units
                // across to (23,18), and returns to (14,6), giving two peaks on a flat base.
                pathBuilder.moveTo(14.0f, 6.0f);
                pathBuilder.lineToRelative(-3.75f, 5.0f);
                pathBuilder.lineToRelative(2.85f, 3.8f);
                pathBuilder.lineToRelative(-1.6f, 1.2f);
                pathBuilder.curveTo(9.81f, 13.75f, 7.0f, 10.0f, 7.0f, 10.0f);
                pathBuilder.lineToRelative(-6.0f, 8.0f);
                pathBuilder.horizontalLineToRelative(22.0f);
                pathBuilder.lineTo(14.0f, 6.0f);
                pathBuilder.close();
                // The path nodes are added as one filled path using the solid brush and the fill
                // type taken from I_2.a; the empty string is the path's name.
                app.text.ImageVectorBuilder.a(iconBuilder, pathBuilder.getNodes(), "", fillBrush, 1.0f, null, 1.0f, 1.0f, 2, 1.0f, 14336);
                landscapeIcon = iconBuilder.b();
                l0_2.Q = landscapeIcon;
            }
            QuestStyles questStyles2 = QuestStyles.INSTANCE;
            long j2 = QuestStyles.surfaceStrongColor;
            // The icon has no content description and a size value of 14. It uses the same
            // surfaceStrongColor as the title text that follows, so icon and label match.
            k1_2.b(landscapeIcon, null, androidx.compose.foundation.layout.c_2.o(companion, 14), j2, composer, 3504, 0);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(companion, 6), composer, 6);
            // Title of the current scene, looked up by its key
            String sceneTitle;
            // Maps each known key to its display title, for example "pond" to "The koi pond". Any
            // key outside the six listed, such as an empty string, falls through to the chapel
            // title.
            switch ((String) this.$sceneKey.getValue()) {
                case "fishing":
                    sceneTitle = "A quiet afternoon";
                    break;
                case "pond":
                    sceneTitle = "The koi pond";
                    break;
                case "glade":
                    sceneTitle = "The glade";
                    break;
                case "grove":
                    sceneTitle = "The blossom grove";
                    break;
                case "cottage":
                    sceneTitle = "The cottage";
                    break;
                case "sandbar":
                    sceneTitle = "The sandbar";
                    break;
                default:
                    sceneTitle = "The chapel on the hill";
                    break;
            }
            // The title is drawn with the shared label style at 12sp, medium weight, in the strong
            // surface color.
            u3_2.b(sceneTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, QuestStyles.getLabelStyle(questStyles2, TextUnitKt.getSp(12), j2, FontWeight.Companion.getMedium(), 0L, 0L, 24), composer, 0, 0, 65534);
            // Ends the chip row, so the weighted call that follows belongs to the outer column.
            composer.endNode();
            // The weight is 1.0 with fill set to true, so this call takes all leftover height in
            // the column and pushes the panel below it to the bottom of the screen.
            e0.f_2.b(columnScope.weight(companion, 1.0f, true), composer, 0);
            // The panel fills the width after the value 10 is applied and uses a glass alpha of
            // 0.3. The value 22 is then applied on both axes for its inner spacing.
            Modifier modifierL = RoomKit.roomGlass(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.l(companion, 10), 1.0f), null, 0.3f, null, composer, 390, 5);
            float f4 = 22;
            Modifier modifierM2 = androidx.compose.foundation.layout.a_2.m(modifierL, f4, f4);
            MeasurePolicy measurePolicyRememberColumnMeasurePolicy2 = y_2.a(verticalAlignmentTop, verticalAlignmentStart, composer, 0);
            int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize5 = z0.a_2.d(composer, modifierM2);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl5 = app.text2.Strings.setUpNode(composer, measurePolicyRememberColumnMeasurePolicy2, setMeasurePolicy, currentCompositionLocalMap5, setLocalMap);
            if (composerConstructor_impl5.getInserting() || !Intrinsics.areEqual(composerConstructor_impl5.rememberedValue(), Integer.valueOf(currentCompositeKeyHash5))) {
                L_2.u(currentCompositeKeyHash5, composerConstructor_impl5, currentCompositeKeyHash5, setCompositeKeyHash);
            }
            Updater.set_impl_2(composerConstructor_impl5, modifierMaterialize5, setModifier);
            // The prompt style is 15sp in the strong surface color, with the flag true passed to
            // createTextStyle; the prompt is drawn above the step content.
            TextStyle textStyleCreateTextStyle$default = DictateScreenKt.createTextStyle$default(TextUnitKt.getSp(15), j2, 0L, true, 4);
            String str = this.$prompt;
            u3_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleCreateTextStyle$default, composer, 0, 0, 65534);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, 12), composer, 6);
            // The current step index is boxed and passed as the first argument, together with the
            // "step" label. Reading it here also subscribes this scope to step changes.
            Integer numValueOf = Integer.valueOf(this.$stepIndex.getIntValue());
            composer.startReplaceGroup(1979547957);
            Object objRememberedValue2 = composer.rememberedValue();
            // SessionLambda(10) has no keys, so it is created once per position in the composition
            // and the same instance is passed on every pass.
            if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new SessionLambda(10);
                composer.updateRememberedValue(objRememberedValue2);
            }
            kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) objRememberedValue2;
            composer.endReplaceGroup();
            SystemQuest systemQuest = this.$quest;
            List list2 = this.$wordList;
            MutableState mutableState7 = this.$finished;
            CoroutineScope coroutineScope = this.$navigator;
            String str2 = this.$title;
            Context context2 = this.$context;
            // WordRoomContent receives its values in constructor order: title, words, spacing,
            // step index, hints, score, streak, hint flag, answer state, recognizer, round index,
            // feedback, selected word, finished flag, back action, scope, prompt, context, quest
            // and result state. rememberComposableLambda keeps one lambda instance across passes
            // and updates the block it calls.
            androidx.glance.appwidget.protobuf.a0_2.b(numValueOf, null, function1, null, "step", null, ComposableLambdaKt.rememberComposableLambda(-1300176834, true, new WordRoomContent(str2, list2, f3, this.$stepIndex, list, mutableIntState, mutableIntState2, mutableState, mutableState2, speechRecognizer, mutableIntState3, mutableState3, mutableState4, mutableState7, function0, coroutineScope, str, context2, systemQuest, mutableState5), composer, 54), composer, 1597824, 42);
            if (q0.i_2.u(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path nothing is emitted or read; the previous output of this group is
            // kept as it is.
            composer.skipToGroupEnd();
        }
    }
}
