package app.ui.screens3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import java.text.NumberFormat
import java.util.Locale

// Empty-desk placeholder screen and the colour, shape and formatting values of the expense screens.
private val bgColor: Color = Color(0xFF07070B)
private val surfaceColor: Color = Color(0xFF0F0F16)
private val surface2Color: Color = Color(0xFF15151F)
private val borderColor: Color = Color(0x1AFFFFFF)
private val accentColor: Color = Color(0xFFA78BFA)
private val accentWarm: Color = Color(0xFFFBBF24)
private val defaultTextColor: Color = Color(0xFFEEF0FB)
private val accentColor2: Color = Color(0xFF67E8F9)
private val mutedColor: Color = Color(0xFF8B8FA3)

private val cardShape: Shape = RoundedCornerShape(22.dp)
/**
 * The radius is larger than any control's height, and corners are capped at half the shorter side,
 * so both ends come out fully round.
 */
private val pillShape: Shape = RoundedCornerShape(999.dp)

/**
 * Defaults to null, so reading it without a provider gives null instead of throwing.
 */
private val localControllerExpenseParts = compositionLocalOf<ExpenseController?> { null }

private val cur: NumberFormat
    @Composable get() = LocalCurrencyFormat.current

/**
 * Fixed to Locale.US so amounts always use "," grouping and "." decimals whatever the device
 * locale. With 0 to 2 fraction digits, 15 prints "15", 15.5 prints "15.5" and 1234.567 prints
 * "1,234.57".
 */
private val amountFormatter: NumberFormat = NumberFormat.getNumberInstance(Locale.US).apply {
    minimumFractionDigits = 0
    maximumFractionDigits = 2
}

// === Desk screen ==========================================================

@Composable
private fun DeskEmpty() {
    Column(
        modifier = expenseCard(),
        verticalArrangement = e0.m_2.c,
        horizontalAlignment = z0.b_2.c0,
    ) {
        Kicker("THE LEDGER")
        Box(Modifier.height(8.dp))
        Text("A clean page this month.", color = G0.v_2.d, fontSize = 18.sp, fontWeight = l1.C_2.X, fontFamily = AppFonts.fontFamily)
        Box(Modifier.height(4.dp))
        // "$15" stays literal because a digit after $ does not start a string template.
        Text(
            "Tell Sage \"I spent $15 on a domain\" or \"log \u20a65,000 for groceries\" and it is written here.",
            color = mutedColor, fontSize = 13.5.sp, fontFamily = AppFonts.fontFamily, lineHeight = 19.sp,
        )
    }
}
