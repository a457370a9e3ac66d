/*
 * Compose callback for one glass state whose behavior depends on kind. Kind 0 makes the state
 * current in the registry, adds it to SceneHost.activeScenes and returns a disposer holding the
 * earlier state. Kind 2 makes it current without that bookkeeping and returns a DisposeAction.
 * Every other kind stores a layout's window position in the state.
 */
package app.chart;

import app.scene3.GlassRegistry;
import app.scene3.GlassState;
import app.ui.screens3.DisposeAction;

import androidx.compose.runtime.DisposableEffectScope;

public final class SceneEffects implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final GlassState state;

    public SceneEffects(GlassState glassState, int kind) {
        this.kind = kind;
        this.state = glassState;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        GlassState glassState = this.state;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                GlassRegistry.INSTANCE.getClass();
                // Read before the overwrite below, so the disposer gets the state that was current
                // on entry.
                GlassState previousState = GlassRegistry.INSTANCE.getCurrent();
                GlassRegistry.INSTANCE.getCurrentState().setValue(glassState);
                SceneHost.activeScenes.add(glassState);
                return new EffectDisposer(0, glassState, previousState);
            case 1:
                androidx.compose.ui.layout.LayoutCoordinates coordinates = (androidx.compose.ui.layout.LayoutCoordinates) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinates, "it");
                long position = androidx.compose.ui.layout.LayoutCoordinatesKt.positionInWindow(coordinates);
                glassState.getClass();
                // positionInWindow packs both coordinates into one long, which is boxed before it
                // is stored.
                glassState.sizeState.setValue(F0.c_2.box(position));
                return kotlin.Unit.INSTANCE;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                GlassRegistry.INSTANCE.getClass();
                GlassRegistry.INSTANCE.getCurrentState().setValue(glassState);
                return new DisposeAction(glassState, 7);
            // Any kind other than 0, 1 or 2 behaves exactly like kind 1.
            default:
                androidx.compose.ui.layout.LayoutCoordinates otherCoordinates = (androidx.compose.ui.layout.LayoutCoordinates) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otherCoordinates, "it");
                long otherPosition = androidx.compose.ui.layout.LayoutCoordinatesKt.positionInWindow(otherCoordinates);
                glassState.getClass();
                glassState.sizeState.setValue(F0.c_2.box(otherPosition));
                return kotlin.Unit.INSTANCE;
        }
    }
}
