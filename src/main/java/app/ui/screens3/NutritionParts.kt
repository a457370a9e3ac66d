/*
 * Compose pieces for a nutrition screen: a hero card with calorie and macro progress, a bar for
 * logging meals by text or camera, a timeline of the day's meals, a sheet showing scan results,
 * and a water glass with quick-add buttons. Callers pass values in, and user actions go back out
 * through callbacks such as onLog, onCamera, onAdd and onRetake. The only state kept here is
 * MealLogBar's draft text plus animation values. LocalReducedTint picks between two surface styles
 * through kitchenGround and inset, and every card built with nutritionCard shares cardShape.
 */
@file:JvmName("NutritionParts")
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlin.math.abs
import kotlin.math.sin
import app.theme.compose.ThemeColors
import app.theme.AppFonts
import app.theme.TextStyles
import app.dashboard.MealEntry
import app.dashboard.ScanResult
import widgets.pressable
import global.tar.greatsage.ui.components.IoIcons as AppIcons
import app.ui.effects.frostedGlass as glassBackdrop

/**
 * Shared by nutritionCard, so every card built with it has the same 22dp corners.
 */
internal val cardShape = RoundedCornerShape(22.dp)

/**
 * Read by kitchenGround and inset to switch between the translucent surface style (true) and the
 * theme's fills (false). It is a static local, so providing a new value recomposes the whole
 * subtree beneath the provider rather than only the readers.
 */
internal val LocalReducedTint = staticCompositionLocalOf { false }

@Composable
@JvmName("drawnPlate")
fun DrawnPlate(meal: MealEntry?, sizeDp: Float) {
    // Matching runs again only when the description changes, not on every recomposition. A null
    // meal yields an empty list, so the plate is drawn with no foods.
    val foods = remember(meal?.description) {
        meal?.let { FoodCatalog.matchFoods(it.description) } ?: emptyList()
    }
    // The result is handed to drawPlate as an entrance progress value between the from and to
    // bounds.
    val entrance = waveAnimation(from = 0f, to = 1f, durationMillis = 2600, initialFraction = 0.35f)
    Canvas(Modifier.size(sizeDp.dp)) { drawPlate(entrance, meal, foods) }
}

@Composable
@JvmName("macroChip")
fun MacroChip(label: String, value: Float, goal: Float, glow: Color, modifier: Modifier) {
    // Counts as reached at 95% of the goal. For example, goal 150 and value 143 gives 143 ≥ 142.5,
    // so the figure turns the success colour. A goal of zero or less never counts as reached.
    val reached = goal > 0f && value >= 0.95f * goal
    // The bar's target is value/goal clamped to 0..1, so overshooting still shows a full bar. A
    // non-positive goal gives 0 instead of dividing by zero.
    val fraction by animateFloatAsState(
        targetValue = if (goal > 0f) (value / goal).coerceIn(0f, 1f) else 0f,
        animationSpec = spring(dampingRatio = 0.7f, stiffness = 80f),
        label = "macro",
    )
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .background(inset())
            .padding(horizontal = 10.dp, vertical = 9.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            MacroIcon(label, glow, Modifier.size(14.dp))
            Spacer(Modifier.width(6.dp))
            Text(
                label,
                color = ThemeColors.activeScheme.textSecondary,
                letterSpacing = 0.14.em,
                style = TextStyles.label.copy(fontSize = 9.sp),
            )
        }
        Spacer(Modifier.height(3.dp))
        // toInt truncates, so 42.9g of 150 shows as "42/150g".
        Text(
            "${value.toInt()}/${goal.toInt()}g",
            color = if (reached) ThemeColors.activeScheme.success else ThemeColors.activeScheme.textPrimary,
            style = TextStyles.body.copy(fontSize = 14.sp),
        )
        Spacer(Modifier.height(6.dp))
        // the lit bar — a soft track the macro's own colour fills
        Box(Modifier.fillMaxWidth().height(4.dp).clip(CircleShape).background(glow.copy(alpha = 0.2f))) {
            // The inner box takes the animated share of the track width. For example, fraction 0.5
            // on a 120px track fills 60px.
            Box(Modifier.fillMaxWidth(fraction).height(4.dp).clip(CircleShape).background(glow))
        }
    }
}

