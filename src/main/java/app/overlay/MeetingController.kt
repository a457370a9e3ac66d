package app.overlay

/**
 * Used by the meeting tool card. Names the action that starts a meeting recording once consent is
 * given; MeetingRecorderService takes every action but its STOP action as a start.
 */
object MeetingController {
    const val ACTION_START_MEETING = "global.tar.greatsage.meeting.START"

    /** The recorder service, by name (it lives in the meetings screen package). */
    const val RECORDER_SERVICE = "global.tar.greatsage.ui.screens.meetings.MeetingRecorderService"
}
