package global.tar.greatsage.ui.components

import androidx.compose.animation.core.withInfiniteAnimationFrameMillis
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import global.tar.greatsage.ui.theme.SageColors

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlin.math.sin
import kotlin.math.sqrt

/*
 * The six dot-simulation ThinkingOrbs.
 *
 * Every orb is the same render: a pool of small dots placed in 3D, projected,
 * depth-sorted and drawn as circles into one Compose Canvas each frame.
 * All animation is deterministic hash noise and harmonics — no random calls —
 * so a frame depends only on (time, state, preset).
 */

// ── Geometry constants ────────────────────────────────────────────────────────

private const val MORPH_M = 160        // outline sample count
/**
 * MORPH_SEG equals MORPH_HOLD + MORPH_TWEEN (1.40 + 0.90). This keeps the smoothstep input at or
 * below 1 by the end of each segment, so changing one value means changing the others.
 */
private const val MORPH_SEG = 2.30f    // time per shape
private const val MORPH_HOLD = 1.40f   // time a shape is held before tweening
private const val MORPH_TWEEN = 0.90f  // tween duration

private val TRI = floatArrayOf(0f, -0.26f, 0.24f, 0.16f, -0.24f, 0.16f)           // triangle vertices (x, y pairs)
private val SQR = floatArrayOf(0f, -0.20f, 0.20f, -0.20f, 0.20f, 0.20f, -0.20f, 0.20f, -0.20f, -0.20f) // square outline, starting mid-top

// =============================================================================
// Per-state presets
// =============================================================================

private fun presetFor(state: ThinkingOrbState, size: OrbPreset): Preset = when (state) {
    // The first Preset argument is the clock speed read as values.speed. Opts fields not named
    // here keep their defaults.
    ThinkingOrbState.WORKING -> when (size) {
        OrbPreset.Chat -> Preset(
            1.885f,
            Opts(orbitN = 12, ghostN = 40, ghostR = 0.9f, ghostA = 0.5f, particles = 3, partR = 1.2f, partRDepth = 1.6f),
        )
        OrbPreset.Inline -> Preset(
            3.9f,
            Opts(orbitN = 3, ghostN = 10, ghostR = 2.16f, ghostA = 0.5f, particles = 3, partR = 2.88f, partRDepth = 3.84f),
        )
    }
    ThinkingOrbState.SEARCHING -> when (size) {
        OrbPreset.Chat -> Preset(
            2.015f,
            Opts(latRings = 11, lonDensity = 29, rBase = 0.69f, rDepth = 1.955f, scanMul = 1.0f, rBoost = 4.08f, dimBase = 0.45f),
        )
        OrbPreset.Inline -> Preset(
            2.665f,
            Opts(latRings = 6, lonDensity = 14, rBase = 1.05f, rDepth = 2.975f, scanMul = 1.0f, rBoost = 4.335f, dimBase = 0.45f),
        )
    }
    ThinkingOrbState.SOLVING -> when (size) {
        OrbPreset.Chat -> Preset(
            1.82f,
            Opts(latRings = 9, lonDensity = 24, rBase = 0.63f, rDepth = 1.785f, moveCount = 14, rActive = 0.315f),
        )
        OrbPreset.Inline -> Preset(
            1.95f,
            Opts(latRings = 4, lonDensity = 12, rBase = 1.14f, rDepth = 3.23f, moveCount = 14, rActive = 0.57f),
        )
    }
    ThinkingOrbState.LISTENING -> when (size) {
        OrbPreset.Chat -> Preset(
            4.388f,
            Opts(lonDensity = 23, rBase = 0.6f, rDepth = 1.7f, rings = 9),
        )
        OrbPreset.Inline -> Preset(
            3.998f,
            Opts(lonDensity = 13, rBase = 0.96f, rDepth = 2.72f, rings = 5),
        )
    }
    ThinkingOrbState.COMPOSING -> when (size) {
        OrbPreset.Chat -> Preset(
            2.34f,
            Opts(
                ghostN = 38, rBase = 0.935f, rDepth = 1.445f, lanes = 3, segs = 44,
                spin = 0f, bandMul = 3.9f, wobMul = 1.0f,
            ),
        )
        OrbPreset.Inline -> Preset(
            3.12f,
            Opts(
                ghostN = 8, rBase = 1.1803f, rDepth = 1.8241f, lanes = 2, segs = 20,
                spin = 0f, bandMul = 4.94f, wobMul = 1.0f,
            ),
        )
    }
    ThinkingOrbState.SHAPING -> when (size) {
        OrbPreset.Chat -> Preset(
            2.405f,
            Opts(rDot = 0.008295f, iconD = 0.54f, rMin = 1.45f, spread = 0.25f),
        )
        OrbPreset.Inline -> Preset(
            2.08f,
            Opts(rDot = 0.021231f, iconD = 0.53f, rMin = 1.45f, spread = 0.25f),
        )
    }
}

