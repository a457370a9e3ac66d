package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.Mic
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Used by the meetings screen's start button, the Japanese quiz's close, back, skip, streak and
 * answer marks.
 */
object SageIcons {
    /** The microphone of the record buttons. */
    val mic: ImageVector get() = Icons.Filled.Mic

    /** Close a screen; also the mark of a wrong answer. */
    val Close: ImageVector get() = Icons.Filled.Close

    /** Go on: next question, generate. */
    val Forward: ImageVector get() = Icons.AutoMirrored.Filled.ArrowForward

    /** Go back to the previous question. */
    val Back: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack

    /** The mark of a right answer. */
    val Check: ImageVector get() = Icons.Filled.Check

    /** The streak badge. */
    val Flame: ImageVector get() = Icons.Filled.LocalFireDepartment
}
