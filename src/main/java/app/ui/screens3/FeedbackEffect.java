/*
 * Implements a Function1 whose kind picks what invoke does with its argument, using the target and
 * flag set at construction. Kind 0 forwards a text to the target Function1 unless flag is set.
 * Kind 4 finishes a walk: it copies a WalkState into the Done or Failed phase, with the reason and
 * awarded XP read from a JSONObject. Every other kind returns Unit without acting.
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
import compose.canvas.Color2;
import drawing.DrawScope;
import geometry.Size2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

public final class FeedbackEffect implements Function1 {
   public final int kind;
   public final Object target;
   public final boolean flag;

   /**
    * The two constructors fill the same fields and differ only in whether the target or the flag
    * comes first.
    */
   public FeedbackEffect(Object target, boolean flag, int kind) {
      this.kind = kind;
      this.target = target;
      this.flag = flag;
   }

   public FeedbackEffect(boolean flag, Object target, int kind) {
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
      // (Kinds 1, 2, 3 and the default, over the missing CanvasSize, Marker, AlertLambda and drawEmblem, wait in
      // FeedbackEffectUnbuiltKinds.java in pending/.)
      case 0: {
         String text = (String)arg;
         Intrinsics.checkNotNullParameter(text, "it");
         // flag works as a mute: when it is true, the text is dropped and target is never called.
         if (!flag) {
            ((Function1)target).invoke(text);
         }

         return unit;
      }
      case 4: {
         WalkState state = (WalkState)arg;
         Intrinsics.checkNotNullParameter(state, "it");
         // flag true marks the walk Done; false marks it Failed.
         WalkPhase phase = flag ? WalkPhase.Done : WalkPhase.Failed;
         JSONObject object = (JSONObject)target;
         // The awarded XP falls back to the state's current xp when the key is absent, so a reply
         // without awardedXp leaves xp unchanged. The other arguments are placeholders that the
         // copy mask resolves.
         return WalkState.copy(state, null, 0, phase, 0L, 0L, null, 0.0, 0, 0.0F, null, null, null,
               object.optString("reason"), object.optInt("awardedXp", state.xp), null, 425951);
      }
      }
      // Other kinds do nothing.
      return unit;
   }
}
