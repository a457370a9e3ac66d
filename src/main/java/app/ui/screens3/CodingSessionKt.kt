/*
 * Runs a coding check for a quest as one Compose screen with three phases, chosen from shared
 * state: a brief where the user writes notes and asks the view model to build a check, an exercise
 * loop, and a results summary. QuestCodingCheck owns every piece of per-exercise state as
 * MutableState. It hands that state to recordAnswer, which stores an answer and reveals it, and to
 * advance, which clears it and moves on or sets finished. isCorrect grades answers and also drives
 * the progress bar and the final count, so its rules decide scoring in every phase. The other
 * composables draw editor, terminal and key pieces, and buildHighlight splits code into coloured
 * spans.
 */
@file:JvmName("CodingSessionKt")
package app.ui.screens3

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.dashboard.CodingCheckUi
import app.dashboard.CodingExerciseUi
import app.dashboard.SystemViewModel
import app.theme.TextStyles
import app.ui.screens3.CodingColors as ThemeColors
import app.theme.AppFonts.monoFamily
import global.tar.greatsage.ui.components.ThinkingOrb
import app.ui.components3.Dimens
import app.ui.components3.AnalyticsEvent as HapticKind
import app.ui.components3.HapticPlayer
import app.ui.screens3.CodingIcons as Icons
import global.tar.greatsage.ui.components.ThinkingOrbState as OrbState
import widgets.pressable
import global.tar.greatsage.data.SystemQuest
import java.util.Locale

/**
 * A 14 dp rounded shape used as the clip, background and border outline for code cells, editors,
 * terminals and the tile answer box, so all of them share one corner radius.
 */
val edgePadding = RoundedCornerShape(14.dp)

/**
 * Words styled as keywords by buildHighlight. The set mixes Python, Go and JavaScript words, so
 * one highlighter serves whatever language a check uses. Matching is exact and case-sensitive.
 */
val pythonKeywords: Set<String> = setOf(
    "def", "return", "if", "elif", "else", "for", "while", "in", "not", "and",
    "or", "import", "from", "as", "class", "try", "except", "finally", "with",
    "pass", "break", "continue", "lambda", "yield", "raise", "func", "var",
    "let", "const", "function", "package", "go", "type", "struct", "interface",
    "new", "async", "await"
)

/**
 * Identifiers coloured as built-ins. buildHighlight checks this set only after keywords, literals
 * and self/this, so a word found in two sets takes the earlier style.
 */
val builtinNames: Set<String> = setOf(
    "print", "input", "len", "range", "int", "str", "float", "list", "dict",
    "set", "tuple", "open", "sum", "min", "max", "sorted", "enumerate", "zip",
    "map", "filter", "abs", "round", "fmt", "console", "Println", "Printf", "log"
)

/**
 * Literal words drawn in the number colour. Both the capitalised Python forms and the lower-case
 * Go/JavaScript forms are listed because matching is case-sensitive.
 */
val literalNames: Set<String> = setOf(
    "None", "True", "False", "nil", "true", "false", "null", "undefined"
)

/**
 * Draws the pre-check form: title, instructions, an optional pass rule, a terminal status, the
 * notes editor, an error line and the submit pill. It keeps no state of its own; notes, busy,
 * error and ready all come from QuestCodingCheck, and onSubmit is wired to the pill with ready as
 * its enabled flag. A positive schemeN switches the copy to session wording and labels notes as
 * optional.
 */
@Composable
fun BriefPane(
    quest: SystemQuest,
    schemeN: Int,
    notes: String,
    onNotesChange: (String) -> Unit,
    busy: Boolean,
    error: String?,
    ready: Boolean,
    onSubmit: () -> Unit
) {
    // The whole form scrolls vertically, so the editor and button stay reachable when the content
    // is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(22.dp))

        Text(
            text = quest.title,
            color = ThemeColors.colorPrimary,
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.03).em,
            lineHeight = 34.sp
        )

        Spacer(modifier = Modifier.height(10.dp))

        // schemeN above zero picks the session wording, and zero or below picks the study-notes
        // wording. This matches the ready rule in QuestCodingCheck, which demands notes only when
        // schemeN is not positive.
        Text(
            text = if (schemeN > 0) {
                "Do the work first. When you are done, Sage builds a check from today's session. Notes are optional."
            } else {
                "Tell Sage what you studied and she builds a drill from it. Pass about seventy percent."
            },
            color = ThemeColors.colorSecondary,
            fontSize = 15.sp,
            lineHeight = 21.sp
        )

        // The pass rule shows only when schemePass is non-null and has at least one non-whitespace
        // character; otherwise the whole block, spacer included, is skipped.
        val pass = quest.schemePass
        if (pass != null && pass.isNotBlank()) {
            Spacer(modifier = Modifier.height(16.dp))
            // IntrinsicSize.Min sizes the row to its tallest child. The 2 dp bar uses
            // fillMaxHeight, so it stretches exactly as tall as the label and rule text beside it
            // instead of collapsing or filling the screen.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .width(2.dp)
                        .fillMaxHeight()
                        .background(ThemeColors.colorPrimary)
                )
                Column(modifier = Modifier.padding(start = 12.dp)) {
                    Text(
                        text = "TO PASS",
                        color = ThemeColors.colorMuted,
                        style = TextStyles.label
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = pass,
                        color = ThemeColors.colorPrimary,
                        fontSize = 15.sp,
                        lineHeight = 21.sp
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(22.dp))

        // A two-line status terminal. The command echoes schemeN, or the word today when it is
        // zero or less; for example, schemeN 3 prints sage check --session 3 once Terminal strips
        // the leading dollar. The second line follows busy. clearLines is the inverse of busy, so
        // the blinking caret trails the last line only while idle.
        Terminal(
            lines = listOf(
                TermLine(
                    "\$ sage check --session " + (if (schemeN > 0) schemeN else "today"),
                    LogLineKind.Cmd
                ),
                TermLine(
                    if (busy) "reading the session, writing exercises…" else "ready when you are",
                    LogLineKind.Dim
                )
            ),
            modifier = Modifier.fillMaxWidth(),
            clearLines = !busy
        )

        Spacer(modifier = Modifier.height(16.dp))
        // The label follows the same schemeN split as the instructions above.
        Text(
            text = if (schemeN > 0) "NOTES, OPTIONAL" else "WHAT YOU LEARNED",
            color = ThemeColors.colorMuted,
            style = TextStyles.label
        )
        Spacer(modifier = Modifier.height(8.dp))

        // Editing is locked while the check is being built, because QuestCodingCheck has already
        // sent the trimmed notes with the request. The value 120 is used by LiveEditor as a 120 dp
        // minimum pane height.
        LiveEditor(
            text = notes,
            onValueChange = onNotesChange,
            enabled = !busy,
            hint = "notes.md",
            placeholder = if (schemeN > 0) {
                "anything Sage should factor in"
            } else {
                "python, if/else, print, input, for loops"
            },
            lineHeight = 120
        )

        // error holds the failure message from the last build attempt; QuestCodingCheck sets it to
        // null at the start of each new submit, which hides this line.
        if (error != null) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = error,
                color = ThemeColors.colorError,
                fontSize = 14.sp
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // The submit pill. ready selects the accent or surface colour and is passed as pressable's
        // enabled flag, so look and tap handling change together.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .clip(Dimens.pillShape)
                .background(if (ready) ThemeColors.colorAccent else ThemeColors.colorSurface)
                .pressable(enabled = ready, onClick = onSubmit),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // While busy the pill shows the orb and progress text instead of the icon. ready is
            // false at that time, since QuestCodingCheck computes it from not busy.
            if (busy) {
                ThinkingOrb(OrbState.SOLVING, size = 26.dp)
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = "Building the check",
                    color = ThemeColors.colorPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            } else {
                Icon(
                    imageVector = Icons.build,
                    contentDescription = null,
                    modifier = Modifier.size(17.dp),
                    tint = if (ready) ThemeColors.colorInk else ThemeColors.colorMuted
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = "Build the check",
                    color = if (ready) ThemeColors.colorInk else ThemeColors.colorMuted,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        // Trailing space below the pill so it can be scrolled well clear of the bottom edge.
        Spacer(modifier = Modifier.height(120.dp))
    }
}

/**
 * A small block cursor whose alpha runs from 1 to 0 over 530 ms and then reverses, so one full
 * blink takes 1060 ms. The animated value is read inside the graphicsLayer block, so each frame
 * only updates the layer's alpha and does not recompose this Box.
 */
@Composable
fun Caret() {
    val transition = rememberInfiniteTransition(label = "caret")
    val blink = transition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(530, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "blink"
    )
    Box(
        modifier = Modifier
            .width(8.dp)
            .height(16.dp)
            .graphicsLayer { alpha = blink.value }
            .background(ThemeColors.colorPrimary)
    )
}

@Composable
fun CodeCell(code: String, fileName: String) {
    // Trailing whitespace and newlines are trimmed first, so a final newline does not add an empty
    // numbered row. The same trimmed text is highlighted below, which keeps the gutter count equal
    // to the code lines; for example, x = 1, a newline, print(x) and a newline give two numbers.
    val lines = code.trimEnd().lines()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(edgePadding)
            .background(ThemeColors.colorSurface)
            .border(Dimens.hairline, ThemeColors.colorDivider, edgePadding)
    ) {
        // The header reads read only, in contrast to LiveEditor, which shows editing or locked.
        EditorChrome(title = fileName, hint = "read only")

        // Horizontal scrolling gives the code unbounded width, so long lines never wrap. Wrapping
        // would push later lines down and break their alignment with the gutter. Both columns use
        // 13 sp text with a 20 sp line height so each number sits beside its line.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(vertical = 10.dp)
        ) {
            Column(
                modifier = Modifier.padding(start = 10.dp, end = 12.dp),
                horizontalAlignment = Alignment.End
            ) {
                for (index in lines.indices) {
                    Text(
                        text = (index + 1).toString(),
                        color = ThemeColors.colorMuted.copy(alpha = 0.6f),
                        fontSize = 13.sp,
                        fontFamily = monoFamily,
                        lineHeight = 20.sp
                    )
                }
            }
            Text(
                text = highlight(code.trimEnd()),
                modifier = Modifier.padding(end = 14.dp),
                fontSize = 13.sp,
                fontFamily = monoFamily,
                lineHeight = 20.sp
            )
        }
    }
}

