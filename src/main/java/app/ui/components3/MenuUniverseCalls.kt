// The Kotlin callers' view of app.ui.components3.MenuUniverse (the menu's planets and starfield, kept in its compiled Java form): composable
// forms that hand on to its Composer-taking functions with the current composer, and its planet colours as Compose Colors; also
// MotionLoopKt.loop's composable form.
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** One planet's orb in [color], brighter when [highlighted]; [progress] scales it, [phase] sets its spin. */
@Composable
fun PlanetOrbBody(color: Color, highlighted: Boolean, modifier: Modifier, progress: Float, phase: Int) =
    MenuUniverse.PlanetOrbBody(color.value.toLong(), highlighted, modifier, progress, phase, currentComposer, 0)

/** The starfield behind the menu, shifted by the menu's [scroll] and faded by [leave]. */
@Composable
fun SpaceBackdrop(scroll: Int, leave: Float, modifier: Modifier = Modifier) =
    MenuUniverse.SpaceBackdrop(scroll.toFloat(), leave, modifier, currentComposer, 0)

/** The menu groups' planet colours, by group title. */
@Suppress("UNCHECKED_CAST")
fun getPlanetColors(): Map<String, Color> = MenuUniverse.getPlanetColors() as Map<String, Color>

/**
 * A value looping from [initialValue] to [targetValue] every [durationMillis] (MotionLoopKt.loop,
 * not reversed, default easing); while still motion is asked for it rests at [phaseOffset], which
 * the menu's tiles give per index so that they rest out of step.
 */
@Composable
fun loop(initialValue: Float, targetValue: Float, durationMillis: Int, phaseOffset: Float): Float =
    MotionLoopKt.loop(initialValue, targetValue, durationMillis, false, null, phaseOffset, currentComposer, 0, 0x18)
