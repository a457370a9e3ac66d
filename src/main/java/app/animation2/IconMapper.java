/*
 * Turns a tool name into a NamedIcon from a merged icon registry, and gives each icon name an
 * accent color. The static block fills entriesByName from BookPalette and IconLibrary, then
 * compiles the exclude pattern and the keyword rules; colorsByIcon and iconsByTool are then built
 * as literal tables. resolveIcon lowercases and trims the name, drops excluded names, tries the
 * exact-name table, then two prefix tests and an ordered chain of substring tests, and falls back
 * to a default icon. Every pick ends in lookupEntry. colorOf stands apart: it takes an icon name
 * and returns a default color when the table has no entry.
 */
package app.animation2;

import app.util.MapUtil;
import text.search.StringUtils;
import app.util.Pair2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.text.StringsKt;
import kotlin.text.Regex;

/** Maps tool names to named icons and their accent colors. */
public final class IconMapper {
    /**
     * This instance is created before the static block runs, because static initializers execute
     * in textual order; the empty constructor reads no state, so the maps not yet existing does no
     * harm.
     */
    public static final IconMapper INSTANCE = new IconMapper();

    /**
     * Keyed by NamedIcon.name in first-insertion order. When a name appears in both sources, the
     * IconLibrary entry replaces the BookPalette value but keeps the slot where the name first
     * appeared.
     */
    public static final LinkedHashMap<String, NamedIcon> entriesByName;
    /**
     * The pattern is anchored at the start. It matches any name that begins with send_telegram,
     * e.g. send_telegram_photo, but matches github only as the whole name, so github_ops is not
     * excluded.
     */
    public static final Regex excludePattern;
    /**
     * Each pair holds a compiled keyword pattern and the icon name it stands for, in the same
     * order as the rows of specs.
     */
    public static final ArrayList<Pair2<Regex, String>> keywordRules;

    private IconMapper() {}

    static {
        // Palette entries are added before library icons, and that order decides which entry
        // survives a duplicate name in the map below.
        List<NamedIcon> allIcons = new ArrayList<>();
        allIcons.addAll(BookPalette.colors);
        allIcons.addAll(IconLibrary.icons);

        LinkedHashMap<String, NamedIcon> map = new LinkedHashMap<>();
        for (NamedIcon entry : allIcons) {
            // put overwrites an existing key, so for a duplicated name the entry that comes last
            // in allIcons wins.
            map.put(entry.name, entry);
        }
        entriesByName = map;

        excludePattern = new Regex("^(send_telegram|github$)");

        // Each row holds a regex alternation of keywords and the icon name those keywords map to;
        // keywordRules keeps the rows in this order.
        String[][] specs = new String[][]{
                {"water|hydrat|drink", "water"},
                {"meal|food|eat|breakfast|lunch|dinner|snack|cook", "meal"},
                {"workout|train|exercise|gym|run|push_?up|stretch|walk|steps", "workout"},
                {"sleep|bed|wind_down|nap", "moon"},
                {"break|rest|pause|focus|deep_work|pomodoro|timer|away", "timer"},
                {"japanese|kanji|kaiwa|nihongo", "torii"},
                {"mast|trade|trading|position|stop_loss|take_profit", "mast"},
                {"quest|system|penalty|level|streak", "swords"},
                {"expense|spent|receipt|bill|invoice", "receipt"},
                {"budget|wallet|debt|creditor|savings|rent", "wallet"},
                {"mail|email|inbox", "mail"},
                {"meeting|call|standup", "mic"},
                {"calendar|schedule|event|starts_now|appointment", "calendar"},
                {"task|todo|to_do|due", "tasks"},
                {"shopping|grocer|buy", "bag"},
                {"read|book|library|verse|bible|pray|devotion", "book"},
                {"study|learn|lesson|flashcard|class", "cap"},
                {"habit", "flame"},
                {"health|heart|pulse", "heart"},
                {"remind|reminder|alarm|don_t_forget", "bell"},
                {"deploy|release|shipped|update", "rocket"},
                {"server|service|down|outage", "server"},
                {"bug|error|crash|failed", "bug"},
                {"secret|key|password|token", "key"},
                {"note|journal|diary", "notebook"},
                {"curse|shield|guard|lock", "shield"},
                {"idea|thought", "bulb"},
                {"message|reply|chat|telegram", "chat"},
                {"home|apartment", "home"},
        };

        ArrayList<Pair2<Regex, String>> rules = new ArrayList<>();
        for (String[] spec : specs) {
            // Wrapping the alternation as (^|_)(...) lets a keyword match only at the start of the
            // name or right after an underscore. For example, log_water hits the water row and
            // underwater does not. It is still a prefix test, so run also hits runner.
            rules.add(new Pair2<>(new Regex("(^|_)(" + spec[0] + ")"), spec[1]));
        }
        keywordRules = rules;
    }

