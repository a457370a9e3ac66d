package common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shapes shared by the settings sections: the rounded card of a row, a pill or a picker option. */
object Shapes {
    val card: Shape = RoundedCornerShape(14.dp)
}
