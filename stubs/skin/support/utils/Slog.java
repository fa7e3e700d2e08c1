// Stand-in for skin-support (not served by the package registry): only the members this app calls.
// Holds the library's debug-logging switch.
package skin.support.utils;

public final class Slog {

    public static boolean DEBUG = true;

    private Slog() {
    }
}
