/*
 * Shows the activity screen: it collects the view model's UI state, puts a back-button top bar
 * above a lazy list, and rebuilds the list whenever that state changes. The list has up to three
 * parts in this order: responses whose status is PENDING, the recent activity log, and a "No
 * activity yet" message when both are empty. A spacer always closes the list. Each pending card
 * sends approve, reject and edited-send actions back to the view model by response id. Private
 * helpers turn raw string keys for app, importance and action into icons, labels and colors, and
 * an unknown key falls back to the raw string and a muted color.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.integration.ActivityEntry
import app.integration.PendingResponse
import global.tar.greatsage.integration.ResponseStatus
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.components.CkIcons
import global.tar.greatsage.ui.components.IoIcons
import global.tar.greatsage.ui.components.obsidian
import global.tar.greatsage.ui.theme.SageColors
import app.dashboard.IntegrationViewModel2 as IntegrationViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lists pending suggested responses and recent activity.
 * Pending responses can be approved, rejected, or edited.
 */
@Composable
fun ActivityScreen(
    viewModel: IntegrationViewModel,
    onNavigateBack: () -> Unit,
) {
    // The state is read through a delegate, so every new value from uiState recomposes this screen
    // and rebuilds the list below.
    val uiState by viewModel.uiState.collectAsState()

    // The status-bar inset padding is applied after the background, so the base color also fills
    // the area under the status bar while the content starts below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SageColors.bgBase)
            .windowInsetsPadding(WindowInsets.statusBars),
    ) {
        // ── Top bar ────────────────────────────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Navigation is left to the caller; this screen keeps no back-stack state of its own.
            IconButton(onClick = onNavigateBack) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    tint = SageColors.textPrimary,
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                "ACTIVITY",
                color = SageColors.textPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 3.sp,
            )
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // ── Pending responses section ──────────────────────
            val pending = uiState.pendingResponses.filter { it.status == ResponseStatus.PENDING }
            // The label and the cards are added only when the filtered list has entries, so the
            // PENDING header never shows above an empty section.
            if (pending.isNotEmpty()) {
                item { SectionLabel("PENDING", SageColors.accentAmber) }
                // The items have no explicit key, so Compose tracks each card by its position in
                // the list. Approve sends null as the second argument to approveResponse, while an
                // edit sends the user's text through the same method.
                items(pending) { response ->
                    PendingActivityCard(
                        response,
                        onApprove = { viewModel.approveResponse(it, null) },
                        onReject = { viewModel.rejectResponse(it) },
                        onEdit = { id, text -> viewModel.approveResponse(id, text) },
                    )
                }
            }

            // ── Recent activity log ────────────────────────────
            if (uiState.activityLog.isNotEmpty()) {
                // The log is shown in the order the state gives it, with no sorting or filtering
                // here.
                item { SectionLabel("RECENT", SageColors.textMuted) }
                items(uiState.activityLog) { entry ->
                    ActivityEntryCard(entry)
                }
            }

            // Empty state
            if (pending.isEmpty() && uiState.activityLog.isEmpty()) {
                // The check uses the filtered pending list, not the raw one. For example, if every
                // entry in pendingResponses is already approved and the log is empty, this message
                // is still shown.
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 48.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            "No activity yet",
                            color = SageColors.textMuted,
                            fontSize = 13.sp,
                        )
                    }
                }
            }

            // Bottom spacing
            item { Spacer(modifier = Modifier.height(24.dp)) }
        }
    }
}

/**
 * Draws a small colored marker followed by the section title in the same color, so each section
 * heading takes on the color of its group.
 */
@Composable
private fun SectionLabel(text: String, color: Color) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(color, shape = Ck.panel),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text,
            color = color,
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 2.sp,
        )
    }
}

/**
 * Shows one suggested reply and its actions. Its only local state is whether the user is editing
 * and the draft text. Every callback gets response.id, and the edit callback also gets the draft.
 */
