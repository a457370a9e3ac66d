@file:Suppress("unused")

package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.runtime.Composable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.animation.core.animateFloat
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Box

/**
 * Text-unit and JSON-body helpers shared by the partner panel and the screens around it.
 * Text units are handed to Java as the packed TextUnit long (unit type in the high word).
 */
object PartnerPanelContent {

    private const val SP: Long = 0x1_0000_0000L

    /** TextUnit packing: [unitType] in the high word, the float bits of [value] below. */
    @JvmStatic fun pack(unitType: Long, value: Float): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)
    @JvmStatic fun withAlpha(unitType: Long, value: Float): Long = pack(unitType, value)

    // ---- value.sp ----
    @JvmStatic fun intToSp(value: Int): Long = pack(SP, value.toFloat())
    @JvmStatic fun toSp(value: Double): Long = pack(SP, value.toFloat())

    // ---- JSON request bodies (kotlinx.serialization buildJsonObject) ----
    @JvmStatic fun putString(key: String, value: String?, builder: JsonObjectBuilder): JsonElement? = builder.put(key, value)
    @JvmStatic fun putNumber(builder: JsonObjectBuilder, key: String, value: Number?): JsonElement? = builder.put(key, value)
    @JvmStatic fun putNumberArg(builder: JsonObjectBuilder, key: String, value: Number?): JsonElement? = builder.put(key, value)
    @JvmStatic fun putBoolean(builder: JsonObjectBuilder, key: String, value: Boolean?): JsonElement? = builder.put(key, value)

    /** Returns [value], or throws NullPointerException naming [name] when it is null. */
    @JvmStatic
    fun <T> requireNotNull(value: T?, name: String): T = value ?: throw NullPointerException("$name must not be null")

    /** A square of [sizeDp] dp. */
    @JvmStatic fun applySize(modifier: Modifier, sizeDp: Float): Modifier = modifier.size(sizeDp.dp)

    @JvmStatic fun micIcon(): ImageVector = Icons.Filled.Mic

    /**
     * The widgets' image: Glance's Image(provider, contentDescription, modifier, contentScale,
     * colorFilter) with its defaults (a null modifier is the empty GlanceModifier); the scale comes in
     * as the int its value class wraps.
     */
    @Composable
    @JvmStatic
    fun image(
        provider: ImageProvider,
        contentDescription: String?,
        modifier: GlanceModifier? = null,
        contentScale: Int = ContentScale.Fit.hashCode(),
        colorFilter: ColorFilter? = null,
    ) = Image(provider, contentDescription, modifier ?: GlanceModifier, ContentScale(contentScale), colorFilter)

    /**
     * The call room's page over the app (used by the pieces around it): a call quest's room is opened by
     * QuestSelectAction default kind (CallManager.setPendingNumber: the name to reach, from the quest's title, then
     * the flag raised), and closed by ActionDispatcher kind 8 (the flag lowered, the name cleared). While the flag is
     * up it shows the phone room (PhoneRoom, the dialer's room over RoomContent) on that name; its back closes the
     * page.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun PhonePage() {
        val open = app.call.CallManager.endedFlag.collectAsState().value == true
        val name = app.call.CallManager.pendingNumber.collectAsState().value as String?
        if (!open) return
        val close = androidx.compose.runtime.remember { app.ui.screens3.ActionDispatcher(8) }
        global.tar.greatsage.ui.screens.call.PhoneRoom({ close() }, name)
    }

    /**
     * The reading partner's mic orb in the reader's title bar (used by ReaderLayerContent2): a
     * round mic button, filled while [recording], that runs [onClick] (ReaderAction 1, start or
     * stop the recording); it is named after the partner's [phase].
     */
    @Composable
    @JvmStatic
    fun PartnerOrbButton(phase: app.reader.ReadingState, recording: Boolean, onClick: () -> Unit) {
        val description = "Reading partner: " + phase.name.lowercase()
        if (recording) {
            androidx.compose.material3.FilledIconButton(onClick = onClick) {
                androidx.compose.material3.Icon(micIcon(), contentDescription = description)
            }
        } else {
            androidx.compose.material3.OutlinedIconButton(onClick = onClick) {
                androidx.compose.material3.Icon(micIcon(), contentDescription = description)
            }
        }
    }

    /**
     * The phone room's recent calls (used by RoomContent's Recents tab and its restart in
     * ListComposableLambda): one row per call-log entry, newest as the log gives them, with the
     * caller's name (the number when the log has none), the number, whether it was missed, incoming
     * or outgoing and how long ago; a tap hands the number to [onCall] (the room places the call). An
     * empty log says so.
     */
    @Composable
    @JvmStatic
    fun RecentsTab(recents: List<app.call.RecentCall>, onCall: (String) -> Unit) {
        if (recents.isEmpty()) {
            androidx.compose.material3.Text(
                "No recent calls",
                modifier = Modifier.padding(24.dp),
                style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
            )
            return
        }
        androidx.compose.foundation.lazy.LazyColumn(Modifier.fillMaxWidth()) {
            items(recents.size) { index ->
                val call = recents[index]
                val kind = when (call.type) {
                    android.provider.CallLog.Calls.MISSED_TYPE -> "Missed"
                    android.provider.CallLog.Calls.OUTGOING_TYPE -> "Outgoing"
                    else -> "Incoming"
                }
                val ago = android.text.format.DateUtils.getRelativeTimeSpanString(call.at).toString()
                androidx.compose.material3.ListItem(
                    headlineContent = { androidx.compose.material3.Text(call.name ?: call.number) },
                    supportingContent = { androidx.compose.material3.Text("$kind \u00b7 ${call.number} \u00b7 $ago") },
                    modifier = Modifier.clickable(enabled = call.number.isNotBlank()) { onCall(call.number) },
                )
            }
        }
    }

    /**
     * The phone room's People tab (used by RoomContent's tab row): a search field over the contacts ([query], each
     * edit handed to [onQueryChange]), the room's [notice] line when there is one, then the contacts whose name or
     * number holds the query, starred ones first, each row placing a call to its number through [onCall]. No match
     * says so.
     */
    @Composable
    @JvmStatic
    fun PeopleTab(people: List<app.call.Person2>, notice: String, query: String, onQueryChange: (String) -> Unit, onCall: (String) -> Unit) {
        androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth()) {
            androidx.compose.material3.OutlinedTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                singleLine = true,
                placeholder = { Text("Search people") },
            )
            if (notice.isNotBlank()) {
                Text(notice, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            }
            val q = query.trim().lowercase()
            val shown = people
                .filter { q.isEmpty() || it.name.orEmpty().lowercase().contains(q) || it.number.orEmpty().filter(Char::isDigit).contains(q.filter(Char::isDigit).ifEmpty { "\u0000" }) }
                .sortedByDescending { it.starred }
            if (shown.isEmpty()) {
                Text(if (people.isEmpty()) "No contacts" else "No one matches", modifier = Modifier.padding(24.dp),
                    style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
                return@Column
            }
            androidx.compose.foundation.lazy.LazyColumn(Modifier.fillMaxWidth()) {
                items(shown.size) { index ->
                    val person = shown[index]
                    androidx.compose.material3.ListItem(
                        headlineContent = { Text((if (person.starred) "\u2605 " else "") + (person.name ?: person.number.orEmpty())) },
                        supportingContent = { Text(person.number.orEmpty()) },
                        modifier = Modifier.clickable(enabled = !person.number.isNullOrBlank()) { onCall(person.number) },
                    )
                }
            }
        }
    }

    /**
     * The phone room's Keypad tab (used by RoomContent): the number being dialled, starting from [initial] (the number
     * the dialer was opened with), the twelve keys that add to it, a delete key, and the call key that hands the
     * number to [onCall].
     */
    @Composable
    @JvmStatic
    fun keypadTab(initial: String, onCall: (String) -> Unit) {
        var number by androidx.compose.runtime.saveable.rememberSaveable(initial) { androidx.compose.runtime.mutableStateOf(initial) }
        androidx.compose.foundation.layout.Column(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(number.ifEmpty { " " }, style = androidx.compose.material3.MaterialTheme.typography.headlineMedium, maxLines = 1)
            for (row in listOf("123", "456", "789", "*0#")) {
                Row(horizontalArrangement = Arrangement.spacedBy(18.dp)) {
                    for (key in row) {
                        androidx.compose.material3.FilledTonalButton(onClick = { number += key }, modifier = Modifier.size(72.dp)) {
                            Text(key.toString(), style = androidx.compose.material3.MaterialTheme.typography.titleLarge)
                        }
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(18.dp)) {
                androidx.compose.material3.Button(onClick = { onCall(number) }, enabled = number.isNotBlank()) { Text("Call") }
                androidx.compose.material3.TextButton(onClick = { number = number.dropLast(1) }, enabled = number.isNotEmpty()) { Text("Delete") }
            }
        }
    }

    /**
     * The day's award (RecomposeWrapperLambda kind 6 restarts it; used by it): the XP it brought and the clean-day
     * count, "Level N" beside them when it levelled the hero up; a tap on the row runs [onClose].
     */
    @Composable
    @JvmStatic
    fun dailyAwardRow(award: app.dashboard.DailyAward, onClose: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClose).padding(vertical = 10.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("+${award.xp} XP")
            Text("Clean day ${award.cleanDay}")
            if (award.leveledUp) Text("Level ${award.newLevel}")
        }
    }

    /**
     * A panel head's glyph (used by its restart in ScreenComposable, kind 0): one solid round shape,
     * the [title] beside it, then [content] (the composable lambda its restart hands over, run in
     * place); a tap runs [onClick].
     */
    @JvmStatic
    @Composable
    fun headGlyph(title: String, onClick: () -> Unit, content: (androidx.compose.runtime.Composer, Int) -> Any?) {
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.foundation.layout.Box(
                Modifier.size(12.dp).background(androidx.compose.material3.MaterialTheme.colorScheme.primary, androidx.compose.foundation.shape.CircleShape),
            )
            androidx.compose.material3.Text(title, Modifier.weight(1f).padding(start = 8.dp), style = androidx.compose.material3.MaterialTheme.typography.titleSmall)
            content(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /**
     * The reading partner panel's head (used by its restart in ScreenComposable, kind 1): where the
     * reading stands ([PartnerView.phase]), whether the voice is on and its speed, what was heard or
     * the error, then [trailing]. [controller] is the panel's controller (app.reader.MarkerLayer);
     * the head reads nothing from it.
     */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun renderPanelHead(view: app.reader.PartnerView, controller: Any?, trailing: @Composable () -> Unit) {
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth().padding(vertical = 8.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
                androidx.compose.material3.Text(view.phase.toString(), style = androidx.compose.material3.MaterialTheme.typography.titleSmall)
                androidx.compose.material3.Text(
                    (if (view.voiceOn) "Voice on" else "Voice off") + " \u00b7 " + view.speed + "\u00d7",
                    style = androidx.compose.material3.MaterialTheme.typography.labelSmall,
                )
                val note = view.error ?: view.heard
                if (!note.isNullOrBlank()) {
                    androidx.compose.material3.Text(note, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
                }
            }
            trailing()
        }
    }

    /**
     * One line of the relapse dialog's "What's kept" list (used by RelapseDialogLambda): a small
     * drawable [icon] (a resource id) in the muted colour before [text] ("Level 4", "1200 lifetime
     * XP"). Compiled order: icon, flags, composer, text.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun RelapseKeptRow(icon: Int, changed: Int, composer: androidx.compose.runtime.Composer, text: String) {
        val body: @Composable () -> Unit = {
            val scheme = app.theme.ThemeColors.activeScheme
            Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                androidx.compose.material3.Icon(
                    androidx.compose.ui.res.painterResource(icon), contentDescription = null,
                    modifier = Modifier.size(14.dp), tint = androidx.compose.ui.graphics.Color(scheme.mutedText.toULong()),
                )
                Text(text, Modifier.padding(start = 8.dp), color = androidx.compose.ui.graphics.Color(scheme.secondaryText.toULong()))
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * The curse screen's relapse button (used by ScreenLambda7 kind 1, and its restart lambda,
     * ComposeCallWrapper2 variant 0): a full-width bordered bar that runs [onRelapse] (EntryDetailAction 9,
     * which opens the relapse dialog) on a long press, not on a tap. Compiled order: onRelapse, composer,
     * flags.
     */
    @JvmStatic
    @Composable
    fun HoldToRelapse(onRelapse: () -> Unit) {
        val scheme = app.theme.ThemeColors.activeScheme
        androidx.compose.foundation.layout.Box(
            Modifier.fillMaxWidth()
                .border(1.dp, androidx.compose.ui.graphics.Color(scheme.alert.toULong()), androidx.compose.foundation.shape.RoundedCornerShape(12.dp))
                .pointerInput(onRelapse) { detectTapGestures(onLongPress = { onRelapse() }) }
                .padding(vertical = 14.dp),
            contentAlignment = androidx.compose.ui.Alignment.Center,
        ) {
            Text("HOLD IF YOU RELAPSED", color = androidx.compose.ui.graphics.Color(scheme.alert.toULong()))
        }
    }

    /**
     * The partner panel's microphone button (used by its restart lambda, ComposeFlagLambda variant 1): a round mic
     * button that runs [onClick]; while [listening] it is filled in the accent colour; it takes no taps unless
     * [enabled]. Compiled order: listening, enabled, onClick, composer, flags.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun renderMicButton(listening: Boolean, enabled: Boolean, onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val scheme = androidx.compose.material3.MaterialTheme.colorScheme
            androidx.compose.material3.FilledIconButton(
                onClick = { onClick.invoke() },
                enabled = enabled,
                colors = androidx.compose.material3.IconButtonDefaults.filledIconButtonColors(
                    containerColor = if (listening) scheme.primary else scheme.surfaceVariant,
                    contentColor = if (listening) scheme.onPrimary else scheme.onSurfaceVariant,
                ),
            ) {
                androidx.compose.material3.Icon(app.ui.components3.AppIcons.mic, contentDescription = if (listening) "Stop listening" else "Speak")
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }
    /**
     * The panic overlay's breathing step (used by its restart, ReplayableContent kind 0, and from the overlay's
     * breathing phase, PanicOverlay): "Breathe in, breathe out" over a circle that swells and settles in
     * four-second breaths, then "I'm through it" button (the curse screen's lambdaFooter), which runs
     * [onThrough], and its "Skip" text button (lambdaEmpty), which runs [onSkip]. Compiled order: the two
     * actions, composer, flags.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun panicBreathing(onThrough: () -> Unit, onSkip: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            val breath = androidx.compose.animation.core.rememberInfiniteTransition(label = "breath").animateFloat(
                0.6f, 1f,
                androidx.compose.animation.core.infiniteRepeatable(
                    androidx.compose.animation.core.tween(4000), androidx.compose.animation.core.RepeatMode.Reverse,
                ),
                label = "lungs",
            )
            androidx.compose.foundation.layout.Column(
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(16.dp),
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            ) {
                Box(
                    Modifier.size(140.dp).scale(breath.value).clip(CircleShape)
                        .background(androidx.compose.ui.graphics.Color.White.copy(alpha = 0.15f)),
                )
                androidx.compose.material3.Text("Breathe in, breathe out", color = androidx.compose.ui.graphics.Color.White)
                androidx.compose.material3.Button(onClick = onThrough, content = {
                    compat.compose.ComposableCalls.invoke(app.ui.screens3.ComposableLambdaCache.lambdaFooter, this, androidx.compose.runtime.currentComposer, 0)
                })
                androidx.compose.material3.TextButton(onClick = onSkip, content = {
                    compat.compose.ComposableCalls.invoke(app.ui.screens3.ComposableLambdaCache.lambdaEmpty, this, androidx.compose.runtime.currentComposer, 0)
                })
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    // ---- The permissive session body's reads of its states (the compiled getters of
    // showPermissiveSession's delegated states; used by the body, app.coach.PermissiveSessionScreen) ----

    /** The stage the session is at (the stage dots' current one). */
    @JvmStatic fun readIndex(state: androidx.compose.runtime.MutableIntState): Int = state.intValue

    /** The notes kept for the end so far. */
    @JvmStatic fun readNoteCount(state: androidx.compose.runtime.MutableIntState): Int = state.intValue

    /** The index of the Sage line being spoken (its words are highlighted). */
    @JvmStatic fun readFocusIndex(state: androidx.compose.runtime.MutableIntState): Int = state.intValue

    /** The count of cues sounded so far (the session overlay flashes on each). */
    @JvmStatic fun readLiveSeconds(state: androidx.compose.runtime.MutableIntState): Int = state.intValue

    /** The session's running metrics. */
    @JvmStatic fun readStats(state: androidx.compose.runtime.MutableState<*>): global.tar.greatsage.data.PermissiveMetrics =
        state.value as global.tar.greatsage.data.PermissiveMetrics

    /** The turn's phase (listening, thinking, speaking). */
    @JvmStatic fun readPhase(state: androidx.compose.runtime.MutableState<*>): app.coach.VoiceState = state.value as app.coach.VoiceState

    /** Whether the spoken line's words follow the voice (its player has the line's pages). */
    @JvmStatic fun readActive(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value as Boolean

    /**
     * The colour of a speaking pace in words a minute: a conversational pace (120 to 170) in the success
     * colour, a rushed one (above 170) in the warning colour, a slow one in the primary text colour.
     */
    @JvmStatic fun wpmColor(wpm: Int): Long = when {
        wpm > 170 -> app.theme.ThemeColors.getWarningColor()
        wpm >= 120 -> app.theme.ThemeColors.success()
        else -> app.theme.ThemeColors.textPrimary()
    }

    /**
     * The microphone level under the session's orb while the user speaks (used by the session's stage,
     * which gives it a 120 dp box): a disc in [color] that grows with the [level] (0..1) inside a fixed
     * ring. Compiled form: level, colour, composer.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LevelMeter(level: Float, color: Long, composer: androidx.compose.runtime.Composer) {
        val body: @Composable () -> Unit = {
            val tint = androidx.compose.ui.graphics.Color(color.toULong())
            val l = level.coerceIn(0f, 1f)
            androidx.compose.foundation.Canvas(Modifier.size(120.dp)) {
                val r = size.minDimension / 2f
                drawCircle(tint.copy(alpha = 0.10f + 0.15f * l), radius = r * (0.30f + 0.70f * l))
                drawCircle(tint.copy(alpha = 0.45f), radius = r * 0.30f, style = androidx.compose.ui.graphics.drawscope.Stroke(2.dp.toPx()))
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The ended session's line in place of the live stats (used by the session body): the spoken time, the
     * words, the pace and the fillers of [stats], and the highlight dot while [autoSpeak] is on, as the live
     * row shows it. Compiled form: stats, flag, composer.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun EndedSummary(stats: global.tar.greatsage.data.PermissiveMetrics, autoSpeak: Boolean?, composer: androidx.compose.runtime.Composer) {
        val body: @Composable () -> Unit = {
            val secondary = androidx.compose.ui.graphics.Color(app.theme.ThemeColors.textSecondary().toULong())
            val seconds = stats.spokenMs / 1000
            val parts = buildList {
                add("${seconds / 60}:${(seconds % 60).toString().padStart(2, '0')} spoken")
                add("${stats.words} words")
                if (stats.wpm > 0) add("${stats.wpm} wpm")
                add("${stats.fillers} fillers")
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Text(parts.joinToString("   \u00b7   "), color = secondary, fontSize = androidx.compose.ui.unit.TextUnit(12f, androidx.compose.ui.unit.TextUnitType.Sp))
                if (autoSpeak == true) {
                    androidx.compose.foundation.layout.Spacer(Modifier.size(10.dp))
                    androidx.compose.foundation.layout.Box(
                        Modifier.size(6.dp).background(androidx.compose.ui.graphics.Color(app.theme.ThemeColors.highlight().toULong()), androidx.compose.foundation.shape.CircleShape),
                    )
                }
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
