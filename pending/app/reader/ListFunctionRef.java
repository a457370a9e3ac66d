package app.reader;

import app.collections.ArrayUtils;
import collections.CollectionUtils;
import app.serialization.DescriptorState;
import app.text2.Strings;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.Timeline;

import androidx.compose.ui.geometry.Rect;
import compose.geometry.Point;
import compose.grid.LayoutState;
import compose.grid.SpanLayout;
import compose.input.HitTester;
import compose.lanes.LaneInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * kind selects the body, and the receiver type depends on it: 0 expects ReaderState, 1
 * DescriptorState, 2 HitTester and any other value SpanLayout.
 */
public final class ListFunctionRef extends FunctionReferenceImpl implements Function2 {
   public final int kind;

   public ListFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            int turnId = ((Number)first).intValue();
            int lineIndex = ((Number)second).intValue();
            ReaderState state = (ReaderState)this.receiver;
            // Linear search for the first turn with a matching id. With no match, found stays null
            // and the call does nothing.
            Iterator iterator = state.getMessages().iterator();

            Object found;
            while(true) {
               if (iterator.hasNext()) {
                  Object element = iterator.next();
                  if (((Turn)element).id != turnId) {
                     continue;
                  }

                  found = element;
                  break;
               }

               found = null;
               break;
            }

            Turn msg = (Turn)found;
            if (msg != null) {
               List lines = msg.lines;
               if (lines != null) {
                  // An index past the end of the lines gives null rather than throwing, so a stale
                  // position is ignored.
                  Line line = (Line)CollectionUtils.getOrNull(lineIndex, lines);
                  if (line != null) {
                     Object refs = line.refs;
                     // Highlights are replaced only when the line has refs. An empty list keeps
                     // the current highlight.
                     if (!((Collection)refs).isEmpty()) {
                        state.setHighlightedWords((List)refs);
                     }

                     ExoPlayer player = state.getPlayer();
                     if (player != null) {
                        // The id is built from the turn id and line index. It has to equal a
                        // queued item's media id, or no window matches.
                        String mediaId = Strings.concat("a:", turnId, lineIndex, ":");
                        int windowCount = player.getCurrentTimeline().getWindowCount();

                        // Seeks to the first matching window, starts playback and sets the phase
                        // to SPEAKING. If no window matches, playback and phase stay unchanged.
                        for(int i = 0; i < windowCount; ++i) {
                           if (Intrinsics.areEqual(player.getCurrentTimeline().getWindow(i, new Timeline.Window(), 0L).mediaItem.mediaId, mediaId)) {
                              player.seekTo(i, 0L);
                              player.play();
                              state.setPhase(ReadingState.SPEAKING);
                              break;
                           }
                        }
                     }
                  }
               }
            }

            return Unit.INSTANCE;
         }
         case 1: {
            SerialDescriptor descriptor = (SerialDescriptor)first;
            int index = ((Number)second).intValue();
            Intrinsics.checkNotNullParameter(descriptor, "p0");
            DescriptorState cache = (DescriptorState)this.receiver;
            if (!descriptor.isElementOptional(index)) {
               descriptor.getElementDescriptor(index).b();
            }
            // Every element clears the receiver's flag and yields false.
            cache.flag = false;
            return false;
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
                  // A recorded lane is capped at laneCount. An item with no recorded lane starts
                  // in lane 0.
                  lane = Math.min(assignedLane, laneCount);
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
