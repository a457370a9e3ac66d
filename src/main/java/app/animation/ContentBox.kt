package app.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import app.call.Person2

/**
 * Used by the widget's row of people, one tap-to-dial tile each: one person's tile, a column holding
 * tile body (ComposeContentLambda kind 3, the People widget's: the initials of the first two names
 * on the avatar background the name picks, then the first name).
 */
@Composable
fun ContentBox(person: Person2) {
    Column(
        GlanceModifier.fillMaxWidth().padding(vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ComposeContentLambda(person, 3).invoke(this, currentComposer, 0)
    }
}
