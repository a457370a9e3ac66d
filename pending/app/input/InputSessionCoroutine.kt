package app.input

import Y0.F0_2

/** Coroutine body that opens an input session for [node] with [block]. */
class InputSessionCoroutine(
    @JvmField val node: TextInputModifierNode,
    @JvmField val block: SessionBlock
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * The scope is not used; the session runs through F0_2.a.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        F0_2.a(node, block)
    }
}
