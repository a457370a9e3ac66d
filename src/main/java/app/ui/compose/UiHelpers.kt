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
import androidx.compose.ui.draw.alpha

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
     * The pairing prompt in the app's layers (lost from the first commit; written from its callers,
     * the app content and its restart lambda, and from the pairing flow around it): nothing unless the
     * activity was opened with a pair link (sage://pair/<id>); then a dialog asks to pair. Approve
     * runs the pairing (ApproveAction: "busy", then "linked:<device>" or "error:<message>"); Not now
     * and Done close it and clear the link from the activity's intent.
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
     * The pair-a-computer row (lost from the first commit; written from its restart lambda and from
     * the pairing flow around it, PairLinkDialog and the scanner's typed-code entry): "Pair a
     * computer" with its hint; a tap opens a dialog where the code the computer shows (or its
     * sage://pair/ link) is typed; Approve runs the pairing (ApproveAction: "busy", then
     * "linked:<device>" or "error:<message>"); Done or Cancel closes it.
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
     * The schedule page (lost from the first commit; written from ComposableCall kind 12, its restart,
     * beside ScheduleScreen's own page): the events of [state] (title, date, place), its error with an
     * OK that runs [onClearError], and a quick-add row handing [onQuickAdd] the title, today's ISO date
     * and the type "event" (the order of ScheduleViewModel.quickAddEvent). [reveal] is the page's
     * entrance fraction, its alpha.
     */
    @JvmStatic
    @Composable
    fun SchedulePage(state: app.dashboard.ScheduleUiState, onQuickAdd: (String, String, String) -> Unit, onClearError: () -> Unit, reveal: Double) {
        val title = remember { mutableStateOf("") }
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.padding(16.dp).alpha(reveal.toFloat().coerceIn(0f, 1f)),
        ) {
            Text("SCHEDULE", fontWeight = FontWeight.SemiBold, letterSpacing = 2.sp)
            if (state.isLoading) androidx.compose.material3.LinearProgressIndicator()
            state.error?.let { error ->
                Text(error)
                androidx.compose.material3.TextButton(onClick = onClearError) { Text("OK") }
            }
            if (state.events.isEmpty() && !state.isLoading) Text("No upcoming events")
            for (any in state.events) {
                val event = any as app.dashboard.ScheduleEvent
                Text(event.title, fontWeight = FontWeight.SemiBold)
                Text(listOfNotNull(event.startDate, event.location).joinToString("  ·  "))
            }
            androidx.compose.foundation.layout.Row {
                androidx.compose.material3.OutlinedTextField(value = title.value, onValueChange = { title.value = it },
                    modifier = Modifier.weight(1f), label = { Text("New event") })
                androidx.compose.material3.TextButton(
                    enabled = title.value.isNotBlank(),
                    onClick = {
                        onQuickAdd(title.value.trim(), java.time.LocalDate.now().toString(), "event")
                        title.value = ""
                    },
                ) { Text("Add") }
            }
        }
    }
}
