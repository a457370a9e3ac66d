package global.tar.greatsage.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import global.tar.greatsage.ui.components.Ck
import app.format.formatAmount
import global.tar.greatsage.ui.components.CkIcons
import global.tar.greatsage.ui.components.IoIcons
import global.tar.greatsage.ui.components.obsidianControl
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.doto
import global.tar.greatsage.ui.theme.spaceMono
import global.tar.greatsage.ui.viewmodel.ExpenseItem

@Composable
internal fun ExpenseDetailContent(expense: ExpenseItem, color: Color, onDismiss: () -> Unit, icon: ImageVector) {
    Column(modifier = Modifier.padding(20.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(40.dp).clip(CircleShape).background(color.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(icon, null, modifier = Modifier.size(20.dp), tint = color)
            }
            Spacer(Modifier.width(12.dp))
            // Weight 1 makes this column take the spare width, which pins the close icon to the
            // right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(expense.category.uppercase(), color = color, fontSize = 9.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
                Text(formatLongDate(expense.date), color = SageColors.textMuted, fontSize = 11.sp)
            }
            Icon(
                CkIcons.close,
                "Close",
                modifier = Modifier.size(20.dp).clickable { onDismiss() },
                tint = SageColors.textMuted,
            )
        }

        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.Bottom) {
            // USD uses a fixed "$"; every other currency code goes through currencySymbol.
            val primaryAmount = if (expense.currency == "USD") {
                "$" + formatAmount(expense.amount)
            } else {
                currencySymbol(expense.currency) + formatAmount(expense.amount)
            }
            Text(primaryAmount, color = SageColors.textPrimary, fontSize = 34.sp, fontFamily = doto)
            // The converted USD figure appears only when the primary amount is in another
            // currency.
            if (expense.currency != "USD") {
                Spacer(Modifier.width(8.dp))
                // The first "$" is a literal dollar sign and the second starts the template, so
                // this renders as "≈ $" followed by the formatted USD amount.
                Text("≈ $${formatAmount(expense.usdAmount)}", color = SageColors.textMuted, fontSize = 12.sp, modifier = Modifier.padding(bottom = 6.dp))
            }
        }

        // A blank description hides the whole WHAT section, while WHY below always renders.
        if (expense.description.isNotBlank()) {
            Spacer(Modifier.height(12.dp))
            Text("WHAT", color = SageColors.textMuted, fontSize = 8.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
            Spacer(Modifier.height(4.dp))
            Text(expense.description, color = SageColors.textPrimary, fontSize = 14.sp, lineHeight = 20.sp)
        }

        Spacer(Modifier.height(12.dp))
        Text("WHY", color = SageColors.textMuted, fontSize = 8.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
        Spacer(Modifier.height(4.dp))
        // A blank note shows a placeholder in the muted colour, so it reads differently from a
        // real note.
        Text(
            text = expense.notes.ifBlank { "No reason recorded. Tell Sage why next time and she'll keep it here." },
            color = if (expense.notes.isBlank()) SageColors.textMuted else SageColors.textSecondary,
            fontSize = 14.sp,
            lineHeight = 20.sp,
        )

        // The local copy lets the compiler smart-cast it to non-null here and inside the click
        // lambdas.
        val receiptUrl = expense.receiptUrl
        if (receiptUrl != null) {
            Spacer(Modifier.height(16.dp))
            Text("RECEIPT", color = SageColors.textMuted, fontSize = 8.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
            Spacer(Modifier.height(6.dp))
            // The query string is ignored when checking the file extension.
            val isPdf = receiptUrl.substringBefore('?').endsWith(".pdf", ignoreCase = true)
            // Read during composition because composition locals cannot be read inside the click
            // lambdas below; the captured context is reused there.
            val context = LocalContext.current
            // PDFs get a tappable row that opens an external viewer instead of being loaded by
            // AsyncImage; every other URL is treated as an image.
            if (isPdf) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .obsidianControl(Ck.tight)
                        .border(1.dp, SageColors.borderSubtle, Ck.tight)
                        .clickable { openExternally(context, receiptUrl) }
                        .padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Icon(IoIcons.pictureAsPdf, null, modifier = Modifier.size(22.dp), tint = SageColors.textSecondary)
                    Text("View invoice (PDF)", modifier = Modifier.weight(1f), color = SageColors.textPrimary, fontSize = 13.sp)
                    Icon(IoIcons.openInNew, null, modifier = Modifier.size(16.dp), tint = SageColors.textMuted)
                }
            } else {
                AsyncImage(
                    model = receiptUrl,
                    contentDescription = "Receipt",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(Ck.tight)
                        .border(1.dp, SageColors.borderSubtle, Ck.tight)
                        .clickable { openExternally(context, receiptUrl) },
                    contentScale = ContentScale.FillWidth,
                )
            }
        }

        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // The dot is green only when icarusSynced is true and muted otherwise, matching the
            // label beside it.
            Box(
                modifier = Modifier.size(6.dp).clip(CircleShape)
                    .background(if (expense.icarusSynced) SageColors.green else SageColors.textMuted)
            )
            Text(
                text = if (expense.icarusSynced) "Synced to Icarus" else "Not synced",
                color = SageColors.textMuted,
                fontSize = 10.sp,
                fontFamily = spaceMono,
                letterSpacing = 0.5.sp,
            )
        }
    }
}

private fun ColumnScope.openExternally(context: Context, url: String) {
    // runCatching swallows any failure, such as no installed app handling the URL; the tap then
    // does nothing and shows no message.
    runCatching {
        // FLAG_ACTIVITY_NEW_TASK lets this start an activity even when the context is not an
        // Activity.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
