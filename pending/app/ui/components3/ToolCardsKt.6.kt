package app.ui.components3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.GppBad
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import anim.AnimatedCheck
import glass.approachiumGlass
import global.tar.greatsage.data.SystemQuest
import icons.IconSlot
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import stats.toStatCategory
import style.AppTheme
import theme.ChatColors
import theme.ChatTypography

@Composable
fun chatQuestRow(
    q: SystemQuest,
    delay: Int,
    titleColor: Color,
    detailColor: Color
) {
    val completed = q.isQuestDone()
    val accent = ChatColors.Secondary
    val scale = remember { androidx.compose.animation.core.Animatable(0f) }
    // Runs once per entry into composition. The row stays scaled to zero and transparent until
    // this finishes, because scale drives scaleX, scaleY and alpha. A non-positive delay skips the
    // wait and uses the default spec.
    LaunchedEffect(Unit) {
        if (delay <= 0) scale.animateTo(1f, MotionSystem.DefaultSpatialAnimation)
        else {
            kotlinx.coroutines.delay(delay.toLong())
            scale.animateTo(1f, MotionSystem.ToolCardStagger)
        }
    }
    // Starts at the target for the current state, so the first composition does not animate. Only
    // later changes of completed do. The target is 0f when completed and 1f otherwise.
    val completedAnim = remember { androidx.compose.animation.core.Animatable(if (completed) 0f else 1f) }
    // Keyed on completed, so every toggle restarts the animation and waits the same stagger delay
    // again.
    LaunchedEffect(completed) {
        if (delay <= 0) completedAnim.animateTo(if (completed) 0f else 1f, MotionSystem.DefaultSpatialAnimation)
        else {
            kotlinx.coroutines.delay(delay.toLong())
            completedAnim.animateTo(if (completed) 0f else 1f, MotionSystem.ToolCardStagger)
        }
    }
    // Both the ring and the have/need suffix depend on this flag. Requiring progressNeed > 0 keeps
    // the ring's division safe, and completed quests never show progress.
    val isProgress = !completed && q.progressNeed > 0

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer { scaleX = scale.value; scaleY = scale.value; alpha = scale.value }
            .approachiumGlass(RoundedCornerShape(16.dp))
            .padding(horizontal = 10.dp, vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(34.dp)
                .approachiumGlass(CircleShape)
                .then(
                    // Progress ring around the badge while the quest is still running
                    if (isProgress) Modifier.drawBehind {
                        val stroke = Stroke(width = 3.dp.toPx(), cap = StrokeCap.Round)
                        // Faint full track under the progress arc. Starting at -90 degrees puts
                        // the arc's origin at the top.
                        drawArc(Color.White.copy(alpha = 0.12f), -90f, 360f, false, style = stroke)
                        drawArc(
                            Tone3,
                            -90f,
                            360f * (q.progressHave.coerceIn(0, q.progressNeed).toFloat() / q.progressNeed),
                            false,
                            style = stroke
                        )
                    } else Modifier
                ),
            contentAlignment = Alignment.Center
        ) {
            IconSlot(
                q.title,
                24.dp,
                Modifier.graphicsLayer { alpha = if (completed) 0.6f else 1f }
            ) {
                if (completed) {
                    Text("✓", color = accent, fontSize = 15.sp, fontWeight = FontWeight.W900)
                } else {
                    Icon(
                        if (q.isPenalty) Icons.Default.GppBad else Icons.Default.EmojiEvents,
                        contentDescription = null,
                        tint = if (q.isPenalty) Tone3 else Tone2,
                        modifier = Modifier.size(19.dp)
                    )
                }
            }
        }
        Spacer(Modifier.width(10.dp))
        // Completed quests dim the text and the badge icon to 60 percent, while the check mark
        // stays at full strength.
        Column(Modifier.weight(1f).graphicsLayer { alpha = if (completed) 0.6f else 1f }) {
            Text(
                q.title,
                color = if (q.isPenalty) accent else titleColor,
                style = ChatTypography.Title.copy(fontSize = 14.sp, lineHeight = 19.sp),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // Built in a fixed order, for example "<category> · PENALTY · +50 XP · 2/5". The
            // penalty and progress parts appear only when they apply.
            val meta = buildString {
                append(q.stat.toStatCategory())
                if (q.isPenalty) append(" · PENALTY")
                append(" · +${q.rewardXp} XP")
                if (isProgress) append(" · ${q.progressHave}/${q.progressNeed}")
            }
            Text(
                meta,
                color = if (q.isPenalty) accent else detailColor,
                style = ChatTypography.Meta,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        if (completed) {
            Spacer(Modifier.width(8.dp))
            AnimatedCheck(completedAnim.value, Modifier.size(28.dp))
        }
    }
}

@Composable
fun title(title: String, maxLines: Int = 2) {
    Text(
        text       = title,
        color      = AppTheme.colors.tone1,
        fontSize   = 15.sp,
        fontWeight = FontWeight.X,
        lineHeight = 20.sp,
        maxLines   = maxLines,
        overflow   = TextOverflow.Ellipsis
    )
}

@Composable
fun contactCard(c: kotlinx.serialization.json.JsonObject) {
    shell {
        val name = c.str("name")
        if (name.isNotEmpty()) {
            val context = LocalContext.current
            // Keyed on name, so switching the card to another contact drops any pending
            // confirmation and any typed mood.
            var intimateConfirm by remember(name) { mutableStateOf<ContactIntimacy?>(null) }
            var moodInput by remember(name) { mutableStateOf(c.str("personalMood")) }
            // Re-syncs the field whenever the stored mood or the contact changes. Any unsaved
            // typing is overwritten then.
            androidx.compose.runtime.LaunchedEffect(name, c.str("personalMood")) { moodInput = c.str("personalMood") }

            title(name)
            val roleIds = c.arr("roleIds").contentList().content
            if (roleIds.isNotEmpty()) {
                // Roles are joined first, then cut to 140 characters, so the last role may be
                // truncated mid-name.
                qpMuted("Roles", roleIds.joinToString(", ").take(140), 2)
            }
            val personalMood = c.str("personalMood")
            // The editable field appears only while no mood is stored. Once a non-empty mood is
            // saved, it shows read-only.
            if (personalMood.isNotEmpty()) {
                qpMuted("Personal Mood", personalMood, 4)
            } else {
                RoundedTextField(
                    value = moodInput,
                    onValueChange = { moodInput = it },
                    placeholder = { Text("How she feels toward Arden...", color = Tone25) },
                    enabled = true,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 64.dp),
                    minLines = 2,
                )
                Spacer(Modifier.height(8.dp))
                NavBtn("Save personal mood") {
                    // Saves moodInput as typed, including an empty string.
                    GameSync.updateContactMood(name, moodInput)
                    SystemEffects.success(context)
                    SystemEffects.toast(context, "Personal mood saved")
                }
            }

            @Composable
            fun intimacyChip(
                selected: Boolean,
                stage: ContactIntimacy,
                hotAccent: Boolean = false
            ) {
                val container = when {
                    hotAccent && selected -> Tone6
                    selected -> if (stage == ContactIntimacy.Strangers) Tone1 else Tone4
                    else -> ControlBg
                }
                // Hot-accent chips always keep their tinted border, selected or not. The other
                // chips share one border color.
                val border = when {
                    hotAccent -> Tone6.copy(alpha = 0.5f)
                    selected -> Tone25
                    else -> Tone25
                }
                val labelColor = when {
                    hotAccent && selected -> Tone9
                    hotAccent -> Tone6.copy(alpha = 0.85f)
                    selected -> StrongTone24
                    else -> Tone25
                }
                Surface(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { intimateConfirm = stage },
                    shape = RoundedCornerShape(8.dp),
                    color = container,
                    border = BorderStroke(1.dp, border)
                ) {
                    Text(
                        stage.label,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
                        color = labelColor,
                        fontSize = 11.sp,
                        fontWeight = if (hotAccent) FontWeight.Black else FontWeight.Normal
                    )
                }
            }

            qpMuted(
                "Intimacy",
                ContactIntimacy.fromName(c.str("intimacy")).label,
                2
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The first row holds the first three enum entries, and Intimate and Lover are
                // added by hand below. Reordering ContactIntimacy changes which stages land here
                // and can show a stage twice.
                ContactIntimacy.entries.take(3).forEach { stage ->
                    intimacyChip(
                        selected = ContactIntimacy.fromName(c.str("intimacy")) == stage,
                        stage = stage
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                intimacyChip(
                    selected = ContactIntimacy.fromName(c.str("intimacy")) == ContactIntimacy.Intimate,
                    stage = ContactIntimacy.Intimate,
                    hotAccent = true
                )
                intimacyChip(
                    selected = ContactIntimacy.fromName(c.str("intimacy")) == ContactIntimacy.Lover,
                    stage = ContactIntimacy.Lover,
                    hotAccent = true
                )
            }

            val archetype = c.str("archetype")
            if (archetype.isNotEmpty()) {
                qpMuted("Archetype", "${c.str("identity")} · $archetype", 2)
            }
            val readiness = c.str("intimacyReadiness")
            // Only the exact values "ready" and "resisting" show the banner. Any other value shows
            // nothing.
            if (readiness == "ready" || readiness == "resisting") {
                val color = if (readiness == "ready") Tone24 else Tone6
                val reason = c.str("intimacyReason")
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape  = RoundedCornerShape(8.dp),
                    color  = if (readiness == "ready") Tone4.copy(0.3f) else Tone6.copy(0.3f)
                ) {
                    Text(
                        "Intimacy ${readiness.replaceFirstChar { it.uppercase() }}${if (reason.isNotEmpty()) ": $reason" else ""}",
                        modifier = Modifier.padding(8.dp),
                        color = color,
                        fontSize = 10.sp
                    )
                }
                Spacer(Modifier.height(6.dp))
            }

            val threat = c.str("threatProfile")
            if (threat.isNotEmpty()) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = Tone6.copy(alpha = 0.12f),
                    border = BorderStroke(1.dp, Tone6.copy(alpha = 0.28f))
                ) {
                    Text(
                        "Threat: $threat",
                        modifier = Modifier.padding(8.dp),
                        color = Tone6.copy(alpha = 0.9f),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            val breaches = c.arr("boundaryBreaches")
            if (breaches.isNotEmpty()) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = Tone6.copy(alpha = 0.08f),
                    border = BorderStroke(1.dp, Tone6.copy(alpha = 0.24f))
                ) {
                    Column(
                        modifier = Modifier.padding(8.dp),
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        Text(
                            "Boundary breaches logged",
                            color = Tone6.copy(alpha = 0.88f),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        // Shows at most the three newest breaches. Each must be a JSON primitive,
                        // and null or empty entries are skipped, so fewer than three lines may
                        // appear.
                        breaches.takeLast(3).forEach { breach ->
                            val text = breach.jsonPrimitive.contentOrNull.orEmpty()
                            if (text.isNotEmpty()) {
                                Text("- $text", color = Tone6.copy(alpha = 0.72f), fontSize = 10.sp, maxLines = 2)
                            }
                        }
                    }
                }
            }

            val history = c.arr("relationshipHistory")
            val lastRelationshipEvent = history.contentList().content.lastOrNull()
            // Prefers the non-blank "type" field of an object entry, otherwise the entry's
            // primitive text. An empty history leaves the label empty and hides the row.
            val lastRelationshipLabel = lastRelationshipEvent?.let { item ->
                val event = item as? kotlinx.serialization.json.JsonObject
                (event?.str("type")?.takeIf { it.isNotBlank() } ?: item.jsonPrimitive?.contentOrNull)
            }.orEmpty()
            if (lastRelationshipLabel.isNotEmpty()) {
                qpMuted("Latest relationship step", lastRelationshipLabel, 2)
            }
            val unlocked = c.arr("unlockedRitualTriggers")
            if (unlocked.isNotEmpty()) {
                // Only the count of unlocked triggers is shown, not their names.
                qpMuted("Intimacy rituals unlocked", "${unlocked.size}", 1)
            }

            // The dialog stays up while a stage is pending. Confirm writes through GameSync and
            // then clears it, while dismiss or Cancel clears it without writing.
            intimateConfirm?.let { stage ->
                AlertDialog(
                    onDismissRequest = { intimateConfirm = null },
                    confirmButton = {
                        TextButton(onClick = {
                            GameSync.updateContactIntimacy(name, stage)
                            intimateConfirm = null
                            SystemEffects.success(context)
                            SystemEffects.toast(context, "$name is now ${stage.label}")
                        }) { Text("Set to ${stage.label}", color = Tone6) }
                    },
                    dismissButton = { TextButton(onClick = { intimateConfirm = null }) { Text("Cancel", color = Tone25) } },
                    title = { Text("Set ${stage.label}?", color = Tone9, fontWeight = FontWeight.Black) },
                    text = {
                        Text(
                            "Rank N guild — Solo Leveling register. You are on the record testing this contact for ${stage.label}. Continue only with consent.",
                            color = Tone4
                        )
                    }
                )
            }
        } else qpMuted("Contact", "No contact name on selected message.", 2)
    }
}
