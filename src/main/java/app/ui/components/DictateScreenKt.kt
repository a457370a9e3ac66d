@file:Suppress("unused")

package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallMissed
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import app.dashboard.SleepEntry
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.AssistChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.PermissiveMetrics
import global.tar.greatsage.ui.theme.SageColors
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import global.tar.greatsage.ui.components.SageOverlayEvent
import global.tar.greatsage.ui.components.SageOverlayState
import global.tar.greatsage.ui.components.SubtleNotification
import global.tar.greatsage.ui.components.SubtleNotificationState
import java.util.Locale
import kotlinx.coroutines.delay
import app.ui.screens3.DataLoader

/** Helpers of the dictate screen and the code around it: JSON set-up, index checks, state flags. */
object DictateScreenKt {
    /**
     * The y of [minutes] of sleep on the sleep strip (SessionTimelineCanvas): [top] reserved above,
     * then [height] in which 600 minutes fill the whole height up from the bottom.
     */
    @JvmStatic fun minutesToY(top: Float, height: Float, minutes: Float): Float = top + height * (1f - minutes / 600f)


    /**
     * compose-foundation's HorizontalPager in the argument order the compiled trade sheet writes it; the
     * page spacing comes in dp as a plain float, and nulls take the pager's own defaults. The page
     * content is the compiled ComposableLambda over (PagerScope, page).
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun horizontalPager(
        state: androidx.compose.foundation.pager.PagerState,
        modifier: Modifier = Modifier,
        contentPadding: androidx.compose.foundation.layout.PaddingValues? = null,
        pageSize: androidx.compose.foundation.pager.PageSize? = null,
        beyondViewportPageCount: Int = 0,
        pageSpacing: Float = 0f,
        verticalAlignment: Alignment.Vertical? = null,
        flingBehavior: androidx.compose.foundation.gestures.TargetedFlingBehavior? = null,
        userScrollEnabled: Boolean = true,
        reverseLayout: Boolean = false,
        key: ((Int) -> Any)? = null,
        pageNestedScrollConnection: androidx.compose.ui.input.nestedscroll.NestedScrollConnection? = null,
        snapPosition: androidx.compose.foundation.gestures.snapping.SnapPosition? = null,
        pageContent: androidx.compose.runtime.internal.ComposableLambda,
    ) {
        androidx.compose.foundation.pager.HorizontalPager(
            state = state,
            modifier = modifier,
            contentPadding = contentPadding ?: androidx.compose.foundation.layout.PaddingValues(0.dp),
            pageSize = pageSize ?: androidx.compose.foundation.pager.PageSize.Fill,
            beyondViewportPageCount = beyondViewportPageCount,
            pageSpacing = pageSpacing.dp,
            verticalAlignment = verticalAlignment ?: Alignment.CenterVertically,
            flingBehavior = flingBehavior ?: androidx.compose.foundation.pager.PagerDefaults.flingBehavior(state = state),
            userScrollEnabled = userScrollEnabled,
            reverseLayout = reverseLayout,
            key = key,
            pageNestedScrollConnection = pageNestedScrollConnection
                ?: androidx.compose.foundation.pager.PagerDefaults.pageNestedScrollConnection(state, androidx.compose.foundation.gestures.Orientation.Horizontal),
            snapPosition = snapPosition ?: androidx.compose.foundation.gestures.snapping.SnapPosition.Start,
        ) { page -> pageContent.invoke(this, page, androidx.compose.runtime.currentComposer, 0) }
    }

    /** A Json instance configured by [configure] (kotlinx.serialization Json { ... }). */
    @JvmStatic fun buildJson(configure: Function1<JsonBuilder, Unit>): Json = Json { configure(this) }

    /** The same configured Json under the name other callers use. */
    @JvmStatic fun getJson(configure: Function1<JsonBuilder, Unit>): Json = buildJson(configure)

