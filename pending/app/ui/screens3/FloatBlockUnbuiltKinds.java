package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.ComposeHelpers;
import app.island.FlowBodyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kept outside the build (this file stays in pending/). These are FloatBlock's variants 0 and 1 (the restarts of
 * app.compose.ComposeHelpers.Progress and android.support.v4.media.session.b_2.i, missing from the tree, with nothing to
 * show what they draw), with the constructors that build them (under this class's name). Kept here; nothing in the tree
 * constructs FloatBlock.
 */
/**
 * Three variants, each set by a constructor whose parameter types tell them apart: (float,
 * boolean, long, …), (long, float, …) and (Float, long, …). In variant 2, settings holds a boxed
 * Float instead of a modifier.
 */
public final class FloatBlockUnbuiltKinds implements Function2 {
    public final int ad;
    public final float mark;
    public final boolean onClickA;
    public final long prevUnlocked;
    public final Object settings;
    public final int flags;

    public FloatBlockUnbuiltKinds(float f, boolean z, long j, androidx.compose.ui.Modifier modifier, int i) {
        this.ad = 0;
        this.mark = f;
        this.onClickA = z;
        this.prevUnlocked = j;
        this.settings = modifier;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.ad) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 forces recomposition of the restarted call.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposeHelpers.Progress(this.mark, iUpdateChangedFlags, this.prevUnlocked, composer, (androidx.compose.ui.Modifier) this.settings, this.onClickA);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Same argument order as Progress. Only the callee differs.
                android.support.v4.media.session.b_2.i(this.mark, iUpdateChangedFlags2, this.prevUnlocked, composer2, (androidx.compose.ui.Modifier) this.settings, this.onClickA);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public FloatBlockUnbuiltKinds(long j, float f, boolean z, androidx.compose.ui.Modifier modifier, int i) {
        this.ad = 1;
        this.prevUnlocked = j;
        this.mark = f;
        this.onClickA = z;
        this.settings = modifier;
        this.flags = i;
    }

    public FloatBlockUnbuiltKinds(Float f, long j, boolean z, float f2, int i) {
        this.ad = 2;
        this.settings = f;
        this.prevUnlocked = j;
        this.onClickA = z;
        this.mark = f2;
        this.flags = i;
    }
}
