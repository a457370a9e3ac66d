/*
 * Supplies small Compose building blocks for a code-session screen and the text helpers behind its
 * tool rows. CodeImage builds one remembered Coil request per URL. It decodes inline data URLs to
 * bytes with decodeDataUrl and picks an SVG decoder from the URL text. DitherField feeds a
 * remembered phase state into a Canvas draw. describeCommand turns a shell command into a short
 * verb phrase, describeTool picks a one-line hint from a CodePart's JSON input, and summarizeTool
 * turns its output or metadata into a label and color, with bash output going through test-summary
 * parsing first and stack-trace detection second.
 */
package app.code.ui

import android.util.Base64
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.island.IslandAction
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import global.tar.greatsage.data.code.CodePart
import global.tar.greatsage.data.code.SageCode
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import java.util.Locale
import java.util.regex.Pattern
import app.code.ui.compose.AppTheme
import app.code.ui.FrameFilter.isIgnoredFrame

// ── Images, input and clipboard ──────────────────────────────────────────────
@Composable
fun CodeImage(url: String, modifier: Modifier) {
    val context = LocalContext.current
    // The request is remembered per url, so recomposition with the same url reuses it, while a new
    // url rebuilds it, including the base64 decode.
    val request = remember(url) {
        // Null unless the url is a data URL with a comma and a decodable payload; in that case the
        // url string itself becomes the model.
        val bytes = decodeDataUrl(url)
        ImageRequest.Builder(context)
            .data(bytes ?: url)
            .crossfade(true)
            .apply {
                // The auth header is added only for URLs starting with "http", which covers
                // "https" too; data URLs and other schemes go without it.
                if (url.startsWith("http")) headers(SageCode.authHeader())
                // SVG is recognised from the URL text alone: a .svg ending in any case, ".svg&"
                // before a further query parameter, or an encoded "%2Esvg".
                if (url.endsWith(".svg", true) || url.contains(".svg&") || url.contains("%2Esvg", true)) {
                    decoderFactory(SvgDecoder.Factory())
                }
            }.build()
    }
    // Tapping hands the original url, not the decoded bytes, to openTarget; a null indication
    // means no ripple is drawn.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, AppTheme.borderColor(), RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { app.ui.screens3.openTarget(context, url) },
            ),
        loading = {
            Box(
                Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 96.dp)
                    .background(AppTheme.backgroundElementColor().copy(alpha = 0.72f), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center,
            ) { DitherField(Modifier.size(58.dp), AppTheme.textColor()) }
        },
        success = { SubcomposeAsyncImageContent() },
        error = {
            Box(Modifier.defaultMinSize(minHeight = 96.dp), contentAlignment = Alignment.Center) {
                // The error slot replaces the image on any load or decode failure.
                Text("[image failed]", color = AppTheme.textMutedColor())
            }
        },
        contentScale = ContentScale.Fit,
    )
}

@Composable
@JvmName("DitherField")
fun DitherField(modifier: Modifier, color: Color = AppTheme.textColor()) {
    // The phase survives recomposition; LaunchedEffect(Unit) starts AnimationLoop once when the
    // field enters composition and cancels it when the field leaves.
    val phase = remember { mutableLongStateOf(0L) }
    LaunchedEffect(Unit) { AnimationLoop(phase) }
    // Each level is shifted half a step and divided by 16, so 0 becomes 0.03125 and 15 becomes
    // 0.96875, keeping every threshold strictly between 0 and 1.
    val levels = remember { listOf(0f, 8f, 2f, 10f, 12f, 4f, 14f, 6f, 3f, 11f, 1f, 9f, 15f, 7f, 13f, 5f).map { (it + .5f) / 16f } }
    Canvas(modifier = modifier.background(AppTheme.backgroundColor())) {
        // The color goes in as its packed ULong value reinterpreted as Long, together with the
        // phase state; the draw lambda is rebuilt on each draw and invoked on this DrawScope.
        WavePatternDraw(levels, color.value.toLong(), phase, 0).invoke(this)
    }
}

