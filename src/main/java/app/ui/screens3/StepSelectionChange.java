/*
 * Maps a pointer position to a 1-based step number stored in selectedStep$delegate by splitting
 * the width of dragLayout into steps equal segments. The constructor used sets variant: the first
 * builds variant 0, which toggles, and the second builds variant 1, which always sets the step.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

public final class StepSelectionChange implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final androidx.compose.ui.input.pointer.PointerInputScope dragLayout;
    public final int steps;
    public final MutableState selectedStep$delegate;

    public StepSelectionChange(MutableState mutableState, androidx.compose.ui.input.pointer.PointerInputScope dragLayout, int i) {
        this.variant = 0;
        this.selectedStep$delegate = mutableState;
        this.dragLayout = dragLayout;
        this.steps = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                long j = F0.c_2.unbox(obj);
                androidx.compose.foundation.shape.RoundedCornerShape cardShape = DashboardScreenKt.getCardShape();
                Integer current = (Integer) this.selectedStep$delegate.getValue();
                // Width is the high 32 bits of size. With width 300, steps 5 and a value of 130
                // from F0.c_2.e, the segment is 300/5 = 60, 130/60 truncates to 2, and coerceIn
                // plus one gives step 3. A steps value of 0 throws on the integer division.
                int coerceInInt = kotlin.ranges.RangesKt.coerceIn((int) (F0.c_2.e(j) / ((int) (compat.compose.PointerInputCalls.size(this.dragLayout) >> 32) / this.steps)), 0, this.steps - 1) + 1;
                // Tapping the already selected step clears the selection.
                this.selectedStep$delegate.setValue(current == null || current.intValue() != coerceInInt
                        ? Integer.valueOf(coerceInInt)
                        : null);
                return kotlin.Unit.INSTANCE;
            }
            // Same mapping without the toggle, so repeated calls keep the step selected.
            default: {
                long j2 = F0.c_2.unbox(obj);
                int coerceInInt2 = kotlin.ranges.RangesKt.coerceIn((int) (F0.c_2.e(j2) / ((int) (compat.compose.PointerInputCalls.size(this.dragLayout) >> 32) / this.steps)), 0, this.steps - 1) + 1;
                androidx.compose.foundation.shape.RoundedCornerShape cardShape = DashboardScreenKt.getCardShape();
                this.selectedStep$delegate.setValue(Integer.valueOf(coerceInInt2));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public StepSelectionChange(androidx.compose.ui.input.pointer.PointerInputScope dragLayout, int i, MutableState mutableState) {
        this.variant = 1;
        this.dragLayout = dragLayout;
        this.steps = i;
        this.selectedStep$delegate = mutableState;
    }
}
