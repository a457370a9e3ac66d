package crash;

/**
 * The type of global.tar.greatsage.GreatSageApplication.Companion (the Application's companion
 * object; its members are the Application's statics).
 */
public final class ApplicationCompanion {
}