@Composable
fun PendingActivityCard(
    response: PendingResponse,
    onApprove: (String) -> Unit,
    onReject: (String) -> Unit,
    onEdit: (String, String) -> Unit,
) {
    // This flag is not keyed, so it starts false on first composition. Only the Edit button sets
    // it to true; Cancel and Send set it back to false.
    var isEditing by remember { mutableStateOf(false) }
    // The draft is seeded from the suggestion when this card first composes for a response id.
    // Cancel copies the suggestion back in, so the next Edit starts from it again.
    var editText by remember(response.id) { mutableStateOf(response.suggestedResponse) }
    // The card's border uses this color at 20% alpha. importanceColor only tells critical and high
    // apart, and every other level gets the blue border.
    val importanceColor = importanceColor(response.importance)

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, importanceColor.copy(alpha = 0.2f), Ck.panel),
        shape = Ck.panel,
        color = SageColors.bgCard,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Header row
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The app key picks the icon and tint through appInfo. Unknown apps get a generic
                // notifications icon.
                AppIcon(app = response.event.app)
                Spacer(modifier = Modifier.width(10.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        response.event.sender,
                        color = SageColors.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        response.event.appDisplayName(),
                        color = SageColors.textMuted,
                        fontSize = 11.sp,
                    )
                }
                ImportancePill(response.importance)
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Original message
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = Ck.panel,
                color = SageColors.bgBase,
            ) {
                Text(
                    response.event.message,
                    modifier = Modifier.padding(12.dp),
                    color = SageColors.textSecondary,
                    fontSize = 13.sp,
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Suggested response
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(4.dp)
                        .background(SageColors.accentBlue, shape = Ck.panel),
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    "SUGGESTED REPLY",
                    color = SageColors.accentBlue,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.5.sp,
                )
            }
            Spacer(modifier = Modifier.height(6.dp))

            // In edit mode the field shows the draft. Otherwise the card always shows
            // response.suggestedResponse, not the draft, so text typed but not sent is hidden once
            // editing ends.
            if (isEditing) {
                OutlinedTextField(
                    value = editText,
                    onValueChange = { editText = it },
                    modifier = Modifier.fillMaxWidth(),
                    shape = Ck.panel,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = SageColors.textPrimary,
                        unfocusedTextColor = SageColors.textPrimary,
                        cursorColor = SageColors.accentBlue,
                        focusedBorderColor = SageColors.accentBlue,
                        unfocusedBorderColor = SageColors.borderSubtle,
                    ),
                )
            } else {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = Ck.panel,
                    color = SageColors.bgInput,
                ) {
                    Text(
                        response.suggestedResponse,
                        modifier = Modifier.padding(12.dp),
                        color = SageColors.textPrimary,
                        fontSize = 13.sp,
                    )
                }
            }

            // Action buttons
            if (response.status == ResponseStatus.PENDING) {
                // The card checks the status itself, so a response that is no longer PENDING shows
                // its text but no buttons.
                Spacer(modifier = Modifier.height(14.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each button has weight 1f, so they share the row equally: halves while
                    // editing, thirds otherwise.
                    if (isEditing) {
                        // Cancel also puts the suggestion back into the draft, so the next Edit
                        // starts from the original text, not the abandoned edit.
                        OutlinedButton(
                            onClick = {
                                isEditing = false
                                editText = response.suggestedResponse
                            },
                            modifier = Modifier.weight(1f),
                            shape = Ck.panel,
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = SageColors.textMuted,
                            ),
                        ) { Text("Cancel", fontSize = 12.sp) }
                        // Send passes the draft exactly as typed, even if it is empty, and then
                        // leaves edit mode. The draft itself is not reset here.
                        Button(
                            onClick = {
                                onEdit(response.id, editText)
                                isEditing = false
                            },
                            modifier = Modifier.weight(1f),
                            shape = Ck.panel,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = SageColors.statusOnline,
                            ),
                        ) { Text("Send", fontSize = 12.sp) }
                    } else {
                        // The outlined border is copied with a gradient made of two identical
                        // colors, which gives a solid error-colored border at 30% alpha instead of
                        // the default outline.
                        OutlinedButton(
                            onClick = { onReject(response.id) },
                            modifier = Modifier.weight(1f),
                            shape = Ck.panel,
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = SageColors.statusError,
                            ),
                            border = ButtonDefaults.outlinedButtonBorder(enabled = true).copy(
                                brush = Brush.linearGradient(
                                    listOf(
                                        SageColors.statusError.copy(alpha = 0.3f),
                                        SageColors.statusError.copy(alpha = 0.3f),
                                    ),
                                ),
                            ),
                        ) { Text("Reject", fontSize = 12.sp) }
                        // Edit only switches modes; the draft was already seeded from the
                        // suggestion when the card was composed.
                        OutlinedButton(
                            onClick = { isEditing = true },
                            modifier = Modifier.weight(1f),
                            shape = Ck.panel,
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = SageColors.textPrimary,
                            ),
                        ) { Text("Edit", fontSize = 12.sp) }
                        // Approve passes only the id. The screen passes null as the text for this
                        // case, unlike Send.
                        Button(
                            onClick = { onApprove(response.id) },
                            modifier = Modifier.weight(1f),
                            shape = Ck.panel,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = SageColors.statusOnline,
                            ),
                        ) { Text("Approve", fontSize = 12.sp) }
                    }
                }
            }
        }
    }
}

/**
 * Shows one finished log entry: app icon, sender, time, importance and action pills, the message
 * cut to two lines, and the auto-sent reply when there is one.
 */
