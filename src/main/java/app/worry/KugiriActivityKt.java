/*
 * Draws a timed countdown screen for a Kugiri task and the seal stamp shown once it ends.
 * kugiriCountdown keeps a remembered clock value and hands it to a launched tick job. From the
 * task's startedAt and endsAt it derives the milliseconds left, a progress fraction and whole
 * seconds left, and these drive the diorama zoom, the timer text and the haptic effects. The
 * screen switches between its timer and sealed layouts on a separate sealedNow state, which is
 * handed to HapticPulseEffect. In the sealed layout, stamp renders a glyph inside a box whose
 * scale and alpha come from two Animatables, driven by StampAnimationJob.
 */
package app.worry;

import app.scene.DioramaViewKt;
import app.scene.SkyRenderer2;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.ui.evolution.MappingLambda;
import app.ui.screens3.GraphicsLayerAction;
import app.ui.screens3.ParamComposableLambda;
import app.ui.screens3.ScreenLambda2;

import androidx.compose.animation.core.TweenSpec;


import android.view.View;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Arrays;
import java.util.Locale;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Static holder for the shared colours and the two composables of this screen.
 */
public abstract class KugiriActivityKt {
   public static final int $stable;
   /**
    * Ink colour for the label, timer, task text and stamp glyph; most text uses pass it through
    * G0.v_2.c with a factor between 0.6 and 0.9.
    */
   public static final long inkColor;
   public static final long paperColor;

   static {
      $stable = 0;
      inkColor = androidx.compose.ui.graphics.ColorKt.Color(4294243570L);
      paperColor = androidx.compose.ui.graphics.ColorKt.Color(4287269512L);
      androidx.compose.ui.graphics.ColorKt.Color(4280953386L);
   }

   /**
    * Composable countdown body: it reads task.startedAt, task.endsAt, task.what and task.next, and
    * passes onMoveOn only to the content revealed after sealing. It runs inside a restart group,
    * so Compose can recompose it alone with the same arguments.
    */
   public static final void kugiriCountdown(final Kugiri task, final kotlin.jvm.functions.Function0 onMoveOn, final Long nowMillis, int $default, Composer $composer, final int $changed) {
      Composer $composer3 = $composer.startRestartGroup(-1332835215);
      int $dirty;
      // If the caller has not already reported whether task changed, the composer compares it
      // here, setting 4 for changed or 2 for unchanged in task's bit slot.
      if ((6 & $changed) == 0) {
         $dirty = $changed | ($composer3.changed(task) ? 4 : 2);
      } else {
         $dirty = $changed;
      }

      int $dirty1 = ((0x30 & $changed) == 0 ? $dirty | ($composer3.changedInstance(onMoveOn) ? 32 : 16) : $dirty) | 0xd80;
      Long nowMillis2;
      // The whole body is skipped only when the masked bits show no relevant argument changed and
      // the composer allows skipping; the restart scope below is still registered.
      if (($dirty1 & 0x493) == 1170 && $composer3.getSkipping()) {
         $composer3.skipToGroupEnd();
         nowMillis2 = nowMillis;
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1332835215, $dirty1, -1, "global.tar.greatsage.ui.screens.kugiri.KugiriCountdown (KugiriActivity.kt:87)");
         }

         // The flag comes from LocalInspectionMode, so in this code it is true only under
         // inspection mode. There it stops the ticking and fixes the breathing alpha.
         final boolean reduceMotion = $composer3.consume(InspectionModeKt.getLocalInspectionMode());
         $composer3.startReplaceGroup(-118823618);
         // The clock state is created once, holding the wall time at first composition. Later
         // recompositions reuse the same MutableLongState, so its value is kept.
         Object it$iv = $composer3.rememberedValue();
         Composer.Companion companion = Composer.Companion;
         if (it$iv == companion.getEmpty()) {
            it$iv = SnapshotLongStateKt.mutableLongStateOf(System.currentTimeMillis());
            $composer3.updateRememberedValue(it$iv);
         }

