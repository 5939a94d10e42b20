package welnetor;

/**
 * Ciclo de torno com que uma operação é programada (o número do G: 71, 72, ...).
 */
public class InfoCiclo {

    /**
     * The G cycle number itself, such as 71 or 72, not an index.
     */
    public int tipo;

    public InfoCiclo(int tipo) {
        this.tipo = tipo;
    }
}
