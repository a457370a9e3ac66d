package app.ui.screens3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Kept outside the build (this file stays in pending/). This is LifecycleEventHandler's kind 3: the saved-state
 * registry's attach observer (the shrunk I3.e_2, androidx.savedstate's SavedStateRegistry: its flag c, allowing
 * saving, is set on ON_START and cleared on ON_STOP). That observer belongs to the library, which registers its own;
 * nothing in the tree constructs LifecycleEventHandler with kind 3 (DispatchLambda builds kinds 0, 1 and 2). It is
 * kept here and goes back into its switch only if the app ever builds it.
 */
final class LifecycleEventHandlerUnbuiltKinds {
    public final int kind;
    public final Object target;

    LifecycleEventHandlerUnbuiltKinds(LifecycleEventHandler handler) {
        this.kind = handler.kind;
        this.target = handler.target;
    }

    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 3:
                I3.e_2 savedStateRegistry = (I3.e_2) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(savedStateRegistry, "this$0");
                // c is true only between ON_START and ON_STOP. Other events leave it unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    savedStateRegistry.c = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    savedStateRegistry.c = false;
                }
                break;
            default:
                break;
        }
    }
}
