/*
 * Static helpers for widget checks, DPI scaling and tab insertion; scaling reads the display DPI
 * on each call.
 */
package t3.utils.widgetfactory;

import java.util.Arrays;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Widget;

/**
 * Widget checks, DPI scaling from the 96 dpi that pixel sizes are given for, and tab creation.
 */
class GuiUtil {

    static boolean isInvalid(Widget widget) {
        return widget == null || widget.isDisposed();
    }

    static boolean anyInvalid(Widget... widgets) {
        // True if any is null or disposed; with no arguments it is false.
        return Arrays.stream(widgets).anyMatch(GuiUtil::isInvalid);
    }

    static int getDpi() {
        return Display.getDefault().getDPI().x;
    }

    static double getScaleFactor() {
        return getDpi() / 96.0;
    }

    static int scaleX(int x) {
        // Example: at 120 dpi the factor is 1.25, so 10 becomes 12.5 and rounds to 13.
        return (int) Math.round(x * getScaleFactor());
    }

    static int scaleY(int y) {
        // Scales by the vertical DPI instead.
        return (int) Math.round(y * Display.getDefault().getDPI().y / 96.0);
    }

    static CTabItem createTabItem(CTabFolder folder, int style, int index) {
        return new CTabItem(folder, style, index);
    }
}
