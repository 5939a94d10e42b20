/*
 * In its own thread, waits for a workingstep's technology search to finish, then rebuilds the
 * frame's technology panel on the Swing event thread. run starts the searches, spins while the
 * workingstep is still queued, and only then posts the rebuild that fills the combo boxes and text
 * pane from the operation.
 */
package visual;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.SwingUtilities;

import welnetor.OperacaoDeUsinagem;
import welnetor.Workingstep;

class AtualizaTecnologiasThread extends Thread {

  private final WebCAPPFrame frame;
  private final int indice;
  private final Workingstep wTmp;
  private final OperacaoDeUsinagem opTmp;

  AtualizaTecnologiasThread(WebCAPPFrame frame, Workingstep wTmp, int indice, OperacaoDeUsinagem opTmp) {
    this.frame = frame;
    this.wTmp = wTmp;
    this.indice = indice;
    this.opTmp = opTmp;
  }

  public void run() {
    frame.determinacaoDeTecnologias.iniciaBuscas();
    // aguarda ate o workingstep sair da fila de buscas
    while (frame.determinacaoDeTecnologias.estaNaFila(wTmp)) {}
    // The check and the rebuild run on the event dispatch thread, where the index is set.
    SwingUtilities.invokeLater(() -> {
    // A result for a workingstep other than the frame's current one is dropped and the panel is
    // left as it is.
    if (indice != frame.indiceDoWorkingstepAtual) {
      return;
    }
    // Clearing first stops repeated runs from stacking components; the text pane goes in row 2
    // below the combo boxes in rows 0 and 1.
    frame.andOr_operacaoPanel_tecnologiaPanel.removeAll();
    frame.andOr_operacaoPanel_tecnologiaPanel.add(frame.andOr_tecnologiaPanel_tecnologiaScrollTextPane,
                                            new GridBagConstraints(0, 2, 0, 3, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    frame.andOr_operacaoPanel_tecnologiaPanel.add(frame.andOr_tecnologiaPanel_tecnologiasComboBox1,
                                            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 3, 0), 0, 0));
    frame.andOr_operacaoPanel_tecnologiaPanel.add(frame.andOr_tecnologiaPanel_tecnologiasComboBox2,
                                            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 3, 0), 0, 0));
    frame.atualizaTecnologiasComboBox(opTmp);
    frame.atualizaTecnologiasJTextPane(opTmp);
    });
  }
}