// =============================================================================
// Dot painting
// =============================================================================

/** Paints the buffered dots back to front, shading each grey by its stored tone. */
private fun DrawScope.paintDots(
    buf: DotBuf,
    dark: Boolean,
    rMin: Float,
    tint: Color?,
) {
    // Drawing back to front lets nearer dots overdraw farther ones.
    buf.sortByDepth()
    for (k in 0 until buf.n) {
        val i = buf.idx[k]
        val alpha = buf.a[i]
        if (alpha < 0.02f) continue
        val light = buf.w[i].coerceIn(0f, 1f)
        val shade = if (dark) 1f - light else light
        // with a tint the shade scales the tint's channels; otherwise pure grey
        val color = if (tint == null) {
            Color(shade, shade, shade, alpha)
        } else {
            Color(tint.red * shade, tint.green * shade, tint.blue * shade, alpha)
        }
        // rMin sets a floor on every dot's radius.
        drawCircle(color, radius = max(rMin, buf.r[i]), center = Offset(buf.x[i], buf.y[i]))
    }
}

// =============================================================================
// Deterministic noise + small helpers
// =============================================================================

private fun hashD(a: Float, b: Float): Float {
    // This is the fractional part of a scaled sine, giving the same value in [0, 1) every time for
    // a given (a, b).
    val h = sin(a * 12.9898f + b * 78.233f) * 43758.5453f
    return h - floor(h)
}

/**
 * The difference is wrapped into [-PI, PI], so the sweep measures the short way round. For
 * example, a = 0.1 and b = 2PI - 0.1 give 0.2, not about 6.08.
 */
private fun angleDelta(a: Float, b: Float) = atan2(sin(a - b), cos(a - b))

/** rScale = (size/300)^rsPow — keeps dot feel consistent across orb sizes. */
private fun radiusScale(size: Float, rsPow: Float) = (size / 300f).pow(rsPow)

// =============================================================================
// Orb 1 — ORBIT CLOUD  ·  WORKING
//   Orbit planes at hashed tilts; ghost dots trace each orbit and fast
//   particles race along them. No core — reads as tokens on closed loops.
// =============================================================================

