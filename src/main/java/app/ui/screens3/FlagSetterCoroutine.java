/*
 * Coroutine body that sets the renderer's dirty flag when it was built with markDirty true. invoke
 * copies it through create and runs invokeSuspend at once, and that body never suspends.
 */
package app.ui.screens3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.scene.SceneRenderer;

public final class FlagSetterCoroutine extends SuspendLambda implements Function2 {
    public final boolean $markDirty;
    public final SceneRenderer $renderer;

    public FlagSetterCoroutine(boolean z, SceneRenderer sceneRenderer, Continuation continuation) {
        super(2, continuation);
        this.$markDirty = z;
        this.$renderer = sceneRenderer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagSetterCoroutine(this.$markDirty, this.$renderer, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        FlagSetterCoroutine flagSetterCoroutine = (FlagSetterCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is ignored and Unit is returned, because the body does all
        // its work in one step.
        flagSetterCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // When markDirty is false nothing happens, and the flag is never cleared here.
        if (this.$markDirty) {
            this.$renderer.dirty = true;
        }
        return Unit.INSTANCE;
    }
}