    /** Throws IndexOutOfBoundsException unless 0 <= [index] < [size]. */
    @JvmStatic
    fun checkIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    /** Throws unless 0 <= [fromIndex] <= [toIndex] <= [size]. */
    @JvmStatic
    fun checkPositionIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }

    /**
     * A short buzz (the unlock chime's, lost from the first commit and written from its caller, the settings
     * effects of AppSettingsCallback): one 40 ms one-shot at the default strength, when the device can vibrate.
     */
    @JvmStatic
    fun vibrateDevice(context: android.content.Context) {
        runCatching {
            val manager = context.getSystemService(android.content.Context.VIBRATOR_MANAGER_SERVICE) as? android.os.VibratorManager
            val vibrator = manager?.defaultVibrator ?: return
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(android.os.VibrationEffect.createOneShot(40, android.os.VibrationEffect.DEFAULT_AMPLITUDE))
            }
        }
    }

    @JvmStatic fun MutableState<Boolean>.readFlag(): Boolean = value

    @JvmStatic fun MutableState<Boolean>.updateStateFlag(value: Boolean) { this.value = value }

    /** The flag's current value (the permissive coach's busy flag read by its event collector). */
    @JvmStatic fun MutableState<Boolean>.getStateFlag(): Boolean = value

    /** Sets the flag (the coach's listening and thinking flags; FlagResetEffect raises its flag with it). */
    @JvmStatic fun MutableState<Boolean>.setStateFlag(value: Boolean) { this.value = value }

    /**
     * Plays the coach's [kind] cue in [look]'s sound set at full volume (the praise cue alone plays softer, through
     * SoundPlayer directly) and counts it in [counter].
     */
    @JvmStatic fun showWithIncrement(context: android.content.Context, look: app.coach.RoomLook, counter: androidx.compose.runtime.MutableIntState, kind: app.coach.CueKind) {
        app.coach.SoundPlayer.play2(context, look, kind, 1f)
        counter.intValue++
    }

    @Suppress("DEPRECATION")
    @JvmField var callMissedIcon: ImageVector = Icons.Filled.CallMissed

    /**
     * The app's pages under Sage's overlay (GreatSageApp's SageOverlayHost), as the app root's compiled
     * lambda hands them: the pages as a compiled lambda.
     */
    @Composable
    @JvmStatic
    fun overlayHost(content: androidx.compose.runtime.internal.ComposableLambda) {
        @Suppress("UNCHECKED_CAST")
        val pages = content as @Composable () -> Unit
        global.tar.greatsage.ui.components.SageOverlayHost(pages)
    }

    /**
     * The dictate screen's action pill (lost from the first commit, written from its restart lambda,
     * beside the quick start's): the label on a tonal button; a tap runs [onClick].
     */
    @JvmStatic
    @Composable
    fun dictateAction(label: String, onClick: () -> Unit) {
        FilledTonalButton(onClick = onClick, modifier = Modifier.padding(horizontal = 4.dp)) {
            Text(label)
        }
    }

    /**
     * An action chip (lost from the first commit, written from its restart lambda): its [icon]
     * glyph in [color] (a raw Color value) on a chip; a tap runs [onClick], by default nothing.
     */
    @JvmStatic
    @Composable
    fun showActionChip(icon: String, color: Long, onClick: () -> Unit = {}) {
        AssistChip(onClick = onClick, label = { Text(icon, color = Color(color.toULong())) })
    }

    /**
     * The figures of one permissive take in a row: pace, fillers and fluency, and when [expanded]
     * also long pauses, blocks and repetitions (lost from the first commit; written from its caller,
     * a restart lambda that hands it a PermissiveMetrics and a flag).
     */
    @Composable
    @JvmStatic
    fun permissiveMetricsStrip(metrics: PermissiveMetrics, expanded: Boolean) {
        val figures = buildList {
            add("WPM" to metrics.wpm)
            add("FILLERS" to metrics.fillers)
            if (expanded) {
                add("PAUSES" to metrics.longPauses)
                add("BLOCKS" to metrics.blocks)
                add("REPEATS" to metrics.repetitions)
            }
            add("FLUENCY" to metrics.fluencyScore)
        }
        Row(
            Modifier.fillMaxWidth().padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            figures.forEach { (label, value) ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("$value", color = SageColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(label, color = SageColors.textMuted, fontSize = 9.sp, letterSpacing = 1.sp)
                }
            }
        }
    }

    /**
     * The wellbeing screen's nights chart (lost from the first commit; written from its caller, the sleep list's
     * night items, which hand it up to seven SleepEntry nights, newest first): one bar per night, oldest on the
     * left, as tall as the night was long against the longest, with its duration under it.
     */
    @Composable
    @JvmStatic
    fun drawNightStages(items: List<*>, modifier: Modifier) {
        val nights = items.filterIsInstance<SleepEntry>().reversed()
        val longest = nights.maxOfOrNull { it.durationMin ?: 0 }?.coerceAtLeast(1) ?: 1
        Row(
            modifier.fillMaxWidth().height(120.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            nights.forEach { night ->
                val minutes = night.durationMin ?: 0
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Box(
                        Modifier.fillMaxWidth().height((96f * minutes / longest).dp)
                            .clip(RoundedCornerShape(4.dp)).background(SageColors.textPrimary.copy(alpha = 0.5f)),
                    )
                    Text(hoursAndMinutes(minutes), color = SageColors.textMuted, fontSize = 9.sp)
                }
            }
        }
    }

    /**
     * The averages under the nights chart (lost from the first commit; written from the same caller): the mean,
     * shortest and longest night of [items] (SleepEntry nights).
     */
    @Composable
    @JvmStatic
    fun drawNightAverages(items: List<*>, modifier: Modifier) {
        val minutes = items.filterIsInstance<SleepEntry>().map { it.durationMin ?: 0 }
        val figures = listOf(
            "AVERAGE" to (if (minutes.isEmpty()) 0 else minutes.sum() / minutes.size),
            "SHORTEST" to (minutes.minOrNull() ?: 0),
            "LONGEST" to (minutes.maxOrNull() ?: 0),
        )
        Row(modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            figures.forEach { (label, value) ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(hoursAndMinutes(value), color = SageColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(label, color = SageColors.textMuted, fontSize = 9.sp, letterSpacing = 1.sp)
                }
            }
        }
    }

    /** 450 minutes as "7h 30m". */
    private fun hoursAndMinutes(minutes: Int): String = "${minutes / 60}h ${minutes % 60}m"

    /**
     * The subtle notifications in the app's layers (lost from the first commit; written from its
     * restart lambda and from its state, SubtleNotificationState): the notifications shown, newest
     * last, stacked at the top; each one leaves after 2.5 s or when tapped.
     */
    @Composable
    @JvmStatic
    fun SubtleXpNotificationHost() {
        val notifications = SubtleNotificationState.notifications
        if (notifications.isEmpty()) return
        Column(
            Modifier.fillMaxWidth().statusBarsPadding().padding(top = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            for (notification in notifications) {
                key(notification.id) {
                    val dismiss = { SubtleNotificationState.dismiss(notification.id) }
                    LaunchedEffect(notification.id) {
                        delay(2_500L)
                        dismiss()
                    }
                    SubtleXpNotificationItem(notification, dismiss)
                }
            }
        }
    }

    /**
     * One subtle notification (lost from the first commit; written from its callers and its row's
     * body in ComposeLambda): a dark pill holding a 4 dp dot and the text in capitals, both in the
     * notification's colour; a tap calls [onDismiss].
     */
    @Composable
    @JvmStatic
    fun SubtleXpNotificationItem(notification: SubtleNotification, onDismiss: () -> Unit) {
        Row(
            Modifier.clip(RoundedCornerShape(50)).background(Color(0xE6101014)).clickable(onClick = onDismiss)
                .padding(horizontal = 9.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(4.dp).clip(CircleShape).background(notification.color))
            Spacer(Modifier.width(6.dp))
            Text(notification.text.uppercase(Locale.ROOT), color = notification.color, fontSize = 11.sp, letterSpacing = 1.sp)
        }
    }

    /**
     * The success mark in the app's layers (lost from the first commit; written from its restart
     * lambda and from its state, SageOverlayState's Success event): a check over "SUCCESS" in the
     * middle of the screen, gone after 1.2 s or on a tap.
     */
    @Composable
    @JvmStatic
    fun SuccessOverlay() {
        val event = SageOverlayState.currentEvent
        if (event !is SageOverlayEvent.Success) return
        LaunchedEffect(event) {
            delay(1_200L)
            if (SageOverlayState.currentEvent === event) SageOverlayState.dismiss()
        }
        Box(Modifier.fillMaxSize().clickable { SageOverlayState.dismiss() }, contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(Icons.Filled.Check, null, Modifier.size(48.dp), tint = Color(0xFF4CD964))
                Text("SUCCESS", color = Color(0xFF4CD964), fontSize = 14.sp, letterSpacing = 2.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }

    /**
     * The error mark in the app's layers (lost from the first commit; written from its restart
     * lambda and from its state, SageOverlayState's Error event): the event's message under a
     * cross in the middle of the screen, gone after 1.8 s or on a tap.
     */
    @Composable
    @JvmStatic
    fun errorOverlay() {
        val event = SageOverlayState.currentEvent
        if (event !is SageOverlayEvent.Error) return
        LaunchedEffect(event) {
            delay(1_800L)
            if (SageOverlayState.currentEvent === event) SageOverlayState.dismiss()
        }
        Box(Modifier.fillMaxSize().clickable { SageOverlayState.dismiss() }, contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(Icons.Filled.Close, null, Modifier.size(48.dp), tint = Color(0xFFE5484D))
                Text(event.message, color = Color(0xFFE5484D), fontSize = 14.sp, letterSpacing = 2.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }

    /**
     * The skill-acquired card (lost from the first commit; written from its restart lambda,
     * LabelledRowLambda, and from the SkillAcquired event it shows: the skill's name, its rarity and the
     * XP it gave): "SKILL ACQUIRED" over the name and rarity, and "+[xp] XP" when it gave any, on the dark
     * card of Sage's overlay. Compiled form: xp, changed flags, composer, skill name, rarity.
     */
    @JvmStatic
    fun skillAcquiredOverlay(xp: Int, changed: Int, composer: androidx.compose.runtime.Composer, skillName: String, rarity: String) {
        val body: @Composable () -> Unit = {
            eventCard("SKILL ACQUIRED", "$skillName · $rarity" + if (xp > 0) " · +$xp XP" else "")
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * The level-up card (lost from the first commit; written from its restart lambda, LabelledRowLambda,
     * and from the LevelUp event it shows: the new level, the skill that raised it and the new rank):
     * "LEVEL [level]" over the rank and the skill, on the dark card of Sage's overlay. Compiled form:
     * level, changed flags, composer, skill name, new rank (either may be empty).
     */
    @JvmStatic
    fun LevelUpOverlay(level: Int, changed: Int, composer: androidx.compose.runtime.Composer, skillName: String?, newRank: String?) {
        val body: @Composable () -> Unit = {
            eventCard("LEVEL $level", listOfNotNull(newRank, skillName).filter { it.isNotBlank() }.joinToString(" · ").ifEmpty { null })
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /** The dark card of Sage's overlay: a bold [title] over a dimmer [detail], in the middle of the screen. */
    @Composable
    private fun eventCard(title: String, detail: String?) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                Modifier.background(Color(0xE6101418), RoundedCornerShape(18.dp)).padding(horizontal = 28.dp, vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
                if (detail != null) Text(detail, color = Color.White.copy(alpha = 0.75f), fontSize = 14.sp)
            }
        }
    }

    /** The Word's page over the app (lost from the first commit): RoomHost's page for "word". */
    @Composable
    @JvmStatic
    fun WordPage() = app.widget.RoomHost.Page("word")

    /**
     * One quiet XP notice of the overlay's notice stack (lost from the first commit; written from its
     * compiled restart call and its row's body): a small dot and the notice's text upper-cased, both
     * in the notice's colour, on a dark pill; a tap dismisses it ([onDismiss]).
     */
    @Composable
    @JvmStatic
    fun SubtleXpNotificationItem(notification: app.ui.components3.SubtleNotification, onDismiss: () -> Unit) {
        val ink = Color(notification.color.toULong())
        Row(
            Modifier.clip(RoundedCornerShape(50)).background(Color.Black.copy(alpha = 0.55f))
                .clickable(onClick = onDismiss).padding(horizontal = 9.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(4.dp).clip(CircleShape).background(ink))
            Spacer(Modifier.width(6.dp))
            Text(notification.text.uppercase(java.util.Locale.ROOT), color = ink, style = app.theme.TextStyles.tabularBodyStyle)
        }
    }

    /**
     * The report of one permissive-speech session as a card (lost from the first commit; written from
     * its compiled restart call): the mode and length, the fluency score, words per minute, fillers
     * and long pauses, the XP and trait change, a note if it was cut short; Done runs [onDismiss].
     */
    @Composable
    @JvmStatic
    fun permissiveReportCard(report: global.tar.greatsage.data.PermissiveReport, onDismiss: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("${report.mode} · ${report.durationMs / 60000} min ${(report.durationMs / 1000) % 60} s", fontSize = 13.sp, color = SageColors.textMuted)
            Text("Fluency ${report.fluencyScore}", fontSize = 22.sp, fontWeight = FontWeight.Bold, color = SageColors.textPrimary)
            Text("${report.metrics.wpm} wpm · ${report.metrics.fillers} fillers · ${report.metrics.longPauses} long pauses", fontSize = 13.sp, color = SageColors.textPrimary)
            Text("+${report.xp} XP · trait ${if (report.traitDelta >= 0) "+" else ""}${"%.1f".format(java.util.Locale.ROOT, report.traitDelta)}", fontSize = 13.sp, color = SageColors.textPrimary)
            if (report.interrupted) Text("Cut short", fontSize = 12.sp, color = SageColors.textMuted)
            FilledTonalButton(onClick = onDismiss) { Text("Done") }
        }
    }

    /**
     * The sleep log's sheet (lost from the first commit; written from its callers, the wellbeing screen's sheet
     * SheetContentLambda kind 0, which hands it ActionHandler2 kind 1, and its restart ComposableSwitchRouter, and from
     * the log sheet of the first commit's other SleepScreen.kt): the quality picked (bad, ok, good; ok at first), and
     * Log Sleep hands [onSave] the bedtime (yesterday 23:00), the wake time (now), both local ISO date-times, and the
     * quality.
     */
    @Composable
    @JvmStatic
    fun sleepLogSheet(onSave: (String, String, String) -> Unit) {
        val quality = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("ok") }
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("Log Sleep", color = SageColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            Text("How did you sleep?", color = SageColors.textSecondary, fontSize = 13.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf("bad" to "Bad", "ok" to "OK", "good" to "Good").forEach { (q, label) ->
                    androidx.compose.material3.FilterChip(selected = quality.value == q, onClick = { quality.value = q }, label = { Text(label) })
                }
            }
            FilledTonalButton(
                onClick = {
                    val now = java.time.LocalDateTime.now()
                    val format = java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME
                    onSave(now.minusDays(1).withHour(23).withMinute(0).format(format), now.format(format), quality.value)
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Log Sleep") }
        }
    }

    /**
     * An average tile of the night summary (lost from the first commit; written from ComposableCall
     * kind 16, its restart): the [label], the [value] large with its [unit] after it.
     */
    @JvmStatic
    @Composable
    fun averageTile(label: String, value: String, unit: String, modifier: Modifier) {
        androidx.compose.foundation.layout.Column(modifier = modifier.padding(8.dp)) {
            Text(label, style = androidx.compose.material3.MaterialTheme.typography.labelSmall)
            androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.Bottom) {
                Text(value, style = androidx.compose.material3.MaterialTheme.typography.titleLarge)
                Text(" $unit", style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            }
        }
    }
    /**
     * The dictate screen (lost from the first commit; written from its callers, the root's singleton
     * for the Dictate category and the compiled restart ComposableSwitchLambda, which hand it nothing):
     * the dictate page.
     */
    @Composable
    @JvmStatic
    fun DictateScreen() {
        DictatePage()
    }

    /**
     * The dictate page (lost from the first commit; written from its body, the first commit's
     * DictateScreenContent, and the pieces that body and DataLoader.kt take; the compiled restart
     * ComposableSwitchLambda hands it nothing): the state the body shares (today, the chosen day, the
     * reading flag, the clips kept offline, the reload counter that Upload and a retried sheet move, the
     * day's figures), loaded by the first commit's DataLoader (the queue drained, the offline clips
     * listed, GET /dictate/history for the chosen day) again whenever the day or the counter changes,
     * and the body drawn over a scene host with the host's insets.
     */
    @Composable
    @JvmStatic
    fun DictatePage() {
        val context = androidx.compose.ui.platform.LocalContext.current
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        val date = androidx.compose.runtime.remember { java.time.LocalDate.now() }
        val selectedDate = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(date) }
        val isReading = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(true) }
        val pendingUploads = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<List<Any?>>(emptyList()) }
        val reload = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
        val summary = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<app.ui.screens3.DictDay?>(null) }
        LaunchedEffect(selectedDate.value, reload.intValue) {
            DataLoader(context, isReading, pendingUploads, selectedDate, summary)
        }
        val insets = app.chart.forms.SceneHost.localScene.current
        val gap = androidx.compose.ui.platform.LocalConfiguration.current.screenHeightDp * 0.1f
        app.chart.forms.SceneHost.show(scene = app.scene.SunsetRenderer.INSTANCE, scrimAlpha = 0.45f) {
            app.ui.screens3.DictateScreenContent(
                insets, gap, summary.value, date, selectedDate, isReading, pendingUploads, reload, context, scope,
            ).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /**
     * A day tab of the dictate page's picker, "Today" or "Yesterday" (lost from the first commit; written
     * from its caller, DictateScreenContent, which hands the compiled flags and composer first): the
     * [label] on a pill, filled with the accent while [selected]; a tap runs [onClick].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dayTab(changed: Int, composer: androidx.compose.runtime.Composer, label: String, onClick: Function0<*>, selected: Boolean) {
        val body: @Composable () -> Unit = {
            val scheme = app.theme.ThemeColors.activeScheme
            Box(
                Modifier.clip(RoundedCornerShape(50))
                    .background(if (selected) Color(scheme.accent.toULong()) else Color(scheme.outline.toULong()).copy(alpha = 0.38f))
                    .clickable { onClick.invoke() }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
            ) {
                Text(label, color = Color((if (selected) scheme.onAccent else scheme.textPrimary).toULong()), style = app.theme.TextStyles.label)
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * One figure of the dictate page's summary row (sheets, minutes, words a minute; lost from the first
     * commit, written from its caller, DictateScreenContent): the [value] over its [label].
     */
    @JvmStatic
    @Composable
    fun statCell(value: String, label: String, modifier: Modifier) {
        Column(modifier) {
            val scheme = app.theme.ThemeColors.activeScheme
            Text(value, color = Color(scheme.textPrimary.toULong()), fontSize = 20.sp, fontWeight = FontWeight.Medium, maxLines = 1)
            Text(label, color = Color(scheme.textMuted.toULong()), fontSize = 11.sp, maxLines = 1)
        }
    }

    /**
     * A small text button of the dictate page (the offline clips' "Upload"; lost from the first commit,
     * written from its caller, DictateScreenContent, which leaves [color] to its default, the accent):
     * the [label] in [color] (a raw Color value); a tap runs [onClick].
     */
    @JvmStatic
    @Composable
    fun actionButton(label: String, color: Long = app.theme.ThemeColors.activeScheme.accent, onClick: () -> Unit) {
        androidx.compose.material3.TextButton(onClick = onClick) {
            Text(label, color = Color(color.toULong()), fontWeight = FontWeight.Medium)
        }
    }

    /**
     * One sheet of the chosen day (lost from the first commit; written from its caller,
     * DictateScreenContent, which numbers the sheets from the newest down and hands three actions): the
     * [number], the time, the app it went to and its words and length, then the text (the raw transcript
     * when the text is blank) and how it was delivered; a tap on the card runs [onCopy] (UiActionLambda
     * kind 6 copies it). A sheet that failed shows its error and a Retry that runs [onRetry]
     * (LaunchEffectAction kind 0: POST /dictate/{id}/retry, then the page reloads). [onOther] is
     * LaunchEffectAction kind 1, whose job (ModelLoader's ToolSegment) is lost: no control runs it.
     */
    @JvmStatic
    @Composable
    fun sheetRow(item: app.ui.screens3.DictItem, number: Int, onCopy: () -> Unit, onRetry: () -> Unit, onOther: () -> Unit) {
        val scheme = app.theme.ThemeColors.activeScheme
        // createdAt is an ISO instant; a stamp that does not parse shows as it came.
        val time = runCatching {
            java.time.Instant.parse(item.at).atZone(java.time.ZoneId.systemDefault()).toLocalTime()
                .format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"))
        }.getOrDefault(item.at)
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp))
                .background(Color(scheme.outline.toULong()).copy(alpha = 0.22f))
                .clickable(onClick = onCopy)
                .padding(14.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("#$number", color = Color(scheme.accent.toULong()), fontSize = 12.sp, fontWeight = FontWeight.Medium)
                Spacer(Modifier.width(8.dp))
                Text(
                    listOf(time, item.app, "${item.words} words", String.format(Locale.getDefault(), "%.0fs", item.durationMs / 1000.0))
                        .filter { it.isNotBlank() }.joinToString("  ·  "),
                    color = Color(scheme.textMuted.toULong()), fontSize = 11.sp, maxLines = 1,
                )
            }
            Spacer(Modifier.height(6.dp))
            Text(item.text.ifBlank { item.raw }, color = Color(scheme.textPrimary.toULong()), fontSize = 14.sp)
            if (item.delivery.isNotBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(item.delivery, color = Color(scheme.textSecondary.toULong()), fontSize = 11.sp)
            }
            if (item.error.isNotBlank()) {
                Spacer(Modifier.height(6.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(item.error, color = Color(scheme.errorText.toULong()), fontSize = 12.sp, modifier = Modifier.weight(1f))
                    actionButton("Retry", onClick = onRetry)
                }
            }
        }
    }

    /**
     * One row of the dictation report (lost from the first commit; written from its restart lambda, ComposeRetryLambda kind 9): the [label] at the start, the [value] at the end.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun reportRow(label: String, value: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Row(androidx.compose.ui.Modifier.fillMaxWidth(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween) {
                androidx.compose.material3.Text(label, color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant)
                androidx.compose.material3.Text(value)
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }
}
