/*
 * Wraps a block so that whatever ResultFlag it returns has its flag set to true before being
 * returned.
 */
package app.result

fun ResultFlagSetter(block: suspend ResultFlag.() -> ResultFlag): suspend (ResultFlag) -> ResultFlag = { holder ->
    val result = holder.block()
    result.flag.set(true)
    result
}
