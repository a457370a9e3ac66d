/*
 * Decides whether a SystemQuest counts as a library quest. The quest must be verified by proof and
 * be of kind reading or learn, must not be a fallback, and must name a book slug or a topic ID.
 */
package global.tar.greatsage.data;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LibraryModelsKt {
    public static final boolean isLibraryQuest(SystemQuest systemQuest) {
        // Locale.ROOT keeps the upper-casing independent of the device language, so "proof"
        // matches everywhere. The kind comparison below is case-sensitive.
        String upperCase = systemQuest.getVerifyMethod().toUpperCase(Locale.ROOT);
        if (!upperCase.equals("PROOF")) {
            return false;
        }
        if (!Intrinsics.areEqual(systemQuest.getKind(), "reading") && !Intrinsics.areEqual(systemQuest.getKind(), "learn")) {
            return false;
        }
        if (systemQuest.getFallback()) {
            return false;
        }
        String bookSlug = systemQuest.getBookSlug();
        // Either identifier is enough on its own. Only when both are null or blank is the quest
        // rejected.
        if (bookSlug == null || StringsKt.isBlank(bookSlug)) {
            String topicId = systemQuest.getTopicId();
            if (topicId == null || StringsKt.isBlank(topicId)) {
                return false;
            }
        }
        return true;
    }
}
