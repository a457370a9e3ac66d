/*
 * Draws the animated orb each frame. It eases a displayed colour toward the target in shadowColor,
 * and eases a level in colorBuffer toward the value from strokeWidth. It builds or reuses a
 * jittered sphere of point records sized to the canvas, then hands all of these to a
 * StateAnimationDrawer that goes into the glow layer. brightness and colorBuffer persist between
 * frames and are changed here, so the smoothing carries over only while the same objects are
 * reused. When glowLayer is set, a blurred pass through mainLayer is drawn before the glow layer.
 */
package app.animation3;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.State;

import app.anim.UiCallback;
import app.math.UiUtilsKt;
import app.scene.SignalState;
import app.text.Oscillator;
import F0.f_2;
import G0.q_2;
import I0.d_2;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class OrbDrawer implements Function1 {
   public final MutableDoubleState $time;
   public final float alpha;
   public final PointState brightness;
   public final float[] colorBuffer;
   public final RenderBuffers colorTarget;
   public final float density;
   public final GraphicsLayer glow;
   public final boolean glowLayer;
   public final GraphicsLayer mainLayer;
   public final State shadowColor;
   public final State strokeWidth;

   public OrbDrawer(MutableDoubleState time, PointState brightness, float[] colorBuffer, RenderBuffers colorTarget, float density, GraphicsLayer glow, boolean glowLayer, GraphicsLayer mainLayer, State shadowColor, State strokeWidth, float alpha) {
      this.$time = time;
      this.brightness = brightness;
      this.colorBuffer = colorBuffer;
      this.colorTarget = colorTarget;
      this.density = density;
      this.glow = glow;
      this.glowLayer = glowLayer;
      this.mainLayer = mainLayer;
      this.shadowColor = shadowColor;
      this.strokeWidth = strokeWidth;
      this.alpha = alpha;
   }

   public Object invoke(Object scope) {
      LayoutNodeDrawScope drawScope = (LayoutNodeDrawScope)scope;
      Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
      double now = this.$time.getDoubleValue();
      ColorSettings target = (ColorSettings)this.shadowColor.getValue();
      PointState state = this.brightness;
      double lastTime = state.time;
      float targetIntensity = target.intensity;
      float targetValue = target.value;
      float targetSaturation = target.saturation;
      float targetHue = target.hue;
      // A negative stored time marks the first frame, so the colour snaps to the target instead of
      // easing. PointState's red, green, blue and alpha fields hold hue, saturation, value and
      // intensity.
      if(lastTime < 0.0D) {
         state.red = targetHue;
         state.green = targetSaturation;
         state.blue = targetValue;
         state.alpha = targetIntensity;
      } else {
         // Elapsed time is clamped to [0, 0.1] seconds so that a stall cannot jump the colour. At
         // 0.1 s the colour rate is about 0.166 and the intensity rate about 0.249.
         double elapsed = UiUtilsKt.coerceInDouble(now - lastTime, 0.0D, 0.1D);
         float colorRate = (float)(1.0D - Math.exp(-elapsed / 0.55D));
         float intensityRate = (float)(1.0D - Math.exp(-elapsed / 0.35D));
         // Below saturation 0.05 the hue is taken straight from the target instead of being turned
         // toward it.
         if(!(state.green < 0.05F)) {
            // Move the hue along the shorter way around the colour wheel.
            float currentHue = state.red;
            // Java's % keeps the sign of its left operand. From 350 to 10 the delta is -340,
            // corrected to 20; with a rate of 0.5 the hue reaches 360, which wraps to 0.
            float hueDelta = (targetHue - currentHue) % 360.0F;
            if(hueDelta > 180.0F) {
               hueDelta -= 360.0F;
            }

            targetHue = (((hueDelta < -180.0F ? hueDelta + 360.0F : hueDelta) * colorRate + currentHue) % 360.0F + 360.0F) % 360.0F;
         }

         state.red = targetHue;
         float currentSaturation = state.green;
         state.green = Oscillator.damp(targetSaturation, currentSaturation, colorRate, currentSaturation);
         float currentValue = state.blue;
         state.blue = Oscillator.damp(targetValue, currentValue, colorRate, currentValue);
         float currentIntensity = state.alpha;
         state.alpha = Oscillator.damp(targetIntensity, currentIntensity, intensityRate, currentIntensity);
      }

      state.time = now;
      ColorSettings smoothed = new ColorSettings(state.red, state.green, state.blue, state.alpha);
      float[] buffer = this.colorBuffer;
      float previous = buffer[0];
      // The Function0 held in strokeWidth is invoked every frame and its result clamped to [0, 1].
      // It is then damped with a fixed 0.25 factor that does not depend on elapsed time.
      buffer[0] = Oscillator.damp(UiUtilsKt.coerceInFloat(((Number)((Function0)this.strokeWidth.getValue()).invoke()).floatValue(), 0.0F, 1.0F), buffer[0], 0.25F, previous);
      androidx.compose.ui.graphics.drawscope.DrawScope canvasScope = drawScope;
      double radius = Math.min(f_2.e(compat.compose.DrawScopeCalls.getSize(canvasScope)), f_2.b(compat.compose.DrawScopeCalls.getSize(canvasScope)));
      // Example: a scale of 300 with density 2.75 gives 420, then 1155, capped to 1100. A scale of
      // 50 with density 2 gives 70, raised to 120, then 240.
      int count = (int)((float)UiUtilsKt.coerceInInt((int)(1.4D * radius), 120, 620) * this.density);
      if(count > 1100) {
         count = 1100;
      }

      RenderBuffers buffers = this.colorTarget;
      // Points are rebuilt only when the count changes. The fixed seed 7 gives the same layout for
      // the same count, but only if the nine random draws per point keep their order.
      if(buffers.strokes.length != count) {
         // Spreads the points over a sphere by the golden angle, with a small fixed-seed jitter.
         Random random = new Random(7L);
         double goldenAngle = (3.0D - Math.sqrt(5.0D)) * 3.141592653589793D;
         SignalState[] strokes = new SignalState[count];

         for(int index = 0; index < count; ++index) {
            double position = (double)index;
            double offset = 0.5D;
            double y = 1.0D - (position + 0.5D) * 2.0D / (double)count;
            double ringRadius = Math.sqrt(Math.max(0.0D, 1.0D - y * y));
            double angle = position * goldenAngle;
            double x = Math.cos(angle) * ringRadius;
            double z = Math.sin(angle) * ringRadius;
            // Each axis shifts by up to 0.06 either way, and the vector is then renormalised to
            // length 1.
            double jitterX = (random.nextDouble() - 0.5D) * 0.12D + x;
            double jitterY = (random.nextDouble() - 0.5D) * 0.12D + y;
            double jitterZ = (random.nextDouble() - 0.5D) * 0.12D + z;
            double length = Math.sqrt(jitterZ * jitterZ + (jitterY * jitterY + jitterX * jitterX));
            double unitX = jitterX / length;
            double unitY = jitterY / length;
            double unitZ = jitterZ / length;
            double radiusScale = random.nextDouble() * 0.03D + 0.97D;
            double level = random.nextDouble();
            double amplitude = random.nextDouble() * 0.6D + 0.7D;
            double phase = random.nextDouble() * 2.0D * 3.141592653589793D;
            double pick = random.nextDouble();
            double spread = random.nextDouble();
            double base;
            // About 92% of points get a size in [0.5, 0.9); the rest get a size in [1.1, 1.6).
            if(pick < 0.92D) {
               base = spread * 0.4D;
            } else {
               base = spread * 0.5D;
               offset = 1.1D;
            }

            double size = base + offset;
            SignalState stroke = new SignalState(0);
            // The unit direction goes into scale, offset and startTime. After it come the radius
            // scale in dirX, level, amplitude, the phase in originX and the size in originY, and
            // readers of these records depend on this mapping.
            stroke.scale = unitX;
            stroke.offset = unitY;
            stroke.startTime = unitZ;
            stroke.dirX = radiusScale;
            stroke.baseLevel = level;
            stroke.amplitude = amplitude;
            stroke.originX = phase;
            stroke.originY = size;
            strokes[index] = stroke;
         }

         buffers.strokes = strokes;
      }

      float alpha = this.alpha;
      boolean glowLayer = this.glowLayer;
      StateAnimationDrawer content = new StateAnimationDrawer(buffers, now, smoothed, buffer, glowLayer, alpha);
      GraphicsLayer glow = this.glow;
      compat.compose.GlassLayers.record(drawScope, glow, content);
      if(glowLayer) {
         // The blur radius is 3% of the orb scale, so a scale of 300 blurs by 9.
         float blurRadius = (float)(radius * 0.03D);
         androidx.compose.ui.graphics.RenderEffect blur = q_2.blur(blurRadius, blurRadius, 3);
         GraphicsLayer mainLayer = this.mainLayer;
         mainLayer.setRenderEffect(blur);
         compat.compose.GlassLayers.record(drawScope, mainLayer, new UiCallback(glow, 14));
         androidx.compose.ui.graphics.layer.GraphicsLayerKt.drawLayer(drawScope, mainLayer);
         // The glow alpha is set only after the blurred layer has been drawn, and the glow layer
         // is drawn on top of it.
         glow.setAlpha(0.85F);
      }

      androidx.compose.ui.graphics.layer.GraphicsLayerKt.drawLayer(drawScope, glow);
      return Unit.INSTANCE;
   }
}
