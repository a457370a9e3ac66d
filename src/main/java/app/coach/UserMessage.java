/*
 * Session thread entry holding one text sent by the user. It compares, hashes and prints as
 * You(text=...) by that text alone. Because of its type, it never equals a SageMessage with the
 * same text.
 */
package app.coach;


import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class UserMessage implements SessionHolder {
    public final String text;

    public UserMessage(String str) {
        // Fails fast on a null text, so hashCode and toString can use it without further checks.
        Intrinsics.checkNotNullParameter(str, "text");
        this.text = str;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserMessage)) {
            return false;
        }
        UserMessage userMessage = (UserMessage) obj;
        return Intrinsics.areEqual(this.text, userMessage.text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.finish(new StringBuilder("You(text="), this.text, ")");
    }
}
