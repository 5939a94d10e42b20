package features;

import java.io.Serializable;
import java.util.Vector;

/**
 * Guarda as features de torneamento do projeto.
 */
public class ArmazenadorDeFeatures implements Serializable {

    private Vector features = new Vector();

    /**
     * Retorna o vetor de Feature do projeto.
     */
    public Vector getThis() {
        // Returns the field itself, so callers read and change this same vector.
        return features;
    }
}