    /**
     * Returns null when no icon with this exact name was registered. Every branch of resolveIcon
     * ends here, so an icon name in a table that has no registered entry yields null rather than
     * an exception.
     */
    public static NamedIcon lookupEntry(String name) {
        return entriesByName.get(name);
    }

    /**
     * Declared as Object, so readers must cast it to Map, as colorOf does. Values are autoboxed
     * Integers written as six hex digits, so their top byte is zero. An icon name with no row here
     * falls back to the default in colorOf.
     */
    public static final Object colorsByIcon =
            MapUtil.mapOf(
                    new Pair2<>("mast", 0x64A8FF),
                    new Pair2<>("bell", 0xFFB340),
                    new Pair2<>("flame", 0xFF8A3D),
                    new Pair2<>("globe", 0x4FD1C5),
                    new Pair2<>("search", 0x64A8FF),
                    new Pair2<>("calendar", 0x30D158),
                    new Pair2<>("tasks", 0x30D158),
                    new Pair2<>("receipt", 0xFFB340),
                    new Pair2<>("moon", 0xB7A6FF),
                    new Pair2<>("heart", 0xFF5D73),
                    new Pair2<>("terminal", 0x30D158),
                    new Pair2<>("send", 0x64A8FF),
                    new Pair2<>("camera", 0x4FD1C5),
                    new Pair2<>("book", 0x64A8FF),
                    new Pair2<>("mic", 0xFF5D73),
                    new Pair2<>("rocket", 0xFF8A3D),
                    new Pair2<>("clock", 0xFFB340),
                    new Pair2<>("shield", 0x30D158),
                    new Pair2<>("robot", 0x64A8FF),
                    new Pair2<>("sparkle", 0xB7A6FF),
                    new Pair2<>("home", 0xFFB340),
                    new Pair2<>("chat", 0x64A8FF),
                    new Pair2<>("gear", 0xFFB340),
                    new Pair2<>("water", 0x4FD1C5),
                    new Pair2<>("chart", 0x30D158),
                    new Pair2<>("brain", 0xB7A6FF),
                    new Pair2<>("pencil", 0xFFB340),
                    new Pair2<>("file", 0x30D158),
                    new Pair2<>("document", 0xFF5D73),
                    new Pair2<>("folder", 0xFFB340),
                    new Pair2<>("branch", 0xFF8A3D),
                    new Pair2<>("code", 0x30D158),
                    new Pair2<>("database", 0xB7A6FF),
                    new Pair2<>("plug", 0x4FD1C5),
                    new Pair2<>("image", 0xB7A6FF),
                    new Pair2<>("tree", 0x64A8FF),
                    new Pair2<>("wrench", 0xFFB340),
                    new Pair2<>("refresh", 0xFFB340),
                    new Pair2<>("scroll", 0x4FD1C5),
                    new Pair2<>("server", 0x30D158),
                    new Pair2<>("binoculars", 0xB7A6FF),
                    new Pair2<>("link", 0x4FD1C5),
                    new Pair2<>("archive", 0xFFB340),
                    new Pair2<>("notebook", 0x64A8FF),
                    new Pair2<>("bulb", 0xFFB340),
                    new Pair2<>("swords", 0xFF8A3D),
                    new Pair2<>("bug", 0xFF5D73),
                    new Pair2<>("pulse", 0x30D158),
                    new Pair2<>("eye", 0x64A8FF),
                    new Pair2<>("laptop", 0x64A8FF),
                    new Pair2<>("torch", 0xFFB340),
                    new Pair2<>("phone", 0x64A8FF),
                    new Pair2<>("bag", 0xFF8A3D),
                    new Pair2<>("clip", 0x64A8FF),
                    new Pair2<>("pact", 0xFFB340),
                    new Pair2<>("wallet", 0xFFB340),
                    new Pair2<>("torii", 0xFF5D73),
                    new Pair2<>("cap", 0x64A8FF),
                    new Pair2<>("person", 0x4FD1C5),
                    new Pair2<>("scales", 0xFFB340),
                    new Pair2<>("alarm", 0xFFB340),
                    new Pair2<>("timer", 0xFFB340),
                    new Pair2<>("key", 0xFFB340),
                    new Pair2<>("mail", 0x64A8FF),
                    new Pair2<>("bolt", 0xFFB340),
                    new Pair2<>("compass", 0xFF5D73),
                    new Pair2<>("signal", 0x4FD1C5),
                    new Pair2<>("window", 0x64A8FF),
                    new Pair2<>("upload", 0x30D158),
                    new Pair2<>("wave", 0x4FD1C5),
                    new Pair2<>("meal", 0xFF8A3D),
                    new Pair2<>("workout", 0xFF5D73),
                    new Pair2<>("orb", 0xDCE6FF)
            );

