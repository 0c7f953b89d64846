/*
 * Base type for factories that each build one kind of SWT widget through createWidget, with shared
 * instances exposed as public constants. Static helpers build the toolbars, tables and trees those
 * factories use, taking the style from boolean flags and the operating system. They also attach
 * listeners that draw themed arrows, borders and selection and fix row heights. Tables and trees
 * read ThemeState.current once, when they are created, to decide whether to add their EraseItem
 * drawing. The toolbar's paint listener reads it on every paint.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageDataProvider;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

import t3.utils.OperatingSystem;
import t3.utils.gui.IconCache;
import t3.utils.gui.theming.Theme;
import t3.utils.gui.theming.ThemeState;

/**
 * a toolkit of all widgets that the UE can use
 * and some widget behavior and styling features are provided statically, too
 */
public abstract class WidgetFactory {

    /**
     * Each constant is one shared instance; the shown subclasses hold no state and build a new
     * widget on every createWidget call.
     */
    public static final WidgetFactory COMBO_FACTORY = new ComboFactory();
    public static final WidgetFactory COMBO_FACTORY_WITH_BORDER = new ComboFactoryWithBorder();
    public static final WidgetFactory TEXT = new TextFactory();
    public static final WidgetFactory MULTI_LINE_TEXT = new MultiLineTextFactory();
    public static final WidgetFactory CUSTOM_WIDGET = new CustomWidgetFactory();
    public static final WidgetFactory PASSWORD_TEXT = new PasswordTextFactory();
    public static final WidgetFactory STYLED_TEXT = new StyledTextFactory();
    public static final WidgetFactory SEARCH_TEXT = new SearchTextFactory();
    public static final WidgetFactory READ_ONLY_TEXT = new ReadOnlyTextFactory();
    public static final WidgetFactory SPINNER = new SpinnerFactory();

    public static final WidgetFactory TOOL_BAR = new ToolBarFactory();
    public static final WidgetFactory BUTTON = new ButtonFactory();
    /**
     * The new widget is created with the given parent; callers cast the returned Widget to the
     * concrete type they asked for.
     */
    public abstract Widget createWidget(Composite parent);

    static ToolBar createToolBar(final Composite parent, int style) {

        // FLAT is always added to whatever style the caller passes.
        ToolBar toolBar = new ToolBar(parent, style | SWT.FLAT);		
        if(OperatingSystem.isMac()) {
        	// On macOS the text colour comes from the theme's "text" entry, falling back to the
        	// system black.
        	toolBar.setForeground(Theme.getColorOrDefault("text", Display.getCurrent().getSystemColor(SWT.COLOR_BLACK)));
        }
		// Because the theme check sits inside the listener, a change to ThemeState.current takes
		// effect on the next repaint, with no need to rebuild the toolbar.
		toolBar.addPaintListener(e -> {
			if (ThemeState.current.isToolBarStyled()) {
				for (ToolItem item : toolBar.getItems()) {
					Rectangle bounds = item.getBounds();
					
					Image drawImage = item.getImage();
					
					// draw a custom arrow over the dropdown part of the item
					if(!OperatingSystem.isLinux() && (item.getStyle() & SWT.DROP_DOWN) != 0) {
						Image arrow = IconCache.getIcon("t3/utils/Icons8/dark/Dropdown-arrow.png");
				        // For a disabled item a faded copy is made on every paint and disposed
				        // after drawing; an enabled item reuses the cached icon, which is never
				        // disposed here.
				        Image disabledArrow = item.isEnabled() ? arrow : createDisabledImage(arrow);
				        Rectangle arrowRect = disabledArrow.getBounds();
				        e.gc.setBackground(toolBar.getBackground());
				        int offset = (item.isEnabled() ? arrowRect.width : 9) + GuiUtil.scaleX(OperatingSystem.isMac() ? 1 : 7);
				        // The rightmost offset pixels of the item are cleared. E.g. a 9 px arrow
				        // plus scaled 7 clears a 16 px strip at scale 1.
				        e.gc.fillRectangle(bounds.x + bounds.width - offset, bounds.y, offset, bounds.height);
				        // The arrow is drawn scaled into 9 x 6 px, right-aligned against the
				        // cleared strip and centred on the toolbar's height; a 30 px toolbar with
				        // a 6 px enabled arrow gives y = 15 - 3 + 1 = 13 at scale 1.
				        e.gc.drawImage(disabledArrow, arrowRect.x, arrowRect.y, arrowRect.width, arrowRect.height, bounds.x + bounds.width - (item.isEnabled() ? arrowRect.width : 9) - GuiUtil.scaleX(OperatingSystem.isMac() ? 1 : 4), toolBar.getBounds().height / 2 - (item.isEnabled() ? arrowRect.height : 6) / 2 + GuiUtil.scaleY(1), 9, 6);
					        if (disabledArrow != arrow) {
					        	disabledArrow.dispose();
					        }
					}

					// Windows and Linux tests
					if (!item.isEnabled() && drawImage != null && (OperatingSystem.isLinux() || OperatingSystem.isWindows())) {
						// A disabled image is made only once per item, and its dispose listener
						// frees it together with the item.
						if (item.getDisabledImage() == null) {
							Image disabledImage = createDisabledImage(item.getImage());
							item.setDisabledImage(disabledImage);
							item.addDisposeListener(d -> disabledImage.dispose());
						}
					}
				}
			} else {
				// When the toolbar is not styled, only Linux fills in missing disabled images,
				// with the same one-per-item rule as above.
				if (OperatingSystem.isLinux()) {
					// just change the alpha channel to something legitimate
					for (ToolItem item : toolBar.getItems()) {
						if (!item.isEnabled() && item.getImage() != null && item.getDisabledImage() == null) {
							Image disabledImage = createDisabledImage(item.getImage());
							item.setDisabledImage(disabledImage);
							item.addDisposeListener(d -> disabledImage.dispose());
						}
					}
				}
			}
		});
		return toolBar;
    }