@Composable
@JvmName("OcButton")
fun OcButton(selected: Boolean, color: Color = AppTheme.primaryColor(), modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The label is always "add". When selected, the fill and border take the given color and the
    // text takes the background color; otherwise it uses a neutral fill and a themed border
    // resolved from a gray fallback.
    val shape = RoundedCornerShape(6.dp)
    Text(
        "add",
        style = AppTheme.codeStyle(
            12.sp,
            if (selected) AppTheme.backgroundColor() else AppTheme.textColor(),
            FontWeight.Medium
        ),
        modifier = modifier
            .clip(shape)
            .background(if (selected) color else AppTheme.backgroundElementColor())
            .border(1.dp, if (selected) color else ThemeColors.resolve(Color(0xFF484848), "border"), shape)
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 9.dp),
    )
}

// ── Text and file helpers ────────────────────────────────────────────────────
internal fun stripCdPrefix(value: String): String {
    // Removes one leading "cd <dir> &&" or "cd <dir>;" so the shown command starts at the real
    // work; the directory may be double-quoted, single-quoted or one unquoted word. Example: cd
    // "my app" && npm test becomes npm test, while a bare cd with no separator is left as it is.
    val regex = Pattern.compile("^cd\\s+(\"[^\"]*\"|'[^']*'|\\S+)\\s*(&&|;)\\s*")
    // The input is trimmed first so leading spaces don't defeat the ^ anchor; because the anchor
    // only matches at the start, at most one cd prefix is removed.
    return regex.matcher(value.trim()).replaceAll("").trim()
}

/**
 * composed lets copyOnLongPress run in a composable scope for each element this modifier is
 * applied to.
 */
internal fun Modifier.codeMark(value: String): Modifier = composed { copyOnLongPress(value, "Sage Code") }

/**
 * Everything after the first comma is decoded as base64; the media type and any ;base64 flag
 * before the comma are not read.
 */
internal fun decodeDataUrl(url: String): ByteArray? {
    if (!url.startsWith("data:")) return null
    val comma = url.indexOf(',')
    if (comma < 0) return null
    // runCatching turns the IllegalArgumentException that Base64.decode throws on bad input into
    // null, which CodeImage then treats as a plain URL.
    return runCatching { Base64.decode(url.substring(comma + 1), Base64.DEFAULT) }.getOrNull()
}