@Composable
private fun inset(): Color =
    if (LocalReducedTint.current) Color.White.copy(alpha = 0.12f) else ThemeColors.insetFill()

@Composable
@JvmName("macroIcon")
fun MacroIcon(label: String, glow: Color, modifier: Modifier) {
    Canvas(modifier) { drawMacroIcon(label, glow) }
}

@Composable
@JvmName("mealLogBar")
fun MealLogBar(
    logging: Boolean,
    hint: String?,
    onLog: (String) -> Unit,
    onCamera: () -> Unit,
    cameraBusy: Boolean,
) {
    // The draft text survives recomposition but not leaving the composition. It is cleared after
    // each successful submit.
    var text by remember { mutableStateOf("") }
    // Shared by the keyboard Done action and the send button, so both follow one rule: nothing is
    // sent while a log is in flight or while the text is blank. The trimmed text goes to onLog and
    // the field is then emptied.
    val submit = {
        if (!logging && text.isNotBlank()) {
            onLog(text.trim())
            text = ""
        }
    }
    val pillShape = CircleShape
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Row(
                Modifier.weight(1f).height(58.dp).kitchenGround(pillShape).padding(start = 20.dp, end = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(Modifier.weight(1f)) {
                    // Checks isEmpty rather than isBlank, so typing only spaces hides the
                    // placeholder even though submit would still refuse that text.
                    if (text.isEmpty()) {
                        Text(
                            "What did you eat?",
                            color = Color.White.copy(alpha = 0.6f),
                            fontSize = 16.sp,
                            fontFamily = AppFonts.text,
                        )
                    }
                    BasicTextField(
                        value = text,
                        onValueChange = { text = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = Color.White, fontSize = 16.sp, fontFamily = AppFonts.text),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = { submit() }),
                        singleLine = true,
                        cursorBrush = SolidColor(Color.White),
                    )
                }
                // The button springs to full size once there is text or a log is running, and
                // shrinks to nothing otherwise.
                val sendScale by animateFloatAsState(
                    targetValue = if (text.isNotBlank() || logging) 1f else 0f,
                    animationSpec = spring(dampingRatio = 0.6f, stiffness = 500f),
                    label = "send",
                )
                // graphicsLayer scaling leaves layout alone, so the 46dp slot stays reserved even
                // when the button is scaled to zero.
                Box(
                    Modifier.size(46.dp)
                        .graphicsLayer {
                            scaleX = sendScale
                            scaleY = sendScale
                        }
                        .clip(pillShape)
                        .background(Color.White)
                        .pressable(
                            enabled = text.isNotBlank() && !logging,
                            pressedScale = 0.88f,
                            onClick = { submit() },
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    if (logging) {
                        Spinner(size = 20.dp, color = Color.Black)
                    } else {
                        Icon(
                            AppIcons.Send,
                            contentDescription = "Log",
                            modifier = Modifier.size(18.dp),
                            tint = Color.Black,
                        )
                    }
                }
            }
            Spacer(Modifier.width(10.dp))
            // The first argument makes the lens show a spinner while the camera is busy. The
            // second allows a press only when neither the camera nor a log is busy.
            ScanLens(cameraBusy, !cameraBusy && !logging, onCamera)
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = hint ?: if (cameraBusy) "Sage is looking at your plate"
            else if (logging) "Sage is weighing it"
            else "Say it, or point the lens at your plate. Sage works out the macros.",
            modifier = Modifier.padding(start = 20.dp),
            color = if (hint != null) ThemeColors.activeScheme.alert else Color.White.copy(alpha = 0.62f),
            fontSize = 12.sp,
            fontFamily = AppFonts.text,
        )
    }
}

