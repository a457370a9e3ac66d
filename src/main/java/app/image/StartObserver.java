/*
 * Resumes a waiting coroutine with Unit when the observed lifecycle delivers onStart, which lets
 * suspended code wait until its owner has started.
 */
package app.image;

import kotlinx.coroutines.CancellableContinuation;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

public final class StartObserver implements DefaultLifecycleObserver {
    public final CancellableContinuation continuation;

    public StartObserver(CancellableContinuation svc) {
        this.continuation = svc;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
    }
}
