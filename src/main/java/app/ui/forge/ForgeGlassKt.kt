package app.ui.forge

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.code.CodeMessage
import global.tar.greatsage.data.code.CodePart
import global.tar.greatsage.data.code.CodePermission
import global.tar.greatsage.data.code.CodeTodo
import kotlinx.coroutines.delay

/**
 * The forge room's glass pieces of a coding session: the agent's header and step chip, tool rows
 * with their permission question, the todo list, notes, summaries and the working line. Used by the
 * compiled restart blocks that call these by the class name ForgeGlassKt, and the Kotlin session
 * list that passes its composer itself.
 */
object ForgeGlassKt {
    private val glass = Color.White.copy(alpha = 0.07f)
    private val rim = Color.White.copy(alpha = 0.12f)
    private val ink = Color.White
    private val muted = Color.White.copy(alpha = 0.6f)

    private fun Modifier.glassBox(): Modifier =
        clip(RoundedCornerShape(14.dp)).background(glass).border(1.dp, rim, RoundedCornerShape(14.dp))

    /**
     * A tool's output in the glass (used by its restart lambda, SwitchComposable kinds 2 and 3): the [text] as
     * the tool printed it, monospaced and muted, in a glass box across [modifier].
     */
    @Composable
    @JvmStatic
    fun glassOutput(text: String, modifier: Modifier) {
        Text(
            text, color = muted, fontSize = 12.sp, fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace,
            modifier = modifier.fillMaxWidth().glassBox().padding(12.dp),
        )
    }

    /** The session's todo list: a mark for each status, then the item. */
    @Composable
    @JvmStatic
    fun renderTodos(todos: List<*>, modifier: Modifier) {
        Column(modifier.fillMaxWidth().glassBox().padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            todos.filterIsInstance<CodeTodo>().forEach { todo ->
                val mark = when (todo.status) {
                    "completed" -> "\u2713"
                    "in_progress" -> "\u25cf"
                    "cancelled" -> "\u2715"
                    else -> "\u25cb"
                }
                Row(verticalAlignment = Alignment.Top) {
                    Text(mark, color = if (todo.status == "completed") muted else ink, fontSize = 13.sp, modifier = Modifier.padding(end = 8.dp))
                    Text(todo.content, color = if (todo.status == "completed") muted else ink, fontSize = 13.sp)
                }
            }
        }
    }

    /** A small note between the messages. The compiled callers pass the composer and flags first. */
    @JvmStatic
    fun glassNote(composer: Composer, changed: Int, text: String) {
        @Suppress("UNCHECKED_CAST")
        (note as ComposableLambda).invoke(text, composer, changed)
    }

    private val note: @Composable (String) -> Unit = { text ->
        Text(text, Modifier.fillMaxWidth().glassBox().padding(horizontal = 12.dp, vertical = 8.dp), color = muted, fontSize = 12.sp)
    }

    /** A compacted session's summary text. The compiled callers pass the composer and flags first. */
    @JvmStatic
    fun summaryText(composer: Composer, changed: Int, text: String) {
        @Suppress("UNCHECKED_CAST")
        (summary as ComposableLambda).invoke(text, composer, changed)
    }

    private val summary: @Composable (String) -> Unit = { text ->
        Column(Modifier.fillMaxWidth().glassBox().padding(12.dp)) {
            Text("Summary", color = muted, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.sp)
            Text(text, color = ink, fontSize = 13.sp, fontStyle = FontStyle.Italic)
        }
    }

    /**
     * The working line while the agent runs: the time since [busySince] (epoch ms; null: just
     * started) and the [tokens] so far. [look] is the model's robot head, [modifier] the line's.
     * The Kotlin caller passes its composer and flags itself.
     */
    @JvmStatic
    fun glassWorking(busySince: Long?, tokens: Long, look: Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (working as ComposableLambda).invoke(busySince, tokens, modifier ?: Modifier, composer, changed)
    }

