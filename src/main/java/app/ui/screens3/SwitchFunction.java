/*
 * Implements Kotlin's two-argument function interface, where one invoke method runs one of many
 * unrelated small functions depending on the kind fixed at construction. The jobs include key
 * extractors for keyed lists, coroutine-context folds, pledge scene updaters, owed-money messages,
 * per-level and per-ring fractions, and pixel-shape tests on x and y. Each branch casts p1 and p2
 * directly, so callers must pass the types that the kind expects or a ClassCastException follows.
 * The only state is the kind; branches that change anything change their arguments, such as scene
 * fields or the thread context stack.
 */
package app.ui.screens3;

import global.tar.greatsage.data.GalleryHall;
import global.tar.greatsage.data.GalleryItem;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import app.core.context.JoinedContext;
import kotlinx.coroutines.ThreadContextElement;
import app.core.threadstate.ThreadContextStack;
import app.dashboard.ScheduleEvent;
import kotlin.jvm.functions.Function2;
import app.meetings.Meeting;
import app.meetings.MeetingLine;
import app.pledge.PledgeBucket;
import app.pledge.Pledge;
import app.pledge.PledgeRoomKt;
import app.scene.PixelScene;
import app.scene.DrawOps;
import app.scene2.BackdropScene;
import app.scene2.SpeedCurve;
import app.scene2.VillageScene;
import java.util.List;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

// Shared two-argument functions; the kind picks which one runs.
public final class SwitchFunction implements Function2 {
   /**
    * Values 0 to 28 select a named case; any other value, negatives included, falls to the default
    * branch, which expects two Doubles.
    */
   public final int kind;