    /**
     * Exact overrides keyed by the normalized tool name. Keys must be lowercase with no
     * surrounding spaces, because resolveIcon compares the lowercased, trimmed name. Values are
     * icon names that are looked up in entriesByName.
     */
    public static final Object iconsByTool =
            MapUtil.mapOf(
                    new Pair2<>("run_command", "terminal"),
                    new Pair2<>("ssh_execute", "terminal"),
                    new Pair2<>("server_logs", "terminal"),
                    new Pair2<>("process_ops", "terminal"),
                    new Pair2<>("env_ops", "gear"),
                    new Pair2<>("background_task", "timer"),
                    new Pair2<>("read_file", "book"),
                    new Pair2<>("edit_file", "pencil"),
                    new Pair2<>("write_file", "file"),
                    new Pair2<>("search_code", "search"),
                    new Pair2<>("list_files", "folder"),
                    new Pair2<>("file_ops", "folder"),
                    new Pair2<>("git_ops", "branch"),
                    new Pair2<>("run_code", "code"),
                    new Pair2<>("db_query", "database"),
                    new Pair2<>("http_request", "plug"),
                    new Pair2<>("file_transfer", "upload"),
                    new Pair2<>("screenshot_url", "camera"),
                    new Pair2<>("generate_image", "image"),
                    new Pair2<>("image_search", "image"),
                    new Pair2<>("generate_document", "document"),
                    new Pair2<>("chain", "tree"),
                    new Pair2<>("list_tools", "wrench"),
                    new Pair2<>("sage_code", "robot"),
                    new Pair2<>("minion", "robot"),
                    new Pair2<>("pipe", "robot"),
                    new Pair2<>("deploy_service", "rocket"),
                    new Pair2<>("restart_service", "refresh"),
                    new Pair2<>("read_logs", "scroll"),
                    new Pair2<>("labs_ask", "book"),
                    new Pair2<>("deep_research", "binoculars"),
                    new Pair2<>("web_search", "globe"),
                    new Pair2<>("fetch_url", "link"),
                    new Pair2<>("remember", "brain"),
                    new Pair2<>("recall", "brain"),
                    new Pair2<>("forget", "brain"),
                    new Pair2<>("update_memory", "brain"),
                    new Pair2<>("search_memory", "brain"),
                    new Pair2<>("black_box", "archive"),
                    new Pair2<>("think", "bulb"),
                    new Pair2<>("system", "swords"),
                    new Pair2<>("report_bug", "bug"),
                    new Pair2<>("send_diagnostics", "pulse"),
                    new Pair2<>("known_patterns", "shield"),
                    new Pair2<>("project_notes", "notebook"),
                    new Pair2<>("read_note", "notebook"),
                    new Pair2<>("save_note", "notebook"),
                    new Pair2<>("get_time", "clock"),
                    new Pair2<>("mast", "mast"),
                    new Pair2<>("desktop_browser", "window"),
                    new Pair2<>("desktop_open", "window"),
                    new Pair2<>("desktop_show", "window"),
                    new Pair2<>("desktop_screenshot", "camera"),
                    new Pair2<>("desktop_find_screenshot", "camera"),
                    new Pair2<>("desktop_notifications", "bell"),
                    new Pair2<>("desktop_focus", "timer"),
                    new Pair2<>("desktop_schedule", "calendar"),
                    new Pair2<>("desktop_watch", "eye"),
                    new Pair2<>("desktop_meeting", "mic"),
                    new Pair2<>("desktop_recall", "clock"),
                    new Pair2<>("desktop_side_chat", "chat"),
                    new Pair2<>("desktop_chart", "chart"),
                    new Pair2<>("device_animate", "sparkle"),
                    new Pair2<>("device_screenshot", "camera"),
                    new Pair2<>("device_camera", "camera"),
                    new Pair2<>("device_alarm", "alarm"),
                    new Pair2<>("device_control", "torch"),
                    new Pair2<>("wellbeing", "phone"),
                    new Pair2<>("send_email", "send"),
                    new Pair2<>("manage_tasks", "tasks"),
                    new Pair2<>("offer_actions", "tasks"),
                    new Pair2<>("manage_shopping", "bag"),
                    new Pair2<>("manage_library", "book"),
                    new Pair2<>("read_upload", "clip"),
                    new Pair2<>("track_health", "heart"),
                    new Pair2<>("log_water", "water"),
                    new Pair2<>("log_meal", "meal"),
                    new Pair2<>("log_workout", "workout"),
                    new Pair2<>("log_sleep", "moon"),
                    new Pair2<>("manage_habits", "flame"),
                    new Pair2<>("manage_contracts", "pact"),
                    new Pair2<>("process_referral_payout", "pact"),
                    new Pair2<>("japanese_study", "torii"),
                    new Pair2<>("study_system", "cap"),
                    new Pair2<>("learning_path", "cap"),
                    new Pair2<>("manage_schedule", "calendar"),
                    new Pair2<>("alexs_curse", "shield"),
                    new Pair2<>("three_cs", "scales"),
                    new Pair2<>("manage_channels", "signal"),
                    new Pair2<>("icarus_trading", "chart"),
                    new Pair2<>("icarus_books", "book")
            );

