/*
 * Holds one candidate set of cutting values. The depth of cut, the cutting speed range and the
 * feed are rounded to three decimals when the object is built; the pass count and the fluid are
 * kept as given.
 */
package infoUsinagem;

/**
 * Uma tecnologia de usinagem candidata: profundidade de corte, velocidade de corte, avanço,
 * número de passes e fluido de corte.
 */
public class TecnologiaDeUsinagem {

    private double ap;
    private double vc_min;
    private double vc_max;
    private double avanco;
    private int numPasses;
    private String fluido;

    public TecnologiaDeUsinagem(double ap, double vc_min, double vc_max, double avanco, int numPasses, String fluido) {
        this.ap = arredondar(ap);
        this.vc_min = arredondar(vc_min);
        this.vc_max = arredondar(vc_max);
        this.avanco = arredondar(avanco);
        this.numPasses = numPasses;
        this.fluido = fluido;
    }

    private static double arredondar(double valor) {
        // Scales by 1000, rounds to the nearest long and scales back; for example, 0.12345 becomes
        // 123.45, then 123, then 0.123.
        return Math.round(valor * 1000) / 1000.0;
    }

    public double getAp() {
        return ap;
    }

    public double getVc_min() {
        return vc_min;
    }

    public double getAvanco() {
        return avanco;
    }

    public int getNumPasses() {
        return numPasses;
    }

    public String getFluido() {
        return fluido;
    }

    /**
     * vc_max has no getter and is read only through this text.
     */
    public String toString() {
        return "Ap:" + ap + ",Vc min:" + vc_min + ",Vc max:" + vc_max + ",Avanco:" + avanco
            + ",Passes:" + numPasses + ",Fluido:" + fluido;
    }
}
