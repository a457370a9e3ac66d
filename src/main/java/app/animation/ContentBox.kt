package app.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.call.Person2
import java.util.Locale

/**
 * Lost from the first commit; written from its caller (the widget's row of people, one tap-to-dial
 * tile each): one person's tile, the initial large over the first name (a star before it for a
 * starred contact).
 */
@Composable
fun ContentBox(person: Person2) {
    Column(
        GlanceModifier.fillMaxWidth().padding(vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            person.name.trim().take(1).uppercase(Locale.ROOT),
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold),
        )
        Text(
            (if (person.starred) "\u2605 " else "") + person.name.trim().substringBefore(' '),
            style = TextStyle(fontSize = 11.sp),
            maxLines = 1,
        )
    }
}