    public static int colorOf(String iconName) {
        // The cast relies on every value in colorsByIcon being an Integer. A missing key gives
        // null and falls to the default 0x64A8FF, which is the same value used for mast and
        // search.
        Integer color = (Integer) ((Map) colorsByIcon).get(iconName);
        return color != null ? color : 0x64A8FF;
    }

    /** Direct tool overrides win; otherwise the icon is picked from keywords in the tool name. */
    public static NamedIcon resolveIcon(String toolName) {
        // A null name returns early, before any string call, and yields no icon.
        if (toolName == null) {
            return null;
        }
        // Locale.ROOT keeps the lowercasing independent of the device locale, so names match the
        // table keys the same way on every device.
        String lowered = toolName.toLowerCase(Locale.ROOT);
        String normalized = StringUtils.trim(lowered).toString();
        // A name that trims to empty, e.g. "   ", returns null before any table is consulted, and
        // so does an excluded name.
        if (normalized.length() == 0 || excludePattern.containsMatchIn(normalized)) {
            return null;
        }
        // Exact overrides run before every keyword test. So track_health gets heart, even though
        // the substring tests below would send health to server, and send_email gets send rather
        // than mail.
        String override = (String) ((Map) iconsByTool).get(normalized);
        if (override != null) {
            return lookupEntry(override);
        }
        // The prefix checks come after the overrides: desktop_chart keeps chart from the table,
        // while an unlisted desktop_xyz gets laptop.
        if (StringsKt.startsWith(normalized, "desktop_", false)) {
            return lookupEntry("laptop");
        }
        if (StringsKt.startsWith(normalized, "device_", false)) {
            return lookupEntry("phone");
        }
        // Any name that contains mail takes the mail icon, gmail included because it contains
        // mail. Because of the nested negations this is the first keyword test. Next, water,
        // hydrat or drink gives water. Only names that match neither reach the ordered checks
        // inside.
        if (!StringsKt.contains(normalized, "gmail", false) && !StringsKt.contains(normalized, "mail", false)) {
            if (!StringsKt.contains(normalized, "water", false) && !StringsKt.contains(normalized, "hydrat", false) && !StringsKt.contains(normalized, "drink", false)) {
                // Testing for a leading eat or for _eat limits eat to the start of a word, so
                // log_eat matches and repeat does not. The other words here match anywhere in the
                // name.
                if (StringsKt.contains(normalized, "meal", false) || StringsKt.contains(normalized, "food", false) || StringsKt.startsWith(normalized, "eat", false) || StringsKt.contains(normalized, "_eat", false) || StringsKt.contains(normalized, "breakfast", false) || StringsKt.contains(normalized, "lunch", false) || StringsKt.contains(normalized, "dinner", false)) {
                    return lookupEntry("meal");
                }
                // From here on the tests are plain substring checks, and the first match wins:
                // trainer hits train and becomes workout.
                if (StringsKt.contains(normalized, "workout", false) || StringsKt.contains(normalized, "train", false) || StringsKt.contains(normalized, "exercise", false) || StringsKt.contains(normalized, "gym", false)) {
                    return lookupEntry("workout");
                }
                if (StringsKt.contains(normalized, "sleep", false) || StringsKt.contains(normalized, "bed", false)) {
                    return lookupEntry("moon");
                }
                if (StringsKt.contains(normalized, "japanese", false) || StringsKt.contains(normalized, "kanji", false)) {
                    return lookupEntry("torii");
                }
                if (StringsKt.contains(normalized, "reminder", false)) {
                    return lookupEntry("bell");
                }
                if (StringsKt.contains(normalized, "alarm", false)) {
                    return lookupEntry("alarm");
                }
                if (StringsKt.contains(normalized, "recurring", false)) {
                    return lookupEntry("refresh");
                }
                if (StringsKt.contains(normalized, "schedule", false) || StringsKt.contains(normalized, "calendar", false) || StringsKt.contains(normalized, "event", false)) {
                    return lookupEntry("calendar");
                }
                // habit is tested before task, so habit_tasks resolves to flame rather than tasks.
                if (StringsKt.contains(normalized, "habit", false)) {
                    return lookupEntry("flame");
                }
                if (StringsKt.contains(normalized, "task", false)) {
                    return lookupEntry("tasks");
                }
                // learning is caught here, before the brain test below. So learning_log gets cap,
                // while learn_fact, which lacks learning, falls through to brain.
                if (StringsKt.contains(normalized, "study", false) || StringsKt.contains(normalized, "learning", false)) {
                    return lookupEntry("cap");
                }
                if (StringsKt.contains(normalized, "quest", false)) {
                    return lookupEntry("swords");
                }
                if (StringsKt.contains(normalized, "budget", false) || StringsKt.contains(normalized, "debt", false) || StringsKt.contains(normalized, "creditor", false) || StringsKt.contains(normalized, "pledge", false)) {
                    return lookupEntry("wallet");
                }
                // pay_ counts only as a prefix, so pay_rent resolves here; payout matches anywhere
                // in the name.
                if (StringsKt.contains(normalized, "expense", false) || StringsKt.contains(normalized, "bill", false) || StringsKt.contains(normalized, "receipt", false) || StringsKt.contains(normalized, "payout", false) || StringsKt.startsWith(normalized, "pay_", false)) {
                    return lookupEntry("receipt");
                }
                // trad covers trade, trading and trader, all of which resolve to chart.
                if (StringsKt.contains(normalized, "trad", false)) {
                    return lookupEntry("chart");
                }
                if (StringsKt.contains(normalized, "ambient", false)) {
                    return lookupEntry("wave");
                }
                if (StringsKt.contains(normalized, "world_state", false)) {
                    return lookupEntry("globe");
                }
                if (StringsKt.contains(normalized, "memory", false) || StringsKt.contains(normalized, "remember", false) || StringsKt.contains(normalized, "learn", false) || StringsKt.contains(normalized, "fact", false)) {
                    return lookupEntry("brain");
                }
                if (StringsKt.contains(normalized, "northstar", false)) {
                    return lookupEntry("compass");
                }
                if (StringsKt.contains(normalized, "labs", false)) {
                    return lookupEntry("book");
                }
                if (StringsKt.contains(normalized, "contact", false)) {
                    return lookupEntry("person");
                }
                if (StringsKt.contains(normalized, "vision", false)) {
                    return lookupEntry("eye");
                }
                if (StringsKt.contains(normalized, "ssh", false) || StringsKt.contains(normalized, "command", false) || StringsKt.contains(normalized, "terminal", false)) {
                    return lookupEntry("terminal");
                }
                // This late test is why a name containing only health maps to server; track_health
                // escapes it only through the exact table.
                if (StringsKt.contains(normalized, "server", false) || StringsKt.contains(normalized, "service", false) || StringsKt.contains(normalized, "health", false) || StringsKt.contains(normalized, "stats", false)) {
                    return lookupEntry("server");
                }
                if (StringsKt.contains(normalized, "secret", false) || StringsKt.contains(normalized, "vault", false) || StringsKt.contains(normalized, "key", false)) {
                    return lookupEntry("key");
                }
                if (StringsKt.contains(normalized, "code", false) || StringsKt.contains(normalized, "keel", false)) {
                    return lookupEntry("robot");
                }
                // Checked last among the keywords, so web_code goes to robot at the code test and
                // never reaches search.
                if (StringsKt.contains(normalized, "search", false) || StringsKt.contains(normalized, "browse", false) || StringsKt.contains(normalized, "web", false)) {
                    return lookupEntry("search");
                }
                // Default for a name that passed no test, e.g. foo_bar resolves to bolt.
                return lookupEntry("bolt");
            }
            // Reached when the name has no mail but contains water, hydrat or drink, e.g.
            // hydration_log.
            return lookupEntry("water");
        }
        // Reached for any name containing mail that was not caught by the overrides or the prefix
        // tests, e.g. check_gmail.
        return lookupEntry("mail");
    }
}
