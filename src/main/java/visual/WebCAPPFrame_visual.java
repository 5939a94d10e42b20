/*
 * Builds the main window's whole component tree and exposes every widget as a public field that
 * other code can read, fill and wire. Field initializers run first, in textual order, and create
 * each component. The constructor then nests the components into panels through small static
 * helpers: a titled panel, a component pinned to the top, a panel filled in argument order, and a
 * fixed-column grid. Most value labels start empty beside a caption label suffixed _fixo. Nothing
 * here registers listeners or loads project data.
 */
package visual;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;

/**
 * Os componentes da janela principal: barra de ferramentas (Open, PDF), barra de menus e as abas
 * 0 Project, 1 AND/OR Graph e 2 NC Program.
 */
public class WebCAPPFrame_visual extends JFrame
{
	/**
	 * Installed as the frame's menu bar by the constructor, but no menus are added to it here, so
	 * it starts empty.
	 */
	public JMenuBar menuBar = new JMenuBar();
	/**
	 * Holds the Open and PDF buttons and sits in the north strip of the content pane.
	 */
	public JToolBar toolBar = new JToolBar();
	public JButton toolBar_openButton = new JButton("Open");
	public JButton toolBar_pdfButton = new JButton("PDF");
	/**
	 * Tabs are added last in the constructor, which gives the indices 0 Project, 1 AND/OR Graph
	 * and 2 NC Program; code that selects a tab by index relies on that order.
	 */
	public JTabbedPane tabbedPane = new JTabbedPane();

	// aba Project
	public JPanel projectPanel = new JPanel(new BorderLayout());
	/**
	 * Placed in the center of the Project tab, but this class sets no viewport view on it.
	 */
	public JScrollPane project_draw_scrollPanel = new JScrollPane();
	/**
	 * Starts null and is never added to a container by this class, so it has to be created before
	 * any use.
	 */
	public JPanel project_drawPanel = null;
	public JScrollPane project_tree_scrollPane = new JScrollPane();
	/**
	 * Starts null; the tree scroll pane goes into the west of the Project tab without a view, so
	 * the tree must be created and set as that pane's view before it shows.
	 */
	public JTree project_tree = null;

	/**
	 * The nine position buttons go into a 3x3 GridLayout in declaration order, upper-left to
	 * lower-right, so their glyphs read as arrows around the central o; both diagonal pairs reuse
	 * the backslash and slash characters.
	 */
	public JButton project_positionPanel_ulButton = new JButton("\\");
	public JButton project_positionPanel_uButton = new JButton("^");
	public JButton project_positionPanel_urButton = new JButton("/");
	public JButton project_positionPanel_lButton = new JButton("<");
	public JButton project_positionPanel_centerButton = new JButton("o");
	public JButton project_positionPanel_rButton = new JButton(">");
	public JButton project_positionPanel_dlButton = new JButton("/");
	public JButton project_positionPanel_dButton = new JButton("v");
	public JButton project_positionPanel_drButton = new JButton("\\");

	/**
	 * The zoom text starts at 100 with a width hint of four columns; this class never parses it.
	 */
	public JTextField project_zoomPanel_zoomField = new JTextField("100", 4);
	public JButton project_zoomPanel_okButton = new JButton("OK");
	public JButton project_zoomPanel_zoomOutButton = new JButton("-");
	public JButton project_zoomPanel_fitButton = new JButton("Fit");
	public JButton project_zoomPanel_zoomInButton = new JButton("+");

	/**
	 * The seven action buttons form one left-aligned row across the top of the Project tab, in
	 * this order.
	 */
	public JButton project_actionsPanel_projectButton = new JButton("Original");
	public JButton project_actionsPanel_normalizationButton = new JButton("Normalized");
	public JButton project_actionsPanel_DOSButton = new JButton("DOS");
	public JButton project_actionsPanel_DOGButton = new JButton("DOG");
	public JButton project_actionsPanel_DOOButton = new JButton("DOO");
	public JButton project_actionsPanel_defaultButton = new JButton("Default");
	public JButton project_actionsPanel_ncButton = new JButton("NC");