private fun orbits(buf: DotBuf, size: Float, t: Float, o: Opts) {
    val center = size / 2f
    val orbitRadius = center * 0.82f
    val pw = Proj(t * 0.12f, 0.30f, center, center, 1f)   // slow whole-system turn
    val rs = radiusScale(size, o.rsPow)
    for (orbitIdx in 0 until o.orbitN) {
        val seedA = hashD(orbitIdx.toFloat(), 1.7f)
        val seedB = hashD(orbitIdx.toFloat(), 5.2f)
        val seedC = hashD(orbitIdx.toFloat(), 8.9f)
        val ro = (0.52f * seedA + 0.45f) * orbitRadius // radius spread (0.45–0.97 of orbitRadius)
        val theta = seedA * PI.toFloat() * 2f
        // Taking acos of a uniform value spreads the tilt axes evenly over the sphere instead of
        // bunching them at the poles.
        val phi = acos(2f * seedB - 1f)
        val px = sin(phi) * cos(theta)               // hashed tilt axis (uniform over the sphere)
        val py = cos(phi)
        val pz = sin(phi) * sin(theta)
        var ux = -py; var uy = px; var uz = 0f       // orthonormal basis (u, v) of the plane
        // u is perpendicular to the axis (px, py, pz). The 1e-6 floor prevents division by zero
        // when the axis points along z.
        val ul = max(1e-6f, sqrt(ux * ux + uy * uy)); ux /= ul; uy /= ul
        // v is the cross product of the axis and u, so u and v together span the orbit plane.
        var vx = py * uz - pz * uy; var vy = pz * ux - px * uz; var vz = px * uy - py * ux
        // Speed and direction come from the same hash: orbits with seedC <= 0.5 run backwards at
        // 0.25 to 0.525, and the rest run forwards at 0.525 to 0.80.
        val sp = (0.25f + 0.55f * seedC) * if (seedC > 0.5f) 1f else -1f   // per-orbit speed/direction
        for (k in 0 until o.ghostN) {                // faint ring — orbit visibly closes
            val alpha = k.toFloat() / o.ghostN * PI.toFloat() * 2f
            val c = cos(alpha); val s = sin(alpha)
            pw.at((c * ux + s * vx) * ro, (c * uy + s * vy) * ro, (c * uz + s * vz) * ro)
            val depth = (pw.pz / ro + 1f) / 2f
            buf.add(pw.px, pw.py, pw.pz, o.ghostR * rs, 0.72f, o.ghostA * (0.4f + 0.6f * depth))
        }
        for (p in 0 until o.particles) {             // fast tokens
            // The seedB * 6 term offsets each orbit's starting phase so the particles don't line
            // up.
            val alpha = t * sp + p.toFloat() / o.particles * PI.toFloat() * 2f + seedB * 6f
            val c = cos(alpha); val s = sin(alpha)
            pw.at((c * ux + s * vx) * ro, (c * uy + s * vy) * ro, (c * uz + s * vz) * ro)
            val depth = (pw.pz / ro + 1f) / 2f
            buf.add(pw.px, pw.py, pw.pz, (o.partR + o.partRDepth * depth) * rs, 0.30f - 0.22f * depth)
        }
    }
}

// =============================================================================
// Orb 2 — SPHERE SWEEP  ·  SEARCHING
//   A latitude-ring globe that turns and breathes while a bright band sweeps it.
// =============================================================================

private fun globe(buf: DotBuf, size: Float, t: Float, o: Opts) {
    val sp = 0.5f
    val center = size / 2f
    val r = center * 0.82f
    val pw = Proj(t * sp, 0.4f + sin(t * 0.35f) * 0.06f, center, center, r)   // slow turn + breathe
    // With scanMul 1 the band moves at 1.7 while the globe turns at 0.5, so it travels across the
    // surface at 1.2.
    val sw = ((1.7f - sp) * o.scanMul + sp) * t      // bright scan sweeps around
    val rs = radiusScale(size, o.rsPow)
    for (li in 0..o.latRings) {
        val lat = li.toFloat() / o.latRings * PI.toFloat() + -PI.toFloat() / 2f
        val cl = cos(lat); val sl = sin(lat)
        // A pole ring, where cos(lat) is 0, still gets one dot. At the equator, lonDensity 29
        // gives 29 dots.
        val n = maxOf(1, (abs(cl) * o.lonDensity).roundToInt())      // density ∝ circumference
        for (j in 0 until n) {
            val lon = j.toFloat() / n * PI.toFloat() * 2f
            pw.at(cos(lon) * cl, sl, sin(lon) * cl)
            val depth = (pw.pz + 1f) / 2f
            val d = angleDelta(lon + t * sp, sw)
            // The Gaussian width gives about 0.61 at 0.3 rad from the sweep. The max(0, pz) factor
            // keeps the back half unlit.
            val boost = exp(-(d * d) / 0.18f) * max(0f, pw.pz)      // bright near the sweep
            buf.add(
                pw.px, pw.py, pw.pz,
                (o.rBase + o.rDepth * depth + o.rBoost * boost) * rs,
                o.inkFar - o.inkSpan * depth,
                o.dimBase + (1f - o.dimBase) * min(1f, boost),
            )
        }
    }
}

// =============================================================================
// Orb 3 — ROTATING CUBE  ·  SOLVING
//   A turning dot sphere whose slabs twist a quarter turn about a cardinal axis,
//   one move at a time, then unwind in reverse and rest.
// =============================================================================

