/*
 * Forwards each ActionEvent it receives to the frame's nc_saveButton_actionPerformed unchanged, so
 * the frame handles it there.
 */
package visual;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WebCAPPFrame_nc_saveButton_actionAdapter implements ActionListener
{
	private WebCAPPFrame adaptee;

	WebCAPPFrame_nc_saveButton_actionAdapter(WebCAPPFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.nc_saveButton_actionPerformed(e);
	}
}
