package welnetor;

import features.Blank;
import features.Feature;

import infoUsinagem.FerramentaAbstrata;

import java.util.Hashtable;
import java.util.Vector;

import pontos.Ponto2D;

import util.GeradorDeArea2;

/**
 * Decomposição orientada a operação (DOO): os workingsteps de cada setup, o blank e a máquina.
 */
public class InfoDecomposicaoOrientadaAOperacao {

    /** Por setup, um Vector de Workingstep na ordem de usinagem. */
    public Vector setupN = new Vector();
    public Blank blankUtilizado;
    public Maquina maquinaUtilizada;

    public Vector getSetupN() {
        return setupN;
    }

    /**
     * A possibilidade k toma de cada FU a k-ésima operação alternativa (a única, quando só tem uma);
     * um workingstep por (FU, operação), compartilhado pelas possibilidades que o usam.
     */
    public static Vector gerar(InfoDecomposicaoOrientadaAGeometria dog, InfoDecomposicaoOrientadaASetup dos, Blank blank) {
        // Starts at 1, so even with no FU there is one possibility.
        int nPossibilidades = 1;
        for (int s = 0; s < dog.fuDoSetupN.size(); s++) {
            Vector fus = (Vector) dog.fuDoSetupN.elementAt(s);
            for (int j = 0; j < fus.size(); j++) {
                // The number of possibilities is the largest alternatives count, which is 2 as
                // soon as a block or groove FU exists.
                nPossibilidades = Math.max(nPossibilidades, alternativas(((FeatureDeUsinagem) fus.elementAt(j)).tipo).length);
            }
        }
        // Keyed by FU object: FeatureDeUsinagem does not override equals or hashCode. An FU is
        // built once per operation and reused across possibilities.
        Hashtable criados = new Hashtable();
        Vector saida = new Vector();
        for (int k = 0; k < nPossibilidades; k++) {
            InfoDecomposicaoOrientadaAOperacao doo = new InfoDecomposicaoOrientadaAOperacao();
            doo.blankUtilizado = blank;
            boolean temEixoC = false;
            for (int s = 0; s < dog.fuDoSetupN.size(); s++) {
                Vector fus = (Vector) dog.fuDoSetupN.elementAt(s);
                Vector workingsteps = new Vector();
                for (int j = 0; j < fus.size(); j++) {
                    FeatureDeUsinagem fu = (FeatureDeUsinagem) fus.elementAt(j);
                    int[] alt = alternativas(fu.tipo);
                    // An FU with one alternative uses it in every possibility. An FU with more
                    // must have nPossibilidades of them, or alt[a] goes out of range.
                    int a = alt.length == 1 ? 0 : k;
                    Workingstep[] doFU = (Workingstep[]) criados.get(fu);
                    if (doFU == null) {
                        doFU = new Workingstep[alt.length];
                        criados.put(fu, doFU);
                    }
                    if (doFU[a] == null) {
                        doFU[a] = criarWorkingstep(fu, alt[a], dos.comecaEmZero(s), blank);
                    }
                    // One milling workingstep anywhere is enough to require a machine with a C
                    // axis.
                    temEixoC |= doFU[a].tipo == Workingstep.USINAGEM;
                    workingsteps.add(doFU[a]);
                }
                doo.setupN.add(workingsteps);
            }
            // May be null when no machine in the file fits.
            doo.maquinaUtilizada = Maquina.escolher(temEixoC);
            saida.add(doo);
        }
        return saida;
    }

    /**
     * As operações alternativas de uma FU.
     */
    public static int[] alternativas(int tipoFU) {
        switch (tipoFU) {
            case FeatureDeUsinagem.FACE:
                return new int[] {OperacaoDeUsinagem.FACEAMENTO};
            case FeatureDeUsinagem.BLOCOEXTERNO:
                return new int[] {OperacaoDeUsinagem.TORNEAMENTO_EXTERNO, OperacaoDeUsinagem.TORNEAMENTOZIGZAG_EXTERNO};
            case FeatureDeUsinagem.GROOVECOMPLEXO_EXTERNO:
                return new int[] {OperacaoDeUsinagem.PERFILAMENTO, OperacaoDeUsinagem.SANGRAMENTO_EXTERNO};
            case FeatureDeUsinagem.SPLINE_EXTERNA:
                return new int[] {OperacaoDeUsinagem.SPLINE_EXTERNA};
            case FeatureDeUsinagem.RASGO_DE_CHAVETA:
                return new int[] {OperacaoDeUsinagem.RASGO_DE_CHAVETA};
        }
        // Every other code, FURO_ACIONADO included, is drilling.
        return new int[] {OperacaoDeUsinagem.FURO_ACIONADO};
    }

