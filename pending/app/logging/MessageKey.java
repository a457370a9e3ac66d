/*
 * Identifies a log message by its call site and text, for use as a hash key. The site is always
 * DefaultLogSite.INSTANCE, and the text goes through requireNotNull before it is stored. equals
 * and hashCode both combine the two parts.
 */
package app.logging;

import site.DefaultLogSite;
import site.LogSite;
import app.ui.PartnerPanelContent;

public final class MessageKey {
    public final LogSite source;
    public final String message;

    public MessageKey(String message) {
        DefaultLogSite source = DefaultLogSite.INSTANCE;
        this.source = source;
        PartnerPanelContent.requireNotNull(
                message,
                "message"
        );
        this.message = message;
    }

    @Override
    public final boolean equals(Object rhs) {
        boolean result;
        if (rhs instanceof MessageKey) {
            MessageKey key = (MessageKey) rhs;

            LogSite source = key.source;

            result = this.source.equals(source) && message.equals(key.message);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // XOR of the two hashes, so keys that are equal under equals also get equal hashes.
        return source.hashCode() ^ message.hashCode();
    }
}
