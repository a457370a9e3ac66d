/*
 * Builds composable content lambdas that callers place into sheets and cards; each function
 * captures its arguments when called and returns a lambda that only draws when composed.
 * newsContent turns one headline into a lambda that takes an index and shows the source and age
 * joined by a space. subagentSheetContent shows a task's header, job text and transcript, and once
 * the task is no longer running, its final result or error. traitDialsContent draws a row of dials
 * plus a detail panel; both read and write the caller-owned selected state. The header average
 * counts only unlocked traits and is omitted when every trait is locked.
 */
package app.island

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.code.ui.compose.AppTheme
import app.code.ui.LookSettings
import app.code.ui.TaskRecord
import app.code.ui.TaskStatus
import app.code.ui.ToolDisplay
import app.code.ui.formatElapsed
import app.code.ui.jsonString
import app.code.ui.robotStateFor
import app.code.ui.statusColor
import app.code.ui.statusPill
import app.code.ui.subagentStyle
import app.code.ui.transcriptTool
import app.mesh.drawRobotHead
import app.theme.AppFonts
import app.theme.compose.ThemeColors
import app.ui.components3.MarkdownText
import app.ui.evolution.DialNote
import app.ui.evolution.EvoCardHeader
import app.ui.evolution.JudgmentChip
import app.ui.evolution.StatusTag
import app.ui.evolution.Trait
import app.ui.evolution.TraitDial
import app.ui.evolution.judgeLabels
import app.ui.kit.readableFontSize
import global.tar.greatsage.data.code.CodePart
import kotlinx.serialization.json.JsonObject

/** One news entry; the lambda receives the entry's index. */
fun newsContent(
    title: String,
    accent: Color,
    source: String,
    age: String
): @Composable (Int) -> Unit = { index ->
    NewsItem(title, accent, index, "$source $age")
}

/** Body of the sub-agent sheet: header, job, transcript and final result. */
fun subagentSheetContent(
    taskRecord: TaskRecord,
    part: CodePart,
    now: Long,
    transcript: List<JsonObject>
): @Composable ColumnScope.() -> Unit = {
    // Header: robot head + title + meta + status.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The robot head is drawn only when this setting is on; otherwise the row starts with the
        // spacer and the text column.
        if (LookSettings.enabled.value) {
            // Masking with 0xFFFF keeps the low 16 bits, so the seed is never negative even when
            // hashCode is; for example, low bits 0x8000 give 32768 / 65535 ≈ 0.5.
            drawRobotHead(
                robotStateFor(taskRecord),
                subagentStyle,
                56.dp,
                null,
                true,
                false,
                false,
                // Stable per-part seed in [0, 1].
                (part.id.hashCode() and 0xFFFF) / 65535.0,
                {}
            )
        }

        Spacer(Modifier.width(12.dp))

        // Weight 1 gives this column all remaining width after the head and spacer, so a long name
        // or meta line wraps here instead of pushing the row wider.
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    taskRecord.name,
                    style = AppTheme.textStyle(15.sp, AppTheme.fg, FontWeight.Bold)
                )
                Spacer(Modifier.width(8.dp))
                statusPill(taskRecord.status)
            }
            // Blank parts are dropped before joining so no doubled separators appear; for example,
            // a blank model, elapsed "2m" and exitCode 7 give "2m  ·  7 steps". The steps part is
            // never blank, so the line is never empty.
            val sub = listOf(
                taskRecord.model,
                formatElapsed(taskRecord, now),
                "${taskRecord.exitCode} steps"
            ).filter { it.isNotBlank() }.joinToString("  \u00b7  ")
            Text(sub, style = AppTheme.textStyle(11.sp, AppTheme.fgDim))
        }
    }
    Spacer(Modifier.height(12.dp))

    // Transcript
    Column(
        Modifier.weight(1f).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The brand appears as a bold heading only when it is non-blank.
        if (taskRecord.brand.isNotBlank()) {
            Text(
                taskRecord.brand,
                style = AppTheme.textStyle(13.sp, AppTheme.fg, FontWeight.Bold)
            )
        }
        if (taskRecord.product.isNotBlank()) {
            // The expanded flag lives in this block's remembered slot, so it resets to collapsed
            // whenever the job box leaves composition, such as when product becomes blank.
            var expanded by remember { mutableStateOf(false) }
            // Tapping the job box toggles between five lines and the full text.
            Column(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppTheme.panelAlt)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) { expanded = !expanded }
                    .padding(10.dp)
            ) {
                Text(
                    "THE JOB",
                    style = AppTheme.textStyle(10.sp, AppTheme.muted, FontWeight.Bold)
                )
                // When collapsed, text past five lines is cut with an ellipsis; Int.MAX_VALUE
                // lifts the limit when expanded.
                Text(
                    taskRecord.product,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (expanded) Int.MAX_VALUE else 5,
                    style = AppTheme.textStyle(
                        readableFontSize(Modifier, 4),
                        AppTheme.fg.copy(alpha = 0.85f),
                        lineHeight = 18.sp
                    )
                )
            }
        }
        // The "starting" placeholder appears only while the task runs and has no transcript
        // entries; the first entry replaces it.
        if (transcript.isEmpty() && taskRecord.status == TaskStatus.RUNNING) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ToolDisplay(AppTheme.accent)
                Text("  starting", style = AppTheme.textStyle(12.sp, AppTheme.fgDim))
            }
        }
        for (entry in transcript) {
            // Only the "text" and "tool" kinds render; an entry with any other or missing kind is
            // skipped without output.
            when (jsonString(entry, "kind")) {
                "text" -> MarkdownText(jsonString(entry, "text"), Modifier, 13.sp, 20.sp, AppTheme.fg)
                "tool" -> transcriptTool(entry)
            }
        }
        // The result section waits until the task leaves RUNNING. A failed task always shows
        // part.error, even if output exists. Otherwise part.output is used when non-blank, then
        // the metadata "output" field, then "". A blank result hides the heading too.
        if (taskRecord.status != TaskStatus.RUNNING) {
            val finishedFailed = taskRecord.status == TaskStatus.FAILED
            val result = when {
                finishedFailed -> part.error
                part.output.isNotBlank() -> part.output
                else -> part.metadata?.let { jsonString(it, "output") } ?: ""
            }
            if (result.isNotBlank()) {
                Text(
                    if (finishedFailed) "FAILED" else "RESULT",
                    style = AppTheme.textStyle(10.sp, statusColor(taskRecord.status), FontWeight.Bold)
                )
                MarkdownText(result, Modifier, 13.sp, 20.sp, AppTheme.fg)
            }
        }

        // Bottom spacing below the last entry.
        Spacer(Modifier.height(8.dp))
    }
}

