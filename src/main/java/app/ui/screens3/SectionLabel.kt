package app.ui.screens3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

/**
 * Used by CompanyExpenses, ExpenseParts: the small capital heading over a card's figures ("TODAY", "THIS
 * MONTH", "BUDGETS SET").
 */
@Composable
fun SectionLabel(text: String, modifier: Modifier = Modifier) {
    Text(
        text,
        modifier,
        color = Color.White.copy(alpha = 0.55f),
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 1.sp,
        fontFamily = AppFonts.body,
        maxLines = 1,
    )
}

/**
 * The same heading in [color] at [fontSize] sp: ComposeSlot's product sheet (the ownership line, MONTHLY).
 */
@Composable
fun SectionLabel(text: String, color: Color, fontSize: Int) {
    Text(
        text,
        color = color,
        fontSize = fontSize.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 1.sp,
        fontFamily = AppFonts.body,
        maxLines = 1,
    )
}
