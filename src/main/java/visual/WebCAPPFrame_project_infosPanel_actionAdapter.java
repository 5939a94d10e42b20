/*
 * Forwards each ActionEvent it receives to the frame's project_infosPanel_actionPerformed
 * unchanged, so the frame handles it there.
 */
package visual;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WebCAPPFrame_project_infosPanel_actionAdapter implements ActionListener
{
	private WebCAPPFrame adaptee;

	WebCAPPFrame_project_infosPanel_actionAdapter(WebCAPPFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.project_infosPanel_actionPerformed(e);
	}
}
