package app.ui.screens3

import app.dashboard.BibleVerse

/**
 * The daily verse card's study action (kind 0): asks [onStudy] for the in-depth study of [verse], with the same
 * request as the Bible study screen's own daily page ("Explain this verse in depth...: text"). Used by the
 * Bible study content of SceneContentLambda.
 */
class BibleStudyAction(
    private val onStudy: (Any?) -> Unit,
    private val verse: BibleVerse,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onStudy("Explain this verse in depth with historical and spiritual context: ${verse.text}")
            else -> throw IllegalArgumentException("BibleStudyAction kind $kind")
        }
    }
}
