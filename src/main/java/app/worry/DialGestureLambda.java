/*
 * Maps a pointer position inside the pointer-input area to a value and passes it to a callback.
 * The constructor used sets the mode. The (scope, callback) order gives the dial mode, which
 * reports a whole number from 1 to 60 based on the angle around the centre. The (callback, scope)
 * order gives a horizontal fraction from 0 to 1.
 */
package app.worry;

import compose.geometry.PackedOffset;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.math.UiUtilsKt;

import util.ListUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialGestureLambda implements Function2 {
    public final int unaryPlus;
    public final PointerInputScope size;
    public final Function1 $selectedIndex$delegate;

    public DialGestureLambda(PointerInputScope size, Function1 function1) {
        this.unaryPlus = 0;
        this.size = size;
        this.$selectedIndex$delegate = function1;
    }

    public DialGestureLambda(Function1 function1, PointerInputScope size) {
        this.unaryPlus = 1;
        this.$selectedIndex$delegate = function1;
        this.size = size;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        PointerInputChange event = (PointerInputChange) p0;
        switch (unaryPlus) {
            case 0: {
                // Converts the touch angle around the dial centre into a value from 1 to 60.
                long m = compat.compose.PointerInputCalls.size(size);
                long center = androidx.compose.ui.geometry.OffsetKt.Offset((int) (m >> 32) / 2.0f,
                        (int) (m & 0xffffffffL) / 2.0f);
                long rel = PackedOffset.minus(compat.compose.PointerChanges.position(event), center);
                double atan2 = Math.atan2(PackedOffset.getY(rel), PackedOffset.getX(rel));
                float deg = (float) Math.toDegrees(atan2);
                // With screen y pointing down, atan2 gives degrees clockwise from the right;
                // adding 90 makes straight up 0. Example: a touch directly right gives 0, then 90,
                // then 90/6 = 15; a touch directly above gives -90, then 0, which the clamp raises
                // to 1.
                float angle = deg + 90.0f;
                float normalized = angle < 0.0f ? angle + 360.0f : angle;
                Integer invoke = UiUtilsKt.coerceInInt(ListUtils.roundToInt(normalized / 6.0f), 1, 60);
                $selectedIndex$delegate.invoke(invoke);
                return Unit.INSTANCE;
            }
            default: {
                // Example: x = 150 in a width of 300 gives 0.5; touches beyond the left or right
                // edge clamp to 0 or 1.
                Float fraction = UiUtilsKt.coerceInFloat(PackedOffset.getX(compat.compose.PointerChanges.position(event)) / (int) (compat.compose.PointerInputCalls.size(size) >> 32),
                        0.0f, 1.0f);
                $selectedIndex$delegate.invoke(fraction);
                return Unit.INSTANCE;
            }
        }
    }
}
