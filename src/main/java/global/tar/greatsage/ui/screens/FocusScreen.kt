/*
 * Builds the focus screen from the view model's `uiState`: a single lazy list showing an optional
 * permission prompt, a total-minutes summary, the capped apps and up to 30 app usage rows.
 * Screen-level state is one nullable `capTarget`. Tapping a usage row sets `capTarget`, which
 * shows `SetCapDialog` over the list. Confirming the dialog calls `viewModel.setLimit` and clears
 * `capTarget`. `LimitCapRow` and `AppUsageRow` draw progress bars from minute ratios, and both use
 * `AppIcon` for the app's image or a one-letter fallback.
 */
package global.tar.greatsage.ui.screens

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.theme.Doto
import global.tar.greatsage.ui.theme.SpaceGrotesk
import global.tar.greatsage.ui.theme.SpaceMono
import global.tar.greatsage.ui.viewmodel.FocusAppRow
import global.tar.greatsage.ui.viewmodel.FocusViewModel

/**
 * Today's screen time per app, with per-app daily caps. Without Usage Access
 * a permission prompt is shown at the top of the list.
 */
@Composable
fun FocusScreen(
    viewModel: FocusViewModel,
    onNavigateBack: () -> Unit = {},
) {
    // Every new `uiState` value recomposes the whole list, so each section below reads the latest
    // permission, apps, limits, loading and error fields together.
    val ui by viewModel.uiState.collectAsState()

    // Refresh once when the screen enters composition.
    LaunchedEffect(Unit) { viewModel.refresh() }

    // Tracks which app's cap dialog is open. Null = closed.
    var capTarget by remember { mutableStateOf<FocusAppRow?>(null) }

    // These colours are created in this composable and passed to the row composables as
    // parameters, so a change here reaches every row drawn by this screen.
    val pureBlack = Color(0xFF000000)
    val panel = Color(0xFF0A0A0A)
    val edge = Color(0xFF1A1A1A)
    val muted = Color(0xFF8A8A8A)
    val orange = Color(0xFFF26522)

    // The dialog is drawn after the `LazyColumn` inside the same `Box`, so it appears above the
    // list rather than as a list item.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(pureBlack)
            .windowInsetsPadding(WindowInsets.statusBars),
    ) {
        // Items are added in this order, and several are conditional, so which rows appear depends
        // on `hasPermission`, `loading`, `error` and whether `apps` or `limits` is empty.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 18.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                // REFRESH calls `viewModel.refresh()` again on demand, in addition to the single
                // call made by the `LaunchedEffect` on entry.
                HeaderBar(
                    title = "FOCUS",
                    sub = "TODAY · SCREEN TIME",
                    onNavigateBack = onNavigateBack,
                    right = {
                        Text(
                            text = "REFRESH",
                            color = orange,
                            fontSize = 10.sp,
                            fontFamily = SpaceMono,
                            modifier = Modifier.clickable(onClick = { viewModel.refresh() }),
                        )
                    },
                )
            }

            // ── Permission prompt ──
            if (!ui.hasPermission) {
                // This item appears only while `hasPermission` is false, and the sections below it
                // still render, so the summary and lists can show alongside the prompt.
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(1.dp, edge, Ck.panel)
                            .background(panel, Ck.panel)
                            .padding(18.dp),
                    ) {
                        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                            Text(
                                text = "PERMISSION · USAGE ACCESS",
                                color = orange,
                                fontSize = 10.sp,
                                fontFamily = SpaceMono,
                            )
                            Text(
                                text = "Grant Usage Access to read per-app usage. Toggle GreatSage in the list.",
                                color = muted,
                                fontSize = 13.sp,
                                fontFamily = SpaceGrotesk,
                            )
                            // Tapping the white box calls `viewModel.openSettings()`. Nothing here
                            // re-checks permission afterwards; the state changes only through the
                            // view model.
                            Box(
                                modifier = Modifier
                                    .clip(Ck.panel)
                                    .background(Color.White)
                                    .clickable(onClick = { viewModel.openSettings() })
                                    .padding(horizontal = 18.dp, vertical = 12.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = "OPEN PERMISSION SETTINGS",
                                    color = pureBlack,
                                    fontSize = 10.sp,
                                    fontFamily = SpaceMono,
                                )
                            }
                        }
                    }
                }
            }

            // ── Summary ──
            item {
                // The total sums `minutes` over the whole `apps` list, not just the 30 rows shown
                // below, so apps at 40, 25 and 10 minutes give "75m". An empty list gives "0m".
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, edge, Ck.panel)
                        .background(panel, Ck.panel)
                        .padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text("TOTAL TODAY", color = muted, fontSize = 10.sp, fontFamily = SpaceMono)
                        Text(
                            text = "${ui.apps.sumOf { it.minutes }}m",
                            color = Color.White,
                            fontSize = 32.sp,
                            fontFamily = Doto,
                            modifier = Modifier.padding(top = 4.dp),
                        )
                    }
                    // The dot and the LIVE label are drawn unconditionally; neither reacts to
                    // `loading` or to any timer.
                    Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(Color(0xFFE53935)))
                    Spacer(Modifier.width(6.dp))
                    Text("LIVE", color = Color(0xFFE53935), fontSize = 10.sp, fontFamily = SpaceMono)
                }
            }

            // Divider between the summary and the per-app cap section.
            item {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "── ENFORCED CAPS · LOCK 7 DAYS ──",
                    color = muted,
                    fontSize = 10.sp,
                    fontFamily = SpaceMono,
                )
            }

            // ── Per-app caps ──
            item {
                Text(
                    text = "LIMITS · CAP PER APP",
                    color = orange,
                    fontSize = 10.sp,
                    fontFamily = SpaceMono,
                )
            }

            // The placeholder text and the cap rows are mutually exclusive: the text appears only
            // when `limits` is empty.
            if (ui.limits.isEmpty()) {
                item {
                    Text(
                        text = "No caps yet. Tap an app below to set one — once set, lasts a week.",
                        color = muted,
                        fontSize = 10.sp,
                        fontFamily = SpaceMono,
                    )
                }
            } else {
                // Keys are prefixed with "lim-" because the usage list further down keys its rows
                // by the bare package name, and keys must be unique within a `LazyColumn`. A null
                // `limitMin` becomes 0, which `LimitCapRow` treats as no cap: an empty bar that is
                // never marked over. `icon = null` makes these rows always show the letter
                // fallback.
                items(ui.limits, key = { "lim-${it.packageName}" }) { limit ->
                    LimitCapRow(
                        label = limit.appLabel,
                        packageName = limit.packageName,
                        usedMin = limit.minutes,
                        capMin = limit.limitMin ?: 0,
                        icon = null,
                        lockDaysLeft = limit.lockDaysLeft,
                        panel = panel,
                        edge = edge,
                        muted = muted,
                        orange = orange,
                    )
                }
            }

            // ── Per-app usage list ──
            item {
                Text(
                    text = "ALL APPS · TAP TO CAP",
                    color = muted,
                    fontSize = 10.sp,
                    fontFamily = SpaceMono,
                )
            }

            // States: loading / error / empty.
            if (ui.loading && ui.apps.isEmpty()) {
                // The loading line shows only when there is no data yet, so a refresh with apps
                // already present keeps the existing rows on screen without it.
                item {
                    Text("LOADING USAGE…", color = Color(0xFF8A8A8A), fontSize = 10.sp, fontFamily = SpaceMono)
                }
            }
            // An error is shown in addition to any apps already in the list; it does not replace
            // or hide them.
            ui.error?.let { err ->
                item {
                    Text("ERROR · $err", color = Color(0xFFE53935), fontSize = 10.sp, fontFamily = SpaceMono)
                }
            }

            // Only the first 30 apps are listed.
            val ranked = ui.apps.take(30)
            // `maxMin` is the largest minute count across all apps, not only the 30 shown, so
            // every bar is scaled against the top app. With a maximum of 120 and an app at 30, the
            // bar is 0.25 full. `coerceAtLeast(1)` and the `?: 1` default stop a divide-by-zero
            // when every app is at 0 or the list is empty. Tapping a row stores that app in
            // `capTarget`, which opens the dialog.
            items(ranked, key = { it.packageName }) { app ->
                AppUsageRow(
                    app = app,
                    maxMin = ui.apps.maxOfOrNull { it.minutes }?.coerceAtLeast(1) ?: 1,
                    panel = panel,
                    edge = edge,
                    muted = muted,
                    orange = orange,
                    onSetCap = { capTarget = app },
                )
            }
            // This message needs permission granted and loading finished. Without permission only
            // the prompt explains the empty list, and during loading the loading line does.
            if (ui.apps.isEmpty() && !ui.loading && ui.hasPermission) {
                item {
                    Text(
                        text = "No app usage recorded today.",
                        color = muted,
                        fontSize = 10.sp,
                        fontFamily = SpaceMono,
                    )
                }
            }

            item {
                Text(
                    text = "SOURCE · UsageStatsManager · INTERVAL hourly · rolls UP BY DISPLAY LABEL",
                    color = Color(0xFF8A8A8A),
                    fontSize = 10.sp,
                    fontFamily = SpaceMono,
                )
            }
        }

        // The dialog exists only while `capTarget` is non-null. Confirming passes the target's
        // package name, the entered minutes and the label to `setLimit`, then closes the dialog.
        // Dismissing closes it without calling the view model.
        capTarget?.let { target ->
            SetCapDialog(
                app = target,
                muted = muted,
                orange = orange,
                onConfirm = { minutes ->
                    viewModel.setLimit(target.packageName, minutes, target.appLabel)
                    capTarget = null
                },
                onDismiss = { capTarget = null },
            )
        }
    }
}

