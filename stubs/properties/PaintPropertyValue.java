// Stands in for MapLibre's org.maplibre.android.style.layers.PaintPropertyValue under the name
// properties.PaintPropertyValue: the walk map's style code builds it value first,
// `new PaintPropertyValue(value, name)`; it hands on to the real (name, value) constructor.
package properties;

public class PaintPropertyValue<T> extends org.maplibre.android.style.layers.PaintPropertyValue<T> {
    public PaintPropertyValue(T value, String name) {
        super(name, value);
    }
}
