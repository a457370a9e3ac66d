/*
 * Builds per-frame particle layouts on a repeating timeline that blends a noisy sphere with a
 * loaded shape. morphPhase turns elapsed time into a blend weight and a spin amount. buildFrame
 * uses both to place, rotate, project, size and shade each point, then passes the list to
 * filterParticles. PRESETS holds per-phase parameter maps read by key, parseShape loads shape data
 * from JSON, angleMatchedIndices pairs shape points with sphere points by planar angle, and
 * blendEase with easeInOutExpo shapes the weight curve.
 */
package app.animation3

import app.animation3.ShapeMath2.cellularNoise
import app.animation3.ShapeMath2.depthScale
import app.animation3.ShapeMath2.fibonacciSpherePoint
import app.animation3.ShapeMath2.filterParticles
import app.animation3.ShapeMath2.hashNoise
import app.render.OrbFrame
import app.shape.ShapePath
import app.ui.components3.WaveMath
import com.google.mediapipe.tasks.components.containers.a_2
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

object ShapeMath {

    // ── 공용 파라미터 ──
    const val DWELL = 5.5
    /**
     * These defaults feed PRESETS and the fallbacks in buildFrame; TURNS counts full revolutions
     * per cycle, since buildFrame multiplies turnAmount by 2π.
     */
    const val TURNS = 1.0
    const val MORPH = 1.9
    const val EXPO = 0.3
    const val SETTLE = 0.1

