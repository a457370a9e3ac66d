/*
 * Walks the text layout's lines from the index found for rect2.b to the one found for rect2.d and
 * passes the builder and four per-line values to B_2.m for each. When rect2.g() is true, the
 * builder is returned untouched.
 */
package app.input;

import B3.B_2;
import F0.d_2;
import androidx.compose.ui.text.TextLayoutResult;
import g1.n_2;

public abstract class CursorAnchorInfos {
    // Adds the bounds of every line that lies between the rect's top and bottom.
    public static final android.view.inputmethod.CursorAnchorInfo.Builder addTextRects(
        android.view.inputmethod.CursorAnchorInfo.Builder builder,
        TextLayoutResult layout,
        d_2 rect2
    )
    {
        if (rect2.g()) {
            return builder;
        }
        n_2 firstLines = layout.b;
        int line = firstLines.c(rect2.b);
        n_2 lines = layout.b;
        int lastLine = lines.c(rect2.d);
        // If the first index is past the last, no line is added. Otherwise the run includes both
        // ends, so indices 2 to 4 make three calls.
        if (line <= lastLine) {
            while (true) {
                B_2.m(
                    builder,
                    layout.i(line),
                    lines.d(line),
                    layout.j(line),
                    lines.b(line)
                );
                // Testing for equality before the increment stops the loop on lastLine itself, so
                // line is never stepped beyond it.
                if (line == lastLine) {
                    break;
                }
                line++;
            }
        }
        return builder;
    }
}
