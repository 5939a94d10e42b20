/*
 * Checks the planning chain that the WebCAPP constructor runs: setup decompositions in infosDOS,
 * geometric ones in infosDOG, operation ones in infosDOO, and the workingstep possibilities in
 * armazenadorDeWorkingstep2. infosDOG is indexed in step with infosDOS, and infosDOO is read
 * through nested Vectors taking first elements each time. Feature normalization and setup
 * generation are also tested directly on small feature lists.
 */
package welnetor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import features.Blank;
import features.Feature;

import java.util.Vector;

import org.junit.Test;

public class WebCAPPTest {

    private static Vector setup(Vector setupN, int s) {
        return (Vector) setupN.elementAt(s);
    }

    private static String tipos(Vector fus) {
        String saida = "";
        for (int i = 0; i < fus.size(); i++) {
            saida += ((FeatureDeUsinagem) fus.elementAt(i)).getStringTipo() + " ";
        }
        // trim drops the space left after the last type.
        return saida.trim();
    }

    @Test
    public void planejaOExemploComCanalEEixoC() {
        WebCAPP w = new WebCAPP(ProjetoDeExemplo.features(), ProjetoDeExemplo.eixoC());
        // a maior é a feature 4: ordem A com 5 candidatas (0..4), ordem B com 2 (4..5)
        assertEquals(7, w.infosDOS.size());
        InfoDecomposicaoOrientadaASetup dos = (InfoDecomposicaoOrientadaASetup) w.infosDOS.firstElement();
        assertEquals(0, dos.infoFeatureDeFixacao.indiceDaFeature);
        assertEquals(4, dos.infoSuperficieDelimitadoraExterna.indiceDaFeature);
        assertNull(dos.infoSuperficieDelimitadoraInterna);
        assertEquals("[[0, 1, 2, 3, 4], [5]]", dos.featuresDoSetupN.toString());
        InfoDecomposicaoOrientadaASetup ordemB = (InfoDecomposicaoOrientadaASetup) w.infosDOS.elementAt(5);
        assertEquals(4, ordemB.infoFeatureDeFixacao.indiceDaFeature);
        // Fixing on feature 4 puts feature 5 and then 4 in the first setup and the rest in the
        // second.
        assertEquals("[[5, 4], [0, 1, 2, 3]]", ordemB.featuresDoSetupN.toString());

        Vector dogs = (Vector) w.infosDOG.firstElement();
        assertEquals(2, dogs.size());
        Vector setupN = ((InfoDecomposicaoOrientadaAGeometria) dogs.elementAt(0)).fuDoSetupN;
        assertEquals("FACE BLOCOEXTERNO GROOVECOMPLEXO_EXTERNO BLOCOEXTERNO RASGO_DE_CHAVETA", tipos(setup(setupN, 0)));
        assertEquals("FACE BLOCOEXTERNO", tipos(setup(setupN, 1)));
        FeatureDeUsinagem canal = (FeatureDeUsinagem) setup(setupN, 0).elementAt(2);
        // The groove starts after the first two features, at z = 30 + 40 = 70, and at the third
        // feature's radius, 32 / 2 = 16.
        assertEquals(70, canal.origem.z, 0);
        assertEquals(16, canal.origem.x, 0);
        Vector tudo = ((InfoDecomposicaoOrientadaAGeometria) dogs.elementAt(1)).fuDoSetupN;
        assertEquals("FACE GROOVECOMPLEXO_EXTERNO RASGO_DE_CHAVETA", tipos(setup(tudo, 0)));
        // In the second geometric decomposition, one complex groove covers five features where the
        // first has separate blocks and a groove.
        assertEquals(5, ((FeatureDeUsinagem) setup(tudo, 0).elementAt(1))._featuresDaFU.size());

        InfoDecomposicaoOrientadaAOperacao doo = (InfoDecomposicaoOrientadaAOperacao) ((Vector) ((Vector) w.infosDOO.firstElement()).firstElement()).firstElement();
        Blank blank = doo.blankUtilizado;
        assertEquals(55, blank.D2, 0);
        // 139 is the 135 mm of feature lengths plus 4, and 55 is the largest diameter, 50 mm, plus
        // 5. The stepped shaft below gives 75 + 4 and 30 + 5 in the same way.
        assertEquals(139, blank.L1, 0);
        // With the keyway the machine is the C-axis turning centre; the stepped shaft without
        // eixoC gets the 2-axis lathe.
        assertEquals("Centro de torneamento com eixo C", doo.maquinaUtilizada.nome);
        Workingstep face = (Workingstep) setup(doo.getSetupN(), 0).firstElement();
        assertEquals(Workingstep.TORNEAMENTO, face.tipo);
        assertEquals(72, face.operacaoDeUsinagem.ciclo.tipo);
        assertEquals(29.5, face.operacaoDeUsinagem.planoDeSeguranca.x, 0);
        assertEquals(-4, face.operacaoDeUsinagem.planoDeSeguranca.z, 0);
        Workingstep rasgo = (Workingstep) setup(doo.getSetupN(), 0).lastElement();
        assertEquals(Workingstep.USINAGEM, rasgo.tipo);
        assertEquals("FRESA-TOPO-D8", rasgo.operacaoDeUsinagem.ferramentaCicloEscolhida.codigo);
        assertNull(rasgo.operacaoDeUsinagem.ferramentasAcabamentoOpcionais);

        // possibilidade 2 troca as operações alternativas; FACE e rasgo são compartilhados
        ArmazenadorDeWorkingstep2 a = w.armazenadorDeWorkingstep2;
        assertEquals(2, a.getNumberOfPossibilities());
        int[][] p1 = {{1, 2, 3, 4, 5}, {6, 7}};
        int[][] p2 = {{1, 8, 9, 10, 5}, {6, 11}};
        // Each row lists workingstep ids for one setup; ids 1, 5 and 6 appear in both
        // possibilities.
        assertArrayEquals(p1, a.getSequencia(0));
        assertArrayEquals(p2, a.getSequencia(1));
        assertEquals(1, a.verificarSequencia(p2));
        // The result is the index of the matching possibility, or -1 for a mix such as WS 8 with
        // WS 3 and 4 of possibility 1.
        assertEquals(-1, a.verificarSequencia(new int[][] {{1, 8, 3, 4, 5}, {6, 7}}));
        assertEquals("Sangramento Externo", a.getWorkingstepData(9).ws.operacaoDeUsinagem.getStringTipo());
    }

