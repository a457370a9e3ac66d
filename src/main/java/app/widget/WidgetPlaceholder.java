/*
 * Holds one shared instance and has no state or behaviour.
 */
package app.widget;

public final class WidgetPlaceholder {
    public static final WidgetPlaceholder INSTANCE = new WidgetPlaceholder();
}