/**
 * Header strip for code panes: three coloured dots, a monospace title and an optional
 * right-aligned hint, followed by a hairline divider. It emits the Row and the divider as two
 * siblings rather than one container, so the caller's layout decides where the divider goes; both
 * callers place it first inside a Column so it lands under the header.
 */
@Composable
fun EditorChrome(title: String, hint: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // window-control dots
        val dots: List<Color> = listOf(
            ThemeColors.colorError,
            ThemeColors.colorWarning,
            ThemeColors.colorSuccess
        )
        for (color in dots) {
            Box(
                modifier = Modifier
                    .size(9.dp)
                    .clip(CircleShape)
                    .background(color)
            )
            Spacer(modifier = Modifier.width(6.dp))
        }
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = title,
            color = ThemeColors.colorSecondary,
            fontSize = 12.sp,
            fontFamily = monoFamily
        )
        // The weighted spacer takes all leftover width and pushes the hint to the right edge. With
        // a null hint it simply fills the gap.
        Spacer(modifier = Modifier.weight(1f, fill = true))
        if (hint != null) {
            Text(
                text = hint,
                color = ThemeColors.colorMuted,
                fontSize = 11.sp,
                fontFamily = monoFamily
            )
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.hairline)
            .background(ThemeColors.colorDivider)
    )
}

/**
 * Wrapping grid of token tiles for tile_select exercises. Tiles are tracked by their index in
 * names, so a pool that holds the same token twice still lets each copy be picked once. A picked
 * tile loses its border, turns muted and is passed to pressable as disabled. Once disabled, the
 * colours come from the correct and given lists passed in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowKeys(
    names: List<String>,
    picked: Set<Int>,
    disabled: Boolean,
    correct: List<String>,
    given: List<String>,
    onToggle: (Int, String) -> Unit
) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The index, not the name, is tested against picked; this is what keeps duplicate tokens
        // apart.
        names.forEachIndexed { index, name ->
            val isPicked = index in picked
            val isRight = disabled && name in given
            val isWrong = disabled && name in correct && name !in given
            Text(
                text = name,
                modifier = Modifier
                    .clip(Dimens.pillShape)
                    .border(
                        Dimens.hairline,
                        if (isPicked) Color.Transparent else ThemeColors.colorDivider,
                        Dimens.pillShape
                    )
                    .pressable(enabled = !disabled && !isPicked, onClick = { onToggle(index, name) })
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                color = when {
                    // Order matters in this when: the graded colours are tested before the picked
                    // muting, so after reveal a picked tile shows green or red rather than muted.
                    isRight -> ThemeColors.colorSuccess
                    isWrong -> ThemeColors.colorError
                    isPicked -> ThemeColors.colorMuted
                    else -> ThemeColors.colorPrimary
                },
                fontSize = 14.sp,
                fontFamily = monoFamily
            )
        }
    }
}

/**
 * Outlined full-width button. The danger flag is passed to pressable as enabled and also picks
 * primary text; when it is false the text is muted. The tile editor's Clear button passes a
 * computed value here, live only before reveal and with tokens present.
 */
@Composable
fun GhostPill(
    text: String,
    modifier: Modifier,
    danger: Boolean = true,
    onClick: () -> Unit
) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .clip(Dimens.pillShape)
            .border(Dimens.hairline, ThemeColors.colorDivider, Dimens.pillShape)
            .pressable(enabled = danger, onClick = onClick)
            .padding(vertical = 15.dp),
        color = if (danger) ThemeColors.colorPrimary else ThemeColors.colorMuted,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}

