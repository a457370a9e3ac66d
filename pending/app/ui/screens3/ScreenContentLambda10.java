/*
 * Bundles four callbacks behind one two-argument function, and the kind picks which one runs.
 * Kinds 0 to 2 re-run a composable with the arguments captured at construction. Any other kind
 * tests whether an (x, y) cell belongs to a noisy ellipse over solid ground. The HeightField
 * constructor sets kind 3, the Modifier constructor sets 1, and the general one takes the kind as
 * its last argument.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.dialog.HeightField;
import app.mast.MastParts;
import app.dashboard.ShoppingItem;
import app.scene.PixelScene;
import app.ui.components3.ToolCardsKt;
import app.ui.screens.TaskScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda10 implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 runs the ellipse test.
     */
    public final int kind;
    /**
     * Cast differently per branch: ShoppingItem for kind 0, Modifier for 1, String for 2; the
     * ellipse test never reads it and uses static HeightField calls instead.
     */
    public final Object target;
    public final int first;
    public final int second;
    public final int third;

    public ScreenContentLambda10(int first, int second, int third, HeightField heightField) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.target = heightField;
    }

    public ScreenContentLambda10(int first, int second, Modifier modifier, int third) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.target = modifier;
        this.third = third;
    }

    public ScreenContentLambda10(Object obj, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.target = obj;
        this.first = i;
        this.second = i2;
        this.third = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The composable branches set the low bit of the captured flags before
                // updateChangedFlags. Kinds 0 and 2 take those flags from second and pass third
                // last, while kind 1 takes them from third.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.second | 1);
                ToolCardsKt.ItemCard((ShoppingItem) this.target, this.first, composer, updateChangedFlags, this.third);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.third | 1);
                MastParts.MastPart(this.first, this.second, (Modifier) this.target, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.second | 1);
                TaskScreenKt.TaskTitle((String) this.target, this.first, composer, updateChangedFlags, this.third);
                return Unit.INSTANCE;
            }
            default: {
                // Point lies inside the jittered ellipse around (first, third) and on solid ground below the surface
                int x = (Integer) obj;
                int y = (Integer) obj2;
                // Example: first 100, second 20, third 50 and the cell (110, 52) give dx 0.5 and
                // dy 2 / 9 ≈ 0.22, so the squared sum is about 0.30. The threshold is 1 plus half
                // of (noise minus 0.5), which is 1.0 at noise 0.5, so that cell passes the shape
                // test.
                int centerX = this.first;
                double radius = this.second;
                double dx = (x - centerX) / radius;
                // The vertical axis is 0.45 of the radius, which flattens the ellipse. The dy <
                // 0.25 check then drops every row more than a quarter of that axis past third.
                double dy = (y - this.third) / (radius * 0.45);
                boolean inside = true;
                // The noise is sampled with centerX first and x scaled by 0.3, so the edge wobbles
                // along x and differs for each ellipse center.
                if (dy * dy + dx * dx <= (PixelScene.noise(centerX, x * 0.3) - 0.5) * 0.5 + 1 && dy < 0.25) {
                    // A cell inside the shape still fails unless it lies at least two rows past
                    // the surface height of its column and the field value there exceeds 1.3.
                    if (!(y >= HeightField.surfaceY(x) + 2) || !(HeightField.valueAt(x, y) > 1.3)) {
                        inside = false;
                    }
                } else {
                    inside = false;
                }
                return inside;
            }
        }
    }
}
