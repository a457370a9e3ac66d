package app.lambdas

/**
 * A small action chosen by [kind]. Kind 16 does nothing: the buttons of the daily verse's placeholder card
 * (app.ui.screens3.SceneContentLambda, while the verse is still loading) have nothing to act on yet. It has
 * the one kind its caller builds.
 */
class IndexedAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The placeholder card's share, copy and open: no verse yet, so no effect.
            16 -> Unit
            else -> throw IllegalArgumentException("IndexedAction kind $kind")
        }
    }
}