/**
 * Muted hint row with a leading icon. Top alignment keeps the icon beside the first line when the
 * hint wraps, and the 2 dp top padding shifts the glyph down inside its 14 dp box.
 */
@Composable
fun HintLine(text: String) {
    Row(verticalAlignment = Alignment.Top) {
        Icon(
            imageVector = Icons.hint,
            contentDescription = null,
            modifier = Modifier
                .size(14.dp)
                .padding(top = 2.dp),
            tint = ThemeColors.colorMuted
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = ThemeColors.colorMuted,
            fontSize = 13.sp,
            lineHeight = 18.sp
        )
    }
}

/**
 * Square key drawn beside each choice. right wins over active: a right key is green with a check,
 * an active one is red with a cross, and only a key that is neither shows its label with a divider
 * border. For example, right false and active true draws the red cross with no border.
 */
@Composable
fun KeyCap(label: String, right: Boolean, active: Boolean) {
    val shape = RoundedCornerShape(7.dp)
    Box(
        modifier = Modifier
            .size(28.dp)
            .clip(shape)
            .background(
                if (right) {
                    ThemeColors.colorSuccess
                } else if (active) {
                    ThemeColors.colorError
                } else {
                    ThemeColors.colorSurface
                }
            )
            .border(
                Dimens.hairline,
                if (!right && !active) ThemeColors.colorDivider else Color.Transparent,
                shape
            ),
        contentAlignment = Alignment.Center
    ) {
        if (right) {
            Icon(
                imageVector = Icons.check,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = ThemeColors.colorInk
            )
        } else if (active) {
            Icon(
                imageVector = Icons.cross,
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                tint = ThemeColors.colorInk
            )
        } else {
            Text(
                text = label,
                color = ThemeColors.colorSecondary,
                fontSize = 12.sp,
                fontFamily = monoFamily
            )
        }
    }
}

/**
 * Pill showing the check's language in lower case. Locale.ROOT keeps the conversion independent of
 * the device language, so PYTHON becomes python on every device.
 */
@Composable
fun LangBadge(lang: String) {
    Text(
        text = lang.lowercase(Locale.ROOT),
        modifier = Modifier
            .clip(Dimens.pillShape)
            .border(Dimens.hairline, ThemeColors.colorDivider, Dimens.pillShape)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        color = ThemeColors.colorPrimary,
        fontSize = 12.sp,
        fontFamily = monoFamily
    )
}

/**
 * Editable code pane: a chrome header showing editing or locked, a line-number gutter, and a
 * BasicTextField with a placeholder behind it. The text is fully controlled by the caller through
 * text and onValueChange, so a caller that ignores an edit, as the exercise editor does after
 * reveal, leaves the field unchanged. lineHeight is a minimum pane height in dp, not a text line
 * height.
 */
