/*
 * Forwards each ActionEvent it receives to the frame's andOr_defaultButton_actionPerformed
 * unchanged, so the frame handles it there.
 */
package visual;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WebCAPPFrame_andOr_defaultButton_actionAdapter implements ActionListener
{
	private WebCAPPFrame adaptee;

	WebCAPPFrame_andOr_defaultButton_actionAdapter(WebCAPPFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.andOr_defaultButton_actionPerformed(e);
	}
}
