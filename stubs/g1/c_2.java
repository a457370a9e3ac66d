// Stands in for androidx.compose.ui.text.AnnotatedString.Builder under the short name g1.c_2, with the
// members the compiled callers use: d = append(text), i = pushStyle(span style, given as g1.B_2) returning
// the index to pop, f = pop(index), j = toAnnotatedString. Hands on to a real Builder.
package g1;

import androidx.compose.ui.text.AnnotatedString;

public final class c_2 {
    private final AnnotatedString.Builder builder = new AnnotatedString.Builder();

    public void d(String text) {
        builder.append(text);
    }

    public int i(B_2 style) {
        return builder.pushStyle(style.style);
    }

    public void f(int index) {
        builder.pop(index);
    }

    public AnnotatedString j() {
        return builder.toAnnotatedString();
    }
}
