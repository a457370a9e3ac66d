/*
 * Looks up Shift_JIS, GB2312 and EUC-JP once at class load, and leaves a field null when the
 * platform lacks that charset. It then records whether the default charset is Shift_JIS or EUC-JP.
 */
package mp4;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public abstract class CharsetUtil {
    public static final Charset DEFAULT_CHARSET = Charset.defaultCharset();

    public static final boolean IS_SHIFT_JIS_OR_EUC_DEFAULT;

    public static final Charset SHIFT_JIS;

    public static final Charset GB2312;

    static {
        Charset charset = null;
        Charset charset2 = null;
        Charset charset3 = null;
        try {
            charset = Charset.forName("SJIS");
        } catch (UnsupportedCharsetException e) {
        }
        SHIFT_JIS = charset;
        try {
            charset2 = Charset.forName("GB2312");
        } catch (UnsupportedCharsetException e2) {
        }
        GB2312 = charset2;
        try {
            charset3 = Charset.forName("EUC_JP");
        } catch (UnsupportedCharsetException e3) {
        }
        // EUC-JP feeds only this flag, and a charset that failed to load counts as not matching.
        IS_SHIFT_JIS_OR_EUC_DEFAULT = (charset != null && charset.equals(DEFAULT_CHARSET)) || (charset3 != null && charset3.equals(DEFAULT_CHARSET));
    }
}
