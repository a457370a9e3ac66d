/*
 * Stores the arguments of one of three composable calls so Compose can rerun that call as a
 * restart block. kind selects renderRoundLabel, glassWorking or dayDial, and invoke casts the
 * stored fields back to the callee's parameter types. The first constructor always sets kind 1;
 * the second takes kind from its caller.
 */
package app.call;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import app.mesh.RobotLook;
import compat.ui.components3.ToolCardsKt;
import app.ui.forge.ForgeGlassKt;
import app.ui.screens2.ScreenComposables;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CallLambdaWrapper implements Function2 {
    public final int kind;
    public final Object primary;
    public final long millis;
    public final Object secondary;
    public final Object modifier;
    public final int changedFlags;

    public CallLambdaWrapper(Long l, long j, RobotLook robotLook, Modifier modifier, int i) {
        this.kind = 1;
        this.primary = l;
        this.millis = j;
        this.secondary = robotLook;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    public CallLambdaWrapper(Object obj, String str, long j, Object modifier, int i, int kind) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = str;
        this.millis = j;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every kind other than 0 and 1 falls through to dayDial.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // In kind 0 the modifier field carries a Function0. OR-ing 1 into the saved flags
                // sets Compose's force bit, so the rerun recomposes instead of skipping.
                ScreenComposables.renderRoundLabel((ImageVector) this.primary, (String) this.secondary, this.millis, (Function0) this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                ForgeGlassKt.glassWorking((Long) this.primary, this.millis, (RobotLook) this.secondary, (Modifier) this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                ToolCardsKt.dayDial((ArrayList) this.primary, (String) this.secondary, this.millis, (Modifier) this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