	/**
	 * Added to the south of the Project tab with a preferred size of 1000 by 250; the constructor
	 * puts nothing inside it, and the four titled panels below are built here but not placed in
	 * it.
	 */
	public JPanel project_infoPanel = new JPanel(new BorderLayout());
	/**
	 * titulado is static, so these calls work from field initializers; each panel keeps FlowLayout
	 * until the constructor replaces it with a BorderLayout or a grid.
	 */
	public JPanel project_infoPanel_feature = titulado("Project Info");
	public JPanel project_infoPanel_DOS = titulado("Setup Oriented Decomposition");
	public JPanel project_infoPanel_DOG = titulado("Geometric Oriented Decomposition");
	public JPanel project_infoPanel_DOO = titulado("Operation Oriented Decomposition");

	/**
	 * Gets two tabs: Project holds the project data grid, and Features holds the feature selector
	 * above its detail grid.
	 */
	public JTabbedPane project_feature_tabbedPane = new JTabbedPane();
	public JPanel project_feature_projectInfoPanel = new JPanel();
	public JPanel project_feature_featuresPanel = new JPanel(new BorderLayout());
	public JPanel project_feature_featurePanel = new JPanel();
	/**
	 * In the grade calls each caption label is followed by its value label, so a two-column grid
	 * shows the caption on the left and the value on the right.
	 */
	public JLabel project_feature_nomeDoProjetoLabel_fixo = new JLabel("Project name:");
	public JLabel project_feature_nomeDoProjetoLabel = new JLabel();
	public JLabel project_feature_dataFinalLabel_fixo = new JLabel("Final date:");
	public JLabel project_feature_dataFinalLabel = new JLabel();
	public JLabel project_feature_nomeDoUsuarioLabel_fixo = new JLabel("User:");
	public JLabel project_feature_nomeDoUsuarioLabel = new JLabel();
	public JLabel project_feature_numeroDoProjetoLabel_fixo = new JLabel("Project number:");
	public JLabel project_feature_numeroDoProjetoLabel = new JLabel();
	public JLabel project_feature_tamanhoDoLoteLabel_fixo = new JLabel("Lot size:");
	public JLabel project_feature_tamanhoDoLoteLabel = new JLabel();
	/**
	 * Shares a left-aligned row with the View button above the feature detail grid.
	 */
	public JComboBox project_feature_comboBox = new JComboBox();
	public JButton project_feature_viewButton = new JButton("View");
	public JLabel project_feature_tipoLabel_fixo = new JLabel("Tipo:");
	public JLabel project_feature_tipoLabel = new JLabel();
	public JLabel project_feature_ordemLabel_fixo = new JLabel("Ordem:");
	public JLabel project_feature_ordemLabel = new JLabel();
	public JLabel project_feature_l1Label_fixo = new JLabel("L1:");
	public JLabel project_feature_l1Label = new JLabel();
	public JLabel project_feature_d1Label_fixo = new JLabel("D1:");
	public JLabel project_feature_d1Label = new JLabel();
	public JLabel project_feature_d2Label_fixo = new JLabel("D2:");
	public JLabel project_feature_d2Label = new JLabel();
	/**
	 * These eighteen labels start without text, captions included, and fill the last three rows of
	 * the six-column feature grid as three caption/value pairs per row.
	 */
	public JLabel project_feature_1_1_fixo = new JLabel();
	public JLabel project_feature_1_1 = new JLabel();
	public JLabel project_feature_1_2_fixo = new JLabel();
	public JLabel project_feature_1_2 = new JLabel();
	public JLabel project_feature_1_3_fixo = new JLabel();
	public JLabel project_feature_1_3 = new JLabel();
	public JLabel project_feature_2_1_fixo = new JLabel();
	public JLabel project_feature_2_1 = new JLabel();
	public JLabel project_feature_2_2_fixo = new JLabel();
	public JLabel project_feature_2_2 = new JLabel();
	public JLabel project_feature_2_3_fixo = new JLabel();
	public JLabel project_feature_2_3 = new JLabel();
	public JLabel project_feature_3_1_fixo = new JLabel();
	public JLabel project_feature_3_1 = new JLabel();
	public JLabel project_feature_3_2_fixo = new JLabel();
	public JLabel project_feature_3_2 = new JLabel();
	public JLabel project_feature_3_3_fixo = new JLabel();
	public JLabel project_feature_3_3 = new JLabel();

