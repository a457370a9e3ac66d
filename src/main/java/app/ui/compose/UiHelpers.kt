@file:Suppress("unused")

package app.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text2.Strings
import global.tar.greatsage.ui.theme.SageColors
import androidx.compose.foundation.background

/** UI helpers of the screens: the drawing canvas, icons and the node set-up step. */
object UiHelpers {

    /** A canvas of [modifier]'s size that runs [onDraw]. */
    @Composable
    @JvmStatic
    fun DrawCanvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) = Canvas(modifier, onDraw)

    @Composable
    @JvmStatic
    fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) = androidx.compose.foundation.Canvas(modifier, onDraw)

    @JvmStatic fun getRoundedCloseIcon(): ImageVector = Icons.Rounded.Close

    @JvmStatic fun getGavelIcon(): ImageVector = Icons.Filled.Gavel

    /** Sets the measure policy and composition locals of the node just emitted. */
    @JvmStatic
    fun <T, P, L> startNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer =
        Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)

    /**
     * The schedule's section header (TODAY, THIS WEEK, UPCOMING): an uppercase muted label between
     * the event groups. The compiled callers pass the composer and flags first.
     */
    @JvmStatic
    fun SectionHeader(composer: Composer, changed: Int, title: String) {
        @Suppress("UNCHECKED_CAST")
        (sectionHeader as Function3<String, Composer, Int, Unit>).invoke(title, composer, changed)
    }

    private val sectionHeader: @Composable (String) -> Unit = { title ->
        Text(text = title,
            color = SageColors.textMuted, fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold, letterSpacing = 2.sp,
            modifier = Modifier.padding(vertical = 8.dp))
    }

    /**
     * One schedule event in the grid, lost from the first commit and written from its caller (the
     * schedule list's grid items, with the cell's running position [index]): its start time and title,
     * and its location when it has one; alternate cells are shaded.
     */
    @Composable
    @JvmStatic
    fun scheduleCell(event: app.dashboard.ScheduleEvent, index: Int) {
        androidx.compose.foundation.layout.Column(
            Modifier
                .background(if (index % 2 == 0) SageColors.bgCard else SageColors.bgBase)
                .padding(10.dp),
        ) {
            Text(event.startDate.substringAfter('T', event.startDate).take(5), color = SageColors.textSecondary, fontSize = 11.sp)
            Text(event.title, color = SageColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            event.location?.takeIf { it.isNotBlank() }?.let { Text(it, color = SageColors.textMuted, fontSize = 11.sp) }
        }
    }
}
