/*
 * A no-argument handler bound to one PendingResponse and a one-argument callback. kind is stored,
 * but both switch branches make the same call, so every kind behaves alike.
 */
package app.ui.screens3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.integration.PendingResponse;

// Passes the response id to the callback when invoked
public final class StringClickAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final PendingResponse response;

    public StringClickAction(Function1 onMarkDone, PendingResponse todo, int kind) {
        this.kind = kind;
        this.callback = onMarkDone;
        this.response = todo;
    }

    @Override
    public final Object invoke() {
        // The id is read only when the handler runs; a null response makes this throw
        // NullPointerException before the callback is reached.
        switch (this.kind) {
            case 0:
                String id = this.response.id;
                this.callback.invoke(id);
                return Unit.INSTANCE;
            default:
                String id2 = this.response.id;
                this.callback.invoke(id2);
                return Unit.INSTANCE;
        }
    }
}
