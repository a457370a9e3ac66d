/*
 * A Compose restart lambda for ReliquaryPage. It captures seventeen page arguments and two
 * changed-bit words, then on invoke re-calls ReliquaryPage with the same values in a fixed order.
 * The first word has its lowest bit set before it goes through updateChangedFlags, and the second
 * word does not.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.ScrollState;

import global.tar.greatsage.data.RelicResult;
import global.tar.greatsage.data.ReliquaryState;
import global.tar.greatsage.data.SanctuaryState;

import java.util.List;

public final class ReliquaryScreenLambda implements Function2 {
    /**
     * The boxed Double lets a null be stored and passed on, unlike a primitive.
     */
    public final Double cells;
    public final List changedFlags1;
    public final Function1 changedFlags2;
    public final ReliquaryState state;
    public final SanctuaryState scale;
    public final Function0 onAction;
    public final Function3 content;
    public final Function2 onItem;
    public final Function1 size;
    public final Function1 onUpdate;
    public final String changedFlags;
    public final Function0 level;
    public final RelicResult isOffline;
    public final Function0 height;
    public final ScrollState pressed;
    public final String caption;
    /**
     * The boxed Float, like cells, can carry null through to the page.
     */
    public final Float active;
    public final int changedBits;
    public final int changedBits1;

    /**
     * Parameters arrive in the order ReliquaryPage takes them, but several fields are named
     * differently: the Double goes to cells, the list to changedFlags1, the String to changedFlags
     * and the trailing Function1 to changedFlags2.
     */
    public ReliquaryScreenLambda(ReliquaryState reliquaryState, SanctuaryState sanctuaryState, List list, Function0 onAction, Function3 content, Function2 onItem, Function1 onUpdate, Function1 size, String changedFlags, Function0 level, RelicResult isOffline, Function0 height, Double d, ScrollState pressed, String caption, Function1 function1, Float active, int changedBits, int changedBits1) {
        this.state = reliquaryState;
        this.scale = sanctuaryState;
        this.changedFlags1 = list;
        this.onAction = onAction;
        this.content = content;
        this.onItem = onItem;
        this.onUpdate = onUpdate;
        this.size = size;
        this.changedFlags = changedFlags;
        this.level = level;
        this.isOffline = isOffline;
        this.height = height;
        this.cells = d;
        this.pressed = pressed;
        this.caption = caption;
        this.changedFlags2 = function1;
        this.active = active;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // Only the first word is ORed with 1: changedBits = 4 and changedBits1 = 0 become
        // updateChangedFlags(5) and updateChangedFlags(0).
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits1);
        // Several neighbouring arguments share a type: onUpdate and size are both Function1, and
        // level and height are both Function0. Swapping either pair would still compile but would
        // pass the wrong callback.
        ReliquaryScreen.ReliquaryPage(this.state, this.scale, this.changedFlags1, this.onAction, this.content, this.onItem, this.onUpdate, this.size, this.changedFlags, this.level, this.isOffline, this.height, this.cells, this.pressed, this.caption, this.changedFlags2, this.active, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
