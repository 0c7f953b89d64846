/*
 * Looks up fixed named colours in an immutable map built once when the class loads.
 */
package t3.utils.gui.theming;

import java.util.Map;

import org.eclipse.swt.graphics.Color;

/**
 * The theme's named colours.
 */
public class Theme {
    private static final Map<String, Color> COLORS = Map.of(
            "smooth-border", new Color(210, 210, 210),
            "text", new Color(0, 0, 0));

    /**
     * @return the colour of that name, or null when the theme has none.
     */
    public static Color getColor(String name) {
        return COLORS.get(name);
    }

    public static Color getColorOrDefault(String name, Color fallback) {
        // Same lookup, but a name with no colour gives fallback instead of null.
        return COLORS.getOrDefault(name, fallback);
    }
}
