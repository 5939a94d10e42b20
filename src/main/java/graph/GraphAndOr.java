/*
 * Shows the workingstep sequences held by the frame's ArmazenadorDeWorkingstep2 as a clickable
 * AND/OR graph. The constructor goes through every possibility. For each setup and position, it
 * collects the distinct workingstep numbers into one column: a column with one number acts as an
 * AND node, and a column with several stacks its OR alternatives vertically. The buttons sit in
 * the layout-less gWorkplan panel, whose paintComponent draws the setup labels and the connecting
 * lines. The selecionados array holds one chosen alternative per column: setPossibility fills it
 * from a stored possibility, a button click changes one entry, and getWorkingstepIndexSequence
 * turns it back into per-setup sequences.
 */
package graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

import visual.WebCAPPFrame;

import welnetor.ArmazenadorDeWorkingstep2;

/**
 * Grafo AND/OR das sequências de workingsteps: por setup, por posição das sequências, um nó onde
 * todas as possibilidades têm o mesmo workingstep (AND) e alternativas empilhadas onde diferem (OR).
 */
public class GraphAndOr extends JPanel {

    /**
     * Node button width and height, the gaps between columns and rows, and the top band kept free
     * for the "Setup n" labels, all in pixels.
     */
    private static final int LARGURA = 70;
    private static final int ALTURA = 26;
    private static final int ESPACO_X = 40;
    private static final int ESPACO_Y = 14;
    private static final int TOPO = 24;

    /** O painel (sem layout) que guarda os botões dos nós. */
    public JPanel gWorkplan;
    private WebCAPPFrame frame;
    private ArmazenadorDeWorkingstep2 armazenador;
    /** Por coluna, os números (Integer) dos workingsteps alternativos. */
    private Vector colunas = new Vector();
    /** Por coluna, os botões das alternativas. */
    private Vector botoesDaColuna = new Vector();
    /** Por coluna, o setup (Integer). */
    private Vector setupDaColuna = new Vector();
    /** Por coluna, a alternativa selecionada. */
    private int[] selecionados;

