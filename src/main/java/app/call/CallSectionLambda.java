/*
 * Compose restart lambda that re-runs one of three composables with the arguments it captured when
 * it was built. The kind field picks the composable: 0 re-runs CallIsland.Duo with a SageCall, 1
 * re-runs TaskScreenKt.SkillItem with a Skill, and any other value re-runs
 * LibraryCoverKt.BookObject with a LibraryBook. The Composer comes in as the first invoke
 * argument; the second is ignored.
 */
package app.call;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import app.reader.LibraryCoverKt;
import app.ui.evolution.Skill;
import app.ui.screens.TaskScreenKt;

import global.tar.greatsage.data.LibraryBook;

/**
 * Restart lambda that re-invokes a composable with the arguments it captured.
 */
public final class CallSectionLambda implements Function2 {

    /**
     * Selects the branch in invoke; the first constructor fixes it at 0, while the second takes it
     * from the caller.
     */
    public final int kind;

    public final Object target;

    public final int changedFlags;

    public final int extraFlags;

    public final float size;

    public final boolean showDetails;
    /**
     * A SageCall for kind 0 and a Modifier for the other kinds; invoke casts it to match, so a
     * mismatched kind fails with ClassCastException.
     */
    public final Object content;

    public CallSectionLambda(CallIsland call, SageCall sageCall, float f, boolean z, int i, int i2) {
        this.kind=0;

        target = call;
        this.content = sageCall;
        this.size = f;
        this.showDetails = z;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    /**
     * Must not receive kind 0: that branch casts content to SageCall and target to CallIsland,
     * which a Modifier argument cannot satisfy.
     */
    public CallSectionLambda(Object target, float size, Modifier modifier, boolean z, int i, int i2, int kind) {
        this.kind=kind;

        this.target = target;
        this.size = size;
        this.content = modifier;
        this.showDetails = z;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The captured flags are ORed with 1 and passed through updateChangedFlags before
                // the restarted call, as Compose restart lambdas do.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SageCall sageCall = (SageCall) this.content;

                float f = this.size;

                boolean z = this.showDetails;
                CallIsland island = (CallIsland) this.target;
                island.Duo(sageCall, f, z, composer, updateChangedFlags, this.extraFlags);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                Skill skill = (Skill) this.target;
                float f = this.size;
                Modifier modifier = (Modifier) this.content;
                boolean z = this.showDetails;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TaskScreenKt.SkillItem(skill, f, modifier, z, composer, updateChangedFlags, this.extraFlags);
                break;
            }
            // Every kind other than 0 and 1 lands here, so the target must be a LibraryBook.
            default: {
                Composer composer = (Composer) obj;
                LibraryCoverKt.BookObject(
                        (LibraryBook) this.target,
                        this.size, (Modifier) this.content, this.showDetails, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.extraFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
