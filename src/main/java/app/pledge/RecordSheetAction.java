/*
 * A zero-argument action with two behaviours selected by variant. Variant 0 sends a stored amount
 * and the current text of a MutableState to a two-argument callback. Variant 1 paints a notched
 * horizontal band onto a scene context's canvas, then a circle, at a height taken from the stored
 * value. Each constructor fixes the variant and fills callback and stateOrGrid with matching
 * types, which invoke casts back.
 */
package app.pledge;

import androidx.compose.runtime.MutableState;

import app.scene.PixelScene;
import app.scene3.OverworldScene;
import app.scene3.SceneContext;
import app.ui.screens.TaskScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecordSheetAction implements Function0 {
   public final int variant;
   public final Object callback;
   public final Object stateOrGrid;
   public final double value;

   public RecordSheetAction(Function2 callback, double value, MutableState state) {
      this.variant = 0;
      this.callback = callback;
      this.value = value;
      this.stateOrGrid = state;
   }

   public RecordSheetAction(OverworldScene scene, SceneContext context, double value) {
      this.variant = 1;
      this.callback = scene;
      this.stateOrGrid = context;
      this.value = value;
   }

   public final Object invoke() {
      switch (this.variant) {
         case 0:
            Double amount = this.value;
            int rate = PledgeRoomKt.zeroRate;
            // This is read when the action runs, so the callback gets the latest text rather than
            // the text at construction.
            String from = (String)((MutableState)this.stateOrGrid).getValue();
            ((Function2)this.callback).invoke(amount, from);
            return Unit.INSTANCE;
         default:
            OverworldScene scene = (OverworldScene)this.callback;
            SceneContext context = (SceneContext)this.stateOrGrid;
            scene.getClass();
            // A larger value draws higher; for example, 1600 gives baseline 62 and 1650 gives 12.
            int baseline = PixelScene.roundToInt(1662.0D - this.value);

            // Paints 216 columns down from the baseline, leaving columns 82 to 134 untouched.
            for (int x = 0; x < 216; ++x) {
               if (82 > x || x >= 135) {
                  // For example, with baseline 62, 62 % 4 is 2, so columns 4, 10, 16 and so on
                  // take the first colour.
                  int fill = context.colorOf((baseline % 4 + x) % 6 == 0 ? 8025192 : 10524808);
                  int edge = context.colorOf(12630184);

                  // Rows at y 0 and 4 take a separate colour; the other six of these eight rows
                  // use fill.
                  for (int y = 0; y < 8; ++y) {
                     context.canvas.setPixel(x, baseline - y, y % 4 == 0 ? context.colorOf(9077880) : fill);
                  }

                  context.canvas.setPixel(x, baseline - 8, edge);
                  context.canvas.setPixel(x, baseline - 9, edge);
                  // Only the first three of every six columns get the two extra top rows.
                  if (x % 6 < 3) {
                     context.canvas.setPixel(x, baseline - 10, edge);
                     context.canvas.setPixel(x, baseline - 11, context.colorOf(13682872));
                  }
               }
            }

            // 108 is half of the 216 columns.
            TaskScreenKt.fillCircle(context.canvas, 108.0D, (double)baseline + 2.0D, 108.0D, 2.0D, 0.18D);
            return Unit.INSTANCE;
      }
   }
}
