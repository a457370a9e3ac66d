/*
 * Shows the company-expense screen: a board is loaded once, then drawn as today and this-month
 * totals with a stacked share bar and per-account rows, followed by one card per linked company
 * listing its recent expenses. Loading runs through two callbacks that fill separate state
 * holders, so the screen shows either the board or a placeholder/error card, never both. The
 * account ids "personal", "siren" and "kranth" tie together the totals maps, the display-name map
 * and the color map. ExpenseTabs is a stateless pill switch whose choice is held by its caller,
 * and formatCurrency does all the money formatting.
 */
package app.ui.screens3

import app.ui.effects.cardSurface

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.modifier.bounceClick
import app.theme.AppFonts.body as BodyFontFamily
import app.theme.TextStyles as Numerals
import java.util.Locale

/** Display names for the spending accounts, keyed by account id. */
private val people = mapOf(
    "personal" to "You",
    "siren" to "Harbor Co",
    "kranth" to "Meadow Co",
)

/** Accent color per account. */
private val personColors = mapOf(
    "personal" to Color(0xFFFFFFFF),
    "siren" to Color(0xFF5B82FF),
    "kranth" to Color(0xFFC9CED6),
)

/**
 * Renders the board once loaded and a status card until then; it takes no arguments and reads the
 * loader through the local context.
 */
