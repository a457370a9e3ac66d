package app.ui3;

/**
 * The type of global.tar.greatsage.ui.MainActivity.Companion (the activity's companion object,
 * which the overlay factory touches to load the activity class).
 */
public final class MainActivityCompanion {
}
