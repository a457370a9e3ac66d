/*
 * Fetches ICARUS revenue from the repository and builds the dashboard revenue section from it. The
 * section holds the headline totals, the monthly series, the leading products and recent entries.
 * Only the revenue field of the current DashboardUiState is replaced.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope

internal class RevenueLoader(
    private val viewModel: DashboardViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val board = viewModel.repository.getIcarusRevenue().getOrNull() ?: return
        // Map the ICARUS DTO to the dashboard UI type; a failed load leaves the state unchanged.
        val t = board.combined.totals
        // Revenues and month labels come from the same monthly list in the same order. A product
        // qualifies with positive MRR, positive month-to-date revenue or any positive monthly
        // revenue. The three qualifying products with the highest month-to-date revenue are kept,
        // so products at 50, 30, 20 and 10 keep the first three. A null stale flag counts as
        // false.
        viewModel.state.value = (viewModel.state.value as DashboardUiState).copy(
            revenue = app.dashboard.DashboardRevenue(
                t.revenueMtd,
                t.revenueAllTime,
                t.mrr,
                t.arr,
                t.activeSubs,
                t.newSubsMtd,
                t.churnedSubsMtd,
                ArrayList(board.monthly.map { it.revenue }),
                ArrayList(board.monthly.map { it.month }),
                ArrayList(board.products
                    .filter { it.totals.mrr > 0 || it.totals.revenueMtd > 0 || it.monthly.any { p -> p.revenue > 0 } }
                    .sortedByDescending { it.totals.revenueMtd }
                    .take(3)
                    .map { p ->
                        app.dashboard.DashboardProductRevenue(
                            p.product,
                            p.totals.mrr,
                            p.totals.revenueMtd,
                            ArrayList(p.monthly.map { it.revenue }),
                        )
                    }),
                board.recent,
                board.stale == true,
            )
        )
    }
}