@Composable
internal fun MealPlate(meal: MealEntry?, sizeDp: Float, photoUrl: Any? = meal?.photoUrl) {
    Box(Modifier.size(sizeDp.dp), contentAlignment = Alignment.Center) {
        DrawnPlate(meal, sizeDp)
        // The photo sits over the drawn plate only when there is both a meal and an image. Without
        // either, the drawn plate shows alone.
        if (meal != null && photoUrl != null) {
            AsyncImage(
                model = photoUrl,
                contentDescription = meal.description,
                modifier = Modifier.size((sizeDp * 0.84f).dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

@Composable
@JvmName("mealTimeline")
fun MealTimeline(meals: List<MealEntry>, photoUrl: (String) -> Any?) {
    val order = listOf("breakfast", "lunch", "dinner", "snack")
    // indexOf returns -1 for any type not in the list, and matching is case-sensitive, so such
    // meals sort ahead of breakfast. sortedBy is stable, so meals of the same type keep their
    // input order.
    val sorted = meals.sortedBy { order.indexOf(it.mealType) }
    Column(nutritionCard().padding(horizontal = 18.dp, vertical = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "THE DAY'S PLATES",
                Modifier.weight(1f),
                color = Color.White.copy(alpha = 0.7f),
                letterSpacing = 0.2.em,
                style = TextStyles.label,
            )
            Text(
                "${meals.sumOf { it.calories }} kcal \u00b7 ${meals.size}",
                color = Color.White.copy(alpha = 0.7f),
                style = TextStyles.label,
            )
        }
        // An empty day shows an undecorated plate (null meal) with a prompt instead of rows.
        if (meals.isEmpty()) {
            Spacer(Modifier.height(12.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                MealPlate(null, 54f)
                Spacer(Modifier.width(14.dp))
                Text(
                    "The table is set. The first plate is the hardest one to write down.",
                    color = Color.White.copy(alpha = 0.75f),
                    fontSize = 14.sp,
                    fontFamily = AppFonts.text,
                )
            }
        } else {
            sorted.forEachIndexed { i, meal ->
                if (i > 0) {
                    Box(
                        Modifier.fillMaxWidth()
                            .padding(start = 98.dp)
                            .height(1.dp)
                            .background(Color.White.copy(alpha = 0.12f)),
                    )
                }
                Row(Modifier.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The meal's own photo wins. The lookup by description is only asked for when
                    // the meal has none, and it may still return null, which leaves the plate
                    // drawn.
                    MealPlate(meal, 84f, meal.photoUrl ?: photoUrl(meal.description))
                    Spacer(Modifier.width(14.dp))
                    Column(Modifier.weight(1f)) {
                        Text(
                            meal.mealType.uppercase(),
                            color = mealColor(meal.mealType),
                            letterSpacing = 0.2.em,
                            style = TextStyles.label.copy(fontSize = 9.5.sp),
                        )
                        Text(
                            if (meal.description.isBlank()) "Meal" else meal.description,
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFonts.text,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                        Spacer(Modifier.height(4.dp))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Destructures each triple into label, grams and colour. The same
                            // three colours are passed to the chips in PlateHero, so the macros
                            // keep one colour across the screen.
                            for ((rl, rv, rc) in listOf<Triple<String, Float, Color>>(
                                Triple("PROTEIN", meal.protein, Palette.RedPlate),
                                Triple("CARBS", meal.carbs, Palette.AmberCrust),
                                Triple("FAT", meal.fat, Palette.OliveGarnish),
                            )) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    MacroIcon(rl, rc, Modifier.size(11.dp))
                                    Spacer(Modifier.width(4.dp))
                                    Text(
                                        "${rv.toInt()}g",
                                        color = Color.White.copy(alpha = 0.85f),
                                        style = TextStyles.body.copy(fontSize = 11.sp),
                                    )
                                }
                            }
                        }
                    }
                    Spacer(Modifier.width(10.dp))
                    Column(horizontalAlignment = Alignment.End) {
                        Text(
                            "${meal.calories}",
                            color = Color.White,
                            style = TextStyles.display.copy(fontSize = 22.sp),
                        )
                        Text(
                            "kcal",
                            color = Color.White.copy(alpha = 0.65f),
                            fontSize = 11.sp,
                            fontFamily = AppFonts.text,
                        )
                    }
                }
            }
        }
    }
}

@Composable
@JvmName("plateHero")
fun PlateHero(
    eaten: Int,
    goal: Int,
    protein: Float,
    proteinGoal: Float,
    carbs: Float,
    carbsGoal: Float,
    fat: Float,
    fatGoal: Float,
    sparePerMeal: Int,
) {
    // Not clamped here, so it can go above 1. It also drives the "over" and success checks below,
    // while calFill clamps it only for drawing.
    val calFraction = if (goal > 0) eaten.toFloat() / goal else 0f
    // A zero goal never counts as over, whatever was eaten.
    val over = eaten > goal && goal > 0
    val ringSpec = spring<Float>(dampingRatio = 0.7f, stiffness = 80f)
    // Only the upper end is clamped. Eating more than the goal shows a full ring rather than more
    // than a full turn.
    val calFill by animateFloatAsState(calFraction.coerceAtMost(1f), ringSpec, label = "cal")
    // A goal below 1 is treated as 1 instead of dividing by zero, so with a zero goal any intake
    // of 1g or more fills the ring. For example, protein 30 with goal 0 gives 30, which clamps to
    // 1.
    val proteinFill by animateFloatAsState(
        (protein / proteinGoal.coerceAtLeast(1f)).coerceIn(0f, 1f),
        ringSpec,
        label = "p",
    )
    val carbsFill by animateFloatAsState(
        (carbs / carbsGoal.coerceAtLeast(1f)).coerceIn(0f, 1f),
        ringSpec,
        label = "c",
    )
    val fatFill by animateFloatAsState(
        (fat / fatGoal.coerceAtLeast(1f)).coerceIn(0f, 1f),
        ringSpec,
        label = "f",
    )
    // Scale factor applied to the ring canvas. It rests at 1 and dips briefly for the bounce.
    val bump = remember { Animatable(1f) }
    // a fresh key gives the plate a small bounce
    LaunchedEffect(sparePerMeal) {
        // The effect runs on first composition and again each time sparePerMeal changes. A new run
        // cancels the previous one, so overlapping bounces restart from 0.96 instead of stacking.
        bump.snapTo(0.96f)
        bump.animateTo(1f, spring(dampingRatio = 0.4f))
    }
    val ring = ThemeColors.activeScheme.textPrimary
    // The colour is alert when over, success from 95% of the goal, and the plain ring colour
    // otherwise. For example, 1,920 of 2,000 gives 0.96, which is success, while 2,050 gives
    // alert.
    val glow = if (over) ThemeColors.activeScheme.alert else if (calFraction >= 0.95f) ThemeColors.activeScheme.success else ring

    Column(nutritionCard().padding(18.dp)) {
        // The box is 1.25 times as wide as it is tall. The canvas fills its height and stays
        // square, so a 300px-wide box yields a centred 240px square plate.
        Box(Modifier.fillMaxWidth().aspectRatio(1.25f), contentAlignment = Alignment.Center) {
            Canvas(
                Modifier.fillMaxHeight()
                    .aspectRatio(1f)
                    .graphicsLayer {
                        scaleX = bump.value
                        scaleY = bump.value
                    },
            ) {
                // The raw gram values go to the drawing along with the animated fills, and over
                // and glow pick the ring's colouring.
                drawPlateRings(ring, protein, carbs, fat, over, glow, calFill, proteinFill, carbsFill, fatFill)
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    "%,d".format(abs(goal - eaten)),
                    color = if (over) ThemeColors.activeScheme.alert else ThemeColors.activeScheme.textPrimary,
                    style = TextStyles.display.copy(fontSize = 34.sp),
                )
                Text(
                    if (over) "kcal over" else "kcal left",
                    color = ThemeColors.activeScheme.textMuted,
                    fontSize = 12.sp,
                    fontFamily = AppFonts.text,
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            MacroChip("PROTEIN", protein, proteinGoal, Palette.RedPlate, Modifier.weight(1f))
            MacroChip("CARBS", carbs, carbsGoal, Palette.AmberCrust, Modifier.weight(1f))
            MacroChip("FAT", fat, fatGoal, Palette.OliveGarnish, Modifier.weight(1f))
        }
        Spacer(Modifier.height(10.dp))
        Text(
            "%,d of %,d kcal".format(eaten, goal),
            Modifier.fillMaxWidth(),
            color = ThemeColors.activeScheme.textMuted,
            textAlign = TextAlign.Center,
            style = TextStyles.body.copy(fontSize = 12.sp),
        )
    }
}

@Composable
@JvmName("scanLens")
fun ScanLens(active: Boolean, busy: Boolean, onCapture: () -> Unit) {
    Box(
        Modifier.size(58.dp)
            .kitchenGround(CircleShape)
            .pressable(enabled = busy, pressedScale = 0.9f, onClick = onCapture),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is looked up by name on each composition. If it is missing, the idle lens shows
        // nothing inside the circle.
        val camera = IconSet.find("camera")
        // A true first argument swaps the camera icon for a spinner. It does not itself block
        // presses.
        if (active) {
            Spinner(size = 24.dp, color = Color.White)
        } else if (camera != null) {
            StrokeIcon(camera, Modifier.size(30.dp), size = 30.dp, color = Color.White)
        }
    }
}

@Composable
@JvmName("scanResultSheet")
fun ScanResultSheet(
    image: ImageBitmap?,
    result: ScanResult,
    onLog: () -> Unit,
    onRetake: () -> Unit,
) {
    // Summed once and used only for the total row, which appears only when there are items.
    val totalCalories = result.items.sumOf { it.calories }
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 28.dp)) {
        Text(
            "WHAT SAGE SEES",
            color = ThemeColors.activeScheme.textMuted,
            letterSpacing = 0.2.em,
            style = TextStyles.label,
        )
        Spacer(Modifier.height(10.dp))
        if (image != null) {
            Image(
                image,
                "Your plate",
                Modifier.fillMaxWidth().height(180.dp).clip(RoundedCornerShape(18.dp)),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.height(14.dp))
        }
        // The fallback message appears only when the scan found neither food nor water. In that
        // case the note, if present, replaces the default text.
        if (result.items.isEmpty() && result.waterMl == 0) {
            Text(
                result.note.ifBlank { "No food or drink in that one." },
                color = ThemeColors.activeScheme.textPrimary,
                fontSize = 15.sp,
                fontFamily = AppFonts.text,
            )
        }
        result.items.forEach { item ->
            Row(
                Modifier.fillMaxWidth().padding(vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(
                        item.name,
                        color = ThemeColors.activeScheme.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.text,
                    )
                    Text(
                        listOfNotNull(
                            item.portion.takeIf { it.isNotBlank() },
                            "P ${item.protein.toInt()}g \u00b7 C ${item.carbs.toInt()}g \u00b7 F ${item.fat.toInt()}g",
                        ).joinToString(" \u00b7 "),
                        color = ThemeColors.activeScheme.textMuted,
                        style = TextStyles.label.copy(fontSize = 10.sp),
                    )
                }
                Text(
                    "${item.calories}",
                    color = ThemeColors.activeScheme.textPrimary,
                    style = TextStyles.body.copy(fontSize = 16.sp),
                )
                Text(
                    " kcal",
                    color = ThemeColors.activeScheme.textMuted,
                    fontSize = 11.sp,
                    fontFamily = AppFonts.text,
                )
            }
        }
        // A water row appears only for a positive amount and is listed separately from the food
        // items and their total.
        if (result.waterMl > 0) {
            Row(
                Modifier.fillMaxWidth().padding(vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(Modifier.size(10.dp).clip(CircleShape).background(ThemeColors.activeScheme.water))
                Spacer(Modifier.width(8.dp))
                Text(
                    "Water in frame",
                    Modifier.weight(1f),
                    color = ThemeColors.activeScheme.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.text,
                )
                Text(
                    "${result.waterMl} ml",
                    color = ThemeColors.activeScheme.water,
                    style = TextStyles.body.copy(fontSize = 16.sp),
                )
            }
        }
        if (result.items.isNotEmpty()) {
            Box(
                Modifier.fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .height(1.dp)
                    .background(ThemeColors.activeScheme.hairline),
            )
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    "Total",
                    Modifier.weight(1f),
                    color = ThemeColors.activeScheme.textSecondary,
                    fontSize = 14.sp,
                    fontFamily = AppFonts.text,
                )
                Text(
                    "%,d".format(totalCalories),
                    color = ThemeColors.activeScheme.textPrimary,
                    style = TextStyles.display.copy(fontSize = 26.sp),
                )
                Text(
                    " kcal",
                    Modifier.padding(bottom = 4.dp),
                    color = ThemeColors.activeScheme.textMuted,
                    fontSize = 12.sp,
                    fontFamily = AppFonts.text,
                )
            }
        }
        // With items present, the note moves under the total instead of standing in for an empty
        // result.
        if (result.note.isNotBlank() && result.items.isNotEmpty()) {
            Spacer(Modifier.height(6.dp))
            Text(
                result.note,
                color = ThemeColors.activeScheme.textMuted,
                fontSize = 12.sp,
                fontFamily = AppFonts.text,
            )
        }
        Spacer(Modifier.height(18.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(
                "Retake",
                Modifier.weight(1f)
                    .clip(CircleShape)
                    .background(ThemeColors.insetFill())
                    .pressable(onClick = onRetake)
                    .padding(vertical = 14.dp),
                color = ThemeColors.activeScheme.textPrimary,
                fontSize = 15.sp,
                fontFamily = AppFonts.text,
                textAlign = TextAlign.Center,
            )
            // Logging is possible when the scan found at least one item or some water. Otherwise
            // the button is dimmed and its press is disabled.
            val canLog = result.items.isNotEmpty() || result.waterMl > 0
            Text(
                "Log it",
                Modifier.weight(1f)
                    .clip(CircleShape)
                    .background(if (canLog) ThemeColors.activeScheme.textPrimary else ThemeColors.insetFill())
                    .pressable(enabled = canLog, onClick = onLog)
                    .padding(vertical = 14.dp),
                color = if (canLog) ThemeColors.activeScheme.inverse else ThemeColors.activeScheme.textMuted,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.text,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
@JvmName("waterDrop")
fun WaterDrop(amount: Int, label: String, onAdd: () -> Unit) {
    // The whole row, drop and caption together, is the tap target.
    Row(
        Modifier.pressable(pressedScale = 0.88f, onClick = onAdd),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(34.dp, 42.dp), contentAlignment = Alignment.Center) {
            Canvas(Modifier.fillMaxSize()) { drawWaterDrop() }
            Text(
                "+",
                Modifier.padding(top = 9.dp),
                color = Color(0xFF1C5FD0),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.text,
            )
        }
        Spacer(Modifier.width(6.dp))
        Column {
            Text("$amount ml", color = Color.White, style = TextStyles.body.copy(fontSize = 13.sp))
            Text(
                label,
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 11.sp,
                fontFamily = AppFonts.text,
            )
        }
    }
}

@Composable
@JvmName("waterGlass")
fun WaterGlass(amountMl: Int, goalMl: Int, onAdd: (Int) -> Unit) {
    val amount = amountMl.toFloat()
    // Fill is amount over goal clamped to 0..1, with the goal raised to at least 1 so a zero goal
    // does not divide by zero. The low stiffness makes the level rise slowly.
    val fill by animateFloatAsState(
        targetValue = (amount / goalMl.coerceAtLeast(1)).coerceIn(0f, 1f),
        animationSpec = spring(dampingRatio = 0.55f, stiffness = 50f),
        label = "water",
    )
    // The upper bound is one full turn in radians, so the value can be used directly as a sine
    // phase.
    val wave = waveAnimation(from = 0f, to = 6.2831855f, durationMillis = 3200, initialFraction = 1.2f)
    val shimmer = waveAnimation(from = 0f, to = 1f, durationMillis = 5200, initialFraction = 0.4f)
    val glassShape = RoundedCornerShape(26.dp)
    // Compares the raw values, so a goal of zero or less counts as done from the start.
    val done = amountMl >= goalMl
    Box(Modifier.fillMaxWidth().height(168.dp).kitchenGround(glassShape).clip(glassShape)) {
        Canvas(Modifier.fillMaxSize()) { drawWater(wave, goalMl, fill, shimmer) }
        Column(Modifier.padding(start = 20.dp, top = 16.dp)) {
            Text(
                "WATER",
                color = Color.White.copy(alpha = 0.7f),
                letterSpacing = 0.2.em,
                style = TextStyles.label,
            )
            Row(verticalAlignment = Alignment.Bottom) {
                // Shown in litres to one decimal using the default locale. For example, 1,750 ml
                // shows as "1.8".
                Text(
                    "%.1f".format(amount / 1000f),
                    color = if (done) ThemeColors.activeScheme.success else Color.White,
                    style = TextStyles.display.copy(fontSize = 46.sp),
                )
                Text(
                    " L",
                    Modifier.padding(bottom = 9.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.text,
                )
                Text(
                    "  of %.1f".format(goalMl / 1000f),
                    Modifier.padding(bottom = 10.dp),
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 13.sp,
                    fontFamily = AppFonts.text,
                )
            }
            val left = (goalMl - amountMl).coerceAtLeast(0)
            // Rounds up to whole 250 ml glasses. For example, 600 ml left gives (600 + 249) / 250
            // = 3, and 0 left gives 0.
            val glasses = (left + 249) / 250
            Text(
                if (done) "The day's water is in." else "$glasses glasses to go",
                color = Color.White.copy(alpha = 0.75f),
                fontSize = 12.sp,
                fontFamily = AppFonts.text,
            )
        }
        Row(
            Modifier.align(Alignment.BottomStart).padding(start = 16.dp, bottom = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            for ((size, label) in listOf(250 to "glass", 500 to "bottle")) {
                // Each drop reports its own amount, 250 or 500, through the single onAdd callback.
                WaterDrop(size, label) { onAdd(size) }
            }
        }
    }
}

// Closed shape from the baseline up to a sine-rippled water level, sampled every 6px.
fun wavePath(
    baseline: Float,
    level: Float,
    width: Float,
    phase: Float,
    amplitude: Float,
    cycles: Float,
): Path = Path().apply {
    // Starts at the left end of the baseline and rises straight to the water level. Canvas y grows
    // downward, so a level above the baseline has a smaller y.
    moveTo(0f, baseline)
    lineTo(0f, level)
    var x = 0f
    // Sampling runs from x = 0 to the last multiple of 6 no greater than width + 6, so the edge is
    // covered even when width is not a multiple of 6. For example, width 100 gives samples 0, 6,
    // …, 102.
    while (x <= width + 6f) {
        // Across the full width the angle advances by exactly cycles radians plus the phase, so a
        // value of 2π draws one full wave. The width must be positive, because at zero the
        // division gives NaN points.
        lineTo(x, sin(x / width * cycles + phase) * amplitude + level)
        x += 6f
    }
    // Drops back to the baseline at the right edge, and close returns to the start, so the fill
    // covers everything under the wave.
    lineTo(width, baseline)
    close()
}

@Composable
internal fun Modifier.kitchenGround(shape: RoundedCornerShape): Modifier {
    val edge = ThemeColors.activeScheme.hairline
    val edgeWidth = 1.dp
    // Under reduced tint the surface is a frosted backdrop with a dark translucent layer in the
    // given shape. Otherwise the content is clipped to the shape, filled with the card colour and
    // outlined by the hairline.
    return if (LocalReducedTint.current) {
        glassBackdrop(shape)
            .background(Color.Black.copy(alpha = 0.34f), shape)
            .then(if (edge != ThemeColors.activeScheme.hairline) Modifier.border(edgeWidth, edge, shape) else Modifier)
    } else {
        clip(shape)
            .background(ThemeColors.cardFill())
            .border(edgeWidth, edge, shape)
    }
}

@Composable
fun nutritionCard(): Modifier = Modifier.fillMaxWidth().kitchenGround(cardShape)

fun mealColor(type: String): Color = Color(
    when (type.lowercase()) {
        "breakfast" -> 0xFFF2C84A
        "lunch" -> 0xFF6AB860
        "dinner" -> 0xFFE0604A
        else -> 0xFFB07AFF
    },
)
