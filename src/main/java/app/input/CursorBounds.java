/*
 * Stores one Compose rect, converted to an Android RectF, as both the editor bounds and the
 * handwriting bounds of a cursor-anchor builder, and returns that builder.
 */
package app.input;


public abstract class CursorBounds {
    public static final android.view.inputmethod.CursorAnchorInfo.Builder withEditorBounds(android.view.inputmethod.CursorAnchorInfo.Builder builder, androidx.compose.ui.geometry.Rect rect2)
    {
        return builder.setEditorBoundsInfo(new android.view.inputmethod.EditorBoundsInfo.Builder().setEditorBounds(androidx.compose.ui.graphics.RectHelper_androidKt.toAndroidRectF(rect2)).setHandwritingBounds(androidx.compose.ui.graphics.RectHelper_androidKt.toAndroidRectF(rect2)).build());
    }
}
