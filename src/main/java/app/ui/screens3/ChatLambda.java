package app.ui.screens3;

import app.dashboard.SageChatViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lost from the first commit, written from its callers (the chat list's message rows, LazyItemsLambda
 * kind 0, hand one of each kind to ChatComponents.swipeableMessage). Takes the swiped message and the
 * open session's id. Kind 0 (swiped right: reply) sends a reply quoting the message's text; kind 1
 * (a message of the user's swiped left: edit) sends the message's text again as a new turn.
 */
public final class ChatLambda implements Function2 {
    public final SageChatViewModel viewModel;
    public final int kind;

    public ChatLambda(SageChatViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object message, Object sessionId) {
        String content = ((ChatMessage) message).content;
        if (content == null || content.isBlank()) {
            return Unit.INSTANCE;
        }
        if (this.kind == 0) {
            this.viewModel.submitInput("> " + content.replace("\n", "\n> ") + "\n");
        } else {
            this.viewModel.submitInput(content);
        }
        return Unit.INSTANCE;
    }
}
