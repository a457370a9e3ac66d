package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * LaunchSyncsJob's trading load: the wallet's stats from /icarus/trading (TradingUrlRequest)
 * replace the board's trading section. Absent numbers read as 0; curve is the P&L points in order,
 * recent the latest trades (asset, result, realized_pnl). A failed fetch or a payload of the wrong
 * shape changes nothing. Used by LaunchSyncsJob, DashboardTrading and the fetch beside it. The
 * continuation argument is unused.
 */
class WalletStatsLoader(private val viewModel: DashboardViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = withContext(Dispatchers.IO) { TradingUrlRequest(viewModel, null).invokeSuspend(Unit) as JsonObject? } ?: return
        val trading = try {
            fun num(o: JsonObject, k: String) = o[k]?.jsonPrimitive?.doubleOrNull ?: 0.0
            DashboardTrading(
                num(json, "balance"),
                num(json, "today_pnl"),
                num(json, "month_pnl"),
                num(json, "realized_pnl"),
                json["wins"]?.jsonPrimitive?.intOrNull ?: 0,
                json["losses"]?.jsonPrimitive?.intOrNull ?: 0,
                num(json, "win_rate"),
                json["open_trades"]?.jsonPrimitive?.intOrNull ?: 0,
                json["curve"]?.jsonArray?.mapNotNull { it.jsonPrimitive.doubleOrNull } ?: emptyList<Double>(),
                json["recent"]?.jsonArray?.map { el ->
                    val t = el.jsonObject
                    DashboardTrade(num(t, "realized_pnl"), t["asset"]?.jsonPrimitive?.contentOrNull ?: "", t["result"]?.jsonPrimitive?.contentOrNull ?: "")
                } ?: emptyList<DashboardTrade>(),
            )
        } catch (_: Exception) {
            return
        }
        viewModel.state.value = (viewModel.state.value as DashboardUiState).copy(trading = trading)
    }
}
