/*
 * Holds a composable call together with its arguments and change masks, so Compose can run that
 * call again when it restarts the scope. Each instance picks one of nine targets through the
 * variant field. When Compose calls invoke with a Composer and an Integer, the stored arguments
 * are cast back to the types that target expects and passed on with an updated changed mask. The
 * four constructors put the arguments into the same generic fields in different orders, so the
 * field names say nothing about what a field holds in a given variant.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.animation.ReliquaryScreen;
import app.dashboard.SystemViewModel;
import app.picker.PickerKt;
import app.ui.kit.PieceUtils;
import app.tribunal.Evidence;
import app.quest.QuestsKt;
import app.rows.ItemRowsKt;
import app.stats.StatsKt;
import app.text.TextBlocksKt;
import app.ui.screens3.ContactsScreenKt;
import app.ui.screens3.DictItem;
import app.ui.screens3.SystemSetupKt;

import global.tar.greatsage.data.ReliquaryState;
import global.tar.greatsage.data.SystemQuest;

import compose.canvas.Color2;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

/**
 * Implements the Kotlin Function2 shape (Composer, Integer) -> Unit, which is the form a Compose
 * restart-scope callback takes.
 */
public final class ComposableActionBinder implements Function2 {
    /**
     * Selects the branch in invoke: 0 through 7 go to their own case, and any other value goes to
     * the StatTile branch.
     */
    public final int variant;
    public final Object $main;
    public final Object $callback;
    public final Object $verb;
    /**
     * In variants 2, 6 and 7 this is an ordinary int argument of the target, and $$default holds
     * the changed mask instead. In every other variant it is the changed mask and $$default is the
     * defaults mask.
     */
    public final int $$changed;
    public final Object $cats;
    public final int $$default;

    /**
     * Always yields variant 7 (QuestCard). Here i is the card's own int argument and i8 is the
     * changed mask, which is the reverse of the third constructor.
     */
    public ComposableActionBinder(SystemQuest systemQuest, Function0 function0, Evidence evidence, int i, List list, int i8) {
        this.variant = 7;
        this.$main = systemQuest;
        this.$callback = function0;
        this.$verb = evidence;
        this.$$changed = i;
        this.$cats = list;
        this.$$default = i8;
    }

    /**
     * Fits the variant 2 (DictItemRow) and variant 6 (ReliquaryCard) branches: i becomes the
     * target's int argument, the Function0 goes into $cats and i8 into $$default, which those
     * branches use as the changed mask.
     */
    public ComposableActionBinder(Object obj, int i, Object obj2, Object obj3, Function0 function0, int i8, int i9) {
        this.variant = i9;
        this.$main = obj;
        this.$$changed = i;
        this.$callback = obj2;
        this.$verb = obj3;
        this.$cats = function0;
        this.$$default = i8;
    }

    /**
     * General form used by variants 0, 1, 3, 4 and the default branch: i is the changed mask and
     * i8 is the defaults mask, which is passed through unchanged.
     */
    public ComposableActionBinder(Object obj, Object obj2, Object obj3, Object obj4, int i, int i8, int i9) {
        this.variant = i9;
        this.$main = obj;
        this.$callback = obj2;
        this.$verb = obj3;
        this.$cats = obj4;
        this.$$changed = i;
        this.$$default = i8;
    }

    /**
     * Always yields variant 5 (OptionPicker). The list goes into $verb and the two strings into
     * $main and $callback, matching that branch's argument order.
     */
    public ComposableActionBinder(List list, String str, String str2, Function1 function1, int i, int i8) {
        this.variant = 5;
        this.$verb = list;
        this.$main = str;
        this.$callback = str2;
        this.$cats = function1;
        this.$$changed = i;
        this.$$default = i8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only dereferenced and its value is never used. ORing in
                // 1 sets bit 0, which Compose reads as "force recomposition", and
                // updateChangedFlags then rewrites the mask before the target gets it.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function3 function3 = (Function3) this.$cats;
                int i = this.$$default;
                PieceUtils.PageHeader((String) this.$main, (String) this.$callback, (Modifier) this.$verb, function3, composer, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                String str = (String) this.$main;
                Function1 function1 = (Function1) this.$cats;
                int i = this.$$default;
                ContactsScreenKt.KeyValueSection(str, (Map) this.$callback, (Function0) this.$verb, function1, composer, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // This variant takes its changed mask from $$default, because $$changed holds
                // DictItemRow's int argument.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
                ItemRowsKt.DictItemRow((DictItem) this.$main, this.$$changed, (Function0) this.$callback, (Function0) this.$verb, (Function0) this.$cats, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                String str = (String) this.$main;
                String str2 = (String) this.$callback;
                String str3 = (String) this.$cats;
                int i = this.$$default;
                TextBlocksKt.CaptionedText(str, str2, (Modifier) this.$verb, str3, composer, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function0 function0 = (Function0) this.$cats;
                int i = this.$$default;
                SystemSetupKt.SystemSetup((SystemViewModel) this.$main, (List) this.$callback, (List) this.$verb, function0, composer, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                List list = (List) this.$verb;
                Function1 function1 = (Function1) this.$cats;
                int i = this.$$default;
                PickerKt.OptionPicker(list, (String) this.$main, (String) this.$callback, function1, composer, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // As in variant 2, $$default is the mask and $$changed is passed through as
                // ReliquaryCard's int argument.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
                ReliquaryScreen.ReliquaryCard((String) this.$main, this.$$changed, (ReliquaryState) this.$callback, (Modifier) this.$verb, (Function0) this.$cats, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The mask comes from $$default, and $$changed becomes QuestCard's fourth
                // argument.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
                SystemQuest systemQuest = (SystemQuest) this.$main;
                int i = this.$$changed;
                List list = (List) this.$cats;
                QuestsKt.QuestCard(systemQuest, (Function0) this.$callback, (Evidence) this.$verb, i, list, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            // Catches any variant outside 0–7 and casts $cats to Color2 for StatTile, so objects
            // built for another layout fail here with ClassCastException.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                String str = (String) this.$main;
                Color2 color = (Color2) this.$cats;
                int i = this.$$default;
                StatsKt.StatTile(str, (String) this.$callback, (Modifier) this.$verb, color, composer, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            }
        }
    }
}
