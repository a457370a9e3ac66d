/*
 * Replays one of two composable calls when Compose restarts a scope, passing the stored arguments
 * and the composer. The constructor used fixes kind: the page-model constructor sets 0 and replays
 * MarkedPage, while the string constructor sets 1 and replays ActionButton. Both cases share the
 * same fields, so what each field holds depends on kind.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.animation.RelicType;
import androidx.compose.ui.Modifier;
import app.state.PlayerStateHolder;
import app.ui.screens2.ScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdateAction implements Function2 {
    public final int kind;
    public final Object target;
    public final Object state;
    public final float size;
    /**
     * For kind 0 this holds a Function1 callback; for kind 1 it holds the Modifier.
     */
    public final Object onClick;
    /**
     * For kind 0 a second Function1 callback; for kind 1 the nullable Float argument of
     * ActionButton.
     */
    public final Object onLongClick;
    public final Function0 provider;
    /**
     * Changed flags captured at the original call; the replay ORs in 1 before passing them through
     * updateChangedFlags.
     */
    public final int flags;

    public ComposableUpdateAction(PageModel pageModel, PlayerStateHolder playerStateHolder, float f, Function1 function1, Function1 function12, Function0 function0, int i) {
        this.kind = 0;
        this.target = pageModel;
        this.state = playerStateHolder;
        this.size = f;
        this.onClick = function1;
        this.onLongClick = function12;
        this.provider = function0;
        this.flags = i;
    }

    public ComposableUpdateAction(String str, RelicType wax, Function0 function0, Modifier baseUnit, Float f, float f2, int i) {
        this.kind = 1;
        this.target = str;
        this.state = wax;
        this.provider = function0;
        this.onClick = baseUnit;
        this.onLongClick = f;
        this.size = f2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 goes to the ActionButton branch, whose casts expect the fields the
        // string constructor filled.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ScreenComposables.MarkedPage((PageModel) this.target, (PlayerStateHolder) this.state, this.size, (Function1) this.onClick, (Function1) this.onLongClick, this.provider, composer, changedInstance);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenComposables.ActionButton((String) this.target, (RelicType) this.state, this.provider, (Modifier) this.onClick, (Float) this.onLongClick, this.size, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
