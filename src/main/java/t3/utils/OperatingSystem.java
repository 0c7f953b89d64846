/*
 * Tells Mac, Linux and Windows apart by the prefix of os.name, read once at class load.
 */
package t3.utils;

import java.util.Locale;

/**
 * The operating system this program runs on, from the os.name property.
 */
public class OperatingSystem {
    /**
     * A missing property gives an empty name, so every check returns false.
     */
    private static final String NAME = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);

    public static boolean isMac() {
        return NAME.startsWith("mac");
    }

    public static boolean isLinux() {
        return NAME.startsWith("linux");
    }

    public static boolean isWindows() {
        return NAME.startsWith("windows");
    }
}
