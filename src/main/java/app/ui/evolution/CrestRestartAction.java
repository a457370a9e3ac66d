package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lost from the first commit; written from its caller (Crests.showRankCrest): recomposes the rank crest
 * with the same domain, grade, paths, size, modifier and enabled flag and the caller's changed flags.
 */
public final class CrestRestartAction implements Function2 {
    public final String domain;
    public final String grade;
    public final List<String> paths;
    public final float sizeDp;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;

    public CrestRestartAction(String domain, String grade, List<String> paths, float sizeDp, Modifier modifier, boolean enabled,
            int changed) {
        this.domain = domain;
        this.grade = grade;
        this.paths = paths;
        this.sizeDp = sizeDp;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        Crests.showRankCrest(this.domain, this.grade, this.paths, this.sizeDp, this.modifier, this.enabled, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