private fun makeMoves(n: Int): Array<Move> = Array(n) { i ->
    val ax = min(2, (hashD(i.toFloat(), 2.3f) * 3f).toInt())
    // slice is one of 0, 0.5, 1 or 1.5, giving slabs [-1, -0.5), [-0.5, 0), [0, 0.5) and [0.5, 1).
    val slice = min(3, (hashD(i.toFloat(), 5.9f) * 4f).toInt()) * 0.5f
    val d = if (hashD(i.toFloat(), 7.7f) < 0.5f) 1f else -1f
    Move(ax, slice - 1f, slice - 0.5f, PI.toFloat() * d / 2f)
}

private fun rubik(buf: DotBuf, size: Float, t: Float, o: Opts, moves: Array<Move>) {
    val center = size / 2f
    val r = center * 0.82f
    val pw = Proj(t * 0.55f, 0.35f + sin(t * 0.9f) * 0.10f, center, center, r)
    val rs = radiusScale(size, o.rsPow)
    val mu = o.moveCount
    val dur = 0.42f; val rest = 1.2f
    val cyc = mu * 2f * dur + rest
    // Kotlin's % keeps the sign of the dividend, so a negative t gives a negative remainder;
    // adding cyc moves it into [0, cyc). For example, t = -1 with cyc = 12.96 gives 11.96.
    var tc = t % cyc; if (tc != 0f && sign(tc) != sign(cyc)) tc += cyc   // wrap positive
    val amt = FloatArray(mu)
    var act = -1
    // One cycle is mu forward moves, then the same mu moves undone in reverse, then a rest. With
    // moveCount 14 that is 14 * 2 * 0.42 + 1.2 = 12.96 time units.
    if (tc < mu * 2f * dur) {
        val k = (tc / dur).toInt()
        val q = ((tc - k * dur) / dur)
        // A move finishes at 70% of its slot and holds for the remaining 30%, so each twist lands
        // before the next one starts.
        val c = min(1f, q / 0.7f)
        val eased = 1f - (1f - c).pow(3)             // easeOutCubic
        if (k < mu) { for (i in 0 until k) amt[i] = 1f; amt[k] = eased; act = k }
        else { val m2 = mu * 2 - 1 - k; for (i in 0 until m2) amt[i] = 1f; amt[m2] = 1f - eased; act = m2 }
    }
    for (li in 0..o.latRings) {
        val lat = li.toFloat() / o.latRings * PI.toFloat() + -PI.toFloat() / 2f
        val cl = cos(lat); val sl = sin(lat)
        val n = maxOf(1, (abs(cl) * o.lonDensity).roundToInt())
        for (j in 0 until n) {
            val lon = j.toFloat() / n * PI.toFloat() * 2f
            var x = cl * cos(lon); var y = sl; var z = cl * sin(lon)
            var isAct = false
            // Moves are applied in index order to the already-turned coordinates, so each slab
            // test sees the point where earlier twists left it. Reordering the moves changes the
            // result.
            for ((im, m) in moves.withIndex()) {
                if (amt[im] <= 0f) continue
                val v = when (m.axis) { 0 -> x; 1 -> y; else -> z }
                // Slabs are half-open [lo, hi), so adjacent slabs never both claim a point on
                // their shared edge.
                if (v < m.lo || v >= m.hi) continue
                if (im == act) isAct = true
                val a = m.ang * amt[im]; val co = cos(a); val sn = sin(a)
                when (m.axis) {
                    0 -> { val ny = y * co - z * sn; z = y * sn + z * co; y = ny }
                    1 -> { val nx = x * co + z * sn; z = -x * sn + z * co; x = nx }
                    else -> { val nx = x * co - y * sn; y = x * sn + y * co; x = nx }
                }
            }
            pw.at(x, y, z)
            val depth = (pw.pz + 1f) / 2f
            buf.add(
                pw.px, pw.py, pw.pz,
                (o.rBase + o.rDepth * depth + if (isAct) o.rActive else 0f) * rs,
                o.inkFar - o.inkSpan * depth - if (isAct) 0.14f else 0f,
            )
        }
    }
}

// =============================================================================
// Orb 4 — SOUND RIPPLE  ·  LISTENING
//   Latitude rings whose radius rides two travelling sine waves; crests swell
//   the dots.
// =============================================================================

