/*
 * Decides what happens when a flashcard drag ends: with the card revealed and dragged past the
 * threshold or flung faster than 1500 it rates the card "good", with busy set and the drag or
 * fling going the other way it rates "again", and otherwise it launches SlideInAnimationSuspend on
 * the scope to move the card back. The generic field names are shared with QuestRunner, so the
 * constructor stores the velocity tracker, offset animatable, density, rating callback and second
 * animatable in the slots stateV, stateW, query, context and quest.
 */
package app.quest;

import I7.C_2;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import app.animation4.FlashcardPlayKt;
import app.animation4.SlideInAnimationSuspend;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import s1.o_2;

/**
 * Kept outside the build (this file stays in pending/). QuestRunner's mode 1 (the flashcard swipe's release: rate
 * "good" or "again", else slide the card back) over the missing FlashcardPlayKt.isRevealed and revealCard, with
 * the constructor that builds it (under this class's name). Kept here; nothing in the tree constructs that mode.
 */
public final class QuestRunnerUnbuiltKinds implements Function0 {
   public final int mode;
   public final CoroutineScope scope;
   public final MutableState busy;
   public final MutableState input;
   public final Object query;
   public final float threshold;
   public final Object context;
   public final Object quest;
   public final Object stateV;
   public final Object stateW;

   public QuestRunnerUnbuiltKinds(androidx.compose.ui.input.pointer.util.VelocityTracker tracker, androidx.compose.animation.core.Animatable offset, float threshold, CoroutineScope scope, MutableState busy, MutableState input, androidx.compose.ui.unit.Density density, kotlin.jvm.functions.Function1 onRated, androidx.compose.animation.core.Animatable animatable) {
      this.mode = 1;
      this.stateV = tracker;
      this.stateW = offset;
      this.threshold = threshold;
      this.scope = scope;
      this.busy = busy;
      this.input = input;
      this.query = density;
      this.context = onRated;
      this.quest = animatable;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      // The only constructor sets mode to 1, and with just a default branch every mode takes this
      // path.
      default: {
         androidx.compose.ui.input.pointer.util.VelocityTracker tracker = (androidx.compose.ui.input.pointer.util.VelocityTracker) this.stateV;
         float velocity = o_2.b(compat.compose.VelocityTrackers.b(tracker, F.h_2.r(Float.MAX_VALUE, Float.MAX_VALUE)));
         boolean revealed = FlashcardPlayKt.isRevealed(this.busy);
         androidx.compose.animation.core.Animatable offset = (androidx.compose.animation.core.Animatable) this.stateW;
         androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) this.query;
         kotlin.jvm.functions.Function1 onRated = (kotlin.jvm.functions.Function1) this.context;
         androidx.compose.animation.core.Animatable animatable = (androidx.compose.animation.core.Animatable) this.quest;
         // Example with threshold 100: revealed, offset 120 and velocity 0 rates "good"; offset
         // -150 and velocity 0 with busy true rates "again"; offset 40 and velocity 800 matches
         // neither and the card slides back.
         if (revealed && (((Number) offset.getValue()).floatValue() > this.threshold || velocity > 1500.0F)) {
            FlashcardPlayKt.revealCard(this.scope, this.input, offset, density, onRated, animatable, "good", velocity);
         } else if ((Boolean) this.busy.getValue() && (((Number) offset.getValue()).floatValue() < -this.threshold || velocity < -1500.0F)) {
            FlashcardPlayKt.revealCard(this.scope, this.input, offset, density, onRated, animatable, "again", velocity);
         } else {
            // Not far or fast enough: animate the card back.
            C_2.u(this.scope, null, null, new SlideInAnimationSuspend(offset, velocity, animatable, null), 3);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
