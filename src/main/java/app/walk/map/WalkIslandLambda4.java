/*
 * Draws the island's open panel by passing three content lambdas to islandOpen: the figure from
 * WalkLambdaContent index 0, and ComposableWalkContent indexes 0 and 1. The state and the time are
 * each read once per composition here, so all three parts are built from the same snapshot.
 */
package app.walk.map;

import app.island.FlowBodyKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda #4
public final class WalkIslandLambda4 implements Function2 {
  public static final WalkIslandLambda4 INSTANCE = new WalkIslandLambda4();

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    int intValue = ((Number) obj2).intValue();
    if ((intValue & 3) != 2 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-779927702, intValue, -1, "global.tar.greatsage.ui.screens.walk.ComposableSingletons$WalkIslandKt.lambda-4.<anonymous> (WalkIsland.kt:106)");
      }
      WalkQuestManager walkQuestManager = WalkQuestManager.INSTANCE;
      walkQuestManager.getClass();
      WalkState walkState = (WalkState) SnapshotStateKt.collectAsState(WalkQuestManager.readonlyState, null, composer, 0, 1).getValue();
      long currentTime = WalkIsland.currentTime(WalkIsland.INSTANCE, composer);
      // rememberComposableLambda keeps one lambda object per key across recompositions but swaps
      // in the newly built body, so a fresh state and time reach the content without creating new
      // instances.
      FlowBodyKt.islandOpen((Function2) ComposableLambdaKt.rememberComposableLambda(-411829514, true, new WalkLambdaContent(walkState, 0), composer, 54),
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-162551113, true, new ComposableWalkContent(walkState, currentTime, 0), composer, 54),
                            (Function2) ComposableLambdaKt.rememberComposableLambda(86727288, true, new ComposableWalkContent(walkState, currentTime, 1), composer, 54), composer, 438);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
