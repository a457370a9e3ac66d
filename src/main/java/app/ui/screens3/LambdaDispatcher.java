/*
 * Packs five unrelated three-argument callbacks into one Function3. switching_field picks the
 * behaviour, and the function field holds the object that behaviour acts on. Cases 0 and 3 check
 * their arguments and hand a new job object with a coroutine scope to I7.C_2.u. Cases 1 and 2
 * forward to a mapper or release a semaphore permit. Every other switching_field value runs a
 * placement test on an OverworldScene; that test narrows one boolean through bounds, terrain,
 * labels, route, signs and fixed bands, then returns it boxed. Each switching_field value must be
 * paired with a target of the type its case casts to, or invoke throws ClassCastException.
 */
package app.ui.screens3;

import app.dashboard.RunAndRefreshAfterTask;
import app.dashboard.FocusViewModel;
import global.tar.greatsage.service.SageAmbientService;
import app.overlay.AmbientCheckJob;
import overlay.AmbientServiceCompanion;
import app.reader.PaletteMapper;
import app.scene3.OverworldScene;
import app.scene3.Place;
import app.scene3.Artifact;

import java.io.File;
import java.util.Iterator;

public final class LambdaDispatcher implements kotlin.jvm.functions.Function3 {
    /**
     * Selects the case in invoke: 0 to 3 are the listed cases, and any other value, including a
     * negative one, runs the placement test.
     */
    public final int switching_field;
    /**
     * Target of the chosen case, cast in invoke to FocusViewModel, PaletteMapper, Semaphore,
     * SageAmbientService or OverworldScene according to switching_field.
     */
    public final Object function;

    public LambdaDispatcher(Object object, int i) {
        this.switching_field = i;
        this.function = object;
    }

