// Stand-in for activity-compose's ComponentActivity.setContent (androidx.activity.compose.ComponentActivityKt)
// under the short name e.f_2 (member a), with no parent composition.
package e;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import kotlin.jvm.functions.Function2;

public final class f_2 {
    private f_2() {
    }

    public static void a(ComponentActivity activity, Function2 content) {
        ComponentActivityKt.setContent(activity, null, content);
    }
}
