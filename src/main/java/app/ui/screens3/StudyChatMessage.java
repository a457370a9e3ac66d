/*
 * Immutable chat entry that pairs a role with its text and is compared and hashed by both fields.
 * Role may be null; the constructor rejects a null text.
 */
package app.ui.screens3;

import app.text2.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class StudyChatMessage {
    public final String role;
    public final String text;

    public StudyChatMessage(String role, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.role = role;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudyChatMessage)) {
            return false;
        }
        StudyChatMessage studyChatMessage = (StudyChatMessage) obj;
        if (!Intrinsics.areEqual(this.role, studyChatMessage.role)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, studyChatMessage.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Role hash times 31 plus text hash, with a null role counting as 0, so equal messages
        // always hash alike; a null role yields just the text's hash.
        return this.text.hashCode() + ((this.role == null ? 0 : this.role.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StudyChatMessage(role=");
        sb.append(this.role);
        sb.append(", text=");
        return Strings.appendAndBuild(sb, this.text, ")");
    }
}
