// Stand-in for androidx.compose.ui.graphics.ColorMatrixColorFilter as the generated-art code builds it
// (written there under the name Outline): a Compose ColorFilter over an android ColorMatrixColorFilter,
// with the colour matrix it was made from kept in matrix. Hands on to Compose's public ColorFilter(native).
package compat.compose;

public class MatrixColorFilter extends androidx.compose.ui.graphics.ColorFilter {
    public float[] matrix;

    public MatrixColorFilter(android.graphics.ColorFilter nativeFilter) {
        super(nativeFilter);
    }
}
