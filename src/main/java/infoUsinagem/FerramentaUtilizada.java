package infoUsinagem;

/**
 * Ferramenta montada para uma operação (ferramentaCiclo e ferramentaAcabamento da operação).
 */
public class FerramentaUtilizada extends Ferramenta {

    /**
     * Reads the same catalogue line format as Ferramenta.
     */
    public FerramentaUtilizada(String[] campos) {
        super(campos);
    }
}
