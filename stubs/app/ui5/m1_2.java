// Stands in for app.ui5.m1_2: material3's MaterialThemeKt under its short name (GreatSageTheme
// only): a = MaterialTheme(colorScheme, shapes, typography, content).
package app.ui5;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class m1_2 {
    private m1_2() {
    }

    public static void a(K_2 colorScheme, Shapes shapes, Typography typography, Function2 content, Composer composer, int changed) {
        MaterialThemeKt.MaterialTheme(colorScheme.scheme, shapes, typography, content, composer, changed, 0);
    }
}