private fun wave(buf: DotBuf, size: Float, t: Float, o: Opts) {
    val center = size / 2f
    val r = center * 0.874f
    val pw = Proj(t * 0.18f, 0.38f, center, center, 1f)
    val rs = radiusScale(size, o.rsPow)
    for (ri in 0..o.rings) {
        val lat = ri.toFloat() / o.rings * PI.toFloat() + -PI.toFloat() / 2f
        val cl = cos(lat); val sl = sin(lat)
        // w stays within [-1, 1], so rr ranges from 0.775r to 0.985r.
        val w = 0.62f * sin(t * 2.1f - ri * 0.52f) + 0.38f * sin(t * 1.27f + ri * 0.83f)  // low-freq moving
        val rr = (0.88f + 0.105f * w) * r            // ring radius swings with the wave
        val n = maxOf(1, (abs(cl) * o.lonDensity).roundToInt())
        for (j in 0 until n) {
            val lon = j.toFloat() / n * PI.toFloat() * 2f
            pw.at(cos(lon) * cl * rr, sl * rr, sin(lon) * cl * rr)
            // Depth is divided by r rather than rr, so a shrunk ring spans less depth.
            val depth = (pw.pz / r + 1f) / 2f
            val crest = max(0f, w)
            buf.add(pw.px, pw.py, pw.pz, (o.rBase + o.rDepth * depth) * (1f + 0.4f * crest) * rs, 0.66f - 0.56f * depth - 0.10f * crest)
        }
    }
}

// =============================================================================
// Orb 5 — WRITING RIBBON  ·  COMPOSING
//   A band of parallel lanes around a tilted great circle, warped by sine
//   wobble, over a faint Fibonacci-sphere shell.
// =============================================================================

/** Direction of point [i] of [n] on a Fibonacci sphere, written to [out]. */
private fun fibDir(i: Int, n: Int, out: FloatArray) {
    // This is the golden angle, about 2.39996 rad, which keeps consecutive points from lining up.
    val ga = (3f - sqrt(5f)) * PI.toFloat()
    // The +0.5 keeps the first and last points off the exact poles.
    val y = 1f - (i + 0.5f) * 2f / n
    val r = sqrt(max(0f, 1f - y * y))
    val a = i * ga
    out[0] = cos(a) * r; out[1] = y; out[2] = sin(a) * r
}

private fun ribbon(buf: DotBuf, size: Float, t: Float, o: Opts, tmp: FloatArray) {
    val center = size / 2f
    val r = center * 0.78f
    val sp = o.spin
    // With spin 0, as in both presets, the shell and the ribbon plane stay fixed and only the
    // wobble moves.
    val pw = Proj(t * 0.10f * sp, 0.30f, center, center, 1f)
    val rs = radiusScale(size, o.rsPow)
    for (i in 0 until o.ghostN) {
        fibDir(i, o.ghostN, tmp)
        pw.at(tmp[0] * r, tmp[1] * r, tmp[2] * r)
        val depth = (pw.pz / r + 1f) / 2f
        buf.add(pw.px, pw.py, pw.pz, rs * 0.80f, 0.78f, 0.10f + 0.22f * depth)
    }
    val pa = 0.24f * t * sp; val ta = 0.55f + sin(t * 0.18f) * 0.30f * sp
    val ux = cos(pa); val uy = 0f; val uz = sin(pa)        // orthonormal basis (u, v) for the ribbon
    // v is unit length and perpendicular to u for any pa and ta, and n below is their normal.
    val vx = -uz * sin(ta); val vy = cos(ta); val vz = sin(ta) * ux
    val nx = uy * vz - uz * vy; val ny = uz * vx - ux * vz; val nz = ux * vy - uy * vx
    // Chat gives 3 * 3.9 = 11.7, rounded to 12 lanes. Inline gives 2 * 4.94 = 9.88, rounded to 10.
    val lanes = maxOf(1, (o.lanes * o.bandMul).roundToInt())
    for (l in 0 until lanes) {
        val off = (l - (lanes - 1) / 2f) * 0.075f              // lane offset across the band
        // The max(1, ...) prevents division by zero for a single lane.
        val edge = abs(l - (lanes - 1) / 2f) / max(1f, (lanes - 1) / 2f)  // 0 center → 1 edge
        for (k in 0 until o.segs) {
            val a = k.toFloat() / o.segs * PI.toFloat() * 2f
            val hr = r                                          // ribbon travels the surface
            val bx = cos(a) * ux + sin(a) * vx
            val by = cos(a) * uy + sin(a) * vy
            val bz = cos(a) * uz + sin(a) * vz
            val o2 = off + (0.16f * sin(a * 3f - t * 1.7f + l * 0.22f) + 0.07f * sin(a * 5f + t * 1.1f)) * o.wobMul
            val px = bx + nx * o2; val py = by + ny * o2; val pz = bz + nz * o2
            // The offset point is pushed back onto the sphere of radius r. The 1e-6 prevents
            // division by zero.
            val zl = max(sqrt(px * px + py * py + pz * pz), 1e-6f)
            pw.at(px / zl * hr, py / zl * hr, pz / zl * hr)
            val depth = (pw.pz / r + 1f) / 2f
            buf.add(pw.px, pw.py, pw.pz, (o.rBase + o.rDepth * depth) * (1f - 0.25f * edge) * rs, 0.52f - 0.44f * depth + edge * 0.18f, 0.40f + 0.60f * depth)
        }
    }
}