	/**
	 * Caption/value rows for the setup-oriented decomposition, closed by the View/Set button pair
	 * in the value column.
	 */
	public JPanel project_DOS_possibilitiesPanel = new JPanel();
	public JLabel project_DOS_chooseLabel_fixo = new JLabel("Possibility:");
	public JComboBox project_DOS_possibilitiesComboBox = new JComboBox();
	public JLabel project_DOS_fixacaoLabel_fixo = new JLabel("Fixacao:");
	public JLabel project_DOS_fixacaoLabel = new JLabel();
	public JLabel project_DOS_linhaExternaLabel_fixo = new JLabel("Linha externa:");
	public JLabel project_DOS_linhaExternaLabel = new JLabel();
	public JLabel project_DOS_setupLabel_fixo = new JLabel("Setup:");
	public JLabel project_DOS_setupLabel = new JLabel();
	public JLabel project_DOS_linhaInternaLabel_fixo = new JLabel("Linha interna:");
	public JLabel project_DOS_linhaInternaLabel = new JLabel();
	public JPanel project_DOS_buttonsPanel = new JPanel();
	public JButton project_DOS_viewButton = new JButton("View");
	public JButton project_DOS_setButton = new JButton("Set");

	/**
	 * Blank data grid: a Blank heading row, then name and dimension caption/value pairs.
	 */
	public JPanel project_DOG_allPanel = new JPanel();
	public JPanel project_DOG_possibilitiesPanel = new JPanel();
	/**
	 * Holds the FU selector, its type and origin, and the features combo box; it forms the third
	 * column of the DOG panel.
	 */
	public JPanel project_DOG_fuPanel = new JPanel();
	public JLabel project_DOG_blankLabel_fixo = new JLabel("Blank");
	public JLabel project_DOG_blank_nomeLabel_fixo = new JLabel("Nome:");
	public JLabel project_DOG_blank_nomeLabel = new JLabel();
	public JLabel project_DOG_blank_l1Label_fixo = new JLabel("L1:");
	public JLabel project_DOG_blank_l1Label = new JLabel();
	public JLabel project_DOG_blank_d1Label_fixo = new JLabel("D1:");
	public JLabel project_DOG_blank_d1Label = new JLabel();
	public JLabel project_DOG_blank_d2Label_fixo = new JLabel("D2:");
	public JLabel project_DOG_blank_d2Label = new JLabel();
	public JLabel project_DOG_chooseLabel_fixo = new JLabel("Possibility:");
	public JComboBox project_DOG_possibilitiesComboBox = new JComboBox();
	public JLabel project_DOG_fuLabel_fixo = new JLabel("FU:");
	public JComboBox project_DOG_fuComboBox = new JComboBox();
	public JPanel project_DOG_buttonsPanel = new JPanel();
	public JButton project_DOG_viewButton = new JButton("View");
	public JButton project_DOG_setButton = new JButton("Set");
	public JLabel project_DOG_tipoLabel_fixo = new JLabel("Tipo:");
	public JLabel project_DOG_tipoLabel = new JLabel();
	public JLabel project_DOG_origemLabel_fixo = new JLabel("Origem (z, x):");
	public JLabel project_DOG_origemLabel = new JLabel();
	public JLabel project_DOG_featuresLabel_fixo = new JLabel("Features:");
	public JComboBox project_DOG_featuresComboBox = new JComboBox();

