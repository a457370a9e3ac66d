/*
 * Continuation for a suspend call. Its fields carry a Context, two MutableState values and a
 * FreeTurn across suspension, and label holds the resume point. On resume, invokeSuspend stores
 * the outcome and re-enters a0_2.a0 with this continuation.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.glance.appwidget.protobuf.a0_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.dashboard.FreeTurn;

public final class ApiCallContinuation extends ContinuationImpl {
    public Context context;
    public MutableState firstState;
    public MutableState secondState;
    public FreeTurn freeTurn;
    public int label;
    public Object result;

    public ApiCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the sign bit of label marks the continuation as resumed, so the re-entered
        // function reads result instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return a0_2.a0(null, null, null, null, null, null, this);
    }
}
