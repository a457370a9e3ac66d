package app.input;

import G0.S;

public abstract class CursorBounds {
    public static final android.view.inputmethod.CursorAnchorInfo.Builder withEditorBounds(android.view.inputmethod.CursorAnchorInfo.Builder builder, F0.d_2 rect2)
    {
        // The same rect serves as both the editor and the handwriting bounds.
        return builder.setEditorBoundsInfo(F2.c_2.j().setEditorBounds(S.M(rect2)).setHandwritingBounds(S.M(rect2)).build());
    }
}
