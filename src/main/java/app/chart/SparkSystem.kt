/*
 * Emits and draws spark particles that fly back from a moving point. setEmitter sets the origin
 * and a unit direction, and spawnSpark appends particles with random offset, velocity, lifetime,
 * width and head colour to the shared sparks list. draw reads frameTime so each frame tick redraws
 * it, seeds a burst when the list is empty, and renders a glow and one streak per spark. Nothing
 * is drawn until setEmitter has given originX a real value.
 */
package app.chart

import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.text.Oscillator
import kotlin.random.Random

class SparkSystem(val enabled: Boolean) {
    @JvmField val sparks = ArrayList<ProgressState>()
    /**
     * The fixed seed makes every new system produce the same spark sequence.
     */
    @JvmField val random = Random(7)

    @JvmField val frameTime = mutableLongStateOf(0L)
    @JvmField val running = mutableStateOf(false)

    /**
     * Sparks spawn while the frame step (LambdaDispatch kind 0) runs before this time; a forward
     * progress move (ProgressTicker) sets it 90 ms ahead.
     */
    @JvmField var holdUntilNs: Long = 0L
    /** nanoTime of the last frame step; 0 marks a fresh start. */
    @JvmField var lastNs: Long = 0L

    /**
     * NaN means no emitter has been set yet, and draw returns early while it stays NaN.
     */
    @JvmField var originX: Float = Float.NaN
    var originY: Float = 0f
    var dirX: Float = 1f
    var dirY: Float = 0f
    @JvmField var intensity: Float = 0f
    @JvmField var scale: Float = 1f

    fun setEmitter(x: Float, y: Float, dx: Float, dy: Float) {
        originX = x
        originY = y
        // The length is floored so a zero vector does not divide by zero; in that case the
        // direction becomes (0, 0). For example, dx=3, dy=4 gives len=5 and a direction of (0.6,
        // 0.8).
        val len = Math.hypot(dx.toDouble(), dy.toDouble()).toFloat().coerceAtLeast(0.0001f)
        dirX = dx / len
        dirY = dy / len
    }

    fun spawnSpark() {
        val perpX = -dirY
        val perpY = dirX
        // Speed ranges from 90 to 310 times scale and is applied against the emitter direction, so
        // sparks fly backwards.
        val speed = (random.nextFloat() * 220f + 90f) * scale
        val spread = (random.nextFloat() * 2f - 1f) * 190f
        // The sideways push ranges from -250 to 130 times scale, biased by -60 to one side. The
        // extra -50 on y lifts sparks upward, since y grows downward.
        val d = spread * scale - 60f * scale
        sparks.add(
            ProgressState(
                originX + (random.nextFloat() - 0.5f) * 2f * scale,
                originY + (random.nextFloat() - 0.5f) * 2f * scale,
                perpX * d + dirX * -speed,
                perpY * d + dirY * -speed - 50f * scale,
                random.nextFloat() * 0.45f + 0.28f,
                (random.nextFloat() * 1.6f + 1.3f) * scale,
                random.nextFloat() < 0.45f,
            ),
        )
    }

    /** [draw] for the compiled Java drawers, which hand the colour as its raw long. */
    @JvmName("draw")
    fun drawRawColor(drawScope: DrawScope, color: Long) = draw(drawScope, Color(color.toULong()))

    fun draw(drawScope: DrawScope, color: Color) {
        // Read so that drawing is invalidated on each frame tick.
        frameTime.longValue
        // scale tracks the screen density, so sparks spawned before the first draw use a scale of
        // 1.
        scale = drawScope.density
        val particles = sparks
        // This branch pre-fills a burst of 28 sparks, each already aged by a random t of up to 80%
        // of its lifetime. Each spark moves by velocity times t, plus 130·scale·t² downward. For
        // example, t=0.2 at scale 2 adds 10.4 px to y. The ages come from a separate seed of 11,
        // so the burst repeats.
        if (enabled && particles.isEmpty() && !originX.isNaN()) {
            val r = Random(11)
            for (i in 0 until 28) {
                spawnSpark()
                val spark = particles.last()
                val t = r.nextFloat() * spark.minValue * 0.8f
                spark.offset = t
                spark.startX += spark.endX * t
                spark.startY += spark.endY * t + 130f * scale * t * t
            }
            intensity = 1f
        }
        if (originX.isNaN()) return

        if (intensity > 0f) {
            // At intensity 1 and density 2, the base radius is (7+5)·2 = 24, and the glow is drawn
            // 1.8 times larger, at 43.2.
            val glowRadius = (7f + intensity * 5f) * drawScope.density
            val glowStops =
                listOf(
                    Color.White.copy(alpha = intensity * 0.85f),
                    color.copy(alpha = intensity * 0.35f),
                    Color.Transparent,
                )
            drawScope.drawCircle(
                brush = Brush.radialGradient(colors = glowStops, center = Offset(originX, originY), radius = glowRadius * 1.8f),
                radius = glowRadius * 1.8f,
                center = Offset(originX, originY),
                blendMode = BlendMode.Plus,
            )
        }

        for (spark in particles) {
            // life falls from 1 at birth to 0 at the end of the lifetime, and it scales both
            // alphas below.
            val life = 1f - spark.offset / spark.minValue
            val len = Math.hypot(spark.endX.toDouble(), spark.endY.toDouble()).toFloat().coerceAtLeast(1f)
            // The streak's base length is speed × 0.045, clamped to between 3 and 16 density
            // units, and then passed with life through Oscillator.envelope.
            val streakLen =
                Oscillator.envelope(
                    life,
                    0.6f,
                    0.4f,
                    (len * 0.045f).coerceIn(drawScope.density * 3f, drawScope.density * 16f),
                )
            // The tail is placed behind the head, opposite the velocity, so each streak trails the
            // direction of travel.
            val tailX = spark.startX - (spark.endX / len) * streakLen
            val tailY = spark.startY - (spark.endY / len) * streakLen
            // Flagged sparks, about 45% of spawns, get white heads; the rest use the colour passed
            // in. Additive blending brightens wherever sparks overlap.
            val headColor = if (spark.enabled) Color.White else color
            drawScope.drawLine(
                color = headColor.copy(alpha = life * 0.95f),
                start = Offset(spark.startX, spark.startY),
                end = Offset(tailX, tailY),
                strokeWidth = spark.maxValue,
                cap = StrokeCap.Round,
                blendMode = BlendMode.Plus,
            )
            drawScope.drawCircle(
                color = headColor.copy(alpha = life * 0.22f),
                radius = spark.maxValue * 1.3f,
                center = Offset(spark.startX, spark.startY),
                blendMode = BlendMode.Plus,
            )
        }
    }
}
