/*
 * Handles the send action of a text input. In command mode with commands available, it submits the
 * first command. Otherwise, if sending is allowed, it sends the trimmed text with the attachments
 * and then clears both. Failing those, it runs the alternate action when one exists.
 */
package app.ui.forge;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import global.tar.greatsage.data.code.CodeCommand;

import java.util.List;

public final class SendInputAction implements kotlin.jvm.functions.Function0 {

    public final boolean commandMode;

    public final List commands;

    public final boolean canSend;

    public final kotlin.jvm.functions.Function2 onSend;

    public final SnapshotStateList attachments;

    public final boolean hasAlternate;

    public final kotlin.jvm.functions.Function0 alternateAction;

    public final kotlin.jvm.functions.Function2 onCommand;

    public final MutableState input;

    public SendInputAction(boolean commandMode, List commands, boolean canSend, kotlin.jvm.functions.Function2 onSend, SnapshotStateList attachments, boolean hasAlternate, kotlin.jvm.functions.Function0 alternateAction, kotlin.jvm.functions.Function2 onCommand, MutableState input) {
        this.commandMode = commandMode;
        this.commands = commands;
        this.canSend = canSend;
        this.onSend = onSend;
        this.attachments = attachments;
        this.hasAlternate = hasAlternate;
        this.alternateAction = alternateAction;
        this.onCommand = onCommand;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.input;
        if (this.commandMode && (!this.commands.isEmpty())) {
            ForgeComposables.submitCommand(this.onCommand, mutableState, (CodeCommand) kotlin.collections.CollectionsKt.first(this.commands));
        } else if (this.canSend) {
            // Text that is blank after trimming is replaced by "Look at this.", so a send carrying
            // only attachments still has a message. For example, "  hi " is sent as "hi".
            String string = kotlin.text.StringsKt.trim((String) mutableState.getValue()).toString();
            if (kotlin.text.StringsKt.isBlank(string)) {
                string = "Look at this.";
            }
            // onSend is called before the input and attachments are cleared, so it receives the
            // current attachment list before the clear that follows.
            this.onSend.invoke(string, this.attachments.toList());
            mutableState.setValue("");
            SnapshotStateList snapshotStateList = this.attachments;
            snapshotStateList.clear();
        } else if (this.hasAlternate) {
            this.alternateAction.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
