/*
 * Defines the fixed set of navigation destinations, each pairing a display label with a route
 * string. Every route here is distinct and lowercase, so a route identifies exactly one entry; the
 * label may differ from both the entry name and the route, as Evolution shows "Skills".
 */
package global.tar.greatsage.ui.navigation

enum class SageScreen(val label: String, val route: String) {
    Dashboard("Today", "dashboard"),
    Chat("Chat", "chat"),
    Voice("Voice", "voice"),
    Evolution("Skills", "evolution"),
    Schedule("Schedule", "schedule"),
    Sleep("Sleep", "sleep"),
    Routes("Routes", "routes"),
    Integration("Integrate", "integration"),
    Activity("Activity", "activity"),
    Tasks("Tasks", "tasks"),
    Nutrition("Nutrition", "nutrition"),
    Settings("Settings", "settings"),

    BlackBox("Black Box", "blackbox"),
    Curse("Curse", "curse"),
    System("System", "system"),

    Realm("The Realm", "realm"),
    BibleStudy("Bible", "bible"),

    Expenses("Expenses", "expenses"),
    Focus("Focus", "focus"),
    Contacts("Contacts", "contacts"),
    Gallery("Gallery", "gallery"),

    Permissive("Permissive", "permissive"),

    Library("Library", "library"),
}
