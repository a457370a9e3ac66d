/*
 * Shows a full-screen completion notice that reveals its sections one by one. SystemNoticeOverlay
 * owns an integer phase and advances it on a timed coroutine, while a one-time effect plays a
 * sound cue and releases the player when the overlay leaves composition. NoticeScene turns the
 * phase into animation targets, and each section waits on its own phase threshold. Staged fades
 * sections, RankUpBanner pulses its border, and AchievementToast delays each toast by its index. A
 * tap anywhere on the backdrop calls onDismiss at any phase, without waiting for the reveal to
 * finish.
 */
package global.tar.greatsage.ui.components

import android.media.MediaPlayer
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.R
import global.tar.greatsage.data.SageTTSManager
import global.tar.greatsage.data.SystemNotice
import global.tar.greatsage.data.UnlockedAchievement
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType
import global.tar.greatsage.ui.theme.spaceGrotesk
import kotlinx.coroutines.delay

// Palette for the System notice.
private val SysText = SageColors.textPrimary
/**
 * Public, unlike the two palette values beside it, so code outside this file can use it.
 */
val SysMuted = Color(0xFF8A93A6)
private val SysPanel = Color(0xFF141A26)

/**
 * The full-screen "The System" notice. Plays the skill-acquired cue, speaks a
 * confirmation, then reveals the payoff (QUEST COMPLETE → XP → OVERALL →
 * RANK UP → achievement toasts) on a staged reveal. Tap anywhere to dismiss.
 */
@Composable
fun SystemNoticeOverlay(notice: SystemNotice, onDismiss: () -> Unit) {
    // The context is read during composition so the effect below can reach it; the player is built
    // from the application context rather than this one.
    val context = LocalContext.current

    // Plays the skill-acquired cue on mount.
    DisposableEffect(Unit) {
        // Stays null when create returns null or throws, so onDispose then has nothing to stop.
        var player: MediaPlayer? = null
        try {
            val mp = MediaPlayer.create(context.applicationContext, R.raw.skill_acquired)
            if (mp != null) {
                // Once the cue ends on its own, the player is released here but player still
                // points at it, so the stop call in onDispose can throw; the empty catch there
                // absorbs that.
                mp.setOnCompletionListener { it.release() }
                mp.start()
                player = mp
            }
        } catch (_: Exception) {
            // Missing/unplayable asset must never break the notice.
        }
        // Runs when the overlay leaves composition, for example on a tap mid-cue, which cuts the
        // sound short.
        onDispose {
            player?.let {
                try {
                    it.stop()
                    it.release()
                } catch (_: Exception) {
                }
            }
        }
    }

    // Staged reveal: 0 appear, 1 quest name, 2 XP counter, 3 overall fill,
    // 4 rank-up banner, 5 achievement toasts, 6 dismiss hint.
    var phase by remember { mutableIntStateOf(0) }

    // TTS confirmation, fired once the title lands.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the timeline runs once per entry into composition and does not restart
        // if a different notice is passed in. If the TTS call returns at once, the cumulative
        // times are: phase 1 at 120 ms, speech at 340 ms, phase 2 at 540 ms, phase 3 at 1060 ms,
        // and phase 4 or 5 at 1680 ms.
        delay(120)
        phase = 1
        delay(220)
        // The safe call skips speech when get() yields null, and the reveal continues either way.
        // Speech uses the Ja-suffixed fields, while the screen shows questTitle and achievements.
        SageTTSManager.get()?.announceQuestComplete(
            notice.questTitleJa,
            notice.xpGained,
            notice.rankUp,
            notice.achievementsJa
        )
        delay(200)
        phase = 2
        delay(520)
        phase = 3
        delay(620)
        // Without a rank-up, phase goes straight from 3 to 5, so the banner's slot is never used.
        phase = if (notice.rankUp) 4 else 5
        if (notice.rankUp) {
            delay(900)
            phase = 5
        }
        // Leaves room for every toast to finish. Toast i ends at 220·i+260 ms, so with 3
        // achievements the last one ends at 700 ms, and the hint shows at 400+780 = 1180 ms.
        val toastStagger = 400L + 260L * notice.achievements.size
        delay(toastStagger)
        phase = 6
    }

    // Takes phase as a parameter, so the scene draws whatever stage it is given and holds no
    // timeline of its own.
    NoticeScene(notice = notice, phase = phase, onDismiss = onDismiss)
}

