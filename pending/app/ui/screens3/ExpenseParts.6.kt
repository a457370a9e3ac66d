package app.ui.screens3

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.ui.barcode.ReceiptBarcode
import app.ui.barcode.drawBarcode
import app.ui.image.ReceiptLogo
import app.ui.modifier.clickableLocal
import app.dashboard.ExpenseItem
import app.ui.shell.LocalContentPadding
import app.ui.theme.AppType
import app.ui.theme.noteFont
import app.ui.theme.titleFont
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

val cardShape = RoundedCornerShape(22.dp)


/**
 * A single expense shown as a receipt over a dimmed backdrop; tapping the
 * backdrop calls [onDismiss].
 */
@Composable
fun ExpenseReceipt(
    item: ExpenseItem,
    colorOf: (String) -> Color,
    iconOf: (String) -> ImageVector,
    onDismiss: () -> Unit,
) {
    val inspectionMode = LocalInspectionMode.current
    // Drives both the backdrop dim and the receipt fade; previews start fully shown.
    val scrim = remember { Animatable(if (inspectionMode) 1f else 0f) }
    // Keyed on Unit, the fade-in runs once when the receipt enters composition and does not
    // restart on recomposition.
    LaunchedEffect(Unit) {
        if (!inspectionMode) scrim.animateTo(1f)
    }
    // The two interaction sources have no indication, so neither the backdrop nor the receipt
    // shows a ripple when tapped.
    val backdropInteraction = remember { MutableInteractionSource() }
    val receiptInteraction = remember { MutableInteractionSource() }
    val context = LocalContext.current
    val contentPadding = LocalContentPadding.current
    val day =
            runCatching {
                        // Only the first ten characters are parsed, so a timestamp with a time
                        // part still reads as an ISO date. If parsing fails, those ten raw
                        // characters are shown instead of the formatted day.
                        LocalDate.parse(item.date.take(10))
                                .format(
                                        DateTimeFormatter.ofPattern(
                                                "EEEE d MMMM yyyy",
                                                Locale.ENGLISH,
                                        )
                                )
                    }
                    .getOrDefault(item.date.take(10))
    // The click handler comes before the padding, so taps in the padded margin around the receipt
    // also dismiss it.
    Box(
            Modifier.fillMaxSize()
                .background(Color.Black.copy(alpha = scrim.value * 0.66f))
                .clickable(
                        interactionSource = backdropInteraction,
                        indication = null,
                        onClick = onDismiss,
                )
                .padding(horizontal = 26.dp)
                .padding(
                        top = contentPadding.calculateTopPadding() + 40.dp,
                        bottom = contentPadding.calculateBottomPadding() + 24.dp,
                ),
            contentAlignment = Alignment.Center,
    ) {
        // Scrolling is applied before the inner padding, so the padding scrolls with the text. The
        // clip is applied before the background, so the paper takes the receipt's shape.
        Column(
                Modifier.fillMaxWidth()
                    .graphicsLayer { alpha = scrim.value }
                    .clip(receiptShape)
                    .background(receiptPaper)
                    // Taps on the receipt itself must not reach the backdrop.
                    .clickable(interactionSource = receiptInteraction, indication = null) {}
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 22.dp)
                    .padding(top = 22.dp, bottom = 26.dp)
        ) {
            // Vendor logo, or the category icon when there is none, next to
            // the category, the date and the category's colour dot.
            Row(verticalAlignment = Alignment.CenterVertically) {
                when {
                    // A null or whitespace-only logo URL shows the category icon. The icon is
                    // drawn smaller than a logo.
                    item.logoUrl.isNullOrBlank() -> {
                        Icon(
                                iconOf(item.category),
                                null,
                                Modifier.size(28.dp),
                                tint = receiptInk,
                        )
                    }
                    else -> ReceiptLogo(item.logoUrl, null, Modifier.size(34.dp))
                }
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    // Locale.ROOT keeps the uppercasing the same on every device locale.
                    Text(
                            item.category.uppercase(Locale.ROOT),
                            color = receiptInk,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.22.em,
                            style = AppType.labelStyle.copy(fontSize = 10.sp),
                    )
                    Text(
                            day,
                            color = receiptMuted,
                            style = AppType.bodyStyle.copy(fontSize = 11.sp),
                    )
                }
                Box(
                        Modifier.size(12.dp)
                            .clip(CircleShape)
                            .background(colorOf(item.category))
                )
            }

            sectionGap()

            // When the vendor is blank, the title falls back to the category with its first letter
            // capitalised, so "travel" becomes "Travel".
            val title = item.vendor.ifBlank { item.category.replaceFirstChar { it.uppercase() } }
            Text(
                    title,
                    color = receiptInk,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = titleFont,
                    lineHeight = 24.sp,
            )
            Spacer(Modifier.height(10.dp))

            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                        "TOTAL",
                        Modifier.weight(1f).padding(bottom = 8.dp),
                        color = receiptMuted,
                        letterSpacing = 0.22.em,
                        style = AppType.labelStyle.copy(fontSize = 10.sp),
                )
                Text(
                        formatCurrency(item.amountUsd),
                        color = receiptInk,
                        style = AppType.displayStyle.copy(fontSize = 38.sp),
                )
            }

            // Billed in another currency: show what was actually paid
            // alongside the USD-equivalent hero, e.g. "paid as 950.00 GBP".
            if (!item.currency.equals("USD", ignoreCase = true)) {
                Text(
                        "paid as %,.2f %s".format(Locale.ENGLISH, item.paidAmount, item.currency.uppercase()),
                        modifier = Modifier.fillMaxWidth(),
                        color = receiptMuted,
                        textAlign = TextAlign.End,
                        style = AppType.bodyStyle.copy(fontSize = 11.5.sp),
                )
            }

            sectionGap()

            // The reason given for the expense, or a nudge to give one.
            Text(
                    "WHY",
                    color = receiptMuted,
                    letterSpacing = 0.22.em,
                    style = AppType.labelStyle.copy(fontSize = 10.sp),
            )
            Spacer(Modifier.height(4.dp))
            val reason =
                    if (item.reason.isBlank()) {
                        "No reason written. Tell Sage why next time and it is kept here."
                    } else {
                        item.reason
                    }
            Text(
                    reason,
                    color = if (item.reason.isBlank()) receiptMuted else receiptInk,
                    fontSize = 14.5.sp,
                    fontFamily = noteFont,
                    lineHeight = 20.sp,
            )

            // The original document: a PDF gets a link row, anything else
            // is shown as an image.
            item.documentUrl?.let { url ->
                sectionGap()
                Text(
                        "THE ORIGINAL",
                        color = receiptMuted,
                        letterSpacing = 0.22.em,
                        style = AppType.captionStyle.copy(fontSize = 10.sp),
                )
                Spacer(Modifier.height(8.dp))
                // The query string is cut off first, so a link like "invoice.pdf?sig=abc" still
                // counts as a PDF.
                if (url.substringBefore('?').endsWith(".pdf", ignoreCase = true)) {
                    Row(
                            Modifier.fillMaxWidth().clickableLocal {
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            },
                            verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                                "Open the invoice (PDF)",
                                Modifier.weight(1f),
                                color = receiptInk,
                                fontSize = 14.5.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = noteFont,
                        )
                        Text("\u2197", color = receiptInk, fontSize = 18.sp)
                    }
                } else {
                    // Images are cropped to the full width, and tapping one opens the same URL
                    // that a PDF link opens.
                    ReceiptLogo(
                            url,
                            "Receipt",
                            Modifier.fillMaxWidth()
                                .clip(RoundedCornerShape(6.dp))
                                .clickableLocal(pressedScale = 0.99f) {
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                },
                            contentScale = ContentScale.Crop,
                    )
                }
            }

            sectionGap()

            // The barcode is drawn from this expense's own data.
            ReceiptBarcode(Modifier.fillMaxWidth().height(34.dp)) { drawBarcode(item) }
            Spacer(Modifier.height(8.dp))

            // Bookkeeping status: green once the expense is in Icarus, red until then.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                        Modifier.size(7.dp)
                            .clip(CircleShape)
                            .background(Color(if (item.inIcarus) 0xFF1E8E4E else 0xFFC0392B))
                )
                Spacer(Modifier.width(7.dp))
                Text(
                        if (item.inIcarus) "In the books (Icarus)" else "Not in Icarus yet",
                        Modifier.weight(1f),
                        color = receiptInk,
                        style = AppType.statusStyle.copy(fontSize = 11.sp),
                )
                Text(
                        "tap outside to put it back",
                        color = receiptMuted,
                        fontSize = 11.sp,
                        fontFamily = noteFont,
                )
            }
        }
    }
}
