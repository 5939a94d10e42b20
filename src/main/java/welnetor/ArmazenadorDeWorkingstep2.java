package welnetor;

import java.util.Arrays;
import java.util.Vector;

/**
 * As possibilidades de DOO da DOS e da DOG padrão, em ordem. Cada workingstep recebe um número
 * (1, 2, ...) na sua primeira aparição, mantido quando é compartilhado.
 */
public class ArmazenadorDeWorkingstep2 {

    private Vector possibilidades;
    private Vector dados = new Vector();

    public ArmazenadorDeWorkingstep2(Vector infosDOO) {
        possibilidades = infosDOO;
        for (int p = 0; p < possibilidades.size(); p++) {
            Vector setupN = getWorkingsteps(p);
            for (int s = 0; s < setupN.size(); s++) {
                Vector ws = (Vector) setupN.elementAt(s);
                for (int i = 0; i < ws.size(); i++) {
                    // Compared by identity, so an object shared across possibilities keeps its
                    // first number, while equal but distinct objects get new numbers.
                    if (getNumero((Workingstep) ws.elementAt(i)) == -1) {
                        // A number is its position in dados plus one, so numbers run 1, 2, 3
                        // without gaps.
                        dados.add(new WorkingstepData((Workingstep) ws.elementAt(i), dados.size() + 1));
                    }
                }
            }
        }
    }

    public int getNumero(Workingstep ws) {
        for (int i = 0; i < dados.size(); i++) {
            if (((WorkingstepData) dados.elementAt(i)).ws == ws) {
                return i + 1;
            }
        }
        return -1;
    }

    public WorkingstepData getWorkingstepData(int numero) {
        // Numbers start at 1; passing 0 or -1 (not found) throws.
        return (WorkingstepData) dados.elementAt(numero - 1);
    }

    public int getNumberOfPossibilities() {
        return possibilidades.size();
    }

    /**
     * O setupN da possibilidade pos.
     */
    public Vector getWorkingsteps(int pos) {
        return ((InfoDecomposicaoOrientadaAOperacao) possibilidades.elementAt(pos)).getSetupN();
    }

    /**
     * Os números dos workingsteps da possibilidade pos, por setup.
     */
    public int[][] getSequencia(int pos) {
        Vector setupN = getWorkingsteps(pos);
        int[][] saida = new int[setupN.size()][];
        for (int s = 0; s < setupN.size(); s++) {
            Vector ws = (Vector) setupN.elementAt(s);
            saida[s] = new int[ws.size()];
            for (int i = 0; i < ws.size(); i++) {
                saida[s][i] = getNumero((Workingstep) ws.elementAt(i));
            }
        }
        return saida;
    }

    /**
     * A possibilidade cujos números por setup são exatamente os da sequência, ou -1.
     */
    public int verificarSequencia(int[][] sequencia) {
        for (int p = 0; p < possibilidades.size(); p++) {
            // Compared setup by setup: {{1,2},{3}} does not match {{1},{2,3}}.
            if (Arrays.deepEquals(getSequencia(p), sequencia)) {
                return p;
            }
        }
        return -1;
    }
}