@Composable
fun NoticeScene(notice: SystemNotice, phase: Int, onDismiss: () -> Unit) {
    val sysColor = SageColors.rarityRare      // system blue
    val rankColor = SageColors.rarityLeg      // gold

    // Appear animation.
    val scale by animateFloatAsState(
        targetValue = if (phase >= 1) 1f else 0.8f,
        animationSpec = spring(dampingRatio = 1f, stiffness = 400f),
        label = "win_scale"
    )
    // Scale and alpha both change when phase reaches 1. With a damping ratio of 1, the spring
    // settles on 1 without overshoot.
    val alpha by animateFloatAsState(
        targetValue = if (phase >= 1) 1f else 0f,
        animationSpec = tween(240),
        label = "win_alpha"
    )

    // Count-up values.
    val xpShown by animateIntAsState(
        targetValue = if (phase >= 2) notice.xpGained else 0,
        animationSpec = tween(700, easing = FastOutSlowInEasing),
        label = "xp"
    )
    // Before phase 3 the target equals ovrFrom, so the first composition shows the old value with
    // no animation. For example, 42→57 moves the bar from 0.42 to 0.57 of its width.
    val ovrFrom = notice.ovrFrom
    val ovrTarget = if (phase >= 3) notice.ovrTo else ovrFrom
    val ovrShown by animateIntAsState(
        targetValue = ovrTarget,
        animationSpec = tween(700, easing = FastOutSlowInEasing),
        label = "ovr"
    )
    val ovrFrac by animateFloatAsState(
        targetValue = ovrTarget / 100f,
        animationSpec = tween(700, easing = FastOutSlowInEasing),
        label = "ovrfrac"
    )

    // A remembered source with no indication keeps the backdrop clickable but removes the ripple.
    val interaction = remember { MutableInteractionSource() }

    // The panel's children have no click handlers of their own, so a tap on the panel also reaches
    // this handler and dismisses.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF02060E).copy(alpha = 0.92f))
            .clickable(interactionSource = interaction, indication = null, onClick = onDismiss),
        contentAlignment = Alignment.Center
    ) {
        // Faint radial glow behind the panel.
        Box(
            Modifier
                .matchParentSize()
                .drawBehind {
                    // The glow radius follows the smaller side; a 400×800 area gives a radius of
                    // 248.
                    drawRect(
                        Brush.radialGradient(
                            colors = listOf(sysColor.copy(alpha = 0.22f), Color.Transparent),
                            center = Offset(size.width / 2f, size.height / 2f),
                            radius = size.minDimension * 0.62f
                        )
                    )
                }
        )

        // graphicsLayer sits before clip, background and borders, so scale and alpha apply to the
        // whole framed panel. The 2 dp padding between the two borders draws a double outline.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 28.dp)
                .graphicsLayer { scaleX = scale; scaleY = scale; this.alpha = alpha }
                .clip(RoundedCornerShape(4.dp))
                .background(Color(0xFF070C16))
                .border(1.5.dp, sysColor, Ck.panel)
                .padding(2.dp)
                .border(1.dp, sysColor.copy(alpha = 0.35f), Ck.panel)
                .padding(horizontal = 22.dp, vertical = 22.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // Bracket banner.
            Text(
                text = "⟦  THE SYSTEM  ⟧",
                color = sysColor,
                letterSpacing = 4.sp,
                style = SageType.monoLabel
            )
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(sysColor.copy(alpha = 0.4f))
            )

            // 1. Quest title (small uppercase label + big name)
            Staged(phase >= 1) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = "QUEST COMPLETE",
                        color = SysMuted,
                        letterSpacing = 2.sp,
                        style = SageType.monoSmall
                    )
                    // A blank title hides both the name and its spacer, leaving only the label.
                    if (notice.questTitle.isNotBlank()) {
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = notice.questTitle,
                            color = SysText,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = spaceGrotesk,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            // 2. XP gained
            Staged(phase >= 2) {
                // A negative number already carries its minus sign. Zero gets a plus and shows "+0
                // XP". A negative count animates down from 0, for example to -50.
                val prefix = if (notice.xpGained < 0) "" else "+"
                Text(
                    text = "${prefix}" + xpShown + " XP",
                    color = if (notice.xpGained < 0) SageColors.rarityCom else sysColor,
                    style = SageType.doto.copy(fontSize = 36.sp)
                )
            }

            // 3. Overall fill
            Staged(phase >= 3) {
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text("OVERALL", color = SysMuted, style = SageType.monoSmall)
                        // When ovrTo is over 100, the text can read past 100 (e.g. "120 / 100")
                        // while the bar stops at full.
                        Text("$ovrShown / 100", color = SysText, style = SageType.monoSmall)
                    }
                    Spacer(Modifier.height(6.dp))
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                            .background(SysPanel, Ck.panel),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Coercing keeps the fill fraction within 0–1 if ovrFrom or ovrTo falls
                        // outside 0–100.
                        Box(
                            Modifier
                                .fillMaxWidth(ovrFrac.coerceIn(0f, 1f))
                                .fillMaxHeight()
                                .background(sysColor, Ck.panel)
                        )
                    }
                }
            }

            // 4. Rank up banner (takes a beat to land)
            if (notice.rankUp) {
                // Staged content is laid out while invisible, so this guard keeps the banner's
                // space out of the panel when there is no rank-up.
                Staged(phase >= 4) {
                    RankUpBanner(notice.rankFrom, notice.rankTo, rankColor)
                }
            }

            // 5. Achievement toasts stagger in.
            if (notice.achievements.isNotEmpty()) {
                Staged(phase >= 5) {
                    // Unlike the other sections, toasts only take up space once they are shown,
                    // because AnimatedVisibility leaves its content out while hidden, so the panel
                    // grows when phase 5 arrives.
                    Column(
                        Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Toasts share the same phase ≥ 5 condition as their Staged wrapper, so
                        // the wrapper's fade and each toast's entrance start together.
                        notice.achievements.forEachIndexed { index, ach ->
                            AchievementToast(ach, index, phase >= 5)
                        }
                    }
                }
            }

            // 6. Dismiss hint.
            Staged(phase >= 6) {
                Text(
                    text = "TAP ANYWHERE TO DISMISS",
                    color = SysMuted,
                    letterSpacing = 2.sp,
                    style = SageType.monoSmall
                )
            }
        }
    }
}

