package welnetor;

import java.util.Vector;

import util.LeitorDeDados;

/**
 * Máquina-ferramenta, lida do arquivo de dados maquinas.txt.
 */
public class Maquina {

    public String nome;
    public int rotacaoMaxima;
    public boolean eixoC;

    /**
     * Read once on first use and kept. synchronized covers that first load.
     */
    private static Vector linhas;

    /**
     * A primeira máquina do arquivo, ou a primeira com eixo C quando ele é preciso.
     */
    public static synchronized Maquina escolher(boolean precisaEixoC) {
        if (linhas == null) {
            linhas = LeitorDeDados.ler("/maquinas.txt");
        }
        for (int i = 0; i < linhas.size(); i++) {
            String[] campos = (String[]) linhas.elementAt(i);
            Maquina m = new Maquina();
            m.nome = campos[0];
            // A non-numeric rotation field throws NumberFormatException on every call.
            m.rotacaoMaxima = Integer.parseInt(campos[1]);
            m.eixoC = campos[2].equalsIgnoreCase("sim");
            if (m.eixoC || !precisaEixoC) {
                return m;
            }
        }
        // null when no line fits, including the case of an empty file.
        return null;
    }
}
