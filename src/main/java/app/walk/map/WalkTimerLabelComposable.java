/*
 * Composable island label that shows the walk's elapsed time as bold 16 sp white text and
 * recomposes whenever WalkQuestManager.readonlyState emits a new state.
 */
package app.walk.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import app.island.FlowBodyKt;
import app.island.IslandColors;
import androidx.compose.ui.unit.TextUnitKt;

public final class WalkTimerLabelComposable implements kotlin.jvm.functions.Function2 {
   public static final WalkTimerLabelComposable INSTANCE = new WalkTimerLabelComposable();

   @Override
   public final Object invoke(Object p0, Object p1) {
      Composer composer = (Composer)p0;
      int changed = ((Number)p1).intValue();
      // The body is skipped when Compose reports no changed inputs and skipping is allowed.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(502244584, changed, -1, "global.tar.greatsage.ui.screens.walk.ComposableSingletons$WalkIslandKt.lambda-2.<anonymous> (WalkIsland.kt:98)");
         }

         State walkState = SnapshotStateKt.collectAsState(WalkQuestManager.readonlyState, null, composer, 0, 1);
         WalkIsland island = WalkIsland.INSTANCE;
         // The state may be null when no walk exists, and formatElapsed receives it unchecked,
         // whereas the distance row substitutes 0. The clock comes from WalkIsland.currentTime,
         // the same source the ring uses.
         String elapsed = WalkIsland.formatElapsed(island, (WalkState)walkState.getValue(), WalkIsland.currentTime(island, composer));
         FlowBodyKt.islandLabel(elapsed, IslandColors.White, TextUnitKt.getSp(16), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), composer, 3456, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
