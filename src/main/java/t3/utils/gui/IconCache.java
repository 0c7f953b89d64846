/*
 * Loads each classpath image once, on the current display, and returns that same Image for every
 * later request of the path.
 */
package t3.utils.gui;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Images of classpath resources, each loaded once.
 */
public class IconCache {
    private static final Map<String, Image> ICONS = new HashMap<>();

    public static Image getIcon(String path) {
        return ICONS.computeIfAbsent(path, p -> {
            try (InputStream in = IconCache.class.getClassLoader().getResourceAsStream(p)) {
                return new Image(Display.getCurrent(), in);
            } catch (IOException e) {
                // Only closing the stream throws IOException here; a failed load stores no entry.
                throw new UncheckedIOException(e);
            }
        });
    }
}
