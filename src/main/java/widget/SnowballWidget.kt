// The Snowball home-screen widget: SnowballWidgetReceiver builds it wide, the square receiver's FlagOutcome
// narrow.
package widget

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.state.PreferencesGlanceStateDefinition
import app.ui2.WorldRepository
import app.widget.Snowball

/**
 * The Snowball widget: the world last saved by the Snowball screen (null until it has been opened
 * once), drawn by [Snowball.snowballWidget] in its [wide] (strip) or square form.
 */
open class SnowballWidget(private val wide: Boolean) : GlanceAppWidget() {

    override val stateDefinition = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val world = WorldRepository.loadWorld(context)
        provideContent { Snowball.snowballWidget(world, wide, currentComposer, 0) }
    }
}
