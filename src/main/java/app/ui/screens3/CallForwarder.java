/*
 * Restarts ContactsScreenKt.bondRow with a captured map, category, string and callback, passing on
 * the Composer it receives and returning Unit. Both values of variant make the same call, so
 * variant only picks between two branches that behave the same way.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class CallForwarder implements Function2 {
    public final int variant;
    public final Map $addEvent3;
    public final int $category;
    public final String $addEvent2;
    public final Function1 $addEvent;
    /**
     * Flag word for bondRow; on each call invoke ORs 1 into it and passes the result through
     * updateChangedFlags.
     */
    public final int $addEvent4;

    /**
     * The last int argument becomes variant, while the one before it becomes the flag word.
     */
    public CallForwarder(Map map, int i, String str, Function1 function1, int i2, int i3) {
        this.variant = i3;
        this.$addEvent3 = map;
        this.$category = i;
        this.$addEvent2 = str;
        this.$addEvent = function1;
        this.$addEvent4 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ContactsScreenKt.bondRow(this.$addEvent3, this.$category, this.$addEvent2, this.$addEvent, composer, RecomposeScopeImplKt.updateChangedFlags(this.$addEvent4 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ContactsScreenKt.bondRow(this.$addEvent3, this.$category, this.$addEvent2, this.$addEvent, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$addEvent4 | 1));
                return Unit.INSTANCE;
        }
    }
}
