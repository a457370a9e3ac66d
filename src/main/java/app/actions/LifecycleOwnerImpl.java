/*
 * Gives a component its own lifecycle and saved-state registry, with the lifecycle moving only
 * when the caller feeds events through handleEvent or ends it with shutdown. Each constructor
 * branch creates the same pair of objects bound to this owner, and both getters return those same
 * fields whatever the type, so type changes no behavior here beyond being stored. Failures during
 * event dispatch are swallowed rather than passed to the caller.
 */
package app.actions;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;



import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.ResultKt;
import androidx.savedstate.SavedStateRegistryController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lifecycle and saved-state owner whose lifecycle events are driven by hand.
 */
public final class LifecycleOwnerImpl implements LifecycleOwner, SavedStateRegistryOwner {
    /**
     * Switch selector for the constructor and getters; every value, including ones outside the
     * listed cases, gives identical results.
     */
    public final int type;

    /**
     * Created with this owner, so observers see this object as the lifecycle source; it starts in
     * the INITIALIZED state until events arrive.
     */
    public final LifecycleRegistry lifecycleRegistry;
    /**
     * Supplies the registry returned by getSavedStateRegistry; created once per instance.
     */
    public final SavedStateRegistryController savedStateController;

    /**
     * Any type value works: cases 1 to 7 and the default all build a new registry and controller.
     */
    public LifecycleOwnerImpl(int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.lifecycleRegistry = new LifecycleRegistry(this);
                this.savedStateController = SavedStateRegistryController.create(this);
                break;
            case 2:
                this.lifecycleRegistry = new LifecycleRegistry(this);
                this.savedStateController = SavedStateRegistryController.create(this);
                break;
            case 3:
                this.lifecycleRegistry = new LifecycleRegistry(this);
                this.savedStateController = SavedStateRegistryController.create(this);
                break;
            case 4:
                this.lifecycleRegistry = new LifecycleRegistry(this);
                this.savedStateController = SavedStateRegistryController.create(this);
                break;
            case 5:
                this.lifecycleRegistry = new LifecycleRegistry(this);
                this.savedStateController = SavedStateRegistryController.create(this);
                break;
            case 6:
                this.lifecycleRegistry = new LifecycleRegistry(this);
                this.savedStateController = SavedStateRegistryController.create(this);
                break;
            case 7:
                this.lifecycleRegistry = new LifecycleRegistry(this);
                this.savedStateController = SavedStateRegistryController.create(this);
                break;
            default:
                this.lifecycleRegistry = new LifecycleRegistry(this);
                this.savedStateController = SavedStateRegistryController.create(this);
                break;
        }
    }

    /**
     * Sends pause, stop and destroy in the order the lifecycle goes down. Any Throwable, errors
     * included, is caught and wrapped by ResultKt.createFailure, and that value is discarded, so
     * shutdown never throws.
     */
    public void shutdown() {
        LifecycleRegistry registry = this.lifecycleRegistry;
        try {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * A null event fails the parameter check before dispatch. Unlike shutdown, only Exception is
     * caught here, so an Error from an observer still propagates.
     */
    public void handleEvent(Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        try {
            this.lifecycleRegistry.handleLifecycleEvent(event);
        } catch (Exception unused2) {
            // Failures while dispatching the event are ignored.
        }
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        switch (this.type) {
            case 0:
                return this.savedStateController.getSavedStateRegistry();
            case 1:
                return this.savedStateController.getSavedStateRegistry();
            case 2:
                return this.savedStateController.getSavedStateRegistry();
            case 3:
                return this.savedStateController.getSavedStateRegistry();
            case 4:
                return this.savedStateController.getSavedStateRegistry();
            case 5:
                return this.savedStateController.getSavedStateRegistry();
            case 6:
                return this.savedStateController.getSavedStateRegistry();
            default:
                return this.savedStateController.getSavedStateRegistry();
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        switch (this.type) {
            case 0:
                return this.lifecycleRegistry;
            case 1:
                return this.lifecycleRegistry;
            case 2:
                return this.lifecycleRegistry;
            case 3:
                return this.lifecycleRegistry;
            case 4:
                return this.lifecycleRegistry;
            case 5:
                return this.lifecycleRegistry;
            case 6:
                return this.lifecycleRegistry;
            default:
                return this.lifecycleRegistry;
        }
    }
}
