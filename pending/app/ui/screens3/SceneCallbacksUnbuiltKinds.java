// Kept out of the build: SceneCallbacks' drag-to-select kind (any kind other than 0 and 1; LoadPagesCoroutine constructs it with kind 2), which needs the reader's pending app.reader.BlockLocator/PageModel and the lost app.drag.DragEvent and app.result2.LayoutNode; moved verbatim with its constructor and imports.
package app.ui.screens3;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.Unit;
import app.drag.DragEvent;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.jvm.functions.Function2;
import app.geometry.Offset;
import app.state.PlayerStateHolder;
import kotlin.ranges.IntRange;
import app.reader.BlockLocator;
import app.reader.PageModel;
import app.result2.LayoutNode;
import androidx.compose.foundation.ScrollState;
import app.ui.components3.HapticShortcuts;
import collections.CollectionUtils;

import java.util.Set;

public final class SceneCallbacksUnbuiltKinds implements Function2 {
    public final int kind;
    public final Object callbackScope;
    public final Object stateOne;
    public final Object context;
    public final Object stateTwo;
    public final Object stateThree;
    public final Object stateFour;

    public SceneCallbacksUnbuiltKinds(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;

        this.callbackScope = obj;
        this.context = obj2;
        this.stateOne = obj3;
        this.stateTwo = obj4;
        this.stateThree = obj5;
        this.stateFour = obj6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            default:
                DragEvent dragEvent = (DragEvent) obj;
                dragEvent.consume();
                // The event is consumed even when the anchor is negative. A negative anchor means
                // no selection drag is active, and nothing else happens.
                IntRef anchorIndex = (IntRef) this.callbackScope;
                if (anchorIndex.element >= 0) {
                    BlockLocator blockLocator = (BlockLocator) this.context;
                    PageModel pageModel = (PageModel) this.stateOne;
                    long position = dragEvent.position;
                    Integer hitIndex = blockLocator.indexAt(pageModel, position, false);
                    // When the pointer is over no block, the selection and scroll are left
                    // untouched.
                    if (hitIndex != null) {
                        int index = hitIndex.intValue();
                        // The selection is the inclusive range between anchor and hit, in either
                        // direction. Anchor 7 and hit 3 give {3,4,5,6,7}.
                        int min = Math.min(anchorIndex.element, index);
                        int max = Math.max(anchorIndex.element, index);
                        Set selection = CollectionUtils.toSet(new IntRange(min, max));
                        PlayerStateHolder selectionHolder = (PlayerStateHolder) this.stateTwo;
                        // The state is written and the haptic tick fires only when the set
                        // changes. Dragging within one block therefore ticks once.
                        if (!selection.equals(selectionHolder.getSelection())) {
                            ((MutableState) selectionHolder.selectionState).setValue(selection);
                            HapticShortcuts.selectionTick();
                        }
                        LayoutNode containerCoordinates = blockLocator.containerCoordinates;
                        LayoutNode contentCoordinates = blockLocator.contentCoordinates;
                        // Both coordinate holders must be attached before localToRoot is used.
                        if (containerCoordinates != null && contentCoordinates != null && containerCoordinates.isAttached() && contentCoordinates.isAttached()) {
                            // Scroll while the pointer is within 72 dp of the top or bottom edge
                            float y = Offset.getY(contentCoordinates.localToRoot(position)) - Offset.getY(containerCoordinates.localToRoot(0L));
                            float edge = ((PointerInputScope) this.stateThree).getDensity() * 72;
                            // The low 32 bits of the packed size are the height in pixels.
                            int height = (int) (containerCoordinates.getSize() & 0xffffffffL);
                            float delta;
                            // The scroll speed is a third of the depth into the edge zone. At
                            // density 2 the zone is 144 px, and y = 44 gives delta -(144-44)/3 ≈
                            // -33.3 px. The bottom edge is symmetric and positive.
                            if (y < edge) {
                                delta = -(edge - y) / 3.0f;
                            } else {
                                float bottomEdge = height - edge;
                                if (y > bottomEdge) {
                                    delta = (y - bottomEdge) / 3.0f;
                                } else {
                                    delta = 0.0f;
                                }
                            }
                            if (delta != 0.0f) {
                                ((ScrollState) this.stateFour).scrollBy(delta);
                            }
                        }
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
