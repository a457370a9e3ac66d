@file:Suppress("unused")

package app.ui.screens2

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.call.SageCall
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background as glanceBackground
import java.io.Closeable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Shared pieces of the screens: closing resources, scroll state and scroll modifiers, progression
 * bounds, and small text helpers.
 */
object ScreenComposables {

    /** Closes [resource]; a failure while closing is added to [cause] (kotlin.io.closeFinally). */
    @JvmStatic
    fun closeWithSuppressed(resource: Closeable?, cause: Throwable?) {
        when {
            resource == null -> Unit
            cause == null -> resource.close()
            else -> try {
                resource.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    @JvmStatic fun closeFinally(resource: Closeable?, cause: Throwable?) = closeWithSuppressed(resource, cause)

    private val scrollState: @Composable (Int) -> ScrollState = { rememberScrollState(it) }

    /** rememberScrollState(initial), called with its compiled flags before the composer. */
    @JvmStatic
    fun rememberScrollState(initial: Int, changed: Int, defaults: Int, composer: Composer): ScrollState {
        @Suppress("UNCHECKED_CAST")
        return compat.compose.ComposableCalls.invoke(scrollState, initial, composer, changed) as ScrollState
    }

    /** Vertical scrolling with the defaults (enabled, default fling, not reversed). */
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState, defaults: Int): Modifier = modifier.verticalScroll(state)
    @JvmStatic fun clickable(modifier: Modifier, state: ScrollState, defaults: Int): Modifier = modifier.verticalScroll(state)
    @JvmStatic fun horizontalScroll(modifier: Modifier, state: ScrollState, defaults: Int): Modifier = modifier.horizontalScroll(state)

    /** Last element of start..end stepping by [step] (the guard of a stepped for loop). */
    @JvmStatic
    fun alignDownToStep(start: Int, end: Int, step: Int): Int {
        fun mod(a: Int, b: Int): Int { val m = a % b; return if (m >= 0) m else m + b }
        return if (start >= end) end else end - mod(mod(end, step) - mod(start, step), step)
    }

    @JvmStatic fun progressionLast(start: Int, end: Int, step: Int): Int = alignDownToStep(start, end, step)

    @JvmStatic fun isWhitespaceChar(c: Char): Boolean = c.isWhitespace()

    /** A duration in milliseconds as "1h 05m", "12m" or "40s". */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return when {
            hours > 0 -> "${hours}h ${minutes.toString().padStart(2, '0')}m"
            minutes > 0 -> "${minutes}m"
            else -> "${seconds}s"
        }
    }

    /** The widgets' image background (Glance's background(imageProvider), stretched over the element). */
    @JvmStatic
    fun overlay(modifier: GlanceModifier, imageProvider: ImageProvider): GlanceModifier = modifier.glanceBackground(imageProvider)

    /** The widgets' image background, as [overlay]. */
    @JvmStatic
    fun background(modifier: GlanceModifier, imageProvider: ImageProvider): GlanceModifier = modifier.glanceBackground(imageProvider)

    /**
     * The caller's avatar on the call screen: a circle with the first letter of the call's display
     * name inside a ring, the ring pulsing while [ringing] (a ringing or dialing call) and steady
     * once the call is up.
     */
    @JvmStatic
    @Composable
    fun ringed(call: SageCall, ringing: Boolean) {
        val pulse = if (ringing) {
            rememberInfiniteTransition(label = "ring").animateFloat(
                initialValue = 0.35f, targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(700), RepeatMode.Reverse), label = "ring",
            ).value
        } else 1f
        val initial = call.displayName().trim().firstOrNull()?.uppercaseChar()?.toString() ?: "?"
        // Behind it, the glow (CallGlowDrawer): two rings running outward while ringing; once the call is up, an
        // outline in the speaker's colour and a halo while anyone speaks, its size the recording level
        // (CallIsland.getRingScale).
        val glow = rememberInfiniteTransition(label = "glow").animateFloat(
            initialValue = 0f, targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(2000, easing = androidx.compose.animation.core.LinearEasing), RepeatMode.Restart),
            label = "glow",
        )
        @Suppress("UNCHECKED_CAST")
        val drawGlow = app.call.CallGlowDrawer(ringing, call, app.call.CallIsland.getRingScale(), glow)
            as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit
        Box(Modifier.drawBehind(drawGlow), contentAlignment = Alignment.Center) {
            Box(Modifier.size(112.dp).alpha(pulse).border(3.dp, Color.White, CircleShape))
            Box(
                Modifier.size(96.dp).background(Color(0xFF2A2A2E), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(initial, color = Color.White, fontSize = 40.sp)
            }
        }
    }

