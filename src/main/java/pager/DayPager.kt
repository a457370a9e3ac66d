package pager

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.atlas.AtlasDialWheel
import app.atlas.AtlasTicker

/**
 * The tickers' dial at the foot of the atlas room, under the name its caller,
 * AtlasRoomContent, gives it; it hands on to the dial wheel (app.atlas.AtlasDialWheel over
 * AtlasDialWheelBody): the caller hands it the same tracked assets, shown index and selection callback as the
 * ticker tape, no modifier and its height in dp.
 */
object DayPager {
    /**
     * The [tickers] on the dial wheel, [height] dp tall, turned so the shown one ([selected]) stands at the top; a
     * drag turns it and snaps to the nearest ticker, a tap on a disc selects it; each choice goes to [onSelect].
     */
    @Composable
    @JvmStatic
    fun pager(tickers: List<AtlasTicker>, selected: Int, onSelect: (Int) -> Unit, modifier: Modifier?, height: Float) {
        AtlasDialWheel(tickers, selected, onSelect, modifier ?: Modifier, height.dp)
    }
}