// ── Tool hints and copy polish ───────────────────────────────────────────────
internal fun describeCommand(command: String): String? {
    // Only the segment before the first " | " or " && " is described, then split on whitespace;
    // quotes are not parsed, so a quoted argument with spaces becomes several tokens. Example:
    // "git status && git push" gives the tokens git and status, which read "Check git status".
    val tokens = command.trim().substringBefore(" | ").substringBefore(" && ").trim()
        .split(Regex("\\s+")).filter { it.isNotBlank() }
    if (tokens.isEmpty()) return null
    // Tokens are dropped only when they start with "-", so a flag's value such as the 5 in "head
    // -n 5 a.txt" stays an argument. Example: "cat ./src/Main.kt" gives lastArg Main.kt and the
    // hint "Read Main.kt".
    val rawArgs = tokens.drop(1).filterNot { it.startsWith("-") }
    // File name of the last non-flag argument
    val lastArg = rawArgs.lastOrNull()?.trim('"', '\'')?.trimEnd('/')?.substringAfterLast('/')
    // Unknown commands, and unknown subcommands of npm-style tools, cargo and go, give null; git
    // instead falls back to "Git <sub>", trimmed to "Git" when there is no subcommand.
    return when (tokens[0]) {
        "ls", "tree" -> if (lastArg.isNullOrBlank()) "List files here" else "List files in $lastArg"
        "git" -> when (tokens.getOrNull(1)) {
            "commit" -> "Commit"; "push" -> "Push"; "pull" -> "Pull"; "log" -> "Read commit history"
            "status" -> "Check git status"; "diff" -> "Show the changes"
            "add" -> "Stage changes"; "checkout", "switch" -> "Switch branch"; "show" -> "Show a commit"; "clone" -> "Clone the repo"
            else -> "Git ${tokens.getOrNull(1).orEmpty()}".trim()
        }
        "npm", "pnpm", "yarn", "bun" -> when {
            // Install is checked only at the second token, while build and test are searched in
            // every token, so "npm run build" reads "Build" rather than "Run build".
            tokens.getOrNull(1) in setOf("install", "i", "add") -> "Install packages"
            tokens.contains("build") -> "Build"
            tokens.contains("test") -> "Run the tests"
            tokens.getOrNull(1) == "run" -> "Run ${tokens.getOrNull(2) ?: "a script"}"
            else -> null
        }
        "npx" -> "Run ${tokens.getOrNull(1)?.substringAfterLast('/') ?: "a tool"}"
        "cargo" -> when (tokens.getOrNull(1)) {
            "build" -> "Build"; "test" -> "Run the tests"; "run" -> "Run"; "check" -> "Check the code"
            else -> null
        }
        "tsc" -> "Type-check"
        "gradle", "./gradlew" -> when {
            // "test" is matched case-insensitively inside any token, so "./gradlew
            // connectedAndroidTest" counts as tests and wins over assemble.
            tokens.any { it.contains("test", true) } -> "Run the tests"
            tokens.any { it.contains("assemble") } -> "Build the app"
            else -> "Run Gradle"
        }
        "pytest" -> "Run the tests"
        "python", "python3", "node" -> lastArg?.let { "Run $it" }
        "go" -> when (tokens.getOrNull(1)) {
            "test" -> "Run the tests"; "run" -> "Run"; "build" -> "Build"; else -> null
        }
        "mkdir" -> lastArg.withTarget("Create folder")
        "bat" -> lastArg.withTarget("Read")
        "sed" -> lastArg.withTarget("Edit")
        "awk" -> lastArg.withTarget("Edit")
        "cat", "head", "tail", "less" -> lastArg.withTarget("Read")
        "wc" -> lastArg.withTarget("Count lines in")
        "rm" -> lastArg.withTarget("Delete")
        "cp" -> "Copy ${lastArg ?: "files"}"
        "mv" -> "Move ${lastArg ?: "files"}"
        "echo", "printf" -> "Print"
        "rg", "grep", "ag" -> rawArgs.firstOrNull()
            ?.let { "Search for ${it.trim('"', '\'').take(40)}" } ?: "Search files"
        "fd", "find" -> "Find files"
        "sleep" -> "Wait"
        "journalctl" -> "Read the logs"
        "systemctl" -> "${tokens.getOrNull(1)?.replaceFirstChar { it.uppercase() } ?: "Check"} ${lastArg ?: "a service"}"
        "ssh" -> "Run on ${rawArgs.firstOrNull() ?: "a server"}"
        "curl", "wget" -> rawArgs.firstOrNull { "://" in it }?.let { "Fetch ${it.substringAfter("://").substringBefore('/')}" } ?: "Fetch a URL"
        "psql" -> "Query the database"
        else -> null
    }
}

/**
 * A null or blank target gives the bare verb: null.withTarget("Read") is "Read", and
 * "a.txt".withTarget("Read") is "Read a.txt".
 */
internal fun String?.withTarget(verb: String) = if (isNullOrBlank()) verb else "$verb $this"

/**
 * The extension must end the path and is matched case-insensitively, so "logo.PNG" matches but
 * "logo.png?v=2" does not.
 */