    /**
     * One of the incoming call's round buttons (used by the call screen's Decline / Answer row in ScreenLambda3): a
     * 68 dp circle in [background] (a packed colour) holding [icon], [label] under it; a tap runs [onClick].
     * Compiled order: icon, label, colour, action, composer, flags.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun renderRoundLabel(icon: ImageVector, label: String, background: Long, onClick: () -> Unit, composer: Composer, changed: Int) {
        compat.compose.ComposableCalls.invoke(roundLabel, icon, label, background, onClick, composer, changed)
    }

    private val roundLabel: @Composable (ImageVector, String, Long, () -> Unit) -> Unit = { icon, label, background, onClick ->
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                Modifier.size(68.dp).clip(CircleShape).background(Color(background.toULong())).clickable(onClick = onClick),
                contentAlignment = Alignment.Center,
            ) {
                Icon(icon, contentDescription = label, tint = Color.White, modifier = Modifier.size(30.dp))
            }
            Text(label, color = Color.White, fontSize = 13.sp, modifier = Modifier.padding(top = 8.dp))
        }
    }

    /**
     * The active call's transcript panel (used by the call screen in ScreenLambda3 and its restart lambda
     * ToggleContent). The call's state holds no captions or transcript (CallManager, SageCall, CallAudio), so
     * this is the plain panel: a "Transcript" heading, the audio route [speaker] the caller hands it (the
     * speakerphone flag), and a line saying no text is available. Compiled order: flags, composer, modifier,
     * speaker.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showTranscript(changed: Int, composer: Composer, modifier: Modifier, speaker: Boolean) {
        compat.compose.ComposableCalls.invoke(transcriptPanel, modifier, speaker, composer, changed)
    }

    private val transcriptPanel: @Composable (Modifier, Boolean) -> Unit = { modifier, speaker ->
        Column(modifier.padding(horizontal = 24.dp)) {
            Text("Transcript", color = Color.White, fontSize = 15.sp)
            Text(if (speaker) "On speaker" else "On earpiece", color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp,
                modifier = Modifier.padding(top = 4.dp))
            Text("No transcript available", color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp,
                modifier = Modifier.padding(top = 12.dp))
        }
    }

    /**
     * A person named on an entry (used by the entry detail sheet and its restart lambda): the name
     * on a chip; a tap runs [onClick].
     */
    @JvmStatic
    @Composable
    fun personChip(name: String, onClick: () -> Unit) {
        AssistChip(onClick = onClick, label = { Text(name) })
    }

