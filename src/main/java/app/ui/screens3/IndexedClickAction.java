/*
 * Zero-argument click action that sends a fixed value, chosen by $case, to a captured one-argument
 * callback, so many call sites can share one class. The callback is a raw Function1, so the
 * argument's type depends on the case: a string, the integer 250 or 500, a NavTab value, or null.
 * Each callback must accept whatever its case sends, because the mismatch is not caught at compile
 * time.
 */
package app.ui.screens3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.mast.NavTab;

public final class IndexedClickAction implements Function0 {
    /**
     * Selects the value to send; it is set at construction and never changes.
     */
    public final int $case;
    public final Function1 callback;

    public IndexedClickAction(int i, Function1 function1) {
        this.$case = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$case) {
            case 0:
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(250);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke("charisma");
                return Unit.INSTANCE;
            case 3:
                // Cases 3, 6, 12 and 13 all send null.
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke("account");
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke("potion_streak_ward");
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(NavTab.Positions);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(NavTab.Journal);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke("sl");
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke("tp");
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke("close");
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke("camera");
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke("manual");
                return Unit.INSTANCE;
            // Case 16 sends the same 250 as case 1.
            case 16:
                this.callback.invoke(250);
                return Unit.INSTANCE;
            // Any value outside 0 to 16, negatives included, ends up here; for example, $case 17
            // sends 500.
            default:
                this.callback.invoke(500);
                return Unit.INSTANCE;
        }
    }
}
