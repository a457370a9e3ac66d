/*
 * Defines exactly three phases, BREATHING, LOG_TRIGGER and THROUGH, with no attached data.
 */
package global.tar.greatsage.ui.viewmodel

enum class PanicPhase { BREATHING, LOG_TRIGGER, THROUGH }
