package visual;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Enquanto o mouse segura um botão de posição ou de zoom, repete o clique dele.
 */
class WebCAPPFrame_project_positionAndZoomPanel_mouseAdapter extends MouseAdapter
{
	private WebCAPPFrame adaptee;

	WebCAPPFrame_project_positionAndZoomPanel_mouseAdapter(WebCAPPFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void mousePressed(MouseEvent e) {
		final AbstractButton botao = (AbstractButton) e.getSource();
		// Stops any earlier timer, so only one button repeats at a time.
		mouseReleased(e);
		// Daemon thread, so it never keeps the JVM alive.
		final Timer timer = new Timer(true);
		adaptee.timerPositionAndZoom = timer;
		// First repeat after 400 ms, then every 80 ms; clicks run on the event thread.
		timer.schedule(new TimerTask() {
			public void run() {
				// um clique já na fila quando o mouse é solto não é repetido
				SwingUtilities.invokeLater(() -> {
					if(adaptee.timerPositionAndZoom == timer)
						botao.doClick(0);
				});
			}
		}, 400, 80);
	}

	public void mouseReleased(MouseEvent e) {
		if(adaptee.timerPositionAndZoom != null) {
			adaptee.timerPositionAndZoom.cancel();
			adaptee.timerPositionAndZoom = null;
		}
	}
}
