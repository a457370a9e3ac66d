package app.reader;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import app.gallery.ClockDrawLambda;
import app.island.IslandSelector;
import app.math.UiUtilsKt;
import app.ui.screens2.ScreenComposables;
import androidx.compose.ui.text.AnnotatedString;
import collections.CollectionUtils;
import app.util.Pair2;
import text.search.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.text.Regex;

/** Splits page text into sentences, tokenizes each sentence and records them as a block. */
public abstract class SentenceSplitter {

    /** A whole-line Markdown image: alt text, URL and an optional quoted attribute. */
    public static final Regex imagePattern =
            new Regex("^!\\[([^\\]\\n]*)\\]\\((\\S+?)(?:\\s+\"([^\"\\s]+)\")?\\)$");

    /**
     * Entries are lower case with no final dot. They are matched against the word before a '.',
     * lowercased with Locale.ROOT. For "e.g. An", the word is "e.g".
     */
    public static final Set abbreviations =
            kotlin.collections.SetsKt.setOf(new String[]{
                "mr", "mrs", "ms", "dr", "st", "vs", "etc", "e.g", "i.e", "cf",
                "no", "fig", "approx", "u.s", "jr", "sr"});

    /**
     * Splits {@code text} into sentences, tokenizes each into words,
     * and appends one block covering them — onto {@code blocks}/{@code sentences}.
     *
     * <p>A sentence ends at {@code . ! ? …}, or at {@code ;} once the sentence is longer
     * than 220 chars. A terminator counts only at the end of the text or when followed by
     * whitespace; except after {@code ;}, the next char must also be a capital, a digit,
     * a quote or an opening bracket. Known abbreviations and single letters (initials)
     * never end a sentence.
     */
    public static void splitSentences(
            ArrayList blocks,
            ArrayList sentences,
            BlockType type,
            AnnotatedString image,
            String text) {
        // The new block's index is the current block count. `from` is the first sentence index it
        // will own, and each sentence's index equals its position in `sentences`.
        var block = blocks.size();
        var from = sentences.size();
        Intrinsics.checkNotNullParameter(text, "text");
        var end = text.length();
        // First pass: sentence [start, end) ranges, every one actually speakable.
        var ranges = new ArrayList();
        var start = 0;
        var i = 0;
        while (i < end) {
            var c = text.charAt(i);
            var splits = (c == '.' || c == '!' || c == '?' || c == '…'
                    || (c == ';' && i - start > 220));
            if (!splits) {
                i++;
                continue;
            }
            // Swallow runs of terminators and closing quotes / brackets after them.
            var j = i + 1;
            while (j < end
                    && (text.charAt(j) == '.'
                        || text.charAt(j) == '!'
                        || text.charAt(j) == '?'
                        || text.charAt(j) == '…')) j++;
            while (j < end && StringUtils.indexOfChar("\"”’')]", text.charAt(j), 0, false, 6) >= 0) j++;
            // `k` skips whitespace after the swallowed run. If k == j there is no whitespace, so
            // "3.14" or "a.b" never split.
            var k = j;
            while (k < end && ScreenComposables.isWhitespaceChar(text.charAt(k))) k++;
            var boundary = (k >= end);
            if (!boundary && k != j) {
                if (c == ';') {
                    boundary = true;
                } else {
                    var next = text.charAt(k);
                    var opener = (Character.isUpperCase(next)
                            || Character.isDigit(next)
                            || StringUtils.indexOfChar("\"“'([", next, 0, false, 6) >= 0);
                    if (opener) {
                        if (c == '.') {
                            // "J. S. Bach", "e.g. an example": a known abbreviation or a
                            // single-letter initial does not end a sentence.
                            var ws = i;
                            while (ws > start && !ScreenComposables.isWhitespaceChar(text.charAt(ws - 1))) ws--;
                            var raw = text.substring(ws, i);
                            var trimmed = StringsKt.trim(raw, "\"“'([".toCharArray());
                            var word = trimmed.toLowerCase(Locale.ROOT);
                            // "J. S. Bach" gives the word "J", a single letter, so no boundary.
                            // Leading quotes and brackets are trimmed first, so "(Dr." gives "dr".
                            if (!((word.length() == 1 && Character.isLetter(word.charAt(0))) || abbreviations.contains(word))) {
                                boundary = true;
                            }
                        } else {
                            boundary = true;
                        }
                    }
                }
            }
            if (boundary) {
                // The piece ends at `j`, so closing quotes and brackets stay with the sentence. A
                // blank piece is dropped, but `start` still moves on.
                if (j > start) {
                    var piece = text.substring(start, j);
                    if (!StringsKt.isBlank(piece)) {
                        ranges.add(trimRange(start, j, text));
                    }
                }
                start = k;
                i = k;
            } else {
                // Resuming at `j` skips the whole terminator run, so "..." is not re-examined char
                // by char.
                i = j;
            }
        }
        // Trailing text with no terminator still becomes a sentence unless it is blank.
        if (start < end) {
            var tail = text.substring(start);
            if (!StringsKt.isBlank(tail)) {
                ranges.add(trimRange(start, end, text));
            }
        }
        // Second pass: split each range into whitespace-separated tokens with page offsets.
        for (var range : (ArrayList<Pair2>) ranges) {
            var rs = ((Number) range.first).intValue();
            var re = ((Number) range.second).intValue();
            var wordRegex = new Regex("\\S+");
            var tokenSeq = wordRegex.findAll(text.substring(rs, re), 0);
            var offsetShifter = new ClockDrawLambda(rs, 2);
            var rangeTokens = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(tokenSeq, offsetShifter));
            if (rangeTokens.isEmpty()) continue;
            var joinedText = CollectionUtils.joinToString(rangeTokens, " ", null, null,
                            new IslandSelector(text, 2),
                            30);
            sentences.add(new PageSentence(sentences.size(), block, rs, re, joinedText, rangeTokens));
        }
        var to = sentences.size();
        // A block is always added, even when no sentence was produced. In that case from == to and
        // its range is empty.
        blocks.add(new PageBlock(block, type, image, UiUtilsKt.rangeUntil(from, to), null));
    }

    /** Narrows [start, end) so it neither starts nor ends with whitespace. */
    public static Pair2 trimRange(int start, int end, String text) {
        // For an all-whitespace range, a and b meet and the result is empty. Example: (0, 3) over
        // "   " gives (3, 3).
        int a = start, b = end;
        while (a < b && ScreenComposables.isWhitespaceChar(text.charAt(a))) a++;
        while (b > a && ScreenComposables.isWhitespaceChar(text.charAt(b - 1))) b--;
        return new Pair2(Integer.valueOf(a), Integer.valueOf(b));
    }
}