    /**
     * The black box's page header, RecorderHeader (used by SceneHostContent and LazyItemContent kind 0, its
     * restart ScreenContentLambda2 kind 1 and its actions lambda, ComposableSlot kind 0), as the shell they
     * show: a PageHeader titled "Black Box" whose eyebrow tells when the last entry, [createdAt], was
     * written, and whose action is Record pill, running [onOpen].
     */
    @JvmStatic
    @Composable
    fun recorderHeader(createdAt: String?, onOpen: () -> Unit) {
        val eyebrow = if (createdAt == null) "nothing written yet" else "last written · " +
            (entryTime(createdAt)?.format(java.time.format.DateTimeFormatter.ofPattern("d MMM, HH:mm", java.util.Locale.getDefault())) ?: createdAt)
        val record = androidx.compose.runtime.internal.rememberComposableLambda(996499754, true, app.ui.screens3.ComposableSlot(onOpen, 0))
        app.ui.kit.PieceUtils.PageHeader(eyebrow, "Black Box", Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
            record.invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /**
     * A start pill (used by its restart lambda, beside the quick start's action pill): the label on
     * a tonal button; a tap runs [onClick].
     */
    @JvmStatic
    @Composable
    fun StartPill(label: String, onClick: () -> Unit) {
        FilledTonalButton(onClick = onClick, modifier = Modifier.padding(horizontal = 4.dp)) {
            Text(label)
        }
    }

    /** The top and bottom of [line] in [layout] (BlockLocator picks the first line whose bottom lies below a point). */
    @JvmStatic fun itemBounds(layout: androidx.compose.ui.text.TextLayoutResult, line: Int): Pair<Float, Float> =
        layout.getLineTop(line) to layout.getLineBottom(line)

    /** origin + direction * (distance + extra): a point pushed out along a facing (SceneView's falling water drops). */
    @JvmStatic fun offsetAlong(distance: Int, extra: Double, direction: Double, origin: Double): Double =
        origin + direction * (distance + extra)

    // One-line texts of the screens, in the compiled callers' form (composer and flags first).

    /** An entry's meta chip (its category): the text in a small tonal pill. */
    @JvmStatic
    fun metaChip(composer: Composer, changed: Int, text: String) = screenText(composer, changed) {
        Text(text, style = MaterialTheme.typography.labelSmall,
            modifier = Modifier
                .background(MaterialTheme.colorScheme.secondaryContainer, CircleShape)
                .padding(horizontal = 8.dp, vertical = 2.dp))
    }

    /** The line shown while a recording runs (a busy message or an instruction). */
    @JvmStatic
    fun recordingContent(composer: Composer, changed: Int, text: String) = screenText(composer, changed) {
        Text(text, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.primary)
    }

    private fun screenText(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * A person's profile sheet (used by ComposeLambdaSwitch, its restart, SceneHostContent, which opens it
     * with the profile, the loading flag and the dismiss, and the sheet's body, PersonProfileContent): a
     * bottom sheet whose glass body shows the profile under the person's classification (neutral when the
     * answer gives none), in the muted colour when neutral and the danger colour otherwise; CLOSE and a swipe
     * away run [onDismiss].
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun personProfileSheet(profile: global.tar.greatsage.ui.viewmodel.PersonProfile, loading: Boolean, onDismiss: () -> Unit) {
        val title = profile.classification ?: "neutral"
        val titleColor = if (title == "neutral") app.theme.ThemeColors.activeScheme.textSecondary else app.theme.ThemeColors.activeScheme.dangerColor
        androidx.compose.material3.ModalBottomSheet(
            onDismissRequest = onDismiss,
            shape = androidx.compose.foundation.shape.RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp),
            containerColor = Color(G0.v_2.g.toULong()),
            contentColor = app.theme.compose.ThemeColors.getTextPrimaryColor(),
            scrimColor = app.theme.compose.ThemeColors.getPrimaryColor().copy(alpha = 0.72f),
            dragHandle = {},
        ) {
            val content = app.ui.screens3.PersonProfileContent(loading, profile, onDismiss, title, titleColor)
            val body: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = { content.invoke(androidx.compose.runtime.currentComposer, 0) }
            app.chart.VeilKt.GlassSheetBody(null, body as androidx.compose.runtime.internal.ComposableLambda, androidx.compose.runtime.currentComposer, 48)
        }
    }

    /** One black box entry: its text (a tap opens it) and the people it names (a tap opens their profile). */
    @Composable
    @JvmStatic
    fun entryRow(entry: app.dashboard.BlackBoxEntry, onOpen: () -> Unit, onPerson: (String) -> Unit) {
        androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(vertical = 10.dp)) {
            Text(entry.content, style = MaterialTheme.typography.bodyMedium)
            val people = (entry.people as? List<*>).orEmpty().filterIsInstance<String>()
            if (people.isNotEmpty()) {
                androidx.compose.foundation.layout.Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    people.forEach { name -> AssistChip(onClick = { onPerson(name) }, label = { Text(name) }) }
                }
            }
        }
    }

    /** A card of pulse items, one row each; a tap hands the item to [onOpen]. */
    @Composable
    @JvmStatic
    fun PulseCard(items: List<*>, onOpen: (Any?) -> Unit) {
        androidx.compose.material3.Card(Modifier.fillMaxWidth()) {
            androidx.compose.foundation.layout.Column(Modifier.padding(12.dp)) {
                items.forEach { item ->
                    Text(item.toString(), style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.fillMaxWidth().clickable { onOpen(item) }.padding(vertical = 6.dp))
                }
            }
        }
    }

    /** A day's header in a dated list (used by its compiled restart call): the weekday and date. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun dayHeader(day: java.time.LocalDate) {
        androidx.compose.material3.Text(
            day.format(java.time.format.DateTimeFormatter.ofPattern("EEEE d MMMM", java.util.Locale.getDefault())),
            modifier = androidx.compose.ui.Modifier.padding(top = 12.dp, bottom = 4.dp),
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
        )
    }

    /**
     * A bar split by valence (used by its compiled restart call): one segment per entry of [counts],
     * as wide as its share of the total, labelled with its key and count; nothing while the total is
     * zero.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun ValenceBar(counts: Map<*, *>) {
        val entries = counts.entries.map { it.key.toString() to ((it.value as? Number)?.toFloat() ?: 0f) }.filter { it.second > 0f }
        if (entries.isEmpty()) return
        val palette = listOf(androidx.compose.material3.MaterialTheme.colorScheme.primary, androidx.compose.material3.MaterialTheme.colorScheme.tertiary, androidx.compose.material3.MaterialTheme.colorScheme.error, androidx.compose.material3.MaterialTheme.colorScheme.secondary)
        androidx.compose.foundation.layout.Column {
            androidx.compose.foundation.layout.Row(androidx.compose.ui.Modifier.fillMaxWidth().height(8.dp).clip(androidx.compose.foundation.shape.RoundedCornerShape(4.dp))) {
                entries.forEachIndexed { i, (_, n) ->
                    androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.weight(n).fillMaxHeight().background(palette[i % palette.size]))
                }
            }
            androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(10.dp)) {
                entries.forEachIndexed { i, (key, n) ->
                    androidx.compose.material3.Text("$key ${n.toInt()}", color = palette[i % palette.size], fontSize = 11.sp)
                }
            }
        }
    }

    /**
     * A black box entry's detail sheet (used by ComposableCall kind 5, its restart, SceneHostContent,
     * which opens it with the delete, name and dismiss callbacks, and the sheet's body,
     * EntryDetailSheetContent): a bottom sheet whose glass body shows the entry under a title (the day
     * it was written) and a subtitle (the time); DELETE runs [onDelete], CLOSE and a swipe away run
     * [onDismiss], a tap on a person hands the name to [onWordClick].
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun EntryDetailSheet(entry: app.dashboard.BlackBoxEntry, onDelete: () -> Unit, onWordClick: (String) -> Unit, onDismiss: () -> Unit) {
        val at = entryTime(entry.createdAt)
        val title = at?.format(java.time.format.DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy", java.util.Locale.getDefault())) ?: entry.createdAt.orEmpty()
        val subtitle = at?.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm", java.util.Locale.getDefault())) ?: ""
        androidx.compose.material3.ModalBottomSheet(
            onDismissRequest = onDismiss,
            shape = androidx.compose.foundation.shape.RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp),
            containerColor = Color(G0.v_2.g.toULong()),
            contentColor = app.theme.compose.ThemeColors.getTextPrimaryColor(),
            scrimColor = app.theme.compose.ThemeColors.getPrimaryColor().copy(alpha = 0.72f),
            dragHandle = {},
        ) {
            // The sheet's content (a Function2 of the composer and flags) inside the glass body's column.
            val content = app.ui.screens3.EntryDetailSheetContent(entry, title, subtitle, onDelete, onDismiss, onWordClick)
            val body: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = { content.invoke(androidx.compose.runtime.currentComposer, 0) }
            app.chart.VeilKt.GlassSheetBody(null, body as androidx.compose.runtime.internal.ComposableLambda, androidx.compose.runtime.currentComposer, 48)
        }
    }

    /** An entry's [createdAt] (an ISO instant, or a date-time with or without offset) in the device's zone; null when it reads as neither. */
    private fun entryTime(createdAt: String?): java.time.ZonedDateTime? {
        val zone = java.time.ZoneId.systemDefault()
        if (createdAt.isNullOrBlank()) return null
        return runCatching { java.time.OffsetDateTime.parse(createdAt).atZoneSameInstant(zone) }.getOrNull()
            ?: runCatching { java.time.LocalDateTime.parse(createdAt).atZone(zone) }.getOrNull()
    }

    /**
     * The black box's content (used by RecomposeWrapperLambda kind 2, its restart): a person search
     * handed to [viewModel] (searchByName), the person found, then [state]'s entries (category and
     * text), its loading line and its error.
     */
    @JvmStatic
    @Composable
    fun blackBoxContent(viewModel: app.dashboard.CatalogViewModel, state: app.dashboard.BlackBoxUiState) {
        val query = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
        Column(modifier = Modifier.padding(16.dp)) {
            androidx.compose.foundation.layout.Row {
                androidx.compose.material3.OutlinedTextField(value = query.value, onValueChange = { query.value = it },
                    label = { Text("Person") }, modifier = Modifier.weight(1f))
                androidx.compose.material3.TextButton(enabled = query.value.isNotBlank(),
                    onClick = { viewModel.searchByName(query.value.trim()) }) { Text("Find") }
            }
            if (state.isLoading || state.isLoadingPerson) androidx.compose.material3.LinearProgressIndicator()
            state.selectedPerson?.let { Text("${it.name}  ·  seen ${it.appearanceCount}x") }
            state.error?.let { Text(it) }
            for (any in state.entries) {
                val entry = any as app.dashboard.BlackBoxEntry
                Text(entry.category.uppercase(), style = androidx.compose.material3.MaterialTheme.typography.labelSmall)
                Text(entry.content, modifier = Modifier.padding(bottom = 8.dp))
            }
        }
    }

    /**
     * An emotion as a pill (used by its restart lambda, ComposeRetryLambda kind 4): its [label] and its [value] (the strength) side by side in a rounded tonal surface; the label alone when an entry has no value
     * (EntryDetailSheetContent passes an entry's emotionValence as it is).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun EmotionPill(label: String, value: String?, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.Surface(shape = androidx.compose.foundation.shape.RoundedCornerShape(50), tonalElevation = 2.dp) {
                androidx.compose.material3.Text(if (value == null) label else "$label · $value", style = androidx.compose.material3.MaterialTheme.typography.labelMedium, modifier = androidx.compose.ui.Modifier.padding(horizontal = 10.dp, vertical = 4.dp))
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * A stat as a pill (used by its restart lambda, ComposeRetryLambda kind 14): the [value] in bold before its [label], in a rounded tonal surface.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun statPill(label: String, value: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.Surface(shape = androidx.compose.foundation.shape.RoundedCornerShape(50), tonalElevation = 2.dp) {
                androidx.compose.foundation.layout.Row(androidx.compose.ui.Modifier.padding(horizontal = 10.dp, vertical = 4.dp), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp)) {
                    androidx.compose.material3.Text(value, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, style = androidx.compose.material3.MaterialTheme.typography.labelMedium)
                    androidx.compose.material3.Text(label, style = androidx.compose.material3.MaterialTheme.typography.labelMedium)
                }
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * The day a black box entry was written (used by the black box list, LazyListBuilder3, which
     * groups the entries by it): [createdAt] in the device's zone as entryTime reads it, else its
     * leading yyyy-MM-dd, else today.
     */
    @JvmStatic
    fun toLocalDate(createdAt: String?): java.time.LocalDate =
        entryTime(createdAt)?.toLocalDate()
            ?: runCatching { java.time.LocalDate.parse(createdAt.orEmpty().take(10)) }.getOrNull()
            ?: java.time.LocalDate.now()

    /**
     * The black box's new-entry dialog (used by SceneHostContent and its restart, ComposableDispatcher kind 0:
     * saving and uploading flags, the save [onKeep] (text, image addresses), the image upload [onUpload]
     * (bytes, mime type, file name, then the address or null) and [onClose]), as the shell its body shows: the
     * body, NewEntryDialogContent, keeps its TEXT/STILL mode, the text and the stills in states remembered
     * here and adds a still through a picker launcher (any image type); the picked image goes to [onUpload]
     * and its address joins the stills. KEEP is live while something is written or chosen and nothing is being
     * saved or uploaded. It sits on a surface in a Dialog, as the relapse dialog's body does.
     */
    @JvmStatic
    @Composable
    fun newEntryDialog(isSaving: Boolean, isUploadingImage: Boolean, onKeep: (String, List<String>) -> Unit,
                       onUpload: (ByteArray, String, String, (String?) -> Unit) -> Unit, onClose: () -> Unit) {
        val stillMode = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val text = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
        val stills = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(emptyList<String>()) }
        val context = androidx.compose.ui.platform.LocalContext.current
        val picker = androidx.activity.compose.rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                val mime = context.contentResolver.getType(uri) ?: "image/jpeg"
                val bytes = runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
                if (bytes != null) {
                    onUpload(bytes, mime, "still_${System.currentTimeMillis()}_${stills.value.size}.jpg") { url ->
                        if (url != null) stills.value = stills.value + url
                    }
                }
            }
        }
        val active = (text.value.isNotBlank() || stills.value.isNotEmpty()) && !isSaving && !isUploadingImage
        val content = app.ui.screens3.NewEntryDialogContent(isUploadingImage, picker, active, onKeep, onClose, stillMode, text, stills, isSaving)
        androidx.compose.ui.window.Dialog(onDismissRequest = onClose) {
            androidx.compose.material3.Surface(
                Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                shape = app.ui.components3.OrbDefaults.spacing12,
                color = Color(app.theme.ThemeColors.surfaceColor().toULong()),
            ) {
                content.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
    /**
     * The board's strip of running effects (used by the rest day's world board, which shows it above the day's
     * quests while the reliquary has effects, and its restart, DelegatingComposable's default kind): one chip
     * per [effects] entry (the reliquary's BoardEffect), the harmful ones first (SortComparator kind 16 orders
     * effects by `good`), each its name in the accent colour, or the danger colour for a harmful one, with the
     * day it runs until; a tap on the strip runs [onAction].
     */
    @Composable
    @JvmStatic
    fun EffectStrip(effects: List<global.tar.greatsage.data.BoardEffect>, onAction: () -> Unit) {
        val scheme = app.theme.ThemeColors.activeScheme
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).clickable { onAction() },
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            for (effect in effects.sortedBy { it.good }) {
                val tint = Color((if (effect.good) scheme.accent else scheme.danger).toULong())
                val text = if (effect.until.isNullOrBlank()) effect.name else "${effect.name} · until ${effect.until}"
                Text(
                    text, color = tint, fontSize = 11.sp,
                    modifier = Modifier.border(1.dp, tint.copy(alpha = 0.5f), androidx.compose.foundation.shape.RoundedCornerShape(50))
                        .background(tint.copy(alpha = 0.1f), androidx.compose.foundation.shape.RoundedCornerShape(50))
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                )
            }
        }
    }

    /**
     * The system screen's world board (WorldBoard.kt's SystemWorldBoard; the shell of its content lambda, WorldBoardContent, in the order its restart lambda,
     * ScreenRecomposer, calls it): the day's [complication] scene (at [sceneTime] when given, else the time of day) behind the board, which darkens the scene as it is
     * scrolled up ([scrollState]) and whose column shows the header "<day> · <the scene's line>" with "done/total" of [todaySet] and the [runs], the [effects] strip (a
     * tap runs [onEffects]), the now pane for the day's next open quest (else the day-done pane), "TODAY" with the XP left and [timeLeft], the rail, the done and
     * upcoming rows, the [bountyQuest], the [owedQuests], then [windowContent]; every quest's move is [questMapper]'s, its finishing progress (at most [maxProgress]; the
     * caller's map of quests playing their finish) and pay looked up by id. As it draws, QuestStateUpdater (kind 0) hands the scene today's quests and their done flags,
     * the next quest's pilgrimage, the [day]'s stat and [sceneCount]. With [arrive] the board fades in.
     */
    @Composable
    @JvmStatic
    fun worldBoard(
        complication: app.dialog.ComplicationBase,
        todaySet: java.util.ArrayList<global.tar.greatsage.data.SystemQuest>,
        owedQuests: java.util.ArrayList<global.tar.greatsage.data.SystemQuest>,
        runs: Int,
        sceneCount: Int,
        timeLeft: Long,
        questMapper: (global.tar.greatsage.data.SystemQuest) -> Any?,
        onStart: (global.tar.greatsage.data.SystemQuest) -> Unit,
        onAction: (global.tar.greatsage.data.SystemQuest) -> Unit,
        onQuestTap: (global.tar.greatsage.data.SystemQuest) -> Unit,
        modifier: Modifier,
        day: java.time.DayOfWeek,
        sceneTime: Double?,
        progressByQuest: Map<Long, Float>,
        maxProgress: Float?,
        scrollState: ScrollState,
        arrive: Boolean,
        payByQuest: Map<Long, global.tar.greatsage.data.QuestPay>,
        effects: List<global.tar.greatsage.data.BoardEffect>,
        onEffects: () -> Unit,
        bountyQuest: global.tar.greatsage.data.SystemQuest?,
        windowContent: @Composable () -> Unit,
    ) {
        val pending = java.util.ArrayList(todaySet.filter { !isQuestCompleted(it) })
        val focus = pending.firstOrNull()
        androidx.compose.runtime.SideEffect {
            app.animation.QuestStateUpdater(complication, todaySet, focus, day, sceneCount).invoke()
        }
        val shown = androidx.compose.runtime.remember { androidx.compose.animation.core.Animatable(if (arrive) 0f else 1f) }
        androidx.compose.runtime.LaunchedEffect(Unit) { shown.animateTo(1f, tween(400)) }
        val alpha = androidx.compose.runtime.remember { androidx.compose.runtime.derivedStateOf { shown.value } }
        // A composable lambda is compiled as a function of the composer and the changed flags.
        @Suppress("UNCHECKED_CAST")
        val window = windowContent as Function2<Any?, Any?, Any?>
        app.chart.SceneHost(complication, modifier, progress = sceneTime) {
            app.animation.WorldBoardContent(
                scrollState, alpha, day, complication, effects, onEffects, focus, questMapper, timeLeft,
                progressByQuest, maxProgress, onStart, onAction, onQuestTap, payByQuest, todaySet,
                todaySet.count { isQuestCompleted(it) }, pending, bountyQuest, owedQuests, window, runs,
            ).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** The world board's column scroll (ScrollKt.verticalScroll with its defaults, [defaults] their mask). */
    @JvmStatic
    fun scrollWith(modifier: Modifier, state: ScrollState, defaults: Int): Modifier = modifier.verticalScroll(state)

    /**
     * A quest is completed once the server marks it "done" or "completed" (a rested quest is let go, not done);
     * the world board's rows and rail, and the day's scene, read it.
     */
    @JvmStatic
    fun isQuestCompleted(quest: global.tar.greatsage.data.SystemQuest): Boolean =
        quest.status == "done" || quest.status == "completed"

    /**
     * The colour of a quest's pay (the now pane's "+N XP"): a bet in tone2 (the colour its cat note takes), a pay
     * at or above the quest's base in tone1, a cut one in tone3.
     */
    @JvmStatic
    fun moodColor(pay: global.tar.greatsage.data.QuestPay): Long = when {
        pay.mood == "bet" -> app.chart.ColorPalette.tone2
        pay.xp >= pay.base -> app.chart.ColorPalette.tone1
        else -> app.chart.ColorPalette.tone3
    }

    /**
     * The board's glass pane (the receiver `$this$Pane` of the now and day-done panes' content): a rounded,
     * faintly lit column padded 18 dp, its content laid out top to bottom.
     */
    @Composable
    private fun Pane(modifier: Modifier, onClick: (() -> Unit)?, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
        val shape = androidx.compose.foundation.shape.RoundedCornerShape(22.dp)
        val ink = Color(app.chart.ColorPalette.base.toULong())
        Column(
            modifier.fillMaxWidth().clip(shape).background(ink.copy(alpha = 0.06f))
                .border(1.dp, ink.copy(alpha = 0.12f), shape)
                .let { if (onClick != null) it.clickable { onClick() } else it }
                .padding(18.dp),
            content = content,
        )
    }

    /**
     * The world board's now pane (used by the board's column, and its content, QuestPane): the day's next quest in
     * a [Pane] at [modifier]; a tap on the pane opens it ([onQuestTap]); its content shows the quest's tag, pay
     * and [timeLeft], title, description and pay notes, then the [move]: a hold-to-finish quest's hold bar runs
     * [onAction] (while the quest finishes, its fill and finish effect follow [progress], at most [maxProgress]),
     * any other quest's button starts it ([onStart]). Called in the compiled order (its ten values, the composer,
     * the changed flags).
     */
    @JvmStatic
    fun nowPane(
        quest: global.tar.greatsage.data.SystemQuest,
        move: app.animation.QuestMove,
        timeLeft: Long,
        progress: Float?,
        maxProgress: Float?,
        onStart: (global.tar.greatsage.data.SystemQuest) -> Unit,
        onAction: (global.tar.greatsage.data.SystemQuest) -> Unit,
        onQuestTap: (global.tar.greatsage.data.SystemQuest) -> Unit,
        modifier: Modifier,
        pay: global.tar.greatsage.data.QuestPay?,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            NowPaneBody(quest, move, timeLeft, progress, maxProgress, onStart, onAction, onQuestTap, modifier, pay)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun NowPaneBody(
        quest: global.tar.greatsage.data.SystemQuest,
        move: app.animation.QuestMove,
        timeLeft: Long,
        progress: Float?,
        maxProgress: Float?,
        onStart: (global.tar.greatsage.data.SystemQuest) -> Unit,
        onAction: (global.tar.greatsage.data.SystemQuest) -> Unit,
        onQuestTap: (global.tar.greatsage.data.SystemQuest) -> Unit,
        modifier: Modifier,
        pay: global.tar.greatsage.data.QuestPay?,
    ) {
        val shown = if (progress != null && maxProgress != null) progress.coerceAtMost(maxProgress) else progress
        val content = androidx.compose.runtime.internal.rememberComposableLambda(
            1042234978, true,
            app.animation.QuestPane(quest, pay, move, app.animation.QuestIcons.iconKindFor(quest), onAction, shown, onStart, timeLeft),
        )
        Pane(modifier, { onQuestTap(quest) }) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }

    /**
     * The world board's pane once every quest of the day is done (used by the board's column): a sealed mark,
     * "DAY SEALED · +N XP" over the day's [totalXp], and the day's scene's line ([summary]'s description).
     */
    @Composable
    @JvmStatic
    fun dayDonePane(summary: app.dialog.ComplicationBase, totalXp: Int, modifier: Modifier) {
        Pane(modifier, null) {
            androidx.compose.foundation.layout.Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier.size(64.dp).clip(CircleShape).border(2.dp, Color(app.chart.ColorPalette.tone1.toULong()), CircleShape),
                    contentAlignment = Alignment.Center,
                ) { Text("\u2713", color = Color(app.chart.ColorPalette.tone1.toULong()), fontSize = 28.sp) }
                androidx.compose.foundation.layout.Spacer(Modifier.size(app.chart.Dimens.rowGap.dp))
                Column(Modifier.weight(1f)) {
                    Text("DAY SEALED \u00b7 +$totalXp XP", style = app.chart.TypographyStyles.caption,
                        color = Color(app.chart.ColorPalette.strong.toULong()))
                    Text(summary.description, style = app.chart.TypographyStyles.labelSmall,
                        color = Color(app.chart.ColorPalette.soft.toULong()))
                }
            }
        }
    }

    /**
     * One quest row of the world board (used by the board's column: today's done and upcoming quests, the bounty
     * and the owed quests): the quest's icon (QuestOverlayContent kind 0: tone3 for an [owed] quest, soft for a
     * done one), its title with its stat and the [move]'s label, and its XP (the [pay]'s when it has one) or a
     * tick once done; while the quest finishes ([progress] part-way, the board's finishing map) its kind's
     * finish effect (QuestIcons.finishFx) plays from the icon; a tap on the row opens the quest ([onTap]).
     */
    @Composable
    @JvmStatic
    fun questRow(
        quest: global.tar.greatsage.data.SystemQuest,
        move: app.animation.QuestMove,
        progress: Float?,
        onTap: (global.tar.greatsage.data.SystemQuest) -> Unit,
        modifier: Modifier? = null,
        owed: Boolean = false,
        pay: global.tar.greatsage.data.QuestPay? = null,
    ) {
        val done = isQuestCompleted(quest)
        val icon = androidx.compose.runtime.internal.rememberComposableLambda(
            -197355958, true, app.animation.QuestOverlayContent(quest, owed, done, 0),
        )
        val ink = Color(app.chart.ColorPalette.base.toULong())
        val shape = androidx.compose.foundation.shape.RoundedCornerShape(16.dp)
        // The effect starts at the icon's centre (the row's padding plus half the 22 dp icon).
        val finish = app.animation.QuestIcons.finishFx(Modifier, app.animation.QuestIcons.iconKindFor(quest), progress, 22f, dpOffset(25f, 23f))
        androidx.compose.foundation.layout.Row(
            (modifier ?: Modifier).fillMaxWidth().then(finish).clip(shape).background(ink.copy(alpha = if (done) 0.03f else 0.05f))
                .clickable { onTap(quest) }.padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon.invoke(androidx.compose.runtime.currentComposer, 0)
            androidx.compose.foundation.layout.Spacer(Modifier.size(12.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    quest.title, maxLines = 1, style = app.chart.TypographyStyles.titleLarge.copy(fontSize = 15.sp),
                    color = Color((if (done) app.chart.ColorPalette.soft else app.chart.ColorPalette.base).toULong()),
                )
                Text(
                    "${quest.stat.uppercase()} \u00b7 ${move.label}", maxLines = 1, style = app.chart.TypographyStyles.caption,
                    color = Color((if (owed) app.chart.ColorPalette.tone3 else app.chart.ColorPalette.soft).toULong()),
                )
            }
            Text(
                if (done) "\u2713" else "+${pay?.xp ?: quest.rewardXp} XP", style = app.chart.TypographyStyles.caption,
                color = Color((if (pay != null) moodColor(pay) else app.chart.ColorPalette.strong).toULong()),
            )
        }
    }

    /** A DpOffset packed as the compiled files carry it (x in the high 32 bits, y in the low). */
    private fun dpOffset(xDp: Float, yDp: Float): Long =
        (java.lang.Float.floatToRawIntBits(xDp).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(yDp).toLong() and 0xffffffffL)

    /**
     * The now pane's hold bar for a hold-to-finish quest (used by QuestPane): the press-and-hold bar
     * (PieceUtils.HoldToAct) with [label]; once held full it runs [onClick]; while the quest finishes
     * ([progress] part-way) the bar shows it and the quest kind's finish effect (QuestIcons.finishFx, [size]
     * dp) plays from the bar's start.
     */
    @Composable
    @JvmStatic
    fun ActionButton(label: String, kind: app.animation.RelicType, onClick: () -> Unit, modifier: Modifier?, progress: Float?, size: Float) {
        app.ui.kit.PieceUtils.HoldToAct(
            label, onClick,
            app.animation.QuestIcons.finishFx(modifier ?: Modifier, kind, progress, size, dpOffset(26f, 26f)),
            "Done", progress,
        )
    }

    /** The now pane's button for any other quest (used by QuestPane): a full-width pill with [label]. */
    @Composable
    @JvmStatic
    fun AltActionButton(label: String, onClick: () -> Unit) {
        FilledTonalButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(label) }
    }

    /** SageCharacterView as its restart (IconContent) calls it: the mood is its SageState, the size in dp. */
    @Composable @JvmStatic fun SageCharacterView(mood: app.ui.components3.MascotMood, modifier: Modifier, size: Float, circular: Boolean, spin: Boolean) =
        global.tar.greatsage.ui.components.SageCharacterView(global.tar.greatsage.ui.components.SageState.valueOf(mood.name), modifier, size.dp, circular, spin)

    /**
     * The reader's page (used by the reader's pager page, which calls it readerPage, and its restart,
     * ComposableUpdateAction kind 0, which calls it MarkedPage; and from its body, MarkedPageContent, which it hosts):
     * the [page]'s blocks in a BoxWithConstraints, scrolled in a column kept [bottomPadding] dp clear of the bottom.
     * [items] is the read-along state (the sentence being read and the sentences picked); without it the page only
     * shows its text. With it, a long press and drag picks sentences ([onSelected] gets the picked set when the drag
     * ends), a tap on a sentence hands its index to [onSentenceTap] and a tap beside the text runs [onBlankTap]. The
     * locator that maps a touch to a sentence is made anew for each page (it holds one slot per block); labels,
     * bullets and rules take the reader's ink.
     */
    @Composable
    @JvmStatic
    fun MarkedPage(
        page: app.reader.PageModel,
        items: app.state.PlayerStateHolder?,
        bottomPadding: Float,
        onSelected: (Set<Int>) -> Unit,
        onSentenceTap: (Int) -> Unit,
        onBlankTap: () -> Unit,
    ) {
        val locator = androidx.compose.runtime.remember(page) { app.reader.BlockLocator(page.blocks.size) }
        val scroll = androidx.compose.runtime.key(page) { rememberScrollState() }
        val content = app.reader.MarkedPageContent(
            locator, scroll, items, page, onSelected, onSentenceTap, onBlankTap, bottomPadding, app.reader.Palette3.inkColor,
        )
        androidx.compose.foundation.layout.BoxWithConstraints(Modifier.fillMaxWidth().fillMaxHeight()) {
            content.invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /**
     * One block of the reader's page (used by MarkedPageContent, which calls it for every block kind with the kind's
     * [style] and [modifier], and its restart in ComposeCallWrapper3): the block's styled text. Its layout and its
     * place on screen go into [locator]'s slots for the block, so that a touch can be mapped to a sentence. With the
     * read-along state [items], the picked sentences and the sentence being read are marked behind the text in the
     * reader's ink.
     */
    @Composable
    @JvmStatic
    fun markedText(
        block: app.reader.PageBlock,
        page: app.reader.PageModel,
        locator: app.reader.BlockLocator,
        items: app.state.PlayerStateHolder?,
        style: androidx.compose.ui.text.TextStyle,
        modifier: Modifier,
    ) {
        val layout = androidx.compose.runtime.remember(block) { androidx.compose.runtime.mutableStateOf<androidx.compose.ui.text.TextLayoutResult?>(null) }
        val ink = Color(app.reader.Palette3.inkColor.toULong())
        // HighlightRangeProvider (its (state, block) form): the sentence being read and the picked sentences of this
        // block, read as derived state so the block redraws only when they change.
        @Suppress("UNCHECKED_CAST")
        val highlights = androidx.compose.runtime.remember(block, items) {
            items?.let { androidx.compose.runtime.derivedStateOf { app.reader.HighlightRangeProvider(it, block).invoke() as Pair<Int, List<Int>> } }
        }
        val marked = if (highlights == null) modifier else modifier.drawBehind {
            val result = layout.value ?: return@drawBehind
            val (reading, pickedHere) = highlights.value
            for (index in block.sentences) {
                val picked = index in pickedHere
                if (!picked && index != reading) continue
                val sentence = page.sentences.getOrNull(index) ?: continue
                val end = sentence.end.coerceAtMost(result.layoutInput.text.length)
                if (sentence.start >= end) continue
                drawPath(result.getPathForRange(sentence.start, end), ink.copy(alpha = if (picked) 0.28f else 0.16f))
            }
        }
        Text(
            block.shown,
            marked.onGloballyPositioned {
                if (block.index in locator.layouts.indices) locator.layouts[block.index] = it
            },
            style = style,
            onTextLayout = {
                if (block.index in locator.paragraphs.indices) locator.paragraphs[block.index] = it
                layout.value = it
            },
        )
    }

    /**
     * A page's markdown made into the reader's page model (used by the reader's pager page, which parses every page
     * but the current one with it and remembers the result per page): the [title] (when there is one) as the title
     * block, then the [body]'s blocks: "#" lines are headings, "- ", "* " and "\u2022 " lines bullets, "> " lines a
     * quote, a whole-line image ("![caption](url "poster")") a media block, and the other lines, up to a blank line,
     * a paragraph of prose. Each block's text is styled by ProseTextFormatter (its inline markdown; the page's first
     * paragraph gets a drop cap in [dropCapColor]) and split into sentences by SentenceSplitter, whose offsets are
     * those of the styled text the page draws.
     */
    @JvmStatic
    fun parseMarkdown(title: String?, dropCapColor: Long, body: String): app.reader.PageModel {
        val blocks = java.util.ArrayList<Any?>()
        val sentences = java.util.ArrayList<Any?>()
        val format = app.reader.ProseTextFormatter(dropCapColor)
        var dropCapGiven = false
        fun add(kind: app.reader.BlockType, raw: String) {
            val text = raw.trim()
            if (text.isEmpty()) return
            val dropCap = kind == app.reader.BlockType.PROSE && !dropCapGiven
            if (kind == app.reader.BlockType.PROSE) dropCapGiven = true
            val shown = format.invoke(kind, text, dropCap) as androidx.compose.ui.text.AnnotatedString
            app.reader.SentenceSplitter.splitSentences(blocks, sentences, kind, shown, shown.text)
        }
        if (!title.isNullOrBlank()) add(app.reader.BlockType.TITLE, title)
        val paragraph = StringBuilder()
        var quote = false
        fun flush() {
            if (paragraph.isNotEmpty()) add(if (quote) app.reader.BlockType.QUOTE else app.reader.BlockType.PROSE, paragraph.toString())
            paragraph.setLength(0)
            quote = false
        }
        for (raw in body.lines()) {
            val line = raw.trim()
            val image = app.reader.SentenceSplitter.imagePattern.matchEntire(line)
            when {
                line.isEmpty() -> flush()
                image != null -> {
                    flush()
                    val (caption, url, poster) = image.destructured
                    // A media block carries no sentences: its range is empty, so the locator never picks it.
                    blocks.add(
                        app.reader.PageBlock(
                            blocks.size, app.reader.BlockType.MEDIA, androidx.compose.ui.text.AnnotatedString(caption),
                            IntRange(sentences.size, sentences.size - 1),
                            app.reader.PageMedia(url, caption, poster.ifEmpty { null }),
                        ),
                    )
                }
                line.startsWith("#") -> {
                    flush()
                    add(app.reader.BlockType.HEADING, line.trimStart('#'))
                }
                line.startsWith("- ") || line.startsWith("* ") || line.startsWith("\u2022 ") -> {
                    flush()
                    add(app.reader.BlockType.BULLET, line.substring(2))
                }
                line.startsWith(">") -> {
                    if (!quote) flush()
                    quote = true
                    if (paragraph.isNotEmpty()) paragraph.append(' ')
                    paragraph.append(line.removePrefix(">").trim())
                }
                else -> {
                    if (quote) flush()
                    if (paragraph.isNotEmpty()) paragraph.append(' ')
                    paragraph.append(line)
                }
            }
        }
        flush()
        return app.reader.PageModel(blocks, sentences)
    }
}
