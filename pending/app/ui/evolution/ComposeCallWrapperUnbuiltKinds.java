package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.DictateScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kept outside the build (this file stays in pending/). This is ComposeCallWrapper's default branch: the
 * restart of the dictation screen's permissive user turn, DictateScreenKt.permissiveUserTurn, which is lost
 * and stands nowhere in the tree (this restart is all that names it: two strings, a flag, an amount, a
 * callback and a third string). Nothing in the tree constructs ComposeCallWrapper with a kind that reaches
 * this branch. Moved from ComposeCallWrapper.java verbatim (its constructor, the general one, stays there
 * for kind 2); it goes back into its switch once permissiveUserTurn is there.
 */
final class ComposeCallWrapperUnbuiltKinds {
    public final Object subject;
    public final boolean flag;
    public final float amount;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    ComposeCallWrapperUnbuiltKinds(Object subject, boolean flag, float amount, Object second, Function0 function, Object fourth, int changed) {
        this.subject = subject;
        this.flag = flag;
        this.amount = amount;
        this.second = second;
        this.third = function;
        this.fourth = fourth;
        this.changed = changed;
    }

    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        Unit unit = Unit.INSTANCE;
        switch (3) {
            default:
                Composer composer4 = (Composer) obj;
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

                DictateScreenKt.permissiveUserTurn((String) this.subject, this.flag, this.amount, (String) this.second, (Function0) this.third, (String) this.fourth, composer4, changedFlags);
                break;
        }
        return unit;
    }
}
