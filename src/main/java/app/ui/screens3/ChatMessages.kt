package app.ui.screens3

/**
 * The Kotlin side of the Java [ChatMessage]: the named-argument construction and copy its Kotlin
 * callers write. Every argument left out takes the constructor's default (the
 * current time, no lists, empty steps and reasoning).
 */
fun ChatMessage(
    content: String,
    isFromSage: Boolean,
    timestamp: Long = System.currentTimeMillis(),
    images: List<*>? = null,
    files: List<*>? = null,
    toolSteps: List<*> = emptyList<Any?>(),
    actions: List<*>? = null,
    chosenAction: String? = null,
    actionPrompt: String? = null,
    actionContext: String? = null,
    reasoning: String = "",
    thinkingMs: Long = 0L,
    mood: String? = null,
    attachments: List<*> = emptyList<Any?>(),
    via: String? = null,
    kind: String? = null,
    replyTo: ChatMessage? = null,
): ChatMessage = ChatMessage(
    content, isFromSage, timestamp, images, files, replyTo, toolSteps, actions, chosenAction, actionPrompt,
    actionContext, reasoning, thinkingMs, mood, attachments, via, kind,
)

/** Copy with the named fields replaced; every other field is carried over unchanged. */
fun ChatMessage.copy(
    content: String = this.content,
    isFromSage: Boolean = this.isFromSage,
    timestamp: Long = this.timestamp,
    images: List<*>? = this.images,
    files: List<*>? = this.files,
    toolSteps: List<*> = this.toolSteps,
    actions: List<*>? = this.actions,
    chosenAction: String? = this.chosenAction,
    actionPrompt: String? = this.actionPrompt,
    actionContext: String? = this.actionContext,
    reasoning: String = this.reasoning,
    thinkingMs: Long = this.thinkingMs,
    mood: String? = this.mood,
    attachments: List<*> = this.attachments,
    via: String? = this.via,
    kind: String? = this.kind,
    replyTo: ChatMessage? = this.replyTo,
): ChatMessage = ChatMessage(
    content, isFromSage, timestamp, images, files, replyTo, toolSteps, actions, chosenAction, actionPrompt,
    actionContext, reasoning, thinkingMs, mood, attachments, via, kind,
)
