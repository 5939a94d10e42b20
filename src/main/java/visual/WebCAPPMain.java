package visual;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Inicia o programa: cria a janela principal, que fecha o programa ao ser fechada, e a mostra.
 */
public class WebCAPPMain
{
	public static void main(String[] args) {
		// Builds and shows the frame on the Swing event dispatch thread, as Swing requires.
		SwingUtilities.invokeLater(() -> {
			WebCAPPFrame frame = new WebCAPPFrame();
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setVisible(true);
		});
	}
}