    @Test
    public void eixoEscalonadoSemCanalNemEixoC() {
        WebCAPP w = new WebCAPP(ProjetoDeExemplo.eixoEscalonado(), null);
        assertEquals(4, w.infosDOS.size());
        for (int i = 0; i < w.infosDOS.size(); i++) {
            assertEquals(1, ((Vector) w.infosDOG.elementAt(i)).size());
        }
        InfoDecomposicaoOrientadaAOperacao doo = (InfoDecomposicaoOrientadaAOperacao) ((Vector) ((Vector) w.infosDOO.firstElement()).firstElement()).firstElement();
        assertEquals("Torno CNC 2 eixos", doo.maquinaUtilizada.nome);
        assertEquals("Barra 35.0 x 79.0", doo.blankUtilizado.Nome);
        assertEquals(2, w.armazenadorDeWorkingstep2.getNumberOfPossibilities());
    }

    @Test
    public void semCandidataCilindricaFixaNaMaior() {
        Vector cones = ProjetoDeExemplo.features(new double[][] {{20, 30, 10}, {30, 40, 10}, {40, 30, 10}});
        Vector dos = InfoDecomposicaoOrientadaASetup.gerar(cones);
        assertEquals(1, dos.size());
        InfoDecomposicaoOrientadaASetup unica = (InfoDecomposicaoOrientadaASetup) dos.firstElement();
        assertTrue(unica.ordemA);
        // Index 1, the cone from 30 to 40, is the fixation, although index 2 also reaches 40 mm.
        assertEquals(1, unica.infoFeatureDeFixacao.indiceDaFeature);
        assertEquals("[[0, 1], [2]]", unica.featuresDoSetupN.toString());
    }

    @Test
    public void normalizacaoOrdenaDescartaEUneSemMudarOOriginal() {
        Vector v = new Vector();
        v.add(new Feature("Cilindro", 3, 40, 40, 10));
        v.add(new Feature("Cilindro", 1, 30, 30, 10));
        v.add(new Feature("Cilindro", 2, 30, 30, 5));
        v.add(new Feature("Cilindro", 4, 40, 40, 0));
        v.add(new Feature("Cone", 5, 40, 44, 4));
        v.add(new Feature("Cone", 6, 44, 48, 4));
        InfoFeature info = new InfoFeature(v, null);
        // In Ordem order, features 1 and 2 (both 30 mm) join into one of 15 mm. Feature 3 stays
        // and feature 4, of zero length, is dropped. Cones 5 and 6 (40–44 and 44–48) join into one
        // from 40 to 48 of 8 mm, and Ordem is renumbered 1 to 3.
        assertEquals(3, info._feature.size());
        double[][] esperado = {{1, 30, 30, 15}, {2, 40, 40, 10}, {3, 40, 48, 8}};
        for (int i = 0; i < 3; i++) {
            Feature f = (Feature) info._feature.elementAt(i);
            assertArrayEquals(esperado[i], new double[] {f.Ordem, f.D1, f.D2, f.L1}, 0);
        }
        // The input Feature keeps L1 = 10 and is absent from the result, so the merge builds
        // separate Feature objects.
        assertEquals(10, ((Feature) v.elementAt(1)).L1, 0);
        assertFalse(info._feature.contains(v.elementAt(1)));
    }
}
