package app.mast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
     * The Mast screen's tab row, used by its compiled callers (the scene's header, which hands it the
     * open tab, the badge and the tab setter, and its restart): each tab's name, the open [tab] bold
     * and full colour, a dot beside Positions while [badge] (trades are open); a tap hands the tab to
     * [onSelect].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun tabs(tab: NavTab, badge: Boolean, onSelect: (NavTab) -> Unit) {
        val ink = androidx.compose.material3.LocalContentColor.current
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            NavTab.entries.forEach { each ->
                androidx.compose.material3.TextButton(onClick = { onSelect(each) }) {
                    androidx.compose.material3.Text(
                        each.name,
                        color = if (each == tab) ink else ink.copy(alpha = 0.5f),
                        fontWeight = if (each == tab) androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Normal,
                    )
                    if (badge && each == NavTab.Positions) {
                        androidx.compose.foundation.layout.Box(
                            androidx.compose.ui.Modifier.padding(start = 4.dp).size(6.dp)
                                .background(ink, androidx.compose.foundation.shape.CircleShape),
                        )
                    }
                }
            }
        }
    }

    /**
     * The Mast screen's top bar, used by its compiled callers (the scene's header, with the callback
     * that opens the status sheet, and its restart): a row around body, MastTopBarContent (the glass
     * strip with the live dot and the link's state, then the mast button, which runs [onOpen]).
     * [status] is null until the first load.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun topBar(status: global.tar.greatsage.data.MastStore.Status?, onOpen: () -> Unit) {
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.fillMaxWidth().padding(vertical = 12.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            MastTopBarContent(onOpen, status).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /**
     * The sheet that changes an open trade (used by its compiled callers, the trade sheet's body
     * and its restart): [note] over the trade's level, side, stop and target; a price field with
     * Move stop and Move target, a reason field and Close trade. Each action runs through the trade
     * actions ([runTradeAction]); the reply's message goes to [onMessage], a refusal shows under
     * the buttons.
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
            // The reason field's decoration is ReasonFieldContent (MastScreen.kt:428): its placeholder
            // while nothing is typed, then the field.
            androidx.compose.foundation.text.BasicTextField(
                value = reason.value,
                onValueChange = { reason.value = it },
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                textStyle = androidx.compose.ui.text.TextStyle(
                    color = androidx.compose.material3.LocalContentColor.current,
                    fontSize = 15.sp,
                    fontFamily = app.theme.AppFonts.fontFamily,
                ),
                decorationBox = { inner -> ReasonFieldContent(reason).invoke(inner, androidx.compose.runtime.currentComposer, 0) },
            )
            androidx.compose.material3.TextButton(onClick = { run("close") }, enabled = !busy.value) { androidx.compose.material3.Text("Close trade") }
            error.value?.let { androidx.compose.material3.Text(it, fontSize = 12.sp) }
        }
    }
    /**
     * The Mast screen (used by the root's screen switch, which hands it the way back and no first tab, its restart,
     * which hands the tab back, and its body, MastSceneContent: the dim over the tabs past Home, the header with
     * the [topBar] and the [tabs], the tab's animated content (HomeTab, positionsTab, JournalTab) and the message
     * banner). Opens on [initialTab] (Home when none); keeps the account's status and the journal loaded through
     * loops (refreshPeriodically: the status every 5 s; refreshHistoryPeriodically: the journal every minute), the
     * rebuild whenever its sheet is shut (loadTradeDetails); a message clears itself (dismissMessage). The body
     * draws inside a full-size box (the screen's scene is not restored). Over it, the screen's sheets: the status
     * sheet (ModalSheetContent), the rebuild page, a journal entry (MastBottomSheetContent) and the change of an
     * open trade (ModalSheetContent2). The system back runs [onBack].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun mastScreen(onBack: () -> Unit, initialTab: NavTab?) {
        val context = androidx.compose.ui.platform.LocalContext.current
        androidx.activity.compose.BackHandler(onBack = onBack)
        val tab = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(initialTab ?: NavTab.Home) }
        // What the screen's sheets (MastScreen.kt:157-179, hosted below) read: the status sheet, the
        // rebuild and its sheet, the journal entry picked, the open trade picked with its action, the message.
        val statusSheet = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val rebuild = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<RebuildView?>(null) }
        val rebuildSheet = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val journal = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        val picked = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        val message = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<String?>(null) }
        androidx.compose.runtime.LaunchedEffect(Unit) { quietly { refreshPeriodically(context) } }
        androidx.compose.runtime.LaunchedEffect(Unit) { quietly { refreshHistoryPeriodically(context) } }
        androidx.compose.runtime.LaunchedEffect(rebuildSheet.value) { quietly { loadTradeDetails(rebuildSheet, rebuild, context) } }
        androidx.compose.runtime.LaunchedEffect(message.value) { dismissMessage(message) }
        val status = global.tar.greatsage.data.MastStore.status
        // An open trade's journal link picks that entry of the journal.
        val onJournal: (String) -> Unit = { id ->
            global.tar.greatsage.data.MastStore.history?.firstOrNull { it.id.toString() == id }?.let { journal.value = it }
        }
        androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.fillMaxSize()) {
            MastSceneContent(tab, status, status?.open?.size ?: 0, statusSheet, onJournal, rebuild, rebuildSheet, journal, picked, message)
                .invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        // The top bar's tap: the status sheet (access, rules, the guard, the way to the rebuild).
        if (statusSheet.value) {
            sheet({ statusSheet.value = false }) {
                ModalSheetContent(status, message, statusSheet, rebuildSheet).invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
        // "Open rebuild" (and the status sheet's Rebuilding): the rebuild page once it is loaded.
        val view = rebuild.value
        if (rebuildSheet.value && view != null) {
            val save = app.actions.ActionLambda(scope, context, rebuild, 25)
            sheet({ rebuildSheet.value = false }) {
                app.compose.util.RebuildScreenKt.rebuildPage(
                    view,
                    onBack = { rebuildSheet.value = false },
                    onStory = { scope.launch { quietly { MarkStorySeenCoroutine(context, view, rebuild).invoke(this) } } },
                    onSave = { amount -> save.invoke(amount) },
                )
            }
        }
        // A journal trade tapped (or an open trade's journal link): that entry.
        (journal.value as? global.tar.greatsage.data.MastStore.JTrade)?.let { entry ->
            sheet({ journal.value = null }) {
                MastBottomSheetContent(entry).invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
        // An open trade picked with what to do ("SL → BE"): the sheet that changes it.
        (picked.value as? Pair<*, *>)?.let { (trade, note) ->
            sheet({ picked.value = null }) {
                ModalSheetContent2(trade as global.tar.greatsage.data.MastStore.Trade, note as String, scope, context, picked, message)
                    .invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }

    /** A Mast sheet: the bottom sheet the glass body (GlassSheetBody) draws in, shut by a swipe or a tap outside. */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @androidx.compose.runtime.Composable
    private fun sheet(onDismiss: () -> Unit, content: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
        androidx.compose.material3.ModalBottomSheet(
            onDismissRequest = onDismiss,
            containerColor = androidx.compose.ui.graphics.Color.Transparent,
            dragHandle = null,
            content = content,
        )
    }

    /**
     * The access card of the status sheet (used by the sheet's body and its restart StatusActionLambda,
     * and its content AccessCard): a MastCard around AccessCard for the account's access, which is read
     * again with its live code (AccessPoller: every second while a code shows, else every ten); nothing
     * until an access is known. A copy or a request hands its line to [onMessage].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun accessCard(status: global.tar.greatsage.data.MastStore.Status?, onMessage: (String) -> Unit) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        val rung = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(status?.access) }
        val code = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<global.tar.greatsage.data.MastStore.Code?>(null) }
        androidx.compose.runtime.LaunchedEffect(Unit) { AccessPoller(context, rung, code).run() }
        val access = rung.value ?: return
        MastCard(radius = 14) {
            AccessCard(access, status, scope, context, onMessage, code, rung).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /**
     * The rules card of the status sheet (used by the sheet's body, and its content RulesCardBody):
     * a MastCard around the rules of [status].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun rulesCard(status: global.tar.greatsage.data.MastStore.Status?) {
        MastCard(radius = 14) {
            RulesCardBody(status).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /**
     * The guard card of the status sheet (used by the sheet's body, which shows it until the setup is
     * sealed and the guard ready, and its content GuardCardContent): a MastCard around the guard's
     * setup steps. Device admin and the accessibility service are read again each time the screen
     * resumes (the steps open system settings); the admin prompt's launcher marks the hint "Didn't
     * open?" when it comes back without admin.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun guardCard(status: global.tar.greatsage.data.MastStore.Status) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val resumed = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
        androidx.lifecycle.compose.LifecycleResumeEffect(Unit) {
            resumed.intValue++
            onPauseOrDispose { }
        }
        val adminHint = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val launcher = androidx.activity.compose.rememberLauncherForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
        ) { adminHint.value = !app.overlay.MastGuard.isDeviceAdmin(context) }
        val adminActive = androidx.compose.runtime.remember(resumed.intValue) { app.overlay.MastGuard.isDeviceAdmin(context) }
        val accessibilityOn = androidx.compose.runtime.remember(resumed.intValue) { app.overlay.AccessibilityHelper.isEnabledOrConnected(context) }
        MastCard(radius = 14) {
            GuardCardContent(status.setup, adminActive, app.overlay.MastGuard, context, launcher, accessibilityOn, adminHint).invoke(this)
        }
    }

    /** [step] as Kotlin callers call it (the guard card's steps): not [active] unless told. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun SetupStep(title: String, done: Boolean, subtitle: String, value: String, active: Boolean = false, onClick: () -> Any?) =
        step(title, done, subtitle, value, active, onClick, androidx.compose.runtime.currentComposer, 0, 0)

    /** Runs a load; one that fails (offline, a reply that does not parse) leaves the screen as it was. */
    private suspend fun quietly(load: suspend () -> Unit) {
        try {
            load()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (_: Exception) {
        }
    }

    /**
     * One step of a Mast flow's list (used by its restart lambda, ComposeCallWrapper kind 2): a mark (a check once
     * [done]), the step's [title] over its [subtitle], the step's [value] at the end, the row tinted while
     * [active]; a tap runs [onClick]. Compiled order: title, done, subtitle, value, active, onClick, composer,
     * flags, defaults.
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
