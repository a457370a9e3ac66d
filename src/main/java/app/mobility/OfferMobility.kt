package app.mobility

import android.content.Context
import android.graphics.Bitmap
import app.observe.QuestOutcome
import app.observe.SubmitQuestCompletion
import app.observe.UploadProofImage
import app.ui.kit.OfferResult
import global.tar.greatsage.data.SystemQuest
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Offers the mobility session to Sage as the [quest]'s proof: the [snapshot] of a held stretch,
 * uploaded as a JPEG through UploadProofImage (POST /upload; a refused upload is left out), and the
 * trimmed [note], through SubmitQuestCompletion (POST /system/quest/complete), as the other rooms
 * offer their proof; an accepted offer's (id, XP) goes to QuestRepository.eventFlow, which the
 * quest board claims. Sage's yes gives the XP it awarded; a no or a failure gives its reason. The
 * held milliseconds ([holds]) have no field in that call and are not sent. Used by the mobility
 * room's offer button.
 */
suspend fun offerMobility(context: Context, quest: SystemQuest, snapshot: Bitmap?, note: String, holds: List<Int>): OfferResult =
    withContext(Dispatchers.IO) {
        val shot = snapshot?.let {
            val jpeg = ByteArrayOutputStream().also { out -> it.compress(Bitmap.CompressFormat.JPEG, 85, out) }.toByteArray()
            UploadProofImage(context, "quest-${quest.id}-mobility.jpg", jpeg, null).invokeSuspend(Unit) as String?
        }
        val outcome = SubmitQuestCompletion(context, quest.id, note.trim(), listOfNotNull(shot), null).invokeSuspend(Unit) as QuestOutcome
        OfferResult(outcome.ok, outcome.xp, outcome.reason)
    }
