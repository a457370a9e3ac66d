@file:Suppress("unused")

package app.ui.compose

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text2.Strings
import global.tar.greatsage.ui.theme.SageColors
import android.app.Activity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import animation.ApproveAction
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer

/** UI helpers of the screens: the drawing canvas, icons and the node set-up step. */
object UiHelpers {

    /** A canvas of [modifier]'s size that runs [onDraw]. */
    @Composable
    @JvmStatic
    fun DrawCanvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) = Canvas(modifier, onDraw)

    @Composable
    @JvmStatic
    fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) = androidx.compose.foundation.Canvas(modifier, onDraw)

    @JvmStatic fun getRoundedCloseIcon(): ImageVector = Icons.Rounded.Close

    @JvmStatic fun getGavelIcon(): ImageVector = Icons.Filled.Gavel

    /** Sets the measure policy and composition locals of the node just emitted. */
    @JvmStatic
    fun <T, P, L> startNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer =
        Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)

    /**
     * The schedule's section header (TODAY, THIS WEEK, UPCOMING): an uppercase muted label between
     * the event groups. The compiled callers pass the composer and flags first.
     */
    @JvmStatic
    fun SectionHeader(composer: Composer, changed: Int, title: String) {
        @Suppress("UNCHECKED_CAST")
        (sectionHeader as ComposableLambda).invoke(title, composer, changed)
    }

    /**
     * The pairing prompt in the app's layers (used by the app content and its restart lambda, and from
     * the pairing flow around it): nothing unless the activity was opened with a pair link
     * (sage://pair/<id>); then a dialog asks to pair. Approve runs the pairing (ApproveAction: "busy",
     * then "linked:<device>" or "error:<message>"); Not now and Done close it and clear the link from
     * the activity's intent.
     */
    @Composable
    @JvmStatic
    fun PairLinkDialog() {
        val context = LocalContext.current
        val activity = context as? Activity
        val link = activity?.intent?.dataString?.takeIf { it.startsWith("sage://pair/") } ?: return
        val open = remember(link) { mutableStateOf(true) }
        if (!open.value) return
        val status = remember(link) { mutableStateOf<String?>(null) }
        val scope = rememberCoroutineScope()
        val onClose = {
            open.value = false
            activity.intent.data = null
        }
        val current = status.value
        val linked = current != null && current.startsWith("linked:")
        val failed = !linked && current != null && current.startsWith("error:")
        @Suppress("UNCHECKED_CAST")
        val onApprove = ApproveAction(scope, status as MutableState<String>, link, context, 2)
        AlertDialog(
            onDismissRequest = onClose,
            title = { Text(if (linked) "Linked" else if (failed) "That didn't work" else "Pair Hexahedral AI?") },
            text = {
                Text(
                    when {
                        linked -> current!!.removePrefix("linked:") + " can see your sessions now. Go back to it."
                        failed -> current!!.removePrefix("error:")
                        else -> "It will see your laptop's and the server's sessions, as Sage does."
                    }
                )
            },
            confirmButton = {
                if (linked) {
                    TextButton(onClick = onClose) { Text("Done") }
                } else {
                    TextButton(onClick = onApprove, enabled = current != "busy") {
                        Text(if (current == "busy") "Pairing\u2026" else "Approve")
                    }
                }
            },
            dismissButton = { if (!linked) TextButton(onClick = onClose) { Text("Not now") } },
        )
    }

    /**
     * The pair-a-computer row (used by its restart lambda and from the pairing flow around it,
     * PairLinkDialog and the scanner's typed-code entry): "Pair a computer" with its hint; a tap
     * opens a dialog where the code the computer shows (or its sage://pair/ link) is typed; Approve
     * runs the pairing (ApproveAction: "busy", then "linked:<device>" or "error:<message>"); Done
     * or Cancel closes it.
     */
    @Composable
    @JvmStatic
    fun PairComputerRow() {
        val context = LocalContext.current
        val open = remember { mutableStateOf(false) }
        androidx.compose.foundation.layout.Column(
            Modifier.clickable { open.value = true }.padding(vertical = 10.dp),
        ) {
            Text("Pair a computer", color = SageColors.textPrimary, fontSize = 15.sp)
            Text("Link Hexahedral AI on your laptop with the code it shows", color = SageColors.textMuted, fontSize = 12.sp)
        }
        if (!open.value) return
        val code = remember { mutableStateOf("") }
        val status = remember { mutableStateOf<String?>(null) }
        val scope = rememberCoroutineScope()
        val current = status.value
        val linked = current != null && current.startsWith("linked:")
        val failed = !linked && current != null && current.startsWith("error:")
        val onClose = { open.value = false }
        AlertDialog(
            onDismissRequest = onClose,
            title = { Text(if (linked) "Linked" else "Pair a computer") },
            text = {
                androidx.compose.foundation.layout.Column {
                    when {
                        linked -> Text(current!!.removePrefix("linked:") + " can see your sessions now.")
                        else -> {
                            androidx.compose.material3.OutlinedTextField(
                                value = code.value,
                                onValueChange = { code.value = it },
                                label = { Text("Code") },
                                singleLine = true,
                            )
                            if (failed) Text(current!!.removePrefix("error:"), color = SageColors.red, fontSize = 12.sp)
                        }
                    }
                }
            },
            confirmButton = {
                if (linked) {
                    TextButton(onClick = onClose) { Text("Done") }
                } else {
                    val id = code.value.trim().removePrefix("sage://pair/")
                    @Suppress("UNCHECKED_CAST")
                    val onApprove = ApproveAction(scope, status as MutableState<String>, "sage://pair/$id", context, 2)
                    TextButton(onClick = onApprove, enabled = id.isNotEmpty() && current != "busy") {
                        Text(if (current == "busy") "Pairing\u2026" else "Approve")
                    }
                }
            },
            dismissButton = { if (!linked) TextButton(onClick = onClose) { Text("Cancel") } },
        )
    }

    private val sectionHeader: @Composable (String) -> Unit = { title ->
        Text(text = title,
            color = SageColors.textMuted, fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold, letterSpacing = 2.sp,
            modifier = Modifier.padding(vertical = 8.dp))
    }

    /**
     * The schedule page (used by its restart, ComposableCall kind 12, and from its content lambdas, whose
     * constructors show what it holds): the page's add sheet state (shown, the new event's title and its type, "event"
     * first), [state]'s events parted into today, the seven days after it and later (ScheduleScreen rule), and the
     * scaffold's insets; SchedulePageContent draws the page (header with the counts, empty state or sectioned grid,
     * the error banner whose action runs [onClearError], the add button), and the add button's sheet is
     * ScheduleSheetLambda's (title, type chips, add: [onQuickAdd] takes the title, the ISO date and the type).
     * [reveal] is passed by the restart; nothing in the content reads it.
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun SchedulePage(state: app.dashboard.ScheduleUiState, onQuickAdd: (String, String, String) -> Unit, onClearError: () -> Unit, reveal: Double) {
        val showSheet = remember { mutableStateOf(false) }
        val sheetTitle = remember { mutableStateOf("") }
        val sheetType = remember { mutableStateOf("event") }
        val sections = remember(state.events) { scheduleSections(state.events) }
        val insets = app.chart.forms.SceneHost.localInsets.current
        val content = app.ui.screens3.SchedulePageContent(
            insets, state, sections[0], sections[1], sections[2], 8f, false, onClearError, showSheet,
        )
        androidx.compose.foundation.layout.Box(Modifier.fillMaxSize()) {
            content.invoke(this, currentComposer, 0)
        }
        if (showSheet.value) {
            // The sheet is see-through (GlassSheetBody draws its glass) and opens fully, as the other glass sheets
            // do (SkillsKt's skill sheet).
            val sheet = app.ui.screens3.ScheduleSheetLambda(onQuickAdd, sheetTitle, sheetType, showSheet, 1)
            androidx.compose.material3.ModalBottomSheet(
                onDismissRequest = { showSheet.value = false },
                sheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true),
                containerColor = androidx.compose.ui.graphics.Color.Transparent,
            ) {
                sheet.invoke(this, currentComposer, 0)
            }
        }
    }

    /**
     * The schedule's events in three lists, as ScheduleScreen groups them: dated today, dated in the seven days
     * after today, and later; an event with no readable date, or one before today, is in none.
     */
    private fun scheduleSections(events: List<app.dashboard.ScheduleEvent>): List<java.util.ArrayList<app.dashboard.ScheduleEvent>> {
        val today = java.time.LocalDate.now()
        val endOfWeek = today.plusDays(7)
        val todays = java.util.ArrayList<app.dashboard.ScheduleEvent>()
        val week = java.util.ArrayList<app.dashboard.ScheduleEvent>()
        val later = java.util.ArrayList<app.dashboard.ScheduleEvent>()
        for (event in events) {
            val day = scheduleDay(event.startDate) ?: continue
            when {
                day == today -> todays.add(event)
                day.isAfter(today) && !day.isAfter(endOfWeek) -> week.add(event)
                day.isAfter(endOfWeek) -> later.add(event)
            }
        }
        return listOf(todays, week, later)
    }

    /** The day of an ISO date: a zoned one in the device's zone, else its first ten characters; null if neither. */
    private fun scheduleDay(isoDate: String?): java.time.LocalDate? {
        if (isoDate == null) return null
        return try {
            java.time.ZonedDateTime.parse(isoDate).withZoneSameInstant(java.time.ZoneId.systemDefault()).toLocalDate()
        } catch (e: Exception) {
            try { java.time.LocalDate.parse(isoDate.take(10)) } catch (e2: Exception) { null }
        }
    }
}
