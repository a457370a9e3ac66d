package app.ui.screens3;

import app.editor.FilteredText;
import app.editor.OffsetMap;
import app.editor.VisualFilter;
import app.richtext.AnnotatedText;
import kotlin.jvm.internal.Intrinsics;

/**
 * The identity offset map assumes buildHighlight returns text exactly as long as its input.
 */
public final class TextTransformation implements VisualFilter {
    @Override
    public final FilteredText filter(AnnotatedText text) {
        Intrinsics.checkNotNullParameter(text, "text");
        return new FilteredText(CodingSessionKt.buildHighlight(text.text), OffsetMap.IDENTITY);
    }
}
