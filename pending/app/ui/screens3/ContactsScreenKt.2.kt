package app.ui.screens3

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

/*
 * Part of the contacts screen's composables. This section holds the channel
 * line row, the channel marks row and the contact form sheet.
 */
@Composable
fun ChannelLine(
    label: String,
    value: String,
    showDivider: Boolean,
    onCopy: () -> Unit,
    onOpen: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().pointerInput(value) {
                // Keyed on value, so the gesture handler restarts when the shown value changes. A
                // tap copies and a long press opens.
                detectTapGestures(
                    onLongPress = { onOpen() },
                    onTap = { onCopy() }
                )
            }
    ) {
        Column(modifier = Modifier.padding(end = 16.dp)) {
            Text(text = label, fontSize = 12.intToSp(), color = ThemeColors.getTextSecondaryColor())
            Spacer(Modifier.height(1.dp))
            // Long values stay on one line and end in an ellipsis. The end padding keeps them
            // clear of the edge.
            Text(
                text = value,
                fontSize = 16.intToSp(),
                color = ThemeColors.getTextPrimaryColor(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        if (showDivider) {
            // Thin separator line, indented from the start edge
            Spacer(
                Modifier.padding(start = 16.dp).fillMaxWidth()
                    .height(AppDimens.dividerThickness)
                    .background(ThemeColors.getBorderColor())
            )
        }
    }
}
@Composable
fun ChannelMarks(contact: ContactItem) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(5.dp)) {
        val color = ThemeColors.getTextSecondaryColor()
        // A mark appears only for a non-null field, in a fixed order. An empty string still counts
        // as present and shows its icon.
        if (contact.telegram != null) Icon(painterResource(id = R.drawable.icon_telegram), null, tint = color, modifier = Modifier.size(12.dp))
        if (contact.whatsapp != null) Icon(painterResource(id = R.drawable.ic_whatsapp), null, tint = color, modifier = Modifier.size(12.dp))
        if (contact.phone != null) Icon(ContactsDefaults.phoneIcon, null, tint = color, modifier = Modifier.size(12.dp))
        if (contact.email != null) Icon(ContactsDefaults.emailIcon, null, tint = color, modifier = Modifier.size(12.dp))
    }
}
/* ========= Bottom-sheet form ========= */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactFormSheet(
    title: String,
    initial: Map<String, String> = emptyMap(),
    onDismiss: () -> Unit,
    onSubmit: (Map<String, String>) -> Unit
) {
    // remember has no key, so initial is read only on first composition and later changes to it
    // are ignored. Absent keys start as empty strings.
    val name = remember { mutableStateOf(initial["name"].orEmpty()) }
    val desc = remember { mutableStateOf(initial["description"].orEmpty()) }
    val email = remember { mutableStateOf(initial["email"].orEmpty()) }
    val phone = remember { mutableStateOf(initial["phone"].orEmpty()) }
    val whatsapp = remember { mutableStateOf(initial["whatsapp"].orEmpty()) }
    val instagram = remember { mutableStateOf(initial["instagram"].orEmpty()) }
    val telegram = remember { mutableStateOf(initial["telegram"].orEmpty()) }
    // An absent relationship starts as "unknown" rather than empty.
    val relationship = remember { mutableStateOf(initial["relationship"] ?: "unknown") }
    val backgroundColor = G0.v_2.g
    val textColor = ThemeColors.getTextPrimaryColor()
    val shadowColor = ThemeColors.getPrimaryColor().copy(alpha = 0.72f)
    // dragHandle is empty, so the sheet shows no handle. The scrim uses the primary color at 72%
    // alpha.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        shape = RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp),
        containerColor = backgroundColor,
        contentColor = textColor,
        scrimColor = shadowColor,
        dragHandle = {}
    ) {
        // The fields are passed as MutableState so the sheet body can edit them in place. They
        // persist while this composable stays in composition.
        ContactFormSheetLambda(initial, onDismiss, title, onSubmit, name, desc, email, phone, whatsapp, instagram, telegram, relationship,
        ) }
}