    /**
     * Returns a new Image that the caller must dispose. The provider is asked for data at each
     * zoom level SWT needs; on macOS it always takes the 100% data whatever zoom is requested.
     */
    public static Image createDisabledImage(Image from) {
        return new Image(from.getDevice(), (ImageDataProvider) image -> {
            ImageData data = from.getImageData(OperatingSystem.isMac() ? 100 : image);
            for (int i = 0; i < data.alphaData.length; i++) {
                // Fully transparent pixels stay transparent, and every other pixel gets alpha 90
                // of 255, so a pixel at 255 or at 30 both become 90.
                if (data.alphaData[i] != 0) data.alphaData[i] = 90;
            }
            return data;
        });
    }
    
    public static final WidgetFactory LABEL = new LabelFactory();
    public static final WidgetFactory IMAGE_LABEL = new ImageLabelFactory();
    public static final WidgetFactory IMAGE_BUTTON = new ImageButtonFactory();
    public static final WidgetFactory CHECK_BUTTON = new CheckButtonFactory();
    public static final WidgetFactory RADIO_BUTTON = new RadioButtonFactory();
    public static final WidgetFactory TOGGLE_BUTTON = new ToggleButtonFactory();
    public static final WidgetFactory LINK = new LinkFactory();
    public static final WidgetFactory CANVAS = new CanvasFactory();

    public static final WidgetFactory BUTTON_BAR = new ButtonBarFactory();

    public static final WidgetFactory TABLE = new TableFactory();
    public static final WidgetFactory SINGLE_SELECT_TABLE = new SingleSelectTableFactory();
    public static final WidgetFactory LINED_TABLE = new LinedTableFactory();
    public static final WidgetFactory CHECK_TABLE = new CheckTableFactory();
    public static final WidgetFactory VIRTUAL_TABLE = new VirtualTableFactory();

