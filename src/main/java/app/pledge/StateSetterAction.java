/*
 * A zero-argument action that writes a fixed value into one MutableState, with the value chosen by
 * an integer variant. The value is null, true, false, the negation of the current Boolean, or one
 * of two strings. Variant 4 alone writes nothing: it returns the state's current value cast to
 * TextLayoutResult, while every other case returns Unit. Any variant outside 0 to 28 falls to the
 * default and writes true.
 */
package app.pledge;

import androidx.compose.runtime.MutableState;

import app.mast.MastScreenKt;
import app.ui.components3.OrbDefaults;
import app.worry.KugiriScreenKt;

import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
   /**
    * Fixed at construction, so a given instance always performs the same write.
    */
   public final int variant;
   public final MutableState state;

   /**
    * The argument order is state then variant, the reverse of the field order.
    */
   public StateSetterAction(MutableState state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   // Some variants read a static first so that its owning class is initialised.
   public final Object invoke() {
      int kind = this.variant;
      Unit unit = Unit.INSTANCE;
      MutableState target;
      // Variants 0, 7 to 9, 12, 13, 19, 21, 23 and 24 write null; 1, 2, 5, 14 to 16, 22 and 27
      // write TRUE; 10, 11, 17, 18, 20, 25 and 26 write FALSE.
      switch (kind) {
         case 0:
            target = this.state;
            int rate = PledgeRoomKt.zeroRate;
            target.setValue((Object)null);
            return unit;
         case 1:
            target = this.state;
            kind = PledgeRoomKt.zeroRate;
            target.setValue(Boolean.TRUE);
            return unit;
         case 2:
            target = this.state;
            kind = KugiriScreenKt.initialIndex;
            target.setValue(Boolean.TRUE);
            return unit;
         case 3:
            target = this.state;
            // false becomes true and true becomes false. The state must hold a non-null Boolean:
            // null fails on unboxing and any other type fails the cast.
            target.setValue(((Boolean)target.getValue()).booleanValue() ^ true);
            return unit;
         case 4:
            // A null value passes the cast, while any value that is not a TextLayoutResult throws
            // ClassCastException.
            return (androidx.compose.ui.text.TextLayoutResult)this.state.getValue();
         case 5:
            target = this.state;
            target.setValue(Boolean.TRUE);
            return unit;
         case 6:
            target = this.state;
            // This writes a String rather than a Boolean, so the state used with this variant must
            // accept text, as it must for variant 28's "player".
            target.setValue("other");
            return unit;
         case 7:
            target = this.state;
            target.setValue((Object)null);
            return unit;
         case 8:
            target = this.state;
            target.setValue((Object)null);
            return unit;
         case 9:
            target = this.state;
            target.setValue((Object)null);
            return unit;
         case 10:
            target = this.state;
            target.setValue(Boolean.FALSE);
            return unit;
         case 11:
            target = this.state;
            target.setValue(Boolean.FALSE);
            return unit;
         case 12:
            target = this.state;
            target.setValue((Object)null);
            return unit;
         case 13:
            target = this.state;
            target.setValue((Object)null);
            return unit;
         case 14: {
            target = this.state;
            ZoneId zone = MastScreenKt.lagosZone;
            target.setValue(Boolean.TRUE);
            return unit;
         }
         case 15: {
            target = this.state;
            ZoneId zone = MastScreenKt.lagosZone;
            target.setValue(Boolean.TRUE);
            return unit;
         }
         case 16:
            target = this.state;
            target.setValue(Boolean.TRUE);
            return unit;
         case 17:
            target = this.state;
            target.setValue(Boolean.FALSE);
            return unit;
         case 18:
            target = this.state;
            target.setValue(Boolean.FALSE);
            return unit;
         case 19:
            target = this.state;
            target.setValue((Object)null);
            return unit;
         case 20:
            target = this.state;
            target.setValue(Boolean.FALSE);
            return unit;
         case 21:
            target = this.state;
            target.setValue((Object)null);
            return unit;
         case 22: {
            target = this.state;
            androidx.compose.foundation.shape.RoundedCornerShape shape = OrbDefaults.shape;
            target.setValue(Boolean.TRUE);
            return unit;
         }
         case 23: {
            target = this.state;
            androidx.compose.foundation.shape.RoundedCornerShape shape = OrbDefaults.shape;
            target.setValue((Object)null);
            return unit;
         }
         case 24: {
            target = this.state;
            androidx.compose.foundation.shape.RoundedCornerShape shape = OrbDefaults.shape;
            target.setValue((Object)null);
            return unit;
         }
         case 25:
            target = this.state;
            target.setValue(Boolean.FALSE);
            return unit;
         case 26:
            target = this.state;
            target.setValue(Boolean.FALSE);
            return unit;
         case 27:
            target = this.state;
            target.setValue(Boolean.TRUE);
            return unit;
         case 28:
            target = this.state;
            target.setValue("player");
            return unit;
         default:
            target = this.state;
            target.setValue(Boolean.TRUE);
            return unit;
      }
   }
}