    /**
     * 페이즈별 기본 파라미터 셋.
     */
    val PRESETS: Map<Phase, Map<String, Double>> = mapOf(

        Phase.ASSEMBLE to mapOf(
            "dwell" to DWELL, "turns" to TURNS, "morph" to MORPH, "expo" to EXPO, "settle" to SETTLE,
            "tiltAmp" to 0.34, "stagger" to 0.0, "arc" to 0.0, "churn" to 0.09, "sphereR" to 0.92,
            "flightFade" to 0.25, "haloShare" to 0.12, "haloOut" to 0.18, "haloZ" to 0.8,
            "haloRate" to 0.9, "haloR" to 0.22,
            "rBase" to 0.55, "rDepth" to 1.5,
            "inkFar" to 0.6, "inkSpan" to 0.5, "inkRim" to 0.16, "rsPow" to 0.6, "rMin" to 0.3
        ),

        Phase.SCAN to mapOf(
            "dwell" to DWELL, "turns" to TURNS, "morph" to MORPH, "expo" to EXPO, "settle" to SETTLE,
            "tiltAmp" to 0.34, "sphereR" to 0.94,
            "poleEase" to 1.4, "arms" to 13.0, "armDepth" to 0.72, "armInk" to 0.24,
            "scanRate" to 0.85, "scanSwing" to 1.05, "scanWidth" to 0.22, "dimBase" to 0.4,
            "rBoost" to 1.3, "scanInk" to 0.3,
            "rBase" to 0.5, "rDepth" to 1.4,
            "inkFar" to 0.6, "inkSpan" to 0.5, "inkRim" to 0.16, "rsPow" to 0.6, "rMin" to 0.3
        ),

        // 큐브 SOLVE
        Phase.SOLVE to mapOf(
            "dwell" to DWELL, "turns" to TURNS, "morph" to MORPH, "expo" to EXPO, "settle" to SETTLE,
            "tiltAmp" to 0.36, "cubeHalf" to 0.62, "moveCount" to 6.0, "rActive" to 0.3,
            "rBase" to 0.55, "rDepth" to 1.4, "inkFar" to 0.6, "inkSpan" to 0.5,
            "inkRim" to 0.16, "rsPow" to 0.6, "rMin" to 0.3
        ),

        // 파도 WAVE
        Phase.WAVE to mapOf(
            "dwell" to DWELL, "morph" to MORPH, "expo" to EXPO, "settle" to SETTLE,
            "yawAmp" to 0.42, "yawRate" to 0.55, "tiltAmp" to 0.26,
            "wide" to 1.12, "tall" to 0.50,
            "waveK" to 3.1, "waveK2" to 6.7, "waveRate" to 1.9,
            "swing" to 0.52, "lumps" to 0.12, "loudR" to 0.30, "loudInk" to 0.14,
            "rBase" to 0.55, "rDepth" to 1.5, "inkFar" to 0.6, "inkSpan" to 0.5,
            "inkRim" to 0.16, "rsPow" to 0.6, "rMin" to 0.3
        ),

        // 결과 대기 WAIT — turns 0
        Phase.WAIT to mapOf(
            "dwell" to DWELL, "morph" to MORPH, "expo" to EXPO, "settle" to SETTLE,
            "turns" to 0.0,
            "yawAmp" to 0.22, "yawRate" to 0.3, "tilt" to 0.42,
            "rings" to 9.0, "height" to 1.5, "wide" to 0.82, "taper" to 0.78,
            "breatheRate" to 0.75, "breatheAmp" to 0.20, "spin" to 0.16, "loudR" to 0.25,
            "loudInk" to 0.12,
            "rBase" to 0.55, "rDepth" to 1.4, "inkFar" to 0.6, "inkSpan" to 0.5,
            "inkRim" to 0.16, "rsPow" to 0.6, "rMin" to 0.3
        ),

        // 수정 CRYSTAL — turns 0
        Phase.CRYSTAL to mapOf(
            "dwell" to DWELL, "morph" to MORPH, "expo" to EXPO, "settle" to SETTLE,
            "turns" to 0.0,
            "lean" to 0.5, "yawAmp" to 0.24, "yawRate" to 0.32, "tilt" to 0.2,
            "crystalR" to 0.94, "spin" to 0.30, "feather" to 0.03, "headWidth" to 0.012,
            "headR" to 1.1, "headInk" to 0.4, "unlitInk" to 0.3,
            "rBase" to 0.55, "rDepth" to 1.4, "inkFar" to 0.6, "inkSpan" to 0.5,
            "inkRim" to 0.16, "rsPow" to 0.6, "rMin" to 0.3
        ),

        // 실타래 WORK — turns 0
        Phase.WORK to mapOf(
            "dwell" to DWELL, "morph" to MORPH, "expo" to EXPO, "settle" to SETTLE,
            "turns" to 0.0,
            "lean" to 0.4, "yawAmp" to 0.30, "yawRate" to 0.26, "tilt" to 0.4,
            "wraps" to 3.0, "knotTurns" to 2.0, "major" to 0.62, "minor" to 0.30,
            "spin" to 0.24, "feather" to 0.02, "headWidth" to 0.010,
            "headR" to 1.2, "headInk" to 0.4,
            "rBase" to 0.75, "rDepth" to 1.6,
            "inkFar" to 0.6, "inkSpan" to 0.5, "inkRim" to 0.16, "rsPow" to 0.6, "rMin" to 0.3
        )
    )

    // ── 범용 빌드 ──────────────────────────────────────────────────────────────

