/*
 * Two-argument callback whose kind selects one of four actions: creating a catalog entry,
 * resolving a tap on an overworld map, turning a horizontal drag into a 0 to 1 fraction, and
 * tracking playback in a paged list. The constructor stores the kind and two untyped values.
 * invoke casts both its arguments and those values according to the kind, and any code other than
 * 0 to 2 runs the playback branch.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlinx.coroutines.Job;
import app.core.threads.BuildersKt;
import app.dashboard.BlackBoxEntryCreator;
import app.dashboard.CatalogViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.math.UiUtilsKt;
import app.scene3.OverworldScene;
import app.scene3.Place;
import app.voice.PagedListState;
import app.voice.PlaybackPoller;
import app.voice.WakeAudioPlayer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackAdapter(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Null content or images throws before anything else. A null view model makes the
                // call a no-op; otherwise the entry is created in the view model's scope, with the
                // state in second wrapped by CaptureError using code 2.
                String content = (String) obj;
                List images = (List) obj2;
                Intrinsics.checkNotNullParameter(content, "content");
                Intrinsics.checkNotNullParameter(images, "images");
                CatalogViewModel catalogViewModel = (CatalogViewModel) this.first;
                if (catalogViewModel != null) {
                    CaptureError captureError = new CaptureError((MutableState) this.second, 2);
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(catalogViewModel), null, null, new BlackBoxEntryCreator(catalogViewModel, content, images, captureError, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                OverworldScene overworldScene = (OverworldScene) this.first;
                Function1 function1 = (Function1) this.second;
                double doubleValue = ((Number) obj).doubleValue();
                double doubleValue2 = ((Number) obj2).doubleValue();
                // The nearest place within 30 units of the tap wins; flipped scenes mirror the x axis
                double d = 30.0d;
                String str2 = null;
                for (Place place : (List<Place>) overworldScene.places) {
                    // When flipped, x and y swap and the screen x is 2719 minus labelY; the hit
                    // point sits 14 units above the stored y.
                    double d2 = overworldScene.flipped ? 2719 - place.labelY : place.labelX;
                    double d3 = (overworldScene.flipped ? place.labelX : place.labelY) - 14;
                    // The vertical distance counts at 0.8. A tap 20 right of and 25 below a label
                    // gives hypot(20, 20), about 28.3, which is inside the 30 limit.
                    double distance = Math.hypot(doubleValue - d2, (doubleValue2 - d3) * 0.8d);
                    // Strict less-than keeps the earlier place on ties, and d shrinks so each
                    // later winner must be closer.
                    if (distance < d) {
                        d = distance;
                        str2 = place.key;
                    }
                }
                if (str2 != null) {
                    function1.invoke(str2);
                } else {
                    // A tap close to the current route point marks it
                    double d4 = overworldScene.lastTime;
                    // A NaN lastTime means no route time is known, so no mark is made.
                    if (!Double.isNaN(d4)) {
                        // The stopProgress result is truncated to an int and clamped to the route
                        // indices 0 to length - 1.
                        int index = UiUtilsKt.coerceInInt((int) overworldScene.stopProgress(d4), 0, overworldScene.routeX.length - 1);
                        double d6 = overworldScene.flipped ? 2719 - overworldScene.routeY[index] : overworldScene.routeX[index];
                        double d7 = (overworldScene.flipped ? overworldScene.routeX[index] : overworldScene.routeY[index]) - 6;
                        // The route point sits 6 units above its stored y. A tap within 16 units
                        // of it stores lastTime in both pathMarks[0] and markedDistance.
                        if (Math.hypot(doubleValue - d6, doubleValue2 - d7) < 16.0d) {
                            overworldScene.pathMarks[0] = d4;
                            overworldScene.markedDistance = d4;
                        }
                    }
                    // When no place is hit, the callback receives null whether or not a mark was
                    // made.
                    function1.invoke(null);
                }
                return Unit.INSTANCE;
            case 2:
                PointerInputChange dragEvent = (PointerInputChange) obj;
                float floatValue = ((Number) obj2).floatValue();
                // The drag is consumed first, so it does not also reach other handlers.
                dragEvent.consume();
                MutableFloatState mutableFloatState = (MutableFloatState) this.second;
                float current = mutableFloatState.getFloatValue();
                // The delta is divided by the upper 32 bits of the packed size, added to the
                // current value and clamped to 0 to 1. For example, a 50 drag over 500 adds 0.1,
                // so 0.95 becomes 1.0.
                mutableFloatState.setFloatValue(UiUtilsKt.coerceInFloat(floatValue / ((int) (compat.compose.PointerInputCalls.size((PointerInputScope) this.first) >> 32)) + current, 0.0f, 1.0f));
                return Unit.INSTANCE;
            default:
                int page = ((Number) obj).intValue();
                int position = ((Number) obj2).intValue();
                PagedListState pagedListState = (PagedListState) this.first;
                WakeAudioPlayer wakeAudioPlayer = pagedListState.player;
                WakeAudioPlayer wakeAudioPlayer2 = (WakeAudioPlayer) this.second;
                // Callbacks from a player other than the list's current one are ignored, as are
                // pages with no stored items or no offset.
                if (wakeAudioPlayer2 == wakeAudioPlayer) {
                    List list = (List) pagedListState.pages.get(Integer.valueOf(page));
                    if (list != null) {
                        Integer num = (Integer) pagedListState.offsets.get(Integer.valueOf(page));
                        if (num != null) {
                            int start = num.intValue();
                            Function1 onCountChanged = pagedListState.onUpdate;
                            // A negative position marks the page as finished, and the active index
                            // moves to the page's end but never backwards. For example, offset 20
                            // with 10 items gives 30.
                            if (position < 0) {
                                int size = list.size() + start;
                                if (size > pagedListState.activeIndex) {
                                    pagedListState.activeIndex = size;
                                    onCountChanged.invoke(Integer.valueOf(size));
                                }
                            } else {
                                // The active index rises to the page start if needed, and the page
                                // and position are recorded for the poller.
                                if (start > pagedListState.activeIndex) {
                                    pagedListState.activeIndex = start;
                                    onCountChanged.invoke(num);
                                }
                                pagedListState.lastIndex = page;
                                pagedListState.pending = position;
                                Job pollJob = pagedListState.job;
                                // A new PlaybackPoller starts only when no poll job is running, so
                                // repeated callbacks share one poller.
                                if (pollJob == null || !pollJob.isActive()) {
                                    pagedListState.job = BuildersKt.launch(pagedListState.scope, null, null, new PlaybackPoller(wakeAudioPlayer2, pagedListState, null), 3);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
