/*
 * Restarts one of two composables using arguments captured at construction. Kind 0 redraws a cap
 * gauge from a label, text, drawable, two ints and an optional Integer; any other kind redraws a
 * sheet field with its change callback and modifier. The Composer comes from invoke's first
 * argument. The stored changed bits get bit 0 set and go through updateChangedFlags before the
 * call.
 */
package app.ui.screens3;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.screens.TaskScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher2 implements Function2 {

    public final int kind;
    public final Object extra;
    public final int flags;
    public final String label;
    public final Object payload;
    public final int primary;
    public final int secondary;
    public final String text;

    /**
     * Kind 0 constructor. Here flags holds the changed bits for the gauge call, and the Integer is
     * stored as extra.
     */
    public ComposableDispatcher2(String str, String str2, Drawable drawable, int i, int i2, Integer num, int i3) {
        this.kind = 0;
        this.label = str;
        this.text = str2;
        this.payload = drawable;
        this.primary = i;
        this.secondary = i2;
        this.extra = num;
        this.flags = i3;
    }

    /**
     * Kind 1 constructor, which uses the fields differently: secondary holds the changed bits and
     * flags is passed unchanged as SheetField's final argument.
     */
    public ComposableDispatcher2(String str, Function1 function1, String str2, int i, Modifier modifier, int i2, int i3) {
        this.kind = 1;
        this.label = str;
        this.payload = function1;
        this.text = str2;
        this.primary = i;
        this.extra = modifier;
        this.secondary = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every kind other than 0 takes the sheet-field branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ThinkingOrbsKt.showCapGauge(this.label, this.text, (Drawable) this.payload, this.primary, this.secondary, (Integer) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only secondary gets bit 0 ORed in here; flags is forwarded as is.
                TaskScreenKt.SheetField(this.label, (Function1) this.payload, this.text, this.primary, (Modifier) this.extra, composer2, RecomposeScopeImplKt.updateChangedFlags(this.secondary | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
