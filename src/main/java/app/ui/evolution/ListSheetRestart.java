package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Used by SkillsKt: the restart lambda of the skill and card lists. It recomposes the list composable
 * chosen by $id with the same list, callbacks and the caller's changed flags: 0 and 3 Arsenal, 1
 * AllSkills, 2 AllCards, 4 and 5 Collection.
 */
public final class ListSheetRestart implements Function2 {
    public final int $id;
    public final ArrayList list;
    public final Function1 onItem;
    public final Function0 onAction;
    public final int changed;

    public ListSheetRestart(ArrayList list, Function1 onItem, Function0 onAction, int changed, int id) {
        this.$id = id;
        this.list = list;
        this.onItem = onItem;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.$id) {
            case 0:
            case 3:
                SkillsKt.Arsenal(this.list, this.onItem, this.onAction, composer, flags);
                break;
            case 1:
                SkillsKt.AllSkills(this.list, this.onItem, this.onAction, composer, flags);
                break;
            case 2:
                SkillsKt.AllCards(this.list, this.onItem, this.onAction, composer, flags);
                break;
            default:
                SkillsKt.Collection(this.list, this.onItem, this.onAction, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
