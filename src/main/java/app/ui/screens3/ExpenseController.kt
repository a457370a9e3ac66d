package app.ui.screens3

/**
 * Used by its only reference (the expense parts' composition local of the controller a screen may
 * provide to its parts, null without a provider). No part calls a member of it, so the type
 * declares none.
 */
interface ExpenseController
