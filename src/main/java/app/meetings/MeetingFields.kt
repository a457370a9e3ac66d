package app.meetings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/*
 * The meetings screen reads the meeting records under the names of its own version of them; these
 * hand on to the fields the records carry (MeetingLine.who is the speaker's id, MeetingSpeaker.me
 * marks the user, face is the avatar path, Meeting.speakerFor finds a speaker by id).
 */

/** The id of the speaker of this line. */
val MeetingLine.speakerId: String get() = who

/** True for the user's own voice. */
val MeetingSpeaker.isMe: Boolean get() = me

/** The speaker's avatar path on the server, if one is known. */
val MeetingSpeaker.avatar: String? get() = face

/** The speaker with [id], or a stand-in speaker named after it. */
fun Meeting.speaker(id: String): MeetingSpeaker = speakerFor(id)

/** The meeting's voices (the island's faces). */
val Meeting.participants: List<MeetingSpeaker> get() = speakers

/** What the meeting is about, as the server previews it. */
val Meeting.topic: String get() = preview

/**
 * Used by the meetings screen: a meeting to open that a link asked for. The screen opens it once
 * found and clears it.
 */
object MeetingLinks {
    val pendingId: MutableState<String?> = mutableStateOf(null)
}