/**
 * Dialog for setting a daily minute cap on one app. Only values from 1 to 1440 can be confirmed.
 */
@Composable
private fun SetCapDialog(
    app: FocusAppRow,
    muted: Color,
    orange: Color,
    onConfirm: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // `input` is remembered within the dialog, which leaves composition when `capTarget` becomes
    // null. Reopening the dialog therefore starts with an empty field.
    var input by remember { mutableStateOf("") }
    // Empty input fails `toIntOrNull` and becomes 0, which lies outside the allowed range, so SET
    // CAP starts disabled.
    val parsedMinutes = input.toIntOrNull() ?: 0
    // The field keeps at most four digits, so values up to 9999 can be typed. For example, "1500"
    // is rejected, while "0045" parses to 45 and is accepted.
    val canConfirm = parsedMinutes in 1..1_440

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onConfirm(parsedMinutes) },
                enabled = canConfirm,
            ) {
                // The label colour follows `canConfirm`, so the muted colour matches the disabled
                // button.
                Text(
                    text = "SET CAP",
                    color = if (canConfirm) orange else muted,
                    fontSize = 12.sp,
                    fontFamily = SpaceMono,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("CANCEL", color = muted, fontSize = 12.sp, fontFamily = SpaceMono)
            }
        },
        title = {
            Text(
                text = "CAP ${app.appLabel.uppercase()}",
                color = orange,
                fontSize = 12.sp,
                fontFamily = SpaceMono,
                letterSpacing = 1.5.sp,
            )
        },
        text = {
            Column {
                Text(
                    text = "Daily minutes. Match your Digital Wellbeing timer if you want one number, not two. Today so far: ${app.minutes}m.",
                    color = muted,
                    fontSize = 13.sp,
                    fontFamily = SpaceGrotesk,
                )
                OutlinedTextField(
                    value = input,
                    onValueChange = { input = it.filter(Char::isDigit).take(4) },
                    modifier = Modifier.fillMaxWidth().padding(top = 14.dp),
                    textStyle = LocalTextStyle.current.copy(
                        color = Color.White,
                        fontFamily = Doto,
                        fontSize = 22.sp,
                    ),
                    placeholder = { Text("e.g. 45", color = muted, fontSize = 10.sp, fontFamily = SpaceMono) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                    ),
                )
                Text(
                    text = "Locks for 7 days. You cannot raise it, lower it, or delete it until then.",
                    color = Color(0xFFE53935),
                    fontSize = 10.sp,
                    fontFamily = SpaceMono,
                    modifier = Modifier.padding(top = 12.dp),
                )
            }
        },
        shape = Ck.panel,
        containerColor = Color(0xFF0A0A0A),
    )
}

