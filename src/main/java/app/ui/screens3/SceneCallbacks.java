/*
 * Holds three unrelated two-argument callbacks behind one class, selected by kind, each writing to
 * objects captured in six untyped fields. Kind 0 handles the result of loading a conversation
 * scene and switches between the pick and talk modes. Kind 1 marks a submission as busy and
 * launches an income-submit coroutine. Any other kind handles a drag during block selection,
 * extending the selected range and scrolling near the container's edges. The casts in each branch,
 * not the field names, define what each field holds for that kind.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.dashboard.KaiwaScene;
import kotlin.jvm.functions.Function2;
import app.pledge.SubmitIncomeAction;
import kotlin.jvm.internal.Intrinsics;

public final class SceneCallbacks implements Function2 {
    public final int kind;
    public final Object callbackScope;
    public final Object stateOne;
    public final Object context;
    public final Object stateTwo;
    public final Object stateThree;
    public final Object stateFour;

    /**
     * Fixes kind 1 and types the scope and context. The arguments land in the same fields, in the
     * same order, as with the generic constructor.
     */
    public SceneCallbacks(CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 1;

        this.callbackScope = coroutineScope;
        this.stateOne = mutableState;
        this.context = context;
        this.stateTwo = mutableState2;
        this.stateThree = mutableState3;
        this.stateFour = mutableState4;
    }

    /**
     * Generic form used for kinds 0 and 2. The caller's argument order must match the casts in
     * invoke for the chosen kind.
     */
    public SceneCallbacks(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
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
            case 0:
                KaiwaScene kaiwaScene = (KaiwaScene) obj;
                String str = (String) obj2;
                // A null scene is a failure: the given message, or a default one when that is null
                // too, goes to stateOne and the mode returns to pick. On success the scene is
                // stored, stateFour resets to 0, and the map and list are emptied before switching
                // to talk, so the talk view starts from empty collections.
                if (kaiwaScene == null) {
                    if (str == null) {
                        str = "Scene not ready. Try again";
                    }
                    ((MutableState) this.stateOne).setValue(str);
                    ((MutableState) this.stateTwo).setValue("pick");
                } else {
                    ((MutableState) this.stateThree).setValue(kaiwaScene);
                    ((MutableState) this.stateFour).setValue(0);
                    ((SnapshotStateMap) this.callbackScope).clear();
                    ((SnapshotStateList) this.context).clear();
                    ((MutableState) this.stateTwo).setValue("talk");
                }
                break;
            case 1:
                // The busy flag in stateOne is set to true before the coroutine starts, and
                // SubmitIncomeAction receives that same state object.
                final double dDoubleValue = ((Double) obj).doubleValue();
                String source = (String) obj2;
                Intrinsics.checkNotNullParameter(source, "source");
                ((MutableState) this.stateOne).setValue(Boolean.TRUE);
                BuildersKt.launch$default((CoroutineScope) this.callbackScope, null, null, new SubmitIncomeAction((android.content.Context) this.context, dDoubleValue, source, (MutableState) this.stateTwo, (MutableState) this.stateThree, (MutableState) this.stateOne, (MutableState) this.stateFour, null), 3, null);
                break;
            default:
                androidx.compose.ui.input.pointer.PointerInputChange dragEvent = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
                // Consuming the change keeps other pointer handlers from acting on this drag
                // event.
                dragEvent.consume();
                kotlin.jvm.internal.Ref.IntRef anchorIndex = (kotlin.jvm.internal.Ref.IntRef) this.callbackScope;
                // A negative anchor means no selection is in progress, so the event is only
                // consumed.
                if (anchorIndex.element >= 0) {
                    app.reader.BlockLocator blockLocator = (app.reader.BlockLocator) this.context;
                    app.reader.PageModel pageModel = (app.reader.PageModel) this.stateOne;
                    long position = compat.compose.PointerChanges.position(dragEvent);
                    Integer hitIndex = blockLocator.findBlockAt(pageModel, position, false);
                    if (hitIndex != null) {
                        int index = hitIndex.intValue();
                        int min = Math.min(anchorIndex.element, index);
                        int max = Math.max(anchorIndex.element, index);
                        // The selection is the inclusive range between anchor and hit block, in
                        // either direction. Anchor 5 with hit 2 gives {2, 3, 4, 5}.
                        java.util.Set selection = kotlin.collections.CollectionsKt.toSet(new kotlin.ranges.IntRange(min, max));
                        app.state.PlayerStateHolder selectionHolder = (app.state.PlayerStateHolder) this.stateTwo;
                        // Writing and ticking only when the set differs gives one haptic tick per
                        // change in the range, not one per pointer move.
                        if (!selection.equals(selectionHolder.getSelection())) {
                            ((MutableState) selectionHolder.selectionState).setValue(selection);
                            app.ui.components3.HapticShortcuts.tick();
                        }
                        androidx.compose.ui.layout.LayoutCoordinates containerCoordinates = blockLocator.previousLayout;
                        androidx.compose.ui.layout.LayoutCoordinates contentCoordinates = blockLocator.currentLayout;
                        // Scrolling needs both layouts present and attached, because positions are
                        // converted to window coordinates.
                        if (containerCoordinates != null && contentCoordinates != null && containerCoordinates.isAttached() && contentCoordinates.isAttached()) {
                            // Scroll while the pointer is within 72 dp of the top or bottom edge
                            float y = F0.c_2.f(compat.compose.LayoutCoordinatesCalls.localToWindow(contentCoordinates, position)) - F0.c_2.f(compat.compose.LayoutCoordinatesCalls.localToWindow(containerCoordinates, 0L));
                            float edge = ((androidx.compose.ui.input.pointer.PointerInputScope) this.stateThree).getDensity() * 72;
                            // The low 32 bits of the packed size give the container height in
                            // pixels.
                            int height = (int) (compat.compose.LayoutCoordinatesCalls.size(containerCoordinates) & 0xffffffffL);
                            float delta;
                            // Scroll speed grows with depth into a 72 dp band at either edge, at a
                            // third of the distance per event. With density 2 the band is 144 px,
                            // so y = 44 gives a delta of about -33 and scrolls up.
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
                                ((androidx.compose.foundation.ScrollState) this.stateFour).dispatchRawDelta(delta);
                            }
                        }
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
