/*
 * Immutable chat message value with seventeen fields: the text, who sent it, when, attached media,
 * a quoted earlier message, tool steps, offered and chosen actions, reasoning and timing. It
 * behaves like a data class: equals and hashCode use every field, toString lists them all, and
 * withChosenAction returns a changed copy instead of mutating. A second constructor fills chosen
 * fields with defaults driven by a bit mask and always leaves replyTo and chosenAction null.
 */
package app.ui.screens3;

import java.util.List;

import app.anim.Lerp;
import app.text.Oscillator;
import app.text2.Strings;
import kotlin.collections.EmptyList;
import app.motion.Easing;

public final class ChatMessage {
    public final String actionContext;
    public final String actionPrompt;
    public final List actions;
    public final List attachments;
    public final String chosenAction;
    public final String content;
    public final List files;
    public final List images;
    public final boolean isFromSage;
    public final String kind;
    public final String mood;
    /**
     * Another message that this one quotes. equals, hashCode and toString all recurse into it, so
     * their cost grows with the length of the reply chain.
     */
    public final ChatMessage replyTo;
    public final String reasoning;
    /**
     * Compared and hashed as a primitive long, never null. A message built through the defaults
     * constructor with this bit set gets 0.
     */
    public final long thinkingMs;
    public final long timestamp;
    public final List toolSteps;
    public final String via;