/** Trait dials of an evolution card, with a detail panel for the selected trait. */
fun traitDialsContent(
    title: String,
    traits: List<Trait>,
    selected: MutableState<String>,
    accent: Color
): @Composable ColumnScope.() -> Unit = {
    val unlocked = traits.filter { !it.locked }.takeIf { it.isNotEmpty() }
    val average = unlocked?.let { "avg ${it.sumOf { trait -> trait.score } / it.size}" }
    EvoCardHeader(title, average)
    Spacer(Modifier.height(12.dp))

    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Each trait gets an equal share of the width. The cell is tinted when its id equals
        // selected.value. Tapping writes the id into that shared state, which also picks the
        // detail panel below. Locked traits can be selected as well.
        for (trait in traits) {
            Column(
                Modifier.weight(1f)
                    .clip(RoundedCornerShape(14.dp))
                    .background(
                        if (selected.value == trait.id) Color.White.copy(alpha = 0.06f) else Color.Transparent
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { selected.value = trait.id }
                    .padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TraitDial(trait, accent)
                Spacer(Modifier.height(6.dp))
                // Labels stay on one line with an ellipsis, and locked traits use the muted color.
                Text(
                    trait.label,
                    color = if (trait.locked) ThemeColors.activeScheme.muted else ThemeColors.activeScheme.text,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.mono,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }

    // Detail panel for the selected trait.
    val picked = traits.firstOrNull { it.id == selected.value }
    if (picked != null) {
        // The panel appears only when selected holds an id present in traits; an unmatched value,
        // such as one set before the list changed, shows nothing.
        Spacer(Modifier.height(10.dp))
        // animateContentSize sits before clip and background, so the rounded panel grows or
        // shrinks smoothly when the selected trait's description changes length.
        Column(
            Modifier.fillMaxWidth()
                .animateContentSize()
                .clip(RoundedCornerShape(12.dp))
                .background(Color.Black.copy(alpha = 0.28f))
                .padding(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    picked.label,
                    Modifier.weight(1f),
                    color = ThemeColors.activeScheme.text,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.mono
                )
                // A locked trait shows its lock hint, or "locked" when the hint is null, instead
                // of a verdict. An unlocked one shows its verdict labelled by the card title's
                // entry in judgeLabels, falling back to "judgment".
                if (picked.locked) {
                    StatusTag(picked.lockHint ?: "locked", ThemeColors.activeScheme.muted)
                } else {
                    JudgmentChip(picked.verdict, judgeLabels[title] ?: "judgment", false)
                }
            }
            Spacer(Modifier.height(4.dp))
            DialNote(picked.description, ThemeColors.activeScheme.body, 4)
            Spacer(Modifier.height(4.dp))
            // The second note explains the top of the scale as a sentence, for example "100 is
            // <topMeaning>.", using muted color below the description.
            DialNote("100 is ${picked.topMeaning}.", ThemeColors.activeScheme.muted, 3, 11.5f)
        }
    }
}