         MutableLongState now$delegate = (MutableLongState)it$iv;
         $composer3.endReplaceGroup();
         $composer3.startReplaceGroup(-118821347);
         // With no ticking job, now stays at its first value, so msLeft and the timer stay frozen.
         if (!reduceMotion) {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            $composer3.startReplaceGroup(-118820324);
            Object tick = $composer3.rememberedValue();
            if (tick == companion.getEmpty()) {
               // The tick job receives the clock state and is created once. LaunchedEffect keyed
               // on Unit starts it on entry to composition and does not restart it on
               // recomposition.
               tick = new TimerTickJob(now$delegate, null);
               $composer3.updateRememberedValue(tick);
            }

            kotlin.jvm.functions.Function2 tickBlock = (kotlin.jvm.functions.Function2)tick;
            $composer3.endReplaceGroup();
            EffectsKt.LaunchedEffect(unit, tickBlock, $composer3, 6);
         }

         $composer3.endReplaceGroup();
         // Despite its name, this is the task's whole span, clamped to at least 1 ms so the
         // progress division below cannot divide by zero; if endsAt equals startedAt, the span is
         // 1.
         final long remaining = kotlin.ranges.RangesKt.coerceAtLeast(task.endsAt - task.startedAt, 1L);
         // Time left, clamped at zero so an overdue task reads 0 rather than negative. Example:
         // endsAt 60000, now 15000 gives 45000.
         final long msLeft = kotlin.ranges.RangesKt.coerceAtLeast(task.endsAt - now$delegate.getLongValue(), 0L);
         // The only point where sealed is true is when msLeft is exactly 0, which the clamp above
         // guarantees once endsAt has passed.
         final boolean sealed = msLeft == 0L;
         View view = $composer3.consume(AndroidCompositionLocals_androidKt.getLocalView());
         $composer3.startReplaceGroup(-118806911);
         float breathAlpha;
         // In inspection mode the breath value is fixed at 0.5. Otherwise it comes from an
         // infinite transition animating between 0 and 1.
         if (reduceMotion) {
            breathAlpha = 0.5F;
         } else {
            breathAlpha = ((Number)androidx.compose.animation.core.InfiniteTransitionKt.animateFloat(androidx.compose.animation.core.InfiniteTransitionKt.rememberInfiniteTransition("kugiri", $composer3, 6, 0), 0.0F, 1.0F,
                    Y.f_2.p(Y.f_2.s(4000, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing(), 2), 2, 0L, 4), "breath", $composer3, 29112, 0).getValue()).floatValue();
         }

         $composer3.endReplaceGroup();
         // Fraction of the span still left: 45000 left of a 60000 span gives 0.75, and at the end
         // it is 0.0.
         final float progress = (float)msLeft / remaining;
         // The collapse value heads for 0 once sealed and 1 before; it later scales the timer's
         // alpha.
         float collapseTarget = sealed ? 0.0F : 1.0F;
         State collapseState = Y.i_2.b(collapseTarget, Y.f_2.s(900, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing(), 2), "collapse", $composer3, 3072, 20);
         $composer3.startReplaceGroup(-118792059);
         Object sealedValue = $composer3.rememberedValue();
         // Starts out sealed only when motion is reduced and the time has already run out.
         final MutableState sealedNow$delegate = (MutableState)(sealedValue == companion.getEmpty()
                 ? k6.i0_2.o(reduceMotion && sealed, null, 2, null, $composer3) : sealedValue);
         // The haptic pulse effect is keyed on the value derived from sealed, so it relaunches
         // when that key changes.
         Boolean sealedKey = k6.i0_2.p(-118789843, $composer3, sealed);
         // The pulse block is rebuilt when sealed or the host View changes, so it always captures
         // the current values.
         boolean pulseChanged = $composer3.changed(sealed) | $composer3.changedInstance(view);
         Object pulse = $composer3.rememberedValue();
         if (pulseChanged || pulse == companion.getEmpty()) {
            pulse = new HapticPulseEffect(sealed, view, sealedNow$delegate, null);
            $composer3.updateRememberedValue(pulse);
         }

