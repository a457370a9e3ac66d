/*
 * Stack-trace helpers. isIgnoredFrame reports whether a frame's path starts with one of the listed
 * runtime or package locations, and getLineNumber turns a regex group into a line number, using 0
 * when that fails.
 */
package app.code.ui;

import java.util.Iterator;
import java.util.List;

import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

/** Shared stack frame helpers. */
abstract public class FrameFilter {
    /** Runtime prefixes. */
    public static final List IGNORED_FRAME_PREFIXES = 
        ArraysKt.asList(new String[]{
            "node_modules",
            "site-packages",
            "dist-packages",
            "/usr/lib",
            "java.",
            "javax.",
            "kotlin.",
            "kotlinx.",
            "android.",
            "androidx.",
            "sun.",
            "jdk.",
            "/rustc/",
            "/.cargo/registry",
            "runtime/",
            "<frozen",
            "internal/",
            "node:",   
        });

    /** Detect runtime frames. */
    public static final boolean isIgnoredFrame(String filePath) {
        List prefixes = IGNORED_FRAME_PREFIXES;
        boolean ignored;
        // An empty prefix list ignores nothing; otherwise the scan stops at the first prefix that
        // matches.
        if (prefixes != null && prefixes.isEmpty()) {
            ignored = false;
        } else {
            Iterator iterator = prefixes.iterator();
            boolean matched;
            while(true) {
                if (iterator.hasNext()) {
                    String prefix = (String) iterator.next();
                    // Matching is case-sensitive and anchored at the start, so "java.util.List"
                    // and "node:fs" are ignored but "src/java.util" is not.
                    if (!StringsKt.startsWith(filePath, prefix, false)) {
                        continue;
                    }

                    matched = true;
                    break;
                }
                matched = false;
                break;
            }
            ignored = matched;
        }
        return ignored;
    }

    /** Resolve line number. */
    public static final int getLineNumber(MatchResult match, int idx) {
        // Returns 0 when match is null, when the group index is out of range, or when the group
        // text is not an integer. For the group "42" it returns 42; for "" or "4a" it returns 0.
        if (match != null) {
            String value = (String) CollectionsKt.getOrNull(match.getGroupValues(), idx);
            if (value != null) {
                Integer number = StringsKt.toIntOrNull(value);
                if (number != null) {
                    return number;
                }
            }
        }
        return 0;
    }
}
