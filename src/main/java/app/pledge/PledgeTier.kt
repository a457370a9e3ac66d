@file:JvmName("PledgeTierKt")

package app.pledge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * Used by PledgeScreensKt's tithe and Grey Sparrow screens, the restart of ScreenContentLambda11:
 * the pledge room of one tier, the tier being the EdgeEffectState its screen builds, shown through
 * PledgeRoom in that tier's look.
 */
@Composable
fun pledgeRoom(tier: EdgeEffectState, initial: Pledge?, firstVisibleItem: Int) {
    val look = remember(tier) { pledgeLook(tier) }
    PledgeRoom(look, initial, firstVisibleItem)
}

/**
 * The look of a tier as PledgeScreensKt builds it (bucket name, kicker, title, accent colour packed
 * in size, settled line, owing line, empty line, scene factory, scene update, works card; color is the
 * scene's size, 216).
 */
@Suppress("UNCHECKED_CAST")
fun pledgeLook(tier: EdgeEffectState): PledgeLook = PledgeLook(
    tier.context as String,
    Color(tier.size.toULong()),
    tier.color,
    tier.leftEffect as String,
    tier.handler as? (Double, Int) -> String,
    tier.action as () -> Any?,
    tier.secondHandler as (Any?, Any?) -> Any?,
)
