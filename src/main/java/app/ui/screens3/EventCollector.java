/*
 * Reacts to values emitted by a flow; kind decides both how a value is read and which object in
 * target is updated. Depending on kind, it turns list layout info into a clamped scroll fraction,
 * keeps a first value and aborts the flow, or pushes floats into state holders. It can also copy a
 * boolean into chat UI state, refresh view models on matching SageEvent types, or start stylus
 * handwriting. Every branch returns Unit without suspending, except kind 1, which ends by
 * throwing.
 */
package app.ui.screens3;

import android.os.Build;
import android.view.View;

import global.tar.greatsage.data.SageEvent;

import app.dialog.IslandScene;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.internal.AbortFlowException;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import app.math.UiUtilsKt;
import state.FloatStateHolder;
import app.input.MultiTypeHolder;
import app.dashboard.ChatUiState;
import app.dashboard.ExpenseViewModel;
import app.dashboard.NutritionViewModel;
import app.dashboard.SageChatViewModel;
import app.dashboard.TaskViewModel;
import app.overlay.SageDictateOverlay;

import java.util.List;

public final class EventCollector implements FlowCollector {

    public final int kind;

    /**
     * Its type depends on kind, and each branch casts it back. In order from kind 0 it is
     * IslandScene, Ref.ObjectRef, FloatStateHolder, SageChatViewModel, ExpenseViewModel,
     * NutritionViewModel, TaskViewModel and SageDictateOverlay; every other kind uses
     * MultiTypeHolder.
     */
    public final Object target;

    public EventCollector(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                LazyListLayoutInfo layoutInfo = (LazyListLayoutInfo) value;
                int totalCount = layoutInfo.getTotalItemsCount();
                // Raising the count to at least 2 keeps the divisor totalCount - 1 at 1 or more,
                // so an empty or single-item list never divides by zero.
                if (totalCount < 2) {
                    totalCount = 2;
                }
                LazyListItemInfo firstItem = (LazyListItemInfo) CollectionsKt.firstOrNull((List) layoutInfo.getVisibleItemsInfo());
                int firstIndex = firstItem != null ? firstItem.getIndex() : 0;
                // For example, 11 items with first visible index 3, scrolled 40 px into a 100 px
                // item, give (3 + 0.4) / 10 = 0.34, which is then clamped to 0..1.
                float fraction = 0.0f;
                if (firstItem != null) {
                    // The first visible item's offset goes negative as it scrolls past the start,
                    // so negating it gives how far into that item the list has moved. A size below
                    // 1 counts as 1.
                    float offset = -firstItem.getOffset();
                    int size = firstItem.getSize();
                    fraction = offset / (size >= 1 ? size : 1);
                }
                ((IslandScene) this.target).scrollProgress = UiUtilsKt.coerceInDouble((fraction + firstIndex) / (totalCount - 1), 0.0d, 1.0d);
                return Unit.INSTANCE;
            }
            case 1:
                // Keep the first value and stop the collection.
                ((Ref.ObjectRef) this.target).element = value;
                // Passes this collector as the exception's owner.
                throw new AbortFlowException(this);
            case 2: {
                float floatValue = ((Number) value).floatValue();
                ((FloatStateHolder) this.target).floatState.setFloatValue(floatValue);
                return Unit.INSTANCE;
            }
            case 3: {
                boolean booleanValue = ((Boolean) value).booleanValue();
                MutableStateFlow uiState = ((SageChatViewModel) this.target).uiState;
                // Replaces uiState with a ChatUiState.copy of its current value that carries the
                // emitted boolean.
                uiState.setValue(ChatUiState.copy((ChatUiState) uiState.getValue(), null, false, false, null, null, null, null, booleanValue, null, null, null, null, null, null, 0L, null, null, null, null, 524159));
                return Unit.INSTANCE;
            }
            case 4:
                // Other SageEvent types pass through without a reload.
                if ((SageEvent) value instanceof SageEvent.ExpenseUpdate) {
                    ((ExpenseViewModel) this.target).reload(true);
                }
                return Unit.INSTANCE;
            case 5:
                if ((SageEvent) value instanceof SageEvent.HealthUpdate) {
                    ((NutritionViewModel) this.target).refreshDashboard(true);
                }
                return Unit.INSTANCE;
            case 6: {
                SageEvent sageEvent = (SageEvent) value;
                TaskViewModel taskViewModel = (TaskViewModel) this.target;
                // TaskReminder and TaskUpdate both reload tasks with true. ShoppingUpdate calls
                // refresh instead, and any other event is ignored.
                if (sageEvent instanceof SageEvent.TaskReminder) {
                    taskViewModel.loadTasks(true);
                } else if (sageEvent instanceof SageEvent.TaskUpdate) {
                    taskViewModel.loadTasks(true);
                } else if (sageEvent instanceof SageEvent.ShoppingUpdate) {
                    taskViewModel.refresh();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                float floatValue = ((Number) value).floatValue();
                ((SageDictateOverlay) this.target).dragOffset.setFloatValue(floatValue);
                return Unit.INSTANCE;
            }
            default: {
                Unit unit = (Unit) value;
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.target;
                // Below SDK 34 the Unit signal is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    multiTypeHolder.getInputMethodManager().startStylusHandwriting((View) multiTypeHolder.view);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