	public JPanel project_DOO_possibilitiesPanel = new JPanel();
	public JPanel project_DOO_workingstepPanel = new JPanel();
	public JPanel project_DOO_operacaoPanel = new JPanel(new BorderLayout());
	public JLabel project_DOO_chooseLabel_fixo = new JLabel("Possibility:");
	public JComboBox project_DOO_possibilitiesComboBox = new JComboBox();
	public JPanel project_DOO_all_ButtonsPanel = new JPanel();
	public JButton project_DOO_all_viewButton = new JButton("View");
	public JButton project_DOO_all_setButton = new JButton("Set");
	public JLabel project_DOO_workingstepLabel_fixo = new JLabel("Workingstep:");
	public JComboBox project_DOO_workingstepComboBox = new JComboBox();
	public JLabel project_DOO_segurancaLabel_fixo = new JLabel("Seguranca (z, x):");
	public JLabel project_DOO_segurancaLabel = new JLabel();
	public JLabel project_DOO_aproximacaoLabel_fixo = new JLabel("Aproximacao (z, x):");
	public JLabel project_DOO_aproximacaoLabel = new JLabel();
	public JPanel project_DOO_workingstep_buttonsPanel = new JPanel();
	public JLabel project_DOO_workingstep_operacaoLabel_fixo = new JLabel("Operacao:");
	/**
	 * Seeded with two fixed entries, so index 0 is Ciclo and index 1 is Acabamento; every other
	 * combo box here starts empty.
	 */
	public JComboBox project_DOO_workingstep_operacaoComboBox = new JComboBox(new String[] {"Ciclo", "Acabamento"});
	public JButton project_DOO_workingstep_seeButton = new JButton("See");
	public JButton project_DOO_workingstep_setButton = new JButton("Set");
	public JLabel project_DOO_tipoLabel_fixo = new JLabel("Tipo:");
	public JLabel project_DOO_tipoLabel = new JLabel();
	/**
	 * Two-column grid of type, cutting data and tool, placed at the top of the operation panel.
	 */
	public JPanel project_DOO_tecnologiaPanel = new JPanel();
	public JLabel project_DOO_VcLabel_fixo = new JLabel("Vc (m/min):");
	public JLabel project_DOO_VcLabel = new JLabel();
	public JLabel project_DOO_ApLabel_fixo = new JLabel("Ap (mm):");
	public JLabel project_DOO_ApLabel = new JLabel();
	public JLabel project_DOO_FLabel_fixo = new JLabel("F (mm/rot):");
	public JLabel project_DOO_FLabel = new JLabel();
	public JLabel project_DOO_passesLabel_fixo = new JLabel("Passes:");
	public JLabel project_DOO_passesLabel = new JLabel();
	public JLabel project_DOO_fluidoLabel_fixo = new JLabel("Fluido:");
	public JLabel project_DOO_fluidoLabel = new JLabel();
	public JLabel project_DOO_ferramentaLabel_fixo = new JLabel("Ferramenta:");
	public JLabel project_DOO_ferramentaLabel = new JLabel();

