/*
 * Draws one step of a vertical milestone timeline on a canvas: a connector above the dot, a
 * connector below it, an optional halo, then the dot. The code compares filledCount with 0, with
 * the number of milestones and with threshold to decide which connectors appear and whether they
 * are solid. isFinal makes the dot and the upper connector solid primary, and emphasized
 * strengthens the ring around a non-final dot. Every shape is centered on one point, taken from
 * half the canvas height and half the value checkedDensityValue returns.
 */
package app.ui.screens3;

import app.overlay.OverlayUtilsKt;
import compose.canvas.Brush;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.PathEffect;
import kotlin.Unit;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import kotlin.jvm.functions.Function1;
import geometry.Size2;
import motion.Easing;
import util.ListUtils;

public final class TimelineDotsDrawer implements Function1 {
   /**
    * Compared with 0, the milestone count and threshold to choose which connectors are drawn and
    * how.
    */
   public final int filledCount;
   public final boolean isFinal;
   public final int threshold;
   public final boolean emphasized;

   public TimelineDotsDrawer(int filledCount, int threshold, boolean isFinal, boolean emphasized) {
      this.filledCount = filledCount;
      this.isFinal = isFinal;
      this.threshold = threshold;
      this.emphasized = emphasized;
   }

   @Override
   public final Object invoke(Object canvasScope) {
        androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) canvasScope;
        float measured = OverlayUtilsKt.checkedDensityValue($this$Canvas, "$this$Canvas");
        float half = 2;
        // Example: a returned value of 40 and a canvas 60 high put the center at (20, 30).
        float centerX = measured / half;
        float centerY = Size2.height(compat.compose.DrawScopeCalls.getSize($this$Canvas)) / half;
        int filledCount = this.filledCount;
        boolean isFinal = this.isFinal;
        // The upper connector runs from the top edge to the center and is left out when
        // filledCount is 0 or less.
        if (filledCount > 0) {
           long color = isFinal ? Color2.PRIMARY : Color2.withAlpha(Color2.PRIMARY, 0.3F);
           long start = androidx.compose.ui.geometry.OffsetKt.Offset(centerX, 0.0F);
           long end = androidx.compose.ui.geometry.OffsetKt.Offset(centerX, centerY);
           float strokeWidth = compat.compose.DrawScopeCalls.toPx($this$Canvas, (float) 1.5);
           PathEffect pathEffect;
           if (isFinal) {
              pathEffect = null;
           } else {
              float dash = 3;
              // The dash intervals are 3 on and 3 off, each converted with toPx.
              pathEffect = Brush.dashPathEffect(new float[]{compat.compose.DrawScopeCalls.toPx($this$Canvas, dash), compat.compose.DrawScopeCalls.toPx($this$Canvas, dash)});
           }

           DrawScope.drawLine($this$Canvas, color, start, end, strokeWidth, 0, pathEffect, 0, 464);
        }

        int count = ListUtils.count(IsleParts.milestones);
        int threshold = this.threshold;
        // The lower connector is drawn only while filledCount is below the milestone count: with 5
        // milestones, 4 draws it and 5 does not.
        if (filledCount < count) {
           // Below threshold the lower line is solid primary; at or above it, the line is faded
           // and dashed. For threshold 3, filledCount 2 is solid and 3 is dashed.
           long color = filledCount < threshold ? Color2.PRIMARY : Color2.withAlpha(Color2.PRIMARY, 0.3F);
           long start = androidx.compose.ui.geometry.OffsetKt.Offset(centerX, centerY);
           long end = Easing.toPxOffset($this$Canvas, centerX);
           float strokeWidth = compat.compose.DrawScopeCalls.toPx($this$Canvas, (float) 1.5);
           PathEffect pathEffect;
           if (filledCount < threshold) {
              pathEffect = null;
           } else {
              float dash = 3;
              pathEffect = Brush.dashPathEffect(new float[]{compat.compose.DrawScopeCalls.toPx($this$Canvas, dash), compat.compose.DrawScopeCalls.toPx($this$Canvas, dash)});
           }

           DrawScope.drawLine($this$Canvas, color, start, end, strokeWidth, 0, pathEffect, 0, 464);
        }

        // The halo of radius 9 appears only when filledCount equals threshold exactly; it is drawn
        // before the dot, so the dot covers its center.
        if (filledCount == threshold) {
           DrawScope.drawCircle($this$Canvas, Color2.withAlpha(Color2.PRIMARY, 0.25F), compat.compose.DrawScopeCalls.toPx($this$Canvas, 9), androidx.compose.ui.geometry.OffsetKt.Offset(centerX, centerY), null, 0, 120);
        }

        long dotColor = isFinal ? Color2.PRIMARY : Color2.withAlpha(Color2.SECONDARY, 0.5F);
        float radius = 5;
        // The filled dot has radius 5. A non-final dot then gets a 1.5-wide primary ring at the
        // same radius, with alpha 0.9 when emphasized and 0.4 otherwise.
        DrawScope.drawCircle($this$Canvas, dotColor, compat.compose.DrawScopeCalls.toPx($this$Canvas, radius), androidx.compose.ui.geometry.OffsetKt.Offset(centerX, centerY), null, 0, 120);
        if (!isFinal) {
           DrawScope.drawCircle($this$Canvas, Color2.withAlpha(Color2.PRIMARY, emphasized ? 0.9F : 0.4F), compat.compose.DrawScopeCalls.toPx($this$Canvas, radius), androidx.compose.ui.geometry.OffsetKt.Offset(centerX, centerY), compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx($this$Canvas, (float) 1.5), 0.0F, 1, 0, null, 26), 0, 104);
        }

        return Unit.INSTANCE;
   }
}
