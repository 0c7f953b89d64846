/*
 * Exercises the widget factories, along with the tab folders, listeners and helpers around them,
 * inside a real SWT display. One Display serves all tests, while each test gets a fresh 600 by 400
 * shell that is disposed afterwards. Events are sent straight to listeners with notifyListeners,
 * and waitFor pumps the event loop for effects that appear only after dispatch. The shared
 * ThemeState is reset after each test because one test changes it.
 */
package t3.utils.widgetfactory;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.Widget;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import t3.dataman.gui.tabs.TabContent;
import t3.utils.gui.CloseButton;
import t3.utils.gui.theming.ThemeState;

class WidgetFactoryTest {

	/**
	 * Created once for the whole class and disposed after the last test; every shell and widget
	 * hangs from it.
	 */
	private static Display display;
	private Shell shell;

	@BeforeAll
	static void openDisplay() {
		display = new Display();
	}

	@AfterAll
	static void closeDisplay() {
		display.dispose();
	}

	@BeforeEach
	void openShell() {
		shell = new Shell(display);
		shell.setLayout(new FillLayout());
		shell.setSize(600, 400);
	}

	@AfterEach
	void closeShell() {
		shell.dispose();
		// ThemeState.current is static, and tablesAndTreesGetTheirFlags switches its second flag
		// on, so it is set back to both false before the next test.
		ThemeState.current = new ThemeState(false, false);
	}

