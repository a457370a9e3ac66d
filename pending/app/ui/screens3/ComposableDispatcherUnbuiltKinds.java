package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.animation.QuestCeremonyKt;
import app.mast.MastParts;
import app.pledge.IcarusControlPageKt;
import global.tar.greatsage.data.SystemNotice;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kept outside the build (this file stays in pending/). These are ComposableDispatcher's kinds 2, 3 and 4 with their
 * constructors: nothing in the tree constructs ComposableDispatcher with these kinds, and the composables they restart
 * are missing from the tree (IcarusControlPageKt.toggleCard, MastParts.Chip, QuestCeremonyKt.ceremonyStage). They are
 * kept here and go back into it once those composables are written.
 */
final class ComposableDispatcherUnbuiltKinds {
    public final int kind;
    public final Object subject;
    public final boolean enabled;
    public final boolean active;
    public final Function callback;
    public final Object detail;
    public final int changedFlags;

    /**
     * Kind 4: subject holds the notice and detail holds the progress, which is boxed and may be
     * null.
     */
    public ComposableDispatcherUnbuiltKinds(SystemNotice systemNotice, boolean enabled, boolean active, Function0 function0, Float progress, int changedFlags) {
        this.kind = 4;
        this.subject = systemNotice;
        this.enabled = enabled;
        this.active = active;
        this.callback = function0;
        this.detail = progress;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2: subject holds the title and detail holds the value string.
     */
    public ComposableDispatcherUnbuiltKinds(String title, String value, boolean enabled, boolean active, Function1 function1, int changedFlags) {
        this.kind = 2;
        this.subject = title;
        this.detail = value;
        this.enabled = enabled;
        this.active = active;
        this.callback = function1;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3: subject holds the label and detail holds the modifier.
     */
    public ComposableDispatcherUnbuiltKinds(String label, boolean enabled, androidx.compose.ui.Modifier modifier, boolean active, Function0 function0, int changedFlags) {
        this.kind = 3;
        this.subject = label;
        this.enabled = enabled;
        this.detail = modifier;
        this.active = active;
        this.callback = function0;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        switch (this.kind) {
            case 2:
                IcarusControlPageKt.toggleCard((String) this.subject, (String) this.detail, this.enabled, this.active, (Function1) this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                MastParts.Chip((String) this.subject, this.enabled, (androidx.compose.ui.Modifier) this.detail, this.active, (Function0) this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // The default branch covers kind 4, the only other kind any constructor sets.
            default:
                QuestCeremonyKt.ceremonyStage((SystemNotice) this.subject, this.enabled, this.active, (Function0) this.callback, (Float) this.detail, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