// =============================================================================
// Orb 6 — SHAPE MORPH  ·  SHAPING
//   Dots spaced evenly along an outline that holds as a circle, triangle or
//   square, then smoothsteps into the next shape. Planar (z = 0).
// =============================================================================

/** Point at fraction [f] along the outline of shape [kk]: circle, triangle, else square. */
private fun shapeAt(kk: Int, f: Float, out: FloatArray) {
    when (kk) {
        0 -> {      // circle
            // Starting at -PI/2 puts f = 0 at the top. TRI and SQR also start at the top, so the
            // three outlines stay aligned and the tween does not twist.
            val alpha = f * PI.toFloat() * 2f + -PI.toFloat() / 2f
            out[0] = cos(alpha) * 0.24f; out[1] = sin(alpha) * 0.24f
        }
        1 -> polyAt(TRI, f, out)
        else -> polyAt(SQR, f, out)
    }
}

private fun polyAt(verts: FloatArray, f: Float, out: FloatArray) {
    val n = verts.size / 2
    var total = 0f
    for (i in 0 until n) {
        // The perimeter includes the edge from the last vertex back to the first.
        val dx = verts[((i + 1) % n) * 2] - verts[i * 2]
        val dy = verts[((i + 1) % n) * 2 + 1] - verts[i * 2 + 1]
        total += hypot(dx, dy)
    }
    var dd = f * total
    var seg = 0
    // The walk stops before the last segment, so the closing edge absorbs any remaining length
    // left by float drift.
    while (seg < n - 1) {
        val dx = verts[((seg + 1) % n) * 2] - verts[seg * 2]
        val dy = verts[((seg + 1) % n) * 2 + 1] - verts[seg * 2 + 1]
        val l = hypot(dx, dy)
        if (dd <= l) break
        dd -= l; seg++
    }
    val ax = verts[seg * 2]; val ay = verts[seg * 2 + 1]
    val bx = verts[((seg + 1) % n) * 2]; val by = verts[((seg + 1) % n) * 2 + 1]
    val l = hypot(bx - ax, by - ay)
    // u is clamped to 1 against rounding, and a zero-length edge yields its start point.
    val u = if (l > 0f) min(1f, dd / l) else 0f
    out[0] = ax + (bx - ax) * u; out[1] = ay + (by - ay) * u
}