@Composable
fun LiveEditor(
    text: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    hint: String,
    placeholder: String? = null,
    lineHeight: Int = 170
) {
    // The line count is the number of newlines plus one, so empty text still shows the number 1
    // and a trailing newline adds a numbered empty line. For example, a, newline, b, newline gives
    // 3.
    val lines = text.count { c -> c == '\n' } + 1
    // The visual transformation is created once and kept across recompositions, so the same
    // instance is handed to the field on every keystroke.
    val visual = remember { TextTransformation() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(edgePadding)
            .background(ThemeColors.colorSurface)
            .border(Dimens.hairline, ThemeColors.colorDivider, edgePadding)
    ) {
        // The header hint mirrors enabled, so a locked editor is labelled as such.
        EditorChrome(
            title = hint,
            hint = if (enabled) "editing" else "locked"
        )

        // heightIn keeps the pane at least lineHeight dp tall, which is 170 dp by default and 120
        // dp in BriefPane, however little text there is.
        Row(
            modifier = Modifier
                .heightIn(min = lineHeight.dp)
                .padding(vertical = 10.dp)
        ) {
            Column(
                modifier = Modifier.padding(start = 10.dp, end = 12.dp),
                horizontalAlignment = Alignment.End
            ) {
                for (number in 1..lines) {
                    Text(
                        text = number.toString(),
                        color = ThemeColors.colorMuted.copy(alpha = 0.6f),
                        fontSize = 13.sp,
                        fontFamily = monoFamily,
                        lineHeight = 20.sp
                    )
                }
            }

            Box(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .padding(end = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The placeholder is drawn before the field in the same Box, so it sits under the
                // empty field with the same font and line height. It disappears as soon as text is
                // no longer empty.
                if (text.isEmpty() && placeholder != null) {
                    Text(
                        text = placeholder,
                        color = ThemeColors.colorMuted,
                        fontSize = 13.sp,
                        fontFamily = monoFamily,
                        lineHeight = 20.sp
                    )
                }
                // readOnly stays false, so enabled alone decides whether the field takes input.
                BasicTextField(
                    value = text,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    readOnly = false,
                    textStyle = TextStyle(
                        color = ThemeColors.colorPrimary,
                        fontSize = 13.sp,
                        fontFamily = monoFamily,
                        lineHeight = 20.sp
                    ),
                    visualTransformation = visual,
                    cursorBrush = SolidColor(ThemeColors.colorPrimary)
                )
            }
        }
    }
}

/**
 * Full-screen controller for one coding check. All state lives in remember blocks here and is
 * shared with recordAnswer and advance. The phase comes from check and finished: no check shows
 * the brief, a check with finished shows results, and a check without finished shows the current
 * exercise. onPass receives the number correct and the answer map keyed by exercise id, and
 * onCancel is wired only to the close button.
 */
@Composable
fun QuestCodingCheck(
    quest: SystemQuest,
    viewModel: SystemViewModel,
    onPass: (Int, Map<String, String>) -> Unit,
    onCancel: () -> Unit
) {
    val context = LocalContext.current
    // Only notes is keyed on quest.id, so it resets when a different quest is shown. The
    // remembered values below are not reset by a quest change.
    val notes = remember(quest.id) { mutableStateOf("") }
    val schemeN = quest.schemeN
    // Null until a build succeeds. Setting it back to null returns the screen to the brief.
    val check = remember { mutableStateOf<CodingCheckUi?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    // Zero-based position in check.exercises. advance moves it forward, and a successful build
    // resets it to 0.
    val index = remember { mutableStateOf(0) }
    // Answers keyed by exercise id. Depending on the exercise type, a value is the tapped choice
    // text, the tiles joined with '|', or the program output.
    val answers = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    val finished = remember { mutableStateOf(false) }
    // The choice text the user tapped, used only to mark the wrong option red after reveal.
    val picked = remember { mutableStateOf<String?>(null) }
    // Set once the current exercise has a recorded answer. It locks input and swaps the controls
    // to Next or Finish.
    val revealed = remember { mutableStateOf(false) }
    // tokens is the line built from tiles in tap order, and usedTiles holds the tile indexes
    // already spent. Both are cleared together so they stay in step.
    val tokens = remember { mutableStateOf<List<String>>(emptyList()) }
    val usedTiles = remember { mutableStateOf<Set<Int>>(emptySet()) }
    // codeInput, stdout, stderr and running belong to the write_function editor and its run
    // output.
    val codeInput = remember { mutableStateOf("") }
    val stdout = remember { mutableStateOf<String?>(null) }
    val stderr = remember { mutableStateOf<String?>(null) }
    val running = remember { mutableStateOf(false) }

    // Status-bar insets pad the whole screen, so the header row starts below the system bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.colorBackground)
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The close button calls onCancel directly and resets no state itself.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .border(Dimens.hairline, ThemeColors.colorDivider, CircleShape)
                    .pressable(pressedScale = 0.9f, onClick = onCancel),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.close,
                    contentDescription = "Close",
                    modifier = Modifier.size(16.dp),
                    tint = ThemeColors.colorPrimary
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                // The title shows the session number only when schemeN is positive.
                Text(
                    text = if (schemeN > 0) "Code session $schemeN" else "Code check",
                    color = ThemeColors.colorPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
                val headerCheck = check.value
                // Exercises are counted from one, so index 0 of 5 reads exercise 1 of 5. Before a
                // check exists, or after finishing, the subtitle falls back to the quest title.
                Text(
                    text = if (headerCheck != null && !finished.value) {
                        "exercise ${index.value + 1} of ${headerCheck.exercises.size}"
                    } else {
                        quest.title
                    },
                    color = ThemeColors.colorMuted,
                    fontSize = 11.sp,
                    fontFamily = monoFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // A blank language string is treated as absent, so the badge appears only for a
            // non-blank name.
            val language = check.value?.language?.takeIf { it.isNotBlank() }
            if (language != null) {
                LangBadge(language)
            }
        }

        // progress segments, one per exercise
        val progressCheck = check.value
        // One segment per exercise, each given equal width through weight.
        if (progressCheck != null) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                progressCheck.exercises.forEachIndexed { i, ex ->
                    val given = answers.value[ex.id]
                    // Every segment is regraded on each recomposition. An answered exercise is
                    // green when isCorrect accepts it and red otherwise; the unanswered current
                    // one is primary and 2 dp taller; the rest are divider grey. For example,
                    // answers for exercises 0 and 1 at index 2 give two graded segments, a tall
                    // third one and plain ones after it.
                    val color = if (given != null && isCorrect(ex, given)) {
                        ThemeColors.colorSuccess
                    } else if (given != null) {
                        ThemeColors.colorError
                    } else if (i == index.value && !finished.value) {
                        ThemeColors.colorPrimary
                    } else {
                        ThemeColors.colorDivider
                    }
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(if (i == index.value && !finished.value) 6.dp else 4.dp)
                            .clip(Dimens.pillShape)
                            .background(color)
                    )
                }
            }
        }

        val current = check.value
        if (current == null && !finished.value) {
            // ready needs an idle state plus either a positive schemeN or at least 8 characters of
            // trimmed notes. For example, loops alone is 5 characters and keeps the button
            // disabled when schemeN is 0. The same trimmed notes are what buildCodingCheck
            // receives.
            BriefPane(
                quest = quest,
                schemeN = schemeN,
                notes = notes.value,
                onNotesChange = { notes.value = it },
                busy = busy.value,
                error = error.value,
                ready = !busy.value && (schemeN > 0 || notes.value.trim().length >= 8),
                onSubmit = {
                    busy.value = true
                    error.value = null
                    viewModel.buildCodingCheck(quest, notes.value.trim()) { result ->
                        busy.value = false
                        // busy is cleared for both outcomes before this branch. On success every
                        // per-exercise value is reset before the new check is shown, so answers or
                        // tiles from an earlier attempt cannot carry into it.
                        result.onSuccess { built ->
                            HapticPlayer.INSTANCE.perform(context, HapticKind.Done)
                            check.value = built
                            index.value = 0
                            answers.value = emptyMap()
                            picked.value = null
                            revealed.value = false
                            tokens.value = emptyList()
                            usedTiles.value = emptySet()
                        }.onFailure {
                            // A failure keeps the brief on screen and shows the exception's
                            // message. A null message leaves the error line hidden.
                            HapticPlayer.INSTANCE.perform(context, HapticKind.Error)
                            error.value = it.message
                        }
                    }
                }
            )
        } else if (finished.value && current != null) {
            // Score is the count of exercises isCorrect accepts. Unanswered exercises look up null
            // and so count as wrong.
            val passed = current.exercises.count { isCorrect(it, answers.value[it.id]) }
            val passMark = current.target
            // target is a pass mark counted in exercises, not a percentage, and passing needs at
            // least that many. For example, target 7 with 7 of 10 correct passes, while 6 fails.
            val pass = passed >= passMark
            // Integer percent, rounded down, with a guard for zero exercises; for example, 2 of 3
            // gives 66.
            val percent = if (current.exercises.isEmpty()) 0 else passed * 100 / current.exercises.size

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.weight(1f))
                // Summary terminal: the command line, the counts with the percent, then a PASS or
                // FAIL line styled Ok or Err that states the pass mark.
                Terminal(
                    lines = listOf(
                        TermLine("\$ sage check --session " + (if (schemeN > 0) schemeN else 0), LogLineKind.Cmd),
                        TermLine("$passed of ${current.exercises.size} passed ($percent%)", LogLineKind.Out),
                        TermLine(
                            (if (pass) "PASS  needed " else "FAIL  needed ") + passMark,
                            if (pass) LogLineKind.Ok else LogLineKind.Err
                        )
                    ),
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = "$passed/${current.exercises.size}",
                    color = ThemeColors.colorPrimary,
                    style = TextStyles.label.copy(fontSize = 64.sp)
                )
                Text(
                    text = if (pass) "The session is yours." else "Study it once more, then rebuild.",
                    color = ThemeColors.colorSecondary,
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.weight(1f))
                // Passing hands the score and the full answer map to onPass. Failing clears check
                // and finished, which returns to the brief with the notes still filled in, since
                // notes is not cleared.
                if (pass) {
                    SolidPill(
                        text = "Claim quest",
                        onClick = {
                            HapticPlayer.INSTANCE.perform(context, HapticKind.Done)
                            onPass(passed, answers.value)
                        }
                    )
                } else {
                    SolidPill(
                        text = "Study and rebuild",
                        onClick = {
                            HapticPlayer.INSTANCE.perform(context, HapticKind.Tick)
                            check.value = null
                            finished.value = false
                        }
                    )
                }
                Spacer(modifier = Modifier.height(110.dp))
            }
        } else if (current != null) {
            // getOrNull turns an index past the end into null, including any index on an empty
            // list. That case sets finished during composition, and the next recomposition shows
            // the results.
            val ex = current.exercises.getOrNull(index.value)
            if (ex == null) {
                finished.value = true
            } else {
                // Choices are shuffled once per exercise id and kept across recompositions, so
                // their order, and the number on each KeyCap, stay fixed while answering. With no
                // choices, the only option is correctAnswer.
                val options = remember(ex.id) {
                    if (ex.choices.isNotEmpty()) {
                        ex.choices.toMutableList().also { it.shuffle() }
                    } else {
                        listOf(ex.correctAnswer)
                    }
                }
                // Tiles come from tokenPool, or from choices when the pool is empty, shuffled once
                // per exercise. usedTiles holds indexes into this shuffled list.
                val tiles = remember(ex.id) {
                    (if (ex.tokenPool.isNotEmpty()) ex.tokenPool else ex.choices).toMutableList().also { it.shuffle() }
                }
                // Keyed on the exercise id, this runs on entering each exercise. It loads the
                // starter code, or an empty string when there is none, and clears any run output.
                // advance has already blanked these values, so on later exercises the effect
                // mainly adds the starter code.
                LaunchedEffect(ex.id) {
                    codeInput.value = ex.starterCode.orEmpty()
                    stdout.value = null
                    stderr.value = null
                    running.value = false
                }
                // The stored answer for this exercise, graded; false until one is recorded.
                val solved = isCorrect(ex, answers.value[ex.id])
                // Editor and code-cell titles follow the check's language; for example, a Go check
                // shows main.go.
                val fileName = fileNameFor(current.language)

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp)
                ) {
                    Spacer(modifier = Modifier.height(18.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = commentFor(ex.type),
                            color = ThemeColors.colorMuted,
                            fontSize = 11.sp,
                            fontFamily = monoFamily
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        if (revealed.value) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    imageVector = if (solved) Icons.check else Icons.close,
                                    contentDescription = null,
                                    modifier = Modifier.size(14.dp),
                                    tint = if (solved) ThemeColors.colorSuccess else ThemeColors.colorError
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Text(
                                    text = if (solved) "solved" else "missed",
                                    color = if (solved) ThemeColors.colorSuccess else ThemeColors.colorError,
                                    fontSize = 11.sp,
                                    fontFamily = monoFamily
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = ex.prompt,
                        color = ThemeColors.colorPrimary,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = (-0.01).em,
                        lineHeight = 26.sp
                    )
                    Spacer(modifier = Modifier.height(14.dp))
                    // A write_function exercise shows only its editor, so its codeTemplate is
                    // never drawn as a read-only cell.
                    if (ex.type != "write_function") {
                        val snippet = ex.codeTemplate
                        if (snippet != null && snippet.isNotBlank()) {
                            CodeCell(snippet, fileName)
                            Spacer(modifier = Modifier.height(14.dp))
                        }
                    }

                    // Three layouts by type: write_function runs code, tile_select builds a line
                    // from tiles, and every other type falls through to a tappable list of
                    // options.
                    if (ex.type == "write_function") {
                        // Edits are ignored once revealed, and any edit clears the previous output
                        // so old results never sit under changed code.
                        LiveEditor(
                            text = codeInput.value,
                            onValueChange = {
                                if (!revealed.value) {
                                    codeInput.value = it
                                    stdout.value = null
                                    stderr.value = null
                                }
                            },
                            enabled = !revealed.value,
                            hint = fileName
                        )
                        // The output terminal appears once there is something to show: a run in
                        // progress, or any stdout or stderr.
                        if (stdout.value != null || stderr.value != null || running.value) {
                            Spacer(modifier = Modifier.height(10.dp))
                            // After the run command line, at most 12 stdout lines and then at most
                            // 8 stderr lines are shown.
                            val lines = buildList {
                                add(TermLine("\$ run " + fileName, LogLineKind.Cmd))
                                if (running.value) {
                                    add(TermLine("running…", LogLineKind.Dim))
                                }
                                val out = stdout.value
                                if (out != null) {
                                    for (line in out.lines().take(12)) {
                                        add(TermLine(line, LogLineKind.Out))
                                    }
                                }
                                val err = stderr.value
                                if (err != null) {
                                    for (line in err.lines().take(8)) {
                                        add(TermLine(line, LogLineKind.Err))
                                    }
                                }
                                // After a correct reveal the last line confirms a match. Otherwise
                                // the expected output is shown as a dim hint, but only while idle
                                // and before reveal.
                                if (revealed.value && solved) {
                                    add(TermLine("output matches", LogLineKind.Ok))
                                } else {
                                    val expected = ex.expectedOutput
                                    if (expected != null && expected.isNotBlank() && !revealed.value && !running.value) {
                                        add(TermLine("expected: " + ex.expectedOutput, LogLineKind.Dim))
                                    }
                                }
                            }
                            Terminal(lines, Modifier.fillMaxWidth())
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Run is allowed only before reveal, when no run is pending and the
                            // editor holds non-blank text.
                            val canRun = !revealed.value && !running.value && codeInput.value.isNotBlank()
                            // Starting a run clears the old output and sets running. The callback
                            // stores both streams and grades stdout: a match records it as correct
                            // and reveals, while a mismatch leaves the exercise open for another
                            // run or for Skip.
                            Row(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(50.dp)
                                    .clip(Dimens.pillShape)
                                    .background(if (canRun) ThemeColors.colorAccent else ThemeColors.colorSurface)
                                    .pressable(enabled = canRun, onClick = {
                                        running.value = true
                                        stdout.value = null
                                        stderr.value = null
                                        viewModel.runCode(current.language, ex, codeInput.value) { out, err ->
                                            running.value = false
                                            // Output is stored before grading, so the terminal
                                            // shows it whether or not it matches.
                                            stdout.value = out
                                            stderr.value = err
                                            // Only a correct run is recorded here; Run never
                                            // stores wrong output.
                                            if (isCorrect(ex, out)) {
                                                recordAnswer(context, answers, revealed, ex.id, out.orEmpty(), true)
                                            }
                                        }
                                    }),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // While a run is pending, the spinner replaces the icon and label.
                                if (running.value) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(16.dp),
                                        color = ThemeColors.colorPrimary
                                    )
                                } else {
                                    Icon(
                                        imageVector = Icons.play,
                                        contentDescription = null,
                                        modifier = Modifier.size(16.dp),
                                        tint = if (canRun) ThemeColors.colorInk else ThemeColors.colorMuted
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))
                                    Text(
                                        text = if (revealed.value) "Locked" else "Run",
                                        color = if (canRun) ThemeColors.colorInk else ThemeColors.colorMuted,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                }
                            }
                            // After reveal the second button advances. Before any output exists
                            // there is no second button, and once output exists but nothing is
                            // revealed it becomes Skip.
                            if (revealed.value) {
                                SolidPill(
                                    text = if (index.value + 1 >= current.exercises.size) "Finish" else "Next",
                                    modifier = Modifier.weight(1f),
                                    onClick = {
                                        advance(
                                            context, picked, revealed, tokens, usedTiles, codeInput,
                                            stdout, stderr, running, index, finished, current
                                        )
                                    }
                                )
                            } else if (stdout.value == null && stderr.value == null) {
                                // nothing to skip yet
                            } else {
                                // Skip records whatever stdout the last run produced, or an empty
                                // string when there was none. It grades that text with isCorrect
                                // and reveals the exercise.
                                GhostPill(
                                    text = "Skip",
                                    modifier = Modifier.weight(1f),
                                    onClick = {
                                        val out = stdout.value
                                        recordAnswer(context, answers, revealed, ex.id, out.orEmpty(), isCorrect(ex, out))
                                    }
                                )
                            }
                        }
                        // The hint shows only before reveal and only when it is non-blank.
                        val hint = ex.hint
                        if (hint != null && hint.isNotBlank() && !revealed.value) {
                            Spacer(modifier = Modifier.height(10.dp))
                            HintLine(hint)
                        }
                    } else if (ex.type == "tile_select") {
                        // Answer box for the line being built. After reveal its border turns green
                        // or red depending on solved.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 56.dp)
                                .clip(edgePadding)
                                .background(ThemeColors.colorSurface)
                                .border(
                                    Dimens.hairline,
                                    if (revealed.value) {
                                        if (solved) ThemeColors.colorSuccess else ThemeColors.colorError
                                    } else {
                                        ThemeColors.colorDivider
                                    },
                                    edgePadding
                                )
                                .padding(horizontal = 14.dp, vertical = 14.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // An empty line shows a blinking caret and instructions. Otherwise the
                            // tokens are joined with spaces and highlighted; for example, tiles
                            // print, (, x and ) read print ( x ).
                            if (tokens.value.isEmpty()) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Caret()
                                    Spacer(modifier = Modifier.width(8.dp))
                                    Text(
                                        text = "tap tokens to write the line",
                                        color = ThemeColors.colorMuted,
                                        fontSize = 13.sp,
                                        fontFamily = monoFamily
                                    )
                                }
                            } else {
                                Text(
                                    text = highlight(tokens.value.joinToString(" ")),
                                    fontSize = 15.sp,
                                    fontFamily = monoFamily,
                                    lineHeight = 22.sp
                                )
                            }
                        }
                        // After a wrong reveal, the expected tokens are shown below, joined with
                        // spaces and highlighted.
                        if (revealed.value && !solved && ex.correctTokens.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = "answer  ",
                                color = ThemeColors.colorMuted,
                                fontSize = 11.sp,
                                fontFamily = monoFamily
                            )
                            Text(
                                text = highlight(ex.correctTokens.joinToString(" ")),
                                fontSize = 14.sp,
                                fontFamily = monoFamily
                            )
                        }
                        Spacer(modifier = Modifier.height(14.dp))
                        val typed = answers.value[ex.id]
                        // typed is the stored answer split back on '|' into tiles for the graded
                        // colours. onToggle re-checks reveal and the used index itself rather than
                        // relying only on the tile's pressable flag. It then adds the index to
                        // usedTiles and the text to tokens, in tap order.
                        FlowKeys(
                            names = tiles,
                            picked = usedTiles.value,
                            disabled = revealed.value,
                            correct = if (typed != null) typed.split("|") else emptyList(),
                            given = ex.correctTokens,
                            onToggle = { tileIndex, tile ->
                                if (!revealed.value && tileIndex !in usedTiles.value) {
                                    HapticPlayer.INSTANCE.perform(context, HapticKind.Tick)
                                    usedTiles.value = usedTiles.value + tileIndex
                                    tokens.value = tokens.value + tile
                                }
                            }
                        )
                        Spacer(modifier = Modifier.height(14.dp))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Clear empties tokens and usedTiles together, returning every tile to
                            // the pool. It is live only before reveal and when at least one tile
                            // has been placed.
                            GhostPill(
                                text = "Clear",
                                modifier = Modifier.weight(1f),
                                danger = !revealed.value && tokens.value.isNotEmpty(),
                                onClick = {
                                    tokens.value = emptyList()
                                    usedTiles.value = emptySet()
                                }
                            )
                            // The label follows state: Check before reveal, then Next, or Finish
                            // on the last exercise.
                            val label = if (revealed.value && index.value + 1 >= current.exercises.size) {
                                "Finish"
                            } else if (!revealed.value) {
                                "Check"
                            } else {
                                "Next"
                            }
                            // One pill handles both steps: before reveal it grades, and after
                            // reveal it advances. It stays muted and disabled until at least one
                            // tile is placed, so an empty line cannot be checked.
                            SolidPill(
                                text = label,
                                modifier = Modifier.weight(1f),
                                green = tokens.value.isNotEmpty() || revealed.value,
                                onClick = {
                                    if (revealed.value) {
                                        advance(
                                            context, picked, revealed, tokens, usedTiles, codeInput,
                                            stdout, stderr, running, index, finished, current
                                        )
                                    } else {
                                        // Tiles are joined with '|' so isCorrect can split them
                                        // back and compare them with correctTokens one token at a
                                        // time; for example, print, (, x and ) become print|(|x|).
                                        val joined = tokens.value.joinToString("|")
                                        recordAnswer(context, answers, revealed, ex.id, joined, isCorrect(ex, joined))
                                    }
                                }
                            )
                        }
                    } else {
                        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Each option is matched against correctAnswer after trimming and
                            // ignoring case, the same rule isCorrect applies to non-token answers.
                            options.forEachIndexed { i, option ->
                                val isAnswer = option.trim().equals(ex.correctAnswer.trim(), ignoreCase = true)
                                // After reveal the answer row turns green, the tapped wrong row
                                // turns red, and every other row fades to half opacity.
                                val right = revealed.value && isAnswer
                                val wrong = revealed.value && picked.value == option && !isAnswer
                                // A tap remembers the option for the red mark and records it at
                                // once. After reveal, pressable is given enabled false, so the
                                // recorded choice stands.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .graphicsLayer {
                                            alpha = if (revealed.value && !right && !wrong) 0.5f else 1f
                                        }
                                        .clip(Dimens.rowShape)
                                        .background(
                                            if (right) {
                                                ThemeColors.colorSuccess.copy(alpha = 0.14f)
                                            } else if (wrong) {
                                                ThemeColors.colorError.copy(alpha = 0.14f)
                                            } else {
                                                ThemeColors.colorSurface
                                            }
                                        )
                                        .border(
                                            Dimens.hairline,
                                            if (right) {
                                                ThemeColors.colorSuccess
                                            } else if (wrong) {
                                                ThemeColors.colorError
                                            } else {
                                                ThemeColors.colorDivider
                                            },
                                            Dimens.rowShape
                                        )
                                        .pressable(
                                            enabled = !revealed.value,
                                            pressedScale = 0.98f,
                                            onClick = {
                                                picked.value = option
                                                recordAnswer(context, answers, revealed, ex.id, option, isAnswer)
                                            }
                                        )
                                        .padding(horizontal = 14.dp, vertical = 14.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Keys are numbered from 1 by display position after
                                    // shuffling, not by the order in ex.choices.
                                    KeyCap((i + 1).toString(), right, wrong)
                                    Spacer(modifier = Modifier.width(12.dp))
                                    Text(
                                        text = highlight(option),
                                        modifier = Modifier.weight(1f),
                                        fontSize = 14.sp,
                                        fontFamily = monoFamily,
                                        lineHeight = 20.sp
                                    )
                                }
                            }
                        }
                        // Next or Finish slides in only after reveal; for choice exercises it is
                        // the only way to advance.
                        AnimatedVisibility(
                            visible = revealed.value,
                            enter = fadeIn() + slideInVertically { fullHeight -> fullHeight / 4 },
                            exit = fadeOut()
                        ) {
                            Column {
                                Spacer(modifier = Modifier.height(14.dp))
                                SolidPill(
                                    text = if (index.value + 1 >= current.exercises.size) "Finish" else "Next",
                                    onClick = {
                                        advance(
                                            context, picked, revealed, tokens, usedTiles, codeInput,
                                            stdout, stderr, running, index, finished, current
                                        )
                                    }
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(120.dp))
                }
            }
        }
    }
}

