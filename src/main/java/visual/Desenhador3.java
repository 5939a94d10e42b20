/*
 * Draws the turned part's profile mirrored about its axis. In the decomposition modes it also
 * draws the blank outline and the overlays chosen by modo. World coordinates (z along the axis, x
 * as radius) become pixels through px and py, using ESCALA * FatorZoom and the origin Xpos, Ypos.
 * paintComponent stores its Graphics in g, and linha and marcar draw through it, so they only work
 * during a paint. The change setters swap the shown data and repaint, while centralizar, zoom and
 * fit adjust the view.
 */
package visual;

import features.Blank;
import features.Feature;

import featureseixoc.FeatureEixoC;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

import pontos.Ponto2D;

import util.GeradorDePontos;

import welnetor.FeatureDeUsinagem;
import welnetor.InfoDecomposicaoOrientadaAGeometria;
import welnetor.InfoDecomposicaoOrientadaAOperacao;
import welnetor.InfoDecomposicaoOrientadaASetup;
import welnetor.InfoFeature;
import welnetor.Workingstep;

/**
 * Desenha o perfil da peça, espelhado no eixo, nos modos "Original", "Normalized", "DOS", "DOG" e "DOO".
 */
public class Desenhador3 extends JPanel {

	/** pixels por milímetro com o zoom em 100 % */
	private static final double ESCALA = 4.0;
	/**
	 * Colours cycle by the index of each FU within its setup.
	 */
	private static final Color[] CORES = {Color.BLUE, Color.RED, new Color(0, 140, 0), Color.MAGENTA, Color.ORANGE};

	/** posição, em pixels, do ponto z = 0 do eixo da peça */
	public int Xpos;
	/**
	 * Pixel row of the axis, the line about which the profile is mirrored.
	 */
	public int Ypos;
	/** 1.0 = 100 % */
	public double FatorZoom = 1.0;
	public String modo = "Original";

	private InfoFeature infoFeature;
	private InfoDecomposicaoOrientadaASetup infoDOS;
	private InfoDecomposicaoOrientadaAGeometria infoDOG;
	private InfoDecomposicaoOrientadaAOperacao infoDOO;
	private Blank blank;
	private int largura;
	private int altura;
	/**
	 * Set at the start of each paintComponent; the drawing helpers use it.
	 */
	private Graphics g;

	public Desenhador3(InfoFeature infoFeature, InfoDecomposicaoOrientadaASetup infoDOS, InfoDecomposicaoOrientadaAGeometria infoDOG,
			InfoDecomposicaoOrientadaAOperacao infoDOO, Blank blank, int largura, int altura) {
		this.infoFeature = infoFeature;
		this.infoDOS = infoDOS;
		this.infoDOG = infoDOG;
		this.infoDOO = infoDOO;
		this.blank = blank;
		// The drawing area is never taken smaller than 200 by 200 px.
		this.largura = Math.max(largura, 200);
		this.altura = Math.max(altura, 200);
		setBackground(Color.WHITE);
		centralizar();
	}

	public void changePaintMode(String modo) {
		this.modo = modo;
		repaint();
	}

	public void changeInfoDOS(InfoDecomposicaoOrientadaASetup infoDOS) {
		this.infoDOS = infoDOS;
		repaint();
	}

	public void changeInfoDOG(InfoDecomposicaoOrientadaAGeometria infoDOG) {
		this.infoDOG = infoDOG;
		repaint();
	}

	public void changeInfoDOO(InfoDecomposicaoOrientadaAOperacao infoDOO) {
		this.infoDOO = infoDOO;
		repaint();
	}

	public void moveTo(int x, int y) {
		Xpos = x;
		Ypos = y;
		repaint();
	}

	/**
	 * Põe o blank no centro da área de desenho.
	 */
	public void centralizar() {
		double s = ESCALA * FatorZoom;
		// Centres the span from z = 0 over L1 minus twice the face allowance; at scale 4, a 600 px
		// width and a 100 mm span give Xpos = (600 - 400) / 2 = 100.
		moveTo((int) ((largura - (blank.L1 - 2 * InfoDecomposicaoOrientadaAGeometria.SOBREMETAL_FACE) * s) / 2), altura / 2);
	}

	/**
	 * Muda a escala para a porcentagem dada.
	 */
	public void zoom(double porcentagem) {
		// Keeps the current origin, so zooming scales around Xpos, Ypos without recentring.
		FatorZoom = porcentagem / 100.0;
		repaint();
	}

	/**
	 * Escolhe a escala em que o blank ocupa a área de desenho, com margem, e centraliza.
	 */
	public void fit() {
		// Takes the smaller of the length and diameter ratios, keeping 40 px of margin; for a 640
		// by 400 area, L1 = 200 and D2 = 50, it gives min(600 / 800, 360 / 200) = 0.75.
		FatorZoom = Math.min((largura - 40) / (blank.L1 * ESCALA), (altura - 40) / (blank.D2 * ESCALA));
		centralizar();
	}

	private int px(double z) {
		return (int) Math.round(Xpos + z * ESCALA * FatorZoom);
	}

	private int py(double x) {
		// Subtracts because screen y grows downward, so a positive radius is drawn above the axis.
		return (int) Math.round(Ypos - x * ESCALA * FatorZoom);
	}

