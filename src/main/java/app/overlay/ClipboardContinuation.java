/*
 * Suspension frame for SageDictateOverlay.pasteText. It keeps the owning overlay, a pending clip,
 * the clipboard manager and the text across a suspension, along with the step label and the
 * resumed value.
 */
package app.overlay;

import android.content.ClipData;
import android.content.ClipboardManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClipboardContinuation extends ContinuationImpl {
    public ClipData clip;
    public ClipboardManager clipboard;
    public int label;
    public final SageDictateOverlay outer;
    public Object result;
    public String text;

    public ClipboardContinuation(SageDictateOverlay controller, ContinuationImpl completion) {
        super(completion);
        outer = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume the value is saved and label's sign bit is set before pasteText is re-entered
        // with this frame and a null text argument.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SageDictateOverlay.pasteText(this.outer, null, this);
    }
}
