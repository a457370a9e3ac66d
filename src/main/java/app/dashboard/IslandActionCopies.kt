package app.dashboard

/*
 * ScheduleUiState, TaskUiState and VoiceState2 are data classes in their compiled (Java) form: the
 * island's tagged actions (app.island.TaggedAction) change them with copy(name = ...), which a Java
 * method cannot take. These copies take the fields those callers change and keep every other field,
 * handing on to the Java copies (a set mask bit keeps that field).
 */

fun ScheduleUiState.copy(
    isLoading: Boolean = this.isLoading,
    error: String? = this.error,
): ScheduleUiState = ScheduleUiState.copy(this, isLoading, error, 0)

fun TaskUiState.copy(
    notice: String? = this.notice,
    isLoading: Boolean = this.isLoading,
    error: String? = this.error,
): TaskUiState = TaskUiState.copy(this, null, null, false, notice, isLoading, error, 0x1 or 0x2 or 0x4)

fun VoiceState2.copy(
    chatState: VoiceState = this.chatState,
    currentDisplayText: String = this.currentDisplayText,
    isStreaming: Boolean = this.isStreaming,
): VoiceState2 = VoiceState2.`copy$default`(
    this, chatState, null, null, null, null, 0L, 0L, null, null, currentDisplayText, isStreaming, 0,
    null, null, null, null, null, null, false, false, null, 0xFFFFFF and (0x1 or 0x200 or 0x400).inv(),
)
