/*
 * Maps each DayOfWeek to a ComplicationBase subclass, building a new instance on every call so no
 * two callers share entry lists or pending keys.
 */
package app.dialog;

import app.core.CodedException;
import java.time.DayOfWeek;

/** Creates the complication for the day of week. */
public final class ComplicationFactory {
  public static final ComplicationFactory INSTANCE =
      new ComplicationFactory();

  public static ComplicationBase forDay(DayOfWeek day) {
    switch (day) {
      case MONDAY:
        return new GateFace();

      case TUESDAY:
        return new SkyIslesLevel();
      case WEDNESDAY:
        return new PagodaScene();

      case THURSDAY:
        return new SpireScene();
      case FRIDAY:
        return new LanternScene();
      case SATURDAY:
        return new TempleScene();
      case SUNDAY:
        return new ConstellationScene();
      default:
        // Reached only for a value none of the seven cases matches.
        throw new CodedException(false);
    }
  }
}
