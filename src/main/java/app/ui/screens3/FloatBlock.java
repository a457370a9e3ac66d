package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.island.FlowBodyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Three variants, each set by a constructor whose parameter types tell them apart: (float,
 * boolean, long, …), (long, float, …) and (Float, long, …). In variant 2, settings holds a boxed
 * Float instead of a modifier.
 */
public final class FloatBlock implements Function2 {
    public final int ad;
    public final float mark;
    public final boolean onClickA;
    public final long prevUnlocked;
    public final Object settings;
    public final int flags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.ad) {
            // (Variants 0 and 1, the restarts of the missing Progress and b_2.i, wait with their constructors in
            // FloatBlockUnbuiltKinds.java in pending/.)
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // settings is cast to Float here, which holds only for the Float constructor.
                // The compiled Ring (FlowBodyKt.kt) also takes its defaults mask: 0, every input is given.
                FlowBodyKt.ring((Float) this.settings, this.prevUnlocked, this.onClickA, this.mark, composer3, iUpdateChangedFlags3, 0);
                return Unit.INSTANCE;
        }
    }

    public FloatBlock(Float f, long j, boolean z, float f2, int i) {
        this.ad = 2;
        this.settings = f;
        this.prevUnlocked = j;
        this.onClickA = z;
        this.mark = f2;
        this.flags = i;
    }
}
