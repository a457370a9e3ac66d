// Stands in for lifecycle's Kotlin helpers under the short name androidx.lifecycle.W_2:
// i = ViewModel.viewModelScope, g = LifecycleOwner.lifecycleScope, k = ViewTreeLifecycleOwner.set.
package androidx.lifecycle;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

public final class W_2 {
    private W_2() {
    }

    public static CoroutineScope i(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static LifecycleCoroutineScope g(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static void k(View view, LifecycleOwner owner) {
        ViewTreeLifecycleOwner.set(view, owner);
    }
}
