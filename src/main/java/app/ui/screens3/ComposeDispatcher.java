/*
 * Replays one of three composables from stored arguments, chosen by a kind that each constructor
 * fixes: 0 for PermissiveScreenKt.trendRow, 1 for ListUtils.questCard and 2 for the BibleVerse
 * variant. The five Object slots and the two booleans are reused across kinds, so invoke casts
 * each slot back to the type its constructor stored. The flags from construction are passed on
 * with bit 0 set, through updateChangedFlags.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.collections.ListUtils;
import app.dashboard.BibleVerse;
import app.dashboard.SystemViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import global.tar.greatsage.data.SystemQuest;
import java.util.ArrayList;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ComposeDispatcher implements Function2 {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final boolean flag;
    public final boolean flag2;
    public final int flags;
    public final int kind;

    /**
     * kind 0 routes to trendRow. arg3 holds the ArrayList and arg4 the Pair.
     */
    public ComposeDispatcher(String str, String str2, String str3, boolean z, ArrayList arrayList, Pair pair2, boolean z2, int i) {
        this.kind = 0;
        this.arg0 = str;
        this.arg1 = str2;
        this.arg2 = str3;
        this.flag = z;
        this.arg3 = arrayList;
        this.arg4 = pair2;
        this.flag2 = z2;
        this.flags = i;
    }

    public ComposeDispatcher(SystemQuest systemQuest, String str, boolean z, SystemViewModel systemViewModel, Function2 function2, Function0 function0, boolean z2, int i) {
        // The quest goes to arg1 and the string to arg0, and the kind 1 branch reads arg1 first,
        // so questCard still receives the quest and then the string.
        this.kind = 1;
        this.arg1 = systemQuest;
        this.arg0 = str;
        this.flag = z;
        this.arg2 = systemViewModel;
        this.arg3 = function2;
        this.arg4 = function0;
        this.flag2 = z2;
        this.flags = i;
    }

    public ComposeDispatcher(BibleVerse bibleVerse, Modifier modifier, Function1 function1, Function1 function12, boolean z, Function1 function13, boolean z2, int i) {
        // The third Function1 is stored in arg4, after the flag, which matches the argument order
        // the default branch passes on.
        this.kind = 2;
        this.arg0 = bibleVerse;
        this.arg1 = modifier;
        this.arg2 = function1;
        this.arg3 = function12;
        this.flag = z;
        this.arg4 = function13;
        this.flag2 = z2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                PermissiveScreenKt.trendRow((String) this.arg0, (String) this.arg1, (String) this.arg2, this.flag, (ArrayList) this.arg3, (Pair) this.arg4, this.flag2, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                ListUtils.questCard((SystemQuest) this.arg1, (String) this.arg0, this.flag, (SystemViewModel) this.arg2, (Function2) this.arg3, (Function0) this.arg4, this.flag2, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Kind 2 has no case of its own. Since every constructor fixes 0, 1 or 2, the default
            // branch only ever receives the BibleVerse arguments.
            default:
                num.intValue();
                androidx.glance.appwidget.protobuf.a0_2.c((BibleVerse) this.arg0, (Modifier) this.arg1, (Function1) this.arg2, (Function1) this.arg3, this.flag, (Function1) this.arg4, this.flag2, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
