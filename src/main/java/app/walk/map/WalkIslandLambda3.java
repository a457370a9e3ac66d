/*
 * Draws the island's compact ring. It collects WalkQuestManager.readonlyState as Compose state,
 * reads the ticking clock from WalkIsland.currentTime, and turns both into the fill with
 * WalkIsland.progressFraction. The ring is coloured with defaultDuration and holds IslandContent
 * built on the same collected state.
 */
package app.walk.map;

import app.island.FlowBodyKt;
import app.ui.screens3.IslandContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda #3
public final class WalkIslandLambda3 implements Function2 {
  public static final WalkIslandLambda3 INSTANCE = new WalkIslandLambda3();

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    int intValue = ((Number) obj2).intValue();
    // Low bits equal to 2 mean not forced and nothing changed; only then, and only if the composer
    // is skipping, is the body skipped.
    if ((intValue & 3) != 2 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-138841559, intValue, -1, "global.tar.greatsage.ui.screens.walk.ComposableSingletons$WalkIslandKt.lambda-3.<anonymous> (WalkIsland.kt:102)");
      }
      WalkQuestManager walkQuestManager = WalkQuestManager.INSTANCE;
      walkQuestManager.getClass();
      // Collecting here makes the ring recompose on each new walk state as well as on each clock
      // tick.
      State collectAsState = SnapshotStateKt.collectAsState(WalkQuestManager.readonlyState, null, composer, 0, 1);
      WalkIsland walkIsland = WalkIsland.INSTANCE;
      float progressFraction = WalkIsland.progressFraction(walkIsland, (WalkState) collectAsState.getValue(), WalkIsland.currentTime(walkIsland, composer));
      FlowBodyKt.islandRing(progressFraction, WalkIsland.defaultDuration, 22, 0.0f,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(1278665503, true, new IslandContent(collectAsState, 2), composer, 54), composer, 24960);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