    /**
     * Only content, toolSteps, reasoning and attachments are checked, and a null in any of them
     * throws at once. Every other reference field may be null and is stored exactly as given,
     * lists included.
     */
    public ChatMessage(String content, boolean isFromSage, long timestamp, List images, List files, ChatMessage replyTo, List toolSteps, List actions, String chosenAction, String actionPrompt, String actionContext, String reasoning, long thinkingMs, String mood, List attachments, String via, String kind) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolSteps, "toolSteps");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reasoning, "reasoning");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attachments, "attachments");
        this.content = content;
        this.isFromSage = isFromSage;
        this.timestamp = timestamp;
        this.images = images;
        this.files = files;
        this.replyTo = replyTo;
        this.toolSteps = toolSteps;
        this.actions = actions;
        this.chosenAction = chosenAction;
        this.actionPrompt = actionPrompt;
        this.actionContext = actionContext;
        this.reasoning = reasoning;
        this.thinkingMs = thinkingMs;
        this.mood = mood;
        this.attachments = attachments;
        this.via = via;
        this.kind = kind;
    }

    /**
     * Returns a new message equal to the given one except for chosenAction, which may be null; the
     * original is left unchanged. The four non-null fields are checked again before the full
     * constructor runs.
     */
    public static ChatMessage withChosenAction(ChatMessage chatMessage, String chosenAction) {
        String content = chatMessage.content;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        List toolSteps = chatMessage.toolSteps;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolSteps, "toolSteps");
        String reasoning = chatMessage.reasoning;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reasoning, "reasoning");
        List attachments = chatMessage.attachments;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attachments, "attachments");
        return new ChatMessage(content, chatMessage.isFromSage, chatMessage.timestamp, chatMessage.images, chatMessage.files, chatMessage.replyTo, toolSteps, chatMessage.actions, chosenAction, chatMessage.actionPrompt, chatMessage.actionContext, reasoning, chatMessage.thinkingMs, chatMessage.mood, attachments, chatMessage.via, chatMessage.kind);
    }

    /**
     * Two messages are equal only when all seventeen fields match. Nullable fields compare equal
     * when both are null, and replyTo is compared by recursing into its own equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatMessage)) {
            return false;
        }
        ChatMessage chatMessage = (ChatMessage) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.content, chatMessage.content) && this.isFromSage == chatMessage.isFromSage && this.timestamp == chatMessage.timestamp && kotlin.jvm.internal.Intrinsics.areEqual(this.images, chatMessage.images) && kotlin.jvm.internal.Intrinsics.areEqual(this.files, chatMessage.files) && kotlin.jvm.internal.Intrinsics.areEqual(this.replyTo, chatMessage.replyTo) && kotlin.jvm.internal.Intrinsics.areEqual(this.toolSteps, chatMessage.toolSteps) && kotlin.jvm.internal.Intrinsics.areEqual(this.actions, chatMessage.actions) && kotlin.jvm.internal.Intrinsics.areEqual(this.chosenAction, chatMessage.chosenAction) && kotlin.jvm.internal.Intrinsics.areEqual(this.actionPrompt, chatMessage.actionPrompt) && kotlin.jvm.internal.Intrinsics.areEqual(this.actionContext, chatMessage.actionContext) && kotlin.jvm.internal.Intrinsics.areEqual(this.reasoning, chatMessage.reasoning) && this.thinkingMs == chatMessage.thinkingMs && kotlin.jvm.internal.Intrinsics.areEqual(this.mood, chatMessage.mood) && kotlin.jvm.internal.Intrinsics.areEqual(this.attachments, chatMessage.attachments) && kotlin.jvm.internal.Intrinsics.areEqual(this.via, chatMessage.via) && kotlin.jvm.internal.Intrinsics.areEqual(this.kind, chatMessage.kind);
    }

    /**
     * Builds the hash from every field that equals compares, in the same order, so equal messages
     * hash alike. Each inline step adds the field's hash and then multiplies by 31.
     */
    public final int hashCode() {
        int hash = Oscillator.combineBoolean(this.content.hashCode() * 31, 31, this.isFromSage);
        hash = Oscillator.combineLong(this.timestamp, hash, 31);
        List images = this.images;
        // A null list contributes 0 before the multiply. For example, a running hash of 5 with
        // null images becomes (5 + 0) * 31 = 155.
        hash = (hash + (images == null ? 0 : images.hashCode())) * 31;
        List files = this.files;
        hash = (hash + (files == null ? 0 : files.hashCode())) * 31;
        ChatMessage replyTo = this.replyTo;
        // Recurses into the quoted message, so hashing walks the whole reply chain.
        hash = (hash + (replyTo == null ? 0 : replyTo.hashCode())) * 31;
        hash = Lerp.combineHash(this.toolSteps, hash, 31);
        List actions = this.actions;
        hash = (hash + (actions == null ? 0 : actions.hashCode())) * 31;
        String chosenAction = this.chosenAction;
        hash = (hash + (chosenAction == null ? 0 : chosenAction.hashCode())) * 31;
        String actionPrompt = this.actionPrompt;
        hash = (hash + (actionPrompt == null ? 0 : actionPrompt.hashCode())) * 31;
        String actionContext = this.actionContext;
        hash = Easing.combineHash((hash + (actionContext == null ? 0 : actionContext.hashCode())) * 31, 31, this.reasoning);
        hash = Oscillator.combineLong(this.thinkingMs, hash, 31);
        String mood = this.mood;
        hash = (hash + (mood == null ? 0 : mood.hashCode())) * 31;
        hash = Lerp.combineHash(this.attachments, hash, 31);
        String via = this.via;
        hash = (hash + (via == null ? 0 : via.hashCode())) * 31;
        String kind = this.kind;
        // The last field is added without the trailing multiply by 31.
        return hash + (kind != null ? kind.hashCode() : 0);
    }

    /**
     * Renders every field as name=value in declaration order, starting ChatMessage(content=hi,
     * isFromSage=false, and so on. The quoted message is rendered in full inside it.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("ChatMessage(content=");
        builder.append(this.content);
        builder.append(", isFromSage=");
        builder.append(this.isFromSage);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", images=");
        builder.append(this.images);
        builder.append(", files=");
        builder.append(this.files);
        builder.append(", replyTo=");
        builder.append(this.replyTo);
        builder.append(", toolSteps=");
        builder.append(this.toolSteps);
        builder.append(", actions=");
        builder.append(this.actions);
        builder.append(", chosenAction=");
        builder.append(this.chosenAction);
        builder.append(", actionPrompt=");
        builder.append(this.actionPrompt);
        builder.append(", actionContext=");
        builder.append(this.actionContext);
        builder.append(", reasoning=");
        builder.append(this.reasoning);
        builder.append(", thinkingMs=");
        builder.append(this.thinkingMs);
        builder.append(", mood=");
        builder.append(this.mood);
        builder.append(", attachments=");
        builder.append(this.attachments);
        builder.append(", via=");
        builder.append(this.via);
        builder.append(", kind=");
        return Strings.build(builder, this.kind, ")");
    }

    // Each set bit in defaults selects the default value of the matching parameter.
    public ChatMessage(String content, boolean isFromSage, long timestamp, List images, List files, List toolSteps, List actions, String actionPrompt, String actionContext, String reasoning, long thinkingMs, String mood, List attachments, String via, String kind, int defaults) {
        // Bits follow the full constructor's parameter order. Values 32 and 256 therefore sit at
        // replyTo and chosenAction, and they have no effect because both are always null here. For
        // example, defaults 68 (4 + 64) stamps the current time and uses an empty tool-step list
        // while keeping every other passed value. When their bits are set, reasoning defaults to
        // an empty string and thinkingMs to 0.
        this(content, isFromSage, (defaults & 4) != 0 ? System.currentTimeMillis() : timestamp, (defaults & 8) != 0 ? null : images, (defaults & 16) != 0 ? null : files, (ChatMessage) null, (defaults & 64) != 0 ? EmptyList.INSTANCE : toolSteps, (defaults & 128) != 0 ? null : actions, (String) null, (defaults & 512) != 0 ? null : actionPrompt, (defaults & 1024) != 0 ? null : actionContext, (defaults & 2048) != 0 ? "" : reasoning, (defaults & 4096) != 0 ? 0L : thinkingMs, (defaults & 8192) != 0 ? null : mood, (defaults & 16384) != 0 ? EmptyList.INSTANCE : attachments, (32768 & defaults) != 0 ? null : via, (defaults & 65536) != 0 ? null : kind);
    }
}
