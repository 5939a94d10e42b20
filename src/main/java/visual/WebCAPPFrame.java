/*
 * Main Swing window of the planner. Opening a file deserializes a DadosDoProjeto, builds a WebCAPP
 * planner from its features and fills three tabs. The project tab draws the part and lets the user
 * browse and choose setup, geometry and operation decompositions (DOS, DOG, DOO). The AND/OR graph
 * tab edits tool and technology choices per workingstep. The NC tab shows the G-code, which can be
 * saved, printed or exported to PDF. The three chosen indices and the "create" flags are state
 * shared by all handlers. After an open, the handler must reset, build the planner, enable
 * components and then set initial state, in that order.
 */
package visual;

import features.ArmazenadorDeFeatures;
import features.Blank;
import features.Feature;

import featureseixoc.ArmazenadorEixoC;

import graph.GraphAndOr;

import com.lowagie.text.Document;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import infoUsinagem.Ferramenta;
import infoUsinagem.FerramentaAbstrata;
import infoUsinagem.FerramentaUtilizada;
import infoUsinagem.TecnologiaDeUsinagem;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

import util.GeradorDeArvore;
import util.MyMath;

import webcad_01_0_1.DadosDoProjeto;

import welnetor.ArmazenadorDeWorkingstep2;
import welnetor.CodigoG;
import welnetor.DeterminacaoDeTecnologias;
import welnetor.FeatureDeUsinagem;
import welnetor.InfoDecomposicaoOrientadaAGeometria;
import welnetor.InfoDecomposicaoOrientadaAOperacao;
import welnetor.InfoDecomposicaoOrientadaASetup;
import welnetor.Maquina;
import welnetor.OperacaoDeUsinagem;
import welnetor.WebCAPP;
import welnetor.Workingstep;
import welnetor.WorkingstepData;

/**
 * Widgets used here but not declared in this class, such as tabbedPane and the project_, andOr_
 * and nc_ components, are inherited from WebCAPPFrame_visual. The frame registers itself only as a
 * window focus listener, and that focus hook is what repaints the bars and tabs.
 */
