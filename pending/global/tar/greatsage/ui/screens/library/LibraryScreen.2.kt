package global.tar.greatsage.ui.screens.library

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.ui.theme.SageType
import global.tar.greatsage.ui.theme.spaceGrotesk
import global.tar.greatsage.ui.theme.spaceMono

private val Paper = Color(0xFFF6F4EE)
private val Ink = Color(0xFF141814)
private val Moss = Color(0xFF1F7A4D)
private val Quiet = Ink.copy(alpha = 0.45f)

/** Book tile: cover, title, status, progress bar. */
@Composable
private fun BookTile(book: LibraryBook, assigned: Boolean, index: Int, onClick: () -> Unit) {
    val paint = Color(book.house.paint); val deep = Color(book.house.deep)
    val progress = book.progress
    // "READ" depends only on completedAt being set, not on pagesDone reaching pageCount.
    val done = progress?.completedAt != null
    // Null progress counts as zero pages, and a zero page count gives 0 instead of dividing by
    // zero. For example, 45 of 180 pages gives 0.25.
    val frac = if (book.pageCount > 0) ((progress?.pagesDone ?: 0).toFloat() / book.pageCount) else 0f

    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.72f)
                .shadow(0.dp)
                // hard shadow in the house's deep colour under the plate
                .drawBehind {
                    // This draws before the bottom padding, so it covers the whole tile. It starts
                    // 10dp down and ends 4dp below the tile, while the plate stops 8dp above the
                    // tile's bottom, leaving about 12dp of shadow showing under the plate.
                    drawRoundRect(
                        color = deep,
                        topLeft = androidx.compose.ui.geometry.Offset(0f, 10.dp.toPx()),
                        size = androidx.compose.ui.geometry.Size(size.width, size.height - 6.dp.toPx()),
                        cornerRadius = androidx.compose.ui.geometry.CornerRadius(18.dp.toPx()),
                    )
                }
                .padding(bottom = 8.dp)
                .border(2.5.dp, paint, RoundedCornerShape(18.dp))
                .clip(RoundedCornerShape(16.dp))
                .background(Paper),
            contentAlignment = Alignment.TopStart,
        ) {
            LibraryCoverArt(book, Modifier.fillMaxSize())
            if (assigned) {
                Text(
                    "TODAY",
                    modifier = Modifier
                        .align(Alignment.TopEnd).padding(10.dp)
                        .background(paint, RoundedCornerShape(999.dp))
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                    color = Paper, fontSize = 9.sp, fontFamily = spaceMono,
                )
            }
        }

        Spacer(Modifier.height(8.dp))
        Text(book.title, color = Ink, fontSize = 15.sp, fontWeight = FontWeight.Medium, fontFamily = spaceGrotesk)
        Text(
            if (done) "READ" else "${progress?.pagesDone ?: 0}/${book.pageCount}",
            color = if (done) Moss else Quiet,
            style = SageType.monoSmall,
        )
        // progress bar
        Box(
            modifier = Modifier.padding(top = 6.dp).fillMaxWidth().height(3.dp)
                .clip(RoundedCornerShape(99.dp)).background(Ink.copy(alpha = 0.08f)),
            contentAlignment = Alignment.TopStart,
        ) {
            // pagesDone above pageCount would give a fraction over 1, so it is clamped to keep the
            // fill inside the track.
            Box(modifier = Modifier.fillMaxWidth(frac.coerceIn(0f, 1f)).height(3.dp).background(paint))
        }
    }
}