/**
 * Stores one answer and reveals the exercise. It first plays a haptic matching correct, then adds
 * the answer to the map, replacing any earlier value for the same id because a map keeps one entry
 * per key, and finally sets revealed so input locks. It does no grading itself; the caller passes
 * correct.
 */
fun recordAnswer(
    context: Context,
    answers: MutableState<Map<String, String>>,
    revealed: MutableState<Boolean>,
    id: String,
    value: String,
    correct: Boolean
) {
    HapticPlayer.INSTANCE.perform(context, if (correct) HapticKind.Done else HapticKind.Error)
    answers.value = answers.value + (id to value)
    revealed.value = true
}

/**
 * Leaves the current exercise. It clears every per-exercise value, then either moves index forward
 * or, on the last exercise, sets finished and plays the celebrate haptic. For example, with 5
 * exercises, calling it at index 4 sets finished and leaves index at 4.
 */
fun advance(
    context: Context,
    picked: MutableState<String?>,
    revealed: MutableState<Boolean>,
    tokens: MutableState<List<String>>,
    usedTiles: MutableState<Set<Int>>,
    codeInput: MutableState<String>,
    stdout: MutableState<String?>,
    stderr: MutableState<String?>,
    running: MutableState<Boolean>,
    index: MutableState<Int>,
    finished: MutableState<Boolean>,
    check: CodingCheckUi
) {
    HapticPlayer.INSTANCE.perform(context, HapticKind.Tick)
    picked.value = null
    revealed.value = false
    tokens.value = emptyList()
    usedTiles.value = emptySet()
    // codeInput is blanked here and then refilled with starter code by the LaunchedEffect keyed on
    // the next exercise id.
    codeInput.value = ""
    stdout.value = null
    stderr.value = null
    running.value = false
    // When index plus one reaches the size, this was the last exercise, and index is left
    // unchanged.
    if (index.value + 1 >= check.exercises.size) {
        finished.value = true
        HapticPlayer.INSTANCE.perform(context, HapticKind.Celebrate)
    } else {
        index.value = index.value + 1
    }
}

