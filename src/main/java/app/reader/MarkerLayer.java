/*
 * Keeps nine constructor arguments in untyped fields and does nothing else with them; no value is
 * transformed, and only mic is validated.
 */
package app.reader;



import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ValueHolder;
import app.ui.screens3.DispatchLambda;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerLayer {
    // Each constructor fills these slots with its own kind of values.
    public final Object mapView;
    public final Object primaryAdapter;
    public final Object annotationManager;
    public final Object camera;
    public final Object markers;
    /**
     * The only non-final field: it starts as the event handler but can be replaced after
     * construction.
     */
    public Object state;
    public final Object secondaryAdapter;
    public final Object listener;
    public final Object resolver;

    public MarkerLayer(ValueHolder first, ValueHolder second, ValueHolder third, ValueHolder fourth, DispatchLambda dispatch,
            ReaderEventHandler eventHandler, Function0 mic, ValueHolder fifth, ListFunctionRef listFunction) {
        // Only mic is checked here; the other eight arguments are stored even when null.
        Intrinsics.checkNotNullParameter(mic, "mic");
        this.mapView = first;
        this.primaryAdapter = second;
        this.annotationManager = third;
        this.camera = fourth;
        this.markers = dispatch;
        this.state = eventHandler;
        secondaryAdapter = mic;
        this.listener = fifth;
        this.resolver = listFunction;
    }
}
