package welnetor;

import features.Feature;

import java.util.Vector;

/**
 * Decomposição orientada a setup (DOS): a peça é usinada em dois setups, cada um a partir de uma
 * ponta até a feature de maior diâmetro; o segundo é fixado numa feature cilíndrica já usinada.
 */
public class InfoDecomposicaoOrientadaASetup {

    public InfoFeatureDeReferencia infoFeatureDeFixacao;
    public InfoFeatureDeReferencia infoSuperficieDelimitadoraExterna;
    /** O modelo de features não tem features internas: fica null. */
    public InfoFeatureDeReferencia infoSuperficieDelimitadoraInterna = null;
    /** true: o setup 1 usina a partir da ponta z = 0 (ordem A); false: a partir de z = L (ordem B). */
    public boolean ordemA;
    /** Por setup, os índices (Integer) das features que ele usina, da ponta livre para dentro. */
    public Vector featuresDoSetupN = new Vector();

    private InfoDecomposicaoOrientadaASetup(boolean ordemA, int fixacao, int d, int n) {
        this.ordemA = ordemA;
        infoFeatureDeFixacao = new InfoFeatureDeReferencia(fixacao);
        infoSuperficieDelimitadoraExterna = new InfoFeatureDeReferencia(d);
        Vector ladoZero = new Vector();
        Vector ladoL = new Vector();
        // Feature d goes to the zero side in order A and to the L side in order B. For n = 7 and d
        // = 3, order A gives 0..3 and 6,5,4, while order B gives 0..2 and 6..3.
        int ultimoDoLadoZero = ordemA ? d : d - 1;
        for (int i = 0; i <= ultimoDoLadoZero; i++) {
            ladoZero.add(i);
        }
        // The L side is listed in descending order, from the free end inward.
        for (int i = n - 1; i > ultimoDoLadoZero; i--) {
            ladoL.add(i);
        }
        // Setup 0 is the side the order names. The other side becomes setup 1.
        featuresDoSetupN.add(ordemA ? ladoZero : ladoL);
        featuresDoSetupN.add(ordemA ? ladoL : ladoZero);
    }

    /**
     * true quando o setup (0 ou 1) usina a partir da ponta z = 0.
     */
    public boolean comecaEmZero(int setup) {
        // When ordemA is false, setup 1 is the one that starts at zero.
        return (setup == 0) == ordemA;
    }

    /**
     * As possibilidades de setup das features normalizadas: d é a primeira feature de maior diâmetro;
     * uma possibilidade por feature cilíndrica candidata à fixação, ordem A (entre 0..d) primeiro,
     * depois ordem B (entre d..n-1); sem candidata, uma da ordem A fixada em d.
     */
    public static Vector gerar(Vector features) {
        int n = features.size();
        int d = 0;
        for (int i = 0; i < n; i++) {
            // Strict > keeps the first of several equal maxima. Precondition: at least one
            // feature, because elementAt(0) is read below.
            if (diametro((Feature) features.elementAt(i)) > diametro((Feature) features.elementAt(d))) {
                d = i;
            }
        }
        Vector saida = new Vector();
        // c = d is tested in both loops, so a cylindrical d yields one order A and one order B
        // possibility.
        for (int c = 0; c <= d; c++) {
            if (cilindrica((Feature) features.elementAt(c))) {
                saida.add(new InfoDecomposicaoOrientadaASetup(true, c, d, n));
            }
        }
        for (int c = d; c < n; c++) {
            if (cilindrica((Feature) features.elementAt(c))) {
                saida.add(new InfoDecomposicaoOrientadaASetup(false, c, d, n));
            }
        }
        if (saida.isEmpty()) {
            saida.add(new InfoDecomposicaoOrientadaASetup(true, d, d, n));
        }
        return saida;
    }

    private static boolean cilindrica(Feature f) {
        // Exact double equality: any difference at all makes a feature non-cylindrical.
        return f.D1 == f.D2;
    }

    private static double diametro(Feature f) {
        return Math.max(f.D1, f.D2);
    }
}
