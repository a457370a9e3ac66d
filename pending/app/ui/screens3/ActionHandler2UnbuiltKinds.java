package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import channels.ChannelHelpers;
import app.chart.MultiLambda;
import context.ExecutionContext;
import kotlin.Unit;
import app.core.threads.BuildersKt;
import defaults.ContactDefaults;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;
import geometry.Offset;
import layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import app.math.UiUtilsKt;
import kotlin.text.StringsKt;
import sync.LockWaiter;
import sync.SuspendLock;
import unit.Constraints;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import app.ui.components3.HapticShortcuts;
import app.dashboard.SleepViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kept outside the build (this file stays in pending/). These are ActionHandler2's kinds 2 and 4 (copies of kotlinx.coroutines' channel and mutex internals:
 * ContinuationWaiter, pending) and 3 and the default (a zoom gesture and a layout, which nothing in the tree constructs with these kinds). They need classes
 * missing from the tree (ContactDefaults, the sync/unit/channels names); kept here, they go back into its switch once those are written. Kinds 0 (the
 * reliquary page's item action; its ItemsViewModel and ItemsActionJob are SystemViewModel and ActionResponseHandler) and 1 (the sleep log's save) are in
 * ActionHandler2.
 */
final class ActionHandler2UnbuiltKinds implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;

    ActionHandler2UnbuiltKinds(ActionHandler2 handler) {
        this.kind = handler.kind;
        this.first = handler.first;
        this.second = handler.second;
    }

    @Override // Function3
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 2:
                Throwable error = (Throwable) arg1;
                // The error and second argument are ignored; only the context from arg3 is
                // forwarded.
                ChannelHelpers.handleUndelivered((Lambda) this.first, this.second, (ExecutionContext) arg3);
                return Unit.INSTANCE;
            case 3:
                float floatValue = ((Float) arg1).floatValue();
                Offset pan = (Offset) arg2;
                ((Float) arg3).getClass();
                MutableFloatState mutableFloatState = (MutableFloatState) this.first;
                // The scale is multiplied and then clamped to 1..5; for example, 4 × 1.5 = 6
                // becomes 5.
                mutableFloatState.setFloatValue(UiUtilsKt.clamp(mutableFloatState.getFloatValue() * floatValue, 1.0f, 5.0f));
                // Once the scale is exactly 1, the pan is reset to 0L instead of being
                // accumulated.
                long newOffset = mutableFloatState.getFloatValue() == 1.0f ? 0L : Offset.combine(((Offset) ((MutableState) this.second).getValue()).packedValue, pan.packedValue);
                ((MutableState) this.second).setValue(new Offset(newOffset));
                return Unit.INSTANCE;
            case 4:
                Throwable error2 = (Throwable) arg1;
                Unit unitValue = (Unit) arg2;
                ExecutionContext executionContext = (ExecutionContext) arg3;
                AtomicReferenceFieldUpdater ownerUpdater = SuspendLock.OWNER;
                LockWaiter waiter = (LockWaiter) this.second;
                Object owner = waiter.owner;
                SuspendLock lock = (SuspendLock) this.first;
                // The owner is written into the lock before unlock, so unlock is called with the
                // same owner the lock now holds.
                ownerUpdater.set(lock, owner);
                lock.unlock(waiter.owner);
                return Unit.INSTANCE;
            default:
                MeasureScope scope = (MeasureScope) arg1;
                Measurable measurable = (Measurable) arg2;
                Constraints constraints = (Constraints) arg3;
                Intrinsics.checkNotNullParameter(scope, "$this$layout");
                Intrinsics.checkNotNullParameter(measurable, "m");
                // The child is measured with modified constraints, while the layout itself takes
                // the width and height of the incoming constraints.
                Placeable placeable = measurable.measure(Constraints.copyOf(0, 0, 0, 0, 10, constraints.value));
                return scope.layout(Constraints.width(constraints.value), Constraints.height(constraints.value), ContactDefaults.EMPTY, new MultiLambda(placeable, (Lambda) this.first, constraints, (Lambda) this.second, 17));
        }
    }
}
