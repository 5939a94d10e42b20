/*
 * Drives one shared WebCAPPFrame, opened once through the toolbar Open button with the example
 * project for "Aco 1045", and checks that each panel's buttons, combo boxes and dialogs change the
 * frame's state and outputs as expected. Every action runs on the EDT through Janela.edt, so an
 * assertion reads state only after the listeners of the click have returned. Actions that open a
 * modal dialog are started with Janela.clicarSemEsperar and answered with Janela.responder
 * instead. All tests share the static frame and JUnit does not fix their order, so tests that
 * change the chosen plan or the technology source put it back in a finally block. Expected counts,
 * labels and NC lines depend on the example project's data.
 */
package visual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import welnetor.CodigoG;
import welnetor.DeterminacaoDeTecnologias;
import welnetor.ProjetoDeExemplo;
import welnetor.Workingstep;

/**
 * A janela com o projeto de exemplo aberto pelo Open, como o usuário o abre.
 */
public class ProjetoAbertoTest {

    /** Uma busca de tecnologias que nunca termina falha o teste em vez de pará-lo. */
    @Rule
    public Timeout limite = Timeout.seconds(20);

    /**
     * Shared by every test: created once in abrir and disposed in fechar, so state left by one
     * test is seen by the next.
     */
    private static WebCAPPFrame f;

    @BeforeClass
    public static void abrir() throws Exception {
        f = Janela.nova();
        // The project goes through a temporary .wcp file and the Open button, the same path a user
        // takes, so loading, normalization and plan generation are all exercised before any test
        // runs.
        Janela.abrir(f, ProjetoDeExemplo.dados("Aco 1045"));
    }

    @AfterClass
    public static void fechar() {
        f.dispose();
    }

    /**
     * All buttons are clicked inside one invokeAndWait, so they fire in the given order and the
     * caller resumes only after the last listener returns. A button that opens a modal dialog
     * would block here, which is why such buttons go through Janela.clicarSemEsperar.
     */
    private static void clicar(AbstractButton... botoes) throws Exception {
        Janela.edt(() -> {
            for (AbstractButton b : botoes) {
                b.doClick();
            }
        });
    }

    /**
     * setSelectedIndex on the EDT fires the combo's listeners before edt returns, so dependent
     * labels are already updated.
     */
    private static void escolher(JComboBox caixa, int indice) throws Exception {
        Janela.edt(() -> caixa.setSelectedIndex(indice));
    }

    /** Clica o nó do workingstep no grafo e espera a busca das tecnologias dele. */
    private static Workingstep clicarNo(int numero) throws Exception {
        // Graph nodes are the buttons inside gWorkplan; they are found by their "WS n" label, not
        // by component position.
        clicar((AbstractButton) f.andOr_graph.gWorkplan.getComponent(indiceDoNo(numero)));
        Workingstep ws = f.armazenadorDeWorkingstep.getWorkingstepData(numero).ws;
        // Polls until the technology search for this workingstep has left the queue.
        while (f.determinacaoDeTecnologias.estaNaFila(ws)) {
            Thread.sleep(20);
        }
        // a thread da janela olha a fila a cada 500 ms
        Thread.sleep(1000);
        // An empty EDT task runs after anything the window thread queued, so the panels are up to
        // date when the caller asserts.
        Janela.edt(() -> { });
        return ws;
    }

    /**
     * Linear scan over the graph buttons; an unknown number ends in an AssertionError naming the
     * node instead of a cast or index error later.
     */
    private static int indiceDoNo(int numero) {
        for (int i = 0; i < f.andOr_graph.gWorkplan.getComponentCount(); i++) {
            if (((AbstractButton) f.andOr_graph.gWorkplan.getComponent(i)).getText().equals("WS " + numero)) {
                return i;
            }
        }
        throw new AssertionError("sem nó WS " + numero);
    }

