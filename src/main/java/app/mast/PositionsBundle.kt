@file:JvmName("PositionsBundle")

package app.mast

import androidx.compose.runtime.Composable
import global.tar.greatsage.data.MastStore

/**
 * An open position's card under the name its compiled restart call uses: the positions tab's
 * [PositionCard] of MastPositions.kt.
 */
@Composable
fun positionCard(trade: MastStore.Trade, onMove: (Double) -> Unit, onJournal: (() -> Unit)?) {
    PositionCard(trade, onMove, onJournal)
}