/**
 * One panel row for a capped app: icon, label, a short package name with the remaining lock days,
 * a bar showing used against cap, and the used/cap minute totals. A `capMin` of 0 or less means no
 * cap: the bar stays empty and the row is never marked over.
 */
@Composable
private fun LimitCapRow(
    label: String,
    packageName: String,
    usedMin: Int,
    capMin: Int,
    icon: Drawable?,
    lockDaysLeft: Int,
    panel: Color,
    edge: Color,
    muted: Color,
    orange: Color,
) {
    // `frac` is clamped to 0..1, so going past the cap fills the bar exactly once. With 50 minutes
    // used against a cap of 40, the ratio is 1.25, which is drawn as 1, and `over` is true.
    val over = capMin > 0 && usedMin >= capMin
    val frac = if (capMin > 0) (usedMin.toFloat() / capMin.toFloat()).coerceIn(0f, 1f) else 0f
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, edge, Ck.panel)
            .background(panel, Ck.panel)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(icon = icon, packageName = packageName)
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = SpaceGrotesk,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // `substringAfterLast('.')` keeps only the last segment, so "a.b.notes" shows as
            // "notes". A name with no dot is shown whole. The LOCKED suffix and the orange colour
            // appear only while `lockDaysLeft` is positive.
            Text(
                text = if (lockDaysLeft > 0) {
                    "${packageName.substringAfterLast('.')} · LOCKED ${lockDaysLeft}D"
                } else {
                    packageName.substringAfterLast('.')
                },
                color = if (lockDaysLeft > 0) orange else muted,
                fontSize = 9.sp,
                fontFamily = SpaceMono,
            )
            Box(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(edge, RoundedCornerShape(1.dp)),
            ) {
                // The inner box takes `frac` of the track's width and switches to the over-cap
                // colour once usage reaches the cap.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(frac)
                        .background(if (over) Color(0xFFE53935) else orange, RoundedCornerShape(1.dp)),
                )
            }
        }
        Spacer(Modifier.width(10.dp))
        Column(horizontalAlignment = Alignment.End) {
            Text(
                text = "${usedMin}m",
                color = if (over) Color(0xFFE53935) else Color.White,
                fontSize = 18.sp,
                fontFamily = Doto,
            )
            // With no cap set, `capMin` is 0 here, so the row reads "/ 0m".
            Text("/ ${capMin}m", color = muted, fontSize = 10.sp, fontFamily = SpaceMono)
        }
    }
}

