/*
 * Value holder for a Markdown code block: the code text, which must not be null, and an optional
 * language. Equality, hashing and the text form all use both fields.
 */
package app.ui.components3;

import app.text2.Strings;

public final class CodeBlock extends MarkdownBlock {
    public final String code;
    public final String language;

    public CodeBlock(String code, String language) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.language = language;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CodeBlock)) {
            return false;
        }
        CodeBlock codeBlock = (CodeBlock) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.code, codeBlock.code)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.language, codeBlock.language);
    }

    @Override
    public final int hashCode() {
        // A null language adds 0, so two blocks with the same code and no language hash alike. The
        // code hash is weighted by 31.
        return (this.language == null ? 0 : this.language.hashCode()) + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Strings.appendTail(new StringBuilder("CodeBlock(code=").append(this.code).append(", language="), this.language, ")");
    }
}
