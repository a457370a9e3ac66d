package app.ui.screens3

import android.annotation.SuppressLint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

@SuppressLint("FluctuatingRowSizeError")
@Composable
fun RechartsTooltip(label: String, value: String, subtitle: String, visible: Boolean, personLabel: String, nameColor: String, modifier: Modifier = Modifier) {
    // When not visible, nothing is emitted, so the tooltip takes no space.
    if (!visible) return
    // Any value other than "cyan" or "pink" uses the fallback colour.
    val nameCol = when (nameColor) { "cyan" -> accentColor; "pink" -> Color(0xFFFF9EC2.toInt()); else -> Color(0xFF88E0E8.toInt()) }
    Column(modifier = modifier.clip(RoundedCornerShape(10.dp)).background(Color(0.22f)).border(1.dp, Color(0.1f), RoundedCornerShape(10.dp)).padding(10.dp, 8.dp)) {
        if (personLabel.isNotEmpty()) Text(personLabel, fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.Italiana, color = nameCol)
        Text(label, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.Italiana, color = defaultTextColor)
        Text(value, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.Italiana, color = defaultTextColor)
        Text(subtitle, fontSize = 10.sp, color = mutedColor, fontFamily = AppFonts.Italiana)
    }
}

@Composable
fun SavingsRateBar(rate: Int, modifier: Modifier = Modifier) {
    Column(modifier = modifier.clip(RoundedCornerShape(16.dp)).background(Color(0.04f)).padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text("Savings Rate", fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5f.sp, fontFamily = AppFonts.Italiana, color = mutedColor.copy(alpha = 0.5f))
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 6.dp)) {
                    // Zero and negative rates use the warning colour; only positive rates use the
                    // accent.
                    Text("$rate%", fontSize = 34.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.Italiana, color = if (rate > 0) accentColor else Color(0xFFFF6B6B.toInt()))
                    Text("  of income saved", fontSize = 11.sp, fontFamily = AppFonts.Italiana, color = mutedColor.copy(alpha = 0.3f))
                }
            }
            // The rate is capped at 100, so progress never exceeds 1f. For example, 140 gives 1.0
            // and 62 gives 0.62.
            SunPulseRing(progress = rate.coerceAtMost(100) / 100f, modifier = Modifier.size(84.dp)) {
                Text("$rate%", fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.Italiana, color = accentColor)
            }
        }
        Box(modifier = Modifier.fillMaxWidth().height(10.dp).padding(top = 16.dp).clip(RoundedCornerShape(5.dp)).background(defaultTextColor.copy(alpha = 0.05f))) {
            // The fill is clamped to 0..100 and never narrower than 2%. So 0 or -15 gives 0.02, 45
            // gives 0.45, and 140 gives 1.0.
            Box(modifier = Modifier.fillMaxWidth((rate.coerceIn(0, 100) / 100f).coerceAtLeast(0.02f)).fillMaxHeight().background(Brush.horizontalGradient(listOf(accentColor.copy(alpha = 0.2f), accentColor)), RoundedCornerShape(5.dp)))
        }
        Box(modifier = Modifier.fillMaxWidth().padding(top = 2.dp).height(16.dp)) {
            Text("Spend", fontSize = 9.sp, letterSpacing = 1.2f.sp, color = mutedColor.copy(alpha = 0.3f), fontFamily = AppFonts.Italiana, modifier = Modifier.align(Alignment.CenterStart))
            Text("Goal", fontSize = 9.sp, letterSpacing = 1.2f.sp, color = accentColor.copy(alpha = 0.35f), fontFamily = AppFonts.Italiana, modifier = Modifier.align(Alignment.Center))
            Text("Keep", fontSize = 9.sp, letterSpacing = 1.2f.sp, color = mutedColor.copy(alpha = 0.3f), fontFamily = AppFonts.Italiana, modifier = Modifier.align(Alignment.CenterEnd))
        }
    }
}

