package features;

import java.io.Serializable;

/**
 * Matéria-prima da peça: D1 é o diâmetro interno (0 para barra), D2 o externo.
 */
public class Blank implements Serializable {

    public String Nome;
    /**
     * L1 is the stock length; Desenhador3 draws it starting at -SOBREMETAL_FACE.
     */
    public double L1;
    public double D1;
    public double D2;
}
