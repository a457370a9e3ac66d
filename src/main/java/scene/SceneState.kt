package scene

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.meetings.Meeting
import app.meetings.MeetingSpeaker

/**
 * Used by the meetings screen, which updates it after every composition: what the hero scene above
 * the meetings list shows. The room holds the voices of the meeting shown (the opened page, else
 * the live meeting, else the newest), the one speaking now stands out, and a light tells whether
 * the phone records or the notes are being written.
 */
class SceneState {
    /** The voices in the room, the biggest talker first. */
    var speakers: List<MeetingSpeaker> by mutableStateOf(emptyList())
        private set
    /** The id of the voice speaking now, if any. */
    var speakingId: String? by mutableStateOf(null)
        private set
    /** True when the meeting shown is the live one. */
    var live: Boolean by mutableStateOf(false)
        private set
    /** True while a page is open over the list. */
    var pageOpen: Boolean by mutableStateOf(false)
        private set
    var recording: Boolean by mutableStateOf(false)
        private set
    var finishing: Boolean by mutableStateOf(false)
        private set

    fun update(live: Meeting?, shown: Meeting?, speakingId: String?, pageOpen: Boolean, recording: Boolean, finishing: Boolean) {
        speakers = shown?.speakers.orEmpty().sortedByDescending { it.talk }
        this.speakingId = speakingId
        this.live = shown != null && shown.id == live?.id
        this.pageOpen = pageOpen
        this.recording = recording
        this.finishing = finishing
    }
}
