/*
 * Checks the area and time calculations on simple turned profiles built by the bloco helper, with
 * expected values worked out from the blank size and the profile polygon.
 */
package welnetor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import pontos.Ponto2D;

import util.GeradorDeArea2;

import webcad_01_0_1.DadosDoProjeto;

public class CalculosDeAreaETempoTest {

    private static FeatureDeUsinagem bloco(double[][] d) {
        // The block's origin sits at z = 0 on the radius of the first feature, d[0][0] / 2.
        return new FeatureDeUsinagem(FeatureDeUsinagem.BLOCOEXTERNO, new Ponto2D(d[0][0] / 2, 0), ProjetoDeExemplo.features(d));
    }

    private static DadosDoProjeto blank(double comprimento, double d1, double d2) {
        DadosDoProjeto dados = new DadosDoProjeto();
        dados.ComprimentoDoBlank = comprimento;
        dados.Diametro1DoBlank = d1;
        dados.Diametro2DBlank = d2;
        return dados;
    }

    @Test
    public void areaUsinadaEOBlankMenosOPoligonoDoPerfil() {
        // perfil (x, z): (10,0) (10,10) (20,10) (20,20) (10,20) (10,30): o ressalto de 10 x 10
        AreaUsinada au = new AreaUsinada(bloco(new double[][] {{20, 20, 10}, {40, 40, 10}, {20, 20, 10}}), blank(34, 0, 50));
        assertEquals(100, au.getAreaDaPeca(), 1e-9);
        // 34 × 50 = 1700 of blank minus the 100 of the profile leaves 1600.
        assertEquals(34 * 50 - 100, au.getAreaUsinada(), 1e-9);
        // sem features não há perfil: a área usinada é o blank inteiro
        FeatureDeUsinagem vazia = new FeatureDeUsinagem(FeatureDeUsinagem.BLOCOEXTERNO, new Ponto2D(), new java.util.Vector());
        assertEquals(34 * 50, new AreaUsinada(vazia, blank(34, 0, 50)).getAreaUsinada(), 1e-9);
    }

    @Test
    public void tempoDeUsinagemDoExemploDoComentario() {
        AreaUsinada au = new AreaUsinada(bloco(new double[][] {{10, 10, 12}}), blank(12, 0, 10));
        // 120 is 12 × 10, the whole blank, so the single straight cylinder leaves no profile area
        // to subtract.
        assertEquals(120, au.getAreaUsinada(), 1e-9);
        assertEquals(18.9, new TempoDeUsinagem(au, 1000, 2, 0.2).getTempo(), 1e-9);
    }

    @Test
    public void areasDeDesbasteEAcabamentoDeUmBlocoExterno() {
        // linha máxima x = 15 de z 0 a 20 (300); perfil 250; sobremetal (dz 1, dx 0,5) 259,5
        double[] area = GeradorDeArea2.getArea(bloco(new double[][] {{20, 20, 10}, {30, 30, 10}}), 1, 0.5);
        // 40.5 = 300 − 259.5 for roughing and 9.5 = 259.5 − 250 for finishing.
        assertArrayEquals(new double[] {40.5, 9.5}, area, 1e-9);
        // um tipo sem linha máxima, como o rasgo de chaveta, fica em 0
        FeatureDeUsinagem rasgo = bloco(new double[][] {{40, 34, 25}});
        rasgo.tipo = FeatureDeUsinagem.RASGO_DE_CHAVETA;
        // A delta of 0 requires exact zeros for the type without a maximum line.
        assertArrayEquals(new double[] {0, 0}, GeradorDeArea2.getArea(rasgo, 1, 0.5), 0);
    }
}
