package app.ui.screens3

import app.dashboard.VoiceState2

/*
 * The book reader's input handler (ChatInputHandler) names two fields of VoiceState2, the compiled
 * form of a data class, otherwise: mode is the word being spoken, which PagedListState reports
 * (spokenWords), and queued the one message picked and sent until the state lets the next through
 * (chosenAction). Its copy(name = ...) hands on to the Java copy (a set mask bit keeps that field).
 */
val VoiceState2.mode: Int get() = spokenWords

val VoiceState2.queued: String? get() = chosenAction

fun VoiceState2.copy(
    queued: String? = this.queued,
    mode: Int = this.mode,
): VoiceState2 = VoiceState2.`copy$default`(
    this, null, null, null, null, null, 0L, 0L, null, null, null, false, mode,
    null, null, null, null, null, queued, false, false, null, 0xFFFFFF and (0x800 or 0x20000).inv(),
)