    /**
     * Generates the expected NC for a possibility straight from CodigoG, with the blank and
     * machine of the chosen DOO, so the text area is compared against an independent generation.
     */
    private static String nc(int possibilidade) {
        return CodigoG.getCodigoG(f.armazenadorDeWorkingstep.getWorkingsteps(possibilidade), f.getInfoDOOEscolhida().blankUtilizado,
            f.getInfoDOOEscolhida().maquinaUtilizada);
    }

    @Test
    public void openMostraOProjetoEPreencheAsAbas() {
        assertTrue(f.getTitle().endsWith(" - Eixo de transmissao (101) - Maria Souza"));
        assertTrue(f.tabbedPane.isEnabled());
        assertEquals("Eixo de transmissao", f.project_feature_nomeDoProjetoLabel.getText());
        // InfoDecomposicaoOrientadaAOperacao.alternativas never returns more than two operations,
        // so each DOG yields at most two DOO possibilities.
        assertEquals(2, f.andOr_possibilitiesComboBox.getItemCount());
        assertTrue(f.nc_textArea.getText().startsWith("%\nO0001 (SETUP 1)\n"));
    }

    @Test
    public void botoesDeAcaoRedesenhamEMostramAArvore() throws Exception {
        String[] modos = {"Original", "Normalized", "DOS", "DOG", "DOO"};
        AbstractButton[] botoes = {f.project_actionsPanel_projectButton, f.project_actionsPanel_normalizationButton,
            f.project_actionsPanel_DOSButton, f.project_actionsPanel_DOGButton, f.project_actionsPanel_DOOButton};
        // árvore: raiz e o número de nós-filhos (features + eixo C, DOS, DOG, DOO)
        String[] raizes = {"Original Project", "Normalized Prject", "Setup Oriented Decomposition",
            "Geometric Oriented Decomposition", "Operation Oriented Decomposition"};
        // The original list has one more entry than the normalized one because InfoFeature drops
        // features of length zero and merges collinear neighbours. DOG gerar adds a second
        // possibility only when some setup has a groove, so here each of the 7 DOS gives 2 DOGs
        // (14), and each DOG gives 2 DOOs (28).
        int[] filhos = {8, 7, 7, 14, 28};
        for (int i = 0; i < botoes.length; i++) {
            clicar(botoes[i]);
            assertEquals(modos[i], f.desenhador.modo);
            assertEquals(raizes[i], f.project_tree.getModel().getRoot().toString());
            assertEquals(filhos[i], f.project_tree.getModel().getChildCount(f.project_tree.getModel().getRoot()));
            // After each redraw the tree must still be the view of its scroll pane.
            assertTrue(f.project_tree_scrollPane.getViewport().getView() == f.project_tree);
        }
        assertEquals(7, f.project_DOS_possibilitiesComboBox.getItemCount());
        assertEquals(14, f.project_DOG_possibilitiesComboBox.getItemCount());
        assertEquals(28, f.project_DOO_possibilitiesComboBox.getItemCount());
    }

    @Test
    public void viewMostraAFeatureDaListaDaVista() throws Exception {
        clicar(f.project_actionsPanel_projectButton);
        // a original começa pela feature de comprimento zero
        assertEquals("0.0", f.project_feature_l1Label.getText());
        // The eixo C feature is listed after the turned features, so its index drops from 7 in the
        // original list to 6 once normalization removes one entry.
        escolher(f.project_feature_comboBox, 7);
        clicar(f.project_feature_viewButton);
        assertEquals("Rasgo de Chaveta", f.project_feature_tipoLabel.getText());
        clicar(f.project_actionsPanel_normalizationButton);
        assertEquals("30.0", f.project_feature_l1Label.getText());
        escolher(f.project_feature_comboBox, 2);
        clicar(f.project_feature_viewButton);
        assertEquals("Cilindro", f.project_feature_tipoLabel.getText());
        // InfoFeature renumbers Ordem 1..n, so the entry at index 2 shows Ordem 3.
        assertEquals("3", f.project_feature_ordemLabel.getText());
        assertEquals("32.0", f.project_feature_d1Label.getText());
        assertEquals("32.0", f.project_feature_d2Label.getText());
        assertEquals("6.0", f.project_feature_l1Label.getText());
        escolher(f.project_feature_comboBox, 6);
        clicar(f.project_feature_viewButton);
        assertEquals("Rasgo de Chaveta", f.project_feature_tipoLabel.getText());
    }

