/*
 * Forwards each ActionEvent it receives to the frame's project_positionPanel_actionPerformed
 * unchanged, so the frame handles it in one place.
 */
package visual;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WebCAPPFrame_project_positionPanel_actionAdapter implements ActionListener
{
	private WebCAPPFrame adaptee;

	WebCAPPFrame_project_positionPanel_actionAdapter(WebCAPPFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.project_positionPanel_actionPerformed(e);
	}
}
