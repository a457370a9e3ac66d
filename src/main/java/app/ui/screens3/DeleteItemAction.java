/*
 * Removes one queued chat from the view model's UI state; variant 0 also sends it at once. Both
 * branches read the current ChatUiState from uiState, filter the queue by the target's id and
 * write back a copy. Variant 0 first looks the entry up and does nothing if it is gone. If no
 * reply is active it just sends. Otherwise it keeps any streamed text as a message, clears the
 * turn fields, aborts the repository request and then sends.
 */
package app.ui.screens3;

import kotlin.collections.MapsKt;
import kotlin.collections.EmptyList;
import app.dashboard.ChatUiState;
import app.dashboard.QueuedChat;
import app.dashboard.SageChatViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import text.search.StringUtils;
import kotlin.collections.CollectionsKt;

public final class DeleteItemAction implements Function0 {
   public final int variant;
   public final SageChatViewModel viewModel;
   public final QueuedChat target;

   public DeleteItemAction(SageChatViewModel viewModel, QueuedChat target, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
      case 0: {
         // The id is compared with every queued entry, so all entries that share it are dropped,
         // not only the first.
         long id = target.id;
         SageChatViewModel viewModel = this.viewModel;
         MutableStateFlow uiState = viewModel.uiState;
         ChatUiState update = (ChatUiState) uiState.getValue();
         Iterator it = update.queued.iterator();

         Object item;
         // This linear search leaves item null when the iterator runs out, so a target that was
         // already removed makes the whole action a no-op.
         do {
            if (!it.hasNext()) {
               item = null;
               break;
            }

            item = it.next();
         } while (((QueuedChat) item).id != id);

         QueuedChat found = (QueuedChat) item;
         if (found != null) {
            ArrayList remaining = new ArrayList<>();
            Iterator remainingIt = update.queued.iterator();

            while (remainingIt.hasNext()) {
               Object element = remainingIt.next();
               if (((QueuedChat) element).id != id) {
                  remaining.add(element);
               }
            }

            String streamingText = update.streamingText;
            // 1 while a reply is still loading, streaming or has segments in flight
            int busy = !update.isLoading && streamingText.length() <= 0 && update.inFlightSegments.isEmpty() ? 0 : 1;
            String content = found.content;
            if (busy == 0) {
               // On the idle path only the queue changes before sendMessage, so the new request
               // continues from the existing conversation.
               uiState.setValue(ChatUiState.copy(update, null, false, false, null, null, null, null, false, null, null, null, null, null, null, 0L, null, remaining, null, null, 458751));
               viewModel.sendMessage(content);
            } else {
               // On the busy path the partial reply is kept as a message instead of being dropped
               // when the current turn is cut off.
               viewModel.typing = true;
               String trimText = StringUtils.trimText(streamingText).toString();
               List messages = update.messages;
               // Streamed text that is only whitespace trims to empty and adds no message.
               if (trimText.length() != 0) {
                  long turnStartedAt = update.turnStartedAt;
                  // The elapsed time is 0 when no start time was recorded; a start 1500 ms before
                  // now gives 1500.
                  long elapsedMs = turnStartedAt > 0L ? System.currentTimeMillis() - turnStartedAt : 0L;
                  String reasoning = update.reasoning;
                  messages = CollectionsKt.plus(messages, new ChatMessage(trimText, true, 0L, null, null, null, null, null, null, reasoning, elapsedMs, null, null, null, null, 124924));
               }

               // Empty text, an empty list and an empty map replace the turn's fields in the same
               // copy that drops the queued entry, and this copy is written before abort and
               // sendMessage run.
               uiState.setValue(ChatUiState.copy(update, messages, false, false, "", null, null, null, false, null, EmptyList.INSTANCE, MapsKt.emptyMap(), null, null, null, 0L, "", remaining, null, null, 410034));
               viewModel.repository.abort();
               viewModel.sendMessage(content);
            }
         }

         return Unit.INSTANCE;
      }
      default: {
         long id = target.id;
         MutableStateFlow uiState = viewModel.uiState;
         ChatUiState update = (ChatUiState) uiState.getValue();
         Iterable queued = ((ChatUiState) uiState.getValue()).queued;
         ArrayList remaining = new ArrayList<>();

         // This branch only removes the entry and never sends its content. A missing id leaves the
         // queue contents as they were, but a new state is still written.
         for (Object element : queued) {
            if (((QueuedChat) element).id != id) {
               remaining.add(element);
            }
         }

         uiState.setValue(ChatUiState.copy(update, null, false, false, null, null, null, null, false, null, null, null, null, null, null, 0L, null, remaining, null, null, 458751));
         return Unit.INSTANCE;
      }
      }
   }
}
