/*
 * Adapts a no-argument action into a one-argument function, where kind decides how the argument is
 * handled around running the action. Most kinds take an Offset, do nothing with it and run the
 * action. Others first give a haptic cue, run the action only on a true Boolean, or respond to a
 * keyboard action. Kind 10 registers the action as an accessibility click with a fixed
 * description, and kind 6 uses the action's numeric result to set rotation, scale and alpha on a
 * graphics layer. The action and kind are fixed at construction, and every call returns Unit.
 */
package app.chart;

import app.call.WrappedAction;
import app.ui.components3.HapticShortcuts;

public final class ActionCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Kinds 0 to 21 have their own case; any other value takes the default branch, which behaves
     * like the plain Offset cases.
     */
    public final int kind;
    /**
     * Only kind 0 checks this for null. Kinds that call it directly throw NullPointerException
     * when it is null.
     */
    public final kotlin.jvm.functions.Function0 action;

    public ActionCallback(kotlin.jvm.functions.Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            // The cast still requires arg to be an Offset or null. A null action makes this kind
            // do nothing.
            case 0: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                kotlin.jvm.functions.Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                // The haptic tick is issued before the action, so the feedback still happens if
                // the action throws.
                HapticShortcuts.INSTANCE.tick();
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                // Same as kind 2, with tap in place of tick.
                HapticShortcuts.INSTANCE.tap();
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.foundation.text.KeyboardActionScope scope = (androidx.compose.foundation.text.KeyboardActionScope) arg;
                // checkNotNullParameter throws before the action runs if the keyboard scope is
                // null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.ui.graphics.GraphicsLayerScope layer = (androidx.compose.ui.graphics.GraphicsLayerScope) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                // The action must return a Number, and its float value drives every layer property
                // below. An offset of 1 rotates the layer by -14 degrees about Y, scales it to
                // 0.93 and sets alpha to 0.7. An offset of -0.5 rotates it by 7, scales it to
                // 0.965 and sets alpha to 0.85.
                float offset = ((Number) this.action.invoke()).floatValue();
                layer.setRotationY(-14F * offset);
                // Scale and alpha use the absolute offset, so they shrink and fade the same way on
                // both sides, while rotation keeps the sign. Nothing here bounds the offset: scale
                // reaches 0 at an offset of about 14.3, and alpha at about 3.33.
                float scale = 1F - (Math.abs(offset) * 0.07F);
                layer.setScaleX(scale);
                layer.setScaleY(scale);
                float alpha = 1F - (Math.abs(offset) * 0.3F);
                layer.setAlpha(alpha);
                // Camera distance is 14 times the layer's density, so it scales with screen
                // density instead of being a fixed pixel count.
                layer.setCameraDistance(14F * layer.getDensity());
                // TransformOrigin(0.5, 1) is the horizontal centre of the bottom edge, given as
                // fractions of the layer's width and height.
                compat.compose.DrawScopes.B(layer, androidx.compose.ui.graphics.TransformOriginKt.TransformOrigin(0.5F, 1F));
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 8:
                // Only true runs the action; false leaves it unrun, and a null arg throws at the
                // unboxing.
                if (((Boolean) arg).booleanValue()) {
                    this.action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 9: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription(receiver, "Go home");
                kotlin.jvm.functions.Function0 action = this.action;
                // The action is not run here. It is wrapped with kind 10 and registered, with a
                // null label, as the accessibility click handler next to the fixed content
                // description.
                WrappedAction clickAction = new WrappedAction(action, 10);
                receiver.set(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick(), new androidx.compose.ui.semantics.AccessibilityAction(null, clickAction));
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            // Kinds 1, 5, 7, 9, 11 to 21 and any unlisted value all cast the argument to Offset
            // and run the action unconditionally.
            default: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
