// Stand-in for an R8-merged holder under the short name A6.u0: its field a is the skill sheet's shape
// (the modal sheet SkillsKt opens), the file's 14dp rounded corners (m0.f_2.b).
package A6;

import androidx.compose.foundation.shape.RoundedCornerShape;

public final class u0 {
    public static final RoundedCornerShape a = m0.f_2.b(14.0F);

    private u0() {
    }
}
