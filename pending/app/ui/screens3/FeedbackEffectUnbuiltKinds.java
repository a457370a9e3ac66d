/*
 * Implements one Function1 whose invoke picks a behaviour by the kind field, using the target and
 * flag set at construction. Kind 1 draws a faint vertical stem with a marker dot on a canvas. Kind
 * 3 hands the canvas to ThinkingOrbsKt.drawEmblem. Kind 2 sets a view's keep-screen-on state
 * inside a DisposableEffect. Every other kind can play a sound and a vibration when flag is set.
 * Both DisposableEffect kinds return an AlertLambda, built over the view or over the player
 * holder, as the effect's result.
 */
package app.ui.screens3;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.View;

import androidx.compose.runtime.DisposableEffectScope;

import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.AchievementArt;
import app.walk.map.WalkPhase;
import app.walk.map.WalkState;
import canvasutil.CanvasSize;
import compose.canvas.Color2;
import drawing.DrawScope;
import geometry.Size2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import markers.Marker;

import org.json.JSONObject;
import androidx.compose.ui.geometry.OffsetKt;

/**
 * Kept outside the build (this file stays in pending/). These are FeedbackEffect's kinds 1, 2, 3 and the default (the
 * marker stem drawing over the missing canvasutil.CanvasSize and markers.Marker, the keep-screen-on and the sound and
 * vibration effects, whose disposers the missing AlertLambda holds, and the emblem drawing, missing
 * ThinkingOrbsKt.drawEmblem), with the constructors that build them (under this class's name). Kept here; nothing in the
 * tree constructs FeedbackEffect.
 */
public final class FeedbackEffectUnbuiltKinds implements Function1 {
   public final int kind;
   public final Object target;
   public final boolean flag;

   /**
    * Both constructors store the same three fields and differ only in argument order, so a caller
    * can pass either the target or the flag first.
    */
   public FeedbackEffectUnbuiltKinds(Object target, boolean flag, int kind) {
      this.kind = kind;
      this.target = target;
      this.flag = flag;
   }

   public FeedbackEffectUnbuiltKinds(boolean flag, Object target, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      boolean flag = this.flag;
      Object target = this.target;
      switch(this.kind) {
      case 1: {
         androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope)arg;
         // Horizontal centre of the canvas; the stem and both circles sit on this x.
         float centerX = CanvasSize.widthOf(drawScope, "$this$Canvas") / 2;
         long color = Color2.DEFAULT_COLOR;
         // The stem starts at the top edge. With flag set it stops at 14 (through toPx), where the
         // dot sits; otherwise it runs the full canvas height. It uses the default colour at 18%
         // alpha and a 1.5 width.
         DrawScope.drawLine(drawScope, Color2.withAlpha(color, 0.18F), OffsetKt.Offset(centerX, 0.0F),
               OffsetKt.Offset(centerX, flag ? compat.compose.DrawScopeCalls.toPx(drawScope, 14) : Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope))),
               compat.compose.DrawScopeCalls.toPx(drawScope, (float)1.5), 0, null, 0, 496);
         // Here target must be a Marker, and its colour fills the larger dot.
         long markerColor = ((Marker)target).color;
         float radius = compat.compose.DrawScopeCalls.toPx(drawScope, 4);
         // Both circles are centred at this y, so with flag set the short stem ends exactly at the
         // dot's centre.
         float top = 14;
         DrawScope.drawCircle(drawScope, markerColor, radius, OffsetKt.Offset(centerX, compat.compose.DrawScopeCalls.toPx(drawScope, top)), null, 0, 120);
         // A 1.6 radius dot in the default colour at 85% alpha is drawn over the 4 radius marker
         // dot, leaving a ring of the marker's colour around a light centre.
         DrawScope.drawCircle(drawScope, Color2.withAlpha(color, 0.85F), compat.compose.DrawScopeCalls.toPx(drawScope, (float)1.6),
               OffsetKt.Offset(centerX, compat.compose.DrawScopeCalls.toPx(drawScope, top)), null, 0, 120);
         return unit;
      }
      case 2: {
         Intrinsics.checkNotNullParameter((DisposableEffectScope)arg, "$this$DisposableEffect");
         View view = (View)target;
         // Here target must be a View; flag true keeps the screen on and false releases it.
         view.setKeepScreenOn(flag);
         return new AlertLambda(view, 5);
      }
      case 3: {
         androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope)arg;
         Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
         // Here target must be an AchievementArt, and flag is passed through unchanged.
         ThinkingOrbsKt.drawEmblem(drawScope, (AchievementArt)target, flag);
         return unit;
      }
      default: {
         Context context = (Context)target;
         Intrinsics.checkNotNullParameter((DisposableEffectScope)arg, "$this$DisposableEffect");
         // The holder is created even when flag is false, so the returned AlertLambda always gets
         // a holder. Its element stays null unless a player was created.
         Ref.ObjectRef playerRef = new Ref.ObjectRef();
         if (flag) {
            Vibrator vibrator = null;
            MediaPlayer player = null;
            try {
               // MediaPlayer.create returns null when it can't prepare the resource, and any
               // exception is swallowed, so either way player stays null and only the haptic runs.
               player = MediaPlayer.create(context.getApplicationContext(), 2131755098);
            } catch (Exception e) {
               // The sound is optional; the haptic still plays without it.
            }

            playerRef.element = player;
            if (player != null) {
               player.start();
            }

            // Waveform timings alternate off and on in milliseconds, starting with off: no delay,
            // then pulses of 60, 100 and 150 ms separated by 40 ms gaps, 390 ms in all.
            long[] pattern = new long[]{0L, 60L, 40L, 100L, 40L, 150L};
            // Vibration goes only through the VibratorManager service. When getSystemService
            // returns null or another type, manager stays null and nothing vibrates, while any
            // sound already started keeps playing.
            Object systemService = context.getSystemService("vibrator_manager");
            VibratorManager manager;
            if (systemService instanceof VibratorManager) {
               manager = (VibratorManager)systemService;
            } else {
               manager = null;
            }

            if (manager != null) {
               vibrator = manager.getDefaultVibrator();
            }

            if (vibrator != null) {
               // A repeat index of -1 plays the pattern once.
               vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
            }
         }

         // The holder is passed, not the player, so the result works on whatever was stored in it,
         // including null.
         return new AlertLambda(playerRef, 19);
      }
      }
   }
}
