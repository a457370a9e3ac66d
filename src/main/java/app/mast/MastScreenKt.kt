package app.mast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.OffsetDateTime
import kotlinx.coroutines.launch
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The Mast screen's shared values. Mast keeps its trading day, journal dates and month names in
 * Lagos time whatever the device zone ([zone] and [lagosZone] are the same zone under the two
 * names the screen's pieces read).
 */
object MastScreenKt {
    @JvmField val lagosZone: ZoneId = ZoneId.of("Africa/Lagos")

    @JvmField val zone: ZoneId = lagosZone

    /**
     * An ISO timestamp from the server (an access window's opening or closing) as its time of day
     * in Lagos, "HH:mm" as the hold screens show times; text that does not parse is shown as given.
     */
    /**
     * A trading day from the server ("2025-03-14", or a timestamp that starts with one) as a date;
     * null when it is missing or does not parse (the cards then show a dash or no day label).
     */
    @JvmStatic fun parseDate(text: String?): java.time.LocalDate? =
        text?.takeIf { it.length >= 10 }?.let { runCatching { java.time.LocalDate.parse(it.substring(0, 10)) }.getOrNull() }

    @JvmStatic fun formatTime(timestamp: String): String =
        runCatching {
            OffsetDateTime.parse(timestamp).atZoneSameInstant(lagosZone).format(DateTimeFormatter.ofPattern("HH:mm"))
        }.getOrDefault(timestamp)

    /**
     * One tab of the Mast screen's tab bar (home, positions, journal), lost from the first commit and
     * written from its compiled caller (the restart of (tab, selected, onSelect)): the tab's name,
     * bold and full colour while [selected]; a tap hands the tab to [onSelect].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun tabs(tab: NavTab, selected: Boolean, onSelect: (NavTab) -> Unit) {
        val ink = androidx.compose.material3.LocalContentColor.current
        androidx.compose.material3.TextButton(onClick = { onSelect(tab) }) {
            androidx.compose.material3.Text(
                tab.name,
                color = if (selected) ink else ink.copy(alpha = 0.5f),
                fontWeight = if (selected) androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Normal,
            )
        }
    }

    /**
     * The Mast screen's top bar, lost from the first commit and written from its compiled caller (the
     * scene's header, with the callback that opens the selection): the name, the link's state (an
     * error, offline, paper or live) and the account's equity (its balance while no equity is known);
     * a tap runs [onOpen].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun topBar(status: global.tar.greatsage.data.MastStore.Status, onOpen: () -> Unit) {
        val ink = androidx.compose.material3.LocalContentColor.current
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(vertical = 12.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
        ) {
            androidx.compose.material3.Text("Mast", fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, fontSize = 20.sp)
            val link = when {
                status.error != null -> "ERROR"
                !status.connected -> "OFFLINE"
                status.paper -> "PAPER"
                else -> "LIVE"
            }
            androidx.compose.material3.Text(link, color = ink.copy(alpha = 0.6f), fontSize = 12.sp, modifier = androidx.compose.ui.Modifier.weight(1f))
            (status.equity ?: status.balance)?.let { androidx.compose.material3.Text(fmtMoney(it), fontSize = 15.sp) }
        }
    }

    /**
     * The sheet that changes an open trade (lost from the first commit; written from its compiled
     * callers, the trade sheet's body and its restart): [note] over the trade's level, side, stop
     * and target; a price field with Move stop and Move target, a reason field and Close trade.
     * Each action runs through the trade actions ([runTradeAction]); the reply's message goes to
     * [onMessage], a refusal shows under the buttons.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun modifySheet(trade: global.tar.greatsage.data.MastStore.Trade, note: String, onMessage: (String) -> Unit) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        val price = androidx.compose.runtime.remember(trade.id) { androidx.compose.runtime.mutableStateOf("") }
        val reason = androidx.compose.runtime.remember(trade.id) { androidx.compose.runtime.mutableStateOf("") }
        val busy = androidx.compose.runtime.remember(trade.id) { androidx.compose.runtime.mutableStateOf(false) }
        val error = androidx.compose.runtime.remember(trade.id) { androidx.compose.runtime.mutableStateOf<String?>(null) }
        val run: (String) -> Unit = { key ->
            if (!busy.value) {
                busy.value = true
                error.value = null
                scope.launch {
                    try {
                        runTradeAction(key, context, trade, onMessage, price, reason, busy, error)
                    } catch (e: Exception) {
                        busy.value = false
                        error.value = e.message ?: "Failed"
                    }
                }
            }
        }
        androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
        ) {
            if (note.isNotBlank()) androidx.compose.material3.Text(note, fontSize = 13.sp)
            androidx.compose.material3.Text(
                "${trade.level} ${trade.side.uppercase()}  SL ${trade.sl}  TP ${trade.tp}",
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            )
            androidx.compose.material3.OutlinedTextField(
                value = price.value,
                onValueChange = { price.value = it },
                label = { androidx.compose.material3.Text("Price") },
                singleLine = true,
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            )
            androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                androidx.compose.material3.TextButton(onClick = { run("sl") }, enabled = !busy.value) { androidx.compose.material3.Text("Move stop") }
                androidx.compose.material3.TextButton(onClick = { run("tp") }, enabled = !busy.value) { androidx.compose.material3.Text("Move target") }
            }
            androidx.compose.material3.OutlinedTextField(
                value = reason.value,
                onValueChange = { reason.value = it },
                label = { androidx.compose.material3.Text("Reason") },
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            )
            androidx.compose.material3.TextButton(onClick = { run("close") }, enabled = !busy.value) { androidx.compose.material3.Text("Close trade") }
            error.value?.let { androidx.compose.material3.Text(it, fontSize = 12.sp) }
        }
    }
    /**
     * The Mast screen (lost from the first commit; written from its caller, the root's screen switch,
     * which hands it the way back and no first tab, and its restart, which hands the tab back): opens on
     * [initialTab] (Home when none), with the [tabs] row to switch; loads the account's status once
     * ([MastStore.refresh]), then shows the [topBar] (a tap reloads); Home the day's trades against the cap,
     * the risk and the week's room left; Home and Positions the open trades (level, side, volume, profit);
     * a spinner while loading, "No status yet" with Retry when none came. Back and the system back run [onBack].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun mastScreen(onBack: () -> Unit, initialTab: NavTab?) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        androidx.compose.runtime.LaunchedEffect(Unit) { global.tar.greatsage.data.MastStore.refresh(context) }
        androidx.activity.compose.BackHandler(onBack = onBack)
        val reload: () -> Unit = { scope.launch { global.tar.greatsage.data.MastStore.refresh(context) } }
        val status = global.tar.greatsage.data.MastStore.status
        val tab = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(initialTab ?: NavTab.Home) }
        androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
        ) {
            androidx.compose.material3.TextButton(onClick = onBack) { androidx.compose.material3.Text("Back") }
            androidx.compose.foundation.layout.Row {
                NavTab.entries.forEach { tabs(it, it == tab.value) { picked -> tab.value = picked } }
            }
            if (status != null) {
                topBar(status, reload)
                if (tab.value == NavTab.Home) {
                    androidx.compose.material3.Text("Trades today ${status.tradesToday} / ${status.maxTrades}", fontSize = 14.sp)
                    androidx.compose.material3.Text("Risk left ${fmtMoney(status.riskLeft)} · week left ${fmtMoney(status.weekLeft)}", fontSize = 14.sp)
                }
                status.error?.let { androidx.compose.material3.Text(it, fontSize = 13.sp) }
                if (tab.value != NavTab.Journal) status.open.forEach { trade ->
                    androidx.compose.material3.Text(
                        "${trade.level} ${trade.side.uppercase()} ${trade.volume}  ${fmtMoney(trade.profit)}",
                        fontSize = 14.sp,
                    )
                }
            } else if (!global.tar.greatsage.data.MastStore.loading) {
                androidx.compose.material3.Text("No status yet", fontSize = 14.sp)
                androidx.compose.material3.TextButton(onClick = reload) { androidx.compose.material3.Text("Retry") }
            }
            if (global.tar.greatsage.data.MastStore.loading) androidx.compose.material3.CircularProgressIndicator()
        }
    }

    /**
     * One step of a Mast flow's list (lost from the first commit; written from its restart lambda,
     * ComposeCallWrapper kind 2): a mark (a check once [done]), the step's [title] over its [subtitle], the step's
     * [value] at the end, the row tinted while [active]; a tap runs [onClick]. Compiled order: title, done,
     * subtitle, value, active, onClick, composer, flags, defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun step(title: String, done: Boolean, subtitle: String, value: String, active: Boolean, onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            val scheme = androidx.compose.material3.MaterialTheme.colorScheme
            androidx.compose.material3.Surface(
                onClick = { onClick.invoke() },
                color = if (active) scheme.secondaryContainer else scheme.surface,
                shape = androidx.compose.foundation.shape.RoundedCornerShape(12.dp),
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            ) {
                androidx.compose.foundation.layout.Row(
                    androidx.compose.ui.Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(10.dp),
                ) {
                    androidx.compose.material3.Text(if (done) "✓" else "•", color = if (done) scheme.primary else scheme.onSurfaceVariant)
                    androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(1f)) {
                        androidx.compose.material3.Text(title, color = scheme.onSurface)
                        if (subtitle.isNotEmpty()) {
                            androidx.compose.material3.Text(subtitle, color = scheme.onSurfaceVariant, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
                        }
                    }
                    androidx.compose.material3.Text(value, color = scheme.onSurfaceVariant)
                }
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }
}
