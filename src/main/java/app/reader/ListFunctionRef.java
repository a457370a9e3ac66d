/*
 * Function reference that responds to a tap on one line of a reader turn. For kind 0 it finds the
 * turn by id in the ReaderState messages and highlights that line's word refs. If a player is
 * attached, it jumps playback to the timeline window whose media id matches that turn and line,
 * and starts speaking.
 */
package app.reader;

import app.text2.Strings;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.Timeline;


import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;


/**
 * kind selects the body, and the receiver type depends on it: 0 expects ReaderState, 1
 * DescriptorState, 2 HitTester and any other value SpanLayout.
 */
public final class ListFunctionRef extends FunctionReferenceImpl implements Function2 {
   /**
    * Chooses the body of invoke; only kind 0 has a branch here.
    */
   public final int kind;

   public ListFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            // Both arguments arrive boxed as Number. ItemClickHandler passes a Turn id first and a
            // position second.
            int turnId = ((Number)first).intValue();
            int lineIndex = ((Number)second).intValue();
            ReaderState state = (ReaderState)this.receiver;
            Iterator iterator = state.getMessages().iterator();

            Object found;
            // Linear scan for the first message with a matching id. found stays null when none
            // match, and duplicate ids resolve to the earliest.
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
                  // getOrNull returns null for an out-of-range or negative index, so a line index
                  // of 5 on a three-line turn leaves everything unchanged.
                  Line line = (Line)CollectionsKt.getOrNull(lines, lineIndex);
                  if (line != null) {
                     Object refs = line.refs;
                     // Empty refs keep the previous highlight instead of clearing it.
                     if (!((Collection)refs).isEmpty()) {
                        state.setHighlightedWords((List)refs);
                     }

                     ExoPlayer player = state.getPlayer();
                     if (player != null) {
                        // The id is built from the same turn id and line index that located the
                        // line, so only that line's audio can match.
                        String mediaId = Strings.concat("a:", turnId, lineIndex, ":");
                        int windowCount = player.getCurrentTimeline().getWindowCount();

                        // The timeline is fetched again for each window, and each index gets a
                        // fresh Window. The first matching id wins and stops the loop. With no
                        // match nothing plays, though the highlight above has already been
                        // applied.
                        for(int i = 0; i < windowCount; ++i) {
                           if (Intrinsics.areEqual(player.getCurrentTimeline().getWindow(i, new Timeline.Window(), 0L).mediaItem.mediaId, mediaId)) {
                              // Position 0 starts the matching window from its beginning. The
                              // phase is set only after play is requested.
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
      }
      return null;
   }
}
