/*
 * Builds a flat, bordered drop-down Combo without READ_ONLY, so unlike ComboFactory's its text can
 * be typed; createWidget delegates to createCombo.
 */
package t3.utils.widgetfactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

class ComboFactoryWithBorder extends WidgetFactory {
	
	public Combo createCombo(Composite parent) {
		return new Combo(parent, SWT.FLAT | SWT.DROP_DOWN | SWT.BORDER);
	}

	@Override
	public Widget createWidget(Composite parent) {
		return createCombo(parent);
	}

}
