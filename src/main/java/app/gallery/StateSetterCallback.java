package app.gallery;

import androidx.compose.runtime.MutableState;

import global.tar.greatsage.data.MastStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 type serves the small "write what was picked or typed" callbacks of the rooms
 * (text fields, tab and row pickers, the chart's trade pick). Every variant writes its argument into
 * the captured state; the variant only tells the call sites apart, but for variant 29, the Mast home tab's
 * open trade, whose id picks a journal entry.
 */
public final class StateSetterCallback implements Function1 {
   public final int variant;
   public final MutableState state;

   public StateSetterCallback(MutableState state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   public final Object invoke(Object value) {
      if (this.variant == 29) {
         // The Mast home tab's open trade (MastAnimatedContent): its id picks the trade's journal entry
         // (the entry's mast_trade_id), which the screen's journal sheet shows; nothing when none is loaded.
         java.util.List<MastStore.JTrade> history = MastStore.INSTANCE.getHistory();
         if (history != null) {
            for (MastStore.JTrade entry : history) {
               if (entry.getMastId() != null && entry.getMastId().toString().equals(value)) {
                  this.state.setValue(entry);
                  break;
               }
            }
         }
         return Unit.INSTANCE;
      }
      this.state.setValue(value);
      return Unit.INSTANCE;
   }
}
