/*
 * Provides one of two values for LockSageActivity, selected by variant. Variant 0 returns the
 * activity's current input level as a float. Any other variant builds a PagedListState on the
 * activity's lifecycle scope with a UiCallback.
 */
package app.overlay;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import global.tar.greatsage.service.LockSageActivity;

import app.anim.UiCallback;
import app.voice.PagedListState;
import kotlin.jvm.functions.Function0;

public final class LockSageDeferredProvider implements Function0 {
    public final int variant;
    public final LockSageActivity activity;

    public LockSageDeferredProvider(LockSageActivity lockSageActivity, int i) {
        this.variant = i;
        this.activity = lockSageActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LockSageActivity lockSageActivity = this.activity;
        switch (this.variant) {
            case 0:
                return lockSageActivity.inputLevel.getFloatValue();
            default:
                LockSageLauncher lockSageLauncher = LockSageActivity.Companion;
                // The lifecycle scope is cancelled when the activity is destroyed. Each call in
                // this branch creates a new state object.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lockSageActivity);
                return new PagedListState(lifecycleScope, new UiCallback(lockSageActivity, 6));
        }
    }
}
