/*
 * Builds the LazyColumn content for the integration screen when invoked with a LazyListScope. It
 * adds a header item, then filters pendingResponses down to those still in PENDING status and
 * lists them under their own header. The activityLog follows under another header. An empty-state
 * item is added only when both lists are empty. The constructor's Object arguments are cast to
 * concrete types only inside the variant branch.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.IntegrationUiState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.integration.ResponseItem;
import app.integration.ResponseStatus;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kept outside the build (this file stays in pending/). LazyListBuilder3's variant 0, the integration screen's
 * list (its only caller, ScreenLambda7, is in pending/ too), kept here with the constructor: it reads the
 * missing IntegrationHeader, ResponseItem/ResponseStatus, ComposableSingletonsIntegration, ColorMath and
 * ActivityItemContent. It goes back into LazyListBuilder3's switch once those are written.
 */
final class LazyListBuilder3UnbuiltKinds implements Function1 {
    /**
     * Selects the branch in invoke; only 0 adds content, and any other value returns without
     * adding items.
     */
    public final int variant;
    /**
     * Cast to IntegrationUiState in variant 0; a different type throws ClassCastException when the
     * list is built.
     */
    public final Object ui;
    /**
     * Padding handed to the header item.
     */
    public final float $pad;
    public final Object vm;
    /**
     * Passed to ColorMath as a Function1 in variant 0, unlike the MutableState the black box
     * builder expects in this slot.
     */
    public final Object countdown;
    public final Object harassmentNow;

    /**
     * The arguments arrive as (ui, pad, countdown, vm, harassmentNow, variant), which is not the
     * order the fields are declared in.
     */
    public LazyListBuilder3UnbuiltKinds(Object ui, float f, Object countdown, Object vm, Object harassmentNow, int i) {
        this.variant = i;
        this.ui = ui;
        this.$pad = f;
        this.countdown = countdown;
        this.vm = vm;
        this.harassmentNow = harassmentNow;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                IntegrationUiState integrationUiState = (IntegrationUiState) this.ui;
                // The header is always the first item, whatever the response and log lists hold.
                compat.compose.LazyListCalls.item(scope, null, null, ComposableLambdaKt.composableLambdaInstance(1253948855, true, new IntegrationHeader(integrationUiState, this.$pad)), 3);
                // Only PENDING responses are shown; for example, statuses [PENDING, other,
                // PENDING] give two rows.
                ArrayList pending = new ArrayList();
                for (Object response : integrationUiState.pendingResponses) {
                    if (((ResponseItem) response).status == ResponseStatus.PENDING) {
                        pending.add(response);
                    }
                }
                // The pending header and rows are added together, so the header never appears
                // without at least one row.
                if (!pending.isEmpty()) {
                    ComposableSingletonsIntegration.INSTANCE.getClass();
                    compat.compose.LazyListCalls.item(scope, null, null, ComposableSingletonsIntegration.pendingHeader, 3);
                    // The item count comes from the filtered list, so indices passed to
                    // ItemBinding and ColorMath index into pending, not into pendingResponses.
                    compat.compose.LazyListCalls.items(scope, pending.size(), null, new ItemBinding(CameraCapture.INSTANCE, pending, 0), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ColorMath(pending, (Function1) this.countdown, (Function1) this.vm, (Function2) this.harassmentNow, 0)), 0);
                }
                List list = integrationUiState.activityLog;
                if (!list.isEmpty()) {
                    ComposableSingletonsIntegration.INSTANCE.getClass();
                    compat.compose.LazyListCalls.item(scope, null, null, ComposableSingletonsIntegration.activityHeader, 3);
                    // This uses the same lambda key, -632812321, as the pending rows; each items
                    // call creates its own lambda instance.
                    compat.compose.LazyListCalls.items(scope, list.size(), null, new ItemBinding(SceneEntry.INSTANCE, list, 1), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ActivityItemContent(list, 0)), 0);
                }
                // The empty state depends on the filtered pending list, so a state whose responses
                // are all non-PENDING and whose log is empty still shows it.
                if (pending.isEmpty() && list.isEmpty()) {
                    ComposableSingletonsIntegration.INSTANCE.getClass();
                    compat.compose.LazyListCalls.item(scope, null, null, ComposableSingletonsIntegration.emptyState, 3);
                }
                return Unit.INSTANCE;
            // Unknown variants add nothing to the list.
            default:
                return Unit.INSTANCE;
        }
    }
}