    /** 경과 시간에서 모핑 가중치와 회전량을 구한다. */
    @JvmStatic
    fun morphPhase(
        elapsedSec: Double, snapshotSec: Double, dwellSec: Double,
        turnsTarget: Double, settleFrac: Double, expoShare: Double
    ): PhaseState {
        // Time wraps on a cycle of snapshotSec plus two dwell windows, e.g. snapshot 5.5 and dwell
        // 1.9 give 9.3 s, so 10.0 s maps to 0.7; a negative elapsedSec keeps a negative remainder,
        // giving turn 0 and the first return below.
        val tSec = elapsedSec % (snapshotSec + 2.0 * dwellSec)
        val mSec = dwellSec * settleFrac
        // The spin spans the snapshot window plus a settle share of one dwell, then holds at 1 for
        // the rest of the cycle.
        val frac = min(1.0, tSec / (snapshotSec + mSec))
        val turn = if (frac <= 0.0) 0.0 else if (frac >= 1.0) 1.0 else {
            // lo is always 0.22, so the linear middle stretch covers 0.22 to 0.78 with slope cal =
            // 1/0.78.
            val lo = min(0.49, max(0.001, 0.22)); val hi = 1.0 - lo
            val cal = 1.0 / hi
            // 양 끝은 3차 가속/감속, 가운데는 등속
            when {
                // At frac = lo, u = 1 gives 0.5·0.22/0.78 ≈ 0.141, the same value the linear
                // branch gives there, and the slope (3u²−2u³)·cal also reaches cal, so the curve
                // joins without a kink; the upper branch mirrors this, reaching 0.859 at frac
                // 0.78.
                frac < lo -> { val u = frac / lo; val u2 = u * u * u; (u2 - u * u2 / 2) * (cal * lo) }
                frac > hi -> { val u = (1.0 - frac) / lo; val u2 = u * u * u; 1.0 - (u2 - u * u2 / 2) * (cal * lo) }
                else -> (frac - lo + 0.5 * lo) * cal
            }
        }
        val turnAmount = turnsTarget * turn
        // During the snapshot window the weight is 0 and wrapLocal carries the in-window time;
        // after it wrapLocal is −1.
        if (tSec < snapshotSec) {
            return PhaseState(skipEase = 0.0, turnAmount = turnAmount, wrapLocal = tSec, seamSec = tSec)
        }
        val tOut = tSec - snapshotSec
        return if (tOut < dwellSec) {
            // The first dwell raises the weight from 0 to 1, e.g. at u = 0.5 blendEase returns 0.5
            // for any expoShare; the second dwell runs the same curve back down to 0.
            PhaseState(blendEase(tOut / dwellSec, expoShare), turnAmount, -1.0, tSec)
        } else {
            PhaseState(blendEase(1.0 - (tOut - dwellSec) / dwellSec, expoShare), turnAmount, -1.0, tSec)
        }
    }

