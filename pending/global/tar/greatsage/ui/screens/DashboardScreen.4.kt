package global.tar.greatsage.ui.screens

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.components.IoIcons
import global.tar.greatsage.ui.theme.SageColors
import kotlin.math.roundToInt

private val WaterBlue = SageColors.Blue
private val CalorieGreen = SageColors.Green

@Composable
private fun NutritionSummaryCard(
    calories: Int,
    calorieTarget: Int,
    waterMl: Int,
    waterTarget: Int,
    onClick: () -> Unit,
) {
    // Values above 1 are kept up to 1.2 so the target differs from 1 when over target, but the arc
    // is capped at a full circle when drawn. A target of 0 or less gives 0. Example: 2400 / 2000 =
    // 1.2, and 3000 / 2000 is also held at 1.2.
    val calProgress = if (calorieTarget > 0) (calories.toFloat() / calorieTarget).coerceIn(0f, 1.2f) else 0f
    val animatedCalProgress by animateFloatAsState(targetValue = calProgress, animationSpec = tween(600), label = "cal")
    // Capped at 1 because it is used as a width fraction. Example: 1500 / 2000 = 0.75 of the
    // track.
    val waterProgress = if (waterTarget > 0) (waterMl.toFloat() / waterTarget).coerceIn(0f, 1f) else 0f
    val animatedWaterProgress by animateFloatAsState(targetValue = waterProgress, animationSpec = tween(600), label = "water")

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        shape = Ck.panel,
        color = SageColors.BgCard,
    ) {
        Column(modifier = Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    IoIcons.restaurant,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = SageColors.TextSecondary,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text("Nutrition", color = SageColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                // Takes the leftover width so "See all" sits at the far end.
                Spacer(modifier = Modifier.weight(1f))
                Text("See all", color = SageColors.TextMuted, fontSize = 11.sp)
            }

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Calorie ring
                Box(
                    modifier = Modifier.size(60.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Canvas(modifier = Modifier.size(60.dp)) {
                        // In pixels, not dp, so the ring's thickness changes with screen density.
                        val stroke = 7f
                        // Full-circle background track. -90 degrees starts at the top, matching
                        // the progress arc.
                        drawArc(
                            color = SageColors.BgElevated,
                            startAngle = -90f,
                            sweepAngle = 360f,
                            useCenter = false,
                            style = Stroke(width = stroke, cap = StrokeCap.Butt),
                        )
                        // Turns red whenever calories exceed the target, even with a target of 0,
                        // where the arc stays empty.
                        drawArc(
                            color = if (calories > calorieTarget) SageColors.Red else CalorieGreen,
                            startAngle = -90f,
                            sweepAngle = (animatedCalProgress.coerceAtMost(1f) * 360f),
                            useCenter = false,
                            style = Stroke(width = stroke, cap = StrokeCap.Butt),
                        )
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("$calories", color = SageColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        Text("cal", color = SageColors.TextMuted, fontSize = 9.sp)
                    }
                }

                // Hydration
                Column(modifier = Modifier.weight(1f).padding(start = 16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(IoIcons.waterDrop, contentDescription = null, modifier = Modifier.size(12.dp), tint = WaterBlue)
                        Spacer(modifier = Modifier.width(4.dp))
                        // Shows the raw values, so the text can exceed the target while the bar
                        // stays full.
                        Text("${waterMl}ml / ${waterTarget}ml", color = SageColors.TextSecondary, fontSize = 11.sp)
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    // Clip comes before background so the track's corners are rounded.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(6.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(SageColors.BgElevated),
                    ) {
                        // The fill is clipped on its own so its right end is rounded too.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(animatedWaterProgress)
                                .clip(RoundedCornerShape(3.dp))
                                .background(WaterBlue),
                        )
                    }
                    Spacer(modifier = Modifier.height(3.dp))
                    // Millilitres per glass
                    val glasses = 250f
                    // Each glass is 250 ml and counts are rounded. Example: 375 ml gives 1.5,
                    // shown as 2, and a 2000 ml target is 8 glasses.
                    Text(
                        "${(waterMl / glasses).roundToInt()} / ${(waterTarget / glasses).roundToInt()} glasses",
                        color = SageColors.TextMuted,
                        fontSize = 9.sp,
                    )
                }
            }
        }
    }
}
