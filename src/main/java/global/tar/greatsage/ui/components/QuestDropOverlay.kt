/*
 * Shows a full-screen "NEW QUESTS" card that plays a sound and a short vibration each time it
 * becomes visible. The visible flag drives three separate paths: a DisposableEffect for sound and
 * haptics, a LaunchedEffect that copies it into animatedIn so the card springs in from smaller and
 * higher, and AnimatedVisibility for the fade. An infinite transition runs a glow pulse and a ray
 * rotation, and both feed the Canvas drawing on every frame. A tap anywhere only calls onDismiss,
 * so the caller must set visible to false to hide the overlay.
 */
package global.tar.greatsage.ui.components

import android.content.Context
import android.media.MediaPlayer
import android.os.VibrationEffect
import android.os.VibratorManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import global.tar.greatsage.R
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun QuestDropOverlay(
    visible: Boolean,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current

    // Fire SFX + haptic each time the overlay becomes visible.
    DisposableEffect(visible) {
        // The player is local to each effect run, so onDispose releases only the player created in
        // that run; when visible changes, the earlier run is disposed first, and releasing its
        // player ends any sound still playing.
        var player: MediaPlayer? = null
        if (visible) {
            try {
                // Any exception here is swallowed and player stays null, so the safe calls below
                // skip both start and release without crashing the overlay.
                player = MediaPlayer.create(context.applicationContext, R.raw.skill_acquired)
            } catch (e: Exception) { }
            player?.start()

            // Three pulses of increasing length
            val pattern = longArrayOf(0, 60, 40, 100, 40, 150)
            val vm = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            // Waveform timings alternate off and on, starting with off: 0 ms wait, 60 on, 40 off,
            // 100 on, 40 off, 150 on, which totals 390 ms; a repeat index of -1 plays it once. The
            // safe cast and safe calls skip the vibration when the service is not a
            // VibratorManager.
            vm?.defaultVibrator?.vibrate(VibrationEffect.createWaveform(pattern, -1))
        }
        onDispose { player?.release() }
    }

    // Enter animation state, follows visibility
    var animatedIn by remember { mutableStateOf(false) }
    // animatedIn starts false and is set only after the first composition, so the springs below
    // begin at 0.7 and -96 and visibly animate in; feeding visible straight into
    // animateFloatAsState would start at the target and play no entry motion.
    LaunchedEffect(visible) {
        animatedIn = visible
    }

    // The spring has no bounce and high stiffness, so scale rises quickly from 0.7 to 1 without
    // overshooting.
    val scale by animateFloatAsState(
        targetValue = if (animatedIn) 1f else 0.7f,
        animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessHigh),
        label = "questDropScale",
    )
    // translationY is in pixels, not dp, so the card drops in from 96 px above its resting place
    // regardless of screen density.
    val translateY by animateFloatAsState(
        targetValue = if (animatedIn) 0f else -96f,
        animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessHigh),
        label = "questDropTranslateY",
    )

    // Idle animations
    val infiniteTransition = rememberInfiniteTransition(label = "questDropGlow")
    // Swings between 0.5 and 1 over 950 ms each way; ray length, ray alpha, the inner circle and
    // the border alpha all scale with it.
    val glowPulse by infiniteTransition.animateFloat(
        initialValue = 0.5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(950, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "glowPulse",
    )
    // Restarting from 0 after 360 shows no jump, because 0 and 360 degrees give the same ray
    // positions.
    val glowRotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(7000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "glowRotation",
    )

    // The exit fade keeps the content composed for 200 ms, so the scale and offset springs run
    // back toward 0.7 and -96 while it fades.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(110)),
        exit = fadeOut(animationSpec = tween(200)),
    ) {
        // Full-screen backdrop — tap anywhere to dismiss
        val interactionSource = remember { MutableInteractionSource() }
        // indication = null removes the ripple, so a tap dismisses without any visual press
        // feedback on the backdrop.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(SageColors.bgBase)
                .clickable(interactionSource = interactionSource, indication = null, onClick = onDismiss),
            contentAlignment = Alignment.Center,
        ) {
            // Setting scale and translation inside the graphicsLayer block reads the animated
            // values at draw time, so their change only redraws the layer instead of re-laying out
            // the column.
            Column(
                modifier = Modifier.graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                    translationY = translateY
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The card itself (glow rays + panel) in a fixed-size box
                Box(modifier = Modifier.size(220.dp), contentAlignment = Alignment.Center) {
                    // Energy burst rays (drawn BEHIND the card)
                    Canvas(Modifier.fillMaxSize()) {
                        val cx = size.width / 2f
                        val cy = size.height / 2f
                        // r is half the smaller side of the 220 dp box, so every radius below
                        // stays inside it.
                        val r = size.minDimension / 2f

                        val rays = 8
                        for (i in 0 until rays) {
                            // Eight rays sit 45 degrees apart, shifted by the rotation and
                            // converted to radians; for example i = 2 with a rotation of 10 gives
                            // 100 degrees, about 1.745 rad.
                            val angle = (i * (360f / rays) + glowRotation) * PI.toFloat() / 180f
                            val startRadius = r * 0.2f
                            // With glowPulse between 0.5 and 1, each ray ends between 0.38r and
                            // 0.76r while starting at a fixed 0.2r, so the rays grow outward from
                            // a hollow centre.
                            val endRadius = r * 0.76f * glowPulse
                            // Ray alpha moves between 0.13 and 0.26, and the inner circle drawn
                            // after the rays varies from 0.25r to 0.5r in radius with alpha 0.05
                            // to 0.1.
                            drawLine(
                                color = SageColors.accent.copy(alpha = 0.26f * glowPulse),
                                start = Offset(
                                    cx + cos(angle) * startRadius,
                                    cy + sin(angle) * startRadius,
                                ),
                                end = Offset(
                                    cx + cos(angle) * endRadius,
                                    cy + sin(angle) * endRadius,
                                ),
                                strokeWidth = 1.5.dp.toPx(),
                            )
                        }

                        // Inner radial fill
                        drawCircle(
                            color = SageColors.accent.copy(alpha = 0.1f * glowPulse),
                            radius = r * 0.5f * glowPulse,
                            center = Offset(cx, cy),
                        )
                    }

                    // Obsidian panel with pulsing border
                    Box(
                        modifier = Modifier
                            .size(168.dp)
                            .obsidian(shape = Ck.panel),
                        contentAlignment = Alignment.Center,
                    ) {
                        Canvas(Modifier.fillMaxSize()) {
                            // Border alpha is glowPulse * 0.2 + 0.3, so it pulses between 0.4 at
                            // 0.5 and 0.5 at 1, never fading out fully.
                            drawRoundRect(
                                color = SageColors.accent.copy(alpha = glowPulse * 0.2f + 0.3f),
                                cornerRadius = CornerRadius(16.dp.toPx()),
                                style = Stroke(
                                    width = 1.dp.toPx(),
                                ),
                            )
                        }

                        // Horizontal padding keeps the 40 sp title off the border inside the 168
                        // dp panel.
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                "NEW",
                                color = SageColors.textMuted,
                                style = SageType.monoLabel.copy(letterSpacing = 0.28.em, fontSize = 10.sp),
                            )
                            Spacer(Modifier.height(2.dp))
                            Text(
                                "QUESTS",
                                color = SageColors.textPrimary,
                                style = SageType.doto.copy(fontWeight = FontWeight.Bold, fontSize = 40.sp),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
                
                // This gap sits outside the 220 dp glow box, so the prompt below scales and moves
                // with the card but does not overlap the rays.
                Spacer(Modifier.height(32.dp))
                
                // The prompt is only a label; dismissal comes from the backdrop's click handler,
                // which covers the whole screen.
                Text(
                    "TAP TO BEGIN",
                    color = SageColors.textMuted,
                    style = SageType.monoLabel.copy(letterSpacing = 0.2.em),
                )
            }
        }
    }
}
