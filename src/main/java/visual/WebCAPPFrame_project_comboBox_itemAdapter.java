/*
 * Forwards each ItemEvent it receives to the frame's project_ComboBox_itemStateChanged unchanged,
 * so the frame handles it there.
 */
package visual;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class WebCAPPFrame_project_comboBox_itemAdapter implements ItemListener
{
	private WebCAPPFrame adaptee;

	WebCAPPFrame_project_comboBox_itemAdapter(WebCAPPFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.project_ComboBox_itemStateChanged(e);
	}
}
