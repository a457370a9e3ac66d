/*
 * Chip states covering idle, queued and uploading, ending in done or failed.
 */
package global.tar.greatsage.ui.screens

private enum class ChipState { IDLE, QUEUED, UPLOADING, DONE, FAILED }
