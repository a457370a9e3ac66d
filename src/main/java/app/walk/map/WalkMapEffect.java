/*
 * Coroutine body that hands map setup to the MapView. When run, it bundles the context, the shared
 * map, follow and style states and the recenter callback into a WalkMapInitializer, then registers
 * that initializer's setupMap as the map-ready callback. create rebinds the captured values to a
 * new continuation, and invoke runs the body straight away; it never suspends and always returns
 * Unit.
 */
package app.walk.map;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import org.maplibre.android.maps.MapView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import compat.kotlin.SuspendLambda;

public final class WalkMapEffect extends SuspendLambda implements Function2 {
    public final MapView mapView;
    public final Context context;
    public final MutableState mapState;
    public final Function0 onRecenter;
    public final MutableState followState;
    public final MutableState styleState;

    public WalkMapEffect(MapView mapView, Context context, MutableState mapState, Function0 onRecenter, MutableState followState, MutableState styleState, Continuation continuation) {
        super(2, continuation);
        this.mapView = mapView;
        this.context = context;
        this.mapState = mapState;
        this.onRecenter = onRecenter;
        this.followState = followState;
        this.styleState = styleState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WalkMapEffect(this.mapView, this.context, this.mapState, this.onRecenter, this.followState, this.styleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WalkMapEffect walkMapEffect = (WalkMapEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        walkMapEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in on resumption is rethrown before any setup is attempted.
        ResultKt.throwOnFailure(obj);
        // A new initializer is made on each run, but the states are shared references, so writes
        // from setupMap land in the same MutableState objects the caller observes.
        final WalkMapInitializer walkMapInitializer = new WalkMapInitializer(this.context, this.mapState, this.onRecenter, this.followState, this.styleState);
        MapView view = this.mapView;
        // Defer setup until the map is ready: getMapAsync runs it now if the map exists, or queues
        // it otherwise.
        view.getMapAsync(walkMapInitializer::setupMap);
        return Unit.INSTANCE;
    }
}