@Composable
private fun ActivityEntryCard(entry: ActivityEntry) {
    actionInfo(entry.action)

    Box(
        modifier = Modifier.fillMaxWidth().obsidian(Ck.panel),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppIcon(app = entry.app)
                Spacer(modifier = Modifier.width(10.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        entry.sender,
                        color = SageColors.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A timestamp of 0 gives an empty string, so the row shows no time instead
                        // of a time near the epoch.
                        Text(
                            formatTimestamp(entry.timestamp),
                            color = SageColors.textMuted,
                            fontSize = 11.sp,
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    ImportancePill(entry.importance)
                    ActionPill(entry.action)
                }
            }

            Spacer(modifier = Modifier.height(10.dp))
            Text(
                entry.originalMessage,
                color = SageColors.textSecondary,
                fontSize = 13.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )

            // The reply line is shown only for auto_responded entries that have text. Approved
            // entries show just the Sent pill, even if they carry a suggestion.
            if (entry.action == "auto_responded" && entry.suggestedResponse.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = IoIcons.reply,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = SageColors.accentBlue,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        entry.suggestedResponse,
                        color = SageColors.accentBlue.copy(alpha = 0.8f),
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}

/**
 * Draws a 36dp tile for an app key: a soft radial glow, a tinted background, a border and the
 * icon, all in the color returned by appInfo.
 */
@Composable
private fun AppIcon(app: String) {
    val (icon, color) = appInfo(app)
    Box(
        modifier = Modifier
            .size(36.dp)
            .drawBehind {
                // The glow's radius is 0.8 × the smaller side. For a 36dp box that is 28.8dp, more
                // than the 18dp half-width, so it spreads past the tile's edges and fades from 15%
                // alpha to transparent.
                drawCircle(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            color.copy(alpha = 0.15f),
                            Color.Transparent,
                        ),
                        radius = size.minDimension * 0.8f,
                    ),
                    radius = size.minDimension * 0.8f,
                )
            }
            .background(color.copy(alpha = 0.12f), shape = Ck.panel)
            .border(1.dp, color.copy(alpha = 0.15f), Ck.panel),
        contentAlignment = Alignment.Center,
    ) {
        // The accessibility description is the raw app key, such as "telegram", not a display
        // name.
        Icon(
            icon,
            contentDescription = app,
            modifier = Modifier.size(18.dp),
            tint = color,
        )
    }
}

/**
 * Maps an importance key to a short label and a color. An unknown key shows as itself; for
 * example, "normal" is shown as "normal" in the muted color.
 */
@Composable
private fun ImportancePill(importance: String) {
    val (label, color) = when (importance) {
        "critical" -> "Urgent" to SageColors.statusError
        "high" -> "High" to SageColors.accentAmber
        "medium" -> "Med" to SageColors.accentBlue
        "low" -> "Low" to SageColors.textMuted
        else -> importance to SageColors.textMuted
    }

    Surface(
        shape = Ck.panel,
        color = color.copy(alpha = 0.12f),
    ) {
        Text(
            label,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
            color = color,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.5.sp,
        )
    }
}

/**
 * Uses the same label and color as actionInfo, on a 12% alpha background, so each action looks the
 * same wherever it appears.
 */
@Composable
private fun ActionPill(action: String) {
    val (label, color) = actionInfo(action)
    Surface(
        shape = Ck.panel,
        color = color.copy(alpha = 0.12f),
    ) {
        Text(
            label,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
            color = color,
            fontSize = 9.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Only the four listed app keys have their own icon and color. The match is exact and
 * case-sensitive, so "Telegram" gets the fallback.
 */
private fun appInfo(app: String): Pair<ImageVector, Color> = when (app) {
    "telegram" -> IoIcons.send to Color(0xFF0088CC)
    "signal" -> CkIcons.lock to Color(0xFF3A76F0)
    "whatsapp" -> IoIcons.chat to SageColors.green
    "sms" -> IoIcons.message to SageColors.green
    else -> IoIcons.notifications to SageColors.textMuted
}

/**
 * Exact, case-sensitive mapping from action keys to pill labels. Both auto_responded and approved
 * use the online color, and an unknown action is shown as its raw string.
 */
private fun actionInfo(action: String): Pair<String, Color> = when (action) {
    "auto_responded" -> "Auto-sent" to SageColors.statusOnline
    "approved" -> "Sent" to SageColors.statusOnline
    "rejected" -> "Rejected" to SageColors.statusError
    "auto_dismissed" -> "Dismissed" to SageColors.textMuted
    else -> action to SageColors.textMuted
}

/**
 * Border colors are coarser than the importance pill. For example, "low" gives a blue border here
 * but a muted pill in ImportancePill, and "medium" is blue in both.
 */
private fun importanceColor(importance: String): Color = when (importance) {
    "critical" -> SageColors.statusError
    "high" -> SageColors.accentAmber
    else -> SageColors.accentBlue
}

/**
 * Treats the value as milliseconds since the epoch and shows only the time of day, in 12-hour
 * form, using the device's default locale and time zone. For example, a time at 14:05 local is
 * shown as "2:05 PM" under an English locale, and the date is not shown.
 */
private fun formatTimestamp(timestamp: Long): String {
    if (timestamp == 0L) return ""
    // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
    // calls.
    val sdf = SimpleDateFormat("h:mm a", Locale.getDefault())
    return sdf.format(Date(timestamp))
}
