/*
 * Value holder for one language's code, English name and native name, with field-by-field
 * equality, a hash built from all three fields and a readable toString.
 */
package app.ui.screens3;

import easing.Easing;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class Language {
    public final String code;
    public final String name;
    public final String nativeName;

    public Language(String code, String name, String nativeName) {
        this.code = code;
        this.name = name;
        this.nativeName = nativeName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Language)) {
            return false;
        }
        Language other = (Language) o;
        String code = other.code;
        if (!Intrinsics.areEqual(this.code, code)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(nativeName, other.nativeName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All three fields are dereferenced here, so code and nativeName must be non-null even
        // though equals tolerates nulls.
        int partial = Easing.hashWith(code.hashCode() * 31, 31, name);
        return nativeName.hashCode() + partial;
    }

    @Override
    public final String toString() {
        // Produces e.g. Language(code=x, name=y, nativeName=z).
        return Strings.appendAndClose(new StringBuilder("Language(code=").append(code).append(", name=").append(name)
                .append(", nativeName="), nativeName, ")");
    }
}
