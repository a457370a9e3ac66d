// Kept out of the build: SageLinkHandler's other mode (scanned pairing text: a sage://pair/ link starts
// UiHelpers.launchBusyTask, a member nothing constructs the mode), kept here with its constructor and
// imports.
package app.mast;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.ui.compose.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class SageLinkHandlerUnbuiltKinds implements Function1 {
    public final int mode;
    public final CoroutineScope scope;
    public final MutableState errorState;
    public final MutableState textState;
    public final Context context;

    public SageLinkHandlerUnbuiltKinds(CoroutineScope scope, MutableState errorState, MutableState textState, Context context, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.errorState = errorState;
        this.textState = textState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState errorState = this.errorState;
        CoroutineScope scope = this.scope;
        Context context = this.context;
        MutableState textState = this.textState;
        String msg = (String) obj;
        switch (mode) {
            default:
                Intrinsics.checkNotNullParameter(msg, "text");
                if (StringsKt.startsWith(msg, "sage://pair/", false)) {
                    UiHelpers.launchBusyTask(scope, errorState, textState, context, msg);
                }
                return unit;
        }
    }
}
