package coil

import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * The app's own kinds of this merged class: kind 28 is the overworld's shadow mask (a 216 x 2720
 * grid that markCircle fills), kind 12 holds the biometric prompt's cancellation signal in [value].
 * The copies of library internals (Coil's memory cache and request options, CameraX and appcompat
 * menu callbacks) that read those libraries' private fields under R8 names are kept outside the
 * build in TaggedDispatcherLibraryKinds.kt; so is kind 26's offset mapping
 * (i, s) for IdGenerator's delimiter transform, which overrides app.editor's missing interfaces.
 */
class TaggedDispatcher {
    // Selects which behaviour the methods shared by several callers use.
    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(kind: Int) {
        this.kind = kind
        // Only kind 28 owns the grid used by markCircle; every other kind gets a plain placeholder
        // object.
        this.value = when (kind) {
            // 216 x 2720 cells, filled by markCircle
            28 -> BooleanArray(587520)
            else -> Any()
        }
    }

    fun noOp() {
    }

    fun markCircle(centerX: Double, centerY: Double, radiusX: Double, radiusY: Double) {
        val isPixelIn = fun(x_: Int, y_: Int): Boolean {
            val newPoint = m6.d1_2.B(x_, 0.5, centerX, radiusX)
            val newPoint2 = m6.d1_2.B(y_, 0.5, centerY, radiusY)
            // Coordinates are halved, so each 2 x 2 block of cells shares one noise value.
            val gridNoiseValue = app.scene.PixelScene.hash(x_ shr 1, y_ shr 1)

            // Calculate the threshold for modifying the ellipse to make it organic and irregular
            val ellipseEquation = newPoint2 * newPoint2 + newPoint * newPoint
            // A noise value of 0.5 gives the plain ellipse test against 1, 0 gives 0.825 and 1
            // gives 1.175, which roughens the edge.
            val threshold = (gridNoiseValue - 0.5) * 0.35 + 1
            val covered = ellipseEquation <= threshold
            if (covered) {
                (value as BooleanArray)[y_ * 216 + x_] = true
            }
            return covered
        }
        // The bounds are clamped to the grid. An ellipse lying wholly outside it gives an empty
        // range, and nothing is marked.
        val minY = max(0, floor(centerY - radiusY).toInt())
        val maxY = min(2719, (centerY + radiusY).toInt())

        for (y_ in minY..maxY) {
            val minX = max(0, floor(centerX - radiusX).toInt())
            val maxX = min(215, (centerX + radiusX).toInt())

            for (x_ in minX..maxX) {
                isPixelIn(x_, y_)
            }
        }
    }
}
