/*
 * Renders a sleep log screen from the view model's uiState: a header with a loading spinner, a
 * summary card for the latest entry, a history list or an empty state, an error snackbar, and a
 * floating button that opens a bottom sheet for logging. Data flows one way. The screen collects
 * uiState, and user actions call refreshSleep, logSleep and clearError on the view model. The log
 * sheet keeps its own local state for whether it is visible and which quality is picked. It builds
 * local ISO timestamps before handing them on. Both card types map quality strings to colors the
 * same way and use formatSleepTime to show stored timestamps as short clock times.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.components.IoIcons
import global.tar.greatsage.ui.components.SageLoadingIndicator
import global.tar.greatsage.ui.components.obsidian
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.doto
import global.tar.greatsage.ui.viewmodel.SleepEntry
import global.tar.greatsage.ui.viewmodel.SleepViewModel

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * SleepGood and SleepOk hold the same color, so only "bad" stands out visually. Any quality string
 * other than "good" or "bad" falls back to SleepOk in every when below.
 */
private val SleepGood = SageColors.blue
private val SleepOk   = SageColors.blue
private val SleepBad  = SageColors.red

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun SleepScreen(viewModel: SleepViewModel) {
    // The delegated read recomposes the screen each time the view model's uiState flow emits a new
    // value.
    val uiState by viewModel.uiState.collectAsState()
    // State for the "log last night" sheet: the user picks a quality,
    // timestamps are filled in automatically (bedtime 23:00 the previous
    // day, wake time now). Precise times can be given to Sage in chat.
    var showLogSheet by remember { mutableStateOf(false) }
    // This survives recomposition and is reset to "ok" only after a submit. Dismissing the sheet
    // without logging keeps the last pick for the next opening.
    var selectedQuality by remember { mutableStateOf("ok") }

    // Keyed on Unit, so the refresh runs once when the screen enters composition, not on every
    // recomposition. It runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) { viewModel.refreshSleep() }

    // The outer Box lets the floating button overlay the Column. The status bar inset keeps the
    // header below the system bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(SageColors.bgBase)
            .windowInsetsPadding(WindowInsets.statusBars),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.fillMaxSize()) {

        // Header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(IoIcons.bedtime, contentDescription = null,
                Modifier.size(20.dp), tint = SageColors.textPrimary)
            Spacer(Modifier.width(10.dp))
            Text(
                text = "SLEEP",
                color = SageColors.textPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 3.sp
            )
            // The weighted spacer takes the leftover width, pushing the spinner to the far right
            // of the header.
            Spacer(Modifier.weight(1f))
            // Spinner while sleep data is loading.
            if (uiState.isLoading) {
                SageLoadingIndicator(modifier = Modifier.size(16.dp))
            }
        }

        // Last night summary card
        uiState.last?.let { last ->
            SleepSummaryCard(last)
            Spacer(Modifier.height(12.dp))
        }

        // History
        if (uiState.history.isEmpty() && !uiState.isLoading) {
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f).padding(32.dp),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(IoIcons.bedtime, contentDescription = null,
                        Modifier.size(48.dp), tint = SageColors.textMuted)
                    Spacer(Modifier.height(16.dp))
                    Text("No sleep data yet", color = SageColors.textSecondary,
                        fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    Spacer(Modifier.height(8.dp))
                    Text("Tap + to log your sleep.\nTrack bedtime, wake time, and quality.",
                        modifier = Modifier.padding(horizontal = 24.dp),
                        color = SageColors.textMuted, fontSize = 13.sp,
                        lineHeight = 18.sp
                    )
                }
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentPadding = PaddingValues(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                item {
                    Text("RECENT", color = SageColors.textMuted,
                        fontSize = 11.sp, fontWeight = FontWeight.SemiBold,
                        letterSpacing = 1.sp,
                        modifier = Modifier.padding(bottom = 4.dp))
                }
                // Keys keep each card's identity stable when the list updates. LazyColumn requires
                // these ids to be unique, and a repeated id makes it throw.
                items(uiState.history, key = { it.id }) { entry ->
                    SleepEntryCard(entry)
                }
                // 80 dp matches the default 56 dp floating button plus its 24 dp padding, so the
                // last card can scroll clear of the button.
                item { Spacer(Modifier.height(80.dp)) }
            }
        }

        // Error
        uiState.error?.let { error ->
            Snackbar(
                modifier = Modifier.padding(16.dp),
                action = { TextButton(onClick = { viewModel.clearError() }) { Text("Dismiss") } }
            ) { Text(error) }
        }
        } // end Column

        // FAB — floats above the Column content in a Box, positioned BottomEnd.
        FloatingActionButton(
            onClick = { showLogSheet = true },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(24.dp),
            containerColor = SageColors.textPrimary,
            contentColor = SageColors.bgBase
        ) {
            Icon(IoIcons.add, contentDescription = "Log sleep")
        }
    } // end Box

    // "Log last night" sheet: quality picker + submit.
    if (showLogSheet) {
        ModalBottomSheet(
            onDismissRequest = { showLogSheet = false },
            containerColor = SageColors.bgCard
        ) {
            Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
                Text("Log Sleep", color = SageColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(16.dp))
                Text("How did you sleep?", color = SageColors.textSecondary, fontSize = 13.sp)
                Spacer(Modifier.height(8.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    // Each pair maps a stored quality value to its label. The value, not the
                    // label, is what logSleep receives and what the cards compare against.
                    listOf("bad" to "Bad", "ok" to "OK", "good" to "Good").forEach { (q, label) ->
                        val qColor = when (q) {
                            "good" -> SleepGood
                            "bad"  -> SleepBad
                            else   -> SleepOk
                        }
                        // A selected chip uses its quality color at 20% alpha for the container
                        // and at full strength for the label. Unselected chips share the neutral
                        // colors.
                        FilterChip(
                            selected = selectedQuality == q,
                            onClick = { selectedQuality = q },
                            label = { Text(label) },
                            colors = FilterChipDefaults.filterChipColors(
                                containerColor         = SageColors.bgElevated,
                                labelColor             = SageColors.textSecondary,
                                selectedContainerColor = qColor.copy(alpha = 0.2f),
                                selectedLabelColor     = qColor
                            )
                        )
                    }
                }
                Spacer(Modifier.height(20.dp))
                // Bedtime defaults to 11pm the previous day, wake time to now.
                // Precise times can be given to Sage in chat.
                Button(
                    onClick = {
                        val now = LocalDateTime.now()
                        // Bedtime: yesterday 23:00; wake: now.
                        val bedtime = now.minusDays(1).withHour(23).withMinute(0)
                        val bedtimeStr = bedtime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                        val wakeStr = now.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                        viewModel.logSleep(bedtimeStr, wakeStr, selectedQuality)
                        selectedQuality = "ok"
                        showLogSheet = false
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = SageColors.textPrimary,
                        contentColor   = SageColors.bgBase
                    )
                ) { Text("Log Sleep") }
                Spacer(Modifier.height(8.dp))
                Text(
                    "For specific times, tell Sage in chat.\n\"I slept from 10:30pm to 6:15am\"",
                    color = SageColors.textMuted, fontSize = 11.sp,
                    modifier = Modifier.padding(top = 4.dp)
                )
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Big card for the latest entry: hours as the hero number, a quality badge, and bedtime and wake
 * clock times.
 */
@Composable
private fun SleepSummaryCard(entry: SleepEntry) {
    // A null durationMin counts as zero and shows "0.0". For example, 450 minutes gives 450 / 60 =
    // 7.5.
    val hours = (entry.durationMin ?: 0) / 60f
    val qualityColor = when (entry.quality) {
        "good" -> SleepGood
        "bad"  -> SleepBad
        else   -> SleepOk
    }

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = Ck.panel,
        color = SageColors.bgCard
    ) {
        Column(Modifier.padding(16.dp)) {
            Text("Last Night", color = SageColors.textMuted,
                fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.sp)
            Spacer(Modifier.height(8.dp))

            Row(verticalAlignment = Alignment.Bottom) {
                // Hero metric (sleep hours) in Doto
                Text(
                    "%.1f".format(hours),
                    color = SageColors.textPrimary,
                    fontSize = 38.sp,
                    fontFamily = doto
                )
                Spacer(Modifier.width(4.dp))
                Text("hours", color = SageColors.textMuted,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(bottom = 6.dp))
                Spacer(Modifier.weight(1f))

                // Quality badge
                Box(
                    modifier = Modifier
                        .clip(Ck.tight)
                        .background(qualityColor.copy(alpha = 0.15f))
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                ) {
                    Text(
                        text = entry.quality.uppercase(),
                        color = qualityColor,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            Spacer(Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start) {
                Icon(IoIcons.bedtime, contentDescription = null,
                    Modifier.size(14.dp), tint = SageColors.textMuted)
                Spacer(Modifier.width(4.dp))
                Text(formatSleepTime(entry.bedtime), color = SageColors.textMuted, fontSize = 12.sp)
                Spacer(Modifier.width(16.dp))
                Icon(IoIcons.wbSunny, contentDescription = null,
                    Modifier.size(14.dp), tint = SageColors.textMuted)
                Spacer(Modifier.width(4.dp))
                // An entry with no wake time shows a dash instead of a clock time.
                Text(entry.wakeTime?.let { formatSleepTime(it) } ?: "—",
                    color = SageColors.textMuted, fontSize = 12.sp)
            }
        }
    }
}

/**
 * Compact history row: a quality-tinted icon, the date with a bedtime to wake range, and the hours
 * tinted by quality.
 */
@Composable
private fun SleepEntryCard(entry: SleepEntry) {
    val hours = (entry.durationMin ?: 0) / 60f
    val qualityColor = when (entry.quality) {
        "good" -> SleepGood
        "bad"  -> SleepBad
        else   -> SleepOk
    }

    Box(modifier = Modifier.fillMaxWidth().obsidian(shape = Ck.tight)) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Quality icon — tight square
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(Ck.tight)
                    .background(qualityColor.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(IoIcons.bedtime, contentDescription = null,
                    Modifier.size(18.dp), tint = qualityColor)
            }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                // The date string is shown exactly as stored, with no parsing.
                Text(entry.date, color = SageColors.textPrimary,
                    fontSize = 13.sp, fontWeight = FontWeight.Medium)
                Text(
                    "${formatSleepTime(entry.bedtime)} → ${entry.wakeTime?.let { formatSleepTime(it) } ?: "—"}",
                    color = SageColors.textMuted,
                    fontSize = 11.sp
                )
            }
            Text(
                "%.1fh".format(hours),
                color = qualityColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * The timestamp is tried in three steps. First it is parsed as an ISO value with a zone or offset
 * and converted to the device zone. If that fails, every "Z" is removed and it is parsed as local
 * time with no conversion. Last, the first five characters are returned, so a plain "23:15:00"
 * comes back as "23:15".
 */
private fun formatSleepTime(isoDate: String): String {
    // "h:mma" yields text like "11:00PM", which is then lowercased to "11:00pm". The AM/PM marker
    // follows the default locale.
    val fmt = DateTimeFormatter.ofPattern("h:mma")
    return try {
        ZonedDateTime.parse(isoDate)
            .withZoneSameInstant(ZoneId.systemDefault())
            .format(fmt).lowercase()
    } catch (_: Exception) {
        try {
            // This step is reached only when the zoned parse fails. Its result is read as
            // device-local time, unlike the first step.
            LocalDateTime.parse(isoDate.replace("Z", ""))
                .format(fmt).lowercase()
        } catch (_: Exception) {
            isoDate.take(5)
        }
    }
}
