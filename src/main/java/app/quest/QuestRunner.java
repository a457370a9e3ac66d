/*
 * Function0 that starts a quest capture: when not already busy and the input text is not blank, it
 * sets busy and launches a CaptureResult built from the constructor's query, threshold, context,
 * quest and states on the given scope. Only mode 0 does work, and the only constructor sets that
 * mode; every other mode returns Unit with no effect.
 */
package app.quest;

import I7.C_2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.animation4.FlashcardPlayKt;
import app.animation4.SlideInAnimationSuspend;

import global.tar.greatsage.data.SystemQuest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import s1.o_2;

public final class QuestRunner implements Function0 {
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

   public QuestRunner(CoroutineScope scope, MutableState busy, MutableState input, String query, float threshold, Context context, SystemQuest quest, MutableState stateV, MutableState stateW) {
      this.mode = 0;
      this.scope = scope;
      this.busy = busy;
      this.input = input;
      this.query = query;
      this.threshold = threshold;
      this.context = context;
      this.quest = quest;
      this.stateV = stateV;
      this.stateW = stateW;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0:
         // A blank input such as "   " or busy already true makes the call do nothing, so repeated
         // calls while a capture runs start no second one.
         if (!(Boolean) this.busy.getValue() && !StringsKt.isBlank((String) this.input.getValue())) {
            // Setting busy before launching closes the gap in which a second call could pass the
            // check above.
            this.busy.setValue(Boolean.TRUE);
            CaptureResult capture = new CaptureResult((String) this.query, this.threshold, (Context) this.context, (SystemQuest) this.quest, (MutableState) this.stateV, this.input, (MutableState) this.stateW, this.busy, null);
            C_2.u(this.scope, null, null, capture, 3);
         }

         return Unit.INSTANCE;
      // (Mode 1, the flashcard swipe's release over the missing FlashcardPlayKt.isRevealed/revealCard, waits with its
      // constructor in QuestRunnerUnbuiltKinds.java in pending/.)
      default:
         return Unit.INSTANCE;
      }
   }
}
