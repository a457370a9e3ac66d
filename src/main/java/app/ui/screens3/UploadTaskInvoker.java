/*
 * Four-argument callback that, depending on mode, launches work on a view model's viewModelScope
 * through I7.C_2.u. Mode 0 treats the arguments as image bytes, mime type, name and a result
 * callback, and starts a BlackBoxImageUploader on a CatalogViewModel. Any other mode treats them
 * as title, priority, repeat and a fourth string, and starts a RefreshTask2 on a TaskViewModel.
 */
package app.ui.screens3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.dashboard.BlackBoxImageUploader;
import app.dashboard.CatalogViewModel;
import app.dashboard.RefreshTask2;
import app.dashboard.TaskViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class UploadTaskInvoker implements Function4 {
    public final int mode;
    public final ViewModel owner;

    public UploadTaskInvoker(ViewModel viewModel, int i) {
        mode = i;
        owner = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (mode) {
            case 0:
                byte[] bs = (byte[]) obj;
                String s = (String) obj2;
                String s2 = (String) obj3;
                Function1 callback = (Function1) obj4;
                // A null among any of these four throws before any work is launched.
                Intrinsics.checkNotNullParameter(bs, "bytes");
                Intrinsics.checkNotNullParameter(s, "mime");
                Intrinsics.checkNotNullParameter(s2, "name");
                Intrinsics.checkNotNullParameter(callback, "cb");
                CatalogViewModel catalog = (CatalogViewModel) owner;
                // A null owner in mode 0 skips the upload and still returns Unit.
                if (catalog != null) {
                    I7.C_2.u(ViewModelKt.getViewModelScope(catalog), null, null, new BlackBoxImageUploader(catalog, bs, s, s2, callback, null), 3);
                    break;
                }
                break;
            default:
                String s3 = (String) obj;
                String s4 = (String) obj2;
                String s5 = (String) obj3;
                String s6 = (String) obj4;
                // Only the first three strings are checked; the fourth may be null and is passed
                // on as is.
                Intrinsics.checkNotNullParameter(s3, "title");
                Intrinsics.checkNotNullParameter(s4, "priority");
                Intrinsics.checkNotNullParameter(s5, "repeat");
                TaskViewModel taskViewModel = (TaskViewModel) owner;
                // Throws a NullPointerException here when owner is null, whereas mode 0 skips
                // silently.
                taskViewModel.getClass();
                I7.C_2.u(ViewModelKt.getViewModelScope(taskViewModel), null, null, new RefreshTask2(taskViewModel, s3, s4, s5, s6, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
