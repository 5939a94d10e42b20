package welnetor;

import infoUsinagem.Ferramenta;
import infoUsinagem.TecnologiaDeUsinagem;

import java.util.Vector;

import util.LeitorDeDados;

/**
 * Busca, numa thread de fundo, as tecnologias de usinagem das operações dos workingsteps postos na
 * fila, para o material e a rugosidade geral (Ra, em micrometros) do projeto.
 */
public class DeterminacaoDeTecnologias {

    private String[] material;
    private double rugosidade;
    private Vector fila = new Vector();
    private Workingstep emBusca;
    private Thread busca;

    public DeterminacaoDeTecnologias(String nomeDoMaterial, double rugosidade) {
        this.rugosidade = rugosidade;
        Vector materiais = LeitorDeDados.ler("/materiais.txt");
        for (int i = 0; i < materiais.size(); i++) {
            String[] m = (String[]) materiais.elementAt(i);
            // There is no break, so if names repeat, the last matching line wins. With no match,
            // material stays null.
            if (m[0].equalsIgnoreCase(nomeDoMaterial)) {
                material = m;
            }
        }
    }

    /**
     * Põe na fila um workingstep cuja operação ainda não tem tecnologias.
     */
    public synchronized void adicionaParaBusca(Workingstep ws) {
        // Workingsteps already searched or already queued are skipped, so repeated calls add
        // nothing.
        if (!ws.operacaoDeUsinagem.marcadorDeBusca && !estaNaFila(ws)) {
            fila.add(ws);
        }
    }

    /**
     * true enquanto o workingstep está na fila ou em busca.
     */
    public synchronized boolean estaNaFila(Workingstep ws) {
        return fila.contains(ws) || emBusca == ws;
    }

    /**
     * Inicia a thread que esvazia a fila, se nenhuma está rodando.
     */
    public synchronized void iniciaBuscas() {
        if (busca != null) {
            return;
        }
        busca = new Thread() {
            public void run() {
                // determinar runs outside the lock, so the queue can take new entries during a
                // search, and this loop picks them up.
                while (proximo()) {
                    determinar(emBusca.operacaoDeUsinagem);
                }
            }
        };
        busca.start();
    }

    /**
     * Tira o próximo da fila para a busca; false, e a thread termina, quando a fila está vazia.
     */
    private synchronized boolean proximo() {
        emBusca = fila.isEmpty() ? null : (Workingstep) fila.remove(0);
        if (emBusca == null) {
            // Cleared under the same lock that iniciaBuscas checks, so a later call starts a fresh
            // thread rather than relying on one that is ending.
            busca = null;
        }
        return emBusca != null;
    }

    /**
     * Para cada ferramenta de ciclo, uma candidata por ap {máximo, médio, mínimo}: Vc do catálogo
     * vezes o fator do material, avanço máximo da ferramenta, passes = teto(profundidade radial da operação / ap).
     * Para cada ferramenta de acabamento, uma candidata: ap 0,5, avanço f = raiz(8 r Rt), com
     * Rt = 4 Ra / 1000 mm, até o máximo da ferramenta, 1 passe. As escolhidas são as primeiras da
     * ferramenta escolhida. Material fora do arquivo não dá candidatas.
     */
    void determinar(OperacaoDeUsinagem op) {
        if (material != null) {
            double fator = Double.parseDouble(material[1]);
            if (op.ferramentasCicloOpcionais != null) {
                Ferramenta[] opcoes = op.ferramentasCicloOpcionais;
                op.tecnologiasDeUsinagemCiclo = new TecnologiaDeUsinagem[opcoes.length][];
                for (int i = 0; i < opcoes.length; i++) {
                    Ferramenta t = opcoes[i];
                    double[] aps = {t.apMaximo, (t.apMinimo + t.apMaximo) / 2, t.apMinimo};
                    op.tecnologiasDeUsinagemCiclo[i] = new TecnologiaDeUsinagem[aps.length];
                    for (int j = 0; j < aps.length; j++) {
                        op.tecnologiasDeUsinagemCiclo[i][j] = new TecnologiaDeUsinagem(aps[j], t.vcMinima * fator, t.vcMaxima * fator,
                            t.avancoMaximo, (int) Math.ceil(op.profundidadeRadial / aps[j]), material[2]);
                    }
                }
                // A chosen tool that is null or missing from the options falls back to option 0.
                // The first ap, the maximum, is the default.
                op.tecnologiaDeUsinagemCiclo = op.tecnologiasDeUsinagemCiclo[indice(opcoes, op.ferramentaCicloEscolhida)][0];
            }
            if (op.ferramentasAcabamentoOpcionais != null) {
                Ferramenta[] opcoes = op.ferramentasAcabamentoOpcionais;
                op.tecnologiasDeUsinagemAcabamento = new TecnologiaDeUsinagem[opcoes.length][];
                for (int i = 0; i < opcoes.length; i++) {
                    Ferramenta t = opcoes[i];
                    // Example: Ra 1.6 micrometres with nose radius 0.8 mm gives Rt = 0.0064 mm and
                    // f = sqrt(0.04096), about 0.20 mm/rot.
                    double avanco = Math.min(Math.sqrt(8 * t.raioDePonta * 4 * rugosidade / 1000), t.avancoMaximo);
                    op.tecnologiasDeUsinagemAcabamento[i] = new TecnologiaDeUsinagem[] {
                        new TecnologiaDeUsinagem(0.5, t.vcMinima * fator, t.vcMaxima * fator, avanco, 1, material[2])};
                }
                op.tecnologiaDeUsinagemAcabamento = op.tecnologiasDeUsinagemAcabamento[indice(opcoes, op.ferramentaAcabamentoEscolhida)][0];
            }
        }
        // Set even when the material is unknown, so this operation is never queued again.
        op.marcadorDeBusca = true;
    }

    private static int indice(Ferramenta[] opcoes, Ferramenta escolhida) {
        for (int i = 0; i < opcoes.length; i++) {
            if (opcoes[i] == escolhida) {
                return i;
            }
        }
        return 0;
    }
}
