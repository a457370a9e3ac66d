@file:JvmName("MessageAnimationsKt")

package app.ui.screens3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * The chat's message list pieces, used by their compiled caller (ForwardingComposable kinds 0-2, a
 * list handed on as is): the messages one under another, the same list fading in, and the footer
 * under a page of them.
 */

/** The messages one under another, each as its text. */
@Composable
fun AnimatedMessages(items: List<*>) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items.forEach { Text(it.toString(), style = MaterialTheme.typography.bodyMedium) }
    }
}

/** The same messages, fading in when first shown. */
@Composable
fun MessageFades(items: List<*>) {
    val shown = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { shown.value = true }
    AnimatedVisibility(visible = shown.value, enter = fadeIn()) {
        AnimatedMessages(items)
    }
}

/** The footer under a page of messages: how many are shown. */
@Composable
fun PaginationFooter(items: List<*>) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(if (items.size == 1) "1 message" else "${items.size} messages",
            style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
