package app.mast;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Used by its one reader (ConfirmSlideEffect, which reads the formatter and does not use it): the mast's shared money
 * formatter, US dollars as the mast cards write money ("$1,234.50").
 */
public final class Formats {
    public static final NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.US);

    private Formats() {
    }
}
