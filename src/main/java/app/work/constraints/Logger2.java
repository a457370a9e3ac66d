/*
 * Process-wide logger that passes a message to android.util.Log only when its priority reaches the
 * level, with Log's numbers: debug 3, info 4, warning 5, error 6. getInstance lazily makes a level
 * 3 instance, so by default every method prints.
 */
package app.work.constraints;

import android.util.Log;

public final class Logger2 {
    public static volatile Logger2 instance;
    public static final Object LOCK = new Object();
    public final int level;

    public Logger2(int level) {
        this.level = level;
    }

    public static Logger2 getInstance() {
        Logger2 current;
        Object obj = LOCK;
        // The lock makes concurrent first calls agree on one instance.
        synchronized (obj) {
            if (instance == null) {
                instance = new Logger2(3);
            }
            current = instance;
        }
        return current;
    }

    // Prefixes the tag with "WM-" and keeps at most 20 characters of it
    public static String tagWithPrefix(String str) {
        int iLength = str.length();
        // 23 fits the 3-character prefix plus at most 20 tag characters.
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        // A 26-letter tag A to Z becomes WM-ABCDEFGHIJKLMNOPQRST, while a tag of exactly 20 is
        // kept whole.
        if (iLength >= 20) {
            sb.append(str.substring(0, 20));
        } else {
            sb.append(str);
        }
        return sb.toString();
    }

    public final void debug(String str, String str2) {
        if (this.level <= 3) {
            Log.d(str, str2);
        }
    }

    public final void error(String str, String str2) {
        if (this.level <= 6) {
            Log.e(str, str2);
        }
    }

    public final void error(String str, String str2, Throwable throwable) {
        if (this.level <= 6) {
            Log.e(str, str2, throwable);
        }
    }

    public final void info(String str, String str2) {
        if (this.level <= 4) {
            Log.i(str, str2);
        }
    }

    public final void warning(String str, String str2) {
        if (this.level <= 5) {
            Log.w(str, str2);
        }
    }
}
