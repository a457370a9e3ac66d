package app.island

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlin.math.sin

@Composable
internal fun IslandRound(
  color: Color,
  size: Dp,
  onTap: () -> Unit,
  content: @Composable () -> Unit,
) {
  Box(
    Modifier
      .size(size)
      .clip(CircleShape)
      .background(color)
      .islandTap(onTap),
    contentAlignment = Alignment.Center,
    content = { content() },
  )
}

/** Shimmer text — a gradient-mask bar swept across the text. */
@Composable
internal fun IslandShimmer(
  text: String,
  textSize: TextUnit = 13.5.sp,
  maxWidth: Dp = 110.dp,
) {
  // The band spans ±0.3 widths around the sweep point, so at -0.6 and 1.6 it sits fully off the
  // text. At both ends of the loop the text shows evenly at 0.35 alpha.
  val pais by islandLoop(from = -0.6f, to = 1.6f, durationMs = 1700)
  Text(
    text = text,
    color = Color.White,
    fontSize = textSize,
    fontWeight = FontWeight.Medium,
    letterSpacing = 0.005.em,
    overflow = TextOverflow.Ellipsis,
    softWrap = false,
    maxLines = 1,
    modifier =
      Modifier
        .widthIn(max = maxWidth)
        .graphicsLayer { alpha = 0.99f }
        .drawWithContent {
          // The text must be drawn first so the mask has something to apply to.
          drawContent()
          // Bright band centred at the current sweep position, dim elsewhere.
          val x = size.width * pais
          // DstIn keeps the text pixels and scales their alpha by the gradient. The 0.99 alpha
          // layer above draws into its own buffer, so only the text is masked and not what lies
          // behind it.
          drawRect(
            Brush.horizontalGradient(
              listOf(Color.White.copy(alpha = 0.35f), Color.White, Color.White.copy(alpha = 0.35f)),
              startX = x - size.width * 0.3f,
              endX = x + size.width * 0.3f,
            ),
            blendMode = BlendMode.DstIn,
          )
        },
  )
}

/** Tool bead — a faint full ring + a spinning accent arc, the tool glyph while expanded and a done / error mark otherwise. */
@Composable
internal fun IslandToolBead(
  toolName: String?,
  isExpanded: Boolean,
  isError: Boolean,
  accent: Color?,
  size: Dp = 24.dp,
) {
  val baseTint = if (isError) IslandColors.Error else (accent ?: IslandColors.Accent)
  val spin by islandLoop(from = 0f, to = 360f, durationMs = 1100)
  val collapse by
    animateFloatAsState(
      targetValue = if (isExpanded) 0f else 1f,
      animationSpec = tween(380, easing = FastOutSlowInEasing),
      label = "closed",
    )
  val mark by
    animateFloatAsState(
      targetValue = if (isExpanded) 0f else 1f,
      animationSpec = spring(Spring.DampingRatioMediumBouncy, 400f),
      label = "mark",
    )
  Box(Modifier.size(size), contentAlignment = Alignment.Center) {
    Canvas(Modifier.size(size)) {
      val stroke = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round)
      // Inset by half the stroke so the ring is not clipped at the canvas edge.
      val inset = stroke.width / 2
      val arcSize = Size(this.size.width - stroke.width, this.size.height - stroke.width)
      drawArc(baseTint.copy(alpha = 0.25f), 0f, 360f, false, Offset(inset, inset), arcSize, style = stroke)
      // The accent arc stands still on error and fades out as the bead closes.
      drawArc(
        baseTint,
        if (isError) 0f else spin,
        90f,
        false,
        Offset(inset, inset),
        arcSize,
        alpha = 1f - collapse,
        style = stroke,
      )
    }
    // The glyph fades in as collapse returns to 0, and is removed as soon as the bead closes.
    if (isExpanded) {
      Box(Modifier.graphicsLayer { alpha = 1f - collapse }) {
        ToolGlyph(
          toolIcon(toolName),
          toolName,
          null,
          size - 7.dp,
          baseTint,
          collapse2f = 0f,
        )
      }
    }
    // The mark needs a tool name, and is skipped once its fade is near zero.
    if (mark > 0.01f && toolName !=
      null
    ) {
      Box(Modifier.graphicsLayer { alpha = mark }) {
        ToolStatusMark(
          name = toolName,
          sizeDp = size - 5.dp,
          font = size - 13.dp,
          status = if (isError) "error" else "done",
          expandable = true,
        )
      }
    }
  }
}

/** Waveform — staggered bars bobbing on a shared phase, scaled by [level]. */
@Composable
internal fun IslandWave(
  level: () -> Float,
  tint: Color = IslandColors.WaveTint,
  bars: Int = 5,
  width: Dp = 22.dp,
  height: Dp = 16.dp,
) {
  // One full sine period per loop, so the wrap from end to start does not jump.
  val phase by
    islandLoop(from = 0f, to = 6.2832f, durationMs = 1100)
  // Weights repeat through i % size when there are more than seven bars.
  val stagger = floatArrayOf(0.55f, 0.85f, 1f, 0.8f, 0.5f, 0.7f, 0.45f)
  Canvas(Modifier.size(width, height)) {
    // Bars and gaps take equal slots, bars * 2 - 1 in all. For example, 22dp with 5 bars gives 9
    // slots of about 2.44dp each.
    val gap = this.size.width / (bars * 2 - 1)
    val amp = level().coerceIn(0f, 1f)
    for (i in 0 until bars) {
      val bob = (sin(phase + i * 0.9f) + 1f) / 2f
      // Height runs from 20% when silent up to 100% (0.2 + 0.8 × 1 × 1 × 1).
      val barHeight =
        this.size.height * (0.2f + 0.8f * amp * stagger[i % stagger.size] * (0.6f + 0.4f * bob))
      drawRoundRect(
        tint,
        topLeft = Offset(i * gap * 2, (this.size.height - barHeight) / 2),
        size = Size(gap, barHeight),
        cornerRadius = CornerRadius(gap / 2),
      )
    }
  }
}