@Composable
fun CashflowChart(children: List<Expense>, incomes: List<Income>, modifier: Modifier = Modifier) {
    // The grid is rebuilt only when either list changes. Within a month, incomes are appended
    // before expenses.
    val calGrid = remember(incomes, children) {
        val grid = mutableMapOf<String, MutableList<Pair<Int?, Boolean>>>()
        // Only cash entries whose createdAt has at least 10 characters are used. The day is the
        // third dash-separated part, so "2024-03-15" gives 15. A part with trailing text such as
        // "15T10" gives null and is dropped later.
        incomes.forEach { inc -> if (inc.paymentMethod == "cash" && inc.createdAt.isNotEmpty() && inc.createdAt.length >= 10) { val parts = inc.createdAt.split("-"); if (parts.size >= 3) { grid.getOrPut("${parts[0]}-${parts[1]}") { mutableListOf() }.add(parts[2].toIntOrNull() to true) } } }
        children.forEach { c -> if (c.paymentMethod == "cash" && c.createdAt.isNotEmpty() && c.createdAt.length >= 10) { val parts = c.createdAt.split("-"); if (parts.size >= 3) { grid.getOrPut("${parts[0]}-${parts[1]}") { mutableListOf() }.add(parts[2].toIntOrNull() to false) } } }
        grid
    }
    // Oldest month first, so take(2) below shows the two earliest months.
    val months = calGrid.keys.sorted()
    Column(modifier = modifier.clip(RoundedCornerShape(14.dp)).background(Color(0.02f)).border(1.dp, Color(0.06f), RoundedCornerShape(14.dp)).padding(14.dp, 10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Cash Flow Calendar", fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.2f.sp, fontFamily = AppFonts.Italiana, color = defaultTextColor, modifier = Modifier.weight(1f))
        }
        months.take(2).forEach { mk ->
            Text(mk, fontSize = 10.sp, fontWeight = FontWeight.SemiBold, color = defaultTextColor.copy(alpha = 0.6f), fontFamily = AppFonts.Italiana, modifier = Modifier.padding(top = 6.dp))
            val flow = calGrid[mk] ?: return@forEach
            // YearMonth.parse requires the key in yyyy-MM form. For example, "2024-02" gives 29
            // days and "2023-02" gives 28.
            val daysInMonth = java.time.YearMonth.parse(mk).lengthOfMonth()
            val days = arrayOfNulls<Int>(daysInMonth)
            // A later entry for the same day overwrites an earlier one. Incomes are added before
            // expenses, so a day with both is shown as an expense (2). Null days and days outside
            // 1..daysInMonth are dropped.
            flow.forEach { (d, isIncome) -> if (d != null && d in 1..daysInMonth) { days[d - 1] = if (isIncome) 1 else 2 } }
            Column(modifier = Modifier.padding(top = 6.dp)) {
                Row(Modifier.fillMaxWidth()) { listOf("Su","Mo","Tu","We","Th","Fr","Sa").forEach { d -> Text(d, color = mutedColor.copy(alpha = 0.35f), fontSize = 8.sp, fontFamily = AppFonts.Italiana, modifier = Modifier.weight(1f), textAlign = TextAlign.Center) } }
                // Days are split into rows of seven starting at day 1, so day 1 always sits under
                // the first header column. For example, 31 days gives rows of 7, 7, 7, 7 and 3.
                for (week in (0 until daysInMonth).chunked(7)) {
                    Row(Modifier.fillMaxWidth()) {
                        // In the short last row, getOrNull returns null for the missing positions
                        // and no cell is emitted there.
                        repeat(7) { dow ->
                            val dayIdx = week.getOrNull(dow) ?: return@repeat; val day = days[dayIdx]
                            Box(Modifier.weight(1f).height(20.dp), contentAlignment = Alignment.Center) {
                                if (day != null) {
                                    // 1 marks an income day and 2 an expense day. Other values are
                                    // not produced by the grid.
                                    Box(Modifier.size(9.dp).clip(RoundedCornerShape(2.dp)).background(when(day) { 1 -> Color(0xFF8FE3A6.toInt()); 2 -> Color(0xFFF0875A.toInt()); else -> Color.Transparent }))
                                    Text("${dayIdx+1}", color = when(day) { 1 -> Color(0xFF88E0E8.toInt()); 2 -> Color.Black; else -> mutedColor.copy(alpha = 0.3f) }, fontSize = 6.sp)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@SuppressLint("FluctuatingRowSizeError")
@Composable
fun CalendarGridView(visibleChildren: List<Expense>, isMe: Boolean, isHer: Boolean, incomes: List<Income>, modifier: Modifier = Modifier) {
    val txGrid = remember(visibleChildren, incomes, isMe, isHer) {
        val grid = mutableMapOf<String, MutableList<Triple<Int?, String, Int?>>>()
        visibleChildren.forEach { c ->
            val iAm = (isMe && c.person == "Me") || (isHer && c.person == "Mira")
            if (iAm) {
                // The month key is the first seven characters of createdAt, i.e. yyyy-MM.
                val mk = c.createdAt.take(7); val d = grid.getOrPut(mk) { mutableListOf() }
                d.add(Triple(if (c.createdAt.length >= 10) c.createdAt.split("-").getOrNull(2)?.toIntOrNull() else null, c.category, null))
            }
        }
        incomes.forEach { inc ->
            val iAm = (isMe && inc.person == "Me") || (isHer && inc.person == "Mira")
            if (iAm) {
                val mk = inc.createdAt.take(7); val d = grid.getOrPut(mk) { mutableListOf() }
                d.add(Triple(if (inc.createdAt.length >= 10) inc.createdAt.split("-").getOrNull(2)?.toIntOrNull() else null, inc.category, 1))
            }
        }
        grid
    }
    // Newest month first, so take(2) shows the two latest months.
    val months = txGrid.keys.sortedDescending()

    Column(modifier = modifier.clip(RoundedCornerShape(14.dp)).background(Color(0.03f)).border(1.dp, Color(0.06f), RoundedCornerShape(14.dp)).padding(14.dp, 10.dp)) {
        months.take(2).forEach { mk ->
            val txns = txGrid[mk] ?: return@forEach
            // Entries without a parsed day are grouped under 0. No rendered cell has day 0, so
            // they never appear in the grid.
            val dayMap = txns.groupBy { it.first ?: 0 }
            // This assumes the key has at least seven characters (yyyy-MM). Unparsable digits fall
            // back to a fixed year and month.
            val y = mk.take(4).toIntOrNull() ?: 2026; val m = mk.substring(5,7).toIntOrNull() ?: 5
            val daysInMonth = java.time.YearMonth.of(y,m).lengthOfMonth()
            val rawToday = java.time.LocalDate.now()

            Text(mk, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, color = defaultTextColor.copy(alpha = 0.7f), fontFamily = AppFonts.Italiana, modifier = Modifier.padding(bottom = 6.dp))
            Row(Modifier.fillMaxWidth()) {
                listOf("S","M","T","W","T","F","S").forEach { d ->
                    Text(d, color = mutedColor.copy(alpha = 0.4f), fontSize = 9.sp, fontFamily = AppFonts.Italiana, modifier = Modifier.weight(1f), textAlign = TextAlign.Center)
                }
            }
            Column {
                for (week in (0 until daysInMonth).chunked(7)) {
                    Row(Modifier.fillMaxWidth()) {
                        repeat(7) { dow ->
                            val dayIdx = week.getOrNull(dow); val day = if (dayIdx != null && dayIdx < daysInMonth) dayIdx + 1 else null
                            Box(Modifier.weight(1f).height(48.dp), contentAlignment = Alignment.Center) {
                                if (day != null) {
                                    // Today's key is rebuilt with a zero-padded month to match the
                                    // yyyy-MM keys. For example, March 7 matches "2025-03" and day
                                    // 7.
                                    val isT = mk == rawToday.year.toString() + "-" + String.format("%02d", rawToday.monthValue) && day == rawToday.dayOfMonth
                                    val dayTxs = dayMap[day] ?: emptyList()
                                    Column(Modifier.fillMaxWidth()) {
                                        Text("$day", color = if (isT) Color.Black else mutedColor.copy(alpha = 0.7f), fontSize = 10.sp, fontWeight = if (isT) FontWeight.Bold else FontWeight.Normal, modifier = Modifier.fillMaxWidth().background(if (isT) accentColor else Color.Transparent, RoundedCornerShape(6.dp)).padding(vertical = 2.dp), textAlign = TextAlign.Center)
                                        Row(Modifier.fillMaxWidth().padding(top = 2.dp)) {
                                            // At most three markers are shown per day, in
                                            // insertion order. Expenses are added before incomes,
                                            // so an income marker only shows when the day has
                                            // fewer than three expenses.
                                            dayTxs.take(3).forEach { tx ->
                                                val isIncome = tx.third == 1
                                                val icon = if (isIncome) "🟢" else getCategoryDataString(tx.second).icon
                                                Text(icon, fontSize = 8.sp, modifier=Modifier.weight(1f).background(if (isIncome) Color(0xFF8FE3A6.toInt()).copy(alpha = 0.1f) else defaultTextColor.copy(alpha = 0.05f), RoundedCornerShape(4.dp)))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun getCategoryDataList(purposeTheme: String): List<CategoryData> {
    // Any unrecognised theme falls through to the general list. Every theme returns six
    // categories.
    return when (purposeTheme) {
        "music" -> listOf(CategoryData(0xFF88E0E8, "🎸", "Gear", "🎸"), CategoryData(0xFFFF9EC2, "🖨️", "SoundCloud", "🖨️"),
            CategoryData(0xFFC2A5FF, "🎙️", "Recording", "🎙️"), CategoryData(0xFF5AC8FA, "🎛️", "Studio", "🎛️"),
            CategoryData(0xFFFFB978, "📱", "Equipment", "📱"), CategoryData(0xFF9BD49B, "📅", "Events", "📅"))
        "college" -> listOf(CategoryData(0xFF5AC8FA, "📚", "Books", "📚"), CategoryData(0xFF9BD49B, "📝", "Tuition", "📝"),
            CategoryData(0xFFFF9EC2, "🔧", "Tools", "🔧"), CategoryData(0xFFC2A5FF, "🎓", "Projects", "🎓"),
            CategoryData(0xFFFFB978, "🏠", "Hostel", "🏠"), CategoryData(0xFF74D39B, "🚗", "Commute", "🚗"))
        "budget" -> listOf(CategoryData(0xFF8FE3A6, "🛒", "Essentials", "🛒"), CategoryData(0xFF9DD9FF, "📱", "Recharge", "📱"),
            CategoryData(0xFFFFB966, "🚲", "Commute", "🚲"), CategoryData(0xFFFF8AA8, "🍔", "Meals", "🍔"),
            CategoryData(0xFFCDA2FF, "🩺", "Health", "🩺"), CategoryData(0xFFB6F59E, "🎮", "Lifestyle", "🎮"))
        "creative" -> listOf(CategoryData(0xFFFF9EC2, "🎨", "Paints", "🎨"), CategoryData(0xFF5AC8FA, "🖌️", "Brushes", "🖌️"),
            CategoryData(0xFFC2A5FF, "🎴", "Canvas", "🎴"), CategoryData(0xFFFFB978, "✏️", "Materials", "✏️"),
            CategoryData(0xFF9BD49B, "🛒", "Essentials", "🛒"), CategoryData(0xFFFF8AA8, "⚙️", "Tech", "⚙️"))
        "gaming" -> listOf(CategoryData(0xFF5AC8FA, "🎮", "Games", "🎮"), CategoryData(0xFF9BD49B, "🖥️", "Gear", "🖥️"),
            CategoryData(0xFFFF9EC2, "🎤", "Subs", "🎤"), CategoryData(0xFFC2A5FF, "🎭", "Events", "🎭"),
            CategoryData(0xFFFFB978, "💬", "Comms", "💬"), CategoryData(0xFF7FD7FF, "📅", "Bootcamps", "📅"))
        "student" -> listOf(CategoryData(0xFF5AC8FA, "📚", "Course", "📚"), CategoryData(0xFF9BD49B, "📑", "Tuition", "📑"),
            CategoryData(0xFFFF9EC2, "📖", "Materials", "📖"), CategoryData(0xFFC2A5FF, "✏️", "Notebooks", "✏️"),
            CategoryData(0xFFFFB978, "💻", "Software", "💻"), CategoryData(0xFF74D39B, "🎽", "Gear", "🎽"))
        "monthly" -> listOf(CategoryData(0xFF88E0E8, "🛒", "Essentials", "🛒"), CategoryData(0xFFFF9EC2, "🚗", "Transport", "🚗"),
            CategoryData(0xFFC2A5FF, "🍽️", "Food", "🍽️"), CategoryData(0xFFFFB978, "🎁", "Misc", "🎁"),
            CategoryData(0xFF9BD49B, "🏠", "Home", "🏠"), CategoryData(0xFF7FD7FF, "❤️", "Health", "❤️"))
        else -> listOf(CategoryData(0xFF8FE3A6, "🛒", "Groceries", "🛒"), CategoryData(0xFF5AC8FA, "🍜", "Food & Dining", "🍜"),
            CategoryData(0xFFC2A5FF, "🚗", "Transport", "🚗"), CategoryData(0xFFFF9EC2, "🎮", "Gaming & Apps", "🎮"),
            CategoryData(0xFFFFB978, "⚡", "Utilities & Bills", "⚡"), CategoryData(0xFF9BD49B, "🏥", "Health", "🏥"))
    }
}

// Previous / next page buttons with a "page of total" label between them.
@Composable
fun LedgerPages(page: Int, pageCount: Int, onPrev: () -> Unit, onNext: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both buttons come from one list. The label is emitted just before the next button, so it
        // sits between the two.
        listOf(
            Triple("\u2039", page > 0, onPrev),
            Triple("\u203a", page < pageCount - 1, onNext)
        ).forEach { (symbol, enabled, onClick) ->
            if (symbol == "\u203a") {
                // page is zero-based. Page 0 of 5 reads "1 of 5". With pageCount 0, both buttons
                // are disabled and the label reads "1 of 0".
                Text(
                    "${page + 1} of $pageCount",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = mutedColor,
                    style = AppTextStyles.label.copy(fontSize = 12.sp)
                )
            }
            // Clicks go through pressClick with the enabled flag: previous is off on the first
            // page and next is off on the last.
            Box(
                modifier = Modifier.size(40.dp)
                    .frostedGlass(CircleShape)
                    .background(Color.Black.copy(alpha = 0.3f), CircleShape)
                    .pressClick(enabled = enabled, onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    symbol,
                    color = if (enabled) Color.White else Color.White.copy(alpha = 0.3f),
                    fontSize = 22.sp,
                    fontFamily = glyphFontFamily
                )
            }
        }
    }
}

// Merchant logo when a URL is given, otherwise the category icon on a tinted backdrop.
@Composable
fun MerchantMark(logoUrl: String?, category: String, colorOf: (String) -> Color, iconOf: (String) -> ImageVector, size: Dp = 34.dp) {
    // A blank URL is treated like null and shows the category icon instead.
    if (logoUrl != null && !logoUrl.isBlank()) {
        Box(
            modifier = Modifier.size(size).clip(CircleShape).background(Color.White, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // The logo is drawn at 62% of the mark inside a white circle. At the default 34dp that
            // is about 21dp.
            AsyncImage(
                model = logoUrl,
                contentDescription = null,
                modifier = Modifier.size(size * 0.62f),
                contentScale = ContentScale.Fit
            )
        }
    } else {
        val tint = markTint(colorOf(category))
        Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
            Canvas(Modifier.fillMaxSize()) {
                drawCircle(color = tint.copy(alpha = 0.16f))
            }
            // The icon is 47% of the mark, about 16dp at 34dp, over a 16%-alpha circle of the same
            // tint.
            Icon(iconOf(category), contentDescription = null, modifier = Modifier.size(size * 0.47f), tint = tint)
        }
    }
}

@Composable
fun PaperRule() {
    Canvas(Modifier.fillMaxWidth().padding(vertical = 12.dp).height(1.dp)) {
        // The stroke width follows the canvas height (1dp) and runs the full width at y = 0.
        drawLine(color = borderColor, start = Offset.Zero, end = Offset(size.width, 0f), strokeWidth = size.height)
    }
}

@Composable
fun RollingMoney(amount: Double, modifier: Modifier = Modifier) {
    Text(
        formatMoney(animatedAmount(amount)),
        modifier = modifier,
        color = Color.White,
        maxLines = 1,
        style = AppTextStyles.display.copy(fontSize = 44.sp)
    )
}

@Stable
class MonthPickerState(val years: List<Int>) {
    /**
     * The year starts at the first listed year, with a fixed fallback when the list is empty. The
     * month starts at 0.
     */
    var pickerYear by mutableStateOf(years.firstOrNull() ?: 2026)
    var pickerMonth by mutableStateOf(0)

    fun toggle() { }
    /**
     * The property pickerYear already produces a JVM setter named setPickerYear, so this explicit
     * function needs another JVM name to avoid a signature clash. The same applies to
     * setPickerMonth below.
     */
    @JvmName("updatePickerYear")
    fun setPickerYear(y: Int) { pickerYear = y }
    @JvmName("updatePickerMonth")
    fun setPickerMonth(m: Int) { pickerMonth = m }
}

val cardShape = RoundedCornerShape(22.dp)
val mutedColor = Color(0xFF98A2B3)
val defaultTextColor = Color(0xFFECE6DA)
val accentColor = Color(0xFFF0875A)
val accentColor2 = Color(0xFF8B4FA8)
val borderColor = Color(0xFF1C2438)
val accentColor3 = Color(0xFF8A94A6)
val amountFormatter = AmountFormatter()
