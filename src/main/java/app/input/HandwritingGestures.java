/*
 * Tells the input method, through EditorInfo, which stylus handwriting gestures the editor
 * accepts. Seven gesture types are supported, and previews are offered only for the four select
 * and delete kinds.
 */
package app.input;

import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

public final class HandwritingGestures {
    /**
     * Single shared instance; the class keeps no state of its own.
     */
    public static final HandwritingGestures instance = new HandwritingGestures();

    public final void applySupportedGestures(EditorInfo editorInfo) {
        editorInfo.setSupportedHandwritingGestures(kotlin.collections.CollectionsKt.listOf(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class, JoinOrSplitGesture.class, InsertGesture.class, RemoveSpaceGesture.class}));
        editorInfo.setSupportedHandwritingGesturePreviews(kotlin.collections.ArraysKt.toSet(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class}));
    }
}
