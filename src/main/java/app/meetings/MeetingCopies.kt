package app.meetings

/*
 * Meeting is a data class in its compiled (Java) form: MeetingApi builds a starting meeting with
 * named arguments and changes a live one with copy(name = ...), which a Java constructor or method
 * cannot take. These hand on to the Java starting-state constructor and copy$default.
 */

/** A new live meeting: no end time, zero minutes, empty texts and lists, not recording. */
fun Meeting(id: String, title: String, source: String, startedAt: Long): Meeting = Meeting(id, startedAt, title, source)

/** The meeting with [title], [liveNotes], [lines] and [speakers] replaced; every other field kept. */
fun Meeting.copy(
    title: String = this.title,
    liveNotes: String = this.liveNotes,
    lines: List<*> = this.lines,
    speakers: List<*> = this.speakers,
): Meeting = Meeting.`copy$default`(this, title, liveNotes, lines, speakers, 0, null, 8192 or 16384)
