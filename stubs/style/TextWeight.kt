// Stands in for: a FontWeight constant under the name style.TextWeight, as the compiled schedule sheet reads it for
// its "New Event" title: title is SemiBold, the weight ScheduleScreen.kt gives that title.
package style

import androidx.compose.ui.text.font.FontWeight

object TextWeight {
    @JvmField val title: FontWeight = FontWeight.SemiBold
}
