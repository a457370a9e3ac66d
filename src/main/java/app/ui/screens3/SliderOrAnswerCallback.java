/*
 * Serves two unrelated callbacks through one class, chosen by variant. Variant 0 turns a tap
 * offset into a position index and reports it, or reports null when that position is already
 * selected. Other variants store a text answer at an index and may reset that item's marks.
 */
package app.ui.screens3;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.math.UiUtilsKt;
import geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import global.tar.greatsage.data.code.CodeQuestion;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SliderOrAnswerCallback implements Function1 {
    public final int variant;
    public final Object $target;
    public final int $total;
    public final Object $callbackOrItem;
    public final Object $currentOrMarks;

    /**
     * The argument order differs from the field order: the first int is the count or index, and
     * the second is the variant.
     */
    public SliderOrAnswerCallback(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.variant = i2;
        this.$target = obj;
        this.$total = i;
        this.$callbackOrItem = obj2;
        this.$currentOrMarks = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The upper 32 bits of the packed size hold the width, so x is the tap's fraction
                // of the width; tapping at 150 in an area 300 pixels wide gives 0.5.
                float x = Offset.getX(F0.c_2.unbox(obj)) / ((int) (compat.compose.PointerInputCalls.size((PointerInputScope) this.$target) >> 32));
                int i = this.$total;
                // With 10 positions, 0.5 maps to 5, and a tap at the right edge maps to 10 and is
                // then clamped to 9.
                int iCoerceInInt = UiUtilsKt.coerceInInt((int) (x * i), 0, i - 1);
                Integer num = (Integer) this.$currentOrMarks;
                // hitting the already selected position reports null
                Integer next = num == null || num.intValue() != iCoerceInInt ? Integer.valueOf(iCoerceInInt) : null;
                ((Function1) this.$callbackOrItem).invoke(next);
                return Unit.INSTANCE;
            default:
                String v = (String) obj;
                Intrinsics.checkNotNullParameter(v, "v");
                SnapshotStateList snapshotStateList = (SnapshotStateList) this.$target;
                int i2 = this.$total;
                // Here $total is the item index, and set requires it to lie within the list.
                snapshotStateList.set(i2, v);
                // A non-blank answer to a single-choice item resets that item's marks to
                // EmptySet.INSTANCE. Blank answers and multiple-choice items keep their marks.
                if (!StringsKt.isBlank(v) && !((CodeQuestion.Item) this.$callbackOrItem).getMultiple()) {
                    ((SnapshotStateList) this.$currentOrMarks).set(i2, EmptySet.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