	private static void waitFor(BooleanSupplier condition) {
		// The condition gets up to 5000 ms while queued events run; the final assert fails the
		// test if time runs out.
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				display.sleep();
				display.wake();
			}
		}
		assertTrue(condition.getAsBoolean());
	}

	private static void mouse(Control control, int type, int x, int y) {
		Event event = new Event();
		event.x = x;
		event.y = y;
		// Button 1 is the left button, which TabMouseListener requires before it closes a tab.
		// notifyListeners runs only this control's listeners, with no hit-testing by the platform.
		event.button = 1;
		control.notifyListeners(type, event);
	}

	@Test
	void everyFactoryMakesALiveWidgetOfItsKind() throws Exception {
		int factories = 0;
		// getFields returns only public fields; each public static field of type WidgetFactory
		// counts as one factory.
		for (Field field : WidgetFactory.class.getFields()) {
			if (!Modifier.isStatic(field.getModifiers()) || field.getType() != WidgetFactory.class) {
				continue;
			}
			WidgetFactory factory = (WidgetFactory) field.get(null);
			// findFirst relies on each factory class declaring just one typed create method
			// besides createWidget; that method's return type is the kind the widget must have.
			Method typed = Arrays.stream(factory.getClass().getDeclaredMethods())
					.filter(m -> m.getName().startsWith("create") && !m.getName().equals("createWidget")).findFirst().get();
			Widget widget = factory.createWidget(shell);
			assertTrue(typed.getReturnType().isInstance(widget), field.getName());
			assertFalse(widget.isDisposed(), field.getName());
			// The widget must be a direct child of the shell it was created on.
			assertSame(shell, ((Control) widget).getParent(), field.getName());
			factories++;
		}
		// Pins the number of factory constants, so adding or removing one means changing 58.
		assertEquals(58, factories);
	}

	@Test
	void tablesAndTreesGetTheirFlags() {
		assertTrue(((Tree) WidgetFactory.LINED_TREE.createWidget(shell)).getLinesVisible());
		assertFalse(((Tree) WidgetFactory.PLAIN_TREE.createWidget(shell)).getLinesVisible());
		assertTrue(((Table) WidgetFactory.LINED_TABLE.createWidget(shell)).getLinesVisible());
		assertTrue(((Table) WidgetFactory.HEADER_TABLE.createWidget(shell)).getHeaderVisible());
		assertFalse(((Table) WidgetFactory.PLAIN_TABLE.createWidget(shell)).getHeaderVisible());
		assertNotEquals(0, WidgetFactory.CHECK_TABLE.createWidget(shell).getStyle() & SWT.CHECK);
		assertNotEquals(0, WidgetFactory.VIRTUAL_TABLE.createWidget(shell).getStyle() & SWT.VIRTUAL);
		assertNotEquals(0, WidgetFactory.BORDERED_TABLE.createWidget(shell).getStyle() & SWT.BORDER);
		assertNotEquals(0, WidgetFactory.CHECK_TREE.createWidget(shell).getStyle() & SWT.CHECK);
		assertNotEquals(0, WidgetFactory.MULTI_SELECT_TREE.createWidget(shell).getStyle() & SWT.MULTI);
		assertNotEquals(0, WidgetFactory.SINGLE_SELECT_TREE.createWidget(shell).getStyle() & SWT.SINGLE);
		assertNotEquals(0, ((Combo) WidgetFactory.COMBO_FACTORY.createWidget(shell)).getStyle() & SWT.READ_ONLY);
		// With the default theme state a table gets no EraseItem listener; once the second
		// ThemeState flag is set, tables and the full tree get exactly one.
		assertEquals(0, WidgetFactory.TABLE.createWidget(shell).getListeners(SWT.EraseItem).length);

		ThemeState.current = new ThemeState(false, true);
		assertEquals(1, WidgetFactory.TABLE.createWidget(shell).getListeners(SWT.EraseItem).length);
		assertEquals(1, WidgetFactory.FULL_TREE.createWidget(shell).getListeners(SWT.EraseItem).length);
	}

	@Test
	void disabledToolItemGetsAFadedImage() {
		// A 2 by 1 direct-color image: alpha 255 on the first pixel and 0 on the second.
		ImageData data = new ImageData(2, 1, 24, new PaletteData(0xFF0000, 0xFF00, 0xFF));
		data.alphaData = new byte[] { (byte) 255, 0 };
		ToolBar toolBar = (ToolBar) WidgetFactory.TOOL_BAR.createWidget(shell);
		ToolItem item = new ToolItem(toolBar, SWT.PUSH);
		item.setImage(new Image(display, data));
		item.setEnabled(false);
		shell.open();
		// The disabled image appears only after the shell opens and events run, hence the wait.
		waitFor(() -> item.getDisabledImage() != null);
		ImageData faded = item.getDisabledImage().getImageData();
		// The opaque pixel fades to alpha 90, and the transparent one stays at 0.
		assertEquals(90, faded.getAlpha(0, 0));
		assertEquals(0, faded.getAlpha(1, 0));
	}

	@Test
	void trackedTabFolderSelectsByControl() {
		TrackedTabFolder folder = (TrackedTabFolder) WidgetFactory.TAB_FOLDER.createWidget(shell);
		assertFalse(folder.getSimple(), "the classic look");
		Composite first = new Composite(folder, SWT.NONE);
		Composite second = new Composite(folder, SWT.NONE);
		Composite inserted = new Composite(folder, SWT.NONE);
		folder.addItem("first", first);
		CTabItem secondItem = folder.addItem("second", "tip", second);
		// Index 0 places the third composite before the others in tab order.
		folder.addItem("inserted", inserted, 0);
		assertSame(inserted, folder.getItem(0).getControl());

		// selectControl finds the tab by its control, whatever the tab's position.
		folder.selectControl(first);
		assertSame(first, folder.getSelection().getControl());
		folder.selectControl(inserted);
		assertSame(inserted, folder.getSelection().getControl());

		secondItem.dispose();
		// Disposing the item drops its control from getControls; the rest keep the order they were
		// added in, not tab order, where inserted comes first.
		assertEquals(Arrays.asList(first, inserted), folder.getControls());
	}

	@Test
	void closableTabFolderClosesTabs() {
		ClosableTabFolder folder = (ClosableTabFolder) WidgetFactory.CLOSABLE_TAB_FOLDER.createWidget(shell);
		assertTrue(folder.getSimple(), "the modern look");
		shell.open();
		ClosableTabItem one = folder.createItem("one", new Composite(folder, SWT.NONE));
		TabContent twoContent = new TabContent(folder, SWT.NONE);
		ClosableTabItem two = folder.createItem("two", twoContent);
		// The item text is padded with closeButtonPadding in front and itemPadding behind.
		assertEquals(ClosableTabFolder.closeButtonPadding + "one" + ClosableTabFolder.itemPadding, one.getText());

		CloseButton oneButton = folder.renderHelper.getCloseButton(one);
		CloseButton twoButton = folder.renderHelper.getCloseButton(two);
		Rectangle tab = two.getBounds();
		Rectangle button = twoButton.getBounds();
		// The button has equal margins to the tab's left and top edges: with a 24-pixel tab and a
		// 16-pixel button, both margins are 4.
		assertEquals(tab.x + (tab.height - button.height) / 2, button.x, "at the tab's left");
		assertEquals(tab.y + (tab.height - button.height) / 2, button.y);

		folder.setSelection(two);
		// setSelection sends no Selection event in SWT, so the test sends one to make the folder
		// update which button shows.
		folder.notifyListeners(SWT.Selection, new Event());
		assertTrue(twoButton.getVisible());
		assertFalse(oneButton.getVisible());

		// Moving over this point inside tab two marks its TabContent's close area as hovered; the
		// release at the same point then closes the tab through TabMouseListener.
		mouse(folder, SWT.MouseMove, tab.x + tab.width - 15 - GuiUtil.scaleX(6) - 5, tab.y + tab.height / 2);
		assertTrue(twoContent.isCloseHovered());
		mouse(folder, SWT.MouseUp, tab.x + tab.width - 15 - GuiUtil.scaleX(6) - 5, tab.y + tab.height / 2);
		assertTrue(two.isDisposed());
		assertTrue(twoContent.isDisposed());
		assertTrue(twoButton.isDisposed());
		// After tab two closes, tab one is selected and its button becomes visible.
		assertSame(one, folder.getSelection());
		assertTrue(oneButton.getVisible(), "the tab selected in its place shows its button");

		Composite threeContent = new Composite(folder, SWT.NONE);
		ClosableTabItem three = folder.createItem("three", threeContent);
		CloseButton threeButton = folder.renderHelper.getCloseButton(three);
		// A release on the close button itself also closes the tab, but only after events run, so
		// the test waits for it.
		mouse(threeButton, SWT.MouseUp, 2, 2);
		waitFor(three::isDisposed);
		assertTrue(threeContent.isDisposed());
		assertTrue(threeButton.isDisposed());

		// removeItem strips the front padding and disposes the close button, but leaves the item
		// alive.
		folder.removeItem(one);
		assertEquals("one" + ClosableTabFolder.itemPadding, one.getText());
		assertTrue(oneButton.isDisposed());
		assertFalse(one.isDisposed());
	}

	@Test
	void toolItemOpensAPopupBelowTheToolBar() {
		ToolBar toolBar = (ToolBar) WidgetFactory.TOOL_BAR.createWidget(shell);
		ToolItem item = new ToolItem(toolBar, SWT.PUSH);
		item.setText("Help");
		item.setToolTipText("tip");
		// The opener receives the toolbar, the popup's text, its shell style and the item.
		item.addSelectionListener(new ToolItemShellOpener(toolBar, "More about this", SWT.ON_TOP | SWT.TOOL, item));
		shell.open();
		item.notifyListeners(SWT.Selection, new Event());

		// The popup is the first child shell, and its first child is a Label showing the given
		// text.
		Shell popup = shell.getShells()[0];
		assertTrue(popup.getVisible());
		assertEquals("More about this", ((Label) popup.getChildren()[0]).getText());
		// The popup opens exactly at the toolbar's bottom edge in display coordinates, and the
		// item's tooltip is cleared.
		Point below = toolBar.toDisplay(0, toolBar.getSize().y);
		assertEquals(below.y, popup.getLocation().y);
		assertNull(item.getToolTipText());
	}

	@Test
	void copyCellTextPutsTheCellOnTheClipboard() {
		Table table = (Table) WidgetFactory.TABLE.createWidget(shell);
		new TableColumn(table, SWT.NONE);
		new TableColumn(table, SWT.NONE);
		new TableItem(table, SWT.NONE).setText(new String[] { "a", "b" });
		new TableItem(table, SWT.NONE).setText(new String[] { "c", "  d  " });
		Button button = (Button) WidgetFactory.BUTTON.createWidget(shell);
		button.addSelectionListener(new CopyCellTextListener(new TextTable(table), new int[] { 1, 2 }));
		button.notifyListeners(SWT.Selection, new Event());
		Clipboard clipboard = new Clipboard(display);
		// The padded text of the second row's second cell reaches the clipboard trimmed to d.
		assertEquals("d", clipboard.getContents(TextTransfer.getInstance()));
		clipboard.dispose();
	}

	@Test
	void consumerSelectionAdapterPassesTheEvent() {
		List<Object> events = new ArrayList<>();
		Button button = (Button) WidgetFactory.BUTTON.createWidget(shell);
		// The adapter hands the SelectionEvent itself to the consumer, once per selection.
		button.addSelectionListener(new ConsumerSelectionAdapter(events::add));
		button.notifyListeners(SWT.Selection, new Event());
		assertEquals(1, events.size());
		assertSame(button, ((SelectionEvent) events.get(0)).widget);
	}
}
