/*
 * Defers one of six composable calls until Compose invokes this object with a Composer, so the
 * same call can be re-run with the same captured arguments. The kind field picks the target. The
 * content, the two booleans and extra are cast to whatever that target takes, and changed is the
 * caller's changed mask. The Integer second argument is unboxed or type-checked, but its value is
 * never used.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.glance.appwidget.protobuf.TextComposables;
import app.ui.components.DictateScreenKt;
import app.dashboard.KaiwaLine;
import global.tar.greatsage.data.LibraryBook;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import modifier.ViewModifier;
import app.reader.LibraryCoverKt;
import app.animation.ReliquaryScreen;

public final class ComposableDelegate implements Function2 {
    /**
     * Selects the composable called in invoke. Values 0 through 4 map to fixed targets, and every
     * other value falls through to the default branch. That branch casts content to String and
     * extra to ComposableLambda, so a kind paired with the wrong argument types throws
     * ClassCastException only when invoked.
     */
    public final int kind;
    /**
     * Untyped slot whose real type depends on kind: a KaiwaLine, Function1, GoalCard, LibraryBook
     * or String.
     */
    public final Object content;
    public final boolean selected;
    public final boolean enabled;
    /**
     * Untyped slot holding a Function0 for kinds 0 and 2, a ViewModifier for kinds 1, 3 and 4, and
     * a ComposableLambda otherwise.
     */
    public final Object extra;
    /**
     * Changed mask from the original call; each branch of invoke ORs in bit 0 before passing it
     * on.
     */
    public final int changed;

    /**
     * General constructor; kind comes last here, and the int just before it is the changed mask.
     */
    public ComposableDelegate(Object obj, boolean z, boolean z2, Object obj2, int i, int i2) {
        this.kind = i2;
        this.content = obj;
        this.selected = z;
        this.enabled = z2;
        this.extra = obj2;
        this.changed = i;
    }

    /**
     * Shortcut for kind 1 with parameters in ToggleRow's own order: first boolean, callback,
     * modifier, second boolean, mask.
     */
    public ComposableDelegate(boolean z, Function1 function1, ViewModifier modifier, boolean z2, int i) {
        this.kind = 1;
        this.selected = z;
        this.content = function1;
        this.extra = modifier;
        this.enabled = z2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 and passing the mask through updateChangedFlags is the form the
                // Compose runtime uses when a restart scope re-invokes a composable; every branch
                // repeats it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextComposables.KaiwaLineItem((KaiwaLine) this.content, this.selected, this.enabled, (Function0) this.extra, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ViewModifier modifier = (ViewModifier) this.extra;
                boolean z = this.enabled;
                // Unlike the other branches, the first boolean leads the argument list here and
                // the second boolean comes after the modifier.
                ToggleRowKt.ToggleRow(this.selected, (Function1) this.content, modifier, z, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GoalCardKt.GoalCardItem((GoalCard) this.content, this.selected, this.enabled, (Function0) this.extra, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LibraryBook libraryBook = (LibraryBook) this.content;
                boolean z = this.enabled;
                ViewModifier modifier = (ViewModifier) this.extra;
                // The two booleans go second and third and the modifier fourth, the same layout
                // kind 4 uses.
                LibraryCoverKt.LibraryCover(libraryBook, this.selected, z, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z = this.enabled;
                ViewModifier modifier = (ViewModifier) this.extra;
                DictateScreenKt.DictateChip((String) this.content, this.selected, z, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z = this.enabled;
                ComposableLambda lambda = (ComposableLambda) this.extra;
                // Any kind outside 0 to 4 lands here, with extra passed as the Section's
                // composable content.
                ReliquaryScreen.Section((String) this.content, this.selected, z, lambda, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
