/*
 * Renders a modal bottom sheet that reads NutritionViewModel's uiState and shows three things:
 * today's calories against the target, three fixed-amount water buttons, and a remaining-calories
 * banner. Each water button calls quickWater with its millilitre amount and then onDismiss. The
 * sheet keeps no state of its own except the sheet state, so every value shown recomposes whenever
 * uiState emits. CalSnap and WaterButton are private layout helpers used only by QuickLogSheet.
 */
package global.tar.greatsage.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.NutritionViewModel

/**
 * Quick access sheet opened by a shake gesture.
 * Shows quick water buttons and a nutrition summary.
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuickLogSheet(
    nutritionViewModel: NutritionViewModel,
    onDismiss: () -> Unit
) {
    // collectAsState subscribes to the flow while the sheet is in composition, so each emitted
    // state triggers recomposition and summary and goal below always reflect the latest values.
    val uiState by nutritionViewModel.uiState.collectAsState()
    val summary = uiState.summary
    val goal = summary.goal

    // skipPartiallyExpanded = true opens the sheet straight to full height instead of stopping at
    // a half-expanded position first.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // onDismissRequest fires on a swipe down or a tap on the scrim. The caller decides whether the
    // sheet is shown, so it must stop composing QuickLogSheet inside onDismiss for the sheet to go
    // away.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = SageColors.bgCard,
        dragHandle = {
            Box(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .width(40.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(SageColors.textMuted.copy(alpha = 0.3f))
            )
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 32.dp)
        ) {
            // Header
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription marks the icon as decorative for accessibility, since
                // the title text next to it already names the sheet.
                Icon(
                    IoIcons.Eco,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = SageColors.textPrimary
                )
                Spacer(Modifier.width(10.dp))
                Column {
                    Text(
                        text = "Quick Log",
                        color = SageColors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "Shake to open anytime",
                        color = SageColors.textMuted,
                        fontSize = 10.sp
                    )
                }
            }

            Spacer(Modifier.height(16.dp))

            // Quick nutrition summary
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = Ck.panel,
                color = SageColors.bgBase
            ) {
                // This row has only one CalSnap child, so SpaceEvenly centres it horizontally.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Both numbers are inserted as plain string templates with no formatting. For
                    // example, 1450 eaten against a 2000 target shows "1450" above "/ 2000".
                    CalSnap(
                        label = "CALORIES",
                        value = "${summary.calories}",
                        total = "${goal.calorieTarget}",
                        color = SageColors.accentAmber
                    )
                }
            }

            Spacer(Modifier.height(16.dp))

            // Quick actions
            Text(
                text = "QUICK ACTIONS",
                color = SageColors.textMuted,
                fontSize = 9.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 2.sp
            )
            Spacer(Modifier.height(10.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each button logs water and then dismisses in the same click, so one tap records
                // exactly one entry and closes the sheet. The amounts 150, 250 and 500 are passed
                // to quickWater as Int millilitres.
                WaterButton(
                    label = "+150ml",
                    color = SageColors.blue,
                    onClick = {
                        nutritionViewModel.quickWater(150)
                        onDismiss()
                    }
                )
                WaterButton(
                    label = "+250ml",
                    color = SageColors.blue,
                    onClick = {
                        nutritionViewModel.quickWater(250)
                        onDismiss()
                    }
                )
                WaterButton(
                    label = "+500ml",
                    color = SageColors.blue,
                    onClick = {
                        nutritionViewModel.quickWater(500)
                        onDismiss()
                    }
                )
            }

            Spacer(Modifier.height(10.dp))

            // Remaining calories indicator
            val remaining = (goal.calorieTarget - summary.calories).coerceAtLeast(0)
            // remaining is clamped at zero, so going over the target counts as reached: 2300 eaten
            // against 2000 gives -300, which becomes 0 and shows green. Values from 1 to 199 are
            // amber (150 left shows amber), and 200 or more uses the secondary text colour.
            val remainingColor = when {
                remaining == 0 -> SageColors.green
                remaining < 200 -> SageColors.accentAmber
                else -> SageColors.textSecondary
            }
            // The banner fill is the same colour as the text at 8% alpha, so the background tint
            // always matches the state colour chosen above.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = Ck.panel,
                color = remainingColor.copy(alpha = 0.08f)
            ) {
                // When remaining is zero the text shows the reached message. Otherwise it
                // interpolates the number, for example "520 kcal remaining".
                Text(
                    text = if (remaining == 0) "Calorie goal reached" else "$remaining kcal remaining",
                    color = remainingColor,
                    fontSize = 11.sp,
                    modifier = Modifier.padding(12.dp)
                )
            }
        }
    }
}

/**
 * CalSnap stacks three texts: the label, the value in the caller's colour, and the total prefixed
 * with "/" in smaller muted text.
 */
@Composable
private fun CalSnap(label: String, value: String, total: String, color: Color) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, color = SageColors.textMuted, fontSize = 9.sp)
        Text(value, color = color, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Text("/ $total", color = SageColors.textMuted, fontSize = 8.sp)
    }
}

/**
 * The RowScope receiver gives this helper access to weight(1f), so the three buttons split the
 * row's width equally once the 8dp gaps are taken out.
 */
@Composable
private fun RowScope.WaterButton(label: String, color: Color, onClick: () -> Unit) {
    // The whole tinted surface is the tap target, and its fill is the button colour at 12% alpha.
    Surface(
        modifier = Modifier
            .weight(1f)
            .clickable(onClick = onClick),
        shape = Ck.panel,
        color = color.copy(alpha = 0.12f)
    ) {
        // Only vertical padding is set here, because the width comes from the weight and the label
        // is centred inside the box.
        Box(
            modifier = Modifier.padding(vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = label,
                color = color,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
