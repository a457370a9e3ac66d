// The people widget body app/ui/screens3/ComposeBlocks kind 16 calls.
package widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import app.widget.RoomItem
import app.widget.RoomsLambda
import app.worry.ScreenContent

/**
 * The people widget's column (app.widget.Widgets.People): the compiled header row of
 * app.widget.RoomsLambda ("PEOPLE", or "QUEST · CALL <name>" for the call room's [room]), then the
 * row of [people] (app.call.Person2), each a tile that dials that person (app.worry.ScreenContent
 * kind 6). [flag] is the compiled caller's fourth argument (false); no surviving piece of the
 * People body reads it.
 */
@Composable
fun PeopleWidgetContent(context: Context, room: RoomItem?, people: List<Any?>, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
    Row(GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        RoomsLambda(room, 0).invoke(this, currentComposer, 0)
    }
    Spacer(GlanceModifier.height(8.dp))
    Row(GlanceModifier.fillMaxWidth()) {
        ScreenContent(6, people, context)(this)
    }
}