    public static final WidgetFactory FULL_ROW_TABLE = new FullRowTableFactory();
    public static final WidgetFactory HEADER_TABLE = new HeaderTableFactory();
    public static final WidgetFactory PLAIN_TABLE = new PlainTableFactory();
    public static final WidgetFactory BORDERED_TABLE = new BorderedTableFactory();
    public static final WidgetFactory LIST = new ListFactory();
    public static final WidgetFactory SCALE = new ScaleFactory();
    public static final WidgetFactory SLIDER = new SliderFactory();
    public static final WidgetFactory PROGRESS_BAR = new ProgressBarFactory();
    public static final WidgetFactory DATE_TIME = new DateTimeFactory();
    public static final WidgetFactory GROUP = new GroupFactory();
    public static final WidgetFactory COMPOSITE = new CompositeFactory();
    public static final WidgetFactory SCROLLED_COMPOSITE = new ScrolledCompositeFactory();
    public static final WidgetFactory SASH_FORM = new SashFormFactory();
    public static final WidgetFactory TAB_FOLDER = new TabFolderFactory();
    public static final WidgetFactory CLOSABLE_TAB_FOLDER = new ClosableTabFolderFactory();
    public static final WidgetFactory EXPAND_BAR = new ExpandBarFactory();
    public static final WidgetFactory BROWSER = new BrowserFactory();
    public static final WidgetFactory SEPARATOR = new SeparatorFactory();
    public static final WidgetFactory FULL_TREE = new FullTreeFactory();
    public static final WidgetFactory CHECK_TREE = new CheckTreeFactory();
    public static final WidgetFactory VIRTUAL_TREE = new VirtualTreeFactory();
    public static final WidgetFactory HEADER_TREE = new HeaderTreeFactory();
    public static final WidgetFactory SINGLE_SELECT_TREE = new SingleSelectTreeFactory();
    public static final WidgetFactory MULTI_SELECT_TREE = new MultiSelectTreeFactory();
    public static final WidgetFactory BORDERED_TREE = new BorderedTreeFactory();
    public static final WidgetFactory HEADERLESS_TREE = new HeaderlessTreeFactory();
    public static final WidgetFactory FULL_ROW_TREE = new FullRowTreeFactory();
    public static final WidgetFactory IMAGE_TREE = new ImageTreeFactory();
    public static final WidgetFactory SCROLLABLE_TREE = new ScrollableTreeFactory();
    public static final WidgetFactory LINED_TREE = new LinedTreeFactory();
    public static final WidgetFactory COMPACT_TREE = new CompactTreeFactory();
    public static final WidgetFactory PLAIN_TREE = new PlainTreeFactory();
    
