/*
 * Drives the "walk" island. syncWalkScreen decides on the main thread whether the island is shown
 * or removed, based on the walk phase, and the helpers here supply what its composables draw.
 * currentTime keeps a remembered wall-clock value that a launched ticker updates, and
 * formatElapsed and progressFraction turn a WalkState plus that time into label text and a ring
 * fraction. drawFigure and drawStat are composable pieces of the open panel. openWalkScreen needs
 * appContext set first.
 */
package app.walk.map;

import app.animation.DispatchLambda;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.island.FlowBodyKt;
import app.island.IslandColors;
import app.island.IslandManager;
import app.island.ListItemSpec;
import app.json2.ClearFocusAction;
import app.layout.Arrangements;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.text.Oscillator;
import app.ui.screens3.RecomposeLambda;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotLongStateKt;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;

import global.tar.greatsage.ui.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public final class WalkIsland {
  /**
   * Read only by openWalkScreen, which does nothing while this is null.
   */
  public static Context appContext;
  public static final WalkIsland INSTANCE = new WalkIsland();
  /**
   * Holds IslandColors.Blue and is passed wherever a colour is wanted: the figure tint, the ring
   * and the panel circle.
   */
  public static final long defaultDuration = IslandColors.Blue;

  /**
   * Free walks get the time walked so far and quest walks the time left, both at time j and both
   * formatted by WalkQuestManager.formatDuration. A null state, or a startedAt of 0 or less,
   * yields the dash instead.
   */
  public static final String formatElapsed(WalkIsland INSTANCE, WalkState walkState, long j) {
    String remainingMS;

    INSTANCE.getClass();
    boolean condition = walkState != null && (walkState.startedAt > 0L);

    if(condition) {
      WalkQuestManager manager;
      long remainingMs;

      if (walkState.free == true) {
        manager = WalkQuestManager.INSTANCE;
        // Free walks count up from the start, so here this value is elapsed time, not remaining
        // time.
        remainingMs = walkState.elapsedMillis(j);
      } else {
        manager = WalkQuestManager.INSTANCE;
        remainingMs = walkState.remainingMillis(j);
      }

      manager.getClass();
      remainingMS = WalkQuestManager.formatDuration(remainingMs);

    } else {
      remainingMS =  "–" ;
    }
    return remainingMS;
  }

  /**
   * One figure of the open panel, the value over its label (the composable is
   * WalkStatCellKt.WalkStatCell).
   */
  public static final void statCell(String value, String label, Modifier modifier, Composer composer, int changed) {
    WalkStatCellKt.WalkStatCell(value, label, modifier, composer, changed);
  }

  /**
   * Returns the wall-clock milliseconds held in a remembered MutableLongState; reading it here
   * subscribes the calling composable, so the caller recomposes each time the ticker writes a new
   * value.
   */
  public static final long currentTime(WalkIsland INSTANCE, Composer composer) {
    INSTANCE.getClass();
    composer.startReplaceGroup(-363023229);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-363023229, 0, -1, "global.tar.greatsage.ui.screens.walk.WalkIsland.now (WalkIsland.kt:61)");
    }
    composer.startReplaceGroup(-1690967282);
    Object rememberedValue = composer.rememberedValue();
    Composer.Companion companion = Composer.Companion;
    // Created once per call site, seeded with the time at first composition, and reused on later
    // recompositions.
    if (rememberedValue == companion.getEmpty()) {
      MutableLongState mutableLongStateOf = SnapshotLongStateKt.mutableLongStateOf(System.currentTimeMillis());
      composer.updateRememberedValue(mutableLongStateOf);
      rememberedValue = mutableLongStateOf;
    }

    MutableLongState mutableLongState = (MutableLongState) rememberedValue;

    composer.endReplaceGroup();

    // The clock only ticks outside of inspection mode
    if (!composer.consume(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode()).booleanValue()) {
      Unit unit = Unit.INSTANCE;
      composer.startReplaceGroup(-1690963469);

      Object rememberedTicker = composer.rememberedValue();
      if (rememberedTicker == companion.getEmpty()) {
        rememberedTicker = TimeTickerKt.timeTickerEffect(mutableLongState);
        composer.updateRememberedValue(rememberedTicker);
      }
      Function2 timeTickerLambda = (Function2) rememberedTicker;

      composer.endReplaceGroup();

      // Keyed on Unit, the effect starts once on first composition and is cancelled only when this
      // call leaves the composition; in inspection mode the value stays at its seed.
      EffectsKt.LaunchedEffect(unit, timeTickerLambda, composer, 6);
    }

    long elapsedWalkMillis = mutableLongState.getLongValue();
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    composer.endReplaceGroup();
    return elapsedWalkMillis;
  }

  /**
   * A null state gives 0. Free walks with no positive duration wrap every hour, and every other
   * walk uses WalkState.progressFraction at timeMS.
   */
  public static final float progressFraction(WalkIsland INSTANCE, WalkState walkState, long timeMS) {
    INSTANCE.getClass();
    if(walkState == null) {
      return 0.0f;
    }

    boolean condition = walkState.free == true && walkState.getDurationMillis() <= 0L;

    float fraction;
    if(condition) {
      // Free walks without a duration loop the ring once per hour
      float referenceTimeMS = 3600000.0f;
      // Example: 90 minutes elapsed is 5,400,000 ms; modulo 3,600,000 that leaves 1,800,000,
      // giving 0.5.
      referenceTimeMS =  (walkState.elapsedMillis(timeMS) % 3600000L) / referenceTimeMS;
      fraction = referenceTimeMS;
    } else {
      fraction = walkState.progressFraction(timeMS);
    }

    return fraction;
  }

  /**
   * Brings MainActivity forward with "walk" under navigate_to. NEW_TASK is needed because
   * appContext need not be an Activity, and SINGLE_TOP lets an instance already on top receive the
   * intent instead of a new copy being stacked.
   */
  public static void openWalkScreen() {
    Context context = appContext;
    if (context == null) {

    } else {

      try {
        Intent walkIntent = new Intent(context, MainActivity.class);
        String walkStr = "walk";
        walkIntent.putExtra("navigate_to", walkStr);

        int flags = 268435456 | 536870912; // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP

        walkIntent.addFlags(flags);

        Intent openWalkScreerIntent = walkIntent;

        context.startActivity(openWalkScreerIntent);
      } catch (Throwable th) {
        ResultKt.createFailure(th);
      }
    }
  }

  public static void syncWalkScreen(WalkState walkState) {
    // The checks run on the main thread, where the island manager's shows land: called from the
    // collector on Dispatchers.Default, a check made here would run before a show still posted,
    // and a walk stopped at once would leave its island up.
    IslandManager.runOnMain(() -> {
      syncWalkScreenOnMain(walkState);
      return Unit.INSTANCE;
    });
  }

  /** The body of syncWalkScreen, run on the main thread. */
  static void syncWalkScreenOnMain(WalkState walkState) {

    if (walkState != null && (WalkPhase.Walking == walkState.phase || walkState.phase == WalkPhase.Judging)) {

      IslandManager islandManager = IslandManager.INSTANCE;
      islandManager.getClass();
      boolean containsKey = IslandManager.hasIsland("walk");
      if (containsKey == false) {

        Function0 function0WalkColor = WalkDefaultColor.INSTANCE;

        WalkIslandComposables walkIslandComposables = WalkIslandComposables.INSTANCE;
        walkIslandComposables.getClass();

        ComposableLambda lambda1 = WalkIslandComposables.lambda1;
        ComposableLambda lambda2 = WalkIslandComposables.lambda2;
        ComposableLambda lambda3 = WalkIslandComposables.lambda3;
        ComposableLambda lambda4 = WalkIslandComposables.lambda4;

        ClearFocusAction clearfocusAction = new ClearFocusAction(10);
        // The key "walk" must match the key passed to hasIsland and removeIsland, or the island
        // could be added twice and never removed. The four content lambdas come from
        // WalkIslandComposables.
        ListItemSpec startMenuEntry_2 = new ListItemSpec("walk", 4, function0WalkColor, null, lambda1, lambda2, lambda3, lambda4, clearfocusAction, null, 0L, 1544);

        IslandManager.showIsland(islandManager, startMenuEntry_2, false, 0L, 0L, false, 30);
      }

    } else {

      IslandManager islandManager = IslandManager.INSTANCE;
      islandManager.getClass();
      boolean containsKey = IslandManager.hasIsland("walk");
      if (containsKey) {

        IslandManager.removeIsland("walk");
      }
    }
  }

  /**
   * Draws the run icon when the state is present and in run mode, and the walk icon otherwise,
   * tinted with defaultDuration. changed carries bits for each parameter: where a slot's low bits
   * are unset, the composer is asked whether walkState, size or this changed, and bit 8 makes
   * walkState compare by instance.
   */
  public final void drawFigure(WalkState walkState, int size, Composer composer, int changed) {
    Composer composer2 = composer.startRestartGroup(-1732615088);
    int dirty;
    if ((changed & 6) == 0) {
      dirty = (((changed & 8) == 0 ? composer2.changed(walkState) : composer2.changedInstance(walkState)) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 48) == 0) {
      dirty |= composer2.changed(size) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      dirty |= composer2.changedInstance(this) ? 256 : 128;
    }
    // 147 keeps bit 0 plus one bit from each slot; 146 means all three arguments are known
    // unchanged and bit 0 is clear, so the body is skipped when the composer allows it.
    if ((dirty & 147) == 146 && composer2.getSkipping()) {
      composer2.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1732615088, dirty, -1, "global.tar.greatsage.ui.screens.walk.WalkIsland.Figure (WalkIsland.kt:68)");
      }
      ButtonHelper.Icon(walkState != null && walkState.isRunMode() ? global.tar.greatsage.ui.components.IoIcons.INSTANCE.getDirectionsRun() : androidx.compose.material.icons.automirrored.filled.DirectionsWalkKt.getDirectionsWalk(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE),
                          null, androidx.compose.foundation.layout.c_2.o(Modifier.Companion, size), defaultDuration, composer2, 48, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    ScopeUpdateScope scopeUpdateScope = composer2.endRestartGroup();
    if (scopeUpdateScope != null) {
      // Reruns this method with the same arguments; updateChangedFlags(changed | 1) sets bit 0,
      // which the 146 test above excludes, so the rerun is never skipped.
      scopeUpdateScope.updateScope((Function2) (c, f) -> { drawFigure(walkState, size, (Composer) c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
    }
  }

  /**
   * Draws a centred column: label on top in 22 sp bold white through islandNumber, a spacer, then
   * value in 10.5 sp medium translucent text with 1.2 sp letter spacing. The argument named label
   * is the large figure and value is the small caption.
   */
  public final void drawStat(String label, String value, Modifier modifier, Composer composer, int changed) {

    int dirty;
    Composer composer2 = composer.startRestartGroup(1572149784);

    if ((changed & 6) == 0) {
      dirty = (composer2.changed(label) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }

    if ((changed & 48) == 0) {
      int i2;
      if (composer2.changed(value)) {
        i2 = 32;
      } else {
        i2 = 16;
      }
      dirty |= i2;
    }

    if ((changed & 384) == 0) {
      int i3;
      if ((composer2.changed(modifier))) {
        i3 = 256;
      } else {
        i3 = 128;
      }
      dirty |= i3;
    }

    if ((dirty & 147) == 146 && composer2.getSkipping()) {
      composer2.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        String traceInfo = "global.tar.greatsage.ui.screens.walk.WalkIsland.Stat (WalkIsland.kt:145)";
        ComposerKt.traceEventStart(1572149784, dirty, -1, traceInfo);
      }

      androidx.compose.ui.Alignment.Horizontal verticalAlignment = Alignments.CenterHorizontally;
      int temp = 48;

      MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.Top, verticalAlignment, composer2, temp);

      temp = 0;

      int j = ComposablesKt.getCurrentCompositeKeyHash(composer2, temp);
      CompositionLocalMap compositionLocalMap = composer2.getCurrentCompositionLocalMap();

      Modifier modifierHelper = ComposedModifierKt.materializeModifier(composer2, modifier);
      ComposeUiNode.Companion.getClass();
      Function0 xNodeFactory = NodeSetters.Constructor;

      // The node is created on first composition and reused afterwards; the updater then sets the
      // measure policy, the locals and the modifier on it.
      if (composer2.getApplier() == null) {
        ComposablesKt.invalidApplier();
      }
      composer2.startReusableNode();

      if (composer2.getInserting()) {
        composer2.createNode(xNodeFactory);
      } else {
        composer2.useNode();
      }

      Composer composerConstructor = Updater.constructor_impl(composer2);
      Updater.set_impl_2(composerConstructor, measurePolicy, NodeSetters.SetMeasurePolicy);
      Updater.set_impl_2(composerConstructor, compositionLocalMap, NodeSetters.SetLocals);
      Function2 nodeSetter = NodeSetters.SetCompositeKeyHash;

      // The composite key hash is written only when inserting, or when it differs from the
      // remembered one.
      if (composerConstructor.getInserting() || !Intrinsics.areEqual(composerConstructor.rememberedValue(), j)) {
        Oscillator.applyCompositeKeyHash(j, composerConstructor, j, nodeSetter);
      }

      Updater.set_impl_2(composerConstructor, modifierHelper, NodeSetters.SetModifier);

      Modifier.Companion modifier3 = Modifier.Companion;
      IslandColors islandColors =  IslandColors.INSTANCE;

      islandColors.getClass();

      // dirty & 14 passes label's change bits on in the first slot; dirty >> 3 & 14 further down
      // shifts value's bits into that same slot for Text.
      FlowBodyKt.islandNumber(label, IslandColors.White, TextUnitKt.getSp(22), FontWeight.Companion.getBold(), composer2, dirty & 14 | 3456, 0);

      ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifier3, 2), composer2, 6);

      long size = TextUnitKt.getSp(10.5d);
      long letterSpacing = TextUnitKt.getSp(1.2d);
      TextComposable.Text(value, null, IslandColors.Translucent, size, null, FontWeight.Companion.getMedium(), null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer2, dirty >> 3 & 14 | 12782592, 0, 130898);

      composer2.endNode();

      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    ScopeUpdateScope scopeUpdateScope = composer2.endRestartGroup();
    if (scopeUpdateScope != null) {
      // The restart scope is handed a DispatchLambda holding this instance and the same label,
      // value, modifier and changed.
      scopeUpdateScope.updateScope(new DispatchLambda(this, label, value, modifier, changed, 2));
    }
  }
}