@Composable
fun CompanyExpenses() {
    val context = LocalContext.current
    // Held with remember so the loaded board and any error message survive recomposition; both
    // start null, which means still loading.
    var data by remember { mutableStateOf<CompanyBoard?>(null) }
    var error by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so the load starts once when the screen enters composition and is not
    // restarted on recomposition; the first callback stores the board, the second the error text.
    LaunchedEffect(Unit) { loadCompanyExpenses(context, { data = it }, { error = it }) }

    // Copied into a local val because a delegated var cannot be smart-cast, and the branch below
    // needs a non-null board.
    val payload = data
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (payload == null) {
            Column(modifier = Modifier.cardSurface().padding(18.dp)) {
                // With no board yet this shows the error text if the loader reported one,
                // otherwise the loading message.
                Text(
                    error ?: "Opening the company books…",
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 14.sp,
                    fontFamily = BodyFontFamily,
                )
            }
        } else {
            // Draws the same card twice, once per period; each totals map is read by the key "all"
            // and by account id, and a missing key counts as 0.0.
            for ((label, totals) in listOf("TODAY" to payload.getToday(), "THIS MONTH" to payload.getMonth())) {
                Column(modifier = Modifier.cardSurface().padding(18.dp)) {
                    SectionLabel(label)
                    Spacer(Modifier.height(6.dp))
                    // The headline total goes through animatedAmount before formatting, while the
                    // per-account rows below show the raw amounts.
                    Text(
                        formatCurrency(animatedAmount(totals["all"] ?: 0.0)),
                        color = Color.White,
                        maxLines = 1,
                        style = Numerals.display.copy(fontSize = 40.sp),
                    )
                    Text(
                        "all in, you and the companies",
                        color = Color.White.copy(alpha = 0.55f),
                        fontSize = 12.sp,
                        fontFamily = BodyFontFamily,
                    )
                    Spacer(Modifier.height(12.dp))

                    // Stacked bar: each account's share of the total; whatever is
                    // left over stays as empty track.
                    val total = (totals["all"] ?: 0.0).coerceAtLeast(0.01)
                    // Weights share out the row width in proportion, so each segment's width is
                    // its fraction of the total; for example all=100, personal=40, siren=30,
                    // kranth=0 gives segments of 0.4 and 0.3 and leaves 0.3 as empty track.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color.White.copy(alpha = 0.12f)),
                    ) {
                        for (id in listOf("personal", "siren", "kranth")) {
                            val part = ((totals[id] ?: 0.0) / total).toFloat()
                            // Compose rejects a weight that is not positive, so accounts with a
                            // zero share are left out instead of drawn at zero width.
                            if (part > 0f) {
                                Box(
                                    Modifier
                                        .weight(part)
                                        .fillMaxHeight()
                                        .background(personColors[id]!!),
                                )
                            }
                        }
                        // The unclaimed fraction becomes a transparent spacer; when all account
                        // totals are zero, rest is 1 and the whole bar is empty track.
                        val rest = 1.0f - listOf("personal", "siren", "kranth")
                            .sumOf { (totals[it] ?: 0.0) / total }.toFloat()
                        // The small threshold skips the spacer when the shares already add up to
                        // about the full total, including when they add up to more.
                        if (rest > 0.001f) {
                            Spacer(Modifier.weight(rest))
                        }
                    }
                    Spacer(Modifier.height(10.dp))
                    // Lists all three accounts in the same fixed order as the bar, including those
                    // at zero, each with its color dot, name and amount.
                    for (id in listOf("personal", "siren", "kranth")) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Box(Modifier.size(8.dp).clip(CircleShape).background(personColors[id]!!))
                            Spacer(Modifier.width(8.dp))
                            Text(
                                people[id]!!,
                                Modifier.weight(1f),
                                color = Color.White,
                                fontSize = 14.sp,
                                fontFamily = BodyFontFamily,
                            )
                            Text(
                                formatCurrency(totals[id] ?: 0.0),
                                color = Color.White,
                                style = Numerals.body.copy(fontSize = 14.sp),
                            )
                        }
                    }
                }
            }

            // Each link produces one card; its expenses are picked from the full item list by
            // matching company against the link's companyName.
            for (company in payload.getLinks()) {
                val companyExpenses = payload.getItems().filter { it.company == company.companyName }
                Column(modifier = Modifier.cardSurface().padding(horizontal = 16.dp, vertical = 14.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Raw drawable ids of the two company logos.
                        Image(
                            painterResource(if (company.companyName == "siren") 2131231386 else 2131231384),
                            null,
                            Modifier.size(22.dp).clip(RoundedCornerShape(6.dp)),
                        )
                        Spacer(Modifier.width(10.dp))
                        // Falls back to the raw company name when it has no entry in the
                        // display-name map.
                        Text(
                            people[company.companyName] ?: company.companyName,
                            Modifier.weight(1f),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = BodyFontFamily,
                        )
                        // The checks run in order, so an unlinked company reads "not linked yet"
                        // even if it also has a sync error, and the pending count only shows for a
                        // linked company with no error.
                        val status = when {
                            !company.linked -> "not linked yet"
                            company.syncError != null -> "sync failed"
                            company.pendingCount > 0 -> "${company.pendingCount} waiting"
                            else -> "in sync"
                        }
                        // The color follows the same order: linked with no error gets one color
                        // for waiting items and another for in sync, and every other case,
                        // unlinked or failed, shares a third.
                        Text(
                            status,
                            color = Color(
                                if (company.linked && company.syncError == null) {
                                    if (company.pendingCount > 0) 0xFFFFB340 else 0xFF30D158
                                } else {
                                    0xFFFF7A6E
                                },
                            ),
                            fontSize = 11.5.sp,
                            fontFamily = BodyFontFamily,
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    // An empty list gets a message that depends on whether the company is linked.
                    if (companyExpenses.isEmpty()) {
                        Text(
                            if (company.linked) {
                                "Nothing in the last 60 days."
                            } else {
                                "Once ${people[company.companyName]}'s admin panel is linked, its expenses show here."
                            },
                            color = Color.White.copy(alpha = 0.6f),
                            fontSize = 13.sp,
                            fontFamily = BodyFontFamily,
                        )
                    }
                    // At most the first 30 matching expenses are drawn, in the order the board
                    // supplies them.
                    for (expense in companyExpenses.take(30)) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 7.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(modifier = Modifier.weight(1f)) {
                                // Title falls back from a blank description to the vendor, and
                                // from a null vendor to the category.
                                val title = expense.description.ifBlank { expense.vendor ?: expense.category }
                                Text(
                                    title,
                                    color = Color.White,
                                    fontSize = 14.5.sp,
                                    fontFamily = BodyFontFamily,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                                // Upper-cases only the first character, so "travel" shows as
                                // "Travel"; the length check keeps substring from failing on an
                                // empty category.
                                val category = if (expense.category.length > 0) {
                                    expense.category.substring(0, 1).uppercase() + expense.category.substring(1)
                                } else {
                                    expense.category
                                }
                                // The subtitle joins date, vendor, category and a pending note
                                // with a middle dot, dropping the null entries; take(10) keeps
                                // just the first ten characters of the date string.
                                Text(
                                    listOfNotNull(
                                        expense.date.take(10),
                                        expense.vendor,
                                        category,
                                        if (expense.pending) "waiting to sync" else null,
                                    ).joinToString(" \u00b7 "),
                                    color = Color.White.copy(alpha = 0.55f),
                                    fontSize = 11.5.sp,
                                    fontFamily = BodyFontFamily,
                                    maxLines = 1,
                                )
                            }
                            Text(
                                formatCurrency(expense.amount),
                                color = Color.White,
                                style = Numerals.body.copy(fontSize = 14.sp),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Two-option switch: it holds no state and only reports the picked mode through onPick, so the
 * caller must feed the new value back as companyMode for the highlight to move.
 */
@Composable
fun ExpenseTabs(companyMode: Boolean, onPick: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(Color.Black.copy(alpha = 0.4f))
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        for ((label, own) in listOf("Personal" to false, "Companies" to true)) {
            // A tab is highlighted when its own flag equals the current mode, so exactly one of
            // the two is active.
            val active = own == companyMode
            Box(
                Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (active) Color.White else Color.Transparent)
                    .bounceClick(onClick = { onPick(own) })
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                Text(
                    label,
                    color = if (active) Color.Black else Color.White,
                    fontSize = 13.5.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BodyFontFamily,
                )
            }
        }
    }
}

/**
 * Always uses a dollar sign with comma grouping and two decimals under the English locale,
 * whatever the device locale is; 1234.5 becomes "$1,234.50".
 */
fun formatCurrency(value: Double): String = "\$${String.format(Locale.ENGLISH, "%,.2f", value)}"