private fun morph(buf: DotBuf, size: Float, t: Float, o: Opts, pts: FloatArray, segL: FloatArray) {
    val total = MORPH_SEG * 3f
    // Same positive wrap as in rubik, so a negative t still picks shape 0, 1 or 2.
    var tc = t % total; if (tc != 0f && sign(tc) != sign(total)) tc += total  // wrap positive
    // The coerceIn catches float rounding that would otherwise index a fourth shape.
    val ii = (tc / MORPH_SEG).toInt().coerceIn(0, 2)                   // current shape of 3
    val lt = tc - ii * MORPH_SEG
    // u stays 0 for the hold, then eases 0 to 1 with zero slope at both ends.
    val u = if (lt <= MORPH_HOLD) 0f else { val w = (lt - MORPH_HOLD) / MORPH_TWEEN; w * w * (3f - 2f * w) }  // smoothstep
    val sp = o.spread
    val sa = FloatArray(2); val sb = FloatArray(2)
    for (m in 0 until MORPH_M) {                       // interpolate shape ii → ii+1, scaled by spread
        val f = m.toFloat() / MORPH_M
        // The shape after the square wraps back to the circle.
        shapeAt(ii, f, sa); shapeAt((ii + 1) % 3, f, sb)
        pts[m * 2] = (sa[0] + (sb[0] - sa[0]) * u) * sp
        pts[m * 2 + 1] = (sa[1] + (sb[1] - sa[1]) * u) * sp
    }
    // The interpolated outline is unevenly spaced, so its arc lengths, including the closing
    // segment, are measured in order to space the dots evenly.
    var arc = 0f
    for (m in 0 until MORPH_M) {
        val dx = pts[((m + 1) % MORPH_M) * 2] - pts[m * 2]
        val dy = pts[((m + 1) % MORPH_M) * 2 + 1] - pts[m * 2 + 1]
        segL[m] = hypot(dx, dy); arc += segL[m]
    }
    // Both presets give 18 dots (0.54 * 34 = 18.36 and 0.53 * 34 = 18.02), and 6 is the floor.
    val dots = maxOf(6, (o.iconD * 34f).roundToInt())   // dots along the outline
    val dotR = o.rDot * 1.35f * sp                      // dot radius, scaled by spread
    val pulse = 1f + 0.02f * sin(lt * 3.1f)             // subtle alive-pulse
    val cs = size / 2f
    var seg = 0; var got = 0f
    for (d in 0 until dots) {
        val dd2 = d.toFloat() / dots * arc
        // dd2 only grows, so the segment cursor moves forward once across all dots instead of
        // searching each time.
        while (seg < MORPH_M - 1 && got + segL[seg] < dd2) { got += segL[seg]; seg++ }
        val a = seg; val b = (seg + 1) % MORPH_M
        val frac = if (segL[seg] > 0f) min(1f, (dd2 - got) / segL[seg]) else 0f
        val x = (pts[a * 2] + (pts[b * 2] - pts[a * 2]) * frac) * pulse
        val y = (pts[a * 2 + 1] + (pts[b * 2 + 1] - pts[a * 2 + 1]) * frac) * pulse
        // Outline points are fractions of size. The circle's radius is 0.24 * spread 0.25 = 0.06
        // of the orb's width.
        buf.add(cs + x * size, cs + y * size, 0f, max(0.35f, dotR * size), 0.10f)
    }
}

// =============================================================================
// Dot buffer capacity per state
// =============================================================================

private fun capacityFor(state: ThinkingOrbState, o: Opts): Int = when (state) {
    // Each formula mirrors the loop bounds of its draw function and must stay at or above the dots
    // added per frame, so keep it in step with those loops.
    ThinkingOrbState.WORKING -> o.orbitN * (o.ghostN + o.particles) + 8
    // A ring holds at most round(lonDensity) dots because |cos(lat)| <= 1, and the +2 per ring is
    // slack.
    ThinkingOrbState.SEARCHING, ThinkingOrbState.SOLVING -> (o.latRings + 1) * (o.lonDensity + 2) + 16
    ThinkingOrbState.LISTENING -> (o.rings + 1) * (o.lonDensity + 2) + 16
    ThinkingOrbState.COMPOSING -> o.ghostN + maxOf(1, (o.lanes * o.bandMul).roundToInt()) * o.segs + 16
    ThinkingOrbState.SHAPING -> maxOf(6, (o.iconD * 34f).roundToInt()) + 8
}

private fun defaultLabel(state: ThinkingOrbState) = when (state) {
    ThinkingOrbState.WORKING -> "Working"
    ThinkingOrbState.SEARCHING -> "Searching"
    ThinkingOrbState.SOLVING -> "Solving"
    ThinkingOrbState.LISTENING -> "Listening"
    ThinkingOrbState.COMPOSING -> "Composing"
    ThinkingOrbState.SHAPING -> "Shaping"
}

// =============================================================================
// Public composables
// =============================================================================

/**
 * A dot-simulation orb with one geometry per [ThinkingOrbState]. At 32dp or
 * less it uses the inline preset, otherwise the chat preset. [tint] colours
 * the dots (null = pure grey); [dark] inverts the grey ramp, defaulting to
 * [SageColors.isDark]. [contentDescription] defaults to the state's label.
 */
