package app.gallery;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 type serves the small "write what was picked or typed" callbacks of the rooms
 * (text fields, tab and row pickers, the chart's trade pick). Every variant writes its argument into
 * the captured state; the variant only tells the call sites apart.
 */
public final class StateSetterCallback implements Function1 {
   public final int variant;
   public final MutableState state;

   public StateSetterCallback(MutableState state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   public final Object invoke(Object value) {
      this.state.setValue(value);
      return Unit.INSTANCE;
   }
}