    private val working: @Composable (Long?, Long, Modifier) -> Unit = { busySince, tokens, modifier ->
        val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
        // TimeTicker moves the clock every 100 ms while the line is shown; the time is
        // formatDuration ("4.2s", "2m 5s").
        LaunchedEffect(busySince) { with(TimeTicker(true, now)) { run() } }
        val elapsed = if (busySince == null) 0L else (now.longValue - busySince).coerceAtLeast(0L)
        val parts = listOfNotNull("Working\u2026 ${app.code.ui.formatDuration(elapsed)}", if (tokens > 0) "$tokens tokens" else null)
        Text(parts.joinToString("  \u00b7  "), modifier.padding(vertical = 6.dp), color = muted, fontSize = 12.sp)
    }

    /** The head of an assistant message: agent and model; with [showUsage], its tokens and cost. */
    @Composable
    @JvmStatic
    fun agentHeader(message: CodeMessage, parts: List<*>, showUsage: Boolean) {
        Column(Modifier.fillMaxWidth().padding(bottom = 4.dp)) {
            Text(
                listOf(message.agent, message.modelID).filter { it.isNotBlank() }.joinToString("  \u00b7  "),
                color = ink, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
            val steps = parts.count { (it as? CodePart)?.type == "tool" }
            val usage = listOfNotNull(
                if (steps > 0) "$steps step${if (steps == 1) "" else "s"}" else null,
                if (showUsage) "${message.context} tokens" else null,
                if (showUsage && message.cost > 0) String.format("$%.3f", message.cost) else null,
            )
            if (usage.isNotEmpty()) Text(usage.joinToString("  \u00b7  "), color = muted, fontSize = 11.sp)
            message.error?.takeIf { it.isNotBlank() }?.let { Text(it, color = Color(0xFFFF8A80), fontSize = 12.sp) }
        }
    }

    /** The chip of one finished step: its model and the tokens it used. */
    @Composable
    @JvmStatic
    fun stepChip(message: CodeMessage) {
        Text(
            "${message.modelID}  \u00b7  ${message.tokensOut + message.tokensReasoning} tokens",
            Modifier.clip(RoundedCornerShape(50)).background(glass).padding(horizontal = 10.dp, vertical = 3.dp),
            color = muted, fontSize = 11.sp,
        )
    }

    /** PermissionAction of [kind] as a click handler: 0 "once", 1 "always", else "reject". */
    @Suppress("UNCHECKED_CAST")
    private fun answer(onReply: (CodePermission, String) -> Unit, permission: CodePermission, kind: Int): () -> Unit =
        PermissionAction(onReply, permission, kind) as () -> Unit

    /**
     * One tool call: the tool's icon and verb for its status, its title and status; tapping it opens it ([onOpen]). When
     * [permission] asks about this call, the three answers go to [onReply] ("once", "always",
     * "reject").
     */
    @Composable
    @JvmStatic
    fun GlassToolRow(part: CodePart, permission: CodePermission?, onReply: (CodePermission, String) -> Unit, onOpen: (CodePart) -> Unit) {
        Column(Modifier.fillMaxWidth().glassBox().padding(horizontal = 12.dp, vertical = 8.dp)) {
            TextButton(onClick = { onOpen(part) }, modifier = Modifier.fillMaxWidth()) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The tool's look and its verb for the call's status (ToolDisplay: forTool,
                    // statusLabel, CodeIcon), e.g. bash running: "Running".
                    val look = app.code.ui.forTool(part.tool)
                    app.code.ui.CodeIcon(look.icon, Color(look.color.toULong()), 16.dp, Modifier.padding(end = 6.dp))
                    Text(app.code.ui.statusLabel(look, part.status), color = ink, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    Text(
                        part.title, Modifier.weight(1f).padding(horizontal = 8.dp),
                        color = muted, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
                    )
                    Text(part.status, color = if (part.status == "error") Color(0xFFFF8A80) else muted, fontSize = 11.sp)
                }
            }
            if (part.error.isNotBlank()) Text(part.error, color = Color(0xFFFF8A80), fontSize = 12.sp, maxLines = 3)
            if (permission != null && permission.callID == part.callID) {
                Text(
                    "${permission.permission}: ${permission.patterns.joinToString(", ")}",
                    color = ink, fontSize = 12.sp, modifier = Modifier.padding(top = 4.dp),
                )
                // The answers are the click handlers (PermissionAction kinds 0, 1 and 2).
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    TextButton(onClick = answer(onReply, permission, 0)) { Text("Allow once") }
                    TextButton(onClick = answer(onReply, permission, 1)) { Text("Always") }
                    TextButton(onClick = answer(onReply, permission, 2)) { Text("Reject") }
                }
            }
        }
    }

