/*
 * One-argument callback that forwards a String to an IntegrationViewModel2. Kind 0 calls
 * approveResponse with null as its second argument, and any other kind calls rejectResponse. A
 * null argument fails the parameter check before the view model is called.
 */
package app.ui.screens3;

import app.dashboard.IntegrationViewModel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StringActionHandler implements Function1 {
    public final int kind;
    public final IntegrationViewModel2 viewModel;

    public StringActionHandler(IntegrationViewModel2 integrationViewModel, int i) {
        this.kind = i;
        this.viewModel = integrationViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                this.viewModel.approveResponse(str, null);
                break;
            // Any kind other than 0, including negative ones, rejects.
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                this.viewModel.rejectResponse(str2);
                break;
        }
        return Unit.INSTANCE;
    }
}
