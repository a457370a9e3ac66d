/*
 * Holds the arguments for one of five composable calls and replays the chosen one when invoked
 * with a Composer and an Integer. kind selects the target: 0 TestResultContent, 1 DoneContent, 2
 * ActiveTurn, 3 TitleLadder, and any other value RoomKit.Face. Each branch ORs changedFlags with
 * 1, runs it through updateChangedFlags and passes the result as the final argument. The three
 * constructors differ only in parameter order, and value, first, second and amount must hold the
 * types the chosen kind casts them to.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.SystemNotice;

public final class ComposableCall3 implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke; each constructor takes it from its last argument.
     */
    public final int kind;
    public final java.lang.Object value;
    public final java.lang.Object first;
    public final java.lang.Object second;
    /**
     * The only primitive argument, which each target takes in a different position: second for
     * TestResultContent, third for ActiveTurn and fourth for TitleLadder.
     */
    public final float amount;
    public final int changedFlags;

    /**
     * Matches kind 3, whose ArrayList value is Serializable and whose first and second hold
     * TitleRung values.
     */
    public ComposableCall3(java.io.Serializable serializable, java.lang.Object obj, java.lang.Object obj2, float f, int i, int i2) {
        this.kind = i2;
        this.value = serializable;
        this.first = obj;
        this.second = obj2;
        this.amount = f;
        this.changedFlags = i;
    }

    /**
     * Matches kinds 0 and 1, which take two Function0 callbacks after the float.
     */
    public ComposableCall3(java.lang.Object obj, float f, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i, int i2) {
        this.kind = i2;
        this.value = obj;
        this.amount = f;
        this.first = function0;
        this.second = function02;
        this.changedFlags = i;
    }

    /**
     * Matches kind 2 and the default branch, which both read first as a String.
     */
    public ComposableCall3(java.lang.Object obj, java.lang.String str, float f, java.lang.Object obj2, int i, int i2) {
        this.kind = i2;
        this.value = obj;
        this.first = str;
        this.amount = f;
        this.second = obj2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // value is cast to a boxed Float, so it may be null here, while amount is always a
                // plain float.
                global.tar.greatsage.ui.screens.VoiceMatchEnrollDialogKt.TestResultContent((Float) this.value, this.amount, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                global.tar.greatsage.ui.screens.VoiceMatchEnrollDialogKt.DoneContent((java.util.List) this.value, this.amount, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, composer2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // second is cast to a String here, while the default branch reads the same slot as
                // a Modifier.
                VoiceComposables2.ActiveTurn((app.dashboard.VoiceState2) this.value, (java.lang.String) this.first, this.amount, (java.lang.String) this.second, composer3, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                java.util.ArrayList arrayList = (java.util.ArrayList) this.value;
                app.ui.evolution.TitleRung titleRung = (app.ui.evolution.TitleRung) this.first;
                app.ui.evolution.TitleRung titleRung2 = (app.ui.evolution.TitleRung) this.second;
                float f = this.amount;
                app.ui.evolution.EvolutionSectionsKt.TitleLadder(arrayList, titleRung, titleRung2, f, composer4, updateChangedFlags4);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // (Kind 4 and up: the default, sceneWindow's restart, waits in ComposableCall3UnbuiltKinds.java in
                // pending/, as the scene window is missing.)
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                float f2 = this.amount;
                // Which constructor argument lands in each slot depends on kind; here second must
                // be a Modifier, and value and first must be Strings.
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                app.observe.RoomKit.Face((String) this.value, (String) this.first, f2, modifier, composer5, updateChangedFlags5);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
