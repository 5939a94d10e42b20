/*
 * Forwards every toolbar action event unchanged to the frame's toolBar_actionPerformed, which
 * handles it.
 */
package visual;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WebCAPPFrame_toolBar_actionAdapter implements ActionListener
{
	private WebCAPPFrame adaptee;

	WebCAPPFrame_toolBar_actionAdapter(WebCAPPFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.toolBar_actionPerformed(e);
	}
}
