package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.SystemNotice;

/**
 * Kept outside the build (this file stays in pending/). This is ComposableCall3's default kind (the restart of
 * QuestCeremonyKt.sceneWindow, the ceremony's scene window, its content, app.animation.SceneWindowContent,
 * waits in pending/ too), with the constructors (shared with the other kinds, under this class's name). Kept
 * here.
 */
/**
 * One restart entry for six composables. kind picks the target and decides how value, first and
 * second are cast. A kind paired with arguments of other types fails with ClassCastException when
 * invoked.
 */
public final class ComposableCall3UnbuiltKinds implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final java.lang.Object value;
    public final java.lang.Object first;
    public final java.lang.Object second;
    public final float amount;
    public final int changedFlags;

    /**
     * Takes a serializable value, with amount passed fourth. first and second keep the caller's
     * order.
     */
    public ComposableCall3UnbuiltKinds(java.io.Serializable serializable, java.lang.Object obj, java.lang.Object obj2, float f, int i, int i2) {
        this.kind = i2;
        this.value = serializable;
        this.first = obj;
        this.second = obj2;
        this.amount = f;
        this.changedFlags = i;
    }

    /**
     * Stores the two function arguments in first and second, matching the casts in kinds 0 and 1.
     */
    public ComposableCall3UnbuiltKinds(java.lang.Object obj, float f, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i, int i2) {
        this.kind = i2;
        this.value = obj;
        this.amount = f;
        this.first = function0;
        this.second = function02;
        this.changedFlags = i;
    }

    /**
     * A string goes into first. Kinds 2 and 4 read first back as a String.
     */
    public ComposableCall3UnbuiltKinds(java.lang.Object obj, java.lang.String str, float f, java.lang.Object obj2, int i, int i2) {
        this.kind = i2;
        this.value = obj;
        this.first = str;
        this.amount = f;
        this.second = obj2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 to 4 falls to the default branch.
        switch (kind) {
            default: {
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                app.animation.QuestCeremonyKt.sceneWindow((app.animation.RelicType) this.value, (app.animation.LookData) this.first, (SystemNotice) this.second, this.amount, composer6, updateChangedFlags6);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
