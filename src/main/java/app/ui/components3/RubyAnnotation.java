/*
 * Value pairing a required base text with optional ruby text, with equality, hashing and toString
 * over both.
 */
package app.ui.components3;

public final class RubyAnnotation {
    public final String base;
    public final String ruby;

    public RubyAnnotation(String base, String ruby) {
        // Only base is null-checked, so ruby may be null. equals compares it with the null-safe
        // areEqual, and hashCode counts a null ruby as 0, so its hash is then base.hashCode()
        // times 31.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(base, "base");
        this.base = base;
        this.ruby = ruby;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RubyAnnotation)) {
            return false;
        }
        RubyAnnotation rubyAnnotation = (RubyAnnotation) obj;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.base, rubyAnnotation.base) && kotlin.jvm.internal.Intrinsics.areEqual(this.ruby, rubyAnnotation.ruby)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int baseHash = this.base.hashCode() * 31;
        String ruby = this.ruby;
        return baseHash + (ruby == null ? 0 : ruby.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Ruby(base=");
        sb.append(this.base);
        sb.append(", ruby=");
        // The output begins with Ruby( rather than the class name. The ruby value and the closing
        // parenthesis are handed to Z.v0_2.n along with the builder.
        return Z.v0_2.n(sb, this.ruby, ")");
    }
}
