/*
 * Captures one quest, a consent-request callback, the quest action callbacks and two integers, and
 * acts as a two-argument function for Compose. Each call sends them all to systemScreenLambda60
 * together with the composer and changed mask.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.runtime.Composer
import global.tar.greatsage.data.SystemQuest

/** Forwards the captured arguments together with the composer to [systemScreenLambda60]. */
class SystemScreenKtExternalSyntheticLambda60(
    val quest: SystemQuest,
    val onRequestConsent: () -> Any?,
    val onUpdateQuest: (Any?) -> Any?,
    val onDeleteQuest: (Any?) -> Any?,
    val onCompleteQuest: (Any?) -> Any?,
    val onSetGoal: (Any?) -> Any?,
    val onComplete: (Any?) -> Any?,
    val onFail: (Any?) -> Any?,
    val onClose: (Any?) -> Any?,
    val canAdd: Int,
    val ownedShards: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Unchecked casts: p1 must be a Composer and p2 a non-null Int, otherwise a ClassCastException
     * is thrown.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = systemScreenLambda60(
        quest = quest,
        onRequestConsent = onRequestConsent,
        onUpdateQuest = onUpdateQuest,
        onDeleteQuest = onDeleteQuest,
        onCompleteQuest = onCompleteQuest,
        onSetGoal = onSetGoal,
        onComplete = onComplete,
        onFail = onFail,
        onClose = onClose,
        canAdd = canAdd,
        ownedShards = ownedShards,
        composer = p1 as Composer,
        changed = (p2 as Int)
    )
}