    /**
     * Computes one OrbFrame for a square canvas of side size, giving each of path.count points a
     * screen position, depth, radius, ink and alpha. The flat points array is read as x,y,z
     * triples, so it needs 3·count entries, while shade and indices need count each.
     */
    @JvmStatic
    fun buildFrame(size: Double, elapsedSec: Double, p: Map<String, Double>, data: PathPair): OrbFrame {
        val pts = data.path.points
        val shd = data.path.shade
        val half = size / 2.0
        // Unit coordinates map to 82% of the half-size, e.g. size 400 gives half 200 and span 164,
        // so x = 1 lands at 364.
        val span = half * 0.82
        val scl = depthScale(size, p.paramOr("rsPow", 0.6))

        val ph = morphPhase(elapsedSec, p.paramOr("dwell", DWELL), p.paramOr("morph", MORPH),
            p.paramOr("turns", TURNS), p.paramOr("settle", 0.45), p.paramOr("expo", EXPO))
        val turnRad = ph.turnAmount * 2.0 * PI
        val weight = ph.skipEase // 0 = 구면, 1 = 목표
        // Tilt fades as the weight rises, from full tiltAmp at weight 0 to none at weight 1.
        val tiltPh = (1 - weight) * p.paramOr("tiltAmp", 0.34)
        val cx = cos(tiltPh); val sx = sin(tiltPh); val cy = cos(turnRad); val sy = sin(turnRad)

        val stagger = p.paramOr("stagger", 0.0)
        val arc = p.paramOr("arc", 0.0)
        val churn = p.paramOr("churn", 0.09)
        val sphereR = p.paramOr("sphereR", 0.92)
        val haloShare = p.paramOr("haloShare", 0.12)

        val n = data.path.count
        val out = ArrayList<WaveParams>(n)
        val pn = DoubleArray(3)

        for (i in 0 until n) {
            // 점마다 어긋난 진행도(stagger 가 있을 때만)
            val lead = if (stagger > 0.0) {
                // At weight 1, land becomes 1 + stagger·(1 − h) for hash value h, which clamps to
                // 1 whenever h ≤ 1; with stagger 0 this branch is skipped and lead equals weight.
                val land = clamp01((1.0 + stagger) * weight - hashNoise(i.toDouble(), 3.1) * stagger)
                WaveMath.scaledDifference(2.0, land, 3.0, land * land)
            } else weight

            // fibonacciSpherePoint fills pn for the sphere slot chosen by this point's entry in
            // data.indices.
            fibonacciSpherePoint(data.indices[i], n, pn)
            val hx = pn[0]; val hy = pn[1]; val hz = pn[2]

            // 구면 위치에 노이즈 요철
            val bump = (1.0 + (cellularNoise(0.7 * elapsedSec + hx * 2.0, hz * 2.0) - 0.5) * churn * 2.0) * sphereR
            // For a noise value in [0,1] the radius stays within sphereR·(1 ± churn), e.g. 0.92·(1
            // ± 0.09), about 0.837 to 1.003 with ASSEMBLE values.
            val bx = hx * bump
            val by = hy * bump
            val bz = hz * bump
            var pvx = pts[i * 3].toDouble()
            var pvy = pts[i * 3 + 1].toDouble()
            var pvz = pts[i * 3 + 2].toDouble()

            // 일부 점은 바깥으로 출렁이는 halo
            val hrand = hashNoise(i.toDouble(), 6.7)
            // Points whose hash falls below haloShare pulse outward: pull ranges from 1 to 1 +
            // haloOut·weight as lobe sweeps −1 to 1, z shifts by haloZ·lobe·weight, and wave =
            // weight later adds haloR·weight to their radius.
            val wave = if (hrand < haloShare) {
                val lobe = sin(hashNoise(i.toDouble(), 8.3) * 2.0 * PI + p.paramOr("haloRate", 0.9) * elapsedSec)
                val pull = 1.0 + (lobe * 0.5 + 0.5) * p.paramOr("haloOut", 0.18) * weight
                pvx *= pull; pvy *= pull; pvz += p.paramOr("haloZ", 0.8) * lobe * weight
                weight
            } else 0.0
            var px = a_2.z(pvx, bx, lead, bx)
            var py = a_2.z(pvy, by, lead, by)
            var pz = a_2.z(pvz, bz, lead, bz)

            // The a_2.b scale applies only when arc is positive; ASSEMBLE sets arc to 0.
            if (arc > 0.0) {
                val suck = a_2.b(lead, PI, arc, 1.0)
                px *= suck; py *= suck; pz *= suck
            }

            // Y축 회전 후 X축 기울기
            val tx = pz * sy + px * cy
            val tz = pz * cy - px * sy
            val rz = tz * cx + py * sx
            val screenX = tx * span + half
            val screenY = half - (py * cx - tz * sx) * span

            // Depth maps [−1,1] onto [0,1], e.g. rz = 0.4 gives 0.7, so with ASSEMBLE values the
            // radius is (0.55 + 1.5·0.7)·scl = 1.6·scl plus the halo term.
            val dN = clamp01((rz + 1.0) / 2.0)
            val flight = sin(lead * PI)
            val radius = (p.paramOr("haloR", 0.22) * wave +
                (p.paramOr("rBase", 0.55) + p.paramOr("rDepth", 1.5) * dN)) * scl
            // The rand argument slides from 1 at lead 0 to the point's shade at lead 1, so shade
            // only affects ink as lead grows.
            val ink = inkOpacity(dN, 1.0 - lead + shd[i] * lead, p)
            // sin(lead·π) peaks at lead 0.5, so alpha dips to 1 − 0.25 = 0.75 with the default
            // flightFade and is 1 at both ends.
            val alpha = 1.0 - p.paramOr("flightFade", 0.25) * flight
            out.add(WaveParams(screenX, screenY, rz, radius, ink, alpha))
        }
        // rMin is read with a plain map get, so it is null when the key is absent, unlike the
        // paramOr lookups above.
        return filterParticles(out, emptyList<BookPalette>(), p["rMin"])
    }

    /**
     * NaN fails both comparisons and is returned unchanged.
     */
    @JvmStatic
    fun clamp01(v: Double): Double = if (v < 0.0) 0.0 else if (v > 1.0) 1.0 else v

