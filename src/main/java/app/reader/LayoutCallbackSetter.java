/*
 * Stores the LayoutCoordinates it receives into a BlockLocator, choosing the field by
 * callbackIndex: previousLayout for 0 and currentLayout otherwise. Build each instance with the
 * index that matches the layout it is attached to, or the two fields swap.
 */
package app.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutCallbackSetter implements Function1 {

    // 0 stores the viewport coordinates, any other value the content coordinates
    public final int callbackIndex;
    public final BlockLocator locator;

    public LayoutCallbackSetter(BlockLocator locator, int i) {
        this.callbackIndex = i;
        this.locator = locator;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.callbackIndex;
        LayoutCoordinates coordinates = (LayoutCoordinates) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(coordinates, "it");
                this.locator.previousLayout = coordinates;
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(coordinates, "it");
                this.locator.currentLayout = coordinates;
                return Unit.INSTANCE;
        }
    }
}
