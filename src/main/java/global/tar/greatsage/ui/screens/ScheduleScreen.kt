/*
 * Renders the schedule screen from the view model's state. On first composition it asks the view
 * model to refresh, then sorts events by their parsed start date into today, the next seven days
 * and later. Those groups are laid out as a two-column grid of cards under full-width section
 * headers. Each card takes a time-of-day category from the hour written in its start string, draws
 * a tinted gradient header with a dot texture, and fades and scales in after a delay set by its
 * running index across all sections. A bottom sheet collects a title and a type and passes them to
 * quickAddEvent with a start of tomorrow at 09:00 local time.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.components.CkIcons
import global.tar.greatsage.ui.components.IoIcons
import global.tar.greatsage.ui.components.SageLoadingIndicator
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType
import global.tar.greatsage.ui.theme.doto
import app.dashboard.ScheduleEvent
import global.tar.greatsage.ui.viewmodel.ScheduleViewModel

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.delay

/**
 * Schedule / Calendar screen.
 * Event cards, dot-matrix time display, type-colored accents,
 * recurring badge and location display.
 */

// Accent colors per event type
private val MeetingColor = SageColors.blue
private val TripColor = SageColors.green
private val DeadlineColor = SageColors.red
/**
 * These colors tint only the type chips in the add sheet; cards take their header color from the
 * time-of-day category instead.
 */
