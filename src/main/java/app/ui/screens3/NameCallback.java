/*
 * Forwards a name string to CatalogViewModel.searchByName and skips the call when no view model
 * was supplied. Both kind branches do the same thing, so kind does not change behaviour.
 */
package app.ui.screens3;

import app.dashboard.CatalogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NameCallback implements Function1 {
    public final CatalogViewModel viewModel;
    public final int kind;

    public NameCallback(CatalogViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                String name = (String) value;
                // A null name fails the Kotlin parameter check with an exception before the view
                // model is touched.
                Intrinsics.checkNotNullParameter(name, "name");
                CatalogViewModel viewModel = this.viewModel;
                // With a null view model the callback does nothing and still returns Unit.
                if (viewModel != null) {
                    viewModel.searchByName(name);
                }
                return Unit.INSTANCE;
            }
            default: {
                String name = (String) value;
                Intrinsics.checkNotNullParameter(name, "name");
                CatalogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.searchByName(name);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
