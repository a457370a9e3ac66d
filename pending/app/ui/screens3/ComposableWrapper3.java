/*
 * Restart callback that replays one PartnerPanelContent.DojoSlab call with the arguments captured
 * at construction, so Compose can recompose that call on its own. The Composer arrives as the
 * first argument of invoke. The incoming int is read but unused, and the stored flag words drive
 * the call instead.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.ui.PartnerPanelContent;

import compose.canvas.DensityScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper3 implements Function2 {
    public final float alpha;
    public final long color;
    public final long color2;
    public final int changedFlags;
    public final int changedFlags2;
    public final Modifier modifier;
    public final DensityScope style;
    public final boolean enabled;
    public final Function0 onClick;
    public final ComposableLambda content;

    /**
     * The parameter order differs from the field order. invoke replays the values in DojoSlab's
     * order, so swapping same-typed arguments such as the two long colors would go unnoticed by
     * the compiler.
     */
    public ComposableWrapper3(long j, Modifier modifier, long j2, DensityScope densityScope, float f, boolean z, Function0 function0, ComposableLambda composableLambda, int i, int i2) {
        this.color = j;
        this.modifier = modifier;
        this.color2 = j2;
        this.style = densityScope;
        this.alpha = f;
        this.enabled = z;
        this.onClick = function0;
        this.content = composableLambda;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the stored first flag word, as Compose restart lambdas do, and
        // normalizes it with updateChangedFlags. The second flag word is passed on unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PartnerPanelContent.DojoSlab(this.color, this.modifier, this.color2, this.style, this.alpha, this.enabled, this.onClick, this.content, composer, updateChangedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
