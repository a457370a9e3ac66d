/*
 * Turns the JSON document that describes a user's progression into an EvolutionSheet, and supplies
 * the colour lookups and the intro animation that screens use to show it. parseEvolutionSheet
 * walks the root object section by section: hero, skills, achievements, cores, charisma, history,
 * codex, credits, the optional v2 data and activity. It delegates each core to parseCoreData.
 * Every field is read through getInt, getString and getArray, which turn absent, null or wrongly
 * typed values into null or an empty list so that each caller can apply its own default. Nothing
 * here holds mutable state; the only shared values are the two lookup maps and the reduce-motion
 * composition local.
 */
package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.dashboard.SkillCategories;
import app.dashboard.EvolutionAchievement;
import app.ui.components3.AchievementArt;
import app.ui.components3.AchievementArtFactory;
import app.ui.components3.MotionLoopKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Static helpers only; the class is abstract and never instantiated here.
 */
public abstract class EvolutionParser {
    /**
     * Maps each core key to its uppercase display label, for example "legal" to "MOBILITY". It is
     * typed Object, so readers must cast it to Map.
     */
    public static final Object skillLabels = MapsKt.mapOf(
            new Pair("earning", "EARN"),
            new Pair("capital", "CAPITAL"),
            new Pair("judgment", "JUDGMENT"),
            new Pair("health", "BODY"),
            new Pair("emotional", "CONTROL"),
            new Pair("legal", "MOBILITY"),
            new Pair("charisma", "CHARISMA")
    );

    /**
     * Maps each core key to the skill-category name that getDomainColor uses for the colour
     * lookup. It is typed Object and is cast to Map where it is read.
     */
    public static final Object coreDomains = MapsKt.mapOf(
            new Pair("earning", "coding"),
            new Pair("capital", "financial"),
            new Pair("judgment", "intellectual"),
            new Pair("health", "physical"),
            new Pair("emotional", "discipline"),
            new Pair("legal", "languages"),
            new Pair("charisma", "speaking")
    );

    /**
     * Read as a Boolean in animatedIntroProgress; when true, the animation starts at its target
     * instead of at zero.
     */
    public static final ProvidableCompositionLocal reduceMotion = MotionLoopKt.LocalStillMotion;

    /**
     * Derives a core's colour from its domain colour by passing it, with the factor 0.38f, through
     * G0.S.A, so keys that are not in coreDomains get the same fallback as getDomainColor.
     */
    public static final long getCoreColor(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        long domainColor = getDomainColor(key);
        int colorIndex = G0.v_2.i;
        return G0.S.A(domainColor, 0.38f, G0.v_2.d);
    }

    /**
     * Resolves a core key to a colour in two steps: the key goes to a domain name through
     * coreDomains, and that name is passed to getSkillColor. For example, "charisma" becomes
     * "speaking", while an unknown key such as "xyz" falls back to "intellectual".
     */
    public static final long getDomainColor(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        app.theme.SkillCategories categories = app.theme.SkillCategories.INSTANCE;
        String label = (String) ((Map) coreDomains).get(key);
        if (label == null) {
            label = "intellectual";
        }
        categories.getClass();
        return app.theme.SkillCategories.getSkillColor(label);
    }

