/*
 * Immutable holder that pairs a text with an x and a y offset; the constructor rejects a null
 * text.
 */
package app.anim;

import kotlin.jvm.internal.Intrinsics;


public final class LabeledText {
    public final String text;
    public final float offsetX;
    public final float offsetY;

    public LabeledText(String text, float offsetX, float offsetY) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
