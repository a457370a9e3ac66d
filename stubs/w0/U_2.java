// Stands in for: material3's ContentColorKt under its short name w0.U_2 (also written app.ui5.U_2):
// a = LocalContentColor, the content colour that Text and Icon read.
package w0;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class U_2 {
    public static final ProvidableCompositionLocal a = ContentColorKt.getLocalContentColor();

    private U_2() {
    }
}
