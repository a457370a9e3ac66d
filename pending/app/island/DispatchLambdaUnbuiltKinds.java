package app.island;

import app.dashboard.MealPlanViewModel;
import app.dashboard.SaveProfileAction;
import app.ui.screens3.ComposableSingletons;
import app.ui.screens3.ScreenContentLambda3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kept outside the build (this file stays in pending/). These are DispatchLambda's kinds 6 (a contact
 * profile's save, through the missing app.dashboard.SaveProfileAction) and 13 (a LazyColumn of the
 * pending ScreenContentLambda3 rows with the missing ComposableSingletons.emptyListItem). Nothing in
 * the build constructs them. They are kept here, with the imports only they use, and go back into its
 * switch once those classes stand. Kind 8 (a meal plan item's recipe) is in DispatchLambda.
 */
final class DispatchLambdaUnbuiltKinds {
    public final int selector;
    public final Object primary;
    public final Object secondary;

    DispatchLambdaUnbuiltKinds(DispatchLambda lambda) {
        this.selector = lambda.selector;
        this.primary = lambda.primary;
        this.secondary = lambda.secondary;
    }

    public final Object invoke(Object value) {
        Object result;
        result = Unit.INSTANCE;
        Object extra = secondary;
        Object target = primary;

        switch (this.selector) {
            case 6: {
                Map fields = (Map)value;
                Intrinsics.checkNotNullParameter(fields, "fields");
                String name = (String)fields.get("name");
                // A missing name becomes an empty string and a missing relationship becomes
                // "unknown". The other fields stay null if absent and are passed on as null.
                if (name == null) {
                    name = "";
                }

                String description = (String)fields.get("description");
                String email = (String)fields.get("email");
                String phone = (String)fields.get("phone");
                String whatsapp = (String)fields.get("whatsapp");
                String instagram = (String)fields.get("instagram");
                String telegram = (String)fields.get("telegram");
                String relationship = (String)fields.get("relationship");
                if (relationship == null) {
                    relationship = "unknown";
                }

                StateUpdater onSaved = new StateUpdater((MutableState)extra, 14);
                MealPlanViewModel viewModel = (MealPlanViewModel)target;
                // The save runs in a coroutine tied to the view model. onSaved receives the dialog
                // state so it can be updated when the save completes.
                I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new SaveProfileAction(viewModel, onSaved, name, description, email, phone, whatsapp, instagram, telegram, relationship, null), 3);
                return result;
            }

            case 13: {
                androidx.compose.foundation.lazy.LazyListScope scope = (androidx.compose.foundation.lazy.LazyListScope)value;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                ArrayList list = (ArrayList)target;
                f0.f_2.q(scope, list.size(), null, ComposableLambdaKt.composableLambdaInstance(1095469487, true, new ScreenContentLambda3(list, (MutableState)extra, 0)), 6);
                // The empty-state item is added only when the list has no entries. A non-empty
                // list shows just its rows.
                if (list.isEmpty()) {
                    f0.f_2.o(scope, null, ComposableSingletons.emptyListItem, 3);
                }

                return result;
            }

            default:
                return result;
        }
    }
}
