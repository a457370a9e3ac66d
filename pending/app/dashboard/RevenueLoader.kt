package app.dashboard

import kotlinx.coroutines.CoroutineScope

internal class RevenueLoader(
    private val viewModel: DashboardViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed repository result ends here, before any state is built.
        val board = viewModel.repository.getIcarusRevenue().getOrNull() ?: return
        // Map the ICARUS DTO to the dashboard UI type; a failed load leaves the state unchanged.
        val t = board.combined.totals
        // Products kept are those with MRR, month-to-date revenue or any positive month, top three
        // by revenueMtd. With MTD 50, 40, 0, 0, the zero-MTD entries fill the third slot in sorted
        // order. stale == true turns a null flag into false.
        viewModel.state.value = viewModel.state.value.copy(
            revenue = app.dashboard.DashboardRevenue(
                revenueMtd = t.revenueMtd,
                revenueAllTime = t.revenueAllTime,
                mrr = t.mrr,
                arr = t.arr,
                activeSubs = t.activeSubs,
                newSubsMtd = t.newSubsMtd,
                churnedSubsMtd = t.churnedSubsMtd,
                sparkline = board.monthly.map { it.revenue },
                sparklineLabels = board.monthly.map { it.month },
                products = board.products
                    .filter { it.totals.mrr > 0 || it.totals.revenueMtd > 0 || it.monthly.any { p -> p.revenue > 0 } }
                    .sortedByDescending { it.totals.revenueMtd }
                    .take(3)
                    .map { p ->
                        app.dashboard.DashboardProductRevenue(
                            product = p.product,
                            mrr = p.totals.mrr,
                            revenueMtd = p.totals.revenueMtd,
                            sparkline = p.monthly.map { it.revenue },
                        )
                    },
                recent = board.recent,
                stale = board.stale == true,
            )
        )
    }
}
