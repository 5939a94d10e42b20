package welnetor;

import java.util.Vector;

import pontos.Ponto2D;

/**
 * Feature de usinagem: um grupo de features usinado de uma vez. As features ficam em ordem
 * crescente de z e origem é onde a primeira começa.
 */
public class FeatureDeUsinagem {

    /**
     * Codes are not contiguous. The decomposition code treats tipo >= SPLINE_EXTERNA as a C-axis
     * FU, so the C-axis codes must stay the highest.
     */
    public static final int FACE = 1;
    public static final int BLOCOEXTERNO = 2;
    public static final int GROOVECOMPLEXO_EXTERNO = 6;
    public static final int SPLINE_EXTERNA = 11;
    public static final int RASGO_DE_CHAVETA = 12;
    public static final int FURO_ACIONADO = 13;

    public int tipo;
    public Ponto2D origem;
    public Vector _featuresDaFU;

    public FeatureDeUsinagem(int tipo, Ponto2D origem, Vector features) {
        this.tipo = tipo;
        this.origem = origem;
        _featuresDaFU = features;
    }

    public String getStringTipo() {
        switch (tipo) {
            case FACE:
                return "FACE";
            case BLOCOEXTERNO:
                return "BLOCOEXTERNO";
            case GROOVECOMPLEXO_EXTERNO:
                return "GROOVECOMPLEXO_EXTERNO";
            case SPLINE_EXTERNA:
                return "SPLINE_EXTERNA";
            case RASGO_DE_CHAVETA:
                return "RASGO_DE_CHAVETA";
            case FURO_ACIONADO:
                return "FURO_ACIONADO";
        }
        // Any unlisted code, including the gaps between the constants, gets this label.
        return "Tipo estranho";
    }
}