   public SwitchFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      switch (this.kind) {
         case 0: {
            ((Integer)p1).intValue();
            ScheduleEvent event = (ScheduleEvent)p2;
            Intrinsics.checkNotNullParameter(event, "e");
            return event.id;
         }
         case 1: {
            ((Integer)p1).intValue();
            ScheduleEvent event = (ScheduleEvent)p2;
            Intrinsics.checkNotNullParameter(event, "e");
            return event.id;
         }
         case 2: {
            ((Integer)p1).intValue();
            ScheduleEvent event = (ScheduleEvent)p2;
            Intrinsics.checkNotNullParameter(event, "e");
            return event.id;
         }
         case 3: {
            Boolean flag = (Boolean)p1;
            flag.booleanValue();
            Element element = (Element)p2;
            // Returns the incoming Boolean untouched, so folding with this keeps whatever value
            // the fold started with.
            return flag;
         }
         case 4:
            // Adds each element to the accumulated context, which lets kinds 4 and 5 rebuild a
            // context one element at a time.
            return ((CoroutineContext)p1).plus((Element)p2);
         case 5:
            return ((CoroutineContext)p1).plus((Element)p2);
         case 6: {
            ((Integer)p1).intValue();
            GalleryItem item = (GalleryItem)p2;
            Intrinsics.checkNotNullParameter(item, "it");
            return item.getId();
         }
         case 7: {
            ((Integer)p1).intValue();
            GalleryHall hall = (GalleryHall)p2;
            Intrinsics.checkNotNullParameter(hall, "h");
            return hall.getId();
         }
         case 8: {
            double paid = (Double)p1;
            int months = (Integer)p2;
            // A count of 1 reads "one month", and any other count is written in digits, for
            // example 3 gives "3 months".
            return "" + PledgeRoomKt.formatMoney(paid) + " is still owed from " + (months == 1 ? "one month" : months + " months") + ". The windows open as it comes in.";
         }
         case 9: {
            DrawOps s = (DrawOps)p1;
            Pledge p = (Pledge)p2;
            Intrinsics.checkNotNullParameter(s, "s");
            Intrinsics.checkNotNullParameter(p, "p");
            // The cast throws unless the drawing target really is a BackdropScene.
            BackdropScene scene = (BackdropScene)s;
            PledgeBucket ledger = p.tithe;
            double due = ledger.owed;
            // Brightness is the fulfilled share clamped to the range 0 to 1, so 30 paid of 120
            // gives 0.25 and 150 of 120 gives 1.0; when owed is zero or negative it is 1.0, which
            // also avoids a division by zero.
            scene.brightness = due > 0.0 ? RangesKt.coerceIn(ledger.fulfilled / due, 0.0, 1.0) : 1.0;
            scene.slotCount = p.obligationsFor("tithe").size();
            scene.itemCount = p.giftsFor("tithe").size();
            return Unit.INSTANCE;
         }
         case 10: {
            double paid = (Double)p1;
            int months = (Integer)p2;
            return "" + PledgeRoomKt.formatMoney(paid) + " is owed to the Foundation from " + (months == 1 ? "one month" : months + " months") + ": a sparrow waits on the fence for each.";
         }
         case 11: {
            DrawOps s = (DrawOps)p1;
            Pledge p = (Pledge)p2;
            Intrinsics.checkNotNullParameter(s, "s");
            Intrinsics.checkNotNullParameter(p, "p");
            VillageScene scene = (VillageScene)s;
            // Savings come straight from the sparrow bucket, and both counts come from the
            // "grey_sparrow" entries.
            scene.savings = p.sparrow.fulfilled;
            scene.workerCount = p.obligationsFor("grey_sparrow").size();
            scene.sparrowCount = p.giftsFor("grey_sparrow").size();
            return Unit.INSTANCE;
         }
         case 12: {
            int count = (Integer)p1;
            Element element = (Element)p2;
            // Folding from 0 adds one for each element, whatever its type.
            return count + 1;
         }
         case 13: {
            Element element = (Element)p2;
            if (element instanceof ThreadContextElement) {
               Integer it = p1 instanceof Integer ? (Integer)p1 : null;
               // An accumulator of 0 is replaced by the first thread-context element itself; a
               // non-Integer accumulator counts as 1. For example, starting at 0, elements A, B
               // and C give A, then 2, then 3.
               int index = it != null ? it.intValue() : 1;
               return index == 0 ? element : index + 1;
            }
            return p1;
         }
         case 14: {
            ThreadContextElement it = (ThreadContextElement)p1;
            Element element = (Element)p2;
            // Keeps the first thread-context element met; once it is non-null, later elements are
            // ignored.
            return it == null ? element instanceof ThreadContextElement ? (ThreadContextElement)element : null : it;
         }
         case 15: {
            ThreadContextStack stack = (ThreadContextStack)p1;
            Element element = (Element)p2;
            if (element instanceof ThreadContextElement) {
               // Each thread-context element is applied to the stack's context, and its returned
               // old state and the element go at the same index so they stay paired; the arrays
               // need room past size or the write throws.
               Object oldState = ((ThreadContextElement)element).updateThreadContext(stack.context);
               int index = stack.size;
               stack.states[index] = oldState;
               stack.size = index + 1;
               stack.elements[index] = (ThreadContextElement)element;
            }
            return stack;
         }
         case 16: {
            int index = (Integer)p1;
            MeetingLine line = (MeetingLine)p2;
            Intrinsics.checkNotNullParameter(line, "l");
            // For example, position 2 with key "a" gives "2|a", so equal lines at different
            // positions still get different keys.
            return index + "|" + line.lineKey();
         }
         case 17: {
            ((Integer)p1).intValue();
            Meeting meeting = (Meeting)p2;
            Intrinsics.checkNotNullParameter(meeting, "m");
            return meeting.id;
         }
         case 18: {
            int level = (Integer)p1;
            ((Integer)p2).intValue();
            float[] fills = {0.46f, 0.72f, 0.95f};
            // Levels 0 to 2 index the table, and any other level, negative or above 2, gets 0.95.
            return level >= 0 && level < 3 ? fills[level] : 0.95f;
         }
         case 19: {
            ((Integer)p1).intValue();
            ((Integer)p2).intValue();
            return 0.7f;
         }
         case 20: {
            int ring = (Integer)p1;
            int rings = (Integer)p2;
            // The last ring gets 0.94, as does every ring when rings is 1 or less; inner rings get
            // the speed curve value plus 0.03, narrowed to float.
            return ring >= rings - 1 ? 0.94f : (float)(SpeedCurve.speedAt(ring) + 0.03);
         }
         case 21: {
            int ring = (Integer)p1;
            ((Integer)p2).intValue();
            return ring == 0 ? 0.5f : 0.82f;
         }
         case 22: {
            String acc = (String)p1;
            Element element = (Element)p2;
            Intrinsics.checkNotNullParameter(acc, "acc");
            Intrinsics.checkNotNullParameter(element, "element");
            // The first element stands alone and later ones follow ", ", which builds a
            // comma-separated list.
            return acc.length() == 0 ? element.toString() : acc + ", " + element;
         }
         case 23: {
            CoroutineContext acc = (CoroutineContext)p1;
            Element element = (Element)p2;
            Intrinsics.checkNotNullParameter(acc, "acc");
            Intrinsics.checkNotNullParameter(element, "element");
            // Removing the element's key first means the new element replaces any old one with the
            // same key.
            CoroutineContext minusKey = acc.minusKey(element.getKey());
            if (minusKey == EmptyCoroutineContext.INSTANCE) {
               return element;
            } else {
               // If an interceptor remains, it is pulled out and placed as the outer first part,
               // ahead of the new element and the rest.
               ContinuationInterceptor interceptor = (ContinuationInterceptor)minusKey.get(ContinuationInterceptor.Key);
               if (interceptor == null) {
                  return new JoinedContext(element, minusKey);
               }
               CoroutineContext withoutInterceptor = minusKey.minusKey(ContinuationInterceptor.Key);
               return withoutInterceptor == EmptyCoroutineContext.INSTANCE ? new JoinedContext(interceptor, element) : new JoinedContext(interceptor, new JoinedContext(element, withoutInterceptor));
            }
         }
         case 24: {
            double x = (Double)p1;
            int y = (Integer)p2;
            if (8.0 <= x && x <= 18.0 && 1 <= y && y < 12) {
               int color;
               // Edge columns, row 11, and points near the two diagonals through (13, 6) get the
               // second color. For example, x=14, y=7 gives dx=dy=1 and sits on a diagonal, while
               // x=15, y=6 gives dx=2, dy=0 and gets the first color.
               if (y != 11 && !(x < 8.6) && !(x > 17.4)) {
                  double dx = x - 13.0;
                  double dy = (double)(y - 6);
                  if (!(Math.abs(dx - dy) < 0.6) && !(Math.abs(dx + dy) < 0.6)) {
                     color = 4857880;
                  } else {
                     color = 14275266;
                  }
               } else {
                  color = 14275266;
               }

               return color;
            } else {
               // Outside the box, rows divisible by 4, row 0 included, get the blended color;
               // every other row gets null.
               return y % 4 == 0 ? PixelScene.blendColor(0.25, 12076334, 0) : null;
            }
         }
         case 25: {
            double xxx = (Double)p1;
            int yy = (Integer)p2;
            // x is truncated first, so 12.7 counts as 12, a multiple of 6.
            return (double)((int)xxx) % 6.0 == 0.0 || yy == 0 ? 15265768 : null;
         }
         case 26: {
            double xx = (Double)p1;
            int y = (Integer)p2;
            return 5.0 <= xx && xx <= 9.0 && 1 <= y && y < 6 ? 3809304 : null;
         }
         case 27: {
            double x = (Double)p1;
            ((Double)p2).doubleValue();
            // Linear in x: 0.12 at x=7, rising 0.034 per unit, so x=17 gives 0.46.
            return 0.12 + (x - 7.0) * 0.34 / 10.0;
         }
         case 28: {
            double x = (Double)p1;
            double y = (Double)p2;
            // The allowed distance from x=12 grows as y rises: y=16.6 gives 4.9 and y=28 gives
            // 8.5. Points at y of 6.4 or below are always outside.
            return Math.abs(x - 12.0) < 4.9 - Math.pow((16.6 - y) / 11.4, 3.0) * 3.6 && y > 6.4;
         }
         default: {
            double x = (Double)p1;
            double top = (Double)p2;
            // For example, x=21 with top=3 gives 0.1, and x=3 with top=21 gives 0.4.
            return 0.1 + (top - 3.0 + (21.0 - x)) * 0.3 / 36.0;
         }
      }
   }
}
