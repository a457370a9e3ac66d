/*
 * Turns an evolution JSON object into an EvolutionV2 model and draws several of its pieces as
 * Compose UI. parseEvolution walks the top-level sections (road, book, codex, hero.nextTitle,
 * companies, traits, trees, tongues, unlocks) through four read helpers, which turn missing, null,
 * wrongly typed or unparsable values into null or empty lists instead of throwing. Small, Chip,
 * GateLine, RoadCard and NextTitleCard each open a restart group and use a bitmask of argument
 * changes to decide whether to skip. Each ends by registering a restart object that holds its
 * arguments. GateLine reuses Small for its label, and the realm tables are built once in the
 * static initializer.
 */
package app.ui.evolution;

import app.anim.TransitionAnimations;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;
import kotlin.jvm.functions.Function1;
import app.island.ComposableRefresher;
import app.json2.JsonAccess;
import kotlin.Pair;
import kotlin.Result.Failure;
import app.layout.Arrangement;
import app.layout.ContentBox;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.text.Oscillator;
import app.theme.AppFonts;
import app.theme.SkillCategories;
import app.theme.ThemeColors;
import app.tls.ComposeHelpers;
import app.tls.UiHelpersKt;
import app.ui.common.ComposableRestarter;
import app.ui.compose.UiHelpers;
import app.ui.kit.PieceUtils;
import app.ui.screens3.ComposeStubWrapper;
import app.ui.screens3.FlaggedComposable;
import app.ui.screens3.ScreenComposable;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;

import androidx.compose.ui.graphics.Path;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.animation.core.InfiniteTransitionKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds only static members, so the class is abstract and is never instantiated; callers use the
 * functions and tables directly.
 */
public abstract class EvolutionV2Kt {
    /**
     * Maps a realm name to a category key of the same kind passed to SkillCategories.getSkillColor
     * below; Money and Trading share financial, and Body and Combat share physical.
     */
    public static final Object REALM_CATEGORIES;
    /**
     * Covers only five realms, so looking up Trading, Business or Combat finds no entry and
     * callers must allow for that.
     */
    public static final Object REALM_ASPECTS;
    public static final List ROMAN_NUMERALS;

    static {
        // The array is sized to the eight pairs that follow; a new realm needs both a larger array
        // and a new slot.
        Pair[] realmCategoryPairs = new Pair[8];
        realmCategoryPairs[0] = new Pair("Body", "physical");
        realmCategoryPairs[1] = new Pair("Mind", "intellectual");
        realmCategoryPairs[2] = new Pair("Tongues", "languages");
        realmCategoryPairs[3] = new Pair("Money", "financial");
        realmCategoryPairs[4] = new Pair("Will", "discipline");
        realmCategoryPairs[5] = new Pair("Trading", "financial");
        realmCategoryPairs[6] = new Pair("Business", "coding");
        realmCategoryPairs[7] = new Pair("Combat", "physical");
        // mapOf keeps insertion order, so iterating the map lists the realms in the order written
        // here.
        REALM_CATEGORIES = MapsKt.mapOf(realmCategoryPairs);
        REALM_ASPECTS = MapsKt.mapOf(new Pair("Body", "health"), new Pair("Mind", "judgment"),
                new Pair("Tongues", "legal"), new Pair("Money", "capital"), new Pair("Will", "emotional"));
        ROMAN_NUMERALS = ArraysKt.asList(new String[]{"I", "II", "III", "IV", "V"});
    }

