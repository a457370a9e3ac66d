@file:Suppress("unused")

package app.math

import okhttp3.Request

/** Helpers of the data and scene code: hash steps, toString tails, URLs and scene arithmetic. */
object Lerp {

    // combineList: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun combineList(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun combineList(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combineList(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combineList(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combineList(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combineList(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    // combineDouble: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun combineDouble(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun combineDouble(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun combineDouble(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun combineDouble(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun combineDouble(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun combineDouble(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    // mixHash: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun mixHash(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun mixHash(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mixHash(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    // hashDouble: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun hashDouble(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashDouble(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashDouble(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashDouble(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashDouble(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashDouble(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    // hashList: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun hashList(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashList(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashList(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashList(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashList(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashList(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    // mixList: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun mixList(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun mixList(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mixList(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mixList(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mixList(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mixList(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic fun finish(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finish(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finish(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finish(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finish(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWith(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWith(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWith(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWith(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWith(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishObject(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishObject(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishObject(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishObject(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishObject(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishInt(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishInt(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishInt(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishInt(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishInt(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()

    /** a * b * c + d, e.g. cos(angle) * radius * 1.15 + x. */
    @JvmStatic fun lerp(a: Double, b: Double, c: Double, d: Double): Double = a * b * c + d
    @JvmStatic fun mix(a: Double, b: Double, c: Double, d: Double): Double = lerp(a, b, c, d)

    /** (t * scale + start) * extent. */
    @JvmStatic fun interpolate(t: Float, scale: Float, start: Float, extent: Float): Float = (t * scale + start) * extent

    /** Points [builder] at [path] under [baseUrl]. */
    @JvmStatic fun setUrlPath(baseUrl: String, path: String, builder: Request.Builder): Request.Builder = builder.url(baseUrl + path)

    /** As above, for the app's request builder stand-in (Y7.u_2). */
    @JvmStatic fun setUrlPath(baseUrl: String, path: String, builder: Y7.u_2): Y7.u_2 = builder.url(baseUrl + path)

    @JvmStatic fun buildUrl(baseUrl: String, path: String, suffix: String): String = baseUrl + path + suffix

    /** start + direction · distance · t: a hop of [distance] along [direction], [t] of the way. */
    @JvmStatic fun advance(direction: Double, distance: Double, t: Double, start: Double): Double = start + direction * distance * t
}