/**
 * Filled full-width button. green both picks the accent colour and is passed to pressable as
 * enabled; false gives a muted, surface-coloured pill.
 */
@Composable
fun SolidPill(
    text: String,
    modifier: Modifier = Modifier,
    green: Boolean = true,
    onClick: () -> Unit
) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .clip(Dimens.pillShape)
            .background(if (green) ThemeColors.colorAccent else ThemeColors.colorSurface)
            .pressable(enabled = green, onClick = onClick)
            .padding(vertical = 15.dp),
        color = if (green) ThemeColors.colorInk else ThemeColors.colorMuted,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center
    )
}

/**
 * Dark panel that prints TermLine rows, colouring each by kind. Cmd lines get a prompt prefix and
 * lose a leading dollar-space or greater-than-space, so the prompt is not doubled. Cmd and Ok
 * lines are semibold. With clearLines true, a blinking caret follows the last line.
 */
@Composable
fun Terminal(
    lines: List<TermLine>,
    modifier: Modifier,
    clearLines: Boolean = false
) {
    val shape = edgePadding
    Column(
        modifier = modifier
            .clip(shape)
            .background(ThemeColors.colorInk)
            .border(Dimens.hairline, ThemeColors.colorDivider, shape)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        // withIndex exposes each row's position, so only the last row gets the caret.
        for ((index, line) in lines.withIndex()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (line.kind == LogLineKind.Cmd) {
                    Text(
                        text = "➜ ",
                        color = ThemeColors.colorSuccess,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = monoFamily
                    )
                    Text(
                        text = "~ ",
                        color = ThemeColors.colorBuiltin,
                        fontSize = 13.sp,
                        fontFamily = monoFamily
                    )
                }

                var textValue = line.text
                if (line.kind == LogLineKind.Cmd) {
                    // Both prefixes are removed in turn, so $ sage check is shown as sage check
                    // after the arrow and tilde.
                    textValue = textValue.removePrefix("$ ").removePrefix("> ")
                }

                Text(
                    text = textValue,
                    color = when (line.kind) {
                        LogLineKind.Cmd, LogLineKind.Out -> ThemeColors.colorPrimary
                        LogLineKind.Err -> ThemeColors.colorError
                        LogLineKind.Ok -> ThemeColors.colorSuccess
                        LogLineKind.Dim -> ThemeColors.colorMuted
                    },
                    fontSize = 13.sp,
                    fontWeight = if (line.kind != LogLineKind.Cmd && line.kind != LogLineKind.Ok) {
                        FontWeight.Normal
                    } else {
                        FontWeight.SemiBold
                    },
                    fontFamily = monoFamily,
                    lineHeight = 19.sp
                )

                // Only the last row gets the caret, and only when clearLines is true; BriefPane
                // passes not busy here.
                if (clearLines && index == lines.lastIndex) {
                    Spacer(modifier = Modifier.width(6.dp))
                    Caret()
                }
            }
        }
    }
}

