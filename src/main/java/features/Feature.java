package features;

import java.io.Serializable;

/**
 * Feature de torneamento como o CAD a grava: D1 é o diâmetro no início,
 * D2 o diâmetro no fim e L1 o comprimento.
 */
public class Feature implements Serializable {

    public String Tipo;
    /**
     * Ordem is the number shown before the type in the Project tree.
     */
    public int Ordem;
    public double D1;
    public double D2;
    public double L1;

    /**
     * Leaves Tipo null and every number at zero.
     */
    public Feature() {
    }

    public Feature(String tipo, int ordem, double d1, double d2, double l1) {
        Tipo = tipo;
        Ordem = ordem;
        D1 = d1;
        D2 = d2;
        L1 = l1;
    }
}
