// Stands in for MapLibre's org.maplibre.android.style.layers.LayoutPropertyValue under the name
// properties.LayoutPropertyValue: the walk map's style code builds it value first,
// `new LayoutPropertyValue(value, name)`; it hands on to the real (name, value) constructor.
package properties;

public class LayoutPropertyValue<T> extends org.maplibre.android.style.layers.LayoutPropertyValue<T> {
    public LayoutPropertyValue(T value, String name) {
        super(name, value);
    }
}
