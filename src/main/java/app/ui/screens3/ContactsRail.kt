package app.ui.screens3

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * Pieces of the contacts list: the section heading, the ring around a recent contact's initials and
 * the alphabet rail. Used by ContactsScreenKt.
 */

/** A small spaced heading over a section of the list ("RECENT"). */
@Composable
fun SectionHeader(text: String) {
    Text(
        text,
        modifier = Modifier.padding(top = 8.dp, bottom = 6.dp),
        style = MaterialTheme.typography.labelSmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        letterSpacing = 1.2.sp,
    )
}

/** The content ([contentModifier] sizes it) inside a ring of [strokeWidth] in the primary colour. */
@Composable
fun BarForceField(strokeWidth: Dp, contentModifier: Modifier, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier.border(strokeWidth, MaterialTheme.colorScheme.primary, CircleShape).padding(strokeWidth + 2.dp),
        contentAlignment = Alignment.Center,
    ) {
        Box(contentModifier, contentAlignment = Alignment.Center) { content() }
    }
}

/** The list's letters, one under another; a tap on one hands it to [onLetter]. */
@Composable
fun AlphabetRail(letters: List<Char>, onLetter: (Char) -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(end = 4.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        letters.forEach { letter ->
            Text(
                letter.toString(),
                modifier = Modifier.clickable { onLetter(letter) }.padding(horizontal = 6.dp, vertical = 1.dp),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
