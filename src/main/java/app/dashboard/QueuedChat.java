/*
 * A value that pairs a numeric id with a content string. equals and hashCode both use both fields,
 * so two entries with the same id but different content are distinct.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class QueuedChat {
    public final long id;
    public final String content;

    public QueuedChat(long id, String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.id = id;
        this.content = content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueuedChat)) {
            return false;
        }
        QueuedChat queuedChat = (QueuedChat) obj;
        return this.id == queuedChat.id && Intrinsics.areEqual(this.content, queuedChat.content);
    }

    @Override
    public final int hashCode() {
        // Example: id 1 and content c give c.hashCode() + 31, because Long.hashCode(1) is 1.
        return this.content.hashCode() + (Long.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        return "QueuedChat(id=" + this.id + ", content=" + this.content + ")";
    }
}
