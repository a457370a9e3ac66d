/*
 * Wraps one escalation request as a no-argument function. When invoked, it posts an EscalationTask
 * to the manager's mainHandler carrying the stored title, text, onReply and onDone. It then
 * returns Unit at once, so the task runs later on that handler's thread. The variant field chooses
 * which EscalationTask variant is posted.
 */
package app.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HandlerPostAction implements Function0 {
    public final int variant;
    public final SageOverlayManager this$0;
    public final String $title;
    public final String $text;
    public final Function1 $onReply;
    public final Function0 $onDone;

    public HandlerPostAction(int i, SageOverlayManager sageOverlayManager, String str, String str2, Function1 function1, Function0 function0) {
        this.variant = i;
        this.this$0 = sageOverlayManager;
        this.$title = str;
        this.$text = str2;
        this.$onReply = function1;
        this.$onDone = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 posts EscalationTask variant 3. Every other value, including negative ones,
        // posts variant 2. Only the task variant differs between the two branches.
        switch (this.variant) {
            case 0:
                this.this$0.mainHandler.post(new EscalationTask(3, this.this$0, this.$title, this.$text, this.$onReply, this.$onDone));
                return Unit.INSTANCE;
            default:
                this.this$0.mainHandler.post(new EscalationTask(2, this.this$0, this.$title, this.$text, this.$onReply, this.$onDone));
                return Unit.INSTANCE;
        }
    }
}