/**
 * One tappable usage row: icon, label, a bar scaled against `maxMin`, an optional cap label and
 * today's minutes. Tapping anywhere on the row runs `onSetCap`. `maxMin` must be positive, which
 * the caller ensures, or the ratio divides by zero.
 */
@Composable
private fun AppUsageRow(
    app: FocusAppRow,
    maxMin: Int,
    panel: Color,
    edge: Color,
    muted: Color,
    orange: Color,
    onSetCap: () -> Unit = {},
) {
    // `over` is true only when a cap exists and minutes have reached it. A cap of 0 would
    // therefore mark the row over at any usage, including 0 minutes.
    val frac = (app.minutes.toFloat() / maxMin.toFloat()).coerceIn(0f, 1f)
    val capMin = app.limitMin
    val over = capMin != null && app.minutes >= capMin
    // `clickable` comes before `padding`, so the tap area and ripple cover the full row, padding
    // included.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, edge, Ck.panel)
            .background(panel, Ck.panel)
            .clickable(onClick = onSetCap)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(icon = app.icon, packageName = app.packageName)

        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = app.appLabel,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = SpaceGrotesk,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Box(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(edge, RoundedCornerShape(1.dp)),
            ) {
                // The bar fill and the minutes text both use the over-cap colour from the same
                // `over` flag, so they always change together.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(frac)
                        .background(if (over) Color(0xFFE53935) else Color.White, RoundedCornerShape(1.dp)),
                )
            }
            // The cap label is rendered only for apps with a `limitMin`, so uncapped rows are
            // shorter by one line.
            if (capMin != null) {
                Text(
                    text = "CAP ${capMin}M",
                    color = if (over) Color(0xFFE53935) else muted,
                    fontSize = 9.sp,
                    fontFamily = SpaceMono,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
        }
        Spacer(Modifier.width(10.dp))
        Text(
            text = "${app.minutes}m",
            color = if (over) Color(0xFFE53935) else Color.White,
            fontSize = 20.sp,
            fontFamily = Doto,
        )
    }
}

/** Shows an app's icon, decoded to a 96px bitmap, or the package name's last letter when there is none. */
@Composable
private fun AppIcon(icon: Drawable?, packageName: String) {
    // Decoding is remembered per icon and package name, so recompositions reuse the bitmap instead
    // of rasterising the drawable again. Any exception from `toBitmap` or the conversion gives
    // null, and the row then falls back to the letter.
    val bmp = remember(icon, packageName) {
        try {
            icon?.toBitmap(96, 96)?.asImageBitmap()
        } catch (_: Exception) {
            null
        }
    }
    // Outer 36dp box draws the panel + border, the 28dp image sits centred inside.
    Box(
        modifier = Modifier
            .size(36.dp)
            .background(Color(0xFF141414), RoundedCornerShape(8.dp))
            .border(1.dp, Color(0xFF222222), RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // The image is drawn at 28dp from a 96-pixel bitmap, so the displayed sharpness depends on
        // screen density. When `bmp` is null, whether from a missing icon or a failed decode, the
        // branch below is used.
        if (bmp != null) {
            Image(
                bitmap = bmp,
                contentDescription = packageName,
                modifier = Modifier.size(28.dp),
                contentScale = ContentScale.Fit,
            )
        } else {
            // Fallback: last character of the package name.
            Text(
                text = packageName.takeLast(1).uppercase(),
                color = Color.White,
                fontSize = 12.sp,
                fontFamily = SpaceMono,
            )
        }
    }
}
