package app.pledge

/**
 * The distribution control page's edit sheet (the restart of IcarusControlPageKt.editSheet
 * in ComposeSlotLambda2 hands it over; the page's tier rows open it as the sheet of one setting).
 * [title] and [subtitle] head the sheet, [path] is where the save goes, [values] the text fields by
 * field key (their first text), [units] the unit of each field that has one ("pct", "min", "usd",
 * "covenant", "wallet", "any") and [toggles] the on/off fields by key.
 */
class IcarusControl(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val path: String,
    @JvmField val values: Map<String, String>,
    @JvmField val units: Map<String, String>,
    @JvmField val toggles: Map<String, Boolean>,
)
