/*
 * Single-argument function object whose invoke picks a behaviour by the id it was built with,
 * using target as the callee and data as the input. Most ids treat the argument as an index into
 * the data list. Some fetch that element and hand it to target, adding the index for the
 * two-argument SwitchFunction; others fetch it, only touch target and return null. Id 8 instead
 * runs a drawing block on target's draw scope using the incoming scope's context, then puts the
 * old context back.
 */
package app.ui.screens3;

public final class DispatchLambda2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction and chooses the switch branch on every call. It must match the runtime
     * types of target and data, or the casts in that branch throw ClassCastException.
     */
    public final int id;
    /**
     * Callee for the chosen branch: a per-item lambda, or, for id 8, the draw scope the block runs
     * on.
     */
    public final Object target;
    /**
     * Usually the list the index points into; for id 8, the drawing block to run.
     */
    public final Object data;

    public DispatchLambda2(int id, Object target, Object data) {
        // Declares an arity of one for the Kotlin Lambda base.
        super(1);
        this.id = id;
        this.target = target;
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.id) {
            case 0: {
                // The argument is a Number index. The fetched element is discarded, but get still
                // runs, so an index outside the list throws instead of returning null.
                int index = ((Number) obj).intValue();
                ((java.util.List) this.data).get(index);
                ((NullFunction12) this.target).getClass();
                return null;
            }
            case 1: {
                int index = ((Number) obj).intValue();
                ((java.util.List) this.data).get(index);
                ((NullResultLambda3) this.target).getClass();
                return null;
            }
            case 4: {
                int index = ((Number) obj).intValue();
                Object item = ((java.util.List) this.data).get(index);
                // Returns whatever target produces for the element at the index. For example,
                // index 2 on a list [a, b, c] passes c.
                return ((SwitchLambda) this.target).invoke(item);
            }
            case 5: {
                int index = ((Number) obj).intValue();
                ((java.util.List) this.data).get(index);
                ((app.call.NullResultLambda) this.target).getClass();
                return null;
            }
            case 6: {
                int index = ((Number) obj).intValue();
                Object item = ((java.util.List) this.data).get(index);
                return ((SwitchLambda) this.target).invoke(item);
            }
            case 7: {
                int index = ((Number) obj).intValue();
                ((java.util.List) this.data).get(index);
                ((app.call.EmptyKeyLambda) this.target).getClass();
                return null;
            }
            case 8: {
                // The argument is the draw scope currently being drawn into. Its density, layout
                // direction, canvas, size and graphics layer are copied first.
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                androidx.compose.ui.unit.Density density = drawScope.getDrawContext().getDensity();
                androidx.compose.ui.unit.LayoutDirection layoutDirection = drawScope.getDrawContext().getLayoutDirection();
                androidx.compose.ui.graphics.Canvas canvas = drawScope.getDrawContext().getCanvas();
                long size = compat.compose.DrawScopeCalls.getSize(drawScope.getDrawContext());
                androidx.compose.ui.graphics.layer.GraphicsLayer graphicsLayer = drawScope.getDrawContext().getGraphicsLayer();
                kotlin.jvm.functions.Function1 block = (kotlin.jvm.functions.Function1) this.data;
                androidx.compose.ui.graphics.drawscope.DrawScope targetScope = (androidx.compose.ui.graphics.drawscope.DrawScope) this.target;
                // Saves target's own context values so they can be put back once the block
                // finishes.
                androidx.compose.ui.unit.Density previousDensity = targetScope.getDrawContext().getDensity();
                androidx.compose.ui.unit.LayoutDirection previousLayoutDirection = targetScope.getDrawContext().getLayoutDirection();
                androidx.compose.ui.graphics.Canvas previousCanvas = targetScope.getDrawContext().getCanvas();
                long previousSize = compat.compose.DrawScopeCalls.getSize(targetScope.getDrawContext());
                androidx.compose.ui.graphics.layer.GraphicsLayer previousGraphicsLayer = targetScope.getDrawContext().getGraphicsLayer();
                androidx.compose.ui.graphics.drawscope.DrawContext drawContext = targetScope.getDrawContext();
                // Points target's context at the incoming canvas and settings, so the block's
                // drawing lands on the current canvas even though it is written against target.
                drawContext.setDensity(density);
                drawContext.setLayoutDirection(layoutDirection);
                drawContext.setCanvas(canvas);
                compat.compose.DrawScopeCalls.setSize(drawContext, size);
                drawContext.setGraphicsLayer(graphicsLayer);
                // Canvas state is saved before the block so that restore undoes any transforms or
                // clips the block sets.
                canvas.save();
                try {
                    block.invoke(targetScope);
                    return unit;
                } finally {
                    // Runs even if the block throws. It restores the canvas first and then
                    // target's earlier context, so target is left as it was found.
                    canvas.restore();
                    androidx.compose.ui.graphics.drawscope.DrawContext restoredContext = targetScope.getDrawContext();
                    restoredContext.setDensity(previousDensity);
                    restoredContext.setLayoutDirection(previousLayoutDirection);
                    restoredContext.setCanvas(previousCanvas);
                    compat.compose.DrawScopeCalls.setSize(restoredContext, previousSize);
                    restoredContext.setGraphicsLayer(previousGraphicsLayer);
                }
            }
            case 9: {
                int index = ((Number) obj).intValue();
                Object item = ((java.util.List) this.data).get(index);
                // Ids 9, 11, 13, 15, 19, 21 and 23 all forward only the element to a MappingLambda
                // and return its result.
                return ((app.ui.evolution.MappingLambda) this.target).invoke(item);
            }
            case 10: {
                int index = ((Number) obj).intValue();
                ((java.util.List) this.data).get(index);
                ((app.ui.evolution.NullLambda) this.target).getClass();
                return null;
            }
            case 11: {
                int index = ((Number) obj).intValue();
                Object item = ((java.util.List) this.data).get(index);
                return ((app.ui.evolution.MappingLambda) this.target).invoke(item);
            }
            case 12: {
                int index = ((Number) obj).intValue();
                ((java.util.List) this.data).get(index);
                ((app.ui.forge.NullLambda2) this.target).getClass();
                return null;
            }
            case 13: {
                int index = ((Number) obj).intValue();
                Object item = ((java.util.List) this.data).get(index);
                return ((app.ui.evolution.MappingLambda) this.target).invoke(item);
            }
            case 14: {
                int index = ((Number) obj).intValue();
                ((java.util.List) this.data).get(index);
                ((app.ui.forge.NullLambda2) this.target).getClass();
                return null;
            }
            case 15: {
                int index = ((Number) obj).intValue();
                Object item = ((java.util.List) this.data).get(index);
                return ((app.ui.evolution.MappingLambda) this.target).invoke(item);
            }
            case 16: {
                int index = ((Number) obj).intValue();
                ((java.util.List) this.data).get(index);
                ((app.ui.forge.NullResultLambda) this.target).getClass();
                return null;
            }
            case 17: {
                int index = ((Number) obj).intValue();
                // Same list access as elsewhere, but data must be an ArrayList here. The boxed
                // index goes along with the element; for example, index 1 calls target.invoke(1,
                // data.get(1)).
                Object item = ((java.util.ArrayList) this.data).get(index);
                return ((SwitchFunction) this.target).invoke(Integer.valueOf(index), item);
            }
            case 18: {
                int index = ((Number) obj).intValue();
                Object item = ((java.util.List) this.data).get(index);
                return ((SwitchFunction) this.target).invoke(Integer.valueOf(index), item);
            }
            case 19: {
                int index = ((Number) obj).intValue();
                Object item = ((java.util.List) this.data).get(index);
                return ((app.ui.evolution.MappingLambda) this.target).invoke(item);
            }
            case 20: {
                int index = ((Number) obj).intValue();
                ((java.util.List) this.data).get(index);
                ((app.worry.NullKeyLambda) this.target).getClass();
                return null;
            }
            case 21: {
                int index = ((Number) obj).intValue();
                Object item = ((java.util.List) this.data).get(index);
                return ((app.ui.evolution.MappingLambda) this.target).invoke(item);
            }
            case 22: {
                int index = ((Number) obj).intValue();
                ((java.util.List) this.data).get(index);
                ((app.worry.NullLambda) this.target).getClass();
                return null;
            }
            case 23: {
                int index = ((Number) obj).intValue();
                Object item = ((java.util.ArrayList) this.data).get(index);
                return ((app.ui.evolution.MappingLambda) this.target).invoke(item);
            }
            case 24: {
                int index = ((Number) obj).intValue();
                ((java.util.ArrayList) this.data).get(index);
                ((app.reader.NullLambda) this.target).getClass();
                return null;
            }
            case 25: {
                int index = ((Number) obj).intValue();
                Object item = ((java.util.List) this.data).get(index);
                return ((SwitchFunction) this.target).invoke(Integer.valueOf(index), item);
            }
            case 26: {
                int index = ((Number) obj).intValue();
                Object item = ((java.util.List) this.data).get(index);
                return ((SwitchFunction) this.target).invoke(Integer.valueOf(index), item);
            }
        }
        // Reached by ids with no case, such as 2 and 3 or any above 26. These return null without
        // touching target or data.
        return null;
    }
}
