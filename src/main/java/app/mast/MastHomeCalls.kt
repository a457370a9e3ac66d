@file:JvmName("MastHomeKt")
@file:JvmMultifileClass

package app.mast

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import global.tar.greatsage.data.MastStore

/*
 * The Mast home's trade chip and row under the names their compiled callers use (used by those
 * callers: the open-trade and position cards' side chip, the home, journal and positions lists'
 * trade rows). Same facade as MastHome.kt.
 */

/** The side chip ([SideChip]) of a trade's direction; the compiled callers pass the composer and flags first. */
fun sideChip(composer: Composer, changed: Int, side: String) {
    @Suppress("UNCHECKED_CAST")
    (sideChipContent as ComposableLambda).invoke(side, composer, changed)
}

private val sideChipContent: @Composable (String) -> Unit = { side -> SideChip(side) }

/** One journal trade as a tappable row ([TradeRow]); [showShot] shows its first chart shot. */
@Composable
fun tradeRow(t: MastStore.JTrade, showShot: Boolean = true, onClick: () -> Unit) {
    TradeRow(t, showShot, onClick)
}

/** The level mark ([Mark]) as the position and open-trade cards call it: its size in dp as an int, no result. */
@Composable
fun mark(level: String?, size: Int, result: String? = null) {
    Mark(level, size.toFloat(), result)
}

