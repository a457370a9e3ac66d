/*
 * Value holder for a quest id, a directory and a session string. equals, hashCode and toString
 * each cover all three fields. The constructor takes directory first and questId second, unlike
 * the field order, and only session is checked for null, so directory may be null.
 */
package app.ui.forge;

import app.easing.Easing;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class ForgeOpen {
    public final long questId;
    public final String directory;
    public final String session;

    public ForgeOpen(String directory, long questId, String session) {
        Intrinsics.checkNotNullParameter(session, "session");
        this.questId = questId;
        this.directory = directory;
        this.session = session;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ForgeOpen)) {
                return false;
            }
            ForgeOpen forgeOpen = (ForgeOpen) obj;
            // Intrinsics.areEqual treats two null directories as equal, so a null directory does
            // not break equality.
            if (this.questId != forgeOpen.questId || !Intrinsics.areEqual(this.directory, forgeOpen.directory) || !Intrinsics.areEqual(this.session, forgeOpen.session)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // questId's hash is multiplied by 31 and combined with directory, then session's hash is
        // added.
        return this.session.hashCode() + Easing.combineHash(Long.hashCode(this.questId) * 31, 31, this.directory);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ForgeOpen(questId=");
        sb.append(this.questId);
        sb.append(", directory=");
        sb.append(this.directory);
        sb.append(", session=");
        return Strings.appendClose(sb, this.session, ")");
    }
}
