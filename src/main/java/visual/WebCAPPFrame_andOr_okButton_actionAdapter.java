/*
 * Forwards each ActionEvent it receives to the frame's andOr_okButton_actionPerformed unchanged,
 * so the frame handles it there.
 */
package visual;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WebCAPPFrame_andOr_okButton_actionAdapter implements ActionListener
{
	private WebCAPPFrame adaptee;

	WebCAPPFrame_andOr_okButton_actionAdapter(WebCAPPFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.andOr_okButton_actionPerformed(e);
	}
}
