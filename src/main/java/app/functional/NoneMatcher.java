/*
 * A single shared instance that rejects every character; SplitIterator casts its trimmer to this
 * type.
 */
package app.functional;

/**
 * Matcher that matches no character.
 */
public final class NoneMatcher extends CharMatcherBase {
    public static final NoneMatcher INSTANCE = new NoneMatcher();

    @Override
    public boolean matches(char character) {
        return false;
    }

    @Override
    public String toString() {
        return "CharMatcher.none()";
    }
}
