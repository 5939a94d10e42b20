package infoUsinagem;

/**
 * Uma ferramenta do catálogo (ferramentas.txt).
 */
public class Ferramenta {

    public String codigo;
    /** Os tipos de OperacaoDeUsinagem que a ferramenta atende. */
    public int[] operacoes;
    /** true para o ciclo (desbaste), false para o acabamento. */
    public boolean ciclo;
    public double raioDePonta;
    public double apMinimo;
    public double apMaximo;
    public double avancoMaximo;
    public double vcMinima;
    public double vcMaxima;

    /**
     * Lê uma linha do catálogo: codigo;operacoes;C ou A;raio de ponta;ap min;ap max;avanco max;Vc min;Vc max.
     */
    public Ferramenta(String[] campos) {
        codigo = campos[0];
        // Several types share one field, e.g. "1, 3" gives {1, 3}.
        String[] ops = campos[1].split(",");
        operacoes = new int[ops.length];
        for (int i = 0; i < ops.length; i++) {
            operacoes[i] = Integer.parseInt(ops[i].trim());
        }
        // Case-sensitive: any value other than "C" means finishing.
        ciclo = campos[2].equals("C");
        raioDePonta = Double.parseDouble(campos[3]);
        apMinimo = Double.parseDouble(campos[4]);
        apMaximo = Double.parseDouble(campos[5]);
        avancoMaximo = Double.parseDouble(campos[6]);
        vcMinima = Double.parseDouble(campos[7]);
        vcMaxima = Double.parseDouble(campos[8]);
    }

    /**
     * "Chave:valor,..."; a primeira chave com os dois pontos tem 17 caracteres.
     */
    public String toString() {
        return "Ferramenta (ISO):" + codigo + ",Uso:" + (ciclo ? "Ciclo" : "Acabamento")
            + ",Raio de ponta (mm):" + raioDePonta + ",Ap (mm):" + apMinimo + " a " + apMaximo
            + ",Avanco maximo (mm/rot):" + avancoMaximo + ",Vc (m/min):" + vcMinima + " a " + vcMaxima;
    }
}
