/*
 * Tests the technology search and the G-code output on the stepped example shaft. The buscar
 * helper queues workingsteps, starts the search and polls until each one leaves the queue, so the
 * 20-second timeout is what bounds a search that never ends. The G-code test writes the program
 * before and after the search, because cutting speed and feed lines appear only once technologies
 * are set.
 */
package welnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import infoUsinagem.TecnologiaDeUsinagem;

import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

public class TecnologiasECodigoGTest {

    /** Uma busca de tecnologias que nunca termina falha o teste em vez de pará-lo. */
    @Rule
    public Timeout limite = Timeout.seconds(20);

    /** Busca as tecnologias dos workingsteps de números dados e espera a busca terminar. */
    private static void buscar(DeterminacaoDeTecnologias d, ArmazenadorDeWorkingstep2 a, int... numeros) throws Exception {
        // Every step is queued before iniciaBuscas runs. Polling then checks each number every 10
        // ms and returns only when none of them is still queued.
        for (int n : numeros) {
            d.adicionaParaBusca(a.getWorkingstepData(n).ws);
        }
        d.iniciaBuscas();
        for (int n : numeros) {
            while (d.estaNaFila(a.getWorkingstepData(n).ws)) {
                Thread.sleep(10);
            }
        }
    }

    private static String tecnologia(TecnologiaDeUsinagem t) {
        // Joins ap, minimum Vc, feed, pass count and fluid with spaces, for example "4.0 207.0 0.4
        // 1 Emulsao".
        return t.getAp() + " " + t.getVc_min() + " " + t.getAvanco() + " " + t.getNumPasses() + " " + t.getFluido();
    }

    @Test
    public void tecnologiasDoCatalogoDoMaterialEDaRugosidade() throws Exception {
        ArmazenadorDeWorkingstep2 a = new WebCAPP(ProjetoDeExemplo.eixoEscalonado(), null).armazenadorDeWorkingstep2;
        OperacaoDeUsinagem face = a.getWorkingstepData(1).ws.operacaoDeUsinagem;
        OperacaoDeUsinagem bloco = a.getWorkingstepData(2).ws.operacaoDeUsinagem;
        bloco.ferramentaCicloEscolhida = bloco.ferramentasCicloOpcionais[1];
        buscar(new DeterminacaoDeTecnologias("aco 1020", 3.2), a, 1, 2);

        // FACE: profundidade = L1 = 2 mm; Vc 180 x 1,15
        assertEquals("4.0 207.0 0.4 1 Emulsao", tecnologia(face.tecnologiasDeUsinagemCiclo[0][0]));
        // bloco 20..30 mm no blank de 35 mm: profundidade (35 - 20) / 2 = 7,5 mm, ap {máx, médio, mín} da ferramenta
        TecnologiaDeUsinagem[] pclnr = bloco.tecnologiasDeUsinagemCiclo[0];
        // The pass count is the 7.5 mm depth divided by each ap and rounded up: 7.5 / 4 gives 2,
        // 7.5 / 2.5 gives 3 and 7.5 / 1 gives 8.
        assertEquals("4.0 207.0 0.4 2 Emulsao", tecnologia(pclnr[0]));
        assertEquals("2.5 207.0 0.4 3 Emulsao", tecnologia(pclnr[1]));
        assertEquals("1.0 207.0 0.4 8 Emulsao", tecnologia(pclnr[2]));
        // The chosen cycle technology is element 0 of row 1, the row of the tool picked above. For
        // finishing, where no tool was set, it is element 0 of row 0.
        assertSame(bloco.tecnologiasDeUsinagemCiclo[1][0], bloco.tecnologiaDeUsinagemCiclo);
        // acabamento: f = raiz(8 r 4 Ra / 1000), limitado ao máximo da ferramenta
        assertEquals("0.5 253.0 0.2 1 Emulsao", tecnologia(bloco.tecnologiasDeUsinagemAcabamento[0][0]));
        assertEquals("0.5 276.0 0.143 1 Emulsao", tecnologia(bloco.tecnologiasDeUsinagemAcabamento[1][0]));
        assertSame(bloco.tecnologiasDeUsinagemAcabamento[0][0], bloco.tecnologiaDeUsinagemAcabamento);
    }