private val EventColor = SageColors.accentPurple

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun ScheduleScreen(viewModel: ScheduleViewModel) {
    // Every new state emission recomposes this function, so the three date groups below are
    // rebuilt from the current event list each time.
    val uiState by viewModel.uiState.collectAsState()
    var showAddSheet by remember { mutableStateOf(false) }
    var newEventTitle by remember { mutableStateOf("") }
    // Draft fields for the add sheet; the type starts as "event", so that chip is selected when
    // the sheet first opens.
    var newEventType by remember { mutableStateOf("event") }

    // Refresh events when the screen is first composed
    LaunchedEffect(Unit) { viewModel.refreshEvents() }

    // Group events into Today, This Week, Later
    val today = java.time.LocalDate.now()
    // "This week" covers the seven days after today, inclusive of the seventh. An event five days
    // out lands there, eight days out goes to upcoming. An event that parses to before today, or
    // does not parse at all, matches none of the three filters and is not shown.
    val endOfWeek = today.plusDays(7)
    // parseDate returns null for unparseable strings, and null never equals today, so those events
    // are skipped here too.
    val todayEvents = uiState.events.filter { parseDate(it.startDate) == today }
    val thisWeekEvents = uiState.events.filter {
        val d = parseDate(it.startDate)
        d != null && d.isAfter(today) && !d.isAfter(endOfWeek)
    }
    val upcomingEvents = uiState.events.filter {
        val d = parseDate(it.startDate)
        d != null && d.isAfter(endOfWeek)
    }

    // The outer Box lets the floating button overlay the bottom end of the column.
    Box(
        modifier = Modifier.fillMaxSize().background(SageColors.bgBase)
            .windowInsetsPadding(WindowInsets.statusBars),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Header
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(IoIcons.calendarMonth, null, Modifier.size(20.dp), tint = SageColors.textPrimary)
                Spacer(modifier = Modifier.width(10.dp))
                Text("SCHEDULE", color = SageColors.textPrimary, fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold, letterSpacing = 3.sp)
                Spacer(modifier = Modifier.weight(1f))
                // The weight(1f) spacer pushes the spinner to the row's end, and it is shown only
                // while a load is in progress.
                if (uiState.isLoading) SageLoadingIndicator(modifier = Modifier.size(16.dp))
            }

            // The empty state needs both an empty list and no load in progress; while loading with
            // no events, the grid branch runs and shows only its bottom spacer.
            if (uiState.events.isEmpty() && !uiState.isLoading) {
                Box(modifier = Modifier.fillMaxWidth().weight(1f).padding(32.dp), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(IoIcons.calendarMonth, null, Modifier.size(48.dp), tint = SageColors.textMuted)
                        Spacer(modifier = Modifier.height(16.dp))
                        Text("No upcoming events", color = SageColors.textSecondary,
                            fontSize = 16.sp, fontWeight = FontWeight.Medium)
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            "Tap + to add an event, or tell Sage.\n\"I have a meeting tomorrow at 2pm\"",
                            color = SageColors.textMuted, fontSize = 13.sp, lineHeight = 18.sp,
                            modifier = Modifier.padding(horizontal = 24.dp),
                        )
                    }
                }
            } else {
                // Two fixed columns; headers and the spacer span the whole row through
                // maxLineSpan, while cards fill one column each.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Today section
                    if (todayEvents.isNotEmpty()) {
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            SectionHeader("TODAY")
                        }
                        // Items are keyed by event id, and the grid rejects duplicate keys, so ids
                        // must be unique across the event list. The date filters are disjoint, so
                        // no event appears in two sections.
                        itemsIndexed(todayEvents, key = { _, e -> e.id }) { i, ev ->
                            ScheduleEventGridCard(ev, i)
                        }
                    }
                    // This Week section; entrance index continues after the earlier sections
                    if (thisWeekEvents.isNotEmpty()) {
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            SectionHeader("THIS WEEK")
                        }
                        // The entrance index continues from the earlier section. With three events
                        // today, the first card this week gets index 3 and waits 165 ms before
                        // appearing.
                        itemsIndexed(thisWeekEvents, key = { _, e -> e.id }) { i, ev ->
                            ScheduleEventGridCard(ev, todayEvents.size + i)
                        }
                    }
                    // Later section
                    if (upcomingEvents.isNotEmpty()) {
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            SectionHeader("UPCOMING")
                        }
                        // Offset by both earlier sections so the cascade keeps running across all
                        // headers.
                        itemsIndexed(upcomingEvents, key = { _, e -> e.id }) { i, ev ->
                            ScheduleEventGridCard(ev, todayEvents.size + thisWeekEvents.size + i)
                        }
                    }
                    // Bottom padding
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        // Extra space at the end lets the last row scroll up past the floating add
                        // button.
                        Spacer(modifier = Modifier.height(100.dp))
                    }
                }
            }

            // Error display
            uiState.error?.let { err ->
                Snackbar(modifier = Modifier.padding(16.dp),
                    action = { TextButton(onClick = { viewModel.clearError() }) { Text("OK") } }) {
                    // Shown under the grid for as long as uiState.error is non-null; OK asks the
                    // view model to clear it.
                    Text(err)
                }
            }
        }

        // Add event button
        FloatingActionButton(
            onClick = { showAddSheet = true },
            modifier = Modifier.align(Alignment.BottomEnd).padding(24.dp),
            containerColor = SageColors.textPrimary,
            contentColor = SageColors.bgBase,
        ) { Icon(Icons.Filled.Add, "Add event") }
    }

    // Add event bottom sheet
    if (showAddSheet) {
        // Dismissing only hides the sheet, so a typed title and chosen type are still there when
        // it is opened again.
        ModalBottomSheet(
            onDismissRequest = { showAddSheet = false },
            containerColor = SageColors.bgCard,
        ) {
            Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
                Text("New Event", color = SageColors.textPrimary,
                    fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.height(16.dp))
                OutlinedTextField(
                    value = newEventTitle, onValueChange = { newEventTitle = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("Title") },
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = SageColors.textPrimary,
                        unfocusedTextColor = SageColors.textPrimary,
                        cursorColor = SageColors.textPrimary,
                        focusedBorderColor = SageColors.textPrimary,
                        unfocusedBorderColor = SageColors.borderSubtle,
                    ),
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text("Type", color = SageColors.textSecondary, fontSize = 13.sp)
                Spacer(modifier = Modifier.height(6.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    // Each pair gives a type string and its chip color. The string is shown as the
                    // label and is also the value passed to quickAddEvent.
                    listOf("event" to EventColor, "meeting" to MeetingColor,
                           "deadline" to DeadlineColor, "trip" to TripColor).forEach { (t, c) ->
                        FilterChip(
                            selected = newEventType == t,
                            onClick = { newEventType = t },
                            label = { Text(t) },
                            colors = FilterChipDefaults.filterChipColors(
                                containerColor = SageColors.bgElevated,
                                labelColor = SageColors.textSecondary,
                                selectedContainerColor = c.copy(alpha = 0.2f),
                                selectedLabelColor = c,
                            ),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                // The button is disabled while the title is blank, and the click handler checks
                // again before adding.
                Button(onClick = {
                    if (newEventTitle.isNotBlank()) {
                        val now = java.time.LocalDateTime.now()
                        // Only the hour and minute are replaced, so seconds and fractions come
                        // from the current time. At 14:37:12.5 now, the result is tomorrow at
                        // 09:00:12.5.
                        val tomorrow = now.plusDays(1).withHour(9).withMinute(0) // Default: tomorrow 9am
                        // The formatted string has no zone offset. ZonedDateTime.parse rejects it,
                        // so parseDate, formatEventTime and formatEventDate all take their
                        // fallback paths for a start stored in this form.
                        val isoDate = tomorrow.format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                        // The title is trimmed before sending. The draft is then reset and the
                        // sheet closed, so a second tap cannot add the same event again.
                        viewModel.quickAddEvent(newEventTitle.trim(), isoDate, newEventType)
                        newEventTitle = ""
                        newEventType = "event"
                        showAddSheet = false
                    }
                }, modifier = Modifier.fillMaxWidth(), enabled = newEventTitle.isNotBlank(),
                    colors = ButtonDefaults.buttonColors(containerColor = SageColors.textPrimary,
                        contentColor = SageColors.bgBase)) { Text("ADD") }
                Text("Event will be set for tomorrow 9:00 AM.\nFor specific dates, tell Sage in chat.",
                    color = SageColors.textMuted, fontSize = 11.sp,
                    modifier = Modifier.padding(top = 8.dp))
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Section header — uppercase label, clear hierarchy.
 * Separates events into temporal groups (Today / This Week / Upcoming).
 */
@Composable
private fun SectionHeader(title: String) {
    // Muted, small, widely tracked text marks the group boundary inside the grid.
    Text(text = title,
        color = SageColors.textMuted, fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold, letterSpacing = 2.sp,
        modifier = Modifier.padding(vertical = 8.dp))
}

/**
 * Schedule event grid card — thematic gradient header.
 * Card:     Ck.panel, bgCard + hairline.
 * Header:   TOD gradient, vertical.
 * Texture:  dot-pattern overlay at 6% white.
 * Icon:     type-appropriate, large, white.
 * Body:     title, time (big), date, recurring badge, location.
 * Animation: cascading scale+alpha spring entrance.
 */
/** Map a start date ISO string to a TOD category. */
private fun todOf(iso: String): Tod {
    // Reads the first "T" followed by two digits as the hour, exactly as written in the string,
    // with no conversion to the device zone. A string with no such match counts as hour 12 and so
    // as afternoon.
    val hour = Regex("T(\\d{2})").find(iso)?.groupValues?.get(1)?.toIntOrNull() ?: 12
    return when {
        // Ranges are inclusive. For example, "T07" gives morning, "T16" gives afternoon, "T20"
        // gives evening, and "T21" through "T23" and "T00" through "T04" give night.
        hour in 5..11 -> Tod.MORNING
        hour in 12..16 -> Tod.AFTERNOON
        hour in 17..20 -> Tod.EVENING
        else -> Tod.NIGHT
    }
}

/**
 * First tries a zoned parse and shows the time in the device zone. For example, a start at 14:00Z
 * on a device two hours ahead of UTC shows "16:00".
 */
private fun formatEventTime(iso: String): String {
    // A failed zoned parse is swallowed so control falls through to the regex fallback below.
    try {
        return ZonedDateTime.parse(iso)
            .withZoneSameInstant(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("HH:mm"))
    } catch (_: Exception) {
    }
    // Offset-less strings show the raw hour and minute as written. Strings with no time part at
    // all show "ALL DAY".
    val m = Regex("T(\\d{2}):(\\d{2})").find(iso)
    return if (m != null) "${m.groupValues[1]}:${m.groupValues[2]}" else "ALL DAY"
}

@Composable
fun ScheduleEventGridCard(event: ScheduleEvent, index: Int) {
    // The category drives both the header color and the time-of-day label in the corner.
    val tod = todOf(event.startDate)
    // Any type other than the three listed, including an empty string, gets the generic event
    // icon.
    val typeIcon = when (event.type) {
        "trip" -> IoIcons.flight
        "deadline" -> CkIcons.flag
        "meeting" -> IoIcons.groups
        else -> IoIcons.event
    }

    // Cards start hidden. The effect waits index × 55 ms and then reveals the card, so index 4
    // appears after 220 ms. Lazy items leaving the screen lose this remembered state, so a card
    // scrolled back in replays its entrance with the same delay.
    var visible by remember { mutableStateOf(false) }
    LaunchedEffect(index) { delay(index * 55L); visible = true }
    // A damping ratio of 1 settles the scale from 0.9 to 1 without overshoot.
    val s by animateFloatAsState(
        targetValue = if (visible) 1f else 0.9f,
        animationSpec = spring(dampingRatio = 1f, stiffness = 260f), label = "s",
    )
    // Opacity rises separately over a fixed 260 ms, so fade and scale can finish at different
    // times.
    val a by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(260), label = "a",
    )

    // The header fades from 60 % of the category color at the top to 14 % at the bottom.
    val gradient = Brush.verticalGradient(
        listOf(tod.color.copy(alpha = 0.60f), tod.color.copy(alpha = 0.14f))
    )

    Surface(
        modifier = Modifier.fillMaxWidth().graphicsLayer { scaleX = s; scaleY = s; alpha = a },
        shape = Ck.panel,
        color = SageColors.bgCard,
        border = BorderStroke(0.8.dp, SageColors.borderSubtle),
    ) {
        Column {
            Box(
                modifier = Modifier.fillMaxWidth().height(88.dp).background(gradient),
                contentAlignment = Alignment.Center,
            ) {
                // Dots sit on a 10 dp grid starting half a step in, with a 1.1 dp radius. An 88 dp
                // header therefore gets rows at 5, 15 … 85 dp, nine rows in all.
                Canvas(modifier = Modifier.matchParentSize()) {
                    val step = 10.dp.toPx(); val r = 1.1.dp.toPx(); var y = step / 2
                    while (y < size.height) { var x = step / 2
                        while (x < size.width) { drawCircle(Color.White.copy(alpha = 0.06f), r, Offset(x, y)); x += step }; y += step }
                }
                // The type icon is centered in the header, and the two labels below are aligned
                // into the top corners of the same Box.
                Icon(typeIcon, null, Modifier.size(32.dp), tint = Color.White)
                // Type label — top-START
                Text(event.type.uppercase(),
                    modifier = Modifier.align(Alignment.TopStart).padding(8.dp),
                    color = Color.White.copy(alpha = 0.85f), style = SageType.monoSmall)
                // TOD label — top-END
                Text(tod.label,
                    modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
                    color = Color.White.copy(alpha = 0.65f), style = SageType.monoSmall)
            }
            Column(modifier = Modifier.padding(12.dp)) {
                Text(event.title, color = SageColors.textPrimary, fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold, lineHeight = 17.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Spacer(modifier = Modifier.height(8.dp))
                // TIME — big focal point, Doto font
                Text(formatEventTime(event.startDate), color = SageColors.textPrimary,
                    fontSize = 22.sp, fontFamily = doto)
                // DATE — secondary
                Text(formatEventDate(event.startDate), color = SageColors.textMuted, style = SageType.monoSmall)
                // RECURRING — colored badge
                if (event.recurrence != "none") {
                    // Any recurrence value other than the exact string "none" is shown uppercased
                    // in the time-of-day color.
                    Spacer(modifier = Modifier.height(3.dp))
                    Text(event.recurrence.uppercase(), color = tod.color, style = SageType.monoSmall)
                }
                // LOCATION
                event.location?.let { loc ->
                    Spacer(modifier = Modifier.height(4.dp))
                    // The location row appears whenever the location is non-null, even if the
                    // string is empty.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(IoIcons.locationOn, null, Modifier.size(10.dp), tint = SageColors.textMuted)
                        Spacer(modifier = Modifier.width(3.dp))
                        Text(loc, color = SageColors.textMuted, maxLines = 1, overflow = TextOverflow.Ellipsis,
                            style = SageType.monoSmall)
                    }
                }
            }
        }
    }
}

/** Parse ISO date string to LocalDate for grouping. */
private fun parseDate(isoDate: String): java.time.LocalDate? {
    // Zoned strings are converted to the device zone before the date is taken. A start at 23:30
    // with offset -05:00, viewed in UTC, falls at 04:30 the next day and is grouped under that
    // date.
    return try {
        java.time.ZonedDateTime.parse(isoDate)
            .withZoneSameInstant(java.time.ZoneId.systemDefault())
            .toLocalDate()
    } catch (e: Exception) {
        // The fallback reads the first ten characters as a yyyy-MM-dd date. This handles the
        // offset-less strings from the add sheet; anything else gives null.
        try { java.time.LocalDate.parse(isoDate.take(10)) }
        catch (e2: Exception) { null }
    }
}

/** Format an ISO date string into a human-readable relative date. */
private fun formatEventDate(isoDate: String): String {
    // Uses the same zoned parse as parseDate, so the relative wording and the grouping agree on
    // which local day an event falls on.
    return try {
        val dt = ZonedDateTime.parse(isoDate)
            .withZoneSameInstant(ZoneId.systemDefault())
        val now = ZonedDateTime.now()
        // Counts calendar days between local dates, not 24-hour spans. An event at 00:30 tomorrow
        // is 1 day away even if it is only an hour off.
        val daysAway = ChronoUnit.DAYS.between(now.toLocalDate(), dt.toLocalDate())

        // The pattern uses the default locale for the AM/PM marker; in English, 14:05 becomes
        // "2:05pm" after lowercasing.
        val timeStr = dt.format(DateTimeFormatter.ofPattern("h:mma")).lowercase()

        when {
            daysAway == 0L -> "Today $timeStr"
            daysAway == 1L -> "Tomorrow $timeStr"
            // Two to six days away shows the abbreviated weekday, such as "Thu 2:05pm". Seven or
            // more shows the abbreviated month and day with the time.
            daysAway < 7L -> "${dt.format(DateTimeFormatter.ofPattern("EEE"))} $timeStr"
            else -> "${dt.format(DateTimeFormatter.ofPattern("MMM d"))} $timeStr"
        }
    } catch (_: Exception) {
        // Any parse failure shows the first ten characters of the string, which for the add
        // sheet's strings is the yyyy-MM-dd date part with no time.
        isoDate.take(10)
    }
}
