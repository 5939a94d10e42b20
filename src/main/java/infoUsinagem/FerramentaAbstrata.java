package infoUsinagem;

import java.util.Vector;

import util.LeitorDeDados;

/**
 * Ferramenta do catálogo, como opção de uma operação.
 */
public class FerramentaAbstrata extends Ferramenta {

    /**
     * Loaded on the first call and kept for the life of the class.
     */
    private static Vector catalogo;

    public FerramentaAbstrata(String[] campos) {
        super(campos);
    }

    /**
     * As ferramentas do catálogo que atendem o tipo de operação, para o ciclo ou para o
     * acabamento; null quando não há nenhuma.
     */
    public static synchronized FerramentaAbstrata[] getOpcoes(int tipoOperacao, boolean ciclo) {
        // synchronized keeps two threads from loading the file twice.
        if (catalogo == null) {
            catalogo = new Vector();
            Vector linhas = LeitorDeDados.ler("/ferramentas.txt");
            for (int i = 0; i < linhas.size(); i++) {
                catalogo.add(new FerramentaAbstrata((String[]) linhas.elementAt(i)));
            }
        }
        Vector opcoes = new Vector();
        for (int i = 0; i < catalogo.size(); i++) {
            FerramentaAbstrata f = (FerramentaAbstrata) catalogo.elementAt(i);
            for (int j = 0; j < f.operacoes.length; j++) {
                // A tool listing the same type twice is returned twice.
                if (f.operacoes[j] == tipoOperacao && f.ciclo == ciclo) {
                    opcoes.add(f);
                }
            }
        }
        // null rather than an empty array, so callers must test for it.
        return opcoes.isEmpty() ? null : (FerramentaAbstrata[]) opcoes.toArray(new FerramentaAbstrata[0]);
    }
}
