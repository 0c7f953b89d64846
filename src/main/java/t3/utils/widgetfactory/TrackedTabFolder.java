package t3.utils.widgetfactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolderRenderer;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * keep track of items that exist on the rendered folder
 */
public class TrackedTabFolder extends CTabFolder {
	/**
	 * Content controls in the order they were added, whatever index their tab got, so a position
	 * here is not a tab index; an entry is removed when its tab is disposed.
	 */
	private final List items = new ArrayList<>();
	private TrackedTabFolder(Composite parent, int style) {
		super(parent, style);
	}

	public TrackedTabFolder(Composite parent, boolean makeModern) {
		this(parent, SWT.NONE);

		// The renderer is set after the folder is built, because the private constructor only
		// passes the style.
		setRenderer(createRenderer(makeModern));
	}

	protected CTabFolderRenderer createRenderer(boolean makeModern) {
		return new TabFolderRenderer(this, makeModern);
	}

	/**
	 * add a tab item to a CTabFolder
	 *
	 * @param title the title of the tab
	 * @param tooltip a tooltip that appears on mouseover
	 * @param content the content inside the tab
	 * @param closeable true if this tab shows a close button, false otherwise
	 * @param data custom data to be paired with this CTabItem
	 * @param index where in this folder to place this item
	 * @return the constructed CTabItem
	 */ 
	public CTabItem addItem(String title, String tooltip, Composite content, boolean closeable, Object data, int index) {
		// Tracked before the tab exists, so the size check below already counts this content.
		items.add(content);
		CTabItem newItem = GuiUtil.createTabItem(this, SWT.NONE, index);

		newItem.addDisposeListener(e -> {
			// Removes one matching entry per disposal, so content added twice needs two disposals
			// to leave the list.
			items.remove(content);
		});
		newItem.setText(title);

		if (tooltip != null) newItem.setToolTipText(tooltip);
		if (closeable) newItem.setShowClose(true);
		if (data != null) newItem.setData(data);

		newItem.setControl(content);

		// Selects the first tab only when this is the first tracked control.
		if (items.size() == 1) setSelection(0);
		return newItem;
	}

  /**
   * The shorter overloads append at the end unless an index is given, and pass no tooltip or data.
   */
  public CTabItem addItem(String title, Composite content) {
    return addItem(title, null, content, false, null, getItemCount());
  }

  public CTabItem addItem(String title, Composite content, boolean closeable) {
    return addItem(title, null, content, closeable, null, getItemCount());
  }

	public CTabItem addItem(String title, String tooltip, Composite content) {
		return addItem(title, tooltip, content, false, null, getItemCount());
	}

	public CTabItem addItem(String title, Composite content, Object data) {
		return addItem(title, null, content, false, data, getItemCount());
	}

	public CTabItem addItem(String title, Composite content, int index) {
		return addItem(title, null, content, false, null, index);
	}

	public CTabItem addItem(String title, Composite content, boolean closeable, int index) {
		return addItem(title, null, content, closeable, null, index);
	}

	public CTabItem addItem(String title, String tooltip, Composite content, int index) {
		return addItem(title, tooltip, content, false, null, index);
	}

	public CTabItem addItem(String title, Composite content, Object data, int index) {
		return addItem(title, null, content, false, data, index);
	}

	public void selectControl(Control control) {
		// Selects the tab whose control is the one given, wherever that tab was inserted.
		Arrays.stream(getItems()).filter(item -> item.getControl() == control).findFirst()
				.ifPresent(this::setSelection);
	}

  /**
   * Returns the live list; changes made by callers affect tracking.
   */
  protected List getControls() {
    return items;
  }
}
