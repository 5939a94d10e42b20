/*
 * Drives the main window through the Janela helpers. The first test checks the state a new window
 * starts in, and that a cancelled open or a non-project file leaves it closed with only Open
 * usable. The second checks that opening a second project replaces what the first one left. Each
 * test disposes its window in finally, so a failed assertion still closes it.
 */
package visual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import org.junit.Test;

import webcad_01_0_1.DadosDoProjeto;

import welnetor.ProjetoDeExemplo;

public class WebCAPPFrameTest {

    /** Os botões e caixas visíveis dentro do componente, todos desabilitados. */
    private static void desabilitados(Container c) {
        // Walks the whole component tree depth first, checking only buttons and combo boxes that
        // are showing, so controls on hidden tabs may stay enabled.
        for (Component filho : c.getComponents()) {
            if ((filho instanceof AbstractButton || filho instanceof JComboBox) && filho.isShowing()) {
                assertFalse(filho.toString(), filho.isEnabled());
            }
            if (filho instanceof Container) {
                desabilitados((Container) filho);
            }
        }
    }

    @Test
    public void abreSoComOpenHabilitadoEAvisaQuandoOArquivoNaoEProjeto() throws Exception {
        WebCAPPFrame f = Janela.nova();
        try {
            assertEquals(new Dimension(1100, 800), f.getSize());
            assertEquals(3, f.tabbedPane.getTabCount());
            assertEquals("AND/OR Graph", f.tabbedPane.getTitleAt(1));
            assertTrue(f.toolBar_openButton.isEnabled());
            assertFalse(f.toolBar_pdfButton.isEnabled());
            assertFalse(f.tabbedPane.isEnabled());
            Janela.edt(() -> desabilitados(f.projectPanel));

            Janela.clicarSemEsperar(f.toolBar_openButton);
            // The first dialog is the file chooser, and answering it with null opens nothing.
            assertEquals("Open CAD File", Janela.responder(null));
            Janela.edt(() -> { });
            File texto = Janela.arquivo(".wcp");
            // A file with the project extension but plain-text content, so opening it has to reach
            // the error dialog.
            Files.write(texto.toPath(), "nao e projeto".getBytes());
            Janela.clicarSemEsperar(f.toolBar_openButton);
            Janela.responder(texto);
            // Choosing the file brings a second dialog, the error, whose title is returned;
            // afterwards the window must look as it did before.
            assertEquals("Error while opening the file", Janela.responder(null));
            Janela.edt(() -> { });
            assertFalse(f.tabbedPane.isEnabled());
            assertTrue(f.toolBar_openButton.isEnabled());
        }
        finally {
            f.dispose();
        }
    }

    @Test
    public void outroProjetoSemEixoCNaoHerdaOEixoCDoAnterior() throws Exception {
        WebCAPPFrame f = Janela.nova();
        try {
            Janela.abrir(f, ProjetoDeExemplo.dados("Aco 1045"));
            DadosDoProjeto semEixoC = ProjetoDeExemplo.dados("Aco 1045");
            semEixoC.armazenadorEixoC = null;
            Janela.abrir(f, semEixoC);
            // 7 is the zero-length cylinder plus the six example features, so the combo lists the
            // features as stored, not normalized. The NC text names the 2-axis lathe and has no
            // keyway, so nothing from the first project's C axis remains.
            assertEquals(7, f.project_feature_comboBox.getItemCount());
            assertTrue(f.nc_textArea.getText().contains("(MAQUINA: Torno CNC 2 eixos)"));
            assertFalse(f.nc_textArea.getText().contains("Rasgo"));
        }
        finally {
            f.dispose();
        }
    }
}
