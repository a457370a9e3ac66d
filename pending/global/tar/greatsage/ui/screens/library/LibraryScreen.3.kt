package global.tar.greatsage.ui.screens.library

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.LibraryAssignment
import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.ui.theme.SageType
import global.tar.greatsage.ui.theme.spaceGrotesk
import global.tar.greatsage.ui.theme.spaceMono

private val Paper = Color(0xFFF6F4EE)
private val Ink = Color(0xFF141814)
private val Quiet = Ink.copy(alpha = 0.45f)

/**
 * The opened blurb: heading (slug, close), cover, title, summary, then a
 * full-width "open / start reading" button. Tapping the scrim closes the
 * overlay; the button starts/continues this book.
 */
@Composable
private fun BookOverlay(
    book: LibraryBook,
    assigned: LibraryAssignment?,
    onClose: () -> Unit,
    onStart: () -> Unit,
) {
    // paint colours the slug, the sheet border and the button fill. The house's ink colour is used
    // only for the button label.
    val paint = Color(book.house.paint)
    val deep = Color(book.house.deep)
    // Any tap on the dimmed area outside the sheet closes the overlay.
    Box(
        Modifier
            .fillMaxSize()
            .background(Ink.copy(alpha = 0.28f))
            .pointerInput(Unit) { detectTapGestures { onClose() } },
    ) {
        // Modifier order matters here. The clip comes before the border and background so both
        // follow the rounded top. The tap-swallowing input wraps the padding too, so taps anywhere
        // on the sheet never reach the scrim's close handler. The bottom 100dp padding is added on
        // top of the navigation-bar inset.
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                .border(2.dp, paint, RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                .background(Paper)
                .pointerInput(Unit) { detectTapGestures { } } // swallow taps inside the sheet
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(start = 22.dp, top = 18.dp, end = 22.dp, bottom = 100.dp),
        ) {
            // heading: slug label, close
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("/${book.slug}", color = paint, fontSize = 11.sp, fontFamily = spaceMono)
                Spacer(Modifier.weight(1f))
                Icon(
                    Icons.Outlined.Close, contentDescription = "Close",
                    tint = Quiet,
                    modifier = Modifier
                        .size(22.dp)
                        .clickable(onClick = onClose),
                )
            }
            Spacer(Modifier.height(14.dp))
            // The cover area is a fixed 160dp high. The faint backdrop shows wherever the art
            // leaves space.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(160.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Ink.copy(alpha = 0.04f)),
            ) {
                LibraryCoverArt(book, Modifier.fillMaxSize())
            }
            Spacer(Modifier.height(16.dp))
            Text(
                book.title, color = Ink,
                fontSize = 32.sp, fontStyle = FontStyle.Italic, fontWeight = FontWeight.Medium,
                fontFamily = spaceGrotesk, lineHeight = 34.sp,
            )
            Text(
                book.summary, color = Ink.copy(alpha = 0.75f),
                fontSize = 16.sp, fontFamily = spaceGrotesk, lineHeight = 22.sp,
            )
            Spacer(Modifier.height(10.dp))
            // For example, 12 pages reads "12 HARD PAGES  ·  " followed by the author in capitals.
            Text(
                "${book.pageCount} HARD PAGES  ·  ${book.author.uppercase()}",
                color = Quiet, style = SageType.monoSmall,
            )
            // A 999dp corner radius is far more than half the 52dp height, so the button is drawn
            // as a pill.
            Spacer(Modifier.height(18.dp))
            // primary action: house paint fill + house ink text
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(paint)
                    .clickable(onClick = onStart),
                contentAlignment = Alignment.Center,
            ) {
                // The label reads "START READING" only when this book's slug matches the
                // assignment. With no assignment it reads "OPEN". The button calls onStart in both
                // cases.
                Text(
                    if (assigned?.slug == book.slug) "START READING" else "OPEN",
                    color = Color(book.house.ink), fontFamily = spaceGrotesk, fontWeight = FontWeight.SemiBold,
                )
            }
            Spacer(Modifier.height(10.dp))
            Text(
                "Each page locks until you sit with it.",
                modifier = Modifier.padding(bottom = 8.dp),
                color = Quiet, fontSize = 13.sp, fontFamily = spaceGrotesk,
            )
        }
    }
}