    /**
     * O número do ciclo de torno com que a operação é programada.
     */
    private static int ciclo(int tipoOperacao) {
        switch (tipoOperacao) {
            case OperacaoDeUsinagem.FACEAMENTO:
                return 72;
            case OperacaoDeUsinagem.TORNEAMENTO_EXTERNO:
                return 71;
            case OperacaoDeUsinagem.TORNEAMENTOZIGZAG_EXTERNO:
            // Zigzag turning and profiling share cycle 73.
            case OperacaoDeUsinagem.PERFILAMENTO:
                return 73;
            case OperacaoDeUsinagem.SANGRAMENTO_EXTERNO:
                return 75;
            case OperacaoDeUsinagem.FURO_ACIONADO:
                return 83;
        }
        // Operations with no lathe cycle here, such as spline and keyway, get 1.
        return 1;
    }

    /**
     * O workingstep de uma operação numa FU: ciclo, plano de segurança (raio do blank + 2, 2 mm além
     * da face livre do blank), plano de aproximação (raio da origem da FU + 1, 1 mm além da ponta da
     * FU do lado da ponta livre), a profundidade radial e as ferramentas do catálogo, escolhida a primeira.
     */
    private static Workingstep criarWorkingstep(FeatureDeUsinagem fu, int tipoOperacao, boolean zero, Blank blank) {
        // Relies on the C-axis codes being the highest.
        boolean eixoC = fu.tipo >= FeatureDeUsinagem.SPLINE_EXTERNA;
        Workingstep ws = new Workingstep(fu, eixoC ? Workingstep.USINAGEM : Workingstep.TORNEAMENTO);
        OperacaoDeUsinagem op = new OperacaoDeUsinagem(tipoOperacao);
        op.setCiclo(ciclo(tipoOperacao));
        // The direction away from the part: toward -z at the zero end, toward +z at the L end.
        double sentido = zero ? -1 : 1;
        // o blank vai de -SOBREMETAL_FACE a L + SOBREMETAL_FACE
        double faceLivre = zero ? -InfoDecomposicaoOrientadaAGeometria.SOBREMETAL_FACE : blank.L1 - InfoDecomposicaoOrientadaAGeometria.SOBREMETAL_FACE;
        // With blank.L1 = 139, faceLivre is 137 at the L end and the safety z is 139. At the zero
        // end, faceLivre is -2 and the safety z is -4.
        op.planoDeSeguranca = new Ponto2D(blank.D2 / 2 + 2, faceLivre + 2 * sentido);
        // At the zero end the approach is 1 mm before the FU origin. At the L end it is 1 mm past
        // the FU's far end, which is origin z plus the FU length.
        op.planoDeAproximacao = new Ponto2D(fu.origem.x + 1, (zero ? fu.origem.z : fu.origem.z + GeradorDeArea2.getL1FU(fu)) + sentido);
        op.profundidadeRadial = profundidadeRadial(fu, blank);
        // true asks for the cycle tools, false for the finishing tools. Either may be null.
        op.ferramentasCicloOpcionais = FerramentaAbstrata.getOpcoes(tipoOperacao, true);
        op.ferramentasAcabamentoOpcionais = FerramentaAbstrata.getOpcoes(tipoOperacao, false);
        if (op.ferramentasCicloOpcionais != null) {
            // The first option becomes the default choice. An empty array would throw here.
            op.ferramentaCicloEscolhida = op.ferramentasCicloOpcionais[0];
        }
        if (op.ferramentasAcabamentoOpcionais != null) {
            op.ferramentaAcabamentoEscolhida = op.ferramentasAcabamentoOpcionais[0];
        }
        ws.setOperacaoDeUsinagem(op);
        return ws;
    }

    /**
     * O sobremetal do blank até o menor diâmetro da FU, (D2 do blank - menor diâmetro) / 2; numa FACE, o seu L1;
     * numa FU do eixo C, (D1 - D2) / 2 da sua feature, cortada na superfície D1 já torneada.
     */
    private static double profundidadeRadial(FeatureDeUsinagem fu, Blank blank) {
        if (fu.tipo == FeatureDeUsinagem.FACE) {
            return GeradorDeArea2.getL1FU(fu);
        }
        if (fu.tipo >= FeatureDeUsinagem.SPLINE_EXTERNA) {
            Feature f = (Feature) fu._featuresDaFU.elementAt(0);
            // D1 is the turned surface and D2 is the bottom. A keyway from 40 to 34 gives (40 -
            // 34) / 2 = 3 mm.
            return (f.D1 - f.D2) / 2;
        }
        double menor = Double.MAX_VALUE;
        for (int i = 0; i < fu._featuresDaFU.size(); i++) {
            Feature f = (Feature) fu._featuresDaFU.elementAt(i);
            menor = Math.min(menor, Math.min(f.D1, f.D2));
        }
        // A block from 40 to 50 mm on a 55 mm blank gives (55 - 40) / 2 = 7.5 mm.
        return (blank.D2 - menor) / 2;
    }
}
