/*
 * Builds a JSON object from six arguments and serializes it to a string. The arguments are title,
 * optional price, currency, optional url, priority and optional deadline. The string then goes to
 * a RefreshTask launched in the view model's scope, and invoke returns right away without waiting
 * for that task.
 */
package app.ui.screens3;

import androidx.lifecycle.ViewModelKt;
import app.core.threads.BuildersKt;
import app.dashboard.RefreshTask;
import app.dashboard.TaskViewModel;
import app.json2.JsonAccess;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ItemSubmitter implements Function6 {
    public final TaskViewModel viewModel;

    public ItemSubmitter(TaskViewModel taskViewModel) {
        this.viewModel = taskViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        String str = (String) obj;
        Double d = (Double) obj2;
        String str2 = (String) obj3;
        String url = (String) obj4;
        String priority = (String) obj5;
        String deadline = (String) obj6;
        // Title, currency and priority must be non-null. Price, url and deadline may be null, and
        // a null one is simply left out of the object.
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "currency");
        Intrinsics.checkNotNullParameter(priority, "priority");
        TaskViewModel taskViewModel = this.viewModel;
        taskViewModel.getClass();
        JsonObjectBuilder builder = new JsonObjectBuilder();
        builder.put("title", JsonAccess.string(str));
        if (d != null) {
            // A price of 9.5 is written as the JSON number 9.5, not as a string.
            builder.put("price", JsonAccess.number(d.doubleValue()));
        }
        builder.put("currency", JsonAccess.string(str2));
        if (url != null) {
            // a blank url is left out of the payload
            if (StringsKt.isBlank(url)) {
                url = null;
            }
            if (url != null) {
                builder.put("url", JsonAccess.string(url));
            }
        }
        builder.put("priority", JsonAccess.string(priority));
        if (deadline != null) {
            builder.put("deadline", JsonAccess.string(deadline));
        }
        // Only the serialized text reaches the task, so later changes to the builder cannot affect
        // what is sent.
        String payload = builder.build().toString();
        // Launching in the view model's scope ties the task to the view model's lifetime rather
        // than to this call.
        BuildersKt.launch(ViewModelKt.getViewModelScope(taskViewModel), null, null,
                new RefreshTask(taskViewModel, payload, null), 3);
        return Unit.INSTANCE;
    }
}
