/*
 * Holds two immutable styling flags; switching the theme replaces the shared current instance
 * rather than changing one.
 */
package t3.utils.gui.theming;

/**
 * Whether tool bars and table or tree items are styled by the theme. A caller switches the theme
 * by assigning current.
 */
public class ThemeState {
    /**
     * At first the native look: neither styled.
     */
    public static ThemeState current = new ThemeState(false, false);

    /**
     * Final, so a state never changes after construction.
     */
    private final boolean toolBarStyled;
    private final boolean itemStyled;

    public ThemeState(boolean toolBarStyled, boolean itemStyled) {
        this.toolBarStyled = toolBarStyled;
        this.itemStyled = itemStyled;
    }

    public boolean isToolBarStyled() {
        return toolBarStyled;
    }

    public boolean isItemStyled() {
        return itemStyled;
    }
}
