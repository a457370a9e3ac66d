/*
 * Backs a library reader screen: one LibraryUiState lives in a mutable state flow, read through
 * the CallFlow uiState, and is changed by copying the current value with a bit mask of fields to
 * keep. Network work goes through requestGet and postJson, which call baseUrl plus a path with a
 * bearer token, return the body text and turn an unsuccessful status into an IllegalStateException
 * carrying the server's error text. parseBook and parseAudiobook turn JSON objects into
 * LibraryBook and LibraryAudiobook, filling defaults for missing keys. UI actions write state
 * first and then launch jobs in the view-model scope; pendingLoad, once set, makes resumeSession
 * return early.
 */
package app.dashboard;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.coach.SessionLambda;
import kotlin.collections.EmptyList;
import app.core.threads.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient;
import http.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import http.RequestBodyCompanion;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.json2.JsonAccess;
import kotlinx.serialization.json.Json;
import app.anim.Lerp;
import text.search.StringUtils;
import app.text2.Strings;
import app.ui.components.DictateScreenKt;
import app.ui.screens2.ScreenComposables;
import app.voice.flow.CallFlow;
import app.voice.flow.FlowFactory;
import app.voice.flow.MutableStateFlow;
import com.google.mediapipe.tasks.components.containers.a_2;
import global.tar.greatsage.data.AudioPage;
import global.tar.greatsage.data.AudioWord;
import global.tar.greatsage.data.LibraryAudiobook;
import global.tar.greatsage.data.LibraryBook;
import global.tar.greatsage.data.LibraryHouse;
import global.tar.greatsage.data.LibraryPage;
import global.tar.greatsage.data.LibraryProgress;
import global.tar.greatsage.data.LibrarySession;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class LibraryViewModel extends ViewModel {

    /**
     * Single source of UI state; the state-changing actions below read its current value, copy it
     * and write the copy back through update.
     */
    public final MutableStateFlow state;
    public final CallFlow uiState;
    public final OkHttpClient httpClient;
    /**
     * Both are read each time a request is built, so changing baseUrl or authToken affects every
     * later request. Until authToken is set, the header sent is just "Bearer " with nothing after
     * it.
     */
    public String baseUrl;
    public String authToken;
    public final Json json;
    /**
     * Set by resumeSession right before it launches ResumeSessionJob; while it is true,
     * resumeSession returns at its guard.
     */
    public boolean pendingLoad;

    public LibraryViewModel() {
        // The only LibraryUiState built from scratch in this class; every later state is a copy
        // derived from this one.
        MutableStateFlow initialState = FlowFactory.create(new LibraryUiState(true, null, EmptyList.INSTANCE, null, null, false, false, null, null, 0, 0, 0, false, 0, 1, false, "", false, false, null, false));
        state = initialState;
        uiState = new CallFlow(initialState);
        baseUrl = "https://api.reading.example";
        authToken = "";
        json = DictateScreenKt.buildJson(new SessionLambda(23));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(20L, unit);
        builder.readTimeout(120L, unit);
        builder.writeTimeout(30L, unit);
        // Per-operation limits are 20 s to connect, 120 s per read and 30 s per write; callTimeout
        // caps the whole call at 150 s, so a download whose individual reads each stay under 120 s
        // still fails once the total passes 150 s.
        builder.callTimeout(150L, unit);
        httpClient = new OkHttpClient(builder);
    }

    /**
     * The slug is URL-encoded as UTF-8 so it stays inside one path segment; URLEncoder uses form
     * encoding, so a space becomes "+" and "/" becomes "%2F". The response must be an object with
     * an "audiobook" key: checkNotNull throws when the key is missing, and HTTP or parse failures
     * from requestGet reach the caller unchanged.
     */
    public static final LibraryAudiobook fetchAudiobook(LibraryViewModel viewModel, String slug) throws UnsupportedEncodingException {
        Object audiobook = JsonAccess.getJsonObject(viewModel.json.parseToJsonElement(viewModel.requestGet("/library/audiobook/" + URLEncoder.encode(slug, "UTF-8")))).get("audiobook");
        Intrinsics.checkNotNull(audiobook);
        return viewModel.parseAudiobook(JsonAccess.getJsonObject((JsonElement) audiobook));
    }

    /**
     * Sends an authenticated GET for baseUrl plus path and returns the whole body as text, using
     * "" when the response has no body.
     */
    public final String requestGet(String path) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        Lerp.appendPath(baseUrl, path, builder);
        builder.header("Authorization", "Bearer " + authToken);
        builder.get();
        Request request = builder.build();
        Response response = Y7.s_2.execute(httpClient.newCall(request));
        String text;
        try {
            ResponseBody responseBody = response.body();
            text = responseBody != null ? responseBody.string() : null;
            if (text == null) { text = ""; }
            // isSuccessful means a 2xx code; anything else becomes an exception. For example, a
            // 404 with an HTML body gives the message "HTTP 404", because extractError finds no
            // JSON "error" field in it.
            if (!response.isSuccessful()) {
                String error = extractError(text);
                if (error == null) {
                    error = "HTTP " + response.code();
                }
                throw new IllegalStateException(error);
            }
        } catch (Throwable th) {
            try {
                throw Y7.s_2.sneakyThrow(th);
            } finally {
                ScreenComposables.closeWithSuppressed(response, th);
            }
        }
        // The success path closes the response only after the body has been read into text, so the
        // returned string does not depend on the open response.
        ScreenComposables.closeWithSuppressed(response, null);
        return text;
    }

    /**
     * Same sequence as requestGet, but the request is built from body, "application/json" and
     * "POST"; the error text, the "HTTP <code>" fallback and the closing of the response work the
     * same way.
     */
    public final String postJson(String path, String body) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        Lerp.appendPath(baseUrl, path, builder);
        a_2.t("Bearer ", authToken, builder, "Authorization");
        okhttp3.RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
        Pattern mediaTypePattern = MediaType.PATTERN;
        Request request = a_2.f("application/json", requestBodyCompanion, body, builder, "POST");
        Response response = Y7.s_2.execute(httpClient.newCall(request));
        String text;
        try {
            ResponseBody responseBody = response.body();
            text = responseBody != null ? responseBody.string() : null;
            if (text == null) { text = ""; }
            if (!response.isSuccessful()) {
                String error = extractError(text);
                if (error == null) {
                    error = "HTTP " + response.code();
                }
                throw new IllegalStateException(error);
            }
        } catch (Throwable th) {
            try {
                throw Y7.s_2.sneakyThrow(th);
            } finally {
                ScreenComposables.closeWithSuppressed(response, th);
            }
        }
        ScreenComposables.closeWithSuppressed(response, null);
        return text;
    }

    /**
     * Pulls the "error" field out of a JSON object body for use as an exception message. Any parse
     * failure, such as an empty body or plain text, is caught and gives null, which sends callers
     * to their "HTTP <code>" fallback.
     */
    public final String extractError(String body) {
        try {
            Json parser = json;
            JsonElement error = (JsonElement) JsonAccess.getJsonObject(parser.parseToJsonElement(body)).get("error");
            if (error != null) {
                return JsonAccess.getContentOrNull(JsonAccess.getJsonPrimitive(error));
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Page texts are read only when includePages is true; otherwise pages stays the empty list,
     * and pageCount then comes from the "pageCount" key or falls back to 0.
     */
    public final LibraryBook parseBook(JsonObject root, boolean includePages) {
        JsonElement houseElement = (JsonElement) root.get("house");
        JsonObject house = houseElement != null ? JsonAccess.getJsonObject(houseElement) : null;
        List pages = EmptyList.INSTANCE;

        if (includePages) {
            JsonElement pagesElement = (JsonElement) root.get("pages");
            if (pagesElement != null) {
                JsonArray pagesArray = JsonAccess.getJsonArray(pagesElement);
                // pagesArray is itself a list, so its size becomes the capacity; 10 would apply
                // only to an input without a known size.
                int capacity = CollectionsKt.collectionSizeOrDefault(pagesArray, 10);
                ArrayList pageList = new ArrayList<>(capacity);
                for (JsonElement pageElement : (List<JsonElement>) pagesArray) {
                    JsonObject page = JsonAccess.getJsonObject(pageElement);
                    JsonElement titleElement = (JsonElement) page.get("title");
                    String title = titleElement != null ? JsonAccess.getContentOrNull(JsonAccess.getJsonPrimitive(titleElement)) : null;
                    JsonElement bodyElement = (JsonElement) page.get("body");
                    String body;
                    // A page without a "body" key gets an empty body, while a page without a
                    // "title" keeps a null title.
                    if (bodyElement == null || (body = JsonAccess.getJsonPrimitive(bodyElement).getContent()) == null) {
                        body = "";
                    }
                    pageList.add(new LibraryPage(title, body));
                }
                pages = pageList;
            }
        }
        JsonElement progressElement = (JsonElement) root.get("progress");
        JsonObject progressObject;
        if (progressElement != null) {
            // A JSON null counts as no progress.
            if (Intrinsics.areEqual(progressElement.toString(), "null")) {
                progressElement = null;
            }
            progressObject = progressElement != null ? JsonAccess.getJsonObject(progressElement) : null;
        } else {
            progressObject = null;
        }
        // Missing text fields get fixed defaults: "" for slug, title and summary, "Sage" for
        // author, "essay" for kind and "mark" for motif; topicId and coverUrl may stay null.
        JsonElement slugElement = (JsonElement) root.get("slug");
        String slug = slugElement != null ? JsonAccess.getJsonPrimitive(slugElement).getContent() : null;
        if (slug == null) {
            slug = "";
        }
        JsonElement titleElement = (JsonElement) root.get("title");
        String title = titleElement != null ? JsonAccess.getJsonPrimitive(titleElement).getContent() : null;
        if (title == null) {
            title = "";
        }
        JsonElement authorElement = (JsonElement) root.get("author");
        String author = authorElement != null ? JsonAccess.getJsonPrimitive(authorElement).getContent() : null;
        if (author == null) {
            author = "Sage";
        }
        JsonElement kindElement = (JsonElement) root.get("kind");
        String kind = kindElement != null ? JsonAccess.getJsonPrimitive(kindElement).getContent() : null;
        if (kind == null) {
            kind = "essay";
        }
        JsonElement topicElement = (JsonElement) root.get("topicId");
        String topicId = topicElement != null ? JsonAccess.getContentOrNull(JsonAccess.getJsonPrimitive(topicElement)) : null;
        JsonElement summaryElement = (JsonElement) root.get("summary");
        String summary = summaryElement != null ? JsonAccess.getJsonPrimitive(summaryElement).getContent() : null;
        if (summary == null) {
            summary = "";
        }
        JsonElement motifElement = (JsonElement) root.get("motif");
        String motif = motifElement != null ? JsonAccess.getJsonPrimitive(motifElement).getContent() : null;
        if (motif == null) {
            motif = "mark";
        }
        JsonElement coverElement = (JsonElement) root.get("coverUrl");
        String coverUrl = coverElement != null ? JsonAccess.getContentOrNull(JsonAccess.getJsonPrimitive(coverElement)) : null;
        if (coverUrl != null) {
            // Root-relative paths are served from the API host.
            String resolvedCover = (StringsKt.startsWith(coverUrl, "http", false) || !StringsKt.startsWith(coverUrl, "/", false)) ? coverUrl : Strings.resolve(baseUrl, coverUrl);
            coverUrl = resolvedCover;
        }
        JsonElement pageCountElement = (JsonElement) root.get("pageCount");
        Integer pageCountValue = pageCountElement != null ? JsonAccess.getIntOrNull(JsonAccess.getJsonPrimitive(pageCountElement)) : null;
        // With includePages true and no "pageCount" key, the count is the number of parsed pages:
        // three page objects give 3.
        int pageCount = pageCountValue != null ? pageCountValue.intValue() : pages.size();
        // Each house colour is read on its own, so a house object with only a valid "ink" value
        // keeps the fallbacks for "paint" and "deep".
        LibraryHouse libraryHouse = new LibraryHouse(parseColor(house, "paint", 4280253005L), parseColor(house, "deep", 4279522612L), parseColor(house, "ink", 4294374638L));
        LibraryProgress libraryProgress = null;
        if (progressObject != null) {
            String progressSlug = "";
            JsonElement progressSlugElement = (JsonElement) progressObject.get("slug");
            String progressSlugValue = progressSlugElement != null ? JsonAccess.getJsonPrimitive(progressSlugElement).getContent() : null;
            // The progress slug prefers the progress object's own "slug", then the book's root
            // "slug", and stays "" when both are absent.
            if (progressSlugValue != null) { progressSlug = progressSlugValue; } else {
                JsonElement rootSlugElement = (JsonElement) root.get("slug");
                if (rootSlugElement != null) {
                    progressSlug = JsonAccess.getJsonPrimitive(rootSlugElement).getContent();
                }
            }
            JsonElement lastPageElement = (JsonElement) progressObject.get("lastPage");
            Integer lastPageValue = lastPageElement != null ? JsonAccess.getIntOrNull(JsonAccess.getJsonPrimitive(lastPageElement)) : null;
            // lastPage and pagesDone become 0 when missing or when getIntOrNull cannot read them;
            // completedAt stays null unless given.
            int lastPage = lastPageValue != null ? lastPageValue.intValue() : 0;
            JsonElement pagesDoneElement = (JsonElement) progressObject.get("pagesDone");
            Integer pagesDoneValue = pagesDoneElement != null ? JsonAccess.getIntOrNull(JsonAccess.getJsonPrimitive(pagesDoneElement)) : null;
            int pagesDone = pagesDoneValue != null ? pagesDoneValue.intValue() : 0;
            JsonElement completedElement = (JsonElement) progressObject.get("completedAt");
            String completedAt = completedElement != null ? JsonAccess.getContentOrNull(JsonAccess.getJsonPrimitive(completedElement)) : null;
            libraryProgress = new LibraryProgress(progressSlug, lastPage, pagesDone, completedAt);
        }
        return new LibraryBook(slug, title, author, kind, topicId, summary, motif, coverUrl, pageCount, pages, libraryHouse, libraryProgress);
    }

    /**
     * Builds a LibraryAudiobook from the audio URL, per-page timing, word timings, status and the
     * done/total progress counts, using 0, "" or "none" where keys are missing.
     */
    public final LibraryAudiobook parseAudiobook(JsonObject root) {
        JsonElement urlElement = (JsonElement) root.get("url");
        String url = urlElement != null ? JsonAccess.getContentOrNull(JsonAccess.getJsonPrimitive(urlElement)) : null;
        // Anything that is not an absolute URL is served from the API host.
        String resolvedUrl = url != null ? !StringsKt.startsWith(url, "http", false) ? Strings.resolve(baseUrl, url) : url : null;

        JsonElement pagesElement = (JsonElement) root.get("pages");
        // words starts as the shared empty list; it also serves as the page list when there is no
        // "pages" key, and it is replaced by a new list only when a "words" key exists.
        List words = EmptyList.INSTANCE;
        List pages;
        if (pagesElement != null) {
            JsonArray pagesArray = JsonAccess.getJsonArray(pagesElement);
            int capacity = CollectionsKt.collectionSizeOrDefault(pagesArray, 10);
            ArrayList pageList = new ArrayList<>(capacity);
            for (JsonElement pageElement : (List<JsonElement>) pagesArray) {
                JsonObject page = JsonAccess.getJsonObject(pageElement);
                JsonElement numberElement = (JsonElement) page.get("p");
                Integer numberValue = numberElement != null ? JsonAccess.getIntOrNull(JsonAccess.getJsonPrimitive(numberElement)) : null;
                int pageNumber = numberValue != null ? numberValue.intValue() : 0;
                JsonElement textElement = (JsonElement) page.get("text");
                String text;
                if (textElement == null) {
                    text = "";
                } else {
                    text = JsonAccess.getJsonPrimitive(textElement).getContent();
                    text = text == null ? "" : text;
                }
                JsonElement startElement = (JsonElement) page.get("s");
                Long startValue = startElement != null ? JsonAccess.getLongOrNull(JsonAccess.getJsonPrimitive(startElement)) : null;
                // A page missing both "s" and "e" is stored as spanning 0 to 0.
                long startMs = startValue != null ? startValue.longValue() : 0L;

                JsonElement endElement = (JsonElement) page.get("e");
                Long endValue = endElement != null ? JsonAccess.getLongOrNull(JsonAccess.getJsonPrimitive(endElement)) : null;
                long endMs = endValue != null ? endValue.longValue() : 0L;

                pageList.add(new AudioPage(pageNumber, text, startMs, endMs));
            }
            pages = pageList;
        } else {
            pages = words;
        }

        JsonElement wordsElement = (JsonElement) root.get("words");
        if (wordsElement != null) {
            JsonArray wordsArray = JsonAccess.getJsonArray(wordsElement);
            ArrayList wordsList = new ArrayList<>();
            words = wordsList;
            for (JsonElement wordElement : (List<JsonElement>) wordsArray) {
                // Each word is an array of [text, start, end, page].
                JsonArray wordFields = JsonAccess.getJsonArray(wordElement);
                AudioWord word;
                // Entries with fewer than four elements are dropped rather than padded, and
                // elements past the fourth are ignored. For example, ["hi", 1200, 1450, 3] becomes
                // a word on page 3 from 1200 to 1450, while ["hi", 1200] is skipped.
                if (wordFields.size() < 4) {
                    word = null;
                } else {
                    String wordText = JsonAccess.getJsonPrimitive(wordFields.get(0)).getContent();

                    Long startValue = JsonAccess.getLongOrNull(JsonAccess.getJsonPrimitive(wordFields.get(1)));
                    long startMs = startValue != null ? startValue.longValue() : 0L;

                    Long endValue = JsonAccess.getLongOrNull(JsonAccess.getJsonPrimitive(wordFields.get(2)));
                    long endMs = endValue != null ? endValue.longValue() : 0L;

                    Integer pageValue = JsonAccess.getIntOrNull(JsonAccess.getJsonPrimitive(wordFields.get(3)));
                    int wordPage = pageValue != null ? pageValue.intValue() : 0;

                    word = new AudioWord(wordText, startMs, endMs, wordPage);
                }
                if (word != null) {
                    wordsList.add(word);
                }
            }
        }

        JsonElement slugElement = (JsonElement) root.get("slug");
        String slug = slugElement != null ? JsonAccess.getJsonPrimitive(slugElement).getContent() : null;
        if (slug == null) {
            slug = "";
        }

        JsonElement statusElement = (JsonElement) root.get("status");
        String status = statusElement != null ? JsonAccess.getJsonPrimitive(statusElement).getContent() : null;
        if (status == null) {
            // status falls back to "none", and error stays null when absent.
            status = "none";
        }

        JsonElement errorElement = (JsonElement) root.get("error");
        String error = errorElement != null ? JsonAccess.getContentOrNull(JsonAccess.getJsonPrimitive(errorElement)) : null;

        JsonElement durationElement = (JsonElement) root.get("durationMs");
        Long durationValue = durationElement != null ? JsonAccess.getLongOrNull(JsonAccess.getJsonPrimitive(durationElement)) : null;
        long durationMs = durationValue != null ? durationValue.longValue() : 0L;

        Object progressValue = root.get("progress");
        // Counts are read only when "progress" is an object; a null, a number or a missing key
        // leaves done and total at 0. total re-reads the same key through its own instanceof
        // check, so both counts come from the same object.
        JsonObject progress = progressValue instanceof JsonObject ? (JsonObject) progressValue : null;
        JsonElement doneElement = progress != null ? (JsonElement) progress.get("done") : null;
        Integer doneValue = doneElement != null ? JsonAccess.getIntOrNull(JsonAccess.getJsonPrimitive(doneElement)) : null;
        int done = doneValue != null ? doneValue.intValue() : 0;

        JsonObject totalSource = null;
        Object totalProgressValue = root.get("progress");
        if (totalProgressValue instanceof JsonObject) {
            totalSource = (JsonObject) totalProgressValue;
        }
        JsonElement totalElement = totalSource != null ? (JsonElement) totalSource.get("total") : null;
        Integer totalValue = totalElement != null ? JsonAccess.getIntOrNull(JsonAccess.getJsonPrimitive(totalElement)) : null;
        int total = totalValue != null ? totalValue.intValue() : 0;

        return new LibraryAudiobook(slug, status, error, resolvedUrl, durationMs, pages, words, done, total);
    }

    // Reads a "#RRGGBB" colour from the house object and makes it opaque; falls back when absent or invalid.
    public static final long parseColor(JsonObject house, String key, long fallback) {
        if (house == null) {
            return fallback;
        }
        JsonElement element = (JsonElement) house.get(key);
        if (element == null) {
            return fallback;
        }
        String hex = JsonAccess.getContentOrNull(JsonAccess.getJsonPrimitive(element));
        if (hex == null) {
            return fallback;
        }
        // Exactly one leading '#' is removed before parsing in base 16; a value like "red" fails
        // to parse and returns the fallback.
        Long rgb = StringsKt.toLongOrNull(StringUtils.removePrefix(hex, '#'), 16);
        if (rgb == null) {
            return fallback;
        }
        // The OR sets every alpha bit: "#1A2B3C" parses to 0x1A2B3C and returns 0xFF1A2B3C, and an
        // eight-digit "#80112233" also comes out as 0xFF112233.
        return 0xff000000L | rgb;
    }

    // In every copy call below, the last argument marks the fields taken over from the current state.

    public final void selectBook(String slug) {
        MutableStateFlow stateFlow = state;
        // Mask 524271 is 0x7FFEF, so bits 4, 19 and 20 are clear: those slots take the values
        // passed here, and every other field keeps its current value.
        LibraryUiState updated = LibraryUiState.copy(
                (LibraryUiState) stateFlow.getValue(),
                false,
                null,
                null,
                null,
                slug,
                false,
                false,
                null,
                null,
                0,
                0,
                0,
                0,
                0,
                false,
                null,
                false,
                false,
                null,
                false,
                524271
        );
        stateFlow.update(null, updated);

        // Launched after the state write, so the state already holds the selection when the loader
        // starts; the same slug is passed to the job.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new AudiobookLoader(this, slug, null), 3);
    }

    public final void saveProgress(String slug, Long positionMs, Integer page, String label, String status, String note) {
        // Hands all six values, nulls included, to SaveProgressJob in the view-model scope;
        // nothing is written to state here.
        SaveProgressJob job = new SaveProgressJob(this, page, positionMs, label, slug, status, note, null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, job, 3);
    }

    /**
     * The reader's "Page read" chip: records the open book's current page as its reading progress
     * through saveProgress. Does nothing while no book is open in the reader.
     */
    public final void markPageRead() {
        LibraryUiState current = (LibraryUiState) state.getValue();
        LibraryBook book = current.readerBook;
        if (book == null) {
            return;
        }
        // Only the page is reported; position, label, status and note go through as null.
        saveProgress(book.getSlug(), null, Integer.valueOf(current.pageIndex), null, null, null);
    }

    public final void resetState() {
        MutableStateFlow stateFlow = state;
        // Mask 1703935 is 0x19FFFF: only bits 17 and 18 are clear, so just those two slots take
        // passed values and everything else is kept.
        LibraryUiState updated = LibraryUiState.copy(
                (LibraryUiState) stateFlow.getValue(),
                false,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                0,
                0,
                0,
                0,
                0,
                false,
                null,
                false,
                false,
                null,
                false,
                1703935
        );
        stateFlow.update(null, updated);
    }

    public final void setIncludePages(boolean z) {
        MutableStateFlow stateFlow = state;
        // Mask 1048575 is 0xFFFFF, leaving only the top bit, bit 20, clear, so one field takes a
        // passed value and all others are kept.
        LibraryUiState updated = LibraryUiState.copy(
                (LibraryUiState) stateFlow.getValue(),
                false,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                0,
                0,
                0,
                0,
                0,
                false,
                null,
                false,
                false,
                null,
                z,
                1048575
        );
        stateFlow.update(null, updated);
    }

    public final void closeSession() {
        MutableStateFlow stateFlow = state;
        // The session is read before the copy, so the job below still receives it after the copy
        // writes over the slots under bits 5, 15, 17 and 18 (mask 1671135 is 0x197FDF).
        LibrarySession session = ((LibraryUiState) stateFlow.getValue()).session;
        LibraryUiState updated = LibraryUiState.copy(
                (LibraryUiState) stateFlow.getValue(),
                false,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                0,
                0,
                0,
                0,
                0,
                false,
                null,
                false,
                false,
                null,
                false,
                1671135
        );
        stateFlow.update(null, updated);

        // The close job runs only when a session existed; the state update above happens either
        // way.
        if (session != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new LibrarySessionJob(this, session, null), 3);
        }
    }

    public final void resumeSession() {
        MutableStateFlow stateFlow = state;
        LibraryUiState current = (LibraryUiState) stateFlow.getValue();
        LibrarySession session = current.session;
        if (session == null) {
            return;
        }
        // Each guard here returns with no state change and no job launched.
        if (!current.reading || current.showSummary || pendingLoad) {
            return;
        }
        if (current.doneForQuest) {
            // A finished quest needs no job: mask 1835007 is 0x1BFFFF, so only the slot under bit
            // 18 takes a passed value.
            LibraryUiState updated = LibraryUiState.copy(
                    current,
                    false,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    0,
                    0,
                    0,
                    0,
                    0,
                    false,
                    null,
                    false,
                    true,
                    null,
                    false,
                    1835007
            );
            stateFlow.update(null, updated);
            return;
        }
        // Set before the launch, so a second call that arrives before the job runs hits the
        // pendingLoad guard instead of launching again.
        pendingLoad = true;
        // The job gets the state snapshot read at the start of this call, not any later value.
        ResumeSessionJob job = new ResumeSessionJob(this, current.pagesQualified, current, session, null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, job, 3);
    }

    public final void clearError() {
        MutableStateFlow stateFlow = state;
        // Mask 1966079 is 0x1DFFFF, clearing only bit 17; markSubmitting builds the same mask and
        // passes true in the slot where false is passed here.
        LibraryUiState updated = LibraryUiState.copy(
                (LibraryUiState) stateFlow.getValue(),
                false,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                0,
                0,
                0,
                0,
                0,
                false,
                null,
                false,
                false,
                null,
                false,
                1966079
        );
        stateFlow.update(null, updated);
    }

    public final void resetLoadFlag() {
        MutableStateFlow stateFlow = state;
        LibraryUiState current = (LibraryUiState) stateFlow.getValue();
        // The state is left untouched while reading is on; otherwise mask 2097135 (0x1FFFEF)
        // clears only bit 4, so a single slot takes a passed value.
        if (current.reading) {
            return;
        }
        LibraryUiState updated = LibraryUiState.copy(
                (LibraryUiState) stateFlow.getValue(),
                false,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                0,
                0,
                0,
                0,
                0,
                false,
                null,
                false,
                false,
                null,
                false,
                2097135
        );
        stateFlow.update(null, updated);
    }

    /** Marks the summary as sent for judging, so the sheet's submit holds until the verdict (bit 17). */
    public final void markSubmitting() {
        LibraryUiState current = (LibraryUiState) state.getValue();
        // 0x1FFFFF & ~(1 << 17) is 0x1DFFFF, decimal 1966079: all 21 mask bits are set except bit
        // 17.
        state.update(null, LibraryUiState.copy(current, false, null, null, null, null, false, false, null, null, 0, 0, 0,
                0, 0, false, null, true, false, null, false, 0x1FFFFF & ~(1 << 17)));
    }
}
