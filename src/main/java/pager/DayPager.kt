package pager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.atlas.AtlasTicker
import app.theme.ThemeColors

/**
 * The tickers' dial at the foot of the atlas room. Lost from the first commit (its caller, AtlasRoomContent, names
 * it here); written from that caller, which hands it the same tracked assets, shown index and selection callback as
 * the ticker tape, no modifier and its height in dp.
 */
object DayPager {
    /**
     * The [tickers] as a row of round icon buttons [height] dp tall, scrolled so the shown one ([selected]) is in
     * view; the shown one stands on the accent, an asset the server could not read (not ok) is dimmed. A tap hands
     * the ticker's index to [onSelect]. Under the row, the shown ticker's symbol.
     */
    @Composable
    @JvmStatic
    fun pager(tickers: List<AtlasTicker>, selected: Int, onSelect: (Int) -> Unit, modifier: Modifier?, height: Float) {
        val ink = LocalContentColor.current
        val accent = Color(ThemeColors.activeScheme.accent.toULong())
        val listState = rememberLazyListState()
        LaunchedEffect(selected) { if (selected in tickers.indices) listState.animateScrollToItem(selected) }
        Column((modifier ?: Modifier).fillMaxWidth().height(height.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            LazyRow(
                Modifier.fillMaxWidth().weight(1f),
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                itemsIndexed(tickers) { index, ticker ->
                    val on = index == selected
                    Icon(
                        painterResource(ticker.icon),
                        contentDescription = ticker.name,
                        tint = if (on) Color.Black else if (ticker.ok) ink else ink.copy(alpha = 0.4f),
                        modifier = Modifier.size(44.dp).clip(CircleShape)
                            .background(if (on) accent else Color.Black.copy(alpha = 0.45f))
                            .clickable { onSelect(index) }.padding(11.dp),
                    )
                }
            }
            Text(tickers.getOrNull(selected)?.ticker ?: "", color = ink, fontSize = 11.sp, modifier = Modifier.padding(bottom = 10.dp))
        }
    }
}