/**
 * Grades one answer, and a null answer is always wrong. write_function answers are trimmed and
 * compared, ignoring case, with expectedOutput or, when that is null, correctAnswer; the literal
 * PASS is also accepted. Other types accept either '|'-joined tiles equal to correctTokens, or
 * text equal to correctAnswer ignoring case and surrounding whitespace.
 */
fun isCorrect(ex: CodingExerciseUi, typed: String?): Boolean {
    if (typed == null) {
        return false
    }

    val trimmed = typed.trim()
    val expected = ex.correctAnswer
    val writeMode = ex.type == "write_function"

    if (writeMode) {
        // A program whose whole trimmed output is PASS, in any case, counts as solved whatever the
        // expected output is.
        if (trimmed.equals("PASS", ignoreCase = true)) {
            return true
        }
        // expectedOutput takes priority. For example, output Hello followed by a newline trims to
        // Hello and matches an expected hello.
        val pass = ex.expectedOutput ?: expected
        return trimmed.equals(pass.trim(), ignoreCase = true)
    }

    // The token comparison is exact and order-sensitive after splitting on '|', with no trimming
    // or case folding per token. If it fails, the text comparison below still gets a chance.
    if (ex.correctTokens.isNotEmpty() && trimmed.split("|") == ex.correctTokens) {
        return true
    }

    return trimmed.equals(expected.trim(), ignoreCase = true)
}

