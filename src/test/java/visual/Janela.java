package visual;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import webcad_01_0_1.DadosDoProjeto;

/**
 * Ajudas dos testes de janela: rodar no EDT e responder aos diálogos modais.
 */
class Janela {

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Clica o botão no EDT sem esperar: o clique pode abrir um diálogo modal. */
    static void clicarSemEsperar(javax.swing.AbstractButton b) {
        // invokeLater keeps the test thread free. invokeAndWait would block until a modal dialog
        // opened by the click was closed.
        SwingUtilities.invokeLater(b::doClick);
    }

    /**
     * Espera o próximo diálogo e o fecha: num FileDialog escolhe o arquivo (null cancela) e devolve
     * o título; num JOptionPane devolve a mensagem. Fecha no EDT, para que a ação do clique termine
     * antes do próximo edt().
     */
    static String responder(File arquivo) throws Exception {
        // Polls 200 times at 50 ms, so it waits about 10 s in total.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof FileDialog && w.isVisible()) {
                    FileDialog fd = (FileDialog) w;
                    if (arquivo != null) {
                        // The directory is passed with a trailing separator.
                        fd.setDirectory(arquivo.getParent() + File.separator);
                        fd.setFile(arquivo.getName());
                    }
                    // Hiding the FileDialog ends its modal show with the chosen file.
                    edt(() -> fd.setVisible(false));
                    return fd.getTitle();
                }
                // Checked after the FileDialog branch, because a FileDialog is also a Dialog.
                if (w instanceof Dialog && w.isVisible()) {
                    JOptionPane op = opcao((Dialog) w);
                    edt(w::dispose);
                    // A dialog without a JOptionPane answers with its title.
                    return op == null ? ((Dialog) w).getTitle() : "" + op.getMessage();
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nenhum diálogo apareceu");
    }

    private static JOptionPane opcao(Container c) {
        for (java.awt.Component filho : c.getComponents()) {
            if (filho instanceof JOptionPane) {
                return (JOptionPane) filho;
            }
            if (filho instanceof Container && opcao((Container) filho) != null) {
                return opcao((Container) filho);
            }
        }
        return null;
    }

    /**
     * Um arquivo temporário na pasta de trabalho, onde o FileDialog do AWT abre quando o GTK não
     * está disponível.
     */
    static File arquivo(String sufixo) throws Exception {
        // Created in the working directory and removed when the JVM exits.
        File f = File.createTempFile("webcapp", sufixo, new File(System.getProperty("user.dir")));
        f.deleteOnExit();
        return f;
    }

    /** Grava o projeto num arquivo e o abre na janela com o Open. */
    static void abrir(WebCAPPFrame frame, DadosDoProjeto dados) throws Exception {
        File arquivo = arquivo(".wcp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(arquivo))) {
            out.writeObject(dados);
        }
        clicarSemEsperar(frame.toolBar_openButton);
        responder(arquivo);
        // An empty EDT task waits until the events queued by the open have run.
        edt(() -> { });
    }

    static WebCAPPFrame nova() throws Exception {
        // An array, so that the lambda can store the frame.
        WebCAPPFrame[] frame = new WebCAPPFrame[1];
        edt(() -> {
            frame[0] = new WebCAPPFrame();
            frame[0].setVisible(true);
        });
        return frame[0];
    }
}
