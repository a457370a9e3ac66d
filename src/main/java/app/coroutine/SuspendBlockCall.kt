/*
 * Calls a suspending one-argument block with the given value and returns its result unchanged.
 */
package app.coroutine

suspend fun suspendBlockCall(block:suspend (Any?) -> Any?, value: Any?): Any? {
    return block(value)
}