    /**
     * Builds one CoreStat from a core object. A missing key, label or raise becomes "", a missing
     * score becomes 0, a missing grade becomes "F", and delta7 stays null when it is absent. The
     * same routine parses both the "cores" entries and the standalone "charisma" object.
     */
    public static final CoreStat parseCoreData(JsonObject json) {
        String key = getString(json, "key");
        if (key == null) {
            key = "";
        }
        String label = getString(json, "label");
        if (label == null) {
            label = "";
        }
        Integer intValue = getInt(json, "score");
        int score = intValue != null ? intValue.intValue() : 0;
        String grade = getString(json, "grade");
        if (grade == null) {
            grade = "F";
        }
        Integer d7 = getInt(json, "delta7");
        List<JsonElement> feedsArray = getArray(json, "feeds");
        // Each feed entry must be a JSON object; getJsonObject throws on anything else, and that
        // exception is not caught here, so it escapes to the caller.
        ArrayList feeds = new ArrayList(CollectionsKt.collectionSizeOrDefault(feedsArray, 10));
        for (JsonElement feedEl : feedsArray) {
            JsonObject feedObj = JsonElementKt.getJsonObject(feedEl);
            String fKey = getString(feedObj, "key");
            if (fKey == null) {
                fKey = "";
            }
            String fLabel = getString(feedObj, "label");
            if (fLabel == null) {
                fLabel = "";
            }
            Integer fVal = getInt(feedObj, "value");
            int fInt = fVal != null ? fVal.intValue() : 0;
            String dispStr = getString(feedObj, "display");
            if (dispStr == null) {
                dispStr = "";
            }
            feeds.add(new FeedItem(fInt, fKey, fLabel, dispStr));
        }
        String raise = getString(json, "raise");
        if (raise == null) {
            raise = "";
        }
        // Path entries that are not JSON primitives are skipped silently, so the resulting list
        // can be shorter than the array.
        List<JsonElement> pathsArray = getArray(json, "paths");
        ArrayList paths = new ArrayList();
        for (JsonElement pathEl : pathsArray) {
            JsonPrimitive pathPrim = pathEl instanceof JsonPrimitive ? (JsonPrimitive) pathEl : null;
            String pathStr = pathPrim != null ? pathPrim.getContent() : null;
            if (pathStr != null) {
                paths.add(pathStr);
            }
        }
        return new CoreStat(key, label, score, grade, d7, feeds, raise, paths);
    }

    /**
     * Returns the current value of a 0-to-target float animation that restarts whenever target
     * changes. The composer and the two masks are the Compose calling convention: bit 2 of
     * defaultMask means the caller left delay unset (it becomes 0), and bit 4 means duration was
     * left unset (it becomes 900).
     */
    public static final float animatedIntroProgress(float target, long delay, int duration, Composer composer, int changed, int defaultMask) {
        long delay2;
        int duration2;
        composer.startReplaceGroup(-1842884237);
        if ((defaultMask & 2) != 0) {
            delay2 = 0;
        } else {
            delay2 = delay;
        }
        if ((defaultMask & 4) != 0) {
            duration2 = 900;
        } else {
            duration2 = duration;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1842884237, changed, -1, "example.app.ui.screens.evolution.intro (EvolutionData.kt:198)");
        }
        // With reduced motion on, the Animatable is created already at target, so the first frame
        // shows the final value.
        boolean stillMotion = ((Boolean) composer.consume(reduceMotion)).booleanValue();
        composer.startReplaceGroup(-888760141);
        Object rem = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The Animatable is created only on the first composition and then reused, so
        // recompositions keep the running value instead of resetting it to 0.
        if (rem == companion.getEmpty()) {
            rem = androidx.compose.animation.core.AnimatableKt.Animatable(stillMotion ? target : 0.0f, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
            composer.updateRememberedValue(rem);
        }
        androidx.compose.animation.core.Animatable animatable = (androidx.compose.animation.core.Animatable) rem;
        composer.endReplaceGroup();
        Float key = Float.valueOf(target);
        composer.startReplaceGroup(-888757617);
        // The effect block is rebuilt when reduced motion, the Animatable, target, delay or
        // duration changes; otherwise the remembered block is reused.
        boolean dirty = composer.changed(stillMotion) | composer.changedInstance(animatable);
        int targetChanged = changed & 14;
        // each argument counts as changed unless the caller marked it as stable
        boolean invalid = (((targetChanged ^ 6) > 4 && composer.changed(target)) || (changed & 6) == 4) | dirty
                | ((((changed & 112) ^ 48) > 32 && composer.changed(delay2)) || (changed & 48) == 32)
                | ((((changed & 896) ^ 384) > 256 && composer.changed(duration2)) || (changed & 384) == 256);
        Object rem2 = composer.rememberedValue();
        if (invalid || rem2 == companion.getEmpty()) {
            rem2 = new FloatAnimation(stillMotion, animatable, target, delay2, duration2, null);
            composer.updateRememberedValue(rem2);
        }
        composer.endReplaceGroup();
        // Keyed on target, so the effect is cancelled and relaunched only when the target value
        // changes, not when delay or duration change.
        EffectsKt.LaunchedEffect(key, (Function2) rem2, composer, changed & 14);
        // Reads the animated value during composition, so this composable recomposes on every
        // animation frame.
        float f = ((Number) animatable.getValue()).floatValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group opened at the start of the method; every startReplaceGroup must be
        // matched before returning, or the composer's group structure breaks.
        composer.endReplaceGroup();
        return f;
    }

