package app.mast

/**
 * The Mast screen's tabs. The screen's content switches on the ordinal: 0 home, 1 positions,
 * 2 journal; keep the order.
 */
enum class NavTab {
    Home,
    Positions,
    Journal,
}
