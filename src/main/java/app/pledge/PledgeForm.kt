package app.pledge

/**
 * Used by the pledge edit sheet's save, CallbackAction kind 24: the form's fields in order as (key,
 * label) Pairs (a plain list, as the save reads it), and the unit of each field that has one
 * ("min", "pct" and "usd" are saved as numbers, "covenant" as a share of 100); a field without a
 * unit is saved as its trimmed text.
 */
class PledgeForm(
    @JvmField val fields: List<*>,
    @JvmField val units: Map<String, String>,
)
