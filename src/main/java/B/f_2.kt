@file:Suppress("unused", "ClassName")

package B

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background

/**
 * Stand-in holder (short name of a merged class): scrolling and a Glance image background.
 */
object f_2 {

    @JvmStatic fun O0(modifier: Modifier, state: ScrollState, defaults: Int): Modifier = modifier.verticalScroll(state)
    @JvmStatic fun n0(modifier: Modifier, state: ScrollState): Modifier = modifier.horizontalScroll(state)

    /** GlanceModifier.background(imageProvider) (androidx.glance.BackgroundKt). */
    @JvmStatic fun R(modifier: GlanceModifier, image: ImageProvider): GlanceModifier = modifier.background(image)
    /**
     * The call screen's keypad panel in its compiled form (ScreenLambda4 kind 21): app.call.CallKeypad with
     * [modifier], each key's character to [onKey], Hide to [onHide], composed in [composer].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(modifier: Modifier, onKey: Function1<Any?, Unit>, onHide: () -> Unit, composer: Composer, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = { app.call.CallKeypad(modifier, { onKey(it) }, onHide) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
    /**
     * The people named in the black box's entries in compiled form (ScreenLambda4 kind 0): every name of the
     * entries' people lists (app.dashboard.BlackBoxEntry), once each in first-seen order, as a row of chips; a tap
     * hands the name to [onPerson]. Nothing shows when no entry names anyone.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun w(entries: List<*>, onPerson: Function1<Any?, Unit>, composer: Composer, changed: Int) {
        val names = LinkedHashSet<String>()
        for (entry in entries) {
            val people = (entry as app.dashboard.BlackBoxEntry).people as? List<*> ?: continue
            for (name in people) if (name is String && name.isNotBlank()) names.add(name)
        }
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            if (names.isNotEmpty()) {
                androidx.compose.foundation.layout.Row(
                    Modifier.horizontalScroll(androidx.compose.foundation.rememberScrollState())
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                ) {
                    for (name in names) {
                        androidx.compose.material3.AssistChip(
                            onClick = { onPerson(name) },
                            label = { androidx.compose.material3.Text(name) },
                        )
                    }
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