    /**
     * A status line that shimmers while work runs ("Reading the diff"): [text] in [color] (packed),
     * [fontSize] (packed text unit), [weight]; a light band sweeps across it. The callers pass their
     * composer and flags themselves.
     */
    @JvmStatic
    fun shimmerText(text: String, color: Long, fontSize: Long, weight: FontWeight?, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (shimmer as ComposableLambda).invoke(text, color, fontSize, weight, composer, 0)
    }

    private val shimmer: @Composable (String, Long, Long, FontWeight?) -> Unit = { text, color, fontSize, weight ->
        val base = Color(color.toULong())
        val sweep by androidx.compose.animation.core.rememberInfiniteTransition(label = "shimmer").animateFloat(
            -1f, 2f, androidx.compose.animation.core.infiniteRepeatable(androidx.compose.animation.core.tween(1400)), label = "sweep",
        )
        androidx.compose.foundation.text.BasicText(
            text,
            style = androidx.compose.ui.text.TextStyle(
                brush = androidx.compose.ui.graphics.Brush.linearGradient(
                    listOf(base.copy(alpha = 0.45f), base, base.copy(alpha = 0.45f)),
                    start = androidx.compose.ui.geometry.Offset(sweep * 300f - 150f, 0f),
                    end = androidx.compose.ui.geometry.Offset(sweep * 300f + 150f, 0f),
                ),
                fontSize = compat.compose.textUnit(fontSize),
                fontWeight = weight,
            ),
        )
    }

    /**
     * A diff as the sheets show it: added lines green, removed lines red, hunk heads muted, cut after
     * [maxChars] characters. Compiled order: maxChars, flags, defaults, composer, diff, modifier.
     */
    @JvmStatic
    fun GlassDiff(maxChars: Int, changed: Int, defaults: Int, composer: Composer, diff: String, modifier: Modifier?) {
        @Suppress("UNCHECKED_CAST")
        (diffBody as ComposableLambda).invoke(maxChars, diff, modifier ?: Modifier, composer, 0)
    }

    private val diffBody: @Composable (Int, String, Modifier) -> Unit = { maxChars, diff, modifier ->
        val shown = if (diff.length > maxChars) diff.take(maxChars) + "\n\u2026" else diff
        Column(modifier.fillMaxWidth().glassBox().padding(10.dp)) {
            shown.lines().forEach { line ->
                val color = when {
                    line.startsWith("+") -> Color(0xFF81C784)
                    line.startsWith("-") -> Color(0xFFE57373)
                    line.startsWith("@@") -> muted
                    else -> ink
                }
                Text(line, color = color, fontSize = 11.sp, fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace, maxLines = 1, overflow = TextOverflow.Clip)
            }
        }
    }

    /**
     * A forge sheet's title row: a mark in [accent] (packed; the default accent when bit 3 of
     * [defaults] is set) for the [icon], the [title], the [subtitle] under it, and a close button
     * when [onClose] is given. Compiled order: icon, title, subtitle, accent, onClose, composer,
     * flags, defaults.
     */
    @JvmStatic
    fun sheetTitle(icon: String, title: String, subtitle: String?, accent: Long, onClose: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int) {
        val tint = if (defaults and 8 != 0) ACCENT else Color(accent.toULong())
        compat.compose.ComposableCalls.invoke(titleBody, icon, title, subtitle, tint, onClose, composer, 0)
    }

