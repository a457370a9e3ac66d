@file:JvmName("QuickStartKt")
@file:JvmMultifileClass
package app.overlay

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Used by ScreenContentLambda2, whose other variants are the dictate, skill, start and overlay
 * pills. The quick start's action pill: its title on a tonal button; a tap runs [onClick]. This
 * file is one part of the QuickStartKt facade; QuickStart.kt is the other.
 */
@Composable
fun quickStartAction(title: String, onClick: () -> Unit) {
    FilledTonalButton(onClick = onClick, modifier = Modifier.padding(horizontal = 4.dp)) {
        Text(title)
    }
}