    /**
     * Opacity falls linearly with depth and with a low rand; the defaults give 0.6 at depth 0 with
     * rand 1, and 0.6 − 0.5 − 0.16 = −0.06 at depth 1 with rand 0, with no clamping here.
     */
    @JvmStatic
    fun inkOpacity(depthNorm: Double, rand: Double, p: Map<String, Double>): Double =
        p.paramOr("inkFar", 0.6) - p.paramOr("inkSpan", 0.5) * depthNorm - (1 - rand) * p.paramOr("inkRim", 0.16)

    /** 개수(n)와 좌표(p), 음영(e) 배열을 담은 JSON 을 읽는다. */
    @JvmStatic
    fun parseShape(json: String): ShapePath {
        // A non-object root, a missing key or a non-primitive element fails its cast and throws; n
        // must be integer text, since toInt rejects values such as 3.0, and nothing here compares
        // count with the array lengths.
        val obj = Json.parseToJsonElement(json) as JsonObject
        val count = (obj["n"] as JsonPrimitive).content.toInt()
        return ShapePath(count, readFloats(obj, "p"), readFloats(obj, "e"))
    }

    fun readFloats(obj: JsonObject, key: String): FloatArray {
        val arr = obj[key] as JsonArray
        val size = arr.size
        val values = FloatArray(size)
        for (i in 0 until size) {
            // content is the raw text, so quoted numbers such as "1.5" parse too, while
            // non-numeric text throws NumberFormatException.
            values[i] = (arr[i] as JsonPrimitive).content.toFloat()
        }
        return values
    }

    /** 도형 점과 구면 점을 XY 평면 각도 순서로 짝지은 인덱스 표. */
    @JvmStatic
    fun angleMatchedIndices(path: ShapePath): IntArray {
        // Both sides are ranked by atan2 angle and paired rank for rank, so the result is a
        // permutation with mapping[shape index] = sphere index. For example, shape angles [1.0,
        // −2.0, 0.5] rank as [1, 2, 0] and sphere angles [0.3, 2.5, −1.0] rank as [2, 0, 1], so
        // pairing gives mapping [1, 2, 0].
        val n = path.count
        val shapeAngles = FloatArray(n)
        val sphereAngles = FloatArray(n)
        val pn = DoubleArray(3)
        for (i in 0 until n) {
            val pts = path.points
            shapeAngles[i] = atan2(pts[i * 3 + 1].toDouble(), pts[i * 3].toDouble()).toFloat()
            fibonacciSpherePoint(i, n, pn)
            sphereAngles[i] = atan2(pn[1], pn[0]).toFloat()
        }
        // sortedBy is stable, so equal angles keep index order, including points at the origin
        // where atan2 gives 0.
        val shapeOrder = (0 until n).sortedBy { shapeAngles[it] }
        val sphereOrder = (0 until n).sortedBy { sphereAngles[it] }
        val mapping = IntArray(n)
        for (i in 0 until n) {
            mapping[shapeOrder[i]] = sphereOrder[i]
        }
        return mapping
    }

    /**
     * With expoShare 0 this is the smootherstep 6u⁵ − 15u⁴ + 10u³, and with 1 it is the pure
     * exponential curve. Both give 0, 0.5 and 1 at u = 0, 0.5 and 1, so any mix does too. Only
     * easeInOutExpo clamps u, so the polynomial part can leave [0,1] outside that range.
     */
    fun blendEase(u: Double, expoShare: Double): Double {
        // 5차 smootherstep 과 지수 ease 를 expoShare 비율로 섞는다
        val smooth = ((6 * u - 15) * u + 10) * (u * u * u)
        return smooth + (easeInOutExpo(u) - smooth) * expoShare
    }

    // 지수 S자 ease-in-out. u in [0,1].
    fun easeInOutExpo(u: Double): Double {
        if (u <= 0.0) return 0.0
        if (u >= 1.0) return 1.0
        // At u = 0.25 this gives 2⁻⁵/2 ≈ 0.016, and just above 0 it starts near 2⁻¹¹ rather than
        // exactly 0.
        val curve = if (u < 0.5) 2.0.pow(20.0 * u - 10.0) else 2.0 - 2.0.pow(-20.0 * u + 10.0)
        return curve / 2.0
    }
}
