// Kept out of the build: DispatchLambda2's kinds 2, 3, 27, 28 and default branch (copies of Compose UI and coroutines internals; nothing constructs them), kept here.
package app.ui.screens3;

import android.view.MotionEvent;

public final class DispatchLambda2LibraryKinds extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final Object target;
    public final Object data;

    public DispatchLambda2LibraryKinds(int id, Object target, Object data) {
        super(1);
        this.id = id;
        this.target = target;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.id) {
            case 2: {
                androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
                kotlin.jvm.functions.Function1 layerBlock = ((androidx.compose.ui.graphics.BlockGraphicsLayerModifier) this.data).getLayerBlock();
                // Places the placeable at 0,0 with the layer block taken from the modifier.
                V0.PlacementScope.placeWithLayerDefault(scope, (androidx.compose.ui.layout.Placeable) this.target, 0, 0, layerBlock, 4);
                return unit;
            }
            case 3: {
                androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
                D0.CallbackLambda layerBlock = ((G0.GraphicsLayerNode) this.data).layerBlock;
                V0.PlacementScope.placeWithLayerDefault(scope, (androidx.compose.ui.layout.Placeable) this.target, 0, 0, layerBlock, 4);
                return unit;
            }
            case 27: {
                MotionEvent motionEvent = (MotionEvent) obj;
                int actionMasked = motionEvent.getActionMasked();
                androidx.compose.ui.input.pointer.PointerInteropFilter filter = (androidx.compose.ui.input.pointer.PointerInteropFilter) this.data;
                // 0 is MotionEvent.ACTION_DOWN. Only the down event's return value is recorded in
                // dispatchState; later events pass through and their result is ignored.
                if (actionMasked == 0) {
                    kotlin.jvm.functions.Function1 onTouchEvent = filter.onTouchEvent;
                    if (onTouchEvent == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
                        // Ends this path for the compiler's flow check after the helper call.
                        throw null;
                    }
                    // 2 when the view consumed the down event, 3 otherwise
                    ((F3.Buffers) this.target).dispatchState = ((Boolean) onTouchEvent.invoke(motionEvent)).booleanValue() ? 2 : 3;
                } else {
                    kotlin.jvm.functions.Function1 onTouchEvent = filter.onTouchEvent;
                    if (onTouchEvent == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
                        throw null;
                    }
                    onTouchEvent.invoke(motionEvent);
                }
                return unit;
            }
            case 28: {
                // The callback runs before the channel is closed with th. Elements still buffered
                // after the close are then drained.
                Throwable th = (Throwable) obj;
                ((D0.CallbackLambda) this.target).invoke(th);
                app.compose.util.SessionLock sessionLock = (app.compose.util.SessionLock) this.data;
                ((K7.EventChannel) sessionLock.channel).close(th, false);
                kotlin.Unit received;
                // drain the remaining elements and hand each one to the undelivered-element callback
                do {
                    Object element = K7.ReceiveResult.valueOrNull(((K7.EventChannel) sessionLock.channel).tryReceive());
                    // The loop stops at the first null from valueOrNull, so an empty channel ends
                    // it at once.
                    if (element == null) {
                        received = null;
                    } else {
                        R1.ElementCallbacks.onUndelivered.invoke(element, th);
                        received = unit;
                    }
                } while (received != null);
                return unit;
            }
            default: {
                androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
                // zIndex is read from the state at placement time, so each placement picks up the
                // current value.
                float zIndex = ((X.ZIndexModifier) this.data).zIndexState.getFloatValue();
                androidx.compose.ui.layout.Placeable placeable = (androidx.compose.ui.layout.Placeable) this.target;
                scope.getClass();
                long offset = androidx.compose.ui.unit.IntOffsetKt.IntOffset(0, 0);
                // beforePlace runs before placeAt. The zero offset plus apparentToRealOffset gives
                // the position, and no layer block is used.
                V0.PlacementScope.beforePlace(scope, placeable);
                placeable.placeAt(s1.Equality.plus(offset, placeable.apparentToRealOffset), zIndex, null);
                return unit;
            }
        }
    }
}
