/*
 * Restart callback for composables that take a float size and a string label. Invoking it with a
 * Composer and an Integer calls one composable chosen by mode, passing size, rebuilt change flags,
 * the composer and label, then returns Unit. The Integer is unboxed but its value is never used,
 * so only the stored changedFlags feed the call.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.appwidget.protobuf.a0_2;

import app.code.ui.CodeRoomComponents;
import app.common.ComposeHelpers;
import app.math.UiUtilsKt;
import app.widgets.WidgetsKt;

public final class ComposableInvoker3 implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the target: 0, 2 and 3 call UiUtilsKt.portrait, 1 calls sizedLabel, 4 calls a0_2.I, 5
     * and 6 call logoMark, 7 calls providerLogo, 8 calls logoImage, and any other value calls
     * sizedBadge.
     */
    public final int mode;
    public final float size;
    public final String label;
    /**
     * Change bitmask from the first call, kept so every rerun rebuilds its flags from it rather
     * than from the Integer passed to invoke.
     */
    public final int changedFlags;

    /**
     * Fixes mode at 4, so objects built through this overload always route to a0_2.I.
     */
    public ComposableInvoker3(float size, String label, int changedFlags) {
        this.mode = 4;
        this.size = size;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes the mode explicitly, with label before size, the reverse of the other overload, so the
     * two constructors differ by parameter order.
     */
    public ComposableInvoker3(String label, float size, int changedFlags, int i) {
        this.mode = i;
        this.label = label;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        Integer num = (Integer) b;
        switch (this.mode) {
            case 0:
                num.intValue();
                // Bit 0 is ORed in before RecomposeScopeImplKt.updateChangedFlags; in Compose's
                // changed-flag layout that low bit forces the call, so the rerun is not skipped as
                // unchanged. Example: changedFlags 6 becomes 7 before the update.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                UiUtilsKt.portrait(this.size, updateChangedFlags, composer, this.label);
                return kotlin.Unit.INSTANCE;
            case 1:
                num.intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                UiUtilsKt.sizedLabel(this.size, updateChangedFlags2, composer, this.label);
                return kotlin.Unit.INSTANCE;
            case 2:
                num.intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                UiUtilsKt.portrait(this.size, updateChangedFlags3, composer, this.label);
                return kotlin.Unit.INSTANCE;
            case 3:
                num.intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                UiUtilsKt.portrait(this.size, updateChangedFlags4, composer, this.label);
                return kotlin.Unit.INSTANCE;
            case 4:
                num.intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                a0_2.I(this.size, updateChangedFlags5, composer, this.label);
                return kotlin.Unit.INSTANCE;
            case 5:
                num.intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CodeRoomComponents.logoMark(this.size, updateChangedFlags6, composer, this.label);
                return kotlin.Unit.INSTANCE;
            case 6:
                num.intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CodeRoomComponents.logoMark(this.size, updateChangedFlags7, composer, this.label);
                return kotlin.Unit.INSTANCE;
            case 7:
                num.intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CodeRoomComponents.providerLogo(this.size, updateChangedFlags8, composer, this.label);
                return kotlin.Unit.INSTANCE;
            case 8:
                num.intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposeHelpers.logoImage(this.size, updateChangedFlags9, composer, this.label);
                return kotlin.Unit.INSTANCE;
            // Any mode outside 0 to 8 lands here, so an unexpected value still draws sizedBadge
            // instead of failing.
            default:
                num.intValue();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WidgetsKt.sizedBadge(this.size, updateChangedFlags10, composer, this.label);
                return kotlin.Unit.INSTANCE;
        }
    }
}
