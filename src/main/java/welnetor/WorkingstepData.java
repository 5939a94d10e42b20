package welnetor;

/**
 * Um workingstep e o número que ele tem no armazenador.
 */
public class WorkingstepData {

    public Workingstep ws;
    /**
     * The number under which the store lists ws.
     */
    public int numero;

    public WorkingstepData(Workingstep ws, int numero) {
        this.ws = ws;
        this.numero = numero;
    }
}