    @Test
    public void setMudaOPlanoEscolhidoQueONCUsa() throws Exception {
        // The chosen DOS, DOG and DOO are frame state shared with the other tests; the finally
        // block restores the defaults even when an assertion fails.
        try {
            clicar(f.project_actionsPanel_DOSButton);
            escolher(f.project_DOS_possibilitiesComboBox, 5);
            clicar(f.project_DOS_viewButton);
            assertEquals("4", f.project_DOS_fixacaoLabel.getText());
            clicar(f.project_DOS_setButton);
            assertEquals(5, f.getInfoDOSEscolhidaIndex());
            clicar(f.project_actionsPanel_DOGButton);
            escolher(f.project_DOG_possibilitiesComboBox, 1);
            clicar(f.project_DOG_setButton);
            assertEquals(1, f.getInfoDOGEscolhidaIndex());
            // DOG gerar puts the FACE first in every setup, so FU 1 is the first machining group,
            // here the merged groove of the second DOG possibility.
            escolher(f.project_DOG_fuComboBox, 1);
            assertEquals("GROOVECOMPLEXO_EXTERNO", f.project_DOG_tipoLabel.getText());
            clicar(f.project_actionsPanel_DOOButton);
            escolher(f.project_DOO_possibilitiesComboBox, 1);
            clicar(f.project_DOO_all_setButton);
            assertEquals(1, f.getInfoDOOEscolhidaIndex());
            clicar(f.project_actionsPanel_ncButton);
            // Clicking NC switches to the NC tab, index 2.
            assertEquals(2, f.tabbedPane.getSelectedIndex());
            assertEquals(nc(1), f.nc_textArea.getText());
            // o set de outra DOG volta à primeira DOO dela
            clicar(f.project_actionsPanel_DOGButton);
            escolher(f.project_DOG_possibilitiesComboBox, 1);
            clicar(f.project_DOG_setButton);
            assertEquals(2, f.getInfoDOOEscolhidaIndex());
        }
        finally {
            // Default and NC are clicked together so the text area is regenerated for plan 0
            // before the final assertions.
            clicar(f.project_actionsPanel_defaultButton, f.project_actionsPanel_ncButton);
        }
        assertEquals(0, f.getInfoDOOEscolhidaIndex());
        assertEquals(nc(0), f.nc_textArea.getText());
    }

    @Test
    public void seeMostraOperacaoFerramentaETecnologiaDoWorkingstep() throws Exception {
        clicar(f.project_actionsPanel_DOOButton);
        // The search for workingstep 2 is queued and started directly, then awaited, so the DOO
        // labels can show its technology.
        f.determinacaoDeTecnologias.adicionaParaBusca(f.armazenadorDeWorkingstep.getWorkingstepData(2).ws);
        f.determinacaoDeTecnologias.iniciaBuscas();
        while (f.determinacaoDeTecnologias.estaNaFila(f.armazenadorDeWorkingstep.getWorkingstepData(2).ws)) {
            Thread.sleep(20);
        }
        escolher(f.project_DOO_workingstepComboBox, 1);
        escolher(f.project_DOO_workingstep_operacaoComboBox, 0);
        clicar(f.project_DOO_workingstep_seeButton);
        assertEquals("Torneamento Externo", f.project_DOO_tipoLabel.getText());
        assertEquals("PCLNR2020K12", f.project_DOO_ferramentaLabel.getText());
        // Five labels are joined with spaces so one assertion checks speed, depth, feed, passes
        // and fluid together.
        assertEquals("180.0 4.0 0.4 4 Emulsao", f.project_DOO_VcLabel.getText() + " " + f.project_DOO_ApLabel.getText() + " "
            + f.project_DOO_FLabel.getText() + " " + f.project_DOO_passesLabel.getText() + " " + f.project_DOO_fluidoLabel.getText());
        escolher(f.project_DOO_workingstep_operacaoComboBox, 1);
        clicar(f.project_DOO_workingstep_seeButton);
        assertEquals("SVJBR2020K16 0.143", f.project_DOO_ferramentaLabel.getText() + " " + f.project_DOO_FLabel.getText());
        // o rasgo de chaveta não tem ferramenta nem tecnologia de acabamento
        escolher(f.project_DOO_workingstepComboBox, 4);
        clicar(f.project_DOO_workingstep_seeButton);
        assertEquals("Rasgo de Chaveta", f.project_DOO_tipoLabel.getText());
        // Concatenating the three labels checks that all of them are empty in one assertion.
        assertEquals("", f.project_DOO_ferramentaLabel.getText() + f.project_DOO_VcLabel.getText() + f.project_DOO_passesLabel.getText());
    }

