/*
 * Takes no input, does nothing and returns Unit when called.
 */
package global.tar.greatsage.ui.screens

fun emptyAction() {}
