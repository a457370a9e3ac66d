@file:Suppress("unused", "ClassName")

package E

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Stand-in holder (short name of a merged class): text units as packed longs (sp, em, raw pack,
 * arithmetic check) and JSON body puts.
 */
object n_2 {

    private const val SP: Long = 0x1_0000_0000L
    private const val EM: Long = 0x2_0000_0000L
    private const val UNIT_MASK: Long = 0xFF_0000_0000L

    /** TextUnit packing: [unitType] in the high word, the float bits of [value] below. */
    @JvmStatic fun d0(unitType: Long, value: Float): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic fun W(value: Int): Long = d0(SP, value.toFloat())

    /** The window check of the standard library's chunked/windowed: [size] and [step] must both be positive. */
    @JvmStatic fun K(size: Int, step: Int) {
        require(size > 0 && step > 0) {
            if (size != step) "Both size $size and step $step must be greater than zero." else "size $size must be greater than zero."
        }
    }
    @JvmStatic fun V(value: Double): Long = d0(SP, value.toFloat())
    @JvmStatic fun R(value: Double): Long = d0(EM, value.toFloat())

    /** Throws when [textUnit] is Unspecified (TextUnit arithmetic needs a unit). */
    @JvmStatic
    fun I(textUnit: Long) {
        require(textUnit and UNIT_MASK != 0L) { "Cannot perform operation for Unspecified type." }
    }

    // JSON body puts on the V7.s_2 / V7.d_2 stand-ins (JsonObjectBuilder / JsonArrayBuilder under their short names).
    @JvmStatic fun g0(key: String, value: String?, builder: V7.s_2): JsonElement? = builder.b(key, JsonPrimitive(value))
    @JvmStatic fun e0(builder: V7.s_2, key: String, value: Boolean?): JsonElement? = builder.b(key, JsonPrimitive(value))
    @JvmStatic fun e0(builder: V7.s_2, key: String, value: Number?): JsonElement? = builder.b(key, JsonPrimitive(value))
    @JvmStatic fun e0(builder: V7.s_2, key: String, value: String?): JsonElement? = builder.b(key, JsonPrimitive(value))
    @JvmStatic fun G(value: String?, builder: V7.d_2): Boolean = builder.a(JsonPrimitive(value))
}
