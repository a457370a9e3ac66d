/*
 * Maps a captured category string onto the Category state once, when run. "coding", "system" and
 * "japanese" select System, "meetings" selects Meetings and "music" selects Music, while null or
 * any other string leaves the state as it was. create and invoke rebuild the instance around a new
 * continuation before running it.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import app.navigation.Category;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CategoryStateEffect extends SuspendLambda implements Function2 {
    public final String $category;
    public final MutableState<Category> $state;

    public CategoryStateEffect(String category, MutableState<Category> state, Continuation continuation) {
        super(2, continuation);
        this.$category = category;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CategoryStateEffect(this.$category, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CategoryStateEffect) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = this.$category;
        if (str != null) {
            // The switch narrows by hashCode and each case then confirms with equals, so a
            // different string that shares one of these hashes falls through without changing
            // state. Matching is case-sensitive, so "Music" sets nothing.
            switch (str.hashCode()) {
                case -1355086998:
                    if (str.equals("coding")) {
                        // "coding" maps to System rather than to a category of its own.
                        this.$state.setValue(Category.System);
                        break;
                    }
                    break;
                case -887328209:
                    if (str.equals("system")) {
                        this.$state.setValue(Category.System);
                        break;
                    }
                    break;
                case -861733480:
                    if (str.equals("meetings")) {
                        this.$state.setValue(Category.Meetings);
                        break;
                    }
                    break;
                case -752730191:
                    if (str.equals("japanese")) {
                        this.$state.setValue(Category.System);
                        break;
                    }
                    break;
                case 104263205:
                    if (str.equals("music")) {
                        this.$state.setValue(Category.Music);
                        break;
                    }
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