         kotlin.jvm.functions.Function2 pulseBlock = (kotlin.jvm.functions.Function2)pulse;
         $composer3.endReplaceGroup();
         EffectsKt.LaunchedEffect(sealedKey, pulseBlock, $composer3, 0);
         // Whole seconds left, truncated: 45999 ms gives 45. In the last 999 ms before sealing
         // this is 0 while sealed is still false.
         final int secLeft = (int)(msLeft / 1000);
         Integer secKey = secLeft;
         $composer3.startReplaceGroup(-118782310);
         // The haptic block is rebuilt whenever secLeft, reduceMotion or the View changes. It is
         // keyed on secKey, so it relaunches once per whole-second step.
         boolean hapticChanged = $composer3.changed(secLeft) | $composer3.changed(reduceMotion) | $composer3.changedInstance(view);
         Object haptic = $composer3.rememberedValue();
         if (hapticChanged || haptic == companion.getEmpty()) {
            haptic = new HapticFeedbackLambda(secLeft, reduceMotion, view, null);
            $composer3.updateRememberedValue(haptic);
         }

         kotlin.jvm.functions.Function2 hapticBlock = (kotlin.jvm.functions.Function2)haptic;
         $composer3.endReplaceGroup();
         EffectsKt.LaunchedEffect(secKey, hapticBlock, $composer3, 0);
         $composer3.startReplaceGroup(-118775120);
         // A new SkyRenderer2 is built on first composition, or when the bits under 0x1c00 of
         // $dirty1 equal 2048. Otherwise the remembered renderer is reused across recompositions.
         int rendererChanged = ($dirty1 & 0x1c00) == 2048 ? 1 : 0;
         Object rendererValue = $composer3.rememberedValue();
         if (rendererChanged != 0 || rendererValue == companion.getEmpty()) {
            rendererValue = new SkyRenderer2(3);
            $composer3.updateRememberedValue(rendererValue);
         }

