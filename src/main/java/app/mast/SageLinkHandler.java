/*
 * One-argument callback that acts only in mode 0. There it treats its argument as a message: it
 * clears the error state, stores the message in the text state, and launches InitialDataLoader in
 * the given coroutine scope to reload data. For any other mode, invoke returns Unit with no
 * effect.
 */
package app.mast;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.core.threads.BuildersKt;

import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class SageLinkHandler implements Function1 {
    public final int mode;
    public final CoroutineScope scope;
    public final MutableState errorState;
    public final MutableState textState;
    public final Context context;

    public SageLinkHandler(CoroutineScope scope, MutableState errorState, MutableState textState, Context context, int mode) {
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
        int mode = this.mode;
        // The cast accepts null, which the check below then rejects. A non-String argument throws
        // ClassCastException here.
        String msg = (String) obj;
        // mode 0 shows a message and reloads (the other mode, scanned pairing text, is in
        // pending/app/mast/SageLinkHandlerUnbuiltKinds.java)
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(msg, "msg");
                ZoneId zone = MastScreenKt.zone;
                // The error is cleared before the new message is stored, and both are set before
                // the loader is launched.
                errorState.setValue(null);
                textState.setValue(msg);
                BuildersKt.launch(scope, null, null, new InitialDataLoader(context, null), 3);
                return unit;
        }
        return unit;
    }
}
