/*
 * Formats date and time values for one t or T conversion, holding the flags, the width and a
 * DateTimeConversion. print either formats through String.format or hands the value to
 * ColorMath.printDefault.
 */
package app.format;

import app.logging.CaptureError;
import app.logging.IconEntry;

import app.runtime.ColorMath;

import app.params.FrameTask;

import java.util.Calendar;
import java.util.Date;

public final class DateFormatSpec extends FrameTask {
    public final DateTimeConversion conversion;

    public DateFormatSpec(IconEntry flags, int width, DateTimeConversion conversion) {
        super(flags, width);
        this.conversion = conversion;
        // The built format string is not kept.
        StringBuilder sb = new StringBuilder("%");
        flags.appendFlags(sb);
        char c2 = flags.isUpper() ? 'T' : 't';
        sb.append(c2).append(this.conversion.symbol);
    }

    @Override
    public final void print(ColorMath arg, Object value) {
        // Only Date, Calendar and Long are formatted here. Any other value, null included, goes to
        // printDefault with a bare lowercase "%t" plus the symbol and no flags.
        if (!(value instanceof Date) && !(value instanceof Calendar) && !(value instanceof Long)) {
            ColorMath.printDefault((StringBuilder) arg.output, value, "%t" + this.conversion.symbol);
            return;
        }
        // The pattern is rebuilt on each call from the stored entry, so no flags, not upper and
        // symbol Y give "%tY", which is then applied in CaptureError.locale.
        StringBuilder sb = new StringBuilder("%");
        IconEntry iconEntry = (IconEntry) this.entry;
        iconEntry.appendFlags(sb);
        char c2 = iconEntry.isUpper() ? 'T' : 't';
        sb.append(c2).append(this.conversion.symbol);
        String fmt = sb.toString();
        ((StringBuilder) arg.output).append(String.format(CaptureError.locale, fmt, value));
    }
}
