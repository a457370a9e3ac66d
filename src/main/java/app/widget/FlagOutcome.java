/*
 * Subclass of SnowballWidget that only forwards its done-for-today flag to the parent constructor.
 */
package app.widget;

public final class FlagOutcome extends widget.SnowballWidget {
    public FlagOutcome(boolean doneForToday) {
        super(doneForToday);
    }
}