	// aba AND/OR Graph
	public JScrollPane andOr_scrollPane = new JScrollPane();
	/**
	 * Set as the viewport view of andOr_scrollPane, so the scroll bars follow this panel's
	 * preferred size.
	 */
	public JPanel andOr_drawPanel = new JPanel();
	public JComboBox andOr_possibilitiesComboBox = new JComboBox();
	public JButton andOr_OkButton = new JButton("OK");
	public JButton andOr_defaultButton = new JButton("Default");
	public JButton andOr_ncButton = new JButton("NC");
	/**
	 * Given a BorderLayout in the constructor, with a caption/value grid on top and the tool text
	 * over the technology panel below, and placed at the east of the AND/OR tab.
	 */
	public JPanel andOr_infoPanel = titulado("Workingstep Info");
	public JLabel andOr_infoPanel_infoPanel_tipoPanel_tipoLabel = new JLabel();
	public JLabel andOr_infoPanel_infoPanel_segurancaPanel_segurancaLabel = new JLabel();
	public JLabel andOr_infoPanel_infoPanel_aproximacaoPanel_aproximacaoLabel = new JLabel();
	public JLabel andOr_operacaoPanel_tipoLabel = new JLabel();
	public JComboBox andOr_ferramentaPanel_opcoesComboBox1 = new JComboBox();
	public JComboBox andOr_ferramentaPanel_opcoesComboBox2 = new JComboBox();
	public JTextPane andOr_ferramentaPanel_ferramentaTextPane = new JTextPane();
	/**
	 * Built from the text pane declared just above; field initializers run in textual order, so
	 * moving this line above that field would pass null as the view.
	 */
	public JScrollPane andOr_ferramentaPanel_ferramentaScrollTextPane = new JScrollPane(andOr_ferramentaPanel_ferramentaTextPane);
	/**
	 * This class adds nothing to this GridBagLayout panel; it only fills the lower half of the
	 * info panel beneath the tool text.
	 */
	public JPanel andOr_operacaoPanel_tecnologiaPanel = new JPanel(new GridBagLayout());
	public JLabel andOr_operacaoPanel_tecnologiaPanel_imagemLabel = new JLabel("Searching the cutting technologies...");
	public JComboBox andOr_tecnologiaPanel_tecnologiasComboBox1 = new JComboBox();
	public JComboBox andOr_tecnologiaPanel_tecnologiasComboBox2 = new JComboBox();
	public JTextPane andOr_tecnologiaPanel_tecnologiaTextPane = new JTextPane();
	public JScrollPane andOr_tecnologiaPanel_tecnologiaScrollTextPane = new JScrollPane(andOr_tecnologiaPanel_tecnologiaTextPane);

	// aba NC Program
	public JTextArea nc_textArea = new JTextArea();
	/**
	 * Wraps the text area declared just above, which must keep coming first for the same
	 * initializer-order reason.
	 */
	public JScrollPane nc_scrollPane = new JScrollPane(nc_textArea);
	public JButton nc_saveButton = new JButton("Save");
	public JButton nc_printButton = new JButton("Print");