    @Test
    public void materialForaDoArquivoNaoDaCandidatas() throws Exception {
        ArmazenadorDeWorkingstep2 a = new WebCAPP(ProjetoDeExemplo.eixoEscalonado(), null).armazenadorDeWorkingstep2;
        DeterminacaoDeTecnologias d = new DeterminacaoDeTecnologias("Titanio", 1.6);
        buscar(d, a, 2);
        OperacaoDeUsinagem op = a.getWorkingstepData(2).ws.operacaoDeUsinagem;
        // With no entry for the material, the candidates and the chosen technology stay null but
        // marcadorDeBusca is set, and adding the step a second time does not queue it.
        assertNull(op.tecnologiasDeUsinagemCiclo);
        assertNull(op.tecnologiaDeUsinagemCiclo);
        assertTrue(op.marcadorDeBusca);
        d.adicionaParaBusca(a.getWorkingstepData(2).ws);
        assertFalse(d.estaNaFila(a.getWorkingstepData(2).ws));
    }

    @Test
    public void codigoGUmProgramaPorSetupComSEFDepoisDaTecnologia() throws Exception {
        WebCAPP w = new WebCAPP(ProjetoDeExemplo.eixoEscalonado(), null);
        ArmazenadorDeWorkingstep2 a = w.armazenadorDeWorkingstep2;
        InfoDecomposicaoOrientadaAOperacao doo = (InfoDecomposicaoOrientadaAOperacao) ((Vector) ((Vector) w.infosDOO.firstElement()).firstElement()).firstElement();
        String nc = CodigoG.getCodigoG(a.getWorkingsteps(0), doo.blankUtilizado, doo.maquinaUtilizada);
        assertTrue(nc.startsWith("%\nO0001 (SETUP 1)\n(MAQUINA: Torno CNC 2 eixos)\n"));
        assertTrue(nc.contains("%\nO0002 (SETUP 2)\n"));
        // Splitting on the header and subtracting one counts its occurrences, one per setup
        // program, because program text follows each one.
        assertEquals(2, nc.split("G21 G18 G90\nG50 S3500\n").length - 1);
        assertEquals(2, nc.split("M30\n").length);
        // Each G71 contour ends with a rapid to X39: at Z-4 for setup 1 and at Z79, the 79 mm
        // blank length, for setup 2.
        assertTrue(nc.contains("G71\nG01 X20.0 Z0.0\nG01 X20.0 Z15.0\nG01 X30.0 Z15.0\nG01 X30.0 Z55.0\nG00 X39.0 Z-4.0\n"));
        assertTrue(nc.contains("G71\nG01 X25.0 Z75.0\nG01 X25.0 Z55.0\nG00 X39.0 Z79.0\n"));
        // Before the search no technology is set, so no constant-speed G96 line is written.
        assertFalse(nc.contains("G96"));
        // a possibilidade 2 usa outra ferramenta no torneamento: T02
        String nc2 = CodigoG.getCodigoG(a.getWorkingsteps(1), doo.blankUtilizado, doo.maquinaUtilizada);
        assertTrue(nc2.contains("(WS 2: Torneamento ZigZag Externo)\nT02 (DCLNR2020K11)\n"));
        assertTrue(nc2.contains("(WS 1: Faceamento)\nT01 (PCLNR2020K12)\n"));

        buscar(new DeterminacaoDeTecnologias("Aco 1045", 1.6), a, 1, 2);
        nc = CodigoG.getCodigoG(a.getWorkingsteps(0), doo.blankUtilizado, doo.maquinaUtilizada);
        // After the search with Aco 1045, the turning step gets G96 S180.0 and F0.4 ahead of its
        // approach moves.
        assertTrue(nc.contains("(WS 2: Torneamento Externo)\nT01 (PCLNR2020K12)\nG96 S180.0 M03\nF0.4\nG00 X39.0 Z-4.0\nG00 X22.0 Z-1.0\n"));
    }
}
