package app.navigation

/**
 * The app root's layers (GreatSageApp's currentLayer). The root's AnimatedContent draws a layer by
 * its ordinal (GreatSageScreenContent), so the order here is the order of that switch, and the
 * slide direction between two layers follows the same order (IconPathFactory).
 *
 * [key] is the name a request opens the layer by: a widget's room or a shortcut route is matched
 * against it (MatchCategoryEffect). A widget's "home" room opens the Dashboard; "music" opens
 * Music. [title] is the heading shown for a layer the menu does not list under its own label.
 */
enum class Category(@JvmField val key: String, val title: String) {
    Dashboard("home", "Today"),
    Chat("chat", "Chat"),
    Voice("voice", "Voice"),
    Evolution("evolution", "Evolution"),
    Schedule("schedule", "Schedule"),
    Sleep("sleep", "Sleep"),
    Activity("activity", "Activity"),
    Tasks("tasks", "Tasks"),
    Nutrition("nutrition", "Nutrition"),
    Settings("settings", "Settings"),
    BlackBox("blackbox", "Black Box"),
    Curse("curse", "Curse"),
    System("system", "System"),
    BibleStudy("bible", "Bible"),
    Expenses("expenses", "Expenses"),
    Revenue("revenue", "Revenue"),
    Focus("focus", "Focus"),
    Contacts("contacts", "Contacts"),
    Gallery("gallery", "Gallery"),
    Permissive("permissive", "Permissive"),
    Library("library", "Library"),
    Wellbeing("wellbeing", "Wellbeing"),
    Dictate("dictate", "Dictate"),
    Mast("mast", "Mast"),
    Engine("engine", "Engine Room"),
    Kugiri("kugiri", "Kugiri"),
    Atlas("atlas", "Atlas"),
    Snowball("snowball", "Snowball"),
    Meetings("meetings", "Meetings"),
    Tithes("tithes", "Tithes"),
    GreySparrow("greysparrow", "Grey Sparrow"),
    CoolStuff("coolstuff", "Cool Stuff"),
    Music("music", "Music"),
    Phone("phone", "Phone");

    companion object {
        /** Every layer, in declaration order. */
        @JvmField
        val all: List<Category> = entries.toList()
    }
}