	/** Liga os pontos, dos dois lados do eixo. */
	private void linha(Vector pontos, boolean fechar) {
		// Draws the upper side with +x and then the mirrored lower side with -x; when fechar is
		// true, the modulo adds the segment from the last point back to the first.
		for (int lado = 1; lado >= -1; lado -= 2) {
			int n = pontos.size();
			for (int i = 0; i < (fechar ? n : n - 1); i++) {
				Ponto2D a = (Ponto2D) pontos.elementAt(i);
				Ponto2D b = (Ponto2D) pontos.elementAt((i + 1) % n);
				g.drawLine(px(a.z), py(lado * a.x), px(b.z), py(lado * b.x));
			}
		}
	}

	/** O perfil da FU fechado pelo raio do blank. */
	private Vector contorno(FeatureDeUsinagem fu) {
		// Extends the FU profile from its last z out to the blank radius, then back to the FU's
		// origin z; the closed linha call then joins that point to the first one.
		Vector pontos = GeradorDePontos.getPontosPerfilFU(fu);
		double zFim = ((Ponto2D) pontos.lastElement()).z;
		pontos.add(new Ponto2D(blank.D2 / 2, zFim));
		pontos.add(new Ponto2D(blank.D2 / 2, fu.origem.z));
		return pontos;
	}

	protected void paintComponent(Graphics grafico) {
		super.paintComponent(grafico);
		g = grafico;
		g.setColor(Color.LIGHT_GRAY);
		g.drawLine(0, Ypos, getWidth(), Ypos);
		boolean original = modo.equals("Original");
		// Only the decomposition modes show the blank: a rectangle from -SOBREMETAL_FACE that is
		// L1 long, with both end faces drawn.
		if (!original && !modo.equals("Normalized")) {
			Vector b = new Vector();
			double z0 = -InfoDecomposicaoOrientadaAGeometria.SOBREMETAL_FACE;
			b.add(new Ponto2D(blank.D2 / 2, z0));
			b.add(new Ponto2D(blank.D2 / 2, z0 + blank.L1));
			linha(b, false);
			g.drawLine(px(z0), py(blank.D2 / 2), px(z0), py(-blank.D2 / 2));
			g.drawLine(px(z0 + blank.L1), py(blank.D2 / 2), px(z0 + blank.L1), py(-blank.D2 / 2));
		}
		Vector features = original ? infoFeature._featureOriginal : infoFeature._feature;
		Vector eixoC = original ? infoFeature._featureEixoCOriginal : infoFeature._featureEixoC;
		Vector perfil = GeradorDePontos.getPontosPerfil(features, 0);
		// Starting and ending the profile on the axis (x = 0) draws the end faces of the part.
		perfil.add(new Ponto2D(0, ((Ponto2D) perfil.lastElement()).z));
		perfil.insertElementAt(new Ponto2D(0, 0), 0);
		g.setColor(Color.BLACK);
		linha(perfil, false);
		for (int i = 0; eixoC != null && i < eixoC.size(); i++) {
			FeatureEixoC c = (FeatureEixoC) eixoC.elementAt(i);
			// Draws each C-axis cut as a box from Z to Z + L1 between radii D1/2 and D2/2; the
			// height is positive when D2 is smaller than D1.
			g.drawRect(px(c.Z), py(c.D1 / 2), px(c.Z + c.L1) - px(c.Z), py(c.D2 / 2) - py(c.D1 / 2));
		}
		if (modo.equals("DOS")) {
			marcar(infoDOS.infoFeatureDeFixacao.indiceDaFeature, Color.BLUE, "Fixacao");
			marcar(infoDOS.infoSuperficieDelimitadoraExterna.indiceDaFeature, Color.RED, "Linha externa");
		}
		else if (modo.equals("DOG") || modo.equals("DOO")) {
			// The setup count always comes from infoDOG, even in DOO mode, so the operation
			// decomposition must have at least as many setups.
			for (int s = 0; s < infoDOG.fuDoSetupN.size(); s++) {
				Vector fus = (Vector) (modo.equals("DOG") ? infoDOG.fuDoSetupN : infoDOO.getSetupN()).elementAt(s);
				for (int k = 0; k < fus.size(); k++) {
					Object item = fus.elementAt(k);
					// Operation decompositions hold Workingsteps and geometry decompositions hold
					// FUs directly; both are reduced to the FU that gets drawn.
					FeatureDeUsinagem fu = item instanceof Workingstep ? ((Workingstep) item).featureDeUsinagem : (FeatureDeUsinagem) item;
					g.setColor(CORES[k % CORES.length]);
					linha(contorno(fu), true);
					// Labels "setup: index" above the blank radius, raising every odd index by 12
					// px so neighbouring labels overlap less.
					g.drawString((s + 1) + ": " + (k + 1), px(fu.origem.z) + 2, py(blank.D2 / 2) - 4 - 12 * (k % 2));
				}
			}
		}
	}

	/** Realça a feature normalizada de índice dado. */
	private void marcar(int indice, Color cor, String texto) {
		Feature f = (Feature) infoFeature._feature.elementAt(indice);
		// Boxes the feature from the axis up to its larger radius over its length, starting at the
		// z that infoFeature gives for that index.
		double z = infoFeature.getZ(indice);
		int topo = py(Math.max(f.D1, f.D2) / 2);
		g.setColor(cor);
		g.drawRect(px(z), topo, px(z + f.L1) - px(z), py(0) - topo);
		g.drawString(texto, px(z), topo - 4);
	}
}