/**
 * Picks a file name from a free-form language string by substring tests that ignore case. A string
 * containing javascript or js gives main.js; otherwise one containing go gives main.go; anything
 * else gives main.py. For example, Go gives main.go, NodeJS gives main.js and python3 gives
 * main.py.
 */
fun fileNameFor(lang: String): String {
    return if (!lang.contains("javascript", ignoreCase = true) && !lang.contains("js", ignoreCase = true)) {
        if (lang.contains("go", ignoreCase = true)) "main.go" else "main.py"
    } else {
        "main.js"
    }
}

/**
 * Composable wrapper over buildHighlight. It does not remember the result, so the text is
 * tokenised again on each recomposition of the caller.
 */
@Composable
fun highlight(text: String): AnnotatedString {
    return buildHighlight(text)
}

/**
 * Tokeniser that walks the text once, left to right, and appends each token with a span style. The
 * order of checks is comments, decorators, strings, words, numbers, then any other single
 * character. Every branch moves index forward by at least one character, so the loop always ends.
 * The parameter holds the source text, whatever its name suggests.
 */
fun buildHighlight(lang: String): AnnotatedString {
    val builder = AnnotatedString.Builder()
    val length = lang.length
    var index = 0

    while (index < length) {
        val ch = lang[index]
        // A # or // starts a comment that runs to the next newline or to the end of the text. The
        // newline itself is left for the fallback branch.
        if (ch == '#' || (ch == '/' && index + 1 < length && lang[index + 1] == '/')) {
            val end = lang.indexOf('\n', index)
            val endIndex = if (end < 0) length else end
            builder.withStyle(SpanStyle(color = ThemeColors.colorMuted, fontStyle = FontStyle.Italic)) {
                append(lang.substring(index, endIndex))
            }
            index = endIndex
        } else if (ch == '@') {
            // A decorator continues through letters, digits, underscores and dots, so @app.route
            // is one span.
            var end = index + 1
            while (end < length && (lang[end].isLetterOrDigit() || lang[end] == '_' || lang[end] == '.')) {
                end++
            }
            builder.withStyle(SpanStyle(color = ThemeColors.colorSpecial)) {
                append(lang.substring(index, end))
            }
            index = end
        } else if (ch == '"' || ch == '\'' || ch == '`') {
            // A string ends at the same quote character or at a newline, so an unclosed string
            // stops at the line end. A backslash skips the next character, so an escaped quote
            // inside a string does not close it.
            var end = index + 1
            while (end < length && lang[end] != ch && lang[end] != '\n') {
                if (lang[end] == '\\') {
                    end++
                }
                end++
            }
            // Step past the closing quote. The clamp covers a string cut off by the end of the
            // text, where the escape skip and this step can overshoot the length.
            end++
            if (end > length) {
                end = length
            }
            builder.withStyle(SpanStyle(color = ThemeColors.colorSuccess)) {
                append(lang.substring(index, end))
            }
            index = end
        } else if (ch.isLetter() || ch == '_') {
            var end = index
            while (end < length && (lang[end].isLetterOrDigit() || lang[end] == '_')) {
                end++
            }

            val word = lang.substring(index, end)
            // Spaces, but not tabs, between the word and a '(' still mark it as a call; for
            // example, print (x) counts as a call.
            var callIndex = end
            while (callIndex < length && lang[callIndex] == ' ') {
                callIndex++
            }
            val isCall = callIndex < length && lang[callIndex] == '('
            // the word right before this one, used to spot declarations
            val previousWord = lang.substring(0, index).trimEnd().split(Regex("\\s+")).last()

            // Style precedence runs top to bottom: keywords, literals, self/this, built-ins, a
            // name right after def, func, function or class, calls, capitalised words, then plain
            // text. For example, in def greet(name): def is a keyword, greet follows def and is
            // bold accent even though it is also a call, and name is plain.
            val style = if (word in pythonKeywords) {
                SpanStyle(color = ThemeColors.colorKeyword, fontStyle = FontStyle.Italic)
            } else if (word in literalNames) {
                SpanStyle(color = ThemeColors.colorNumber)
            } else if (word == "self" || word == "this") {
                SpanStyle(color = ThemeColors.colorSpecial)
            } else if (word in builtinNames) {
                SpanStyle(color = ThemeColors.colorBuiltin)
            } else if (previousWord == "def" || previousWord == "func" ||
                previousWord == "function" || previousWord == "class"
            ) {
                SpanStyle(color = ThemeColors.colorAccent, fontWeight = FontWeight.SemiBold)
            } else if (isCall) {
                SpanStyle(color = ThemeColors.colorAccent)
            } else {
                // A word that reaches this point and starts with an upper-case letter gets the
                // warning colour.
                val first = word.firstOrNull()
                if (first != null && first.isUpperCase()) {
                    SpanStyle(color = ThemeColors.colorWarning)
                } else {
                    SpanStyle(color = ThemeColors.colorPrimary)
                }
            }

            builder.withStyle(style) {
                append(word)
            }
            index = end
        } else if (ch.isDigit()) {
            var end = index
            // Digits, dots and underscores continue a number, so 3.14 and 1_000 are single tokens.
            // A word that starts with a letter was already consumed above, so a name like x1 stays
            // one word.
            while (end < length && (lang[end].isDigit() || lang[end] == '.' || lang[end] == '_')) {
                end++
            }
            builder.withStyle(SpanStyle(color = ThemeColors.colorNumber)) {
                append(lang.substring(index, end))
            }
            index = end
        } else {
            // Operators get their own colour. Brackets and everything else, including spaces and
            // newlines, get the secondary colour one character at a time.
            val color = if (ch in "=+-*/<>!%&|^~:") {
                ThemeColors.colorOperator
            } else if (ch in "()[]{}") {
                ThemeColors.colorSecondary
            } else {
                ThemeColors.colorSecondary
            }
            builder.withStyle(SpanStyle(color = color)) {
                append(ch)
            }
            index++
        }
    }
    // Every character of the input has been appended exactly once, so the plain text of the result
    // equals the input.
    return builder.toAnnotatedString()
}

/**
 * Turns an exercise type into the comment-style caption shown above the prompt. Four known types
 * get fixed wording. Any other type is shown with underscores turned into spaces; for example,
 * multiple_choice becomes // multiple choice.
 */
fun commentFor(lang: String): String {
    when (lang) {
        "write_function" -> return "// write it"
        "tile_select" -> return "// build the line"
        "fill_blank" -> return "// fill the blank"
        "predict_output" -> return "// predict the output"
    }
    return "// " + lang.replace('_', ' ')
}