         final SkyRenderer2 renderer = (SkyRenderer2)rendererValue;
         $composer3.endReplaceGroup();
         // The dim value heads for 0.78 once sealedNow is true and 0 before. It feeds the
         // full-screen dim layer drawn over the diorama.
         State dimState = Y.i_2.b(((Boolean)sealedNow$delegate.getValue()).booleanValue() ? 0.78F : 0.0F,
                 Y.f_2.s(1200, 0, null, 6), "dim", $composer3, 3120, 20);
         androidx.compose.ui.Modifier.Companion modifier = Modifier.Companion;
         // This full-size modifier is shared by the sky box, the diorama and the dim layer, so all
         // three cover the same area.
         Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
         long backdrop = G0.v_2.b;
         androidx.compose.ui.graphics.Shape shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
         androidx.compose.ui.Modifier skyBackground = androidx.compose.foundation.a_2.b(fillMaxSize, backdrop, shape);
         final androidx.compose.ui.layout.MeasurePolicy skyMeasurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
         int skyCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
         CompositionLocalMap skyLocalMap = $composer3.getCurrentCompositionLocalMap();
         final androidx.compose.ui.Modifier skyModifier = z0.a_2.d($composer3, skyBackground);
         kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         if ($composer3.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // The layout node is created on first insertion and reused on later passes. Its measure
         // policy, composition locals, key hash and modifier are then set on it.
         $composer3.startReusableNode();
         if ($composer3.getInserting()) {
            $composer3.createNode(nodeFactory);
         } else {
            $composer3.useNode();
         }

         Composer skyComposer = Updater.constructor_impl($composer3);
         kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         Updater.set_impl_2(skyComposer, skyMeasurePolicy, setMeasurePolicy);
         kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         Updater.set_impl_2(skyComposer, skyLocalMap, setLocalMap);
         kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The composite key hash is written only on insertion or when it differs from the stored
         // value. This avoids redundant updates.
         if (skyComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(skyComposer.rememberedValue(), skyCompositeKeyHash)) {
            L0.L_2.u(skyCompositeKeyHash, skyComposer, skyCompositeKeyHash, setKeyHash);
         }

         kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         Updater.set_impl_2(skyComposer, skyModifier, setModifier);
         androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.b_2.a;
         // The zoom grows as time runs out: progress 0.75 gives 0.25, and at sealing it reaches
         // 1.0.
         Double zoom = (double)(1.0F - progress);
         androidx.compose.ui.graphics.Color[] fadeColors = new androidx.compose.ui.graphics.Color[2];
         kotlin.Pair[] stops = new kotlin.Pair[3];
         DioramaViewKt.Diorama(renderer, fillMaxSize, 0, zoom, null, 10, null, $composer3, 196656, 84);
         // Top shade covering 42% of the height, with gradient stops at 0, 0.6 and 1. The last
         // stop uses the transparent colour, so the shade fades out downward.
         androidx.compose.ui.Modifier topShade = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 0.42F);
         stops[0] = new kotlin.Pair(0.0F, G0.v_2.a(G0.v_2.c(backdrop, 0.86F)));
         stops[1] = new kotlin.Pair(0.6F, G0.v_2.a(G0.v_2.c(backdrop, 0.6F)));
         long transparent = G0.v_2.g;
         stops[2] = new kotlin.Pair(1.0F, G0.v_2.a(transparent));
         e0.r_2.a(androidx.compose.foundation.BackgroundKt.background(topShade, G0.P_2.p(stops, 0.0F, 0.0F, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), $composer3, 6);
         // Bottom shade covering 30% of the height, aligned to the bottom of the box. Its two
         // colours run from transparent to the backdrop-derived colour.
         androidx.compose.ui.Modifier bottomShade = boxScope.align(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 0.3F), androidx.compose.ui.Alignment.Companion.getBottomCenter());
         fadeColors[0] = G0.v_2.a(transparent);
         fadeColors[1] = G0.v_2.a(G0.v_2.c(backdrop, 0.86F));
         e0.r_2.a(androidx.compose.foundation.BackgroundKt.background(bottomShade, G0.P_2.o(kotlin.collections.CollectionsKt.listOf(fadeColors), 0.0F, 0.0F, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), $composer3, 0);
         // Full-size dim layer whose colour is built from the backdrop and the current dim value,
         // so it deepens only after sealedNow turns true.
         e0.r_2.a(androidx.compose.foundation.a_2.b(fillMaxSize, G0.v_2.c(backdrop, ((Number)dimState.getValue()).floatValue()), shape), $composer3, 0);
         // The content column is inset from the full size with values 64 and 40 on the vertical
         // edges and 28 horizontally, and centres its children horizontally.
         androidx.compose.ui.Modifier columnMod = androidx.compose.foundation.layout.a_2.n(28, 0.0F, 2,
                 androidx.compose.foundation.layout.a_2.p(fillMaxSize, 0.0F, 64, 0.0F, 40, 5));
         androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
         androidx.compose.ui.layout.MeasurePolicy columnMeasure = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, $composer3, 48);
         int columnCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
         CompositionLocalMap columnLocalMap = $composer3.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier columnModifier = z0.a_2.d($composer3, columnMod);
         if ($composer3.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer3.startReusableNode();
         if ($composer3.getInserting()) {
            $composer3.createNode(nodeFactory);
         } else {
            $composer3.useNode();
         }

         Composer columnComposer = app.text2.Strings.setUpNode($composer3, columnMeasure, setMeasurePolicy, columnLocalMap, setLocalMap);
         if (columnComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), columnCompositeKeyHash)) {
            L0.L_2.u(columnCompositeKeyHash, columnComposer, columnCompositeKeyHash, setKeyHash);
         }

         Updater.set_impl_2(columnComposer, columnModifier, setModifier);
         androidx.compose.foundation.layout.ColumnScope scope = e0.B_2.a;
         // The label follows sealedNow, not sealed, so it switches only when that state flips.
         String var86 = ((Boolean)sealedNow$delegate.getValue()).booleanValue() ? "区切り  ·  SEALED" : "区切り  ·  GRIEVE";
         androidx.compose.ui.text.TextStyle labelStyle = TextStyles.label;
         long ink = KugiriActivityKt.inkColor;
         u3_2.b(var86, null, G0.v_2.c(ink, 0.7F), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                 $composer3, 384, 1572864, 65530);
         $composer3.startReplaceGroup(-222780914);
         // The timer and task text appear only while sealedNow is false.
         if (!(Boolean)sealedNow$delegate.getValue()) {
            Object[] timeArgs = new Object[2];
            // Example: 125 seconds gives minutes 2 and seconds 5, so the text reads 02:05. Minutes
            // are not capped, so 3600 seconds reads 60:00.
            int minutes = secLeft / 60;
            int seconds = secLeft % 60;
            timeArgs[0] = minutes;
            timeArgs[1] = seconds;
            // String.format without a Locale uses the default locale for the digits.
            String timerText = String.format("%02d:%02d", Arrays.copyOf(timeArgs, 2));
            androidx.compose.ui.text.TextStyle timerStyle = g1.K_2.a(TextStyles.display, 0L, TextUnitKt.getSp(64), null, null, null, null, TextUnitKt.getEm(-0.03), null, null, 0,
                    0L, null, null, 16777085);
            // The same top padding of 6 is used above both the timer and the task text.
            float topPadding = 6;
            // In the last ten seconds the timer pulses with the breathing animation.
            u3_2.b(timerText,
                    androidx.compose.ui.draw.AlphaKt.alpha(androidx.compose.ui.draw.AlphaKt.alpha(androidx.compose.foundation.layout.a_2.p(modifier, 0.0F, topPadding, 0.0F, 0.0F, 13),
                    ((Number)collapseState.getValue()).floatValue()),
                    1 <= secLeft && secLeft < 11 ? L0.L_2.c(1.0F, breathAlpha, 0.04F, 1.0F) : 1.0F), ink, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, timerStyle, $composer3, 384, 0, 65528);
            androidx.compose.ui.text.font.FontFamily bodyFont = AppFonts.body;
            long fontSize = TextUnitKt.getSp(15);
            long lineHeight = TextUnitKt.getSp(21);
            long taskColor = G0.v_2.c(ink, 0.72F);
            // The task text modifier is built from 340 and the same top padding.
            androidx.compose.ui.Modifier timeMod = androidx.compose.foundation.layout.c_2.t(0.0F, 340, 1,
                    androidx.compose.foundation.layout.a_2.p(modifier, 0.0F, topPadding, 0.0F, 0.0F, 13));
            androidx.compose.ui.text.style.TextAlign textAlign = r1.i_2.a(3);
            u3_2.b(task.what, timeMod, taskColor, fontSize, null, null, bodyFont, 0L, null, textAlign, lineHeight, 2, false, 3, 0, null, null,
                    $composer3, 1576368, 3126, 119216);
         }

         $composer3.endReplaceGroup();
         // Both weight modifiers use weight 1 with fill. The leftover column height is split
         // equally between them, placing the stamp slot midway.
         e0.f_2.b(scope.weight(modifier, 1.0F, true), $composer3, 0);
         $composer3.startReplaceGroup(-222759091);
         if ((Boolean)sealedNow$delegate.getValue()) {
            // The stamp uses all its defaults: size 168, and settled unless in inspection mode.
            stamp(null, 0.0F, false, $composer3, 0, 7);
         }

         $composer3.endReplaceGroup();
         e0.f_2.b(scope.weight(modifier, 1.0F, true), $composer3, 0);
         // Before sealing, the column shows the instructions and the next step in place of the
         // animated content.
         if (!(Boolean)sealedNow$delegate.getValue()) {
            $composer3.startReplaceGroup(1684490224);
            androidx.compose.ui.text.font.FontFamily bodyFont = AppFonts.body;
            long fontSize = TextUnitKt.getSp(15);
            long lineHeight = TextUnitKt.getSp(22);
            u3_2.b("Cry. Shout. Walk it off.\nWhen your lantern is out of sight, it is sealed.", null,
                    G0.v_2.c(ink, 0.9F), fontSize, null, null, bodyFont, 0L, null, r1.i_2.a(3), lineHeight, 0, false, 0, 0, null, null,
                    $composer3, 1576326, 6, 129458);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 18), $composer3, 6);
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the upper-casing independent of the device language. Under some
            // locales, such as Turkish, the letter i would otherwise upper-case differently.
            String nextStep = task.next.toUpperCase(locale);
            u3_2.b("THEN  ·  ".concat(nextStep), null, G0.v_2.c(ink, 0.6F), 0L, null, null, null, 0L, null,
                    r1.i_2.a(3), 0L, 0, false, 2, 0, null, labelStyle, $composer3, 384, 1575936, 56826);
            $composer3.endReplaceGroup();
         } else {
            $composer3.startReplaceGroup(1684961579);
            // Both specs here take 300 as their second argument. The enter transition combines a
            // fade-in with a vertical slide whose offset function is remembered once.
            androidx.compose.animation.EnterTransition fadeIn = X.N_2.c(Y.f_2.s(500, 300, null, 4), 0.0F, 2);
            TweenSpec slideSpec = Y.f_2.s(600, 300, null, 4);
            $composer3.startReplaceGroup(-222739069);
            Object value$iv = $composer3.rememberedValue();
            if (value$iv == companion.getEmpty()) {
               value$iv = new MappingLambda(22);
               $composer3.updateRememberedValue(value$iv);
            }

            kotlin.jvm.functions.Function1 slideOffset = (kotlin.jvm.functions.Function1)value$iv;
            $composer3.endReplaceGroup();
            // The revealed content wraps ScreenContent, which receives onMoveOn and task. It is
            // remembered as a composable lambda so recompositions reuse it.
            androidx.compose.animation.a_2.b(scope, true, null, fadeIn.plus(androidx.compose.animation.EnterExitTransitionKt.slideInVertically(slideSpec, slideOffset)), null, null,
                    ComposableLambdaKt.rememberComposableLambda(-996349567, true, app.ui.screens3.ComposableBodies.of(new ScreenContent(0, onMoveOn, task)),
                    $composer3, 54), $composer3, 1575990, 26);
            $composer3.endReplaceGroup();
         }

         if (q0.i_2.u($composer3)) {
            ComposerKt.traceEventEnd();
         }

         // The restart lambda is then built with these values rather than the original defaults
         // and nowMillis.
         $default = 3;
         nowMillis2 = null;
      }

      // A restart scope is returned only when something in this group read observable state. The
      // lambda re-invokes the countdown with the same task, callback and flags.
      ScopeUpdateScope restartScope = $composer3.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateScope(new ScreenLambda2(task, onMoveOn, nowMillis2, $default, $changed, 7));
      }
   }

   /**
    * Stamp composable. Default bit 1 covers modifier, 2 covers size and 4 covers settled; missing
    * arguments are resolved in the defaults block below.
    */
   public static final void stamp(androidx.compose.ui.Modifier modifier, float size, boolean settled, Composer $composer, final int $changed, final int $default) {
      Composer $composer2 = $composer.startRestartGroup(-229332133);
      // When modifier is defaulted, its slot is marked as unchanged (6) instead of being compared.
      int modifierDefault = $default & 1;
      int $dirty;
      androidx.compose.ui.Modifier stampModifier;
      if (modifierDefault != 0) {
         $dirty = $changed | 6;
         stampModifier = modifier;
      } else if ((6 & $changed) == 0) {
         stampModifier = modifier;
         $dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
      } else {
         stampModifier = modifier;
         $dirty = $changed;
      }

      int sizeDefault = $default & 2;
      if (sizeDefault != 0) {
         $dirty |= 0x30;
      } else if ((0x30 & $changed) == 0) {
         $dirty |= $composer2.changed(size) ? 32 : 16;
      }

      // settled is compared only when it was passed. A defaulted settled is marked 128, meaning it
      // is not yet known.
      if ((0x180 & $changed) == 0) {
         int settledBits;
         if ((4 & $default) == 0 && $composer2.changed(settled)) {
            settledBits = 256;
         } else {
            settledBits = 128;
         }

         $dirty |= settledBits;
      }

      // The body is skipped only if all three slots are marked unchanged and the composer allows
      // skipping.
      if (($dirty & 0x93) == 146 && $composer2.getSkipping()) {
         $composer2.skipToGroupEnd();
      } else {
         $composer2.startDefaults();
         // On a restart with valid defaults, the defaults block is skipped, and a defaulted
         // settled has its bits cleared so it is not treated as changed.
         if ((1 & $changed) != 0 && !$composer2.getDefaultsInvalid()) {
            $composer2.skipToGroupEnd();
            if ((4 & $default) != 0) {
               $dirty &= ~0x380;
            }
         } else {
            if (modifierDefault != 0) {
               stampModifier = Modifier.Companion;
            }

            if (sizeDefault != 0) {
               // The default size is 168; it also sets the glyph size below.
               size = 168;
            }

            if ((4 & $default) != 0) {
               // By default, settled is true unless inspection mode is on. The bits for settled
               // are cleared because the value was computed here.
               settled = !$composer2.consume(InspectionModeKt.getLocalInspectionMode());
               $dirty &= ~0x380;
            }
         }

         $composer2.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-229332133, $dirty, -1, "global.tar.greatsage.ui.screens.kugiri.Stamp (KugiriActivity.kt:179)");
         }

         $composer2.startReplaceGroup(-827215774);
         Object it$iv = $composer2.rememberedValue();
         Composer.Companion companion = Composer.Companion;
         Object empty = companion.getEmpty();
         if (it$iv == empty) {
            // The scale starts at 1.9 when settled, or at rest at 1.0 otherwise. It is created
            // once, so later changes to settled do not reset it.
            it$iv = androidx.compose.animation.core.AnimatableKt.Animatable(settled ? 1.9F : 1.0F, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
            $composer2.updateRememberedValue(it$iv);
         }

         androidx.compose.animation.core.Animatable scale = (androidx.compose.animation.core.Animatable)it$iv;
         Object alphaValue = q0.i_2.n($composer2, -827213760);
         if (alphaValue == companion.getEmpty()) {
            // The alpha starts at 0 when settled and 1 otherwise, paired with the scale above.
            alphaValue = androidx.compose.animation.core.AnimatableKt.Animatable(settled ? 0.0F : 1.0F, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
            $composer2.updateRememberedValue(alphaValue);
         }

         androidx.compose.animation.core.Animatable alpha = (androidx.compose.animation.core.Animatable)alphaValue;
         $composer2.endReplaceGroup();
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         $composer2.startReplaceGroup(-827211312);
         // This is true when the bits show settled changed, or when they leave the change
         // undecided and the composer reports a change.
         boolean settledChanged = ((($dirty & 0x380) ^ 0x180) <= 256 || !$composer2.changed(settled)) && ($dirty & 0x180) != 256 ? false : true;
         boolean animationChanged = $composer2.changedInstance(scale) | settledChanged | $composer2.changedInstance(alpha);
         Object animation = $composer2.rememberedValue();
         if (animationChanged || animation == companion.getEmpty()) {
            // The block is rebuilt when either Animatable instance or settled changes. Since the
            // effect below is keyed on Unit, a running job is not relaunched by a rebuilt block.
            animation = new StampAnimationJob(settled, alpha, scale, null);
            $composer2.updateRememberedValue(animation);
         }

         kotlin.jvm.functions.Function2 animationBlock = (kotlin.jvm.functions.Function2)animation;
         $composer2.endReplaceGroup();
         // The job starts once when the stamp enters composition and is cancelled when it leaves.
         EffectsKt.LaunchedEffect(unit, animationBlock, $composer2, 6);
         androidx.compose.ui.Modifier sized = androidx.compose.foundation.layout.c_2.o(stampModifier, size);
         $composer2.startReplaceGroup(-827203785);
         boolean layerChanged = $composer2.changedInstance(scale) | $composer2.changedInstance(alpha);
         Object layer = $composer2.rememberedValue();
         if (layerChanged || layer == companion.getEmpty()) {
            // The graphics layer action captures both Animatables and is rebuilt only if either
            // instance changes.
            layer = new GraphicsLayerAction(scale, alpha, 3);
            $composer2.updateRememberedValue(layer);
         }

         kotlin.jvm.functions.Function1 layerBlock = (kotlin.jvm.functions.Function1)layer;
         $composer2.endReplaceGroup();
         androidx.compose.ui.Modifier stamped = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(sized, layerBlock);
         // The box centres its children, so the canvas and the glyph are stacked around the same
         // centre.
         androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
         int boxCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
         CompositionLocalMap boxLocalMap = $composer2.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier boxModifier = z0.a_2.d($composer2, stamped);
         kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         if ($composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer2.startReusableNode();
         if ($composer2.getInserting()) {
            $composer2.createNode(nodeFactory);
         } else {
            $composer2.useNode();
         }

         Composer boxComposer = Updater.constructor_impl($composer2);
         Updater.set_impl_2(boxComposer, boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         Updater.set_impl_2(boxComposer, boxLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (boxComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxComposer.rememberedValue(), boxCompositeKeyHash)) {
            L0.L_2.u(boxCompositeKeyHash, boxComposer, boxCompositeKeyHash, setKeyHash);
         }

         Updater.set_impl_2(boxComposer, boxModifier, ComposeUiNode.Companion.getSetModifier());
         Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
         $composer2.startReplaceGroup(1908540014);
         Object draw = $composer2.rememberedValue();
         if (draw == companion.getEmpty()) {
            // The canvas draw lambda is remembered once and is not rebuilt across recompositions.
            draw = new MappingLambda(23);
            $composer2.updateRememberedValue(draw);
         }

         kotlin.jvm.functions.Function1 drawBlock = (kotlin.jvm.functions.Function1)draw;
         $composer2.endReplaceGroup();
         androidx.compose.foundation.CanvasKt.Canvas(fillMaxSize, drawBlock, $composer2, 54);
         androidx.compose.ui.text.font.FontFamily stampFont = AppFonts.stamp;
         // Font size scales with the stamp size.
         long fontSize = E.n_2.d0(4294967296L, 0.36F * size);
         long letterSpacing = TextUnitKt.getEm(0.05);
         // With the default size of 168, the factor 0.36 gives 60.48 for the glyph size passed
         // here.
         u3_2.b("区切", null, KugiriActivityKt.inkColor, fontSize, null, null, stampFont, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null,
                 $composer2, 14156166, 0, 130866);
         // This closes the box node opened above, so the canvas and text stay its children.
         $composer2.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // The restart lambda re-invokes stamp with the resolved modifier, size and settled, along
      // with the original $changed and $default.
      ScopeUpdateScope restartScope = $composer2.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateScope(new ParamComposableLambda(stampModifier, size, settled, $changed, $default, 1));
      }
   }
}