    /**
     * Returns null only when the top-level traits key is absent; a traits key holding JSON null
     * still counts as present and yields an empty trait list. Every other section is optional: a
     * missing road, book or nextTitle becomes null, and a missing list becomes empty.
     */
    public static final EvolutionV2 parseEvolution(JsonObject json) {
        if (json.get("traits") == null) {
            return null;
        }
        Object roadValue = json.get("road");
        // Only a JSON object counts as a road; an array or primitive under road is treated as
        // absent.
        JsonObject roadObject = roadValue instanceof JsonObject ? (JsonObject) roadValue : null;
        Road road;
        if (roadObject != null) {
            ArrayList nodeObjects = readObjectList(roadObject, "nodes");
            ArrayList nodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nodeObjects, 10));
            for (JsonObject nodeObject : (ArrayList<JsonObject>) nodeObjects) {
                String key = readString(nodeObject, "key");
                if (key == null) {
                    key = "";
                }
                Double phaseValue = readDouble(nodeObject, "phase");
                // The double is cast to int, which truncates toward zero, so phase 2.9 becomes 2
                // and a missing or non-numeric phase becomes 0.
                int phase = phaseValue != null ? (int) phaseValue.doubleValue() : 0;
                String label = readString(nodeObject, "label");
                if (label == null) {
                    label = "";
                }
                String detail = readString(nodeObject, "detail");
                if (detail == null) {
                    detail = "";
                }
                String status = readString(nodeObject, "status");
                if (status == null) {
                    // A node without a status string is treated as locked, unlike most other
                    // strings here, which fall back to empty text.
                    status = "locked";
                }
                Double current = readDouble(nodeObject, "current");
                Double target = readDouble(nodeObject, "target");
                String unit = readString(nodeObject, "unit");
                // readStringList always reads the node's paths key, so each node carries its own
                // list of path strings, or an empty list when paths is absent or malformed.
                List paths = readStringList(nodeObject);
                nodes.add(new RoadNode(key, phase, label, detail, status, current, target, unit, paths));
            }
            String here = readString(roadObject, "here");
            Double roadPhaseValue = readDouble(roadObject, "phase");
            // Unlike the node fields, the road-level phase and daysLeft stay null when absent, so
            // a missing value can be told apart from zero.
            Integer roadPhase = roadPhaseValue != null ? Integer.valueOf((int) roadPhaseValue.doubleValue()) : null;
            String phaseName = readString(roadObject, "phaseName");
            String deadline = readString(roadObject, "deadline");
            Double daysLeftValue = readDouble(roadObject, "daysLeft");
            Integer daysLeft = daysLeftValue != null ? Integer.valueOf((int) daysLeftValue.doubleValue()) : null;
            road = new Road(nodes, here, roadPhase, phaseName, deadline, daysLeft);
        } else {
            road = null;
        }
        Object bookValue = json.get("book");
        JsonObject bookObject = bookValue instanceof JsonObject ? (JsonObject) bookValue : null;
        Book book;
        if (bookObject != null) {
            // The book total is left null when missing rather than defaulting to 0.0, while each
            // account and rung amount falls back to 0.0.
            Double total = readDouble(bookObject, "total");
            ArrayList accountObjects = readObjectList(bookObject, "accounts");
            ArrayList accounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(accountObjects, 10));
            for (JsonObject accountObject : (ArrayList<JsonObject>) accountObjects) {
                String name = readString(accountObject, "name");
                if (name == null) {
                    name = "";
                }
                Double usdValue = readDouble(accountObject, "usd");
                double usd = usdValue != null ? usdValue.doubleValue() : 0.0;
                String note = readString(accountObject, "note");
                accounts.add(new BookAccount(usd, name, note));
            }
            ArrayList rungObjects = readObjectList(bookObject, "rungs");
            ArrayList rungs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rungObjects, 10));
            for (JsonObject rungObject : (ArrayList<JsonObject>) rungObjects) {
                Double usdValue = readDouble(rungObject, "usd");
                double usd = usdValue != null ? usdValue.doubleValue() : 0.0;
                String label = readString(rungObject, "label");
                if (label == null) {
                    label = "";
                }
                // A flag is true only when the value's text content equals "true"; a missing key,
                // "false", "yes" or 1 all give false.
                boolean reached = Intrinsics.areEqual(readString(rungObject, "reached"), "true");
                rungs.add(new BookRung(usd, label, reached));
            }
            book = new Book(total, accounts, rungs);
        } else {
            book = null;
        }
        ArrayList codexObjects = readObjectList(json, "codex");
        // The map is presized from the list length, with a floor of 16, so a codex of four entries
        // still gets capacity 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(codexObjects, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap codex = new LinkedHashMap<>(capacity);
        for (JsonObject codexObject : (ArrayList<JsonObject>) codexObjects) {
            Double levelValue = readDouble(codexObject, "level");
            Integer level = levelValue != null ? (int) levelValue.doubleValue() : 0;
            String gate = readString(codexObject, "gate");
            boolean gateMet = Intrinsics.areEqual(readString(codexObject, "gateMet"), "true");
            // Entries are keyed by level, so two entries with the same level keep only the later
            // TitleGate while staying in the position of the first one; entries without a level
            // land on key 0.
            codex.put(level, new TitleGate(gate, gateMet));
        }
        Object heroValue = json.get("hero");
        JsonObject heroObject = heroValue instanceof JsonObject ? (JsonObject) heroValue : null;
        // The next-title gate is read from inside the hero object; a missing hero, or a nextTitle
        // that is not an object, leaves titleGate null.
        JsonElement nextTitleValue = heroObject != null ? (JsonElement) heroObject.get("nextTitle") : null;
        JsonObject nextTitleObject = nextTitleValue instanceof JsonObject ? (JsonObject) nextTitleValue : null;
        ArrayList companyObjects = readObjectList(json, "companies");
        ArrayList companies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(companyObjects, 10));
        for (JsonObject companyObject : (ArrayList<JsonObject>) companyObjects) {
            String key = readString(companyObject, "key");
            if (key == null) {
                key = "";
            }
            String name = readString(companyObject, "name");
            if (name == null) {
                name = "";
            }
            String holdco = readString(companyObject, "holdco");
            if (holdco == null) {
                holdco = "";
            }
            String status = readString(companyObject, "status");
            if (status == null) {
                status = "";
            }
            String opens = readString(companyObject, "opens");
            if (opens == null) {
                opens = "";
            }
            Double target = readDouble(companyObject, "target");
            String line = readString(companyObject, "line");
            if (line == null) {
                line = "";
            }
            Double mrr = readDouble(companyObject, "mrr");
            // target and mrr remain nullable here, while every string field of a company defaults
            // to empty text.
            companies.add(new Company(key, name, holdco, status, opens, target, line, mrr));
        }
        ArrayList traitObjects = readObjectList(json, "traits");
        ArrayList traits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(traitObjects, 10));
        for (JsonObject traitObject : (ArrayList<JsonObject>) traitObjects) {
            String key = readString(traitObject, "key");
            if (key == null) {
                key = "";
            }
            String label = readString(traitObject, "label");
            if (label == null) {
                label = "";
            }
            String realm = readString(traitObject, "realm");
            if (realm == null) {
                realm = "";
            }
            Double valueNumber = readDouble(traitObject, "value");
            int value = valueNumber != null ? (int) valueNumber.doubleValue() : 0;
            String rank = readString(traitObject, "rank");
            if (rank == null) {
                // A trait without a rank string gets rank F.
                rank = "F";
            }
            String evidence = readString(traitObject, "evidence");
            if (evidence == null) {
                evidence = "";
            }
            String standard = readString(traitObject, "standard");
            if (standard == null) {
                standard = "";
            }
            boolean locked = Intrinsics.areEqual(readString(traitObject, "locked"), "true");
            String lockedNote = readString(traitObject, "lockedNote");
            // The constructor takes value first and locked last, in a different order from the
            // JSON reads above.
            traits.add(new Trait(value, key, label, realm, rank, evidence, standard, lockedNote, locked));
        }
        ArrayList treeObjects = readObjectList(json, "trees");
        ArrayList trees = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(treeObjects, 10));
        for (JsonObject treeObject : (ArrayList<JsonObject>) treeObjects) {
            String id = readString(treeObject, "id");
            if (id == null) {
                id = "";
            }
            String tree = readString(treeObject, "tree");
            if (tree == null) {
                tree = "";
            }
            String name = readString(treeObject, "name");
            if (name == null) {
                name = "";
            }
            String does = readString(treeObject, "does");
            if (does == null) {
                does = "";
            }
            String unit = readString(treeObject, "unit");
            if (unit == null) {
                unit = "";
            }
            Double valueNumber = readDouble(treeObject, "value");
            double value = valueNumber != null ? valueNumber.doubleValue() : 0.0;
            Double tierValue = readDouble(treeObject, "tier");
            int tier = tierValue != null ? (int) tierValue.doubleValue() : 0;
            // Holds either the collected tier numbers or a failure marker; a missing tiers key
            // makes checkNotNull throw, which lands in the catch.
            Object tiersResult;
            try {
                Object tiersValue = treeObject.get("tiers");
                Intrinsics.checkNotNull(tiersValue);
                kotlinx.serialization.json.JsonArray tiersArray = JsonAccess.asArray((JsonElement) tiersValue);
                ArrayList tierValues = new ArrayList<>();
                // The list is assigned before the loop, but an exception partway through replaces
                // it with a failure, so one bad element empties the whole tier list rather than
                // truncating it.
                tiersResult = tierValues;
                for (JsonElement tierElement : (List<JsonElement>) tiersArray) {
                    // Each tier is parsed from its text content, so "100" and 100 both give 100.0;
                    // elements that do not parse as numbers are skipped rather than failing the
                    // list.
                    Double tierNumber = StringsKt.toDoubleOrNull(JsonAccess.asPrimitive(tierElement).getContent());
                    if (tierNumber != null) {
                        tierValues.add(tierNumber);
                    }
                }
            } catch (Throwable th) {
                tiersResult = ResultKt.createFailure(th);
            }
            List tiers = (List) (tiersResult instanceof Failure ? EmptyList.INSTANCE : tiersResult);
            Double next = readDouble(treeObject, "next");
            // The locked key is kept as free text here, unlike the boolean locked flag that traits
            // use, so a tree's reason stays null when the key is absent.
            String lockedReason = readString(treeObject, "locked");
            List paths = readStringList(treeObject);
            trees.add(new TreeSkill(id, tree, name, does, unit, value, tier, tiers, next, lockedReason, paths));
        }
        ArrayList tongueObjects = readObjectList(json, "tongues");
        ArrayList tongues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tongueObjects, 10));
        for (JsonObject tongueObject : (ArrayList<JsonObject>) tongueObjects) {
            String key = readString(tongueObject, "key");
            if (key == null) {
                key = "";
            }
            String name = readString(tongueObject, "name");
            if (name == null) {
                name = "";
            }
            // The JSON key is native, which is a reserved word in Java, so the value is held in
            // nativeName.
            String nativeName = readString(tongueObject, "native");
            if (nativeName == null) {
                nativeName = "";
            }
            Object ladderResult;
            try {
                Object ladderValue = tongueObject.get("ladder");
                Intrinsics.checkNotNull(ladderValue);
                kotlinx.serialization.json.JsonArray ladderArray = JsonAccess.asArray((JsonElement) ladderValue);
                ArrayList ladderSteps = new ArrayList<>();
                ladderResult = ladderSteps;
                for (JsonElement stepElement : (List<JsonElement>) ladderArray) {
                    String step = JsonAccess.contentOrNull(JsonAccess.asPrimitive(stepElement));
                    if (step != null) {
                        ladderSteps.add(step);
                    }
                }
            } catch (Throwable th) {
                ladderResult = ResultKt.createFailure(th);
            }
            // Any failure while reading the ladder, including a missing key, gives an empty
            // ladder; steps whose content reads as null are dropped.
            List ladder = (List) (ladderResult instanceof Failure ? EmptyList.INSTANCE : ladderResult);
            boolean on = Intrinsics.areEqual(readString(tongueObject, "on"), "true");
            tongues.add(new Tongue(key, name, nativeName, on, ladder));
        }
        ArrayList unlockObjects = readObjectList(json, "unlocks");
        ArrayList unlocks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unlockObjects, 10));
        for (JsonObject unlockObject : (ArrayList<JsonObject>) unlockObjects) {
            String id = readString(unlockObject, "id");
            if (id == null) {
                id = "";
            }
            Double tierValue = readDouble(unlockObject, "tier");
            int tier = tierValue != null ? (int) tierValue.doubleValue() : 0;
            String name = readString(unlockObject, "name");
            if (name == null) {
                name = "";
            }
            Double xpValue = readDouble(unlockObject, "xp");
            int xp = xpValue != null ? (int) xpValue.doubleValue() : 0;
            String at = readString(unlockObject, "at");
            if (at == null) {
                at = "";
            }
            // The constructor takes the two strings before the numbers, in a different order from
            // the reads above.
            unlocks.add(new Unlock(id, name, at, tier, xp));
        }
        TitleGate titleGate;
        if (nextTitleObject != null) {
            String gate = readString(nextTitleObject, "gate");
            boolean gateMet = Intrinsics.areEqual(readString(nextTitleObject, "gateMet"), "true");
            titleGate = new TitleGate(gate, gateMet);
        } else {
            titleGate = null;
        }
        // Sections are read in a fixed order, but none depends on another, so reordering the reads
        // does not change the result.
        return new EvolutionV2(road, companies, book, traits, trees, tongues, unlocks, codex, titleGate);
    }

    /**
     * Always reads the paths key, whatever object is passed. A missing key, a non-array value or
     * any element that throws during conversion yields an empty list, discarding elements already
     * collected; elements whose content is null are skipped.
     */
    public static final List readStringList(JsonObject json) {
        Object result;
        try {
            Object pathsValue = json.get("paths");
            Intrinsics.checkNotNull(pathsValue);
            kotlinx.serialization.json.JsonArray pathsArray = JsonAccess.asArray((JsonElement) pathsValue);
            ArrayList paths = new ArrayList<>();
            result = paths;
            for (JsonElement pathElement : (List<JsonElement>) pathsArray) {
                String path = JsonAccess.contentOrNull(JsonAccess.asPrimitive(pathElement));
                if (path != null) {
                    paths.add(path);
                }
            }
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // The failure marker is swapped for the shared empty list, so callers never see the
        // failure object and must not modify the returned list.
        EmptyList emptyLists = EmptyList.INSTANCE;
        return (List) (result instanceof Failure ? emptyLists : result);
    }

    /**
     * Returns a fresh list of the object elements stored under key. A missing key, JSON null or a
     * non-array value gives an empty list, and non-object elements such as numbers or nested
     * arrays are silently skipped, so [1, {"a":2}] yields one object.
     */
    public static final ArrayList readObjectList(JsonObject json, String key) {
        Object value = json.get(key);
        JsonElement element;
        if (value instanceof JsonElement) {
            element = (JsonElement) value;
        } else {
            element = null;
        }
        Iterable iterable;
        if (element != null && !(element instanceof JsonNull)) {
            Object result;
            try {
                result = JsonAccess.asArray(element);
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            // Turns a conversion failure into null, which the next step treats the same as a
            // missing key.
            iterable = (kotlinx.serialization.json.JsonArray) (result instanceof Failure ? null : result);
        } else {
            iterable = null;
        }
        Iterable items = iterable == null ? EmptyList.INSTANCE : iterable;
        ArrayList arrayList = new ArrayList<>();
        for (JsonElement item : (Iterable<JsonElement>) items) {
            JsonObject itemObject = item instanceof JsonObject ? (JsonObject) item : null;
            if (itemObject != null) {
                arrayList.add(itemObject);
            }
        }
        return arrayList;
    }

    /**
     * Returns the text content of a primitive under key, or null when the key is missing, holds
     * JSON null, or the conversion throws.
     */
    public static final String readString(JsonObject json, String key) {
        Object value = json.get(key);
        JsonElement element;
        if (value instanceof JsonElement) {
            element = (JsonElement) value;
        } else {
            element = null;
        }
        if (element == null || element instanceof JsonNull) {
            return null;
        }
        Object result;
        try {
            result = JsonAccess.contentOrNull(JsonAccess.asPrimitive(element));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return (String) (result instanceof Failure ? null : result);
    }

    public static final Double readDouble(JsonObject json, String key) {
        Object value = json.get(key);
        JsonElement element;
        if (value instanceof JsonElement) {
            element = (JsonElement) value;
        } else {
            element = null;
        }
        if (element == null || element instanceof JsonNull) {
            return null;
        }
        Object result;
        try {
            result = StringsKt.toDoubleOrNull(JsonAccess.asPrimitive(element).getContent());
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return (Double) (result instanceof Failure ? null : result);
    }

    /**
     * Draws text at 12.5 sp with a 17 sp line height. defaults bit 2 marks color as not supplied,
     * so it becomes the theme's muted color, and bit 4 marks maxLines as not supplied, so it
     * becomes 3. Each argument has a three-bit slot in changed: text in bits 1 to 3, color in 4 to
     * 6, maxLines in 7 to 9.
     */
    public static final void Small(int maxLines, int changed, int defaults, long color, Composer composer, String text) {
        Composer composerStartRestartGroup = composer.startRestartGroup(1920296296);
        int dirty;
        // When the caller left the text slot empty, the composer is asked directly: 4 records a
        // change and 2 records no change.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A defaulted color is never compared, because its value is decided later inside the
        // defaults block.
        if ((changed & 0x30) == 0) {
            dirty |= (defaults & 2) == 0 && composerStartRestartGroup.changed(color) ? 32 : 16;
        }
        // A defaulted maxLines sets its slot to 0x180, which counts as unchanged in the skip test
        // below.
        int maxLinesDefault = defaults & 4;
        if (maxLinesDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerStartRestartGroup.changed(maxLines) ? 256 : 128;
        }
        // 0x93 selects the middle bit of each slot plus bit 0; 146 (0x92) means all three slots
        // read as unchanged and no forced recomposition is pending, so the body can be skipped.
        if ((dirty & 0x93) == 146 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            composerStartRestartGroup.startDefaults();
            // When recomposition is forced (bit 0) and the stored defaults are still valid, the
            // default expressions are not recomputed, and the color slot bits are cleared so they
            // carry no change state.
            if ((changed & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else {
                // Default values are assigned only here, between startDefaults and endDefaults, so
                // the composer can track them as defaults.
                if ((defaults & 2) != 0) {
                    ThemeColors.INSTANCE.getClass();
                    color = ThemeColors.activeScheme.muted;
                    dirty &= ~0x70;
                }
                if (maxLinesDefault != 0) {
                    maxLines = 3;
                }
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1920296296, dirty, -1, "global.tar.greatsage.ui.screens.evolution.Small (EvolutionV2.kt:138)");
            }
            FontFamily fontFamily = AppFonts.fontFamily;
            long fontSize = TextUnitKt.getSp(12.5);
            long lineHeight = TextUnitKt.getSp(17);
            // Shifting left by 3 moves the color slot from bits 4 to 6 into 7 to 9 and maxLines
            // from bits 7 to 9 into 10 to 12, matching Text's third argument and its fourteenth
            // argument, which falls in the second mask.
            int shiftedDirty = dirty << 3;
            TextComposable.Text(text, null, color, fontSize, null, null, fontFamily, 0L, null, null, lineHeight, 2, false, maxLines, 0, null, null, composerStartRestartGroup,
                    dirty & 0xe | 0x180c00 | shiftedDirty & 0x380, shiftedDirty & 0x1c00 | 0x36, 119730);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart object receives the current arguments and masks, so the composer can
            // re-run this function alone when it is invalidated.
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposableRefresher(text, color, maxLines, changed, defaults, 3));
        }
    }

    /**
     * Renders a fixed label, done in upper case, in a circular bordered chip drawn in color, with
     * the border at 0.6 of the color's alpha; no text argument is taken.
     */
    public static final void Chip(int changed, long color, Composer composer, boolean restartFlag) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-1795012112);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerStartRestartGroup.changed("done") ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The third slot is forced to 0x180, so only the constant label and the color decide
        // whether the body is skipped.
        int dirtyWithColor = ((changed & 0x30) == 0 ? dirty | (composerStartRestartGroup.changed(color) ? 32 : 16) : dirty) | 0x180;
        if ((dirtyWithColor & 0x93) == 146 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1795012112, dirtyWithColor, -1, "global.tar.greatsage.ui.screens.evolution.Chip (EvolutionV2.kt:141)");
            }
            // Locale.ROOT keeps the upper-casing independent of the device locale, so the label is
            // always DONE.
            String upperCase = "done".toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            FontFamily fontFamily = AppFonts.fontFamily;
            androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.normal;
            long fontSize = TextUnitKt.getSp(10);
            long letterSpacing = TextUnitKt.getEm(0.06);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            TextComposable.Text(upperCase,
                    androidx.compose.foundation.layout.a_2.m(PieceUtils.withShadowColor(modifierCompanion, RoundedCornerShapeKt.getCircleShape())
                    .then(ComposeHelpers.borderWithColor(modifierCompanion, 1, Color2.withAlpha(color, 0.6F), RoundedCornerShapeKt.getCircleShape())), 8, 3),
                    color, fontSize, null, fontWeight, fontFamily, letterSpacing, null, null, 0L, 0,
                    false, 0, 0, null, null, composerStartRestartGroup, 14355456, 0, 130832);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            restartFlag = false;
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new FlaggedComposable(changed, 1, color, restartFlag));
        }
    }

    /**
     * Lays out one row holding a 14-unit canvas marker, a spacer of 10 and the gate text. met
     * picks the physical skill color and accent text, otherwise the subtle line and muted text.
     * Only two slots are used, so the skip mask is 0x13.
     */
    public static final void GateLine(String text, boolean met, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(136294906);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerStartRestartGroup.changed(met) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(136294906, dirty, -1, "global.tar.greatsage.ui.screens.evolution.GateLine (EvolutionV2.kt:167)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifierN = androidx.compose.foundation.layout.a_2.n(0.0F, 3, 1, modifierCompanion);
            Vertical verticalAlignment2 = Alignments.centerVertically;
            // Children are placed left to right and centered vertically.
            MeasurePolicy rowMeasurePolicy = RowLayout.measurePolicy(Arrangement.start, verticalAlignment2, composerStartRestartGroup, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierN);
            ComposeNodes.INSTANCE.getClass();
            Function0 nodeFactory = NodeSetters.constructor;
            // A composer without an applier cannot create layout nodes, so invalidApplier is
            // called before any node work.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused and only its properties are updated.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(nodeFactory);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer nodeUpdater = Updater.constructor_impl(composerStartRestartGroup);
            Updater.set_impl_2(nodeUpdater, rowMeasurePolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl_2(nodeUpdater, currentCompositionLocalMap, NodeSetters.setCompositionLocalMap);
            Function2 nodeSetter = NodeSetters.setCompositeKeyHash;
            // The composite key hash is written only when the node is new or the remembered hash
            // differs, which avoids redundant writes on each pass.
            if (nodeUpdater.getInserting() || !Intrinsics.areEqual(nodeUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.update(currentCompositeKeyHash, nodeUpdater, currentCompositeKeyHash, nodeSetter);
            }
            Updater.set_impl_2(nodeUpdater, modifierMaterialize, NodeSetters.setModifier);
            long lineColor;
            if (met) {
                SkillCategories.INSTANCE.getClass();
                lineColor = SkillCategories.getSkillColor("physical");
            } else {
                ThemeColors.INSTANCE.getClass();
                lineColor = ThemeColors.activeScheme.subtle;
            }
            Modifier modifierO = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 14);
            composerStartRestartGroup.startReplaceGroup(1009984133);
            // The met slot holding 32 means the caller reported met as changed, which alone forces
            // a new draw lambda.
            boolean metChanged = (dirty & 0x70) == 32;
            boolean changedColor = composerStartRestartGroup.changed(lineColor) | metChanged;
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            // The draw lambda is rebuilt when the line color or met changes, or on first
            // composition; otherwise the remembered instance is reused so the canvas does not
            // redraw for nothing.
            if (changedColor || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new EvoCanvasDrawer(0, lineColor, met);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function1 onDraw = (Function1) objRememberedValue;
            composerStartRestartGroup.endReplaceGroup();
            UiHelpers.DrawCanvas(modifierO, onDraw, composerStartRestartGroup, 6);
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 10), composerStartRestartGroup, 6);
            ThemeColors.INSTANCE.getClass();
            // Only the text slot of dirty is passed on, and defaults 4 makes Small use its
            // maxLines default of 3, so the 0 passed here is ignored.
            Small(0, 0xe & dirty, 4, met ? ThemeColors.activeScheme.accent : ThemeColors.activeScheme.muted, composerStartRestartGroup, text);
            // Closes the row node opened by startReusableNode; the three children above must be
            // emitted between these two calls.
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart object keeps text and met, so a later invalidation redraws this row with
            // the same values.
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposeStubWrapper(changed, 1, text, met));
        }
    }

    /**
     * Shows a road in a card whose content receives the road, a financial-tinted color, an
     * animation fraction and one prebuilt path per node. The fraction runs from 0 to 1 over 1600
     * ms and repeats indefinitely.
     */
    public static final void RoadCard(Road road, Composer composer, int changed) {
        // A null road fails here with an exception naming the road parameter, before any composer
        // group is opened.
        Intrinsics.checkNotNullParameter(road, "road");
        Composer composerStartRestartGroup = composer.startRestartGroup(-869271400);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(road) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The road is compared by instance, so a new Road object with equal contents still counts
        // as changed.
        if ((dirty & 3) == 2 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-869271400, dirty, -1, "global.tar.greatsage.ui.screens.evolution.RoadCard (EvolutionV2.kt:182)");
            }
            // reduceMotion is read from a composition local provided through EvolutionParser, so
            // changing it recomposes this card.
            boolean reduceMotion = (Boolean) composerStartRestartGroup.consume(EvolutionParser.reduceMotion);
            composerStartRestartGroup.startReplaceGroup(55181367);
            // With reduced motion the progress stays at the midpoint instead of animating.
            float fFloatValue = reduceMotion ? 0.5F
                    : ((Number) TransitionAnimations.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("road", composerStartRestartGroup, 6, 0), 0.0F, 1.0F,
                    TransitionAnimations.infiniteRepeatable(TransitionAnimations.tween(1600, 0, null, 6), 2, 0L, 4), "b", composerStartRestartGroup, 29112, 0).state.getValue()).floatValue();
            composerStartRestartGroup.endReplaceGroup();
            SkillCategories.INSTANCE.getClass();
            // The financial category color is copied with 0.42 in the default color space for use
            // inside the card.
            long jCopy = ColorFactory.copy(SkillCategories.getSkillColor("financial"), 0.42F, Color2.defaultSpace);
            composerStartRestartGroup.startReplaceGroup(55188371);
            ArrayList nodes = road.nodes;
            // The path list is rebuilt only when the nodes list changes by equality, or on first
            // composition, so SVG parsing is not repeated on each animation frame.
            boolean changedNodes = composerStartRestartGroup.changed(nodes);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (changedNodes || objRememberedValue == Composer.Companion.getEmpty()) {
                ArrayList nodePaths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nodes, 10));
                objRememberedValue = nodePaths;
                // The list gets one entry per node in node order, so the card content can match a
                // path to its node by position.
                for (RoadNode roadNode : (ArrayList<RoadNode>) nodes) {
                    // Nodes without paths or with unparsable paths get a null path.
                    Object pathResult;
                    try {
                        // Each path string is parsed with parseSvgPath and passed together with
                        // this node's Path to G0.O_2.a.
                        Path path = ColorFactory.newPath();
                        pathResult = path;
                        Iterator iterator = roadNode.paths.iterator();
                        while (iterator.hasNext()) {
                            G0.O_2.a(path, UiHelpersKt.parseSvgPath((String) iterator.next()));
                        }
                        // The Path is built even when there are no strings, and the empty case is
                        // checked afterwards, so an empty node still ends up with null.
                        if (roadNode.paths.isEmpty()) {
                            pathResult = null;
                        }
                    } catch (Throwable th) {
                        pathResult = ResultKt.createFailure(th);
                    }
                    if (pathResult instanceof Failure) {
                        pathResult = null;
                    }
                    nodePaths.add((Path) pathResult);
                }
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            List list = (List) objRememberedValue;
            composerStartRestartGroup.endReplaceGroup();
            // 384 marks the content lambda's slot as static for EvoCard, while the first two
            // arguments are left to their defaults.
            EvoKitKt.EvoCard(null, 0.0F, ComposableLambdaKt.rememberComposableLambda(-1097539289, true, new RoadCardContent(road, jCopy, fFloatValue, list), composerStartRestartGroup, 54), composerStartRestartGroup, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposableRestarter(road, changed, 23));
        }
    }

    /**
     * Shows the next title and its gate in a card, or nothing when the hero has no next title.
     * Both heroStats and gate are compared by equality to decide skipping.
     */
    public static final void NextTitleCard(HeroStats heroStats, TitleGate gate, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(686377808);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(heroStats) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerStartRestartGroup.changed(gate) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(686377808, dirty, -1, "global.tar.greatsage.ui.screens.evolution.NextTitleCard (EvolutionV2.kt:153)");
            }
            String str = heroStats.nextTitle;
            // A null next title ends the function early, so the trace and restart group must be
            // closed here as well; leaving the group open would unbalance the composer's group
            // stack.
            if (str == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    // The last argument 0 marks the early-exit path, and 1 is used for the normal
                    // path at the end.
                    scopeUpdateScopeEndRestartGroup.updateScope(new SkillTreeRecomposer(heroStats, gate, changed, 0));
                }
                return;
            }
            // The non-null title is captured in the content lambda, so the card body never has to
            // check heroStats.nextTitle again.
            EvoKitKt.EvoCard(null, 0.0F, ComposableLambdaKt.rememberComposableLambda(-745385247, true, new ScreenComposable(heroStats, str, gate, 8), composerStartRestartGroup, 54), composerStartRestartGroup, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup2 = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup2 != null) {
            // Registered on the normal path, so a later change to heroStats or gate re-runs this
            // function with the same arguments.
            scopeUpdateScopeEndRestartGroup2.updateScope(new SkillTreeRecomposer(heroStats, gate, changed, 1));
        }
    }
}