    @Override
    public final Object invoke(Object t, Object u, Object arg3) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object target = function;
        switch (switching_field) {
            case 0:
                {
                    String title = (String) t;
                    String iso = (String) u;
                    String type = (String) arg3;
                    // The Kotlin null checks throw with the parameter name if any of the three
                    // strings is null, before the view model is touched.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iso, "iso");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
                    FocusViewModel entriesViewModel = (FocusViewModel) target;
                    // getClass acts as a null check on the view model, throwing
                    // NullPointerException before its scope is asked for.
                    entriesViewModel.getClass();
                    I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(entriesViewModel), null, null, new RunAndRefreshAfterTask(entriesViewModel, title, iso, type, null), 3);
                    return unit;
                }
            case 1:
                {
                    // Only the Throwable is passed on to the mapper; the second argument is never
                    // read.
                    Throwable cause = (Throwable) t;
                    kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext) arg3;
                    ((PaletteMapper) target).invoke(cause);
                    return unit;
                }
            case 2:
                {
                    // One permit is released on every call, whatever the cause and value are, so
                    // each call gives back exactly one permit.
                    Throwable cause = (Throwable) t;
                    kotlin.Unit value = (kotlin.Unit) u;
                    kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext) arg3;
                    ((kotlinx.coroutines.sync.Semaphore) target).release();
                    return unit;
                }
            case 3:
                {
                    File file = (File) t;
                    // Unboxing the Long and the Float throws NullPointerException if either is
                    // null; only the file gets a named null check.
                    long longValue = (Long) u;
                    float floatValue = (Float) arg3;
                    AmbientServiceCompanion companion = SageAmbientService.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
                    SageAmbientService service = (SageAmbientService) target;
                    I7.C_2.u(service.scope, null, null, new AmbientCheckJob(service, file, longValue, floatValue, null), 3);
                    return unit;
                }
            default:
                {
                    double x = (Double) t;
                    double y = (Double) u;
                    double radius = (Double) arg3;
                    boolean free;
                    // The point starts as free only inside the open box -6 < x < 222 and 20 < y <
                    // 2716, so points exactly on an edge count as blocked.
                    if (x > -6.0 && x < 222.0 && y > 20.0 && y < 2716.0) {
                        free = true;
                    } else {
                        free = false;
                    }
                    OverworldScene scene = (OverworldScene) target;
                    if (free && scene.terrainKindAt(x, y) != 0) {
                        free = false;
                    }
                    // Besides the centre, terrain is probed at y + radius and at x - radius and x
                    // + radius; y - radius is never probed.
                    if (free && (scene.terrainKindAt(x, y + radius) != 0
                            || scene.terrainKindAt(x - radius, y) != 0
                            || scene.terrainKindAt(x + radius, y) != 0)) {
                        free = false;
                    }
                    placesCheck: {
                        if (free) {
                            Iterator iterator = scene.places.iterator();
                            Place place;
                            double dx;
                            boolean flipped;
                            // The loop runs until a place's scaled distance drops under 30 +
                            // radius, then falls through to mark the point blocked. Running out of
                            // places breaks out of the labelled block and leaves the point free.
                            // The 1.4 stretch goes on dx when the scene is flipped and on dy
                            // otherwise. For example, unflipped with dx = 10 and dy = 10 gives
                            // hypot(10, 14) ≈ 17.2, which is under 30 for any non-negative radius.
                            do {
                                if (!iterator.hasNext()) {
                                    break placesCheck;
                                }
                                place = (Place) iterator.next();
                                dx = x - place.labelX;
                                flipped = scene.flipped;
                            } while (!(Math.hypot(dx * (flipped ? 1.4 : 1.0), (y - place.labelY) * (flipped ? 1.0 : 1.4))
                                    < 30 + radius));
                            free = false;
                        }
                    }
                    if (free) {
                        // only every third route point is checked
                        int last = app.ui.screens2.ScreenComposables.alignDownToStep(0, scene.routeX.length - 1, 3);
                        // The loop stops only when i equals last, so it relies on last being
                        // reachable from 0 in steps of 3. A route point blocks the spot when it
                        // lies within 16 vertically and within 0.8 * radius + 9 overall; with
                        // radius 10 that limit is 17.
                        if (last >= 0) {
                            int i = 0;
                            while (true) {
                                double[] routeY = scene.routeY;
                                if (Math.abs(routeY[i] - y) < 16.0 && Math.hypot(scene.routeX[i] - x,
                                        routeY[i] - y) < 0.8 * radius + 9) {
                                    free = false;
                                    break;
                                }
                                if (i == last) {
                                    break;
                                }
                                i += 3;
                            }
                        }
                    }
                    signsCheck: {
                        if (free) {
                            Iterator iterator = scene.signs.iterator();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                            Artifact sign;
                            double signY;
                            // Works the same way as the places loop. A sign blocks the spot when
                            // it is within 30 vertically and hypot(dx, 1.3 * dy) is under 15 +
                            // radius. For example, radius 5, dx 0 and dy 10 gives 13 < 20.
                            do {
                                if (!iterator.hasNext()) {
                                    break signsCheck;
                                }
                                Object next = iterator.next();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                sign = (Artifact) next;
                                signY = sign.y;
                            } while (!(Math.abs(signY - y) < 30.0)
                                    || !(Math.hypot(x - sign.x, (y - signY) * 1.3) < 15 + radius));
                            free = false;
                        }
                    }
                    // Two horizontal bands, |y - 1662| < 12 and |y - 1962| < 9, block a point
                    // regardless of everything checked above.
                    if (free && Math.abs(y - 1662) < 12.0) {
                        free = false;
                    }
                    if (free && Math.abs(y - 1962) < 9.0) {
                        free = false;
                    }
                    // A final circle of radius 30 around (108, 655) forces false; otherwise the
                    // value built up above is returned, boxed as the Function3 result.
                    return free && Math.hypot(x - 108, y - 655) < 30.0 ? false : free;
                }
        }
    }
}