@Composable
fun ThinkingOrb(
    state: ThinkingOrbState,
    modifier: Modifier = Modifier,
    size: Dp = 64.dp,
    dark: Boolean = SageColors.isDark,
    speed: Float = 1f,
    tint: Color? = null,
    contentDescription: String? = null,
) {
    val preset = if (size <= 32.dp) OrbPreset.Inline else OrbPreset.Chat
    // These are keyed on state and preset, so changing either rebuilds the options, the buffer
    // size and the move list together.
    val values = remember(state, preset) { presetFor(state, preset) }
    val opts = values.opts
    val buffer = remember(state, preset) { DotBuf(capacityFor(state, opts)) }
    val moves = remember(state, preset) {
        if (state == ThinkingOrbState.SOLVING) makeMoves(opts.moveCount) else emptyArray()
    }
    // This is the three-float scratch array that fibDir writes into.
    val rotation = remember { FloatArray(3) }
    // These hold the MORPH_M (x, y) outline points and their segment lengths, reused every frame.
    val morphPath = remember { FloatArray(MORPH_M * 2) }
    val morphLen = remember { FloatArray(MORPH_M) }
    val time = remember { mutableFloatStateOf(0f) }

    // One clock for every orb state; the preset and caller speeds only scale
    // how fast t advances.
    LaunchedEffect(speed, values.speed) {
        // Time is elapsed milliseconds multiplied by speed, not accumulated. A change to either
        // speed key restarts the effect, and t jumps back to 0.
        var origin = -1L
        while (true) {
            withInfiniteAnimationFrameMillis { millis ->
                if (origin < 0L) origin = millis
                // For example, 2000 ms at preset speed 1.885 and caller speed 1 gives t = 3.77.
                time.floatValue = (millis - origin) / 1_000f * values.speed * speed
            }
        }
    }

    val label = contentDescription ?: defaultLabel(state)
    val a11y = modifier.size(size).semantics { this.contentDescription = label }

    Canvas(a11y) {
        val pixels = this.size.minDimension
        val t = time.floatValue
        // The buffer is refilled from empty each frame, so no dot arrays are allocated while
        // animating.
        buffer.reset()
        when (state) {
            ThinkingOrbState.WORKING -> orbits(buffer, pixels, t, opts)
            ThinkingOrbState.SEARCHING -> globe(buffer, pixels, t, opts)
            ThinkingOrbState.SOLVING -> rubik(buffer, pixels, t, opts, moves)
            ThinkingOrbState.LISTENING -> wave(buffer, pixels, t, opts)
            ThinkingOrbState.COMPOSING -> ribbon(buffer, pixels, t, opts, rotation)
            ThinkingOrbState.SHAPING -> morph(buffer, pixels, t, opts, morphPath, morphLen)
        }
        paintDots(buffer, dark, opts.rMin, tint)
    }
}

/** Loader-sized orb (52dp by default). Defaults to [ThinkingOrbState.WORKING]. */
@Composable
fun ThinkingOrbLoader(
    modifier: Modifier = Modifier,
    size: Dp = 52.dp,
    state: ThinkingOrbState = ThinkingOrbState.WORKING,
) = ThinkingOrb(state = state, modifier = modifier, size = size)

/** A fixed 20dp orb for inline use. */
@Composable
fun ThinkingOrbInline(state: ThinkingOrbState, modifier: Modifier = Modifier) =
    ThinkingOrb(state = state, modifier = modifier, size = 20.dp)

/**
 * Tint for an orb: [SageColors.red] on error, the tool's colour (blue if it has
 * none) when a tool is named, otherwise blue while listening, green while
 * composing and no tint for the other states.
 */
@Composable
fun orbTintFor(state: ThinkingOrbState, tool: String? = null, error: Boolean = false): Color? =
    when {
        // Error outranks a named tool, and a named tool outranks the state.
        error -> SageColors.red
        !tool.isNullOrBlank() -> toolColorForName(tool) ?: SageColors.blue
        state == ThinkingOrbState.LISTENING -> SageColors.blue
        state == ThinkingOrbState.COMPOSING -> SageColors.green
        else -> null
    }