    public GraphAndOr(WebCAPPFrame frame) {
        super(null);
        this.frame = frame;
        armazenador = frame.armazenadorDeWorkingstep;
        // The columns follow the setup and position shape of possibility 0, so every other
        // possibility must have at least those indices, or getSequencia(k)[s][p] throws.
        int nPossibilidades = armazenador.getNumberOfPossibilities();
        int[][] primeira = armazenador.getSequencia(0);
        int maxAlternativas = 1;
        for (int s = 0; s < primeira.length; s++) {
            for (int p = 0; p < primeira[s].length; p++) {
                Vector numeros = new Vector();
                for (int k = 0; k < nPossibilidades; k++) {
                    Integer n = armazenador.getSequencia(k)[s][p];
                    // Duplicates are dropped in first-seen order, so alternative 0 is always
                    // possibility 0's workingstep; for example, possibilities giving 3, 5, 3 at
                    // one position yield the column [3, 5].
                    if (!numeros.contains(n)) {
                        numeros.add(n);
                    }
                }
                colunas.add(numeros);
                // Columns of one setup are added one after another, which is what lets posicao
                // compute a position from the first column of that setup.
                setupDaColuna.add(s);
                maxAlternativas = Math.max(maxAlternativas, numeros.size());
            }
        }
        // Swing paints the child buttons after paintComponent, so the lines drawn here end up
        // behind the buttons.
        gWorkplan = new JPanel(null) {
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                desenharLinhas(g);
            }
        };
        // The height fits the tallest column; with at most 3 alternatives it is 24 + 3 * (26 + 14)
        // = 144.
        int alturaTotal = TOPO + maxAlternativas * (ALTURA + ESPACO_Y);
        for (int c = 0; c < colunas.size(); c++) {
            Vector numeros = (Vector) colunas.elementAt(c);
            JButton[] botoes = new JButton[numeros.size()];
            // Centres a shorter column vertically; a single alternative in a height of 144 gets y0
            // = 24 + (144 - 24 - 40) / 2 = 64.
            int y0 = TOPO + (alturaTotal - TOPO - numeros.size() * (ALTURA + ESPACO_Y)) / 2;
            for (int a = 0; a < botoes.length; a++) {
                // Final copies are made so the click lambda can capture this column, alternative
                // and workingstep number.
                final int coluna = c;
                final int alternativa = a;
                final int numero = ((Integer) numeros.elementAt(a)).intValue();
                botoes[a] = new JButton("WS " + numero);
                botoes[a].setMargin(new java.awt.Insets(0, 0, 0, 0));
                botoes[a].setToolTipText(armazenador.getWorkingstepData(numero).ws.operacaoDeUsinagem.getStringTipo());
                botoes[a].setBounds(c * (LARGURA + ESPACO_X), y0 + a * (ALTURA + ESPACO_Y), LARGURA, ALTURA);
                // A click changes the selection only in its own column, then repaints the
                // highlights and asks the frame to show that workingstep's data.
                botoes[a].addActionListener(e -> {
                    selecionados[coluna] = alternativa;
                    destacar();
                    this.frame.andOr_changeWorkingstepInfo(numero);
                });
                gWorkplan.add(botoes[a]);
            }
            botoesDaColuna.add(botoes);
        }
        gWorkplan.setBackground(Color.WHITE);
        gWorkplan.setSize(colunas.size() * (LARGURA + ESPACO_X), alturaTotal);
        add(gWorkplan);
        // Created after the listeners but before setPossibility(0), which fills it and applies the
        // first highlight; clicks can only arrive once the constructor has finished.
        selecionados = new int[colunas.size()];
        setPossibility(0);
    }

    /**
     * Writes a 1-based "Setup n" label over the first column of each setup. It then joins the
     * right middle of every button in a column to the left middle of every button in the next
     * column, so columns of 2 and 3 buttons are linked by 6 lines.
     */
    private void desenharLinhas(Graphics g) {
        g.setColor(Color.GRAY);
        for (int c = 0; c < colunas.size(); c++) {
            if (c == 0 || !setupDaColuna.elementAt(c).equals(setupDaColuna.elementAt(c - 1))) {
                g.drawString("Setup " + (((Integer) setupDaColuna.elementAt(c)).intValue() + 1), c * (LARGURA + ESPACO_X), TOPO - 8);
            }
            if (c == colunas.size() - 1) {
                continue;
            }
            JButton[] de = (JButton[]) botoesDaColuna.elementAt(c);
            JButton[] para = (JButton[]) botoesDaColuna.elementAt(c + 1);
            for (int i = 0; i < de.length; i++) {
                for (int j = 0; j < para.length; j++) {
                    g.drawLine(de[i].getX() + LARGURA, de[i].getY() + ALTURA / 2, para[j].getX(), para[j].getY() + ALTURA / 2);
                }
            }
        }
    }

    /**
     * Colours the selected button of each column orange and the rest white, then repaints so the
     * lines are redrawn too.
     */
    private void destacar() {
        for (int c = 0; c < colunas.size(); c++) {
            JButton[] botoes = (JButton[]) botoesDaColuna.elementAt(c);
            for (int a = 0; a < botoes.length; a++) {
                botoes[a].setBackground(a == selecionados[c] ? Color.ORANGE : Color.WHITE);
            }
        }
        gWorkplan.repaint();
    }

    /**
     * Coloca o grafo no ponto (x, y) do painel.
     */
    public void setOrigin(int x, int y) {
        gWorkplan.setLocation(x, y);
        // The preferred size covers the offset, the graph and a 20 px margin, and revalidate makes
        // the parent lay out again with it.
        setPreferredSize(new Dimension(x + gWorkplan.getWidth() + 20, y + gWorkplan.getHeight() + 20));
        revalidate();
    }

    /**
     * Seleciona em todo o grafo a alternativa da possibilidade k e a destaca.
     */
    public void setPossibility(int k) {
        int[][] sequencia = armazenador.getSequencia(k);
        for (int c = 0; c < colunas.size(); c++) {
            int[] posicao = posicao(c);
            // The columns were built from every possibility, so for a valid k the number is found
            // in its column.
            selecionados[c] = ((Vector) colunas.elementAt(c)).indexOf(sequencia[posicao[0]][posicao[1]]);
        }
        destacar();
    }

    /**
     * Os números dos workingsteps selecionados, por setup.
     */
    public int[][] getWorkingstepIndexSequence() {
        // Possibility 0's array is used only for its shape; the loop overwrites every cell with
        // the selected number.
        int[][] saida = armazenador.getSequencia(0);
        for (int c = 0; c < colunas.size(); c++) {
            int[] posicao = posicao(c);
            saida[posicao[0]][posicao[1]] = ((Integer) ((Vector) colunas.elementAt(c)).elementAt(selecionados[c])).intValue();
        }
        return saida;
    }

    /** O setup e a posição na sequência do setup da coluna c. */
    private int[] posicao(int c) {
        int setup = ((Integer) setupDaColuna.elementAt(c)).intValue();
        // The position inside the setup is the column index minus that setup's first column; with
        // setups of 3 and 2 positions, column 4 belongs to setup 1, whose first column is 3, so p
        // = 1.
        int p = c - setupDaColuna.indexOf(setup);
        return new int[] {setup, p};
    }
}
