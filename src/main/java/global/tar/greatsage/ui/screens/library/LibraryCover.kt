/*
 * Draws a book cover. If the book has a non-blank cover URL, the remote image is shown cropped to
 * the caller's bounds and nothing else is drawn. Otherwise a Canvas paints a light background and
 * one motif pattern, chosen from the book's motif text, and the title is laid over it at the
 * bottom-left. The branches test lowercase substrings in a fixed order, so the first match wins.
 * Positions scale with the canvas size, while stroke widths and some radii are fixed pixel values.
 */
package global.tar.greatsage.ui.screens.library

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.ui.theme.spaceGrotesk

/**
 * Sizing comes wholly from the caller's modifier, which goes to the image or to the Box. The
 * Canvas fills that Box.
 */
@Composable
fun LibraryCoverArt(book: LibraryBook, modifier: Modifier = Modifier) {
    // Every motif takes its colour from this value, often with reduced alpha.
    val paint = Color(book.house.paint)
    val ink = Color(0xFF141814)
    val coverUrl = book.coverUrl
    // isNullOrBlank rejects null, empty and whitespace-only URLs, so those fall through to the
    // drawn cover.
    if (!coverUrl.isNullOrBlank()) {
        AsyncImage(
            model = coverUrl,
            contentDescription = book.title,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
        // Returning early keeps the drawn cover and title from being placed under or beside the
        // loaded image.
        return
    }
    Box(modifier, contentAlignment = Alignment.TopStart) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawRect(color = Color(0xFFF1EDE3))
            // Lowercasing makes the substring tests case-insensitive. A motif such as "river
            // stair" draws only the river, because that branch comes first.
            val motif = book.motif.lowercase()
            when {
                motif.contains("ledger") || motif.contains("grid") -> {
                    for (i in 1..6) {
                        // For i from 1 to 6, y runs from 0.22 to 0.72 of the height in steps of
                        // 0.10.
                        val y = size.height * (0.12f + i * 0.10f)
                        drawLine(
                            color = paint.copy(alpha = 0.35f),
                            start = Offset(size.width * 0.12f, y),
                            end = Offset(size.width * 0.88f, y),
                            strokeWidth = 2.2f
                        )
                    }
                    // The vertical rule runs from 0.12 to 0.82 of the height, past both the first
                    // and last ruled lines.
                    drawLine(
                        color = paint,
                        start = Offset(size.width * 0.28f, size.height * 0.12f),
                        end = Offset(size.width * 0.28f, size.height * 0.82f),
                        strokeWidth = 3.4f
                    )
                }

                motif.contains("river") -> {
                    // The top curve runs from 0.42 to 0.40 of the height. The bottom curve runs
                    // from 0.58 back to 0.60. close() joins them into one filled band across the
                    // full width.
                    val path = Path().apply {
                        moveTo(0f, size.height * 0.42f)
                        cubicTo(
                            size.width * 0.25f, size.height * 0.28f,
                            size.width * 0.50f, size.height * 0.58f,
                            size.width, size.height * 0.40f
                        )
                        lineTo(size.width, size.height * 0.58f)
                        cubicTo(
                            size.width * 0.50f, size.height * 0.76f,
                            size.width * 0.25f, size.height * 0.46f,
                            0f, size.height * 0.60f
                        )
                        close()
                    }
                    drawPath(path, paint.copy(alpha = 0.55f))
                }

                motif.contains("stair") -> {
                    var x = size.width * 0.16f
                    var y = size.height * 0.72f
                    // Alpha fades 0.70, 0.62, 0.54, 0.46, 0.38. The x position steps 0.16 to 0.64,
                    // so the last step ends at 0.78 of the width. Each step is 0.14 wide but
                    // advances only 0.12, so neighbours overlap slightly. The y position rises
                    // from 0.72 to 0.36.
                    repeat(5) { step ->
                        drawRect(
                            color = paint.copy(alpha = 0.70f - step * 0.08f),
                            topLeft = Offset(x, y),
                            size = androidx.compose.ui.geometry.Size(size.width * 0.14f, size.height * 0.06f)
                        )
                        x += size.width * 0.12f
                        y -= size.height * 0.09f
                    }
                }

                motif.contains("beam") -> {
                    drawLine(
                        color = paint,
                        start = Offset(size.width * 0.18f, size.height * 0.72f),
                        end = Offset(size.width * 0.82f, size.height * 0.28f),
                        strokeWidth = 14f,
                        cap = StrokeCap.Round
                    )
                    // The end circles have the same centres as the line's start and end, so they
                    // cap both ends of the diagonal.
                    drawCircle(paint, radius = 10f, center = Offset(size.width * 0.18f, size.height * 0.72f))
                    drawCircle(paint, radius = 10f, center = Offset(size.width * 0.82f, size.height * 0.28f))
                }

                // All three shapes share one centre. The dot is a fixed 10 px. The rings use
                // minDimension, so they stay circular and inside on narrow or wide canvases.
                motif.contains("atom") -> {
                    drawCircle(paint, radius = 10f, center = Offset(size.width * 0.5f, size.height * 0.42f))
                    drawCircle(
                        color = paint,
                        radius = size.minDimension * 0.22f,
                        center = Offset(size.width * 0.5f, size.height * 0.42f),
                        style = Stroke(width = 3f)
                    )
                    drawCircle(
                        color = paint.copy(alpha = 0.45f),
                        radius = size.minDimension * 0.30f,
                        center = Offset(size.width * 0.5f, size.height * 0.42f),
                        style = Stroke(width = 2f)
                    )
                }

                // Both strokes start at one apex and spread symmetrically to 0.28 and 0.72 of the
                // width.
                motif.contains("fork") -> {
                    drawLine(
                        color = paint,
                        start = Offset(size.width * 0.5f, size.height * 0.22f),
                        end = Offset(size.width * 0.28f, size.height * 0.62f),
                        strokeWidth = 6f,
                        cap = StrokeCap.Round
                    )
                    drawLine(
                        color = paint,
                        start = Offset(size.width * 0.5f, size.height * 0.22f),
                        end = Offset(size.width * 0.72f, size.height * 0.62f),
                        strokeWidth = 6f,
                        cap = StrokeCap.Round
                    )
                }

                motif.contains("scale") -> {
                    drawLine(
                        color = paint,
                        start = Offset(size.width * 0.5f, size.height * 0.22f),
                        end = Offset(size.width * 0.5f, size.height * 0.62f),
                        strokeWidth = 5f
                    )
                    drawLine(
                        color = paint,
                        start = Offset(size.width * 0.22f, size.height * 0.38f),
                        end = Offset(size.width * 0.78f, size.height * 0.38f),
                        strokeWidth = 5f
                    )
                    // The pan centres at 0.26 and 0.74 lie inside the crossbar ends at 0.22 and
                    // 0.78. Their 28 px radius does not scale with the canvas.
                    drawCircle(paint.copy(alpha = 0.5f), radius = 28f, center = Offset(size.width * 0.26f, size.height * 0.52f), style = Stroke(width = 4f))
                    drawCircle(paint.copy(alpha = 0.5f), radius = 28f, center = Offset(size.width * 0.74f, size.height * 0.52f), style = Stroke(width = 4f))
                }

                else -> {
                    // This is the fallback for any motif text not matched above, including an
                    // empty one: a large faint circle top-right and a small solid one lower-left.
                    drawCircle(
                        color = paint.copy(alpha = 0.22f),
                        radius = size.minDimension * 0.38f,
                        center = Offset(size.width * 0.7f, size.height * 0.28f)
                    )
                    drawCircle(
                        color = paint,
                        radius = size.minDimension * 0.12f,
                        center = Offset(size.width * 0.32f, size.height * 0.62f)
                    )
                }
            }
        }
        // The title is declared after the Canvas, so it draws on top of the motif.
        Text(
            text = book.title,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(14.dp),
            color = ink,
            fontSize = 20.sp,
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.Medium,
            fontFamily = spaceGrotesk,
            textAlign = TextAlign.Start,
            lineHeight = 22.sp
        )
    }
}