internal fun isImageFile(path: String): Boolean =
    Pattern.compile("\\.(png|jpe?g|gif|webp|svg)$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(path).find()

/**
 * Missing keys, non-primitive values and JSON null all become the empty string, which callers
 * treat as no value.
 */
internal fun JsonObject.getJsonString(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull ?: ""

/**
 * A blank or missing hint falls back to the part's title, and a blank title falls back to the tool
 * name. Paths keep what follows "/code/" and the next segment, so /work/code/proj/src/a.kt gives
 * src/a.kt. A grep with pattern foo and include *.kt reads "foo" in *.kt.
 */
internal fun CodePart.describeTool(): String = when (tool) {
    "bash" -> input?.getJsonString("command")
    "read", "write", "edit" -> input?.getJsonString("filePath")?.substringAfter("/code/")?.substringAfter("/")
    "glob" -> input?.getJsonString("pattern")
    "grep" -> input?.let { input -> "\"${input.getJsonString("pattern")}\"${input.getJsonString("include").takeIf { include -> include.isNotBlank() }?.let { include -> " in $include" }.orEmpty()}" }
    "list" -> input?.getJsonString("path")?.substringAfter("/code/")?.substringAfter("/")
    "webfetch" -> input?.getJsonString("url")
    "websearch" -> input?.getJsonString("query")
    "task" -> input?.getJsonString("description")
    "skill" -> input?.getJsonString("name")
    "todowrite" -> "update todos"
    else -> null
}?.takeIf { hint -> hint.isNotBlank() } ?: title.ifBlank { tool }

internal fun CodePart.summarizeTool(): Pair<String, Color>? {
    // When the part's own output is blank, the "output" string in metadata is used instead, or an
    // empty string.
    val data = output.ifBlank { metadata?.getJsonString("output") ?: "" }
    // For read, two lines are taken off the line count and the result floors at 1, so five lines
    // of output show 3 and up to three lines show 1.
    return when (tool) {
        "read" -> data.takeIf { it.isNotBlank() }?.let { content ->
            val lineCount = content.lines().size - 2
            "${if (lineCount >= 1) lineCount else 1} lines" to AppTheme.textMutedColor()
        }
        "write" -> input?.getJsonString("content")?.let { content -> "${content.lines().size} lines" to AppTheme.textMutedColor() }
        "edit", "multiedit", "apply_patch" -> {
            // The +++ and --- file headers are not counted: for "+++ b/x", "-old", "+new", "+more"
            // the label is "+2 −1", using a minus sign character.
            val diff = metadata?.getJsonString("diff") ?: ""
            if (diff.isBlank()) null else {
                val lines = diff.lines()
                val pluses = lines.count { it.startsWith("+") && !it.startsWith("+++") }
                val minuses = lines.count { it.startsWith("-") && !it.startsWith("---") }

                "+$pluses \u2212$minuses" to AppTheme.textMutedColor()
            }
        }
        "glob", "grep", "list" -> {
            // Blank output reads "none"; otherwise each non-blank line counts as one match, file
            // or entry.
            if (data.isBlank()) "none" to AppTheme.textMutedColor() else {
                val lineCount = data.lines().count { it.isNotBlank() }
                "$lineCount found" to AppTheme.textMutedColor()
            }
        }
        "bash" -> summarizeBash(data)
        else -> null
    }
}

/**
 * Summarizes bash output: the result of a test run when a known runner's summary is found (pytest, cargo,
 * jest/vitest, node TAP, go packages, gradle), otherwise "crashed" when a stack trace is detected.
 */
private fun summarizeBash(data: String): Pair<String, Color>? {
    // Only the first 20,000 characters are searched for test summaries, which bounds the regex
    // work on long logs; the trace search later uses the first 30,000.
    val trimmed = data.take(20_000)

    // Each run block either returns from parseStatus on a match or yields null to hand over to the
    // next block through ?:, so earlier formats win. Every TestRun shares the same failureNames,
    // at most 8 distinct names of at most 140 characters each.
    fun parseStatus(): TestRun? {
        // shared-failure extractor: any line starting with FAILED/FAIL/--- FAIL:/✕/× or a TAP not-ok entry
        val failureNames = trimmed.lines()
            .mapNotNull { line -> Regex("""^(?:FAILED|FAIL:?|--- FAIL:|✕|×|not ok \d+ -?)\s*(.+?)\s*$""").find(line.trim())?.groupValues?.get(1)?.take(140) }
            .distinct().take(8)
        return run {
            // Example: "===== 3 passed, 1 failed in 0.42s =====" gives passed 3, failed 1 and
            // duration 0.42s; errors are added to failed.
            val m = Regex("""=+ (.*?(?:passed|failed|error).*?) in ([\d.]+s)""").findAll(trimmed).firstOrNull()
            if (m != null) {
                val t = m.groupValues[1]
                val passed = intGroup(Regex("(\\d+) passed").find(t), 1)
                val failed = intGroup(Regex("(\\d+) failed").find(t), 1)
                val errors = intGroup(Regex("(\\d+) errors?").find(t), 1)
                val skipped = intGroup(Regex("(\\d+) skipped").find(t), 1)
                return TestRun(passed, failed + errors, skipped, "pytest", m.groupValues[2], failureNames)
            }
            null
        } ?: run {
            // Cargo prints one result line per test binary, so every block is summed: "2 passed; 0
            // failed; 1 ignored" plus "3 passed; 1 failed; 0 ignored" gives 5 passed, 1 failed and
            // 1 skipped. The duration comes from the last block only.
            val cargoBlocks = Regex("""test result: \w+\. (\d+) passed; (\d+) failed; (\d+) ignored.*?(?:finished in ([\d.]+s))?""").findAll(trimmed).toList()
            if (cargoBlocks.isNotEmpty()) {
                val passed = cargoBlocks.sumOf { m -> intGroup(m, 1) }
                val failed = cargoBlocks.sumOf { m -> intGroup(m, 2) }
                val skipped = cargoBlocks.sumOf { m -> intGroup(m, 3) }
                val duration = cargoBlocks.last().groupValues[4].takeIf { it.isNotBlank() }
                return TestRun(passed, failed, skipped, "cargo", duration, failureNames)
            }
            null
        } ?: run {
            val m = Regex("""Tests:?\s+(.*?(?:passed|failed).*)""").findAll(trimmed).firstOrNull()
            if (m != null) {
                val t = m.groupValues[1]
                val duration = Regex("(?:Time|Duration):?\\s+([\\d.]+\\s?m?s)").find(trimmed)?.groupValues?.get(1)
                val passed = intGroup(Regex("(\\d+) passed").find(t), 1)
                val failed = intGroup(Regex("(\\d+) failed").find(t), 1)
                val skipped = intGroup(Regex("(\\d+) (?:skipped|todo)").find(t), 1)
                // The runner is named vitest when the output mentions vitest in any case or
                // contains "Duration", otherwise jest; this changes only the runner label.
                val runner = if ("vitest" in trimmed.lowercase(Locale.ROOT) || "Duration" in trimmed) "vitest" else "jest"
                return TestRun(passed, failed, skipped, runner, duration, failureNames)
            }
            null
        } ?: run {
            // Either a "# pass N" or a "# fail N" line is enough. duration_ms is turned into
            // seconds with one decimal, so 1530 becomes "1.5s".
            val pass = Regex("""^# pass (\d+)""", RegexOption.MULTILINE).findAll(trimmed).firstOrNull()
            val fail = Regex("""^# fail (\d+)""", RegexOption.MULTILINE).findAll(trimmed).firstOrNull()
            if (pass != null || fail != null) {
                val durationMs = Regex("""^# duration_ms ([\d.]+)""", RegexOption.MULTILINE).findAll(trimmed).firstOrNull()?.groupValues?.get(1)?.toDoubleOrNull()
                val skips = intGroup(Regex("""^# skipped (\d+)""", RegexOption.MULTILINE).findAll(trimmed).firstOrNull(), 1)
                return TestRun(intGroup(pass, 1), intGroup(fail, 1), skips, "node", durationMs?.let { "%.1fs".format(it / 1000) }, failureNames)
            }
            null
        } ?: run {
            // Each package prints an ok or FAIL line with its time. Passed counts ok packages, and
            // failed is the larger of the FAIL package count and the number of extracted failure
            // names.
            val oks = Regex("""^ok\s+\S+\s+([\d.]+s)""", RegexOption.MULTILINE).findAll(trimmed).toList()
            val fails = Regex("""^FAIL\s+\S+\s+([\d.]+s)""", RegexOption.MULTILINE).findAll(trimmed).toList()
            if (oks.isNotEmpty() || fails.isNotEmpty()) {
                return TestRun(oks.size, maxOf(fails.size, failureNames.size), 0, "go (packages)", null, failureNames)
            }
            null
        } ?: run {
            // Example: "10 tests completed, 2 failed, 1 skipped" gives passed 10 − 2 − 1 = 7,
            // failed 2 and skipped 1.
            val gradle = Regex("(\\d+) tests? completed, (\\d+) failed(?:, (\\d+) skipped)?").find(trimmed)
            if (gradle != null) {
                // Group 1 = completed, group 2 = failed, group 3 = skipped.
                TestRun(intGroup(gradle, 1) - intGroup(gradle, 2) - intGroup(gradle, 3), intGroup(gradle, 2), intGroup(gradle, 3), "gradle", null, failureNames)
            } else null
        }
    }
    // Any failure gives "N failed" in the error color. Only a run with zero failures shows "N
    // passed", even when N is 0.
    parseStatus()?.let { run ->
        val label = if (run.failed > 0) "${run.failed} failed" else "${run.passed} passed"
        val color = if (run.failed > 0) AppTheme.errorColor() else AppTheme.successColor()
        return label to color
    }

    // Stack traces
    val lines = data.take(30_000).lines()

    // Traces are checked only when no test summary matched, in the order Python, JS, JVM, Rust,
    // Go, and the first format that yields a trace returns.
    fun parseTrace(): StackTrace? {
        // Python: find the last Traceback start and collect `File "x", line N, in G` frames; blank and indented
        // lines are skipped, any other line ends the frames.
        val tb = lines.indexOfLast { line -> line.startsWith("Traceback (most recent call last)") }
        if (tb >= 0) {
            val pyFrames = mutableListOf<StackFrame>()
            var idx = tb + 1
            while (idx < lines.size) {
                // Space-indented lines that are not File lines, such as the source excerpt under
                // each frame, are stepped over; a line starting with a tab counts as unindented
                // and ends the frames.
                val m = Regex("""^\s*File "(.+?)", line (\d+), in (.+)$""").find(lines[idx])
                if (m != null) {
                    pyFrames += StackFrame(m.groupValues[3], m.groupValues[1], m.groupValues[2].toIntOrNull(), isIgnoredFrame(m.groupValues[1]))
                } else if (!lines[idx].isBlank() && !lines[idx].startsWith(" ")) {
                    break
                }
                idx++
            }
            // idx points at the line that ended the loop, usually the exception line such as
            // "ValueError: bad", or past the end when the output stops there.
            val errLine = lines.drop(idx).firstOrNull { line -> !line.isBlank() }.orEmpty()
            // A Traceback header with no parsable frames falls through to the other formats.
            // Python lists the innermost call last, so the frames are reversed to put it first.
            if (pyFrames.isNotEmpty()) {
                return StackTrace(errLine.ifBlank { "Python error" }, "python", pyFrames.reversed())
            }
        }

        // JS / Bun: 'at fn (path:line:col)' with optional 'async'; skipped when Java/Kotlin frames are present.
        val atLines = lines.indices.filter { i -> lines[i].matches(Regex("""^\s+at .+""")) && lines[i].contains(':') }
        // At least two indented "at" lines containing a colon are needed, so a single stray "at"
        // line is not taken for a trace.
        if (atLines.size >= 2) {
            // JVM frames such as "at a.B.c(B.kt:3)" also pass the JS filter above, so any such
            // frame leaves the output to the JVM branch.
            val hasJvmFrames = lines.any { line ->
                Regex("""^\s+at [\w$.]+\(\w+\.(?:java|kt):\d+\)""").containsMatchIn(line)
            }
            if (!hasJvmFrames) {
                // The message is the line just above the first frame, e.g. "TypeError: x is not a
                // function"; it becomes "Error" when that line is blank or missing.
                val errAdvisory = lines.getOrNull(atLines.first() - 1)?.trim().orEmpty()

                val frames = atLines.map { i ->
                    val raw = lines[i].trim().removePrefix("at ")
                    val m = Regex("""^(?:async )?(.*?)\s*\(?([^()\s]+?):(\d+):\d+\)?$""").find(raw)
                    if (m != null) {
                        val p = m.groupValues[2]
                        // Frames without a function name are shown as <anonymous>.
                        val fn = m.groupValues[1].ifBlank { "<anonymous>" }
                        StackFrame(fn, p, m.groupValues[3].toIntOrNull(), isIgnoredFrame(p))
                    } else StackFrame(raw, "", null, isIgnoredFrame(raw)) // last resort: show raw line rather than drop
                }
                return StackTrace(errAdvisory.ifBlank { "Error" }, "js", frames)
            }
        }

        // JVM / Android Java / Kotlin.
        val jvmLines = lines.indices.filter { i -> Regex("""^\s+at [\w$.<>]+\((.+?)\)""").containsMatchIn(lines[i]) }
        if (jvmLines.size >= 2) {
            // The line above the first frame, e.g. "java.lang.IllegalStateException: boom",
            // becomes the message, or "Exception" when it is blank.
            val exLine = lines.getOrNull(jvmLines.first() - 1)?.trim().orEmpty()
            val frames = jvmLines.mapNotNull { i ->
                val m = Regex("""at ([\w$.<>]+)\((?:([^:)]+)(?::(\d+))?)?\)""").find(lines[i]) ?: return@mapNotNull null
                // Example: app.code.Main.run is shown as Main.run, while isIgnoredFrame still
                // receives the full name.
                val fn = m.groupValues[1]
                // Keep only the last two segments (Class.method).
                val mod = fn.substringAfterLast('.', fn).let { _ -> fn.split('.').takeLast(2).joinToString(".") }
                StackFrame(mod, m.groupValues[2], m.groupValues[3].toIntOrNull(), isIgnoredFrame(fn))
            }
            return StackTrace(exLine.ifBlank { "Exception" }, "jvm", frames)
        }

        // Rust panicked and Go panic.
        val rustIdx = lines.indexOfLast { it.contains("panicked at") }
        if (rustIdx >= 0) {
            // Example: "thread 'main' panicked at src/main.rs:10:5:" gives the location. The
            // message is the next line when it is not blank, otherwise the text after "panicked
            // at".
            val location = Regex("""panicked at ([^:]+):(\d+):\d+""").find(lines[rustIdx])
            val errMsg = (lines.getOrNull(rustIdx + 1)?.trim()?.takeIf { it.isNotBlank() } ?: lines[rustIdx].substringAfter("panicked at", lines[rustIdx]).trim())
            // Backtrace frames come in pairs, a numbered function line followed by an "at
            // path:line:col" line, scanned from the panic line onward; a function line without a
            // path line still becomes a frame, with an empty path.
            val frames = lines.drop(rustIdx).windowed(2).mapNotNull { (a, b) ->
                // a = '  1: module::path' ; b = '     at path:line:col'
                val fnMatch = Regex("""^\s*\d+: (.+)$""").find(a) ?: return@mapNotNull null
                val pathMatch = Regex("""at (.+?):(\d+):\d+""").find(b)
                StackFrame(
                    fnMatch.groupValues[1],
                    pathMatch?.groupValues?.get(1).orEmpty(),
                    pathMatch?.groupValues?.get(2)?.toIntOrNull(),
                    isIgnoredFrame(fnMatch.groupValues[1] + (pathMatch?.value ?: "")),
                )
            }
            // When no numbered frame follows, the panic location becomes the single frame, or
            // there is no frame if the location didn't match.
            return StackTrace(errMsg, "rust", frames.ifEmpty { listOfNotNull(location?.let { StackFrame("panic", it.groupValues[1], it.groupValues[2].toIntOrNull(), false) }) })
        }
        val goIdx = lines.indexOfLast { it.startsWith("panic: ") }
        if (goIdx >= 0) {
            // Goroutine dumps pair a function line such as "main.run(...)" with a tab-indented
            // "/src/main.go:12" line. The name is cut at the first parenthesis, and a blank or
            // tab-indented first line is skipped so a file line is never read as a function.
            val frames = lines.drop(goIdx).windowed(2).mapNotNull { (a, b) ->
                val f = Regex("""^\s+(\S+\.go):(\d+)""").find(b) ?: return@mapNotNull null
                if (a.isBlank() || a.startsWith("\t")) return@mapNotNull null
                StackFrame(a.substringBefore('(').trim(), f.groupValues[1], f.groupValues[2].toIntOrNull(), isIgnoredFrame(f.groupValues[1]))
            }
            val errMsg = lines[goIdx].removePrefix("panic: ")
            return StackTrace(errMsg, "go", frames)
        }
        return null
    }

    // The parsed trace is used only as a yes-or-no test: a detected trace gives "crashed" in the
    // error color, and output with neither a summary nor a trace gives null.
    return if (parseTrace() != null) "crashed" to AppTheme.errorColor() else null
}
