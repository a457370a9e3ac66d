/*
 * Renders a scrollable detail panel for one tool step. It shows a header row with the tool icon,
 * name, status and a close button, then an optional brief, a list of phases and an optional
 * report. The phase list comes from step.phases, or from a single phase built from the step's own
 * label and detail when that list is empty, so the steps section always shows at least one row.
 * The passed-in color marks the running state in both the status text and the dot of the last
 * phase. Dismissal is left to the caller through onDismiss.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.components.ToolIconBubble
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.MinionPhase
import global.tar.greatsage.ui.viewmodel.ToolStep

/**
 * The detail sheet body for a single Minion run. Shows the brief, the
 * phases (falling back to the step's own label and detail when there are
 * none), and the final report once present.
 */
@Composable
fun MinionDetailSheetContent(
    step: ToolStep,
    onDismiss: () -> Unit,
    toolColor: Color,
) {
    // verticalScroll lets long briefs, phase lists and reports scroll inside the sheet instead of
    // being cut off at its bottom.
    Column(modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ToolIconBubble(tool = step.tool, bubbleSize = 28.dp, iconSize = 14.dp)
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives the name and status column the leftover width, which keeps the
            // Close button pinned at the right edge.
            Column(modifier = Modifier.weight(1f)) {
                // The tool name is shown in capitals, for example "search" becomes "SEARCH".
                Text(
                    text = if (step.tool == "minion") "MINION" else step.tool.uppercase(),
                    color = SageColors.textPrimary, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.sp,
                )
                // Only the exact lowercase status "running" gets the tool color. Any other value,
                // such as "done", is drawn muted.
                Text(
                    text = step.status.uppercase(),
                    color = if (step.status == "running") toolColor else SageColors.textMuted,
                    fontSize = 10.sp,
                )
            }
            TextButton(onClick = onDismiss) { Text("Close", color = SageColors.primary) }
        }

        Spacer(Modifier.height(14.dp))

        // The whole brief section, including its label and spacers, is skipped when the brief is
        // null, empty or only whitespace.
        step.brief?.takeIf { it.isNotBlank() }?.let {
            Text("BRIEF", color = SageColors.textMuted, fontSize = 9.sp, letterSpacing = 1.sp)
            Spacer(Modifier.height(4.dp))
            Text(text = it, color = SageColors.textPrimary, fontSize = 13.sp, lineHeight = 18.sp)
            Spacer(Modifier.height(12.dp))
        }

        Text("STEPS", color = SageColors.textMuted, fontSize = 9.sp, letterSpacing = 1.sp)
        Spacer(Modifier.height(6.dp))
        // Example of the fallback: a step with no phases, label "Searching..." and detail "query
        // x" renders one row reading "SEARCHING" with that detail below it.
        val phases = step.phases.ifEmpty {
            listOf(MinionPhase(label = step.label, detail = step.detail))
        }
        phases.forEachIndexed { index, phase ->
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.Top) {
                // Only the last phase of a running step counts as current, so earlier phases keep
                // the subtle dot. Once the status is no longer "running", no dot is highlighted.
                val isCurrent = index == phases.lastIndex && step.status == "running"
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(if (isCurrent) toolColor else SageColors.borderSubtle),
                )
                Spacer(Modifier.width(10.dp))
                Column {
                    // removeSuffix strips one trailing "..." only, so "Reading..." becomes
                    // "READING".
                    Text(
                        text = phase.label.removeSuffix("...").uppercase(),
                        color = SageColors.textSecondary, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.4.sp,
                    )
                    // Blank details are left out entirely, and long ones are cut to four lines
                    // ending in an ellipsis.
                    phase.detail?.takeIf { it.isNotBlank() }?.let {
                        Text(
                            text = it, color = SageColors.textMuted, fontSize = 12.sp,
                            maxLines = 4, overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }

        // The report carries its own leading spacer, so no extra gap appears below the steps until
        // a non-blank report is present.
        step.report?.takeIf { it.isNotBlank() }?.let {
            Spacer(Modifier.height(12.dp))
            Text("REPORT", color = SageColors.textMuted, fontSize = 9.sp, letterSpacing = 1.sp)
            Spacer(Modifier.height(4.dp))
            Text(text = it, color = SageColors.textPrimary, fontSize = 12.sp, lineHeight = 17.sp)
        }
    }
}
