package featureseixoc;

import java.io.Serializable;
import java.util.Vector;

/**
 * Guarda as features de eixo C do projeto.
 */
public class ArmazenadorEixoC implements Serializable {

    /**
     * Raw Vector: the element type is not checked when items are added.
     */
    public Vector armazenaEixoC = new Vector();
}
