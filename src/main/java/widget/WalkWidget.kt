// The walk widget bodies app/ui/screens3/ComposeBlocks kind 17 calls.
package widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.glance.layout.ColumnScope
import app.widget.RoomItem
import app.widget.Walk
import app.widget.WalkActionLambda
import app.widget.WalkStatusLambda

/**
 * The walk widget while a walk or run is going: the compiled status column (the RUNNING / WALKING
 * header, distance, goal or start line and progress bar) of app.widget.WalkStatusLambda.
 */
@Composable
fun ColumnScope.WalkWidgetBody(walk: Walk) {
    WalkStatusLambda(walk, 1).invoke(this, currentComposer, 0)
}

/**
 * The walk widget with no walk going: the compiled MOVE card of app.widget.WalkActionLambda, with the
 * walk room's quest title and the Walk / Run buttons that open the walk through [context].
 */
@Composable
fun ColumnScope.WalkWidgetEmpty(room: RoomItem?, context: Context) {
    WalkActionLambda(room, context, 1).invoke(this, currentComposer, 0)
}
