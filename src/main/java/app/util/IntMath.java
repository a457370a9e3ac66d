package app.util;

import app.text2.Strings;

/**
 * Integer steps of the scenes under this holder's name (AnimatedScene's flag): they hand on to
 * the same steps in app.text2.Strings.
 */
public final class IntMath {
    private IntMath() {
    }

    /** (index % columns) * step + start: the hanging flag's pixels shift by step in runs of columns. */
    public static int stepOffset(int index, int columns, int step, int start) {
        return Strings.stepOffset(index, columns, step, start);
    }
}