public class WebCAPPFrame
	extends WebCAPPFrame_visual
	implements WindowFocusListener, WindowListener
{
	/**
	 * Stays null until a file is opened; project_change_state and the PDF export read its name,
	 * user, number, date, lot size, material and roughness fields.
	 */
	private DadosDoProjeto	dadosDoProjeto	=	null;
	
	/**
	 * Feature stores taken from the opened project. _featureEixoC stays null unless the C-axis
	 * store holds at least one feature, so the planner receives either a non-empty vector or null.
	 */
	private ArmazenadorDeFeatures armazenadorDeFeatures = null;
	private ArmazenadorEixoC armazenadorEixoC = null;
	private Vector _feature = null;
	private Vector _featureEixoC = null;
	
	/**
	 * Blank and machine of the chosen operation decomposition, set in
	 * setFrameComponentsInitialState; every G-code generation and the PDF header depend on them.
	 */
	private Blank blankUtilizado = null;
	private Maquina maquinaUtilizada = null;

	/**
	 * Planner rebuilt on each open. infosDOS is a flat vector, infosDOG holds one inner vector per
	 * setup, and infosDOO holds vectors of vectors indexed by setup and then geometry.
	 */
	private WebCAPP _webCAPP;
	
	/**
	 * Each flag makes project_change_state fill its labels or possibility combo only once per
	 * project; resetProjectPanel clears all four so a new project is filled again.
	 */
	public boolean createInfoFeature = false;
	public boolean createInfoDOS = false;
	public boolean createInfoDOG = false;
	public boolean createInfoDOO = false;

	/**
	 * Chosen decomposition as nested indices: infoDOSEscolhida indexes infosDOS, infoDOGEscolhida
	 * indexes infosDOG[dos], and infoDOOEscolhida indexes infosDOO[dos][dog]. atualizarEscolha
	 * writes them from flat combo indices.
	 */
	private int infoDOSEscolhida;
	private int infoDOGEscolhida;
	private int infoDOOEscolhida;
	
	/**
	 * Workingstep currently shown in the AND/OR info panel; the polling thread in
	 * andOr_changeWorkingstepInfo compares against it so a stale search result is not drawn.
	 */
	public int indiceDoWorkingstepAtual;

	public	GraphAndOr						andOr_graph;
	public ArmazenadorDeWorkingstep2 armazenadorDeWorkingstep;
	public DeterminacaoDeTecnologias determinacaoDeTecnologias;

	public Desenhador3 desenhador;
	public Timer timerPositionAndZoom;

	/**
	 * Trees built lazily by project_change_state the first time each mode is shown, then reused;
	 * resetProjectPanel nulls them so the next project regenerates them.
	 */
	public JTree project_tree_original;
	public JTree project_tree_normalized;
	public JTree project_tree_DOS;
	public JTree project_tree_DOG;
	public JTree project_tree_DOO;
		
	/**
	 * Sets the window size, then init wires listeners and disables every component until a project
	 * is opened.
	 */
	public WebCAPPFrame() {
		setSize(1100, 800);
		init();
	}
	/**
	 * Defines the named styles used when writing tool and technology text. The font family and
	 * size go on the shared default style after "regular" is derived from it; because def is the
	 * parent, all derived styles inherit SansSerif 10 unless they override it, as "small" (8) and
	 * "large" (12) do.
	 */
	private void acrescentaStyles(StyledDocument sd) {
		Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
		Style regular = sd.addStyle("regular", def);
		StyleConstants.setFontFamily(def, "SansSerif");
		StyleConstants.setFontSize(def, 10);

		Style s = sd.addStyle("italico", regular);
		StyleConstants.setItalic(s, true);
	
		s = sd.addStyle("negrito", regular);
		StyleConstants.setBold(s, true);
		StyleConstants.setForeground(s, Color.BLUE);
	
		s = sd.addStyle("sublinhado", regular);
		StyleConstants.setUnderline(s, true);
		StyleConstants.setForeground(s, Color.GRAY);
	
		s = sd.addStyle("small", regular);
		StyleConstants.setFontSize(s, 8);
	
		s = sd.addStyle("large", regular);
		StyleConstants.setFontSize(s, 12);
	}
	
	/**
	 * Registers every listener once; it is called from init, and a second call would add duplicate
	 * listeners so each event would be handled twice.
	 */
	public void adicionarOuvidores() {
		frame_adicionarOuvidores();
		
		projectPanel_adicionarOuvidores();

		andOrGraphPanel_adicionarOuvidores();
		
		ncProgramPanel_adicionarOuvidores();
	}
	
	/**
	 * Each button gets its own adapter object constructed with this frame.
	 */
	public void andOrGraphPanel_adicionarOuvidores() {
		andOr_defaultButton.addActionListener(new WebCAPPFrame_andOr_defaultButton_actionAdapter(this));
		andOr_ncButton.addActionListener(new WebCAPPFrame_andOr_ncButton_actionAdapter(this));
		andOr_OkButton.addActionListener(new WebCAPPFrame_andOr_okButton_actionAdapter(this));
	}
	
	/**
	 * Fills the info panel for the workingstep at indice in armazenadorDeWorkingstep: type, safety
	 * and approach planes, operation name, tool combos and tool text. It then queues a technology
	 * search. While the search is pending, the technology area shows only the image label;
	 * otherwise it shows the technology widgets. A background thread swaps in the widgets once the
	 * search finishes.
	 */
	public void andOr_changeWorkingstepInfo(int indice) {

		WorkingstepData wsData	=	armazenadorDeWorkingstep.getWorkingstepData(indice);
		Workingstep wTmp		=	wsData.ws;
		
		( (TitledBorder) andOr_infoPanel.getBorder() ).setTitle("Workingstep " + indice + " Info");
		andOr_infoPanel.repaint();

		andOr_infoPanel_infoPanel_tipoPanel_tipoLabel.setText("" + wTmp.tipo);
		// Plane coordinates are shown here as (x, z), whereas the project DOO panel shows them as
		// (z, x).
		andOr_infoPanel_infoPanel_segurancaPanel_segurancaLabel.setText("(" + wTmp.operacaoDeUsinagem.planoDeSeguranca.x + ", " + wTmp.operacaoDeUsinagem.planoDeSeguranca.z + ")");
		andOr_infoPanel_infoPanel_aproximacaoPanel_aproximacaoLabel.setText("(" + wTmp.operacaoDeUsinagem.planoDeAproximacao.x + ", " + wTmp.operacaoDeUsinagem.planoDeAproximacao.z + ")");

		OperacaoDeUsinagem opTmp	=	wTmp.operacaoDeUsinagem;
		// Maps the operation type constant to a display name; a type not listed leaves the label
		// with the previous workingstep's text.
		switch(opTmp.tipo) {
			case OperacaoDeUsinagem.FACEAMENTO:
				andOr_operacaoPanel_tipoLabel.setText("Faceamento");
				break;
			case OperacaoDeUsinagem.TORNEAMENTO_EXTERNO:
				andOr_operacaoPanel_tipoLabel.setText("Torneamento Externo");
				break;
			case OperacaoDeUsinagem.TORNEAMENTO_INTERNO:
				andOr_operacaoPanel_tipoLabel.setText("Torneamento Interno");
				break;
			case OperacaoDeUsinagem.SANGRAMENTO_EXTERNO:
				andOr_operacaoPanel_tipoLabel.setText("Sangramento Externo");
				break;
			case OperacaoDeUsinagem.SANGRAMENTO_INTERNO:
				andOr_operacaoPanel_tipoLabel.setText("Sangramento Interno");
				break;
			case OperacaoDeUsinagem.ROSCAMENTO_EXTERNO:
				andOr_operacaoPanel_tipoLabel.setText("Roscamento Externo");
				break;
			case OperacaoDeUsinagem.ROSCAMENTO_INTERNO:
				andOr_operacaoPanel_tipoLabel.setText("Roscamento Interno");
				break;
			case OperacaoDeUsinagem.RECARTILHADO:
				andOr_operacaoPanel_tipoLabel.setText("Recartilhado");
				break;
			case OperacaoDeUsinagem.TORNEAMENTOZIGZAG_EXTERNO:
				andOr_operacaoPanel_tipoLabel.setText("Zigzag Externo");
				break;
			case OperacaoDeUsinagem.TORNEAMENTOZIGZAG_INTERNO:
				andOr_operacaoPanel_tipoLabel.setText("Zigzag Interno");
				break;
			case OperacaoDeUsinagem.PERFILAMENTO:
				andOr_operacaoPanel_tipoLabel.setText("Perfilamento");
				break;
			case OperacaoDeUsinagem.FURO:
				andOr_operacaoPanel_tipoLabel.setText("Furo");
				break;
			case OperacaoDeUsinagem.RASGO_DE_CHAVETA:
				andOr_operacaoPanel_tipoLabel.setText("Rasgo de chaveta");
				break;
			case OperacaoDeUsinagem.SPLINE_EXTERNA:
				andOr_operacaoPanel_tipoLabel.setText("Spline Externa");
				break;
			case OperacaoDeUsinagem.FURO_ACIONADO:
				andOr_operacaoPanel_tipoLabel.setText("Furo Acionado");
				break;
		}

		// Tool combos are filled before anything technology-related because
		// atualizaTecnologiasComboBox reads their selected indices to pick the technology row.
		atualizaFerramentasComboBox(opTmp);
		atualizaFerramentasJTextPane(opTmp);
		// Moving the caret to the start makes the scroll pane show the top of the freshly written
		// text.
		andOr_ferramentaPanel_ferramentaTextPane.setCaretPosition(0);
		andOr_ferramentaPanel_ferramentaScrollTextPane.setViewportView(andOr_ferramentaPanel_ferramentaTextPane);
		
		// The search is queued and started before estaNaFila is checked, so a search that finishes
		// at once goes straight to the else branch.
		determinacaoDeTecnologias.adicionaParaBusca(wTmp);
		determinacaoDeTecnologias.iniciaBuscas();
		// Still searching: the panel holds only the image label until the thread below rebuilds
		// it.
		if(determinacaoDeTecnologias.estaNaFila(wTmp)) {
		    andOr_operacaoPanel_tecnologiaPanel.removeAll();
		    andOr_operacaoPanel_tecnologiaPanel.add(andOr_operacaoPanel_tecnologiaPanel_imagemLabel);
		}
		else {
			andOr_operacaoPanel_tecnologiaPanel.removeAll();
			// A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the text pane at row 2
			// takes the rest of the row and three rows of height. The two combos sit at rows 0 and
			// 1 with a 3-pixel bottom gap.
			andOr_operacaoPanel_tecnologiaPanel.add(andOr_tecnologiaPanel_tecnologiaScrollTextPane,
				new GridBagConstraints(0, 2, 0, 3, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0)
			);
			andOr_operacaoPanel_tecnologiaPanel.add(andOr_tecnologiaPanel_tecnologiasComboBox1,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 3, 0), 0, 0)
			);
			andOr_operacaoPanel_tecnologiaPanel.add(andOr_tecnologiaPanel_tecnologiasComboBox2,
				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 3, 0), 0, 0)
			);
			atualizaTecnologiasComboBox(opTmp);
			atualizaTecnologiasJTextPane(opTmp);
			andOr_tecnologiaPanel_tecnologiaTextPane.setCaretPosition(0);
			andOr_tecnologiaPanel_tecnologiaScrollTextPane.setViewportView(andOr_tecnologiaPanel_tecnologiaTextPane);
		}
		
		// Set before the thread starts. If the user picks another workingstep later, this field
		// changes and the older thread skips its rebuild.
		indiceDoWorkingstepAtual = indice;
		
		// waits for the technology search of this workingstep and shows the result if it is still the selected one
		Thread t = new Thread() {
			public void run()
			{
				// Polls every 500 ms until the workingstep leaves the queue; an interrupt is
				// ignored and polling continues. If the search already finished, the loop exits at
				// once and the panel is rebuilt a second time.
				while(determinacaoDeTecnologias.estaNaFila(wTmp)) {
					try { Thread.sleep(500); } catch (InterruptedException e) { }
				}
				// the panel is rebuilt on the event dispatch thread
				SwingUtilities.invokeLater(() -> {
				// Rebuilds only if this workingstep is still the one shown; otherwise the result
				// would overwrite another workingstep's panel.
				if(indiceDoWorkingstepAtual == indice) {
					andOr_operacaoPanel_tecnologiaPanel.removeAll();
					andOr_operacaoPanel_tecnologiaPanel.add(andOr_tecnologiaPanel_tecnologiaScrollTextPane,
						new GridBagConstraints(0, 2, 0, 3, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0)
					);
					andOr_operacaoPanel_tecnologiaPanel.add(andOr_tecnologiaPanel_tecnologiasComboBox1,
						new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 3, 0), 0, 0)
					);
					andOr_operacaoPanel_tecnologiaPanel.add(andOr_tecnologiaPanel_tecnologiasComboBox2,
						new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 3, 0), 0, 0)
					);
					atualizaTecnologiasComboBox(opTmp);
					atualizaTecnologiasJTextPane(opTmp);
					andOr_tecnologiaPanel_tecnologiaTextPane.setCaretPosition(0);
					andOr_tecnologiaPanel_tecnologiaScrollTextPane.setViewportView(andOr_tecnologiaPanel_tecnologiaTextPane);
					// revalidate is needed after removeAll and add so the GridBagLayout lays out
					// the new children; repaint then draws them.
					andOr_operacaoPanel_tecnologiaPanel.revalidate();
					andOr_operacaoPanel_tecnologiaPanel.repaint();
				}
				});
			}
		};
		t.start();
		
	}
	public void andOr_defaultButton_actionPerformed(java.awt.event.ActionEvent e)
	{
		// Returns the graph to possibility 0 without touching the possibilities combo.
		andOr_graph.setPossibility(0);
	}
	public void andOr_ncButton_actionPerformed(java.awt.event.ActionEvent e)
	{
		// The graph's current workingstep order is checked against the stored possibilities.
		// verificarSequencia returns the matching position, or -1 when none matches, in which case
		// only a console message is printed. On a match, the NC program for that position is shown
		// and the third tab is selected.
		int[][] sequencia = andOr_graph.getWorkingstepIndexSequence();
		int pos = armazenadorDeWorkingstep.verificarSequencia(sequencia);
		if(pos != -1) {
			changeNCProgram(pos);
			tabbedPane.setSelectedIndex(2);
		} else {
			System.out.println("\tSequencia invalida!");
		}
	}
	public void andOr_okButton_actionPerformed(java.awt.event.ActionEvent e)
	{
		// The combo lists possibilities as "1".."n", so its selected index is the 0-based
		// possibility; an empty combo passes -1.
		int index	=	andOr_possibilitiesComboBox.getSelectedIndex();
		andOr_graph.setPossibility(index);
	}
	/**
	 * Rebuilds the cycle (combo 1) and finishing (combo 2) tool choices of one operation. Each
	 * combo lists its option array, preselects the option that is identical to the chosen tool,
	 * and gets a fresh listener bound to this operation. A null option array disables its combo.
	 */
	private void atualizaFerramentasComboBox(OperacaoDeUsinagem opTmp) {
		
		if(andOr_ferramentaPanel_opcoesComboBox1.getItemCount() > 0)
			andOr_ferramentaPanel_opcoesComboBox1.removeAllItems();
		if(andOr_ferramentaPanel_opcoesComboBox2.getItemCount() > 0)
			andOr_ferramentaPanel_opcoesComboBox2.removeAllItems();
		
		String sTmp	=	"";
		if(opTmp.ferramentasCicloOpcionais != null) {
			andOr_ferramentaPanel_opcoesComboBox1.setEnabled(true);
			for(int i=0; i < opTmp.ferramentasCicloOpcionais.length; i++) {
				if(opTmp.ferramentasCicloOpcionais[i] instanceof FerramentaAbstrata) {
					sTmp	=	opTmp.ferramentasCicloOpcionais[i].toString();
					// Item text is the 1-based array position, then the tool's toString text from
					// position 17 up to its first comma. Options of any other class add no item.
					andOr_ferramentaPanel_opcoesComboBox1.addItem( (i + 1) + ". " + sTmp.substring(17, sTmp.indexOf(',')) );
				}
				else if(opTmp.ferramentasCicloOpcionais[i] instanceof FerramentaUtilizada) {
					sTmp	=	opTmp.ferramentasCicloOpcionais[i].toString();
					andOr_ferramentaPanel_opcoesComboBox1.addItem( (i + 1) + ". " + sTmp.substring(17, sTmp.indexOf(',')) );
				}
					
				if(opTmp.ferramentaCicloEscolhida != null)
					if(opTmp.ferramentaCicloEscolhida == opTmp.ferramentasCicloOpcionais[i])
						andOr_ferramentaPanel_opcoesComboBox1.setSelectedIndex(i);
			}
			
			sTmp	=	"";
			// Drops the listener attached on the previous call, which captured a different
			// operation, so a selection can only update opTmp.
			if(andOr_ferramentaPanel_opcoesComboBox1.getActionListeners().length > 0)
				andOr_ferramentaPanel_opcoesComboBox1.removeActionListener(andOr_ferramentaPanel_opcoesComboBox1.getActionListeners()[0]);
			andOr_ferramentaPanel_opcoesComboBox1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Skips events whose source's string form contains "invalid"; AWT components
					// add that word to their string form while they are not validated, which
					// covers events fired during a rebuild.
					if(ae.getSource().toString().indexOf("invalid") == -1) {
						// Writes the choice back into the operation model and resets the cycle
						// technology to the first entry ([i][0]) of the new tool's row. It then
						// redraws the tool text and technology widgets so they match the new tool.
						opTmp.ferramentaCicloEscolhida = opTmp.ferramentasCicloOpcionais[andOr_ferramentaPanel_opcoesComboBox1.getSelectedIndex()];
						if(opTmp.tecnologiasDeUsinagemCiclo != null)
							opTmp.tecnologiaDeUsinagemCiclo = opTmp.tecnologiasDeUsinagemCiclo[andOr_ferramentaPanel_opcoesComboBox1.getSelectedIndex()][0];
						atualizaFerramentasJTextPane(opTmp);
						atualizaTecnologiasComboBox(opTmp);
						atualizaTecnologiasJTextPane(opTmp);
						// A failing caret move is ignored, since it only affects scrolling.
						try {
							andOr_ferramentaPanel_ferramentaTextPane.setCaretPosition(0);
						} catch (Exception ex) {
						}
					 	andOr_ferramentaPanel_ferramentaScrollTextPane.setViewportView(andOr_ferramentaPanel_ferramentaTextPane);
					}
				}
			} );
		} else {
			andOr_ferramentaPanel_opcoesComboBox1.setEnabled(false);
		}

		// Same rebuild for the finishing tools, using combo 2 and the finishing arrays.
		if(opTmp.ferramentasAcabamentoOpcionais != null) {
			andOr_ferramentaPanel_opcoesComboBox2.setEnabled(true);
			for(int i=0; i < opTmp.ferramentasAcabamentoOpcionais.length; i++) {
				if(opTmp.ferramentasAcabamentoOpcionais[i] instanceof FerramentaAbstrata) {
					sTmp	=	opTmp.ferramentasAcabamentoOpcionais[i].toString();
					andOr_ferramentaPanel_opcoesComboBox2.addItem( (i + 1) + ". " + sTmp.substring(17, sTmp.indexOf(',')) );
				}
				else if(opTmp.ferramentasAcabamentoOpcionais[i] instanceof FerramentaUtilizada) {
					sTmp	=	opTmp.ferramentasAcabamentoOpcionais[i].toString();
					andOr_ferramentaPanel_opcoesComboBox2.addItem( (i + 1) + ". " + sTmp.substring(17, sTmp.indexOf(',')) );
				}

				if(opTmp.ferramentaAcabamentoEscolhida != null)
					if(opTmp.ferramentaAcabamentoEscolhida == opTmp.ferramentasAcabamentoOpcionais[i])
						andOr_ferramentaPanel_opcoesComboBox2.setSelectedIndex(i);
			}
			if(andOr_ferramentaPanel_opcoesComboBox2.getActionListeners().length > 0)
				andOr_ferramentaPanel_opcoesComboBox2.removeActionListener(andOr_ferramentaPanel_opcoesComboBox2.getActionListeners()[0]);
			andOr_ferramentaPanel_opcoesComboBox2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					if(ae.getSource().toString().indexOf("invalid") == -1) {
						opTmp.ferramentaAcabamentoEscolhida = opTmp.ferramentasAcabamentoOpcionais[andOr_ferramentaPanel_opcoesComboBox2.getSelectedIndex()];
						if(opTmp.tecnologiasDeUsinagemAcabamento != null)
							opTmp.tecnologiaDeUsinagemAcabamento = opTmp.tecnologiasDeUsinagemAcabamento[andOr_ferramentaPanel_opcoesComboBox2.getSelectedIndex()][0];
						atualizaFerramentasJTextPane(opTmp);
						atualizaTecnologiasComboBox(opTmp);
						atualizaTecnologiasJTextPane(opTmp);
						try {
							// Caret positions under 300 go to 0; larger ones go to half plus 60,
							// so a caret at 400 moves to 260.
							andOr_ferramentaPanel_ferramentaTextPane.setCaretPosition(andOr_ferramentaPanel_ferramentaTextPane.getCaretPosition() < 300 ? 0 : andOr_ferramentaPanel_ferramentaTextPane.getCaretPosition() / 2 + 60);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					 	andOr_ferramentaPanel_ferramentaScrollTextPane.setViewportView(andOr_ferramentaPanel_ferramentaTextPane);
					}
				}
			} );
		} else {
			andOr_ferramentaPanel_opcoesComboBox2.setEnabled(false);
		}
		
	}
	
	/**
	 * Rewrites the tool pane: a heading per chosen tool, then one line per comma-separated field
	 * of its toString, with the text before ':' as a bold blue label and the rest in italics. For
	 * example "a:1,b:2" gives "a: 1" and "b: 2".
	 */
	private void atualizaFerramentasJTextPane(OperacaoDeUsinagem opUsi) {
		// replaceSelection does nothing on a non-editable pane, so the pane is made editable just
		// long enough to clear it.
		andOr_ferramentaPanel_ferramentaTextPane.setEditable(true);
		andOr_ferramentaPanel_ferramentaTextPane.selectAll();
		andOr_ferramentaPanel_ferramentaTextPane.replaceSelection("");
		andOr_ferramentaPanel_ferramentaTextPane.setEditable(false);
		
		StyledDocument sd	=	andOr_ferramentaPanel_ferramentaTextPane.getStyledDocument();
		
		acrescentaStyles(sd);
		
		StringTokenizer ferramenta;
		if(opUsi.ferramentaCicloEscolhida != null) {
			ferramenta	=	new StringTokenizer( opUsi.ferramentaCicloEscolhida.toString(), "," );
			try {
				sd.insertString(sd.getLength(), "Ferramenta Ciclo:\n" , sd.getStyle("sublinhado"));
			} catch (BadLocationException ble) { }
			while(ferramenta.hasMoreTokens()) {
				StringTokenizer token	=	new StringTokenizer( ferramenta.nextToken(), ":" );
				try {
					// A field without ':' throws NoSuchElementException on the second nextToken;
					// the broad catch keeps the label and moves to the next field.
					sd.insertString(sd.getLength(), "" + token.nextToken() + ": " , sd.getStyle("negrito"));
					sd.insertString(sd.getLength(), "" + token.nextToken() + "\n" , sd.getStyle("italico"));
				} catch (Exception e) { }
			}
			// Blank line separating the cycle block from the finishing block.
			try {
				sd.insertString(sd.getLength(), "\n" , sd.getStyle("regular"));
			} catch (BadLocationException ble) { }
		}
		
		if(opUsi.ferramentaAcabamentoEscolhida != null) {
			ferramenta	=	new StringTokenizer( opUsi.ferramentaAcabamentoEscolhida.toString(), "," );
			try {
				sd.insertString(sd.getLength(), "Ferramenta Acabamento:\n" , sd.getStyle("sublinhado"));
			} catch (BadLocationException ble) { }
			while(ferramenta.hasMoreTokens()) {
				StringTokenizer token	=	new StringTokenizer( ferramenta.nextToken(), ":" );
				try {
					sd.insertString(sd.getLength(), "" + token.nextToken() + ": " , sd.getStyle("negrito"));
					sd.insertString(sd.getLength(), "" + token.nextToken() + "\n" , sd.getStyle("italico"));
				} catch (Exception e) { }
			}
		}
	}
	
	/**
	 * Rebuilds the technology combos from the rows that belong to the currently selected cycle and
	 * finishing tools. The indices are read once and captured as final by the listeners. A later
	 * tool change must therefore call this method again, and the tool combo listeners do so.
	 * Without a selected tool or a non-null row, the combo is disabled.
	 */
	final void atualizaTecnologiasComboBox(OperacaoDeUsinagem opUsi) {
		
		final int indice1	=	andOr_ferramentaPanel_opcoesComboBox1.getSelectedIndex();
		final int indice2	=	andOr_ferramentaPanel_opcoesComboBox2.getSelectedIndex();
		
		if(andOr_tecnologiaPanel_tecnologiasComboBox1.getItemCount() > 0)
			andOr_tecnologiaPanel_tecnologiasComboBox1.removeAllItems();
		if(andOr_tecnologiaPanel_tecnologiasComboBox2.getItemCount() > 0)
			andOr_tecnologiaPanel_tecnologiasComboBox2.removeAllItems();
			
		// Removes the listener bound to the previous tool index before a new one is attached
		// below.
		if(andOr_tecnologiaPanel_tecnologiasComboBox1.getActionListeners().length > 0)
			andOr_tecnologiaPanel_tecnologiasComboBox1.removeActionListener(andOr_tecnologiaPanel_tecnologiasComboBox1.getActionListeners()[0]);
		if(andOr_tecnologiaPanel_tecnologiasComboBox2.getActionListeners().length > 0)
			andOr_tecnologiaPanel_tecnologiasComboBox2.removeActionListener(andOr_tecnologiaPanel_tecnologiasComboBox2.getActionListeners()[0]);
		
		if(indice1 != -1 && opUsi.tecnologiasDeUsinagemCiclo != null && opUsi.tecnologiasDeUsinagemCiclo[indice1] != null) {
			andOr_tecnologiaPanel_tecnologiasComboBox1.setEnabled(true);
			for(int i=0; i < opUsi.tecnologiasDeUsinagemCiclo[indice1].length; i++) {
				if(opUsi.tecnologiasDeUsinagemCiclo[indice1][i] != null) {
					// Items show depth of cut, minimum cutting speed and pass count as
					// "Ap:..,Vc:..,Passes:..". The entry identical to the chosen technology is
					// preselected; null entries add no item.
					andOr_tecnologiaPanel_tecnologiasComboBox1.addItem(	"Ap:" +
																		opUsi.tecnologiasDeUsinagemCiclo[indice1][i].getAp() + "," +
																		"Vc:" +
																		opUsi.tecnologiasDeUsinagemCiclo[indice1][i].getVc_min() + "," +
																		"Passes:" +
																		opUsi.tecnologiasDeUsinagemCiclo[indice1][i].getNumPasses() );
		
					if(opUsi.tecnologiaDeUsinagemCiclo != null)
						if(opUsi.tecnologiaDeUsinagemCiclo == opUsi.tecnologiasDeUsinagemCiclo[indice1][i] )
							andOr_tecnologiaPanel_tecnologiasComboBox1.setSelectedIndex(i);
				}
			}

		andOr_tecnologiaPanel_tecnologiasComboBox1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
			 	// The -1 guard skips events fired while the combo is emptied or not yet selected.
			 	// Otherwise the chosen technology is stored in the model and the text is redrawn.
			 	if(andOr_tecnologiaPanel_tecnologiasComboBox1.getSelectedIndex() != -1) {
					opUsi.tecnologiaDeUsinagemCiclo = opUsi.tecnologiasDeUsinagemCiclo[indice1][andOr_tecnologiaPanel_tecnologiasComboBox1.getSelectedIndex()];
					atualizaTecnologiasJTextPane(opUsi);
					andOr_tecnologiaPanel_tecnologiaTextPane.setCaretPosition(0);
				 	andOr_tecnologiaPanel_tecnologiaScrollTextPane.setViewportView(andOr_tecnologiaPanel_tecnologiaTextPane);
			 	}
			}
		} );
	
		} else {
			andOr_tecnologiaPanel_tecnologiasComboBox1.setEnabled(false);
		}

		// Same logic for finishing technologies, keyed by the finishing tool index captured in
		// indice2.
		if(indice2 != -1 && opUsi.tecnologiasDeUsinagemAcabamento != null && opUsi.tecnologiasDeUsinagemAcabamento[indice2] != null) {
			andOr_tecnologiaPanel_tecnologiasComboBox2.setEnabled(true);
			for(int i=0; i < opUsi.tecnologiasDeUsinagemAcabamento[indice2].length; i++) {
				if(opUsi.tecnologiasDeUsinagemAcabamento[indice2][i] != null) {
					andOr_tecnologiaPanel_tecnologiasComboBox2.addItem(	"Ap:" +
																		opUsi.tecnologiasDeUsinagemAcabamento[indice2][i].getAp() + "," +
																		"Vc:" +
																		opUsi.tecnologiasDeUsinagemAcabamento[indice2][i].getVc_min() + "," +
																		"Passes:" +
																		opUsi.tecnologiasDeUsinagemAcabamento[indice2][i].getNumPasses() );

					if(opUsi.tecnologiaDeUsinagemAcabamento != null)
						if(opUsi.tecnologiaDeUsinagemAcabamento == opUsi.tecnologiasDeUsinagemAcabamento[indice2][i] )
							andOr_tecnologiaPanel_tecnologiasComboBox2.setSelectedIndex(i);
				}
			}
				
		andOr_tecnologiaPanel_tecnologiasComboBox2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if(andOr_tecnologiaPanel_tecnologiasComboBox2.getSelectedIndex() != -1) {
					opUsi.tecnologiaDeUsinagemAcabamento = opUsi.tecnologiasDeUsinagemAcabamento[indice2][andOr_tecnologiaPanel_tecnologiasComboBox2.getSelectedIndex()];
					atualizaTecnologiasJTextPane(opUsi);
					andOr_tecnologiaPanel_tecnologiaTextPane.setCaretPosition(0);
					andOr_tecnologiaPanel_tecnologiaScrollTextPane.setViewportView(andOr_tecnologiaPanel_tecnologiaTextPane);
				}
			}
		} );
		} else {
			andOr_tecnologiaPanel_tecnologiasComboBox2.setEnabled(false);
		}
		
	}
	
	/**
	 * Rewrites the technology pane in the same label: value layout as the tool pane, with a "not
	 * yet defined" line when a technology is null. Only BadLocationException is caught here, so
	 * every comma field of a technology string must contain ':'; otherwise NoSuchElementException
	 * leaves the method.
	 */
	final void atualizaTecnologiasJTextPane(OperacaoDeUsinagem opUsi) {
		andOr_tecnologiaPanel_tecnologiaTextPane.setEditable(true);
		andOr_tecnologiaPanel_tecnologiaTextPane.selectAll();
		andOr_tecnologiaPanel_tecnologiaTextPane.replaceSelection("");
		andOr_tecnologiaPanel_tecnologiaTextPane.setEditable(false);
		
		StyledDocument sd	=	andOr_tecnologiaPanel_tecnologiaTextPane.getStyledDocument();
		
		acrescentaStyles(sd);
		
		StringTokenizer tokenizer;
		if(opUsi.tecnologiaDeUsinagemCiclo != null) {
			try {
				sd.insertString(sd.getLength(), "Tecnologia Ciclo:\n" , sd.getStyle("sublinhado"));
			} catch (BadLocationException ble) { }
			tokenizer = new StringTokenizer( opUsi.tecnologiaDeUsinagemCiclo.toString(), "," );
			while(tokenizer.hasMoreTokens()) {
				StringTokenizer token	=	new StringTokenizer( tokenizer.nextToken(), ":" );
				try {
					sd.insertString(sd.getLength(), "" + token.nextToken() + ": " , sd.getStyle("negrito"));
					sd.insertString(sd.getLength(), "" + token.nextToken() + "\n" , sd.getStyle("italico"));
				} catch (BadLocationException ble) { }
			}
		} else {
			try {
				sd.insertString(sd.getLength(), "Tecnologia Ciclo ainda não definida.\n" , sd.getStyle("sublinhado"));
			} catch (BadLocationException ble) { }			
		}

		if(opUsi.tecnologiaDeUsinagemAcabamento != null) {
			try {
				sd.insertString(sd.getLength(), "\nTecnologia Acabamento:\n" , sd.getStyle("sublinhado"));
			} catch (BadLocationException ble) { }
			tokenizer = new StringTokenizer( opUsi.tecnologiaDeUsinagemAcabamento.toString(), "," );
			while(tokenizer.hasMoreTokens()) {
				StringTokenizer token	=	new StringTokenizer( tokenizer.nextToken(), ":" );
				try {
					sd.insertString(sd.getLength(), "" + token.nextToken() + ": " , sd.getStyle("negrito"));
					sd.insertString(sd.getLength(), "" + token.nextToken() + "\n" , sd.getStyle("italico"));
				} catch (BadLocationException ble) { }
			}
		} else {
			try {
				sd.insertString(sd.getLength(), "\nTecnologia Acabamento ainda não definida.\n" , sd.getStyle("sublinhado"));
			} catch (BadLocationException ble) { }
		}
		
	}
	
	/**
	 * escolhas is {DOS index, flat DOG index, flat DOO index}, with only the relevant slot
	 * non-zero. A flat index is turned into nested indices by subtracting inner sizes until the
	 * remainder goes negative. With infosDOG sizes [2, 3] and flat 3: 3-2=1, then 1-3=-2, so dos=1
	 * and dog=-2+3=1. All zeros take the first branch and give (0, 0, 0). A flat index past the
	 * end leaves the indices unchanged.
	 */
	public void atualizarEscolha(int[] escolhas) {
		if(escolhas[1] == 0 && escolhas[2] == 0) {
			infoDOSEscolhida = escolhas[0];
			infoDOGEscolhida = 0;
			infoDOOEscolhida = 0;
		}
		else if(escolhas[0] == 0 && escolhas[2] == 0) {
	        int geral = escolhas[1];
	        for(int i=0; i < _webCAPP.infosDOG.size(); i++) {
	            Vector tmp = (Vector) _webCAPP.infosDOG.elementAt(i);
	            geral -= tmp.size();
	            if( geral < 0 ) {
	                infoDOSEscolhida = i;
	                infoDOGEscolhida = geral + tmp.size();
	                infoDOOEscolhida = 0;
	                break;
	            }
	        }
		}
		else if(escolhas[0] == 0 && escolhas[1] == 0) {
	        int geral = escolhas[2];
	        for(int i=0; i < _webCAPP.infosDOO.size(); i++) {
	            Vector tmp1	= (Vector) _webCAPP.infosDOO.elementAt(i);
	            for(int j=0; j < tmp1.size(); j++) {
	                Vector tmp2	=	(Vector) tmp1.elementAt(j);
	                geral -= tmp2.size();
	                if( geral < 0 ) {
	                    infoDOSEscolhida = i;
	                    infoDOGEscolhida = j;
	                    infoDOOEscolhida = geral + tmp2.size();
	                    // return exits both loops at once, since a break would only leave the
	                    // inner one.
	                    return;
	                }

	            }
	        }
		}
		else {
			// More than one non-zero slot: logs and falls back to (0, 0, 0).
			System.out.println("WebCAPPFrame.atualizarEscolha -> erro");
			infoDOSEscolhida = 0;
			infoDOGEscolhida = 0;
			infoDOOEscolhida = 0;
		}
	}
	/**
	 * Generates G-code for the workingsteps stored at position pos, using the current blank and
	 * machine, and replaces the NC text. Callers pass either a verified graph position or
	 * infoDOOEscolhida.
	 */
	public void changeNCProgram(int pos) {
		nc_textArea.setText( CodigoG.getCodigoG(armazenadorDeWorkingstep.getWorkingsteps(pos), blankUtilizado, maquinaUtilizada) );
	}
	/**
	 * Both toolbar buttons get the same adapter class; toolBar_actionPerformed tells them apart by
	 * event source.
	 */
	public void frame_adicionarOuvidores() {
		this.addWindowFocusListener(this);
		this.toolBar_openButton.addActionListener(new WebCAPPFrame_toolBar_actionAdapter(this));
		this.toolBar_pdfButton.addActionListener(new WebCAPPFrame_toolBar_actionAdapter(this));
	}
	public InfoDecomposicaoOrientadaAGeometria getInfoDOGEscolhida() {
		Vector tmp1	=	(Vector) _webCAPP.infosDOG.elementAt(infoDOSEscolhida);
		return (InfoDecomposicaoOrientadaAGeometria) tmp1.elementAt(infoDOGEscolhida);
	}
	/**
	 * Inverse of atualizarEscolha for DOG: the sizes of earlier setups plus the index within the
	 * chosen setup. With sizes [2, 3], dos=1 and dog=1 give 3. This matches the order in which
	 * project_change_state lists "i: j" entries.
	 */
	public int getInfoDOGEscolhidaIndex() {
		int index = 0;
		for(int i=0; i < infoDOSEscolhida; i++) {
			Vector tmp1	=	(Vector) _webCAPP.infosDOG.elementAt(i);
			index += tmp1.size();
		}
		index += infoDOGEscolhida;
		return index;
	}
	/**
	 * Flat combo index to DOG object. An index past the end leaves dos and dog at 0 and returns
	 * the first entry. An index of -1 drops below zero in the first iteration, geral becomes -1
	 * again, and elementAt(-1) throws.
	 */
	public InfoDecomposicaoOrientadaAGeometria getInfoDOGSelecionada(int index) {
        int			dos	=	0;
        int			dog	=	0;
		int			geral =	index;
		
        for(int i=0; i < _webCAPP.infosDOG.size(); i++) {
            Vector tmp1 = (Vector) _webCAPP.infosDOG.elementAt(i);
            geral -= tmp1.size();
            if( geral < 0 ) {
                dos = i;
                geral += tmp1.size();
                dog = geral;
                break;
            }
        }
		Vector tmp2	=	(Vector) _webCAPP.infosDOG.elementAt(dos);
        return (InfoDecomposicaoOrientadaAGeometria) tmp2.elementAt(dog);
	}
	public InfoDecomposicaoOrientadaAOperacao getInfoDOOEscolhida() {
		Vector tmp1	=	(Vector) _webCAPP.infosDOO.elementAt(infoDOSEscolhida);
		Vector tmp2	=	(Vector) tmp1.elementAt(infoDOGEscolhida);
		return (InfoDecomposicaoOrientadaAOperacao) tmp2.elementAt(infoDOOEscolhida);
	}
	/**
	 * Flat position of the chosen DOO: all entries of earlier setups, plus earlier geometries of
	 * the chosen setup, plus the index. For infosDOO [[[a,b],[c]],[[d,e,f]]] with (1, 0, 1), this
	 * gives 2+1+0+1 = 4, which points at e.
	 */
	public int getInfoDOOEscolhidaIndex() {
		int index = 0;
		for(int i=0; i < infoDOSEscolhida; i++) {
			Vector tmp1	=	(Vector) _webCAPP.infosDOO.elementAt(i);
			for(int j=0; j < tmp1.size(); j++) {
				Vector tmp2	=	(Vector) tmp1.elementAt(j);
				index += tmp2.size();
			}
		}
		Vector tmp1	=	(Vector) _webCAPP.infosDOO.elementAt(infoDOSEscolhida);
		for(int i=0; i < infoDOGEscolhida; i++) {
			Vector tmp2	=	(Vector) tmp1.elementAt(i);
			index += tmp2.size();
		}
		index += infoDOOEscolhida;
		return index;
	}
	/**
	 * Flat index to DOO object; the ok flag lets the outer loop stop once the inner loop has
	 * matched. Using the example above, index 4 goes 4→2→1→-2 and ends at setup 1, geometry 0,
	 * entry 1.
	 */
	public InfoDecomposicaoOrientadaAOperacao getInfoDOOSelecionada(int index) {
        int			dos	=	0;
        int			dog	=	0;
        int			doo	=	0;
		int			geral =	index;
		boolean		ok    = false;
        for(int i=0; i < _webCAPP.infosDOO.size(); i++) {
            Vector tmp1 = (Vector) _webCAPP.infosDOO.elementAt(i);
            for(int j=0; j < tmp1.size(); j++) {
                Vector tmp2 = (Vector) tmp1.elementAt(j);
                geral -= tmp2.size();
                if( geral < 0 ) {
                    dos = i;
                    dog = j;
                    doo = geral + tmp2.size();
                    ok = true;
                    break;
                }
            }
            if(ok)
                break;
        }
		Vector tmp1	=	(Vector) _webCAPP.infosDOO.elementAt(dos);
		Vector tmp2	=	(Vector) tmp1.elementAt(dog);
        return (InfoDecomposicaoOrientadaAOperacao) tmp2.elementAt(doo);
	}
	public InfoDecomposicaoOrientadaASetup getInfoDOSEscolhida() {
		return (InfoDecomposicaoOrientadaASetup) _webCAPP.infosDOS.elementAt(infoDOSEscolhida);
	}
	public int getInfoDOSEscolhidaIndex() {
		return infoDOSEscolhida;
	}
	public InfoDecomposicaoOrientadaASetup getInfoDOSSelecionada(int index) {
		return (InfoDecomposicaoOrientadaASetup) _webCAPP.infosDOS.elementAt(index);
	}
	/**
	 * Everything stays disabled until a project is opened, because the handlers need _webCAPP and
	 * the drawer.
	 */
	public void init() {
		adicionarOuvidores();
		setComponentsEnabled(false);
	}
	public void ncProgramPanel_adicionarOuvidores() {
		nc_saveButton.addActionListener(new WebCAPPFrame_nc_saveButton_actionAdapter(this));
		nc_printButton.addActionListener(new WebCAPPFrame_nc_printButton_actionAdapter(this));
	}
	public void nc_printButton_actionPerformed(java.awt.event.ActionEvent e)
	{
		try
		{
			// JTextComponent.print shows the print dialog and blocks until printing ends; any
			// failure is reported in a dialog.
			nc_textArea.print();
		}
		catch (Exception ee)
		{
			JOptionPane.showMessageDialog(null, "Error while printing", "Error", JOptionPane.ERROR_MESSAGE);
			ee.printStackTrace();
		}
	}
	public void nc_saveButton_actionPerformed(java.awt.event.ActionEvent e)
	{
		// saveAction returns null on cancel, in which case nothing is written; try-with-resources
		// closes the writer even when write fails.
		String filepath = saveAction("Save NC Program");
		if(filepath != null) {
			try (FileWriter out = new FileWriter(filepath))
			{
				nc_textArea.write(out);
			}
			catch (Exception ee)
			{
				JOptionPane.showMessageDialog(null, "Error while saving the file", "Error", JOptionPane.ERROR_MESSAGE);
				ee.printStackTrace();
			}
		}
	}
	/**
	 * Pede o arquivo a gravar; null quando o usuário cancela.
	 */
	public String saveAction(String titulo)
	{
		// FileDialog is modal, so show() returns only after the user confirms or cancels.
		FileDialog fd = new FileDialog(this, titulo, FileDialog.SAVE);
		fd.show();
		if(fd.getFile() == null)
			return null;
		return fd.getDirectory() + fd.getFile();
	}
	/**
	 * Reads one serialized DadosDoProjeto from the chosen file. Cancel returns null. Any read or
	 * cast failure shows an error and also returns null, so the caller keeps the previous project.
	 */
	public DadosDoProjeto openAction()
	{
		FileDialog fd = new FileDialog(this,"Open CAD File");
		fd.show();
		String dir = fd.getDirectory();
		String file = fd.getFile();
		if(file == null)
			return null;
		String filepath = dir + file;
		try (FileInputStream arquivo = new FileInputStream(filepath); ObjectInputStream in = new ObjectInputStream(arquivo))
		{
			return (DadosDoProjeto)in.readObject();
		}
		catch (Exception ee)
		{
			JOptionPane.showMessageDialog(null, "Error while opening the file", "Error", JOptionPane.ERROR_MESSAGE);
			ee.printStackTrace();
			return null;
		}
	}
	/**
	 * All nine position buttons and the four zoom buttons get action listeners. The eight arrow
	 * buttons and the zoom in/out buttons also get a mouse adapter; center, fit and OK do not.
	 */
	public void projectPanel_adicionarOuvidores() {
		project_positionPanel_ulButton.addActionListener(new WebCAPPFrame_project_positionPanel_actionAdapter(this));
		project_positionPanel_uButton.addActionListener(new WebCAPPFrame_project_positionPanel_actionAdapter(this));
		project_positionPanel_urButton.addActionListener(new WebCAPPFrame_project_positionPanel_actionAdapter(this));

		project_positionPanel_lButton.addActionListener(new WebCAPPFrame_project_positionPanel_actionAdapter(this));
		project_positionPanel_centerButton.addActionListener(new WebCAPPFrame_project_positionPanel_actionAdapter(this));
		project_positionPanel_rButton.addActionListener(new WebCAPPFrame_project_positionPanel_actionAdapter(this));
		
		project_positionPanel_dlButton.addActionListener(new WebCAPPFrame_project_positionPanel_actionAdapter(this));
		project_positionPanel_dButton.addActionListener(new WebCAPPFrame_project_positionPanel_actionAdapter(this));
		project_positionPanel_drButton.addActionListener(new WebCAPPFrame_project_positionPanel_actionAdapter(this));
		
		project_positionPanel_ulButton.addMouseListener(new WebCAPPFrame_project_positionAndZoomPanel_mouseAdapter(this));		
		project_positionPanel_uButton.addMouseListener(new WebCAPPFrame_project_positionAndZoomPanel_mouseAdapter(this));
		project_positionPanel_urButton.addMouseListener(new WebCAPPFrame_project_positionAndZoomPanel_mouseAdapter(this));
		
		project_positionPanel_lButton.addMouseListener(new WebCAPPFrame_project_positionAndZoomPanel_mouseAdapter(this));
		project_positionPanel_rButton.addMouseListener(new WebCAPPFrame_project_positionAndZoomPanel_mouseAdapter(this));
		
		project_positionPanel_dlButton.addMouseListener(new WebCAPPFrame_project_positionAndZoomPanel_mouseAdapter(this));
		project_positionPanel_dButton.addMouseListener(new WebCAPPFrame_project_positionAndZoomPanel_mouseAdapter(this));
		project_positionPanel_drButton.addMouseListener(new WebCAPPFrame_project_positionAndZoomPanel_mouseAdapter(this));
		
		project_zoomPanel_okButton.addActionListener(new WebCAPPFrame_project_zoomPanel_actionAdapter(this));
		
			
		project_zoomPanel_zoomOutButton.addActionListener(new WebCAPPFrame_project_zoomPanel_actionAdapter(this));
		project_zoomPanel_fitButton.addActionListener(new WebCAPPFrame_project_zoomPanel_actionAdapter(this));
		project_zoomPanel_zoomInButton.addActionListener(new WebCAPPFrame_project_zoomPanel_actionAdapter(this));
		project_zoomPanel_zoomOutButton.addMouseListener(new WebCAPPFrame_project_positionAndZoomPanel_mouseAdapter(this));
		project_zoomPanel_zoomInButton.addMouseListener(new WebCAPPFrame_project_positionAndZoomPanel_mouseAdapter(this));
		
		project_actionsPanel_projectButton.addActionListener(new WebCAPPFrame_project_actionsPanel_actionAdapter(this));
        project_actionsPanel_normalizationButton.addActionListener(new WebCAPPFrame_project_actionsPanel_actionAdapter(this));
        project_actionsPanel_DOSButton.addActionListener(new WebCAPPFrame_project_actionsPanel_actionAdapter(this));
        project_actionsPanel_DOGButton.addActionListener(new WebCAPPFrame_project_actionsPanel_actionAdapter(this));
        project_actionsPanel_DOOButton.addActionListener(new WebCAPPFrame_project_actionsPanel_actionAdapter(this));
		project_actionsPanel_defaultButton.addActionListener(new WebCAPPFrame_project_actionsPanel_actionAdapter(this));
        project_actionsPanel_ncButton.addActionListener(new WebCAPPFrame_project_actionsPanel_actionAdapter(this));
		
        project_feature_viewButton.addActionListener(new WebCAPPFrame_project_infosPanel_actionAdapter(this));
        project_DOS_viewButton.addActionListener(new WebCAPPFrame_project_infosPanel_actionAdapter(this));
        project_DOS_setButton.addActionListener(new WebCAPPFrame_project_infosPanel_actionAdapter(this));
        project_DOG_viewButton.addActionListener(new WebCAPPFrame_project_infosPanel_actionAdapter(this));
        project_DOG_setButton.addActionListener(new WebCAPPFrame_project_infosPanel_actionAdapter(this));
        // The three combos whose selection drives info labels share one item adapter and are
        // routed by source in project_ComboBox_itemStateChanged.
        project_DOG_fuComboBox.addItemListener(new WebCAPPFrame_project_comboBox_itemAdapter(this));
        project_DOO_all_viewButton.addActionListener(new WebCAPPFrame_project_infosPanel_actionAdapter(this));
        project_DOO_all_setButton.addActionListener(new WebCAPPFrame_project_infosPanel_actionAdapter(this));
        project_DOO_workingstep_seeButton.addActionListener(new WebCAPPFrame_project_infosPanel_actionAdapter(this));
        project_DOO_workingstep_setButton.addActionListener(new WebCAPPFrame_project_infosPanel_actionAdapter(this));
        project_DOO_workingstepComboBox.addItemListener(new WebCAPPFrame_project_comboBox_itemAdapter(this));
        project_DOO_workingstep_operacaoComboBox.addItemListener(new WebCAPPFrame_project_comboBox_itemAdapter(this));

	}
	/**
	 * Handles selection changes in the DOG unit combo and the DOO workingstep and operation
	 * combos. Items look like "s: n": one character gives the 1-based setup and the text after ":
	 * " the 1-based position, so "2: 5" reads element 4 of setup vector 1. A combo fires both a
	 * deselect and a select event; each reads the current selection, so both produce the same
	 * labels.
	 */
	public void project_ComboBox_itemStateChanged(ItemEvent e)
	{
		Object source = e.getSource();
		
		if(source.equals(project_DOG_fuComboBox)) {
			String fu = (String)project_DOG_fuComboBox.getSelectedItem();
			if(fu != null) {
				int nSetup		= 	Integer.parseInt(fu.substring(0, 1));
				int nFu			= 	Integer.parseInt(fu.substring(3, fu.length()));
				InfoDecomposicaoOrientadaAGeometria infoDOGTmp	=	getInfoDOGSelecionada(project_DOG_possibilitiesComboBox.getSelectedIndex());
				FeatureDeUsinagem fuTmp					= 	(FeatureDeUsinagem) ((Vector) infoDOGTmp.fuDoSetupN.elementAt(nSetup - 1)).elementAt(nFu - 1);
				project_DOG_tipoLabel.setText(fuTmp.getStringTipo());
				project_DOG_origemLabel.setText("(" + fuTmp.origem.z + ", " + fuTmp.origem.x + ")");
				// The features combo stays disabled once a unit is shown.
				project_DOG_featuresComboBox.setEnabled(false);
			}
		}
		else if(source.equals(project_DOO_workingstepComboBox)) {
			String ws	=	(String) project_DOO_workingstepComboBox.getSelectedItem();
			if(ws != null) {
				int nSetup						=	Integer.parseInt(ws.substring(0, 1));
				int nWs							=	Integer.parseInt(ws.substring(3, ws.length()));
				InfoDecomposicaoOrientadaAOperacao infoDOOTmp	=	getInfoDOOSelecionada(project_DOO_possibilitiesComboBox.getSelectedIndex());
				Workingstep wsTmp				=	(Workingstep) ( (Vector) infoDOOTmp.setupN.elementAt(nSetup - 1) ).elementAt(nWs - 1);
				// Planes are shown here as (z, x).
				project_DOO_segurancaLabel.setText("(" + wsTmp.operacaoDeUsinagem.planoDeSeguranca.z + ", " + wsTmp.operacaoDeUsinagem.planoDeSeguranca.x + ")");
				project_DOO_aproximacaoLabel.setText("(" + wsTmp.operacaoDeUsinagem.planoDeAproximacao.z + ", " + wsTmp.operacaoDeUsinagem.planoDeAproximacao.x + ")");
			}
		}
		else if(source.equals(project_DOO_workingstep_operacaoComboBox)) {
			// Changing between cycle and finishing clears the operation labels; the see button
			// fills them again for the new choice.
			String ws	=	(String) project_DOO_workingstepComboBox.getSelectedItem();
			if(ws != null) {
				int nSetup						=	Integer.parseInt(ws.substring(0, 1));
				int nWs							=	Integer.parseInt(ws.substring(3, ws.length()));
				InfoDecomposicaoOrientadaAOperacao infoDOOTmp	=	getInfoDOOSelecionada(project_DOO_possibilitiesComboBox.getSelectedIndex());
				Workingstep wsTmp				=	(Workingstep) ( (Vector) infoDOOTmp.setupN.elementAt(nSetup - 1) ).elementAt(nWs - 1);
				
				project_DOO_tipoLabel.setText( "" );
				project_DOO_VcLabel.setText( "" );
				project_DOO_ApLabel.setText(  "" );
				project_DOO_FLabel.setText( "" );
				project_DOO_passesLabel.setText(  "" );
				project_DOO_fluidoLabel.setText( "" );
				project_DOO_ferramentaLabel.setText( "" );
			}
		}
		else {
			System.out.println("WebCAPPFrame.project_ComboBox_itemStateChanged - comboBox invalida");
		}
		
		project_infoPanel.repaint();
		
	}
	/**
	 * Buttons 0–4 switch the project view mode. Default restores the planner's default
	 * decomposition indices and redraws all three layers. NC shows the G-code at infoDOOEscolhida
	 * and selects the third tab.
	 */
	public void project_actionsPanel_actionPerformed(ActionEvent e)
	{
		Object source	=	e.getSource();
		
		if(source.equals(project_actionsPanel_projectButton)) {
			project_change_state(0);
		}
		else if(source.equals(project_actionsPanel_normalizationButton)) {
			project_change_state(1);
		}
		else if(source.equals(project_actionsPanel_DOSButton)) {
			project_change_state(2);
		}
		else if(source.equals(project_actionsPanel_DOGButton)) {
			project_change_state(3);	
		}
		else if(source.equals(project_actionsPanel_DOOButton)) {
			project_change_state(4);
		}
		else if(source.equals(project_actionsPanel_defaultButton)) {
			infoDOSEscolhida	=	_webCAPP.infoDOSUtilizada;
			infoDOGEscolhida	=	_webCAPP.infoDOGUtilizada;
			infoDOOEscolhida	=	_webCAPP.infoDOOUtilizada;
			desenhador.changeInfoDOS( getInfoDOSEscolhida() );
			desenhador.changeInfoDOG( getInfoDOGEscolhida() );
			desenhador.changeInfoDOO( getInfoDOOEscolhida() );
		}
		else if(source.equals(project_actionsPanel_ncButton)) {
			changeNCProgram(infoDOOEscolhida);
			tabbedPane.setSelectedIndex(2);
		}
		
	}
	/**
	 * Switches the project tab to mode tipo: 0 original features, 1 normalized, 2 DOS, 3 DOG, 4
	 * DOO. Each case swaps the info panel, sets the drawer's paint mode, selects the chosen
	 * possibility, clicks a view button to show it, and selects a cached tree. After the switch,
	 * the tree in project_tree is shown; the default case leaves the current tree.
	 */
	public void project_change_state(int tipo) {
		switch(tipo) {
			case 0 :
				if(!createInfoFeature) {
					project_feature_nomeDoProjetoLabel.setText(dadosDoProjeto.NomeDoProjeto);
					project_feature_dataFinalLabel.setText(dadosDoProjeto.DataFinal);			
					project_feature_nomeDoUsuarioLabel.setText(dadosDoProjeto.NomeDoUsuario);
					project_feature_numeroDoProjetoLabel.setText("" + dadosDoProjeto.NumeroDoProjeto);
					project_feature_tamanhoDoLoteLabel.setText("" + dadosDoProjeto.TamanhoDoLote);
					createInfoFeature	=	true;
				}
				project_feature_comboBox.removeAllItems();
				int indice = 0;
				// Original features are listed by their Ordem value. C-axis features continue the
				// count: with 3 features and 2 C-axis ones, the C entries read "4 (C)" and "5
				// (C)".
				for(int i=0; i < _webCAPP.infoFeature._featureOriginal.size(); i++, indice++) {
					Feature tmp = (Feature) _webCAPP.infoFeature._featureOriginal.elementAt(i);
					project_feature_comboBox.addItem("" + tmp.Ordem);
				}
				if(_webCAPP.infoFeature._featureEixoCOriginal != null) {
					for(int i=0; i < _webCAPP.infoFeature._featureEixoCOriginal.size(); i++, indice++)
						project_feature_comboBox.addItem("" + (indice+1) + " (C)");
				}
				( (TitledBorder) project_infoPanel_feature.getBorder() ).setTitle("Original Project Info");
				project_infoPanel.removeAll();
				project_infoPanel.add(project_infoPanel_feature, "Center");
				project_infoPanel.revalidate();
				// The paint mode must be set before the view click, because that handler reads
				// desenhador.modo to choose between the original and normalized lists.
				desenhador.changePaintMode("Original");
				project_feature_viewButton.doClick();
				if(project_tree_original == null)
					project_tree_original = GeradorDeArvore.generateInfoFeatureJTree(_webCAPP.infoFeature._featureOriginal, _webCAPP.infoFeature._featureEixoCOriginal, "Original Project");
				project_tree = project_tree_original;
				break;
			case 1 :
				if(!createInfoFeature) {
					project_feature_nomeDoProjetoLabel.setText(dadosDoProjeto.NomeDoProjeto);
					project_feature_dataFinalLabel.setText(dadosDoProjeto.DataFinal);			
					project_feature_nomeDoUsuarioLabel.setText(dadosDoProjeto.NomeDoUsuario);
					project_feature_numeroDoProjetoLabel.setText("" + dadosDoProjeto.NumeroDoProjeto);
					project_feature_tamanhoDoLoteLabel.setText("" + dadosDoProjeto.TamanhoDoLote);
					createInfoFeature	=	true;
				}
				project_feature_comboBox.removeAllItems();
				indice = 0;
				// Normalized features are numbered 1..n instead of by Ordem, and C-axis entries
				// continue the same count.
				for(int i=0; i < _webCAPP.infoFeature._feature.size(); i++, indice++)
					project_feature_comboBox.addItem("" + (indice+1));
				if(_webCAPP.infoFeature._featureEixoC != null) {
					for(int i=0; i < _webCAPP.infoFeature._featureEixoC.size(); i++, indice++)
						project_feature_comboBox.addItem("" + (indice+1) + " (C)");
				}
				( (TitledBorder) project_infoPanel_feature.getBorder() ).setTitle("Normalized Project Info");
				project_infoPanel.removeAll();
				project_infoPanel.add(project_infoPanel_feature, "Center");
				project_infoPanel.revalidate();
				desenhador.changePaintMode("Normalized");
				project_feature_viewButton.doClick();
				if(project_tree_normalized == null)
					project_tree_normalized = GeradorDeArvore.generateInfoFeatureJTree(_webCAPP.infoFeature._feature, _webCAPP.infoFeature._featureEixoC, "Normalized Prject");
				project_tree = project_tree_normalized;
				break;
			case 2 :
				if(!createInfoDOS) {
					project_DOS_possibilitiesComboBox.removeAllItems();
					for(int i=0; i < _webCAPP.infosDOS.size(); i++)
						project_DOS_possibilitiesComboBox.addItem("" + (i+1));
					createInfoDOS = true;
				}
				project_infoPanel.removeAll();
				project_infoPanel.add(project_infoPanel_DOS, "Center");
				project_infoPanel.revalidate();
				// Selecting the chosen index before clicking view makes the panel and drawing show
				// the chosen setup rather than the first one.
				project_DOS_possibilitiesComboBox.setSelectedIndex( getInfoDOSEscolhidaIndex() );
				desenhador.changePaintMode("DOS");
				if(project_tree_DOS == null)
					project_tree_DOS = GeradorDeArvore.generateInfosDOSJTree(_webCAPP.infosDOS);
				project_tree = project_tree_DOS;
				project_DOS_viewButton.doClick();
				break;
			case 3 :
				if(!createInfoDOG) {
					project_DOG_blank_nomeLabel.setText(blankUtilizado.Nome);
					project_DOG_blank_l1Label.setText("" + blankUtilizado.L1);
					project_DOG_blank_d1Label.setText("" + blankUtilizado.D1);
					project_DOG_blank_d2Label.setText("" + blankUtilizado.D2);
					project_DOG_possibilitiesComboBox.removeAllItems();
					for(int i=0; i < _webCAPP.infosDOG.size(); i++) {
						Vector tmp = (Vector) _webCAPP.infosDOG.elementAt(i);
						for(int j=0; j < tmp.size(); j++) {
							// Entries are "setup: geometry" in nested order, the same order
							// getInfoDOGEscolhidaIndex counts in.
							project_DOG_possibilitiesComboBox.addItem("" + (i + 1) + ": " + (j + 1));
						}
					}
					createInfoDOG = true;
				}
				project_infoPanel.removeAll();
				project_infoPanel.add(project_infoPanel_DOG, "Center");
				project_infoPanel.revalidate();
				project_DOG_possibilitiesComboBox.setSelectedIndex( getInfoDOGEscolhidaIndex() );
				project_DOG_viewButton.doClick();
				desenhador.changePaintMode("DOG");
				if(project_tree_DOG == null)
					project_tree_DOG = GeradorDeArvore.generateInfosDOGJTree(_webCAPP.infosDOG);
				project_tree = project_tree_DOG;
				break;
			case 4 :
				if(!createInfoDOO) {
					project_DOO_possibilitiesComboBox.removeAllItems();
					for(int i=0; i < _webCAPP.infosDOO.size(); i++) {
						Vector tmp1 = (Vector) _webCAPP.infosDOO.elementAt(i);
						for(int j=0; j < tmp1.size(); j++) {
							Vector tmp2 = (Vector) tmp1.elementAt(j);
							for(int k=0; k < tmp2.size(); k++) {
								// Entries are "setup: geometry: operation", in the nested order
								// used by getInfoDOOEscolhidaIndex and getInfoDOOSelecionada.
								project_DOO_possibilitiesComboBox.addItem("" + (i + 1) + ": " + (j + 1) + ": " + (k + 1));
							}
						}
					}
					createInfoDOO = true;
				}
				project_infoPanel.removeAll();
				project_infoPanel.add(project_infoPanel_DOO, "Center");
				project_infoPanel.revalidate();
				project_DOO_possibilitiesComboBox.setSelectedIndex( getInfoDOOEscolhidaIndex() );
				desenhador.changePaintMode("DOO");
				if(project_tree_DOO == null)
					project_tree_DOO = GeradorDeArvore.generateInfosDOOJTree(_webCAPP.infosDOO);
				project_tree = project_tree_DOO;
				project_DOO_all_viewButton.doClick();
				break;
			default:
				System.out.println("WebCAPPFrame.project_changeState - Unknown type!");
				break;
		}
		project_tree.setEditable(false);
		project_tree_scrollPane.setViewportView(project_tree);
	    projectPanel.repaint();
	}
	public void project_infosPanel_actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();

		if(source.equals(project_feature_viewButton)) {
			// One combo covers both lists: an index below the feature count picks a regular
			// feature, and the rest are C-axis features at index minus that count. With 3
			// features, index 4 is C-axis element 1.
			int indice = project_feature_comboBox.getSelectedIndex();
			boolean original = desenhador.modo.equals("Original");
			Vector features = original ? _webCAPP.infoFeature._featureOriginal : _webCAPP.infoFeature._feature;
			Vector eixoC = original ? _webCAPP.infoFeature._featureEixoCOriginal : _webCAPP.infoFeature._featureEixoC;
			Feature f = (Feature) (indice < features.size() ? features.elementAt(indice) : eixoC.elementAt(indice - features.size()));
			project_feature_tipoLabel.setText(f.Tipo);
			project_feature_ordemLabel.setText("" + f.Ordem);
			project_feature_l1Label.setText("" + f.L1);
			project_feature_d1Label.setText("" + f.D1);
			project_feature_d2Label.setText("" + f.D2);

		}
		else if(source.equals(project_DOS_viewButton)) {
			int indice	=	project_DOS_possibilitiesComboBox.getSelectedIndex();
			InfoDecomposicaoOrientadaASetup infoDOSTmp	=	getInfoDOSSelecionada(indice);


			( (TitledBorder) project_infoPanel_DOS.getBorder() ).setTitle("Setup Oriented Decomposition - (Default = " + (_webCAPP.infoDOSUtilizada + 1) + ") (Escolhida = " + (infoDOSEscolhida + 1) +  ") (Desenhada = " + (indice + 1) + ")");

			project_DOS_fixacaoLabel.setText("" + infoDOSTmp.infoFeatureDeFixacao.indiceDaFeature );
			if(infoDOSTmp.infoSuperficieDelimitadoraExterna != null)
				project_DOS_linhaExternaLabel.setText("" + infoDOSTmp.infoSuperficieDelimitadoraExterna.indiceDaFeature );
			else
				project_DOS_linhaExternaLabel.setText("null");
			if(infoDOSTmp.infoSuperficieDelimitadoraInterna != null)
				project_DOS_linhaInternaLabel.setText("" + infoDOSTmp.infoSuperficieDelimitadoraInterna.indiceDaFeature );
			else
				project_DOS_linhaInternaLabel.setText("null");

			desenhador.changeInfoDOS(infoDOSTmp);
			project_infoPanel.repaint();
		}
		else if(source.equals(project_DOS_setButton)) {
			// Clicking view first makes the drawing match before the choice is stored. A DOS-only
			// choice resets DOG and DOO to 0 in atualizarEscolha.
			project_DOS_viewButton.doClick();

			int indice	=	project_DOS_possibilitiesComboBox.getSelectedIndex();
			int[] novo = new int[3];
			novo[0] = indice;
			novo[1] = 0;
			novo[2] = 0;
			atualizarEscolha(novo);

			( (TitledBorder) project_infoPanel_DOS.getBorder() ).setTitle("Setup Oriented Decomposition - (Default = " + (_webCAPP.infoDOSUtilizada + 1) + ") (Escolhida = " + (infoDOSEscolhida + 1) +  ") (Desenhada = " + (infoDOSEscolhida + 1) + ")");

		}
		else if(source.equals(project_DOG_viewButton)) {
			String possibilidade				=	(String) project_DOG_possibilitiesComboBox.getSelectedItem();

			( (TitledBorder) project_infoPanel_DOG.getBorder() ).setTitle("Geometric Oriented Decomposition - (Default = " + (_webCAPP.infoDOSUtilizada + 1) + ": " + (_webCAPP.infoDOGUtilizada + 1) + ") (Escolhida = " + (infoDOSEscolhida + 1) + ": " + (infoDOGEscolhida + 1) + ") (Desenhada = " + possibilidade + ")");

			// The drawing switches to the selected geometry, and the unit combo is refilled with
			// its "setup: unit" entries.
			InfoDecomposicaoOrientadaAGeometria	infoDOGTmp	=	getInfoDOGSelecionada( project_DOG_possibilitiesComboBox.getSelectedIndex() );
	
			desenhador.changeInfoDOG(infoDOGTmp);
			project_DOG_fuComboBox.removeAllItems();
			for(int i=0; i < infoDOGTmp.fuDoSetupN.size(); i++) {
				Vector tmp = (Vector) infoDOGTmp.fuDoSetupN.elementAt(i);
				for(int j=0; j < tmp.size(); j++) {
					project_DOG_fuComboBox.addItem("" + (i + 1) + ": " + (j + 1) );
				}
			}
		}
		else if(source.equals(project_DOG_setButton)) {
			project_DOG_viewButton.doClick();

			int[] novo = new int[3];
			novo[0] = 0;
			// The flat DOG index updates both setup and geometry choices and resets the operation
			// choice to 0.
			novo[1] = project_DOG_possibilitiesComboBox.getSelectedIndex();
			novo[2] = 0;
			atualizarEscolha(novo);
	

			( (TitledBorder) project_infoPanel_DOG.getBorder() ).setTitle("Geometric Oriented Decomposition - (Default = " + (_webCAPP.infoDOSUtilizada + 1) + ": " + (_webCAPP.infoDOGUtilizada + 1) + ") (Escolhida = " + (infoDOSEscolhida + 1) + ": " + (infoDOGEscolhida + 1) + ") (Desenhada = " + (infoDOSEscolhida + 1) + ": " + (infoDOGEscolhida + 1) + ")");

		}
		else if(source.equals(project_DOO_all_viewButton)) {
			( (TitledBorder) project_infoPanel_DOO.getBorder() ).setTitle("Operation Oriented Decomposition - (Default = " + (_webCAPP.infoDOSUtilizada + 1) + ": " + (_webCAPP.infoDOGUtilizada + 1) + ": " + (_webCAPP.infoDOOUtilizada + 1) + ") (Escolhida = " + (infoDOSEscolhida + 1) + ": " + (infoDOGEscolhida + 1) + ": " + (infoDOOEscolhida + 1) + ") (Desenhada = " + project_DOO_possibilitiesComboBox.getSelectedItem() + ")");

			InfoDecomposicaoOrientadaAOperacao infoDOOTmp	=	getInfoDOOSelecionada( project_DOO_possibilitiesComboBox.getSelectedIndex() );
	
			// Lists the selected decomposition's workingsteps as "setup: workingstep", which the
			// item handler and see button parse.
			project_DOO_workingstepComboBox.removeAllItems();
			for(int i=0; i < infoDOOTmp.getSetupN().size(); i++) {
				Vector tmp = (Vector) infoDOOTmp.getSetupN().elementAt(i);
				for(int j=0; j < tmp.size(); j++) {
					project_DOO_workingstepComboBox.addItem("" + (i + 1) + ": " + (j + 1) );
				}
			}
			desenhador.changeInfoDOO(infoDOOTmp);

		}
		else if(source.equals(project_DOO_all_setButton)) {
			project_DOO_all_viewButton.doClick();

			int[] novo = new int[3];
			novo[0] = 0;
			novo[1] = 0;
			// The flat DOO index sets all three chosen indices.
			novo[2] = project_DOO_possibilitiesComboBox.getSelectedIndex();
			atualizarEscolha(novo);
	
			( (TitledBorder) project_infoPanel_DOO.getBorder() ).setTitle("Operation Oriented Decomposition - (Default = " + (_webCAPP.infoDOSUtilizada + 1) + ": " + (_webCAPP.infoDOGUtilizada + 1) + ": " + (_webCAPP.infoDOOUtilizada + 1) + ") (Escolhida = " + (infoDOSEscolhida + 1) + ": " + (infoDOGEscolhida + 1) + ": " + (infoDOOEscolhida + 1) + ") (Desenhada = " + project_DOO_possibilitiesComboBox.getSelectedItem() + ")");

		}
		else if( source.equals(project_DOO_workingstep_seeButton) || source.equals(project_DOO_workingstep_setButton) ) {
			String ws	=	(String) project_DOO_workingstepComboBox.getSelectedItem();
			InfoDecomposicaoOrientadaAOperacao infoDOOTmp	=	getInfoDOOSelecionada(project_DOO_possibilitiesComboBox.getSelectedIndex());
			// Same "s: n" parsing as the item handler.
			Workingstep wsTmp	=	(Workingstep) ( (Vector) infoDOOTmp.setupN.elementAt(Integer.parseInt(ws.substring(0, 1)) - 1) ).elementAt(Integer.parseInt(ws.substring(3)) - 1);
			OperacaoDeUsinagem opTmp	=	wsTmp.operacaoDeUsinagem;
			// Any operation combo item other than "Ciclo" shows the finishing tool and technology.
			// A missing tool or technology leaves its labels empty.
			boolean ciclo	=	"Ciclo".equals(project_DOO_workingstep_operacaoComboBox.getSelectedItem());
			Ferramenta ferramenta	=	ciclo ? opTmp.ferramentaCicloEscolhida : opTmp.ferramentaAcabamentoEscolhida;
			TecnologiaDeUsinagem tec	=	ciclo ? opTmp.tecnologiaDeUsinagemCiclo : opTmp.tecnologiaDeUsinagemAcabamento;
			project_DOO_tipoLabel.setText(opTmp.getStringTipo());
			project_DOO_ferramentaLabel.setText(ferramenta == null ? "" : ferramenta.codigo);
			project_DOO_VcLabel.setText(tec == null ? "" : "" + tec.getVc_min());
			project_DOO_ApLabel.setText(tec == null ? "" : "" + tec.getAp());
			project_DOO_FLabel.setText(tec == null ? "" : "" + tec.getAvanco());
			project_DOO_passesLabel.setText(tec == null ? "" : "" + tec.getNumPasses());
			project_DOO_fluidoLabel.setText(tec == null ? "" : tec.getFluido());
		}

		project_infoPanel.repaint();
        
    }
	public void project_positionPanel_actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		
		// Each click shifts the drawing by 5. Left and up buttons add to the coordinates and right
		// and down subtract, so up-left from (100, 40) moves to (105, 45).
		final int quanto = 5;
		if(source.equals(project_positionPanel_ulButton)) {
			desenhador.moveTo(desenhador.Xpos + quanto, desenhador.Ypos + quanto);
		}
		else if(source.equals(project_positionPanel_uButton)) {
			desenhador.moveTo(desenhador.Xpos, desenhador.Ypos + quanto);
		}
		else if(source.equals(project_positionPanel_urButton)) {
			desenhador.moveTo(desenhador.Xpos - quanto, desenhador.Ypos + quanto);
		}
		else if(source.equals(project_positionPanel_lButton)) {
			desenhador.moveTo(desenhador.Xpos + quanto, desenhador.Ypos);
		}
		else if(source.equals(project_positionPanel_centerButton)) {
			desenhador.centralizar();
		}
		else if(source.equals(project_positionPanel_rButton)) {
			desenhador.moveTo(desenhador.Xpos - quanto, desenhador.Ypos);
		}
		else if(source.equals(project_positionPanel_dlButton)) {
			desenhador.moveTo(desenhador.Xpos + quanto, desenhador.Ypos - quanto);
		}
		else if(source.equals(project_positionPanel_dButton)) {
			desenhador.moveTo(desenhador.Xpos, desenhador.Ypos - quanto);
		}
		else if(source.equals(project_positionPanel_drButton)) {
			desenhador.moveTo(desenhador.Xpos - quanto, desenhador.Ypos - quanto);
		}
	}
	public void project_zoomPanel_actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		
		// um texto que não é número volta ao zoom atual
		try {
			// The field holds a percentage. Text that does not parse is replaced with the current
			// zoom, so a FatorZoom of 1.25 shows "125".
			Double.parseDouble( project_zoomPanel_zoomField.getText() );
		} catch (NumberFormatException nfe) {
			project_zoomPanel_zoomField.setText("" + (int) (desenhador.FatorZoom * 100.0));
		}
		if(source.equals(project_zoomPanel_okButton)) {
			double newZoom = Double.parseDouble( project_zoomPanel_zoomField.getText() );
			desenhador.zoom(newZoom);
		}
		else if(source.equals(project_zoomPanel_zoomOutButton)) {
			// Zoom in and out step by 5 percentage points; from 125, zoom out writes "120" and
			// zooms to 120.
			double newZoom = Double.parseDouble( project_zoomPanel_zoomField.getText() ) - 5.0;
			project_zoomPanel_zoomField.setText("" + (int) newZoom);
			desenhador.zoom(newZoom);
		}
		else if(source.equals(project_zoomPanel_fitButton)) {
			// fit picks its own factor, so the field is refreshed from FatorZoom afterwards.
			desenhador.fit();
			project_zoomPanel_zoomField.setText("" + (int) (desenhador.FatorZoom * 100.0));
		}
		else if(source.equals(project_zoomPanel_zoomInButton)) {
			double newZoom = Double.parseDouble( project_zoomPanel_zoomField.getText() ) + 5.0;
			project_zoomPanel_zoomField.setText("" + (int) newZoom);
			desenhador.zoom(newZoom);
		}
	}
	public void repaintAndOrGraphPanel() {
		andOr_scrollPane.repaint();
	}
	public void resetAndOrGraphPanel() {
		andOr_drawPanel = null;
	}
	public void resetFrame() {
		// The title is rebuilt from scratch here, so the project suffix appended in
		// setFrameComponentsInitialState does not build up across opens.
		setTitle("(" + getWidth() + "x" + getHeight() + ")" + "WebCAPP");
	}
	public void resetNCProgramPanel() {
		nc_textArea.setText("");
	}
	/**
	 * Drops the drawing panel, all cached trees and the fill flags, so the next
	 * project_change_state rebuilds them from the new planner.
	 */
	public void resetProjectPanel() {
		project_drawPanel										=	null;
		project_tree                          					=	null;
        project_tree_DOG										=	null;
        project_tree_DOO										=	null;
        project_tree_DOS										=	null;
        project_tree_original       							=	null;
        project_tree_normalized     							=	null;

		createInfoDOG											=	false;
		createInfoDOO											=	false;
		createInfoDOS											=	false;
		createInfoFeature										=	false;

	}
	/**
	 * Called after the new project is stored, so on each successful open dadosDoProjeto is already
	 * non-null and the reset runs.
	 */
	public void resetSystem() {
		if(dadosDoProjeto != null) {
			
			resetFrame();
		
			resetProjectPanel();
		
			resetAndOrGraphPanel();
		
			resetNCProgramPanel();
		}
	}
	public void setAndOrGraphComponentsEnabled(boolean x) {
		andOr_defaultButton.setEnabled(x);
		if(andOr_drawPanel != null)
			andOr_drawPanel.setEnabled(x);
		andOr_ncButton.setEnabled(x);
		andOr_possibilitiesComboBox.setEnabled(x);
		andOr_ferramentaPanel_ferramentaScrollTextPane.setEnabled(x);
		andOr_scrollPane.setEnabled(x);
	}
	/**
	 * Takes the workingstep store from the planner and makes a technology determiner for the
	 * project's material and roughness. It then centers the graph: x = (scroll width − graph
	 * width) / 2, so 800 and 1000 give −100, which becomes a 20-pixel margin. Possibilities are
	 * listed as "1".."n".
	 */
	public void setAndOrGraphComponentsInitialState() {
		armazenadorDeWorkingstep	=	_webCAPP.armazenadorDeWorkingstep2;
		determinacaoDeTecnologias	=	new DeterminacaoDeTecnologias(dadosDoProjeto.Material, dadosDoProjeto.RugosidadeGeral);
		andOr_graph	= new GraphAndOr(this);
				
		int x	=	((andOr_scrollPane.getWidth() - andOr_graph.gWorkplan.getWidth()) / 2);
		if(x < 0) x = 20;
		int y	=	((andOr_scrollPane.getHeight() - andOr_graph.gWorkplan.getHeight()) / 2);
		if(y < 0) y = 20;
		andOr_graph.setOrigin(x, y);
		andOr_scrollPane.setViewportView(andOr_graph);
		
		andOr_possibilitiesComboBox.removeAllItems();
		for(int i=0; i < armazenadorDeWorkingstep.getNumberOfPossibilities(); i++)
			andOr_possibilitiesComboBox.addItem("" + (i + 1));
	}
	public void setComponentsEnabled(boolean x) {
		tabbedPane.setEnabled(x);
		setFrameComponentsEnabled(x);
		setProjectComponentsEnabled(x);
		setAndOrGraphComponentsEnabled(x);
		setNCProgramComponentsEnabled(x);
	}
	/**
	 * The order matters. The frame step sets the chosen indices, blank and machine, which the
	 * project step's drawer needs. The AND/OR step sets armazenadorDeWorkingstep, which the NC
	 * step's changeNCProgram reads.
	 */
	public void setComponentsInitialState() {
		setFrameComponentsInitialState();
		setProjectComponentsInitialState();
		setAndOrGraphComponentsInitialState();
		setNCProgramComponentsInitialState();
	}
	public void setFrameComponentsEnabled(boolean x) {
		toolBar_pdfButton.setEnabled(x);
	}
	public void setFrameComponentsInitialState() {
		setTitle(getTitle() + " - " + dadosDoProjeto.NomeDoProjeto + " (" + dadosDoProjeto.NumeroDoProjeto + ") - " + dadosDoProjeto.NomeDoUsuario);
		
		// Starts from the planner's default decomposition, and the blank and machine come from
		// that DOO.
		infoDOSEscolhida	=	_webCAPP.infoDOSUtilizada;
		infoDOGEscolhida	=	_webCAPP.infoDOGUtilizada;
		infoDOOEscolhida	=	_webCAPP.infoDOOUtilizada;
		
		blankUtilizado = getInfoDOOEscolhida().blankUtilizado;

		maquinaUtilizada = getInfoDOOEscolhida().maquinaUtilizada;
		
	}
	public void setNCProgramComponentsEnabled(boolean x) {
		nc_printButton.setEnabled(x);
		nc_saveButton.setEnabled(x);
		nc_scrollPane.setEnabled(x);
		nc_textArea.setEnabled(x);
	}
	public void setNCProgramComponentsInitialState() {
		// The first NC program shown is the one at workingstep position 0.
		changeNCProgram(0);
	}
	public void setProjectComponentsEnabled(boolean x) {
		project_positionPanel_ulButton.setEnabled(x);
		project_positionPanel_uButton.setEnabled(x);
		project_positionPanel_urButton.setEnabled(x);
		project_positionPanel_lButton.setEnabled(x);
		project_positionPanel_centerButton.setEnabled(x);
		project_positionPanel_rButton.setEnabled(x);
		project_positionPanel_dlButton.setEnabled(x);
		project_positionPanel_dButton.setEnabled(x);
		project_positionPanel_drButton.setEnabled(x);
		
		project_zoomPanel_okButton.setEnabled(x);
		project_zoomPanel_zoomOutButton.setEnabled(x);
		project_zoomPanel_fitButton.setEnabled(x);
		project_zoomPanel_zoomInButton.setEnabled(x);
		
		project_actionsPanel_projectButton.setEnabled(x);
        project_actionsPanel_normalizationButton.setEnabled(x);
        project_actionsPanel_DOSButton.setEnabled(x);
        project_actionsPanel_DOGButton.setEnabled(x);
        project_actionsPanel_DOOButton.setEnabled(x);
        project_actionsPanel_defaultButton.setEnabled(x);
		project_actionsPanel_ncButton.setEnabled(x);
		
		project_draw_scrollPanel.setEnabled(x);
		if(project_drawPanel != null)
			project_drawPanel.setEnabled(x);
				
		project_tree_scrollPane.setEnabled(x);
		if(project_tree != null)
			project_tree.setEnabled(x);
		
		
		project_infoPanel.setEnabled(x);
		
		project_infoPanel_DOS.setEnabled(x);
		
		project_infoPanel_DOG.setEnabled(x);

		project_infoPanel_DOO.setEnabled(x);
		
		project_infoPanel_feature.setEnabled(x);
		
		project_feature_tabbedPane.setEnabled(x);
		project_feature_projectInfoPanel.setEnabled(x);
		project_feature_featuresPanel.setEnabled(x);
		project_feature_nomeDoProjetoLabel_fixo.setEnabled(x);
		project_feature_nomeDoProjetoLabel.setEnabled(x);
		project_feature_dataFinalLabel_fixo.setEnabled(x);
		project_feature_dataFinalLabel.setEnabled(x);
		project_feature_nomeDoUsuarioLabel_fixo.setEnabled(x);
		project_feature_nomeDoUsuarioLabel.setEnabled(x);
		project_feature_numeroDoProjetoLabel_fixo.setEnabled(x);
		project_feature_numeroDoProjetoLabel.setEnabled(x);
		project_feature_tamanhoDoLoteLabel_fixo.setEnabled(x);
		project_feature_tamanhoDoLoteLabel.setEnabled(x);
		project_feature_tipoLabel_fixo.setEnabled(x);
		project_feature_tipoLabel.setEnabled(x);
		project_feature_ordemLabel_fixo.setEnabled(x);
		project_feature_ordemLabel.setEnabled(x);
		project_feature_l1Label_fixo.setEnabled(x);
		project_feature_l1Label.setEnabled(x);
		project_feature_d1Label_fixo.setEnabled(x);
		project_feature_d1Label.setEnabled(x);
		project_feature_d2Label_fixo.setEnabled(x);
		project_feature_d2Label.setEnabled(x);
		project_feature_featurePanel.setEnabled(x);
		project_feature_1_1.setEnabled(x);
		project_feature_1_1_fixo.setEnabled(x);
		project_feature_1_2.setEnabled(x);
		project_feature_1_2_fixo.setEnabled(x);
		project_feature_1_3.setEnabled(x);
		project_feature_1_3_fixo.setEnabled(x);
		project_feature_2_1.setEnabled(x);
		project_feature_2_1_fixo.setEnabled(x);
		project_feature_2_2.setEnabled(x);
		project_feature_2_2_fixo.setEnabled(x);
		project_feature_2_3.setEnabled(x);
		project_feature_2_3_fixo.setEnabled(x);
		project_feature_3_1.setEnabled(x);
		project_feature_3_1_fixo.setEnabled(x);
		project_feature_3_2.setEnabled(x);
		project_feature_3_2_fixo.setEnabled(x);
		project_feature_3_3.setEnabled(x);
		project_feature_3_3_fixo.setEnabled(x);
		
		project_DOS_possibilitiesPanel.setEnabled(x);
		project_DOS_chooseLabel_fixo.setEnabled(x);
		project_DOS_possibilitiesComboBox.setEnabled(x);
		project_DOS_fixacaoLabel_fixo.setEnabled(x);
		project_DOS_fixacaoLabel.setEnabled(x);
		project_DOS_linhaExternaLabel_fixo.setEnabled(x);
		project_DOS_linhaExternaLabel.setEnabled(x);
		project_DOS_setupLabel_fixo.setEnabled(x);
		project_DOS_setupLabel.setEnabled(x);
		project_DOS_linhaInternaLabel_fixo.setEnabled(x);
		project_DOS_linhaInternaLabel.setEnabled(x);
		project_DOS_buttonsPanel.setEnabled(x);
		project_DOS_viewButton.setEnabled(x);
		project_DOS_setButton.setEnabled(x);

		project_DOO_possibilitiesPanel.setEnabled(x);
		project_DOO_workingstepPanel.setEnabled(x);
		project_DOO_operacaoPanel.setEnabled(x);
		
		project_DOO_chooseLabel_fixo.setEnabled(x);
		project_DOO_possibilitiesComboBox.setEnabled(x);

		project_DOO_workingstepLabel_fixo.setEnabled(x);
		project_DOO_workingstepComboBox.setEnabled(x);

		project_DOO_all_ButtonsPanel.setEnabled(x);
		project_DOO_all_viewButton.setEnabled(x);
		project_DOO_all_setButton.setEnabled(x);

		project_DOO_segurancaLabel_fixo.setEnabled(x);
		project_DOO_segurancaLabel.setEnabled(x);

		project_DOO_aproximacaoLabel_fixo.setEnabled(x);
		project_DOO_aproximacaoLabel.setEnabled(x);

		project_DOO_workingstep_buttonsPanel.setEnabled(x);
		project_DOO_workingstep_operacaoLabel_fixo.setEnabled(x);
		project_DOO_workingstep_operacaoComboBox.setEnabled(x);
		project_DOO_workingstep_seeButton.setEnabled(x);
		// The workingstep set button is disabled whatever x is.
		project_DOO_workingstep_setButton.setEnabled(false);
		
		project_DOO_tipoLabel_fixo.setEnabled(x);
		project_DOO_tipoLabel.setEnabled(x);
		project_DOO_tecnologiaPanel.setEnabled(x);
		project_DOO_FLabel_fixo.setEnabled(x);
		project_DOO_FLabel.setEnabled(x);
		project_DOO_VcLabel_fixo.setEnabled(x);
		project_DOO_VcLabel.setEnabled(x);
		project_DOO_ApLabel_fixo.setEnabled(x);
		project_DOO_ApLabel.setEnabled(x);
		project_DOO_passesLabel_fixo.setEnabled(x);
		project_DOO_passesLabel.setEnabled(x);
		project_DOO_fluidoLabel_fixo.setEnabled(x);
		project_DOO_fluidoLabel.setEnabled(x);
		project_DOO_ferramentaLabel_fixo.setEnabled(x);
		project_DOO_ferramentaLabel.setEnabled(x);
		
		project_DOG_allPanel.setEnabled(x);
		project_DOG_possibilitiesPanel.setEnabled(x);
		project_DOG_fuPanel.setEnabled(x);
		project_DOG_blankLabel_fixo.setEnabled(x);
		project_DOG_blank_nomeLabel_fixo.setEnabled(x);
		project_DOG_blank_nomeLabel.setEnabled(x);
		project_DOG_blank_l1Label_fixo.setEnabled(x);
		project_DOG_blank_l1Label.setEnabled(x);
		project_DOG_blank_d1Label_fixo.setEnabled(x);
		project_DOG_blank_d1Label.setEnabled(x);
		project_DOG_blank_d2Label_fixo.setEnabled(x);
		project_DOG_blank_d2Label.setEnabled(x);
		
		project_DOG_chooseLabel_fixo.setEnabled(x);
		project_DOG_possibilitiesComboBox.setEnabled(x);
	

		project_DOG_fuLabel_fixo.setEnabled(x);
		project_DOG_fuComboBox.setEnabled(x);

		project_DOG_buttonsPanel.setEnabled(x);
		project_DOG_viewButton.setEnabled(x);
		project_DOG_setButton.setEnabled(x);

		project_DOG_tipoLabel_fixo.setEnabled(x);
		project_DOG_tipoLabel.setEnabled(x);
		
		project_DOG_origemLabel_fixo.setEnabled(x);
		project_DOG_origemLabel.setEnabled(x);
		
		project_DOG_featuresLabel_fixo.setEnabled(x);
		project_DOG_featuresComboBox.setEnabled(x);
		
	}
	public void setProjectComponentsInitialState() {
		int x	=	project_draw_scrollPanel.getSize().width;
		int y	=	project_draw_scrollPanel.getSize().height;
		
		// The drawer is sized to the scroll panel and given the feature info, the three chosen
		// decompositions and the blank. It becomes the drawing panel, and the view opens in
		// original-project mode.
		desenhador = new Desenhador3(_webCAPP.infoFeature, getInfoDOSEscolhida(), getInfoDOGEscolhida(), getInfoDOOEscolhida(), blankUtilizado, x, y);

		project_drawPanel = desenhador;

		project_draw_scrollPanel.setViewportView(project_drawPanel);
		
		project_change_state(0);

	}
    public void toolBar_actionPerformed(ActionEvent e)
    {
		Object source	=	e.getSource();
		
        if(source.equals(toolBar_openButton))
        {
        	// Opening runs in a fixed order: store the project, reset panels and caches, load
        	// feature stores, build the planner, enable components, then set initial state. A
        	// cancelled or failed open changes nothing.
        	DadosDoProjeto novoDadosDoProjeto	=	openAction();
        	
        	if(novoDadosDoProjeto != null) {
        		dadosDoProjeto	=	novoDadosDoProjeto;
        		resetSystem();
        		
        		armazenadorDeFeatures	=	dadosDoProjeto.armazenadorDeFeatures;
				_feature = armazenadorDeFeatures.getThis();

				_featureEixoC = null;
				armazenadorEixoC = dadosDoProjeto.armazenadorEixoC;
				// A C-axis store with an empty or null vector is treated as having no C-axis
				// features; a non-empty one triggers an alert.
				if ( armazenadorEixoC != null) {
				    _featureEixoC = armazenadorEixoC.armazenaEixoC;
				    if( _featureEixoC != null && _featureEixoC.size() > 0 )
				    {
						MyMath.alert("Peca possui features de EixoC");
				    } else {
						_featureEixoC = null;
		    		}
				}
        		
        		_webCAPP = new WebCAPP(_feature, _featureEixoC);
        		
        		setComponentsEnabled(true);
        		setComponentsInitialState();
        	}
        	
        }
        else if(source.equals(toolBar_pdfButton))
        {
			String filepath = saveAction("Save PDF");
			if(filepath != null) {
				try
				{
					// Writes a PDF with a bold Helvetica 14 title, the project and setup details,
					// and the G-code for the chosen DOO in Courier 9. close() completes the
					// document.
					Document pdf = new Document();
					PdfWriter.getInstance(pdf, new FileOutputStream(filepath));
					pdf.open();
					pdf.add(new Paragraph("WebCAPP - " + dadosDoProjeto.NomeDoProjeto, FontFactory.getFont(FontFactory.HELVETICA_BOLD, 14)));
					pdf.add(new Paragraph("Project number: " + dadosDoProjeto.NumeroDoProjeto + "\nUser: " + dadosDoProjeto.NomeDoUsuario
						+ "\nFinal date: " + dadosDoProjeto.DataFinal + "\nLot size: " + dadosDoProjeto.TamanhoDoLote
						+ "\nMaterial: " + dadosDoProjeto.Material + "\nRoughness Ra: " + dadosDoProjeto.RugosidadeGeral
						+ "\nBlank: " + blankUtilizado.Nome + "\nMachine: " + maquinaUtilizada.nome + "\n\n"));
					pdf.add(new Paragraph(CodigoG.getCodigoG(armazenadorDeWorkingstep.getWorkingsteps(infoDOOEscolhida), blankUtilizado, maquinaUtilizada),
						FontFactory.getFont(FontFactory.COURIER, 9)));
					pdf.close();
				}
				catch (Exception ee)
				{
					JOptionPane.showMessageDialog(null, "Error while writing the PDF", "Error", JOptionPane.ERROR_MESSAGE);
					ee.printStackTrace();
				}
			}
        }
	}
	public void windowActivated(java.awt.event.WindowEvent windowEvent) {
		
	}
	public void windowClosed(java.awt.event.WindowEvent windowEvent) {
		
	}
	public void windowClosing(java.awt.event.WindowEvent windowEvent) {
		
	}
	public void windowDeactivated(java.awt.event.WindowEvent windowEvent) {
		
	}
	public void windowDeiconified(java.awt.event.WindowEvent windowEvent) {
		
	}
	/**
	 * Focus changes repaint the frame, menu bar, toolbar and tabs; losing focus does the same.
	 */
	public void windowGainedFocus(java.awt.event.WindowEvent windowEvent) {
		this.repaint();
		menuBar.repaint();
		toolBar.repaint();
		tabbedPane.repaint();
	}
    public void windowIconified(java.awt.event.WindowEvent windowEvent) {
    }
    public void windowLostFocus(java.awt.event.WindowEvent windowEvent) {
		this.repaint();
    	menuBar.repaint();
		toolBar.repaint();
		tabbedPane.repaint();
    }
    public void windowOpened(java.awt.event.WindowEvent windowEvent) {
    }
}
