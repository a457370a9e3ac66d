/*
 * Visual transformation that displays CodingSessionKt.buildHighlight of the raw text in its place
 * while mapping offsets one to one.
 */
package app.ui.screens3;

import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.jvm.internal.Intrinsics;

public final class TextTransformation implements VisualTransformation {
    @Override
    public final TransformedText filter(AnnotatedString text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // The identity mapping assumes buildHighlight keeps every character at its index; a change
        // in length would misplace the cursor and selection.
        return new TransformedText(CodingSessionKt.buildHighlight(text.getText()), OffsetMapping.Companion.getIdentity());
    }
}
