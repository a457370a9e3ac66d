/*
 * Describes one character conversion of a format pattern as a FrameTask that carries the
 * conversion and its flag entry. print hands the value, the conversion and the entry to
 * ColorMath.formatChar, which writes the output.
 */
package app.format;

import app.ui.ItemBinding;

import app.logging.AudiobookPlaybackHolder;
import app.logging.IconEntry;

import app.runtime.ColorMath;

import app.params.FrameTask;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class CharFormatSpec extends FrameTask {
    public static final Map CACHE;
    public final AudiobookPlaybackHolder conversion;

    static {
        // Fills CACHE once: for every AudiobookPlaybackHolder it builds ten specs with default
        // flags, where the index 0 to 9 is the second FrameTask argument, so CACHE.get(holder)[3]
        // is the spec built with 3.
        EnumMap map = new EnumMap(AudiobookPlaybackHolder.class);
        for (AudiobookPlaybackHolder audiobookPlaybackHolder : AudiobookPlaybackHolder.values()) {
            CharFormatSpec[] charFormatSpecArr = new CharFormatSpec[10];
            for (int i = 0; i < 10; i++) {
                charFormatSpecArr[i] = new CharFormatSpec(i, audiobookPlaybackHolder, IconEntry.DEFAULT);
            }
            map.put(audiobookPlaybackHolder, charFormatSpecArr);
        }
        CACHE = Collections.unmodifiableMap(map);
    }

    public CharFormatSpec(int i, AudiobookPlaybackHolder audiobookPlaybackHolder, IconEntry iconEntry) {
        super(iconEntry, i);
        ItemBinding.requireNotNull(audiobookPlaybackHolder, "format char");
        this.conversion = audiobookPlaybackHolder;
        // Plain entries stop here. Otherwise masking with 65503 clears bit 0x20, so an upper-case
        // flag turns a lower-case ASCII symbol into a capital, as 'c' (99) becomes 'C' (67).
        if (iconEntry.isPlain()) {
            return;
        }
        // The built format string is not kept.
        char c2 = iconEntry.isUpper() ? (char) (audiobookPlaybackHolder.symbol & 65503) : audiobookPlaybackHolder.symbol;
        StringBuilder sb = new StringBuilder("%");
        iconEntry.appendFlags(sb);
        sb.append(c2);
    }

    @Override
    public final void print(ColorMath arg, Object value) {
        arg.formatChar(value, this.conversion, (IconEntry) this.entry);
    }
}
