/*
 * Adapts four composables to the two-argument Composer and Integer callback shape, choosing one by
 * the kind fixed at construction and forwarding the stored lambda, enabled flag and change flags.
 * Both constructors fill the same four final fields and differ only in whether the boolean or the
 * lambda comes first, so either call order yields an identical object. invoke reads no other state
 * and returns Unit for every kind.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.DictateScreenKt;
import controls.ComposeHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.gallery.MuseumScreenKt;
import kotlin.Unit;
import app.mast.AwayHoldKt;
import app.mast.MastHoldKt;

/**
 * Kept outside the build (this file stays in pending/). These are ComposeSwitchWrapper's kinds 0, 1, 3 and the default
 * (the restarts of controls.ComposeHelpers.drawToggle, MuseumScreenKt.EmptyWall and DictateScreenKt.drawMicButton, and
 * of MastHoldKt.SlideHome, which stands private to its file), with the constructors that build them (under this class's
 * name). Kept here; nothing in the tree constructs ComposeSwitchWrapper.
 */
public final class ComposeSwitchWrapperUnbuiltKinds implements Function2 {
    public final Function0 content;
    public final boolean enabled;
    public final int flags;
    public final int kind;

    public ComposeSwitchWrapperUnbuiltKinds(Function0 function0, boolean z, int i, int i2) {
        this.kind = i2;
        this.content = function0;
        this.enabled = z;
        this.flags = i;
    }

    /**
     * Gives the same result as the other constructor; only the parameter order differs.
     */
    public ComposeSwitchWrapperUnbuiltKinds(boolean z, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.content = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0;
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Only 0, 1 and 3 have their own cases, so kind 2 and any unlisted value such as -1 or 7
        // fall through to drawMicButton.
        switch (i) {
            case 0:
                // Unboxing throws NullPointerException if the second argument is null; the value
                // itself is otherwise unused.
                num.intValue();
                // Every branch sets bit 0 on the stored flags, passes them through
                // updateChangedFlags, and then hands over flags, composer, lambda and boolean in
                // that order.
                ComposeHelpers.drawToggle(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, this.content, this.enabled);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                MuseumScreenKt.EmptyWall(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, this.content, this.enabled);
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = composer;
                num.intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean z2 = this.enabled;
                function0 = this.content;
                MastHoldKt.SlideHome(updateChangedFlags2, composer3, function0, z2);
                return Unit.INSTANCE;
            default:
                num.intValue();
                DictateScreenKt.drawMicButton(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, this.content, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
