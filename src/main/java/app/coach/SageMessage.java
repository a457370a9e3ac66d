/*
 * Session thread entry holding one reply text. The text is checked non-null on construction and
 * alone decides equality, hashing and the Sage(text=...) form.
 */
package app.coach;


import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class SageMessage implements SessionHolder {
    public final String text;

    public SageMessage(String str) {
        // Fails fast on a null text, so hashCode and toString can use the text without further
        // checks.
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
        if (!(obj instanceof SageMessage)) {
            return false;
        }
        SageMessage sageMessage = (SageMessage) obj;
        return Intrinsics.areEqual(this.text, sageMessage.text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.finish(new StringBuilder("Sage(text="), this.text, ")");
    }
}