    /**
     * Reads key as an Integer. It returns null when the key is absent, holds JSON null, is not a
     * primitive, or is a string that is not numeric. Non-integer numbers are truncated toward
     * zero, so "3.7" gives 3 and "-2.9" gives -2.
     */
    public static final Integer getInt(JsonObject json, String key) {
        JsonElement prim = (JsonElement) json.get(key);
        JsonElement element = prim instanceof JsonElement ? prim : null;
        if (element == null) {
            return null;
        }
        JsonElement p = element instanceof JsonNull ? null : element;
        if (p == null) {
            return null;
        }
        Object createFailure;
        try {
            // getJsonPrimitive throws for objects and arrays; the catch below turns that into a
            // null result.
            createFailure = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(p));
            if (createFailure == null) {
                // Second attempt for values such as 12.5 or "12.5" that are not plain integers;
                // the cast to int drops the fraction.
                Double parseDoubleOrNull = StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(p).getContent());
                if (parseDoubleOrNull != null) {
                    createFailure = (int) parseDoubleOrNull.doubleValue();
                } else {
                    createFailure = null;
                }
            }
        } catch (Throwable th) {
            createFailure = ResultKt.createFailure(th);
        }
        if (!(createFailure instanceof Result.Failure)) {
            return (Integer) createFailure;
        }
        return null;
    }

    /**
     * Returns the text content of a primitive field. Numbers and booleans come back as their text,
     * so 5 gives "5" and true gives "true". An absent key, JSON null, an object or an array gives
     * null.
     */
    public static final String getString(JsonObject json, String key) {
        JsonElement prim = (JsonElement) json.get(key);
        JsonElement element = prim instanceof JsonElement ? prim : null;
        if (element == null) {
            return null;
        }
        JsonElement p = element instanceof JsonNull ? null : element;
        if (p == null) {
            return null;
        }
        Object createFailure;
        try {
            createFailure = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(p));
        } catch (Throwable th) {
            createFailure = ResultKt.createFailure(th);
        }
        if (!(createFailure instanceof Result.Failure)) {
            return (String) createFailure;
        }
        return null;
    }

    /**
     * Returns the array stored under key, or an empty list when the key is absent, null or holds a
     * non-array, so callers can iterate without null checks.
     */
    public static final List getArray(JsonObject json, String key) {
        Object failure;
        JsonElement el = (JsonElement) json.get(key);
        JsonElement element = el instanceof JsonElement ? el : null;
        if (element == null) {
            failure = null;
        } else {
            JsonElement p = element instanceof JsonNull ? null : element;
            if (p == null) {
                failure = null;
            } else {
                try {
                    failure = JsonElementKt.getJsonArray(p);
                } catch (Throwable th) {
                    failure = ResultKt.createFailure(th);
                }
                if (failure instanceof Result.Failure) {
                    failure = null;
                }
            }
        }
        JsonArray arr = (JsonArray) failure;
        return arr != null ? arr : EmptyList.INSTANCE;
    }

    /**
     * Assembles the whole sheet. Only "hero" is required: when it is missing or is not an object,
     * getJsonObject throws. Every other section degrades to an empty list, a default object or
     * null.
     */
    public static final EvolutionSheet parseEvolutionSheet(JsonObject root) {
        JsonObject heroRef = JsonElementKt.getJsonObject((JsonElement) root.get("hero"));

        Object nextTitleObj = heroRef.get("nextTitle");
        JsonObject nextTitle = nextTitleObj instanceof JsonObject ? (JsonObject) nextTitleObj : null;

        Integer intValue = getInt(heroRef, "level");
        // Hero defaults are level 1, title "Beginner", 0 XP, a level start of 0 and a next level
        // at 100 XP. nextTitle fields stay null unless nextTitle is an object.
        int level = intValue != null ? intValue.intValue() : 1;

        String title = getString(heroRef, "title");
        if (title == null) title = "Beginner";

        Integer intValue2 = getInt(heroRef, "xp");
        int xp = intValue2 != null ? intValue2.intValue() : 0;

        Integer intValue3 = getInt(heroRef, "levelStartXp");
        int levelStartXp = intValue3 != null ? intValue3.intValue() : 0;

        Integer intValue4 = getInt(heroRef, "nextLevelXp");
        int nextLevelXp = intValue4 != null ? intValue4.intValue() : 100;

        String nextTitleStr = nextTitle != null ? getString(nextTitle, "title") : null;
        Integer nextTitleInt = nextTitle != null ? getInt(nextTitle, "level") : null;

        Integer intValue5 = getInt(heroRef, "ovr");
        int ovr = intValue5 != null ? intValue5.intValue() : 0;

        String grade = getString(heroRef, "grade");
        if (grade == null) grade = "F";

        HeroStats hero = new HeroStats(level, title, xp, levelStartXp, nextLevelXp, nextTitleStr, nextTitleInt, ovr, grade);

        List<JsonElement> skillsArray = getArray(root, "skills");
        ArrayList skills = new ArrayList(CollectionsKt.collectionSizeOrDefault(skillsArray, 10));
        for (JsonElement skillEl : skillsArray) {
            JsonObject skillObj = JsonElementKt.getJsonObject(skillEl);
            String name = getString(skillObj, "name");
            if (name == null) name = "";

            // displayName falls back to the raw name and then to "". The name itself also defaults
            // to "", so a skill is never dropped for lacking one.
            String displayName = getString(skillObj, "displayName");
            if (displayName == null) {
                displayName = getString(skillObj, "name");
                if (displayName == null) displayName = "";
            }

            String title2 = getString(skillObj, "title");
            String titleJa = getString(skillObj, "titleJa");
            String lore = getString(skillObj, "lore");
            String desc = getString(skillObj, "description");
            if (desc == null) desc = "";

            String core = getString(skillObj, "core");
            if (core == null) core = "judgment";

            String rarity = getString(skillObj, "rarity");
            if (rarity == null) rarity = "common";

            // Because getString returns primitive content, both the JSON boolean true and the
            // string "true" mark a skill as earned; any other value or absence means false.
            boolean earned = Intrinsics.areEqual(getString(skillObj, "earned"), "true");

            Integer intValue6 = getInt(skillObj, "progress");
            int progress = intValue6 != null ? intValue6.intValue() : 0;

            Integer sessions = getInt(skillObj, "sessions");
            Integer sessionsNeeded = getInt(skillObj, "sessionsNeeded");

            String acquiredAt = getString(skillObj, "acquiredAt");
            String icon = getString(skillObj, "icon");

            // Path entries that are not primitives make getJsonPrimitive throw; the catch turns
            // that into null and the entry is skipped.
            List<JsonElement> pathsArr = getArray(skillObj, "paths");
            ArrayList paths = new ArrayList();
            for (JsonElement p : pathsArr) {
                Object str;
                try {
                    str = JsonElementKt.getJsonPrimitive(p).getContent();
                } catch (Throwable th) {
                    str = ResultKt.createFailure(th);
                }
                if (str instanceof Result.Failure) {
                    str = null;
                }
                String pathStr = (String) str;
                if (pathStr != null) {
                    paths.add(pathStr);
                }
            }

            skills.add(new Skill(name, displayName, title2, titleJa, lore, desc, core, rarity, earned, progress, sessions, sessionsNeeded, acquiredAt, icon, paths));
        }

        List<JsonElement> achArray = getArray(root, "achievements");
        ArrayList achievements = new ArrayList();
        for (JsonElement achEl : achArray) {
            JsonObject achObj = JsonElementKt.getJsonObject(achEl);
            String name = getString(achObj, "name");
            // Achievements without a name are dropped entirely, because the name is also the id
            // fallback and the art seed.
            if (name == null) continue;

            Integer bonusOpt = getInt(achObj, "xpBonus");
            int xpBonus = bonusOpt != null ? bonusOpt.intValue() : 50;

            String idStr = getString(achObj, "id");
            // The id defaults to the name, so two unnamed-id achievements with the same name share
            // an id.
            if (idStr == null) idStr = name;

            String descStr = getString(achObj, "description");
            if (descStr == null) descStr = "";

            String iconStr = getString(achObj, "icon");
            if (iconStr == null) iconStr = "";

            // An achievement counts as unlocked exactly when unlockedAt holds a non-null
            // primitive.
            boolean unlocked = getString(achObj, "unlockedAt") != null;
            String unlockedAt = getString(achObj, "unlockedAt");

            String rarityStr = getString(achObj, "rarity");
            // When no rarity is given, it is computed from xpBonus, which itself defaults to 50.
            if (rarityStr == null) {
                rarityStr = SkillCategories.rarityTier(xpBonus);
            }

            // hydrate parametric art
            AchievementArtFactory factory = AchievementArt.Companion;
            JsonElement artEl = (JsonElement) achObj.get("art");
            factory.getClass();
            // The art is built from the achievement name together with the raw "art" element,
            // which may be absent.
            AchievementArt art = AchievementArtFactory.fromJson(name, artEl);
            String flavor = getString(achObj, "flavor");
            String rawAuthor = getString(achObj, "author");
            // When no author is given, the author is recorded as "rules".
            String author = rawAuthor == null ? "rules" : rawAuthor;
            String track = getString(achObj, "track");
            Integer progressCurrent = getInt(achObj, "progressCurrent");
            Integer progressTarget = getInt(achObj, "progressTarget");
            achievements.add(new EvolutionAchievement(idStr, name, descStr, iconStr, xpBonus, unlocked, unlockedAt, rarityStr, art, flavor, author, track, progressCurrent, progressTarget));
        }

        List<JsonElement> coresArray = getArray(root, "cores");
        ArrayList cores = new ArrayList(CollectionsKt.collectionSizeOrDefault(coresArray, 10));
        // Each core entry must be an object; any other entry makes getJsonObject throw out of this
        // method.
        for (JsonElement coreEl : coresArray) {
            cores.add(parseCoreData(JsonElementKt.getJsonObject(coreEl)));
        }

        Object charismaObj = root.get("charisma");
        JsonObject charisma = charismaObj instanceof JsonObject ? (JsonObject) charismaObj : null;
        // When "charisma" is missing or is not an object, a zeroed stat is used (score 0, grade
        // "F", no feeds or paths), so the sheet always has one.
        CoreStat charismaStat = charisma != null ? parseCoreData(charisma) : new CoreStat("charisma", "Charisma", 0, "F", null, EmptyList.INSTANCE, "", EmptyList.INSTANCE);

        List<JsonElement> historyArray = getArray(root, "history");
        ArrayList history = new ArrayList(CollectionsKt.collectionSizeOrDefault(historyArray, 10));
        for (JsonElement histEl : historyArray) {
            JsonObject histObj = JsonElementKt.getJsonObject(histEl);

            Object coresObj = histObj.get("cores");
            // A history row without a "cores" object gets an empty score map instead of failing.
            Map coreScores = coresObj instanceof JsonObject ? (JsonObject) coresObj : null;
            if (coreScores == null) {
                coreScores = MapsKt.emptyMap();
            }

            ArrayList coreScoresList = new ArrayList();
            for (Map.Entry entry : ((Set<Map.Entry>) coreScores.entrySet())) {
                String coreKey = (String) entry.getKey();
                JsonElement coreValueEl = (JsonElement) entry.getValue();

                Object pair;
                try {
                    // Each core score is read as a number and truncated: {"coding": "72.9"} gives
                    // coding 72, and a non-numeric primitive gives 0. Objects or arrays make
                    // getJsonPrimitive throw, and that entry is left out of the map.
                    Double dbl = StringsKt.toDoubleOrNull(JsonElementKt.getJsonPrimitive(coreValueEl).getContent());
                    Integer score = dbl != null ? (int) dbl.doubleValue() : 0;
                    pair = new Pair(coreKey, score);
                } catch (Throwable th) {
                    pair = ResultKt.createFailure(th);
                }
                if (pair instanceof Result.Failure) {
                    pair = null;
                }
                Pair p = (Pair) pair;
                if (p != null) {
                    coreScoresList.add(p);
                }
            }

            Map coreScoreMap = MapsKt.toMap(coreScoresList);
            String day = getString(histObj, "day");
            if (day == null) day = "";

            Integer ovrOpt = getInt(histObj, "ovr");
            int ovrHist = ovrOpt != null ? ovrOpt.intValue() : 0;

            history.add(new DayRow(day, ovrHist, coreScoreMap));
        }

        // Codex rungs default to level 1, empty title and lore, and 0 XP. "reached" follows the
        // same "true" content test as "earned" on skills.
        List<JsonElement> codexArray = getArray(root, "codex");
        ArrayList codex = new ArrayList(CollectionsKt.collectionSizeOrDefault(codexArray, 10));
        for (JsonElement codexEl : codexArray) {
            JsonObject c = JsonElementKt.getJsonObject(codexEl);

            Integer cLevel = getInt(c, "level");
            int cLevelInt = cLevel != null ? cLevel.intValue() : 1;

            String cTitle = getString(c, "title");
            if (cTitle == null) cTitle = "";

            String cLore = getString(c, "lore");
            if (cLore == null) cLore = "";

            boolean reached = Intrinsics.areEqual(getString(c, "reached"), "true");

            Integer cXp = getInt(c, "xp");
            int cXpInt = cXp != null ? cXp.intValue() : 0;

            List<JsonElement> cPathsArr = getArray(c, "paths");
            ArrayList cPaths = new ArrayList();
            for (JsonElement cp : cPathsArr) {
                JsonPrimitive primitive = cp instanceof JsonPrimitive ? (JsonPrimitive) cp : null;
                String cpStr = primitive != null ? primitive.getContent() : null;
                if (cpStr != null) {
                    cPaths.add(cpStr);
                }
            }

            codex.add(new TitleRung(cLevelInt, cTitle, cLore, reached, cXpInt, cPaths));
        }

        String credits = getString(root, "credits");
        String summary = credits != null ? credits : "";

        // v2 fields are optional; if parsing them fails they stay null.
        Object v2Result;
        try {
            v2Result = EvolutionV2Kt.parseEvolution(root);
        } catch (Throwable th) {
            v2Result = ResultKt.createFailure(th);
        }
        EvolutionV2 v2 = v2Result instanceof Result.Failure ? null : (EvolutionV2) v2Result;

        // Activity stays null unless "activity" is an object.
        Object activityObj = root.get("activity");
        JsonObject activity = activityObj instanceof JsonObject ? (JsonObject) activityObj : null;
        ActivityState activityState = null;
        if (activity != null) {
            List<JsonElement> daysArr = getArray(activity, "days");
            ArrayList days = new ArrayList(CollectionsKt.collectionSizeOrDefault(daysArr, 10));
            for (JsonElement dEl : daysArr) {
                // Each day contributes exactly one count, with 0 for non-objects or a missing "n",
                // so the list length always matches the input array.
                JsonObject d = dEl instanceof JsonObject ? (JsonObject) dEl : null;
                Integer n = d != null ? getInt(d, "n") : null;
                days.add((n != null ? n : 0));
            }
            Integer aShowed = getInt(activity, "showed");
            int showed = aShowed != null ? aShowed.intValue() : 0;
            Integer aOf = getInt(activity, "of");
            // Defaults are showed 0, of 84, longest 0 and current 0.
            int of = aOf != null ? aOf.intValue() : 84;
            Integer aLongest = getInt(activity, "longest");
            int longest = aLongest != null ? aLongest.intValue() : 0;
            Integer aCurrent = getInt(activity, "current");
            activityState = new ActivityState(days, showed, of, longest, (aCurrent != null ? aCurrent.intValue() : 0));
        }

        // The argument order differs from the parse order: skills and achievements come after
        // history, matching the EvolutionSheet constructor.
        return new EvolutionSheet(hero, cores, charismaStat, history, skills, achievements, codex, summary, activityState, v2);
    }
}
