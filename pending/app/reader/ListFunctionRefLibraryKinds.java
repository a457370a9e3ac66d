// Kept out of the build: ListFunctionRef's kinds 1, 2 and its default branch (copies of kotlinx.serialization and Compose staggered-grid/hit-test internals; nothing constructs them), kept here.
package app.reader;

import app.collections.ArrayUtils;
import app.serialization.DescriptorState;
import app.text2.Strings;
import androidx.compose.ui.geometry.Rect;
import compose.geometry.Point;
import compose.grid.LayoutState;
import compose.grid.SpanLayout;
import compose.input.HitTester;
import compose.lanes.LaneInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ListFunctionRefLibraryKinds extends FunctionReferenceImpl implements Function2 {
   public final int kind;

   public ListFunctionRefLibraryKinds(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 1: {
            SerialDescriptor descriptor = (SerialDescriptor)first;
            int index = ((Number)second).intValue();
            Intrinsics.checkNotNullParameter(descriptor, "p0");
            DescriptorState cache = (DescriptorState)this.receiver;
            boolean nullable = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).b();
            // The receiver's flag is set, and returned, when a non-optional element is nullable.
            cache.flag = nullable;
            return nullable;
         }
         case 2: {
            Point point = (Point)first;
            Rect rect = (Rect)second;
            return HitTester.hitTest((HitTester)this.receiver, point, rect);
         }
         // Returns one item index per lane, laneCount entries in all.
         default: {
            int item = ((Number)first).intValue();
            int laneCount = ((Number)second).intValue();
            SpanLayout layout = (SpanLayout)this.receiver;
            int[] result = new int[laneCount];
            // A full-span item covers every lane, so all six filled slots get the item itself.
            boolean fullSpan = ((LayoutState)layout.layoutInfo.getValue()).spans.isFullSpan(item);
            int lane = 0;
            if (!fullSpan) {
               LaneInfo laneInfo = layout.laneInfo;
               // Capacity is grown to item + laneCount so lookups up to the last lane stay in
               // range.
               laneInfo.ensureCapacity(item + laneCount);
               int assignedLane = laneInfo.getLane(item);
               // -1 and -2 mean the item has no lane recorded yet
               if (assignedLane != -2 && assignedLane != -1) {
                  if (assignedLane < 0) {
                     String message = Strings.surround(assignedLane, "Expected positive lane number, got ", " instead.");
                     throw new IllegalArgumentException(message.toString());
                  }
                  // A recorded lane is capped at the last lane. An item with no recorded lane starts
                  // in lane 0.
                  lane = Math.min(assignedLane, laneCount - 1);
               }

               // Walks back from the item's lane, giving each earlier lane the nearest preceding
               // item in it, and stops once none is found (-1).
               int previous = item;
               for(int i = lane - 1; -1 < i; --i) {
                  previous = laneInfo.findPreviousInLane(previous, i);
                  result[i] = previous;
                  if (previous == -1) {
                     ArrayUtils.fill(-1, i, 2, result);
                     break;
                  }
               }

               result[lane] = item;
               // Each later lane gets the first index after the previous one that belongs to it.
               // If the scan reaches anchor plus lanes length, that end is used; for example,
               // anchor 10 with 20 entries gives 30.
               while(++lane < laneCount) {
                  ++item;
                  int end = laneInfo.anchor + ((int[])laneInfo.lanes).length;
                  while(true) {
                     if (item < end) {
                        if (!laneInfo.isInLane(item, lane)) {
                           ++item;
                           continue;
                        }
                     } else {
                        item = laneInfo.anchor + ((int[])laneInfo.lanes).length;
                     }
                     result[lane] = item;
                     break;
                  }
               }

               return result;
            }

            ArrayUtils.fill(item, 0, 6, result);
            return result;
         }
      }
   }
}
