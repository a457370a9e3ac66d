/*
 * Puts two SageChatViewModel actions behind one Function2, selected by kind. Kind 0 launches a
 * TranslateTextTask in the view model's scope with the content and a callback. Any other kind
 * records a chosen action on a message in uiState, then submits the same value as new input.
 */
package app.ui.screens3;

import androidx.lifecycle.ViewModelKt;

import app.dashboard.ChatUiState;
import app.dashboard.SageChatViewModel;
import app.dashboard.TranslateTextTask;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.core.threads.BuildersKt;

import java.util.ArrayList;

public final class ContentEditor implements Function2 {
    public final int kind;
    public final SageChatViewModel viewModel;

    public ContentEditor(SageChatViewModel sageChatViewModel, int i) {
        this.kind = i;
        this.viewModel = sageChatViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    String str = (String) obj;
                    Function1 function1 = (Function1) obj2;
                    Intrinsics.checkNotNullParameter(str, "content");
                    Intrinsics.checkNotNullParameter(function1, "cb");
                    SageChatViewModel sageChatViewModel = this.viewModel;
                    sageChatViewModel.getClass();
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(sageChatViewModel), null, null, new TranslateTextTask(str, sageChatViewModel, function1, null), 3, null);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The first argument is a message timestamp used as its identifier.
                    long longValue = ((Number) obj).longValue();
                    String str2 = (String) obj2;
                    Intrinsics.checkNotNullParameter(str2, "value");
                    SageChatViewModel sageChatViewModel2 = this.viewModel;
                    sageChatViewModel2.getClass();

                    MutableStateFlow uiState = sageChatViewModel2.uiState;
                    Iterable messages = ((ChatUiState) uiState.getValue()).messages;
                    ArrayList resultList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messages, 10));
                    for (ChatMessage msg : (Iterable<ChatMessage>) messages) {
                        // Every message with that timestamp and no chosen action yet gets the
                        // value, so a message that already has a choice keeps its first one.
                        if (msg.timestamp == longValue && msg.chosenAction == null) {
                            msg = ChatMessage.withChosenAction(msg, str2);
                        }
                        resultList.add(msg);
                    }

                    // Only the rebuilt message list is passed into the copy. The new state is
                    // written before submitInput sends the same value as ordinary input.
                    uiState.setValue(ChatUiState.copy((ChatUiState) uiState.getValue(), resultList, false, false, null, null, null, null, false, null, null, null, null, null, null, 0L, null, null, null, null,
                            524286));

                    sageChatViewModel2.submitInput(str2);
                    return Unit.INSTANCE;
                }
        }
    }
}