	/**
	 * Assembles the three tabs from the field components and adds them to tabbedPane last; a Swing
	 * component has at most one parent, so adding a field to a second container would remove it
	 * from the first.
	 */
	public WebCAPPFrame_visual() {
		setTitle("WebCAPP");
		setJMenuBar(menuBar);
		toolBar.add(toolBar_openButton);
		toolBar.add(toolBar_pdfButton);
		// The content pane uses BorderLayout by default, so the toolbar takes the north strip and
		// the tab pane fills the rest.
		getContentPane().add(toolBar, BorderLayout.NORTH);
		getContentPane().add(tabbedPane, BorderLayout.CENTER);

		projectPanel.add(painel(new FlowLayout(FlowLayout.LEFT), project_actionsPanel_projectButton, project_actionsPanel_normalizationButton,
			project_actionsPanel_DOSButton, project_actionsPanel_DOGButton, project_actionsPanel_DOOButton, project_actionsPanel_defaultButton,
			project_actionsPanel_ncButton), BorderLayout.NORTH);
		// Only the preferred size is fixed; in the west region BorderLayout keeps the 230 width
		// and stretches the height.
		project_tree_scrollPane.setPreferredSize(new Dimension(230, 300));
		projectPanel.add(project_tree_scrollPane, BorderLayout.WEST);
		projectPanel.add(project_draw_scrollPanel, BorderLayout.CENTER);
		// Controls column: the arrow grid on top and the zoom grid below it.
		JPanel controles = painel(new BorderLayout());
		controles.add(painel(new GridLayout(3, 3), project_positionPanel_ulButton, project_positionPanel_uButton, project_positionPanel_urButton,
			project_positionPanel_lButton, project_positionPanel_centerButton, project_positionPanel_rButton,
			project_positionPanel_dlButton, project_positionPanel_dButton, project_positionPanel_drButton), BorderLayout.NORTH);
		// GridLayout(0, 2) with five components gives three rows: zoom field and OK, minus and
		// plus, then Fit beside an empty cell; the argument order, not the field order, puts Fit
		// last.
		controles.add(painel(new GridLayout(0, 2), project_zoomPanel_zoomField, project_zoomPanel_okButton,
			project_zoomPanel_zoomOutButton, project_zoomPanel_zoomInButton, project_zoomPanel_fitButton), BorderLayout.CENTER);
		// Wrapping the controls in a FlowLayout panel keeps them at their preferred size instead
		// of stretching them to the full height of the east region.
		projectPanel.add(painel(new FlowLayout(), controles), BorderLayout.EAST);
		project_infoPanel.setPreferredSize(new Dimension(1000, 250));
		projectPanel.add(project_infoPanel, BorderLayout.SOUTH);

		// Ten components in two columns give five caption/value rows.
		grade(project_feature_projectInfoPanel, 2, project_feature_nomeDoProjetoLabel_fixo, project_feature_nomeDoProjetoLabel,
			project_feature_dataFinalLabel_fixo, project_feature_dataFinalLabel, project_feature_nomeDoUsuarioLabel_fixo, project_feature_nomeDoUsuarioLabel,
			project_feature_numeroDoProjetoLabel_fixo, project_feature_numeroDoProjetoLabel, project_feature_tamanhoDoLoteLabel_fixo, project_feature_tamanhoDoLoteLabel);
		// Six columns hold three caption/value pairs per row, so 30 components make five rows; the
		// two blank labels pad the second row after D1 and D2, so the 1_x labels start the third
		// row.
		grade(project_feature_featurePanel, 6, project_feature_tipoLabel_fixo, project_feature_tipoLabel, project_feature_ordemLabel_fixo, project_feature_ordemLabel,
			project_feature_l1Label_fixo, project_feature_l1Label, project_feature_d1Label_fixo, project_feature_d1Label, project_feature_d2Label_fixo, project_feature_d2Label,
			new JLabel(), new JLabel(),
			project_feature_1_1_fixo, project_feature_1_1, project_feature_1_2_fixo, project_feature_1_2, project_feature_1_3_fixo, project_feature_1_3,
			project_feature_2_1_fixo, project_feature_2_1, project_feature_2_2_fixo, project_feature_2_2, project_feature_2_3_fixo, project_feature_2_3,
			project_feature_3_1_fixo, project_feature_3_1, project_feature_3_2_fixo, project_feature_3_2, project_feature_3_3_fixo, project_feature_3_3);
		project_feature_featuresPanel.add(painel(new FlowLayout(FlowLayout.LEFT), project_feature_comboBox, project_feature_viewButton), BorderLayout.NORTH);
		// topo keeps the grid at its natural height at the top of the tab instead of spreading its
		// rows over the whole area.
		project_feature_tabbedPane.addTab("Project", topo(project_feature_projectInfoPanel));
		project_feature_tabbedPane.addTab("Features", project_feature_featuresPanel);
		// Replacing the titled panel's FlowLayout with BorderLayout lets the inner tab pane fill
		// it.
		project_infoPanel_feature.setLayout(new BorderLayout());
		project_infoPanel_feature.add(project_feature_tabbedPane, BorderLayout.CENTER);
		project_feature_featuresPanel.add(topo(project_feature_featurePanel), BorderLayout.CENTER);

		grade(project_DOS_buttonsPanel, 2, project_DOS_viewButton, project_DOS_setButton);
		// Twelve components make six rows; the blank label fills the caption column, so the button
		// pair lines up under the values.
		grade(project_DOS_possibilitiesPanel, 2, project_DOS_chooseLabel_fixo, project_DOS_possibilitiesComboBox, project_DOS_fixacaoLabel_fixo, project_DOS_fixacaoLabel,
			project_DOS_linhaExternaLabel_fixo, project_DOS_linhaExternaLabel, project_DOS_setupLabel_fixo, project_DOS_setupLabel,
			project_DOS_linhaInternaLabel_fixo, project_DOS_linhaInternaLabel, new JLabel(), project_DOS_buttonsPanel);
		// The empty JPanel takes the second column; a grid makes both columns equal, so the
		// possibilities grid gets half the width.
		grade(project_infoPanel_DOS, 2, topo(project_DOS_possibilitiesPanel), new JPanel());

		grade(project_DOG_buttonsPanel, 2, project_DOG_viewButton, project_DOG_setButton);
		// The blank label beside the Blank heading keeps the name pair from moving up into the
		// heading row.
		grade(project_DOG_allPanel, 2, project_DOG_blankLabel_fixo, new JLabel(), project_DOG_blank_nomeLabel_fixo, project_DOG_blank_nomeLabel,
			project_DOG_blank_l1Label_fixo, project_DOG_blank_l1Label, project_DOG_blank_d1Label_fixo, project_DOG_blank_d1Label,
			project_DOG_blank_d2Label_fixo, project_DOG_blank_d2Label);
		grade(project_DOG_possibilitiesPanel, 2, project_DOG_chooseLabel_fixo, project_DOG_possibilitiesComboBox, new JLabel(), project_DOG_buttonsPanel);
		grade(project_DOG_fuPanel, 2, project_DOG_fuLabel_fixo, project_DOG_fuComboBox, project_DOG_tipoLabel_fixo, project_DOG_tipoLabel,
			project_DOG_origemLabel_fixo, project_DOG_origemLabel, project_DOG_featuresLabel_fixo, project_DOG_featuresComboBox);
		// Three equal columns: blank data, possibility choice and FU details, each pinned to the
		// top.
		grade(project_infoPanel_DOG, 3, topo(project_DOG_allPanel), topo(project_DOG_possibilitiesPanel), topo(project_DOG_fuPanel));

		grade(project_DOO_all_ButtonsPanel, 2, project_DOO_all_viewButton, project_DOO_all_setButton);
		grade(project_DOO_possibilitiesPanel, 2, project_DOO_chooseLabel_fixo, project_DOO_possibilitiesComboBox, new JLabel(), project_DOO_all_ButtonsPanel);
		grade(project_DOO_workingstep_buttonsPanel, 2, project_DOO_workingstep_seeButton, project_DOO_workingstep_setButton);
		grade(project_DOO_workingstepPanel, 2, project_DOO_workingstepLabel_fixo, project_DOO_workingstepComboBox, project_DOO_segurancaLabel_fixo, project_DOO_segurancaLabel,
			project_DOO_aproximacaoLabel_fixo, project_DOO_aproximacaoLabel, project_DOO_workingstep_operacaoLabel_fixo, project_DOO_workingstep_operacaoComboBox,
			new JLabel(), project_DOO_workingstep_buttonsPanel);
		grade(project_DOO_tecnologiaPanel, 2, project_DOO_tipoLabel_fixo, project_DOO_tipoLabel, project_DOO_VcLabel_fixo, project_DOO_VcLabel,
			project_DOO_ApLabel_fixo, project_DOO_ApLabel, project_DOO_FLabel_fixo, project_DOO_FLabel, project_DOO_passesLabel_fixo, project_DOO_passesLabel,
			project_DOO_fluidoLabel_fixo, project_DOO_fluidoLabel, project_DOO_ferramentaLabel_fixo, project_DOO_ferramentaLabel);
		project_DOO_operacaoPanel.add(project_DOO_tecnologiaPanel, BorderLayout.NORTH);
		// The operation panel goes in without topo, but its BorderLayout north region already
		// keeps the technology grid at the top.
		grade(project_infoPanel_DOO, 3, topo(project_DOO_possibilitiesPanel), topo(project_DOO_workingstepPanel), project_DOO_operacaoPanel);

		JPanel andOrPanel = painel(new BorderLayout());
		// The Possibility caption is a literal label, not a field, so other code cannot reach it
		// through the frame.
		andOrPanel.add(painel(new FlowLayout(FlowLayout.LEFT), new JLabel("Possibility:"), andOr_possibilitiesComboBox, andOr_OkButton,
			andOr_defaultButton, andOr_ncButton), BorderLayout.NORTH);
		andOr_scrollPane.setViewportView(andOr_drawPanel);
		andOrPanel.add(andOr_scrollPane, BorderLayout.CENTER);
		// Both text panes are display-only, so users can select their text but cannot change it.
		andOr_ferramentaPanel_ferramentaTextPane.setEditable(false);
		andOr_tecnologiaPanel_tecnologiaTextPane.setEditable(false);
		andOr_tecnologiaPanel_tecnologiaScrollTextPane.setPreferredSize(new Dimension(330, 160));
		andOr_infoPanel.setLayout(new BorderLayout());
		// GridLayout(0, 2) with twelve components gives six caption/value rows; the captions are
		// literal labels, so only the value components can be reached as fields.
		andOr_infoPanel.add(painel(new GridLayout(0, 2), new JLabel("Tipo:"), andOr_infoPanel_infoPanel_tipoPanel_tipoLabel,
			new JLabel("Seguranca (x, z):"), andOr_infoPanel_infoPanel_segurancaPanel_segurancaLabel,
			new JLabel("Aproximacao (x, z):"), andOr_infoPanel_infoPanel_aproximacaoPanel_aproximacaoLabel,
			new JLabel("Operacao:"), andOr_operacaoPanel_tipoLabel, new JLabel("Ferramenta ciclo:"), andOr_ferramentaPanel_opcoesComboBox1,
			new JLabel("Ferramenta acabamento:"), andOr_ferramentaPanel_opcoesComboBox2), BorderLayout.NORTH);
		// Two rows of equal height: the tool description above and the technology panel below.
		andOr_infoPanel.add(painel(new GridLayout(2, 1), andOr_ferramentaPanel_ferramentaScrollTextPane, andOr_operacaoPanel_tecnologiaPanel), BorderLayout.CENTER);
		// In the east region BorderLayout keeps the preferred 380 width and stretches the height.
		andOr_infoPanel.setPreferredSize(new Dimension(380, 600));
		andOrPanel.add(andOr_infoPanel, BorderLayout.EAST);

		JPanel ncPanel = painel(new BorderLayout());
		// A monospaced font keeps the columns of the NC text aligned.
		nc_textArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
		ncPanel.add(nc_scrollPane, BorderLayout.CENTER);
		ncPanel.add(painel(new FlowLayout(FlowLayout.LEFT), nc_saveButton, nc_printButton), BorderLayout.NORTH);

		tabbedPane.addTab("Project", projectPanel);
		tabbedPane.addTab("AND/OR Graph", andOrPanel);
		tabbedPane.addTab("NC Program", ncPanel);
	}

