package app.mobility

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.kit.OfferResult
import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Used by the mobility room's offer button in its compiled form (EvolutionActions kind 6, which
 * raises [sending] before it launches this). It offers the held stretch's [snapshot], the [note]
 * and each stretch's held milliseconds ([holds], copied so later holds do not change the offer in
 * flight) to Sage through [offerMobility], shows the answer in [outcome], then lowers [sending], as
 * the room's Kotlin offer button does.
 */
class QuestShareCoroutine(
    private val holds: SnapshotStateList<Int>,
    private val context: Context,
    private val quest: SystemQuest,
    private val snapshot: MutableState<Bitmap?>,
    private val note: MutableState<String>,
    private val outcome: MutableState<OfferResult?>,
    private val sending: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    constructor(
        holds: SnapshotStateList<Int>,
        context: Context,
        quest: SystemQuest,
        snapshot: MutableState<Bitmap?>,
        note: MutableState<String>,
        outcome: MutableState<OfferResult?>,
        sending: MutableState<Boolean>,
        completion: Continuation<*>?,
    ) : this(holds, context, quest, snapshot, note, outcome, sending)

    override suspend fun invoke(scope: CoroutineScope) {
        outcome.value = offerMobility(context, quest, snapshot.value, note.value, holds.toList())
        sending.value = false
    }
}
