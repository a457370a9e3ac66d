/*
 * Resumable frame for MultiWidget.provideGlance: invokeSuspend records the resume value, sets the
 * sign bit of label and calls provideGlance again with null arguments, handing over itself,
 * including its context field.
 */
package app.widget;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoftContinuationWithContext extends ContinuationImpl {
    public Context context;
    public Object result;
    public int label;
    public final MultiWidget widget;

    public LoftContinuationWithContext(MultiWidget multiWidget, ContinuationImpl continuation) {
        super(continuation);
        this.widget = multiWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.widget.provideGlance(null, null, this);
    }
}