    @Test
    public void posicaoEZoomMovemEEscalamODesenho() throws Exception {
        // Centering gives a known starting position for the relative moves that follow.
        clicar(f.project_positionPanel_centerButton);
        int x = f.desenhador.Xpos;
        int y = f.desenhador.Ypos;
        // Up-left, right and down cancel out, leaving the position unchanged; down-right then
        // moves both coordinates by -5.
        clicar(f.project_positionPanel_ulButton, f.project_positionPanel_rButton, f.project_positionPanel_dButton);
        assertEquals(x, f.desenhador.Xpos);
        assertEquals(y, f.desenhador.Ypos);
        clicar(f.project_positionPanel_drButton);
        assertEquals(x - 5, f.desenhador.Xpos);
        assertEquals(y - 5, f.desenhador.Ypos);
        Janela.edt(() -> f.project_zoomPanel_zoomField.setText("250"));
        // OK applies 250 %, then zoom-in adds 5, giving 255 in the field and 2.55 as the factor.
        clicar(f.project_zoomPanel_okButton, f.project_zoomPanel_zoomInButton);
        assertEquals("255", f.project_zoomPanel_zoomField.getText());
        assertEquals(2.55, f.desenhador.FatorZoom, 1e-9);
        clicar(f.project_zoomPanel_fitButton);
        // o blank (139 x 55 mm, 4 px/mm a 100 %) cabe na área com 20 px de margem
        int largura = f.project_draw_scrollPanel.getWidth();
        int altura = f.project_draw_scrollPanel.getHeight();
        // Fit picks the smaller of the horizontal and vertical scales, leaving 20 px on each side
        // (40 in total).
        assertEquals(Math.min((largura - 40) / (139 * 4.0), (altura - 40) / (55 * 4.0)), f.desenhador.FatorZoom, 1e-9);
        assertEquals("" + (int) (f.desenhador.FatorZoom * 100), f.project_zoomPanel_zoomField.getText());
        // segurar o botão repete o clique até soltar
        int antes = Integer.parseInt(f.project_zoomPanel_zoomField.getText());
        // A raw MOUSE_PRESSED is dispatched to the button and held for 800 ms; the field must rise
        // by at least 10, so at least two repeated steps of 5 beyond a single click.
        Janela.edt(() -> f.project_zoomPanel_zoomInButton.dispatchEvent(
            new MouseEvent(f.project_zoomPanel_zoomInButton, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        Thread.sleep(800);
        Janela.edt(() -> f.project_zoomPanel_zoomInButton.dispatchEvent(
            new MouseEvent(f.project_zoomPanel_zoomInButton, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        int solto = Integer.parseInt(f.project_zoomPanel_zoomField.getText());
        assertTrue(solto >= antes + 10);
        // After the release, waiting and flushing the EDT must leave the field unchanged, proving
        // the repetition stopped.
        Thread.sleep(300);
        Janela.edt(() -> { });
        assertEquals("" + solto, f.project_zoomPanel_zoomField.getText());
    }

    @Test
    public void grafoOkEDefaultDestacamAsSequencias() throws Exception {
        assertEquals(11, f.andOr_graph.gWorkplan.getComponentCount());
        escolher(f.andOr_possibilitiesComboBox, 1);
        clicar(f.andOr_OkButton);
        // Possibility 1 replaces workingsteps 2, 3, 4 and 7 of the default sequence by 8, 9, 10
        // and 11.
        assertEquals("[[1, 8, 9, 10, 5], [6, 11]]", java.util.Arrays.deepToString(f.andOr_graph.getWorkingstepIndexSequence()));
        clicar(f.andOr_defaultButton);
        assertEquals("[[1, 2, 3, 4, 5], [6, 7]]", java.util.Arrays.deepToString(f.andOr_graph.getWorkingstepIndexSequence()));
    }

    @Test
    public void cliqueNoWorkingstepMostraInfoFerramentasEDepoisTecnologias() throws Exception {
        clicarNo(4);
        assertEquals("Workingstep 4 Info", ((javax.swing.border.TitledBorder) f.andOr_infoPanel.getBorder()).getTitle());
        assertEquals("Torneamento Externo", f.andOr_operacaoPanel_tipoLabel.getText());
        // The x of the approach plane is the FU origin radius plus 1 from criarWorkingstep, so
        // 21.0 comes from a 40 mm diameter.
        assertEquals("(21.0, 75.0)", f.andOr_infoPanel_infoPanel_aproximacaoPanel_aproximacaoLabel.getText());
        assertEquals("1. PCLNR2020K12", f.andOr_ferramentaPanel_opcoesComboBox1.getItemAt(0));
        assertEquals(2, f.andOr_ferramentaPanel_opcoesComboBox1.getItemCount());
        assertTrue(f.andOr_ferramentaPanel_ferramentaTextPane.getText().contains("Ferramenta (ISO): PCLNR2020K12"));
        // bloco 40..50 mm no blank de 55 mm: profundidade (55 - 40) / 2 = 7,5 mm
        assertEquals("Ap:4.0,Vc:180.0,Passes:2", f.andOr_tecnologiaPanel_tecnologiasComboBox1.getItemAt(0));
        assertTrue(f.andOr_tecnologiaPanel_tecnologiaTextPane.getText().contains("Tecnologia Ciclo:"));
        // Picking the second tool refreshes the technology list for that tool.
        escolher(f.andOr_ferramentaPanel_opcoesComboBox1, 1);
        assertEquals("Ap:3.0,Vc:200.0,Passes:3", f.andOr_tecnologiaPanel_tecnologiasComboBox1.getItemAt(0));
        // a tecnologia escolhida passa a ser a da nova ferramenta
        assertTrue(f.andOr_tecnologiaPanel_tecnologiaTextPane.getText().contains("Vc min: 200.0"));
        // o rasgo de chaveta é cortado na superfície de 40 mm já torneada: (40 - 34) / 2 = 3 mm
        clicarNo(5);
        assertEquals("Ap:2.0,Vc:60.0,Passes:2", f.andOr_tecnologiaPanel_tecnologiasComboBox1.getItemAt(0));
    }

    @Test
    public void materialForaDoArquivoDeixaATecnologiaIndefinida() throws Exception {
        // Technologies are looked up for a material missing from the data file; the project's
        // instance is kept so the finally block can restore it for the other tests.
        DeterminacaoDeTecnologias doProjeto = f.determinacaoDeTecnologias;
        f.determinacaoDeTecnologias = new DeterminacaoDeTecnologias("Titanio", 1.6);
        try {
            clicarNo(11);
            assertTrue(f.andOr_tecnologiaPanel_tecnologiaTextPane.getText().contains("Tecnologia Ciclo ainda não definida."));
            assertEquals(0, f.andOr_tecnologiaPanel_tecnologiasComboBox1.getItemCount());
        }
        finally {
            f.determinacaoDeTecnologias = doProjeto;
        }
    }

    @Test
    public void ncDoGrafoUsaASequenciaEscolhidaOuAvisaQueEInvalida() throws Exception {
        escolher(f.andOr_possibilitiesComboBox, 1);
        clicar(f.andOr_OkButton, f.andOr_ncButton);
        assertEquals(2, f.tabbedPane.getSelectedIndex());
        assertEquals(nc(1), f.nc_textArea.getText());

        // Returns to the graph tab so the test can check that an invalid sequence leaves the tab
        // selection unchanged.
        Janela.edt(() -> f.tabbedPane.setSelectedIndex(1));
        clicar(f.andOr_defaultButton);
        // Node 8 belongs to the alternative sequence, so clicking it on top of the default
        // sequence gives a combination the test expects NC to reject.
        clicarNo(8);
        // The rejection is printed to System.out, so the stream is captured and restored in
        // finally, even if the click throws.
        PrintStream saida = System.out;
        ByteArrayOutputStream impresso = new ByteArrayOutputStream();
        System.setOut(new PrintStream(impresso));
        try {
            clicar(f.andOr_ncButton);
        }
        finally {
            System.setOut(saida);
        }
        assertTrue(impresso.toString().contains("Sequencia invalida!"));
        assertEquals(1, f.tabbedPane.getSelectedIndex());
    }

    @Test
    public void saveGravaONCEPdfTemOProjetoEONC() throws Exception {
        File nc = Janela.arquivo(".nc");
        // Save opens a modal FileDialog, so the click is not awaited and the dialog is answered
        // with the temporary file.
        Janela.clicarSemEsperar(f.nc_saveButton);
        Janela.responder(nc);
        // Flushing the EDT makes sure the save action has finished before the file is read.
        Janela.edt(() -> { });
        String gravado = new String(Files.readAllBytes(nc.toPath()));
        assertEquals(f.nc_textArea.getText(), gravado);
        // o faceamento corre na face acabada, do diâmetro do blank ao eixo
        assertTrue(gravado.contains("G72\nG01 X55.0 Z0.0\nG01 X0.0 Z0.0\n"));
        assertTrue(gravado.contains("G72\nG01 X55.0 Z135.0\nG01 X0.0 Z135.0\n"));
        // o rasgo desce ao fundo no seu início; o setup 2 escreve o perfil a partir da ponta livre
        assertTrue(gravado.contains("G01 X40.0 Z40.0\nG01 X34.0 Z40.0\nG01 X34.0 Z65.0\n"));
        assertTrue(gravado.contains("G71\nG01 X36.0 Z135.0\nG01 X36.0 Z110.0\n"));

        File pdf = Janela.arquivo(".pdf");
        Janela.clicarSemEsperar(f.toolBar_pdfButton);
        Janela.responder(pdf);
        Janela.edt(() -> { });
        // PdfReader numbers pages from 1; the text of every page is joined so the asserts do not
        // depend on page breaks.
        PdfReader leitor = new PdfReader(pdf.getPath());
        String texto = "";
        for (int p = 1; p <= leitor.getNumberOfPages(); p++) {
            texto += new PdfTextExtractor(leitor).getTextFromPage(p);
        }
        assertTrue(texto.contains("WebCAPP - Eixo de transmissao"));
        assertTrue(texto.contains("Material: Aco 1045"));
        assertTrue(texto.contains("O0002 (SETUP 2)"));
        assertTrue(texto.contains("G01 X36.0 Z135.0"));
    }

    @Test
    public void printSemImpressoraTerminaNumaMensagem() throws Exception {
        // With no printer the print action ends in a dialog whose message or title is returned;
        // the button must be enabled again afterwards.
        Janela.clicarSemEsperar(f.nc_printButton);
        assertTrue(Janela.responder(null).length() > 0);
        Janela.edt(() -> { });
        assertTrue(f.nc_printButton.isEnabled());
    }
}