    static Table createTable(Composite parent, boolean headed, boolean lined, boolean multiSelect, boolean fullSelection, boolean checkable, boolean virtual, boolean bordered) {
        // Windows always gets FULL_SELECTION whatever the flag says; for example, bordered and
        // multi-select on Linux gives BORDER | H_SCROLL | V_SCROLL | MULTI.
        int tableStyle =
                (bordered ? SWT.BORDER : SWT.NONE) |
                SWT.H_SCROLL |
                SWT.V_SCROLL |
                (multiSelect ? SWT.MULTI : SWT.SINGLE) |
                ((fullSelection || OperatingSystem.isWindows()) ? SWT.FULL_SELECTION : SWT.NONE) |
                (checkable ? SWT.CHECK : SWT.NONE);
        int virtualStyle = virtual ? SWT.VIRTUAL : SWT.NONE;
        Table table = new Table(parent, tableStyle | virtualStyle);

        table.setHeaderVisible(headed);
        // On Windows with item styling, native grid lines stay hidden because the EraseItem
        // listener below draws its own lines.
        table.setLinesVisible(lined && ( !OperatingSystem.isWindows() || !ThemeState.current.isItemStyled()));

        if (ThemeState.current.isItemStyled()) {
            table.addListener(SWT.EraseItem, event -> {
                TableItem item = (TableItem) event.item;
                GC gc = event.gc;
                if (lined && OperatingSystem.isWindows()) {
                    // Only the table's last item gets the extra bottom line.
                    boolean lastRow = item.equals(table.getItem(table.getItemCount() - 1));
                    gc.setBackground(Theme.getColor("smooth-border"));
                    // A 1 px line in the theme's "smooth-border" colour is drawn at the cell's
                    // right edge.
                    event.gc.fillRectangle(event.x + event.width - 1, event.y, 1, event.height);
                    if(lastRow) {
                        event.gc.fillRectangle(event.x, event.y + event.height - 1, event.width, 1);
                    }
                    // The event area is narrowed by the pixel just drawn, and on the last row also
                    // shortened by the bottom line.
                    event.width--;
                    if(lastRow) {
                        event.height--;
                    }
                }
                // selection
                if ((event.detail & SWT.SELECTED) != 0) {
                    if (fullSelection) {
                        if(OperatingSystem.isWindows()) {
                            gc.setBackground(item.getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION));
                            Rectangle rowRect = event.getBounds();
                            // Above 200 DPI the fill starts one pixel higher.
                            if (GuiUtil.getDpi() > 200) rowRect.y--;
                            gc.fillRectangle(rowRect);
                        }
                    } else item.setForeground(item.getDisplay().getSystemColor(SWT.COLOR_BLACK));
                } else item.setForeground(table.getForeground());
            });
        }
        // reset height
        table.addListener(SWT.MeasureItem, event -> event.height = (int) Math.round(20.0 * GuiUtil.getScaleFactor()));
        return table;
    }

    static Tree createTree(Composite parent, boolean headed, boolean lined, boolean multiSelect, boolean checkable, boolean bordered, boolean virtual, boolean horizontalScroll) {
        // FULL_SELECTION is always set, and the tree is multi- or single-select by the flag; CHECK
        // is added just below when checkable is true.
        int treeStyle =
                (bordered ? SWT.BORDER : SWT.NONE) |
                (horizontalScroll ? SWT.H_SCROLL : SWT.NO_SCROLL) |
                SWT.V_SCROLL |
                SWT.FULL_SELECTION |
                (multiSelect ? SWT.MULTI : SWT.SINGLE) |
                (virtual ? SWT.VIRTUAL : SWT.NONE);
        if(checkable) treeStyle |= SWT.CHECK;
        Tree tree = new Tree(parent, treeStyle);

        tree.setHeaderVisible(headed);
        // As with tables, native lines are hidden on Windows when items are styled.
        tree.setLinesVisible(lined && ( !OperatingSystem.isWindows() || !ThemeState.current.isItemStyled()));

        if (ThemeState.current.isItemStyled()) {
            tree.addListener(SWT.EraseItem, event -> {
                TreeItem item = (TreeItem) event.item;
                boolean lastRow = false;
                // find last row
                if (OperatingSystem.isWindows() && lined && (( !item.getExpanded()) || (event.detail & SWT.SELECTED) != 0)) {
                    lastRow = TreeItemUtil.isLastVisible(item);
                }
                if (lined && OperatingSystem.isWindows()) {
                    // draw a line on the border
                    event.gc.setBackground(Theme.getColor("smooth-border"));
                    event.gc.fillRectangle(event.x + event.width - 1, event.y, 1, event.height);
                    // The bottom line is drawn only under a collapsed item that is the last one
                    // visible.
                    if( !item.getExpanded() && lastRow) {
                        event.gc.fillRectangle(event.x, event.y + event.height - 1, event.width, 1);
                    }
                }
                // On Windows a selected row is narrowed like the table's row, filled with the
                // system selection colours, and its SELECTED bit is cleared so SWT skips its own
                // selection drawing over this fill.
                if ((event.detail & SWT.SELECTED) != 0 && OperatingSystem.isWindows()) {
                    if(lined) {
                        event.width--;
                        if (lastRow) {
                            event.height--;
                        }
                    }
                    GC gc = event.gc;
                    gc.setForeground(item.getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT));
                    gc.setBackground(item.getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION));
                    gc.fillRectangle(event.getBounds());
                    event.detail &= ~SWT.SELECTED;
                } else if((event.detail & SWT.HOT) != 0 && OperatingSystem.isWindows()) {
                    item.setForeground(item.getForeground());
                } else {
                    item.setForeground(item.getForeground());
                }
            });
        }

        // stretch cells to the client area width when the tree has no columns
        if(OperatingSystem.isWindows()) {
            tree.addListener(SWT.MeasureItem, event -> {
                // When the tree has no columns, a cell that stops short of the client area is
                // widened to its right edge; a 300 px client area with x 40 and width 100 gives
                // width 260.
                if (tree.getClientArea().width > event.x + event.width && tree.getColumnCount() < 1) {
                    event.width = tree.getClientArea().width - event.x;
                }
            });
        }
        // reset height
        tree.addListener(SWT.MeasureItem, event -> event.height = (int) Math.round(20.0 * GuiUtil.getScaleFactor()));
        return tree;
    }
}