/** Fades its content in when [visible] is true. */
@Composable
private fun Staged(visible: Boolean, content: @Composable () -> Unit) {
    // Runs on every phase change, but after the first fade-in the target stays at 1.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(280),
        label = "stage"
    )
    // The content is composed and measured even at alpha 0, so each section holds its space from
    // the start, and a banner's infinite pulse starts ticking before it can be seen.
    Box(Modifier.alpha(alpha), contentAlignment = Alignment.Center) {
        content()
    }
}

@Composable
private fun RankUpBanner(from: String, to: String, gold: Color) {
    // Pulsing gold glow.
    val pulse = rememberInfiniteTransition(label = "rankpulse")
    // The border alpha moves between 0.45 and 1 over 800 ms each way, a 1.6 s cycle that reverses
    // instead of jumping back.
    val glow by pulse.animateFloat(
        initialValue = 0.45f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(800, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "glow"
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(gold.copy(alpha = 0.07f))
            .border(1.dp, gold.copy(alpha = glow), Ck.panel)
            .padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(
            text = "⟦  RANK UP  ⟧",
            color = gold,
            letterSpacing = 3.sp,
            style = SageType.monoLabel
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = from,
                color = SysMuted,
                style = SageType.doto.copy(fontSize = 30.sp)
            )
            Text(text = "→", color = gold, style = SageType.doto.copy(fontSize = 22.sp))
            Text(
                text = to,
                color = gold,
                style = SageType.doto.copy(fontSize = 38.sp)
            )
        }
    }
}

@Composable
private fun AchievementToast(ach: UnlockedAchievement, index: Int, show: Boolean) {
    // Lowercasing lets "Epic" or "EPIC" match. Any unknown or empty rarity falls back to the
    // common color.
    val accent = when (ach.rarity.lowercase()) {
        "legendary" -> SageColors.rarityLeg
        "epic" -> SageColors.rarityEpic
        "rare" -> SageColors.rarityRare
        else -> SageColors.rarityCom
    }
    // Each toast waits 220 ms per index before fading in and sliding from half its width to the
    // right, so the third toast (index 2) starts at 440 ms.
    AnimatedVisibility(
        visible = show,
        enter = fadeIn(tween(260, delayMillis = 220 * index)) +
            slideInHorizontally(tween(260, delayMillis = 220 * index)) { it / 2 },
        exit = fadeOut()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(SysPanel)
                .border(1.dp, accent.copy(alpha = 0.6f), Ck.panel)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The square marker carries the rarity color next to the text.
            Box(Modifier.size(7.dp).background(accent))
            // weight(1f) gives the text column all the width left after the marker and spacing.
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                Text(
                    text = "ACHIEVEMENT UNLOCKED",
                    color = accent,
                    letterSpacing = 1.sp,
                    style = SageType.monoSmall
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    text = ach.name,
                    color = SysText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = spaceGrotesk
                )
            }
        }
    }
}
