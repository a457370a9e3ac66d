package app.voice;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import app.ui.screens3.CallbackAdapter;


import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Word-level paging state for a long spoken reply: each page's words, keyed by
 * page index, together with the page's offset in the overall word count.
 */
public final class PagedListState {

    public final CoroutineScope scope;
    public final Function1<Integer, Unit> onUpdate;
    public WakeAudioPlayer player;
    public Job job;

    public final HashMap<Integer, List<String>> pages = new HashMap<>();
    public final HashMap<Integer, Integer> offsets = new HashMap<>();
    public int totalCount;
    /**
     * -1 means no page has been added yet. The first addPage moves it to 0 and notifies onUpdate.
     */
    public int activeIndex = -1;
    public int lastIndex = -1;
    public int pending;

    public PagedListState(CoroutineScope scope, Function1<Integer, Unit> onUpdate) {
        this.scope = scope;
        this.onUpdate = onUpdate;
    }

    /** Hooks this surface into the player's chunk-start callback. */
    public void attach(WakeAudioPlayer player) {
        this.player = player;
        player.onChunkStarted = new CallbackAdapter(3, this, player);
    }

    /** Registers a page: splits its text into words and records where they
     *  start in the overall word count. */
    public void addPage(Integer index, String text) {
        // Split on runs of whitespace, then drop empty pieces.
        Pattern pattern = Pattern.compile("\\s+");
        StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = pattern.matcher(text);
        List<String> parts;
        if (!matcher.find()) {
            parts = CollectionsKt.listOf(text.toString());
        } else {
            ArrayList<String> found = new ArrayList<>(10);
            int start = 0;
            do {
                found.add(text.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            // The piece after the last whitespace run. Leading or trailing whitespace produces
            // empty pieces, which the filter below drops.
            found.add(text.subSequence(start, text.length()).toString());
            parts = found;
        }
        List<String> words = new ArrayList<>();
        for (String w : parts) {
            if (w.length() > 0) {
                words.add(w);
            }
        }
        // With a null index the words are still counted in totalCount, so they shift the offsets
        // of later pages.
        if (index != null) {
            pages.put(index, words);
            // The offset is the word count before this page. For example, pages of 5 and 3 words
            // get offsets 0 and 5, and totalCount becomes 8.
            offsets.put(index, totalCount);
        }
        totalCount += words.size();
        if (activeIndex < 0) {
            activeIndex = 0;
            onUpdate.invoke(0);
        }
    }

    public void reset() {
        if (job != null) job.cancel(null);
        job = null;
        // The chunk callback is detached before the player is dropped, so the old player stops
        // calling into this state.
        if (player != null) player.onChunkStarted = null;
        player = null;
        pages.clear();
        offsets.clear();
        totalCount = 0;
        lastIndex = -1;
        activeIndex = -1;
        // -1 tells the observer that no page is active.
        onUpdate.invoke(-1);
    }
}
