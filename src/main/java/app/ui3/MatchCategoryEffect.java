/*
 * Coroutine body that looks up the observed source string among Category.all by each category's
 * key. On a match it sets the category state to that category, and afterwards it clears
 * WidgetIntents.emptyState. A null source does neither.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.navigation.Category;
import app.widget.WidgetIntents;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MatchCategoryEffect extends SuspendLambda implements Function2 {
    public final MutableState<Category> $state;
    public final State<String> $source;

    public MatchCategoryEffect(State<String> state, MutableState<Category> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$source = state;
        this.$state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MatchCategoryEffect(this.$source, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MatchCategoryEffect) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.$source.getValue();
        if (str != null) {
            // Find the category whose key matches the requested one.
            Iterator it = Category.all.iterator();
            // Linear scan that stops at the first equal key, so with duplicate keys the earlier
            // entry wins. With no match, obj2 ends as null and the state is not written.
            while (true) {
                if (!it.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it.next();
                if (((Category) obj2).key.equals(str)) {
                    break;
                }
            }
            Category category = (Category) obj2;
            if (category != null) {
                this.$state.setValue(category);
            }
            // Runs for every non-null source, even when no category matched. For example, a source
            // of "unknown" leaves the category unchanged but still clears emptyState.
            WidgetIntents.emptyState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