	/**
	 * Returns a panel with the default FlowLayout and a titled border; callers that need another
	 * layout replace it, as the constructor does through setLayout and grade.
	 */
	private static JPanel titulado(String titulo) {
		JPanel p = new JPanel();
		p.setBorder(new TitledBorder(titulo));
		return p;
	}

	/** O componente no alto de um painel, sem esticar na altura. */
	private static JPanel topo(Component c) {
		// The BorderLayout north region gives the component its preferred height and the full
		// width, and leaves the space below it empty.
		JPanel p = new JPanel(new BorderLayout());
		p.add(c, BorderLayout.NORTH);
		return p;
	}

	/**
	 * Adds the components in argument order, which fixes their cell order in grid and flow
	 * layouts; with no components it returns an empty panel with the given layout, as used for the
	 * BorderLayout containers.
	 */
	private static JPanel painel(java.awt.LayoutManager layout, Component... componentes) {
		JPanel p = new JPanel(layout);
		for (Component c : componentes)
			p.add(c);
		return p;
	}

	/** Dispõe os componentes numa grade de colunas dadas. */
	private static void grade(JPanel p, int colunas, Component... componentes) {
		// Zero rows makes GridLayout derive the row count from the number of components, so 5
		// components in 2 columns give 3 rows with one empty cell; the gaps are 4 pixels across
		// and 2 down. setLayout replaces any earlier layout, including the FlowLayout of titled
		// panels.
		p.setLayout(new GridLayout(0, colunas, 4, 2));
		for (Component c : componentes)
			p.add(c);
	}
}
