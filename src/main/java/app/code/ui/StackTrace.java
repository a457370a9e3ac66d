/*
 * Holds a parsed stack trace (the error text, its frame list and an optional language) and
 * compares and hashes it by all three.
 */
package app.code.ui;

import app.anim.Lerp;
import app.text2.Strings;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StackTrace {
    /**
     * Only error is null-checked; frames and lang are stored as given.
     */
    public StackTrace(String error, String lang, List frames) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
        this.frames = frames;
        this.lang = lang;
    }

    @Override
    public final String toString() {
        return Strings.appendWithSuffix(new StringBuilder("StackTrace(error=").append(this.error).append(", frames=").append(this.frames).append(", lang="), this.lang, ")");
    }

    @Override
    public final int hashCode() {
        int hash = this.error.hashCode() * 31;
        int mixed = Lerp.mixHash(this.frames, hash, 31);
        // lang is not null-checked by the constructor, so a null lang hashes as 0.
        return (this.lang == null ? 0 : this.lang.hashCode()) + mixed;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof StackTrace)) {
            return false;
        } else {
            StackTrace trace = (StackTrace)other;
            if(!Intrinsics.areEqual(this.error, trace.error)) {
                return false;
            } else if(!Intrinsics.areEqual(this.frames, trace.frames)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.lang, trace.lang);
            }
        }
    }

    public final String error;
    public final List frames;
    public final String lang;
}
