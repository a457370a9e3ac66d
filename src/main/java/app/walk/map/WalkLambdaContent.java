/*
 * Renders one of two bodies from the WalkState it captures, picked by switchIndex. Index 0 builds
 * a Box node by hand, with the Circle shadow modifier and a faint accent background, and centres
 * WalkIsland.drawFigure in it. The default branch stacks status texts, spacers and a full-width
 * RideBar, and the state's free flag picks the wording.
 */
package app.walk.map;

import app.ui.kit.PieceUtils;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import layout.Boxes;
import app.layout.ContentBox;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.layout.MeasurePolicy;
import app.shapes.DpConverter;
import app.text.Oscillator;
import app.ui5.TextComposable;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import compose.canvas.Color2;
import compose.canvas.ColorFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

// Index 0: the walker figure in a tinted circle; any other index: the judging sheet body.
public final class WalkLambdaContent implements Function2 {
  public final int switchIndex;
  public final WalkState state;

  public WalkLambdaContent(WalkState walkState, int index) {
    switchIndex = index;
    this.state = walkState;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {

    switch (switchIndex) {

      case 0: {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-411829514, intValue, -1, "global.tar.greatsage.ui.screens.walk.ComposableSingletons$WalkIslandKt.lambda-4.<anonymous>.<anonymous> (WalkIsland.kt:111)");
          }
          long color = WalkIsland.defaultDuration;
          Modifier.Companion modifierCompanion = Modifier.Companion;
          Modifier modifierEntry = PieceUtils.withShadowColor(androidx.compose.foundation.layout.c_2.o(modifierCompanion, 38), DpConverter.Circle);
          float f = 0.16f;
          // The background is defaultDuration at alpha 0.16, drawn with the Rectangle shape from
          // ColorFactory.
          Modifier modifierImage = androidx.compose.foundation.a_2.b(modifierEntry, Color2.withAlpha(color, f), ColorFactory.Rectangle);

          MeasurePolicy measurePolicy = Boxes.measurePolicy(Alignments.Center, false);
          int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
          CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
          Modifier modifierHelper = ComposedModifierKt.materializeModifier(composer, modifierImage);
          ComposeUiNode.Companion.getClass();
          Function0 nodeFactory = NodeSetters.Constructor;
          // Node setup follows the same steps as WalkIsland.drawStat: a new node on first
          // composition and reuse afterwards, then the measure policy, the locals, the key hash if
          // it changed, and the modifier.
          if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
          }
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(nodeFactory);
          } else {
            composer.useNode();
          }
          Composer composer2 = Updater.constructor_impl(composer);


          Updater.set_impl_2(composer2, measurePolicy, NodeSetters.SetMeasurePolicy);

          Updater.set_impl_2(composer2, currentCompositionLocalMap, NodeSetters.SetLocals);

          Function2 nodeSetter3 = NodeSetters.SetCompositeKeyHash;

          if ((composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), currentCompositeKeyHash))) {
            Oscillator.applyCompositeKeyHash(currentCompositeKeyHash, composer2, currentCompositeKeyHash, nodeSetter3);
          }

          Updater.set_impl_2(composer2, modifierHelper, NodeSetters.SetModifier);

          final WalkIsland walkIsland = WalkIsland.INSTANCE;
          final int size = 22;
          // 56 is 48 | 8. The 48 makes drawFigure skip comparing size, and the 8, with the first
          // slot clear, makes it compare walkState by instance. Traced there, an unchanged state
          // and instance give dirty 2 | 8 | 48 | 128 = 186, and 186 & 147 is 146, so the figure
          // can skip.
          walkIsland.drawFigure(this.state, size, composer, 56);
          composer.endNode();
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        return Unit.INSTANCE;
      }

      default: {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        if ((i & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-687325609, i, -1, "global.tar.greatsage.ui.screens.walk.JudgingSheet.<anonymous> (WalkScreen.kt:651)");
          }

          // state is read without a null check, so this branch needs a non-null WalkState.
          WalkState walkState = this.state;
          // judging holds the free flag. Free walks read SAVING, "Saving the route" and "N km.
          // Saving it."; quest walks read COUNTING, "Checking the route" and "N km in D. One
          // moment."
          boolean judging = walkState.free == true;

          String str2 = judging ? "SAVING" : "COUNTING";
          TextComposable.Text(str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, WalkScreenKt.DetailTextStyle, composer, 0, 1572864, 65534);

          Modifier.Companion modifierCompanion = Modifier.Companion;
          ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 8), composer, 6);

          String str3 = judging ? "Saving the route" : "Checking the route";
          long color_2 = 0;
          int fontSize = 24;
          long sp = TextUnitKt.getSp(fontSize);
          long sp_2 = 0;
          long sp_3 = 0;

          TextComposable.Text(str3, null, color_2, 0, null, null, null, 0L, null, null, 0, 0, false, 0, 0, null, WalkScreenKt.tabularTextStyle(sp, sp_2, FontWeight.Companion.getBold(), sp_3, 10), composer, 0, 0, 65534);

          ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 6), composer, 6);

          double distanceMeters = walkState.distanceM;
          WalkQuestManager walkQuestManager = WalkQuestManager.INSTANCE;
          walkQuestManager.getClass();
          String km = WalkQuestManager.formatKilometers(distanceMeters);

          // Example: if formatKilometers gave "2.4" and formatDuration gave "30:00", a quest walk
          // would read "2.4 km in 30:00. One moment."
          String str5 = judging ? String.valueOf(km.concat(" km. Saving it.")) : km + " km in " + WalkQuestManager.formatDuration(walkState.getDurationMillis()) + ". One moment.";
          TextComposable.Text(str5, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, WalkScreenKt.tabularTextStyle(TextUnitKt.getSp(14), WalkScreenKt.ColorDimmedText, null, 0, 12), composer, 0, 0, 65534);

          ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 16), composer, 6);

          Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);

          // Full width, given 1.0f, 390 and the run-mode flag of the same state.
          WalkScreenKt.RideBar(1.0f, 390, composer, modifier, walkState.isRunMode());

          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        break;
      }


    }

    return Unit.INSTANCE;
  }
}