    private val ACCENT = Color(0xFFFFD59A)

    private val titleBody: @Composable (String, String, String?, Color, (() -> Unit)?) -> Unit = { _, title, subtitle, tint, onClose ->
        Row(Modifier.fillMaxWidth().padding(bottom = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            androidx.compose.foundation.layout.Box(
                Modifier.padding(end = 10.dp).size(10.dp).clip(androidx.compose.foundation.shape.CircleShape).background(tint),
            )
            Column(Modifier.weight(1f)) {
                Text(title, color = ink, fontSize = 17.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (!subtitle.isNullOrBlank()) Text(subtitle, color = muted, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            if (onClose != null) TextButton(onClick = onClose) { Text("Close", color = muted) }
        }
    }
    /**
     * The user's message in the glass (used by its restart, MessageComposableCall): the text of its
     * [entries] (the message's parts), a line for the pictures it carried, and "Undo" running [action]
     * (the room reverts the session to before this message).
     */
    @Composable
    @JvmStatic
    fun glassUserBlock(message: CodeMessage, entries: List<*>, action: () -> Unit) {
        val parts = entries.filterIsInstance<CodePart>()
        val text = parts.filter { it.type == "text" }.joinToString("\n") { it.text }
        val pictures = parts.count { it.type == "file" }
        Column(Modifier.fillMaxWidth().padding(start = 48.dp), horizontalAlignment = Alignment.End) {
            Column(
                Modifier.clip(RoundedCornerShape(16.dp)).background(Color.White.copy(alpha = 0.12f))
                    .border(1.dp, rim, RoundedCornerShape(16.dp)).padding(horizontal = 12.dp, vertical = 8.dp),
            ) {
                if (text.isNotBlank()) Text(text, color = ink, fontSize = 14.sp)
                if (pictures > 0) Text("$pictures picture${if (pictures == 1) "" else "s"}", color = muted, fontSize = 11.sp)
            }
            TextButton(onClick = action) { Text("Undo", color = muted, fontSize = 11.sp) }
        }
    }

    /**
     * The agent's message in the glass (used by its restart, MessageBlockLambda): its head
     * ([agentHeader]), a mark while [working] or while [permission] waits on this session, the
     * message's own [content], then the [files] its edits touched, each a tap that opens its diff
     * ([onDiffTap]).
     */
    @Composable
    @JvmStatic
    fun AssistantBubble(
        message: CodeMessage,
        files: List<*>,
        working: Boolean,
        permission: CodePermission?,
        content: @Composable () -> Unit,
        onDiffTap: (String) -> Unit,
    ) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            agentHeader(message, emptyList<Any>(), false)
            if (permission != null && permission.sessionID == message.sessionID) {
                Text("Waiting for your answer", color = Color(0xFFFFD180), fontSize = 11.sp)
            } else if (working) {
                Text("Working\u2026", color = muted, fontSize = 11.sp)
            }
            content()
            files.filterIsInstance<String>().forEach { file ->
                TextButton(onClick = { onDiffTap(file) }) {
                    Text(file, color = muted, fontSize = 12.sp, fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace,
                        maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }

    /**
     * The agent's reasoning (used by its restart, CodePartComposable): "Thinking" over the part's text,
     * whole when [selected], else its first line.
     */
    @Composable
    @JvmStatic
    fun glassThinking(part: CodePart, selected: Boolean) {
        Column(Modifier.fillMaxWidth().glassBox().padding(horizontal = 12.dp, vertical = 8.dp)) {
            Text("Thinking", color = muted, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.sp)
            Text(
                if (selected) part.text else part.text.lineSequence().firstOrNull { it.isNotBlank() }.orEmpty(),
                color = muted, fontSize = 12.sp, fontStyle = FontStyle.Italic,
                maxLines = if (selected) Int.MAX_VALUE else 1, overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
