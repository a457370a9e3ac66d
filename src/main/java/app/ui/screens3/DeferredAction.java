/*
 * Wraps a one-argument callback and a verse so that invoking it later passes the verse to the
 * callback. For kind 0 the call is made unconditionally, so a null action throws
 * NullPointerException. For every other kind a null action is simply skipped.
 */
package app.ui.screens3;

import app.dashboard.BibleVerse;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Function1 action;
	public final BibleVerse argument;
    /**
     * The constructor takes the callback first and the kind last, unlike the field order.
     */
    public DeferredAction(Function1 obj, BibleVerse verse, int i) {
        this.kind = i;
        this.action = obj;
		this.argument = verse;
    }

    @Override
    public final Object invoke() {
        Function1 obj;
		switch (this.kind) {
            case 0:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            case 1:
                obj = this.action;
                if (obj != null) {
                    obj.invoke(this.argument);
                }
                return Unit.INSTANCE;
            default:
                obj = this.action;
                if (obj != null) {
                    obj.invoke(this.argument);
                }
                return Unit.INSTANCE;
        }
    }
}
