/*
 * Callback that adjusts two int states: mode 0 adds one to stateA and sets stateB to -1, and any
 * other mode sets stateA to 1 and stateB to 2.
 */
package app.quest;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpeechStateUpdater implements Function0 {
   public final int mode;
   public final MutableIntState stateA;
   public final MutableIntState stateB;

   public SpeechStateUpdater(MutableIntState stateA, MutableIntState stateB, int mode) {
      this.mode = mode;
      this.stateA = stateA;
      this.stateB = stateB;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0:
         MutableIntState state = this.stateA;
         // For example stateA 3 becomes 4 while stateB resets to -1 whatever it held.
         state.setIntValue(state.getIntValue() + 1);
         this.stateB.setIntValue(-1);
         return Unit.INSTANCE;
      default:
         this.stateA.setIntValue(1);
         this.stateB.setIntValue(2);
         return Unit.INSTANCE;
      }
   }
}
