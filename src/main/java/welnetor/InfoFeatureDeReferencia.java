package welnetor;

/**
 * Indica uma feature (índice na lista normalizada) com um papel num setup: fixação ou
 * superfície delimitadora.
 */
public class InfoFeatureDeReferencia {

    /**
     * A 0-based index into the normalized list, not the 1-based Ordem.
     */
    public int indiceDaFeature;

    public InfoFeatureDeReferencia(int indiceDaFeature) {
        this.indiceDaFeature = indiceDaFeature;
    }
}
