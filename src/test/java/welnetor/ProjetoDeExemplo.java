package welnetor;

import features.Feature;

import featureseixoc.ArmazenadorEixoC;
import featureseixoc.FeatureEixoC;

import java.util.Vector;

import webcad_01_0_1.DadosDoProjeto;

/**
 * As peças dos testes.
 */
public class ProjetoDeExemplo {

    /** O eixo de stubs/exemplo.txt: degrau, canal em z 70..76 e feature 4 (50 mm) a maior. */
    public static Vector features() {
        // The lengths add up to 135 mm, and the 32 mm groove starts after 30 + 40 = 70.
        return features(new double[][] {{30, 30, 30}, {40, 40, 40}, {32, 32, 6}, {40, 40, 14}, {50, 50, 20}, {36, 36, 25}});
    }

    /** O rasgo de chaveta do exemplo, em z 40..65 (setup 1). */
    public static Vector eixoC() {
        FeatureEixoC c = new FeatureEixoC();
        c.Tipo = "Rasgo de Chaveta";
        c.D1 = 40;
        c.D2 = 34;
        c.L1 = 25;
        // Z 40 plus L1 25 puts the keyway at z 40..65.
        c.Z = 40;
        Vector v = new Vector();
        v.add(c);
        return v;
    }

    /** Eixo escalonado sem canal e sem eixo C. */
    public static Vector eixoEscalonado() {
        // The lengths add up to 75 mm.
        return features(new double[][] {{20, 20, 15}, {30, 30, 40}, {25, 25, 20}});
    }

    /** Features {D1, D2, L1} com Ordem 1..n. */
    public static Vector features(double[][] d) {
        Vector v = new Vector();
        for (int i = 0; i < d.length; i++) {
            // Equal diameters make a cylinder and different ones a cone; Ordem starts at 1.
            v.add(new Feature(d[i][0] == d[i][1] ? "Cilindro" : "Cone", i + 1, d[i][0], d[i][1], d[i][2]));
        }
        return v;
    }

    public static DadosDoProjeto dados(String material) {
        DadosDoProjeto dados = new DadosDoProjeto();
        dados.NomeDoProjeto = "Eixo de transmissao";
        dados.NumeroDoProjeto = 101;
        dados.NomeDoUsuario = "Maria Souza";
        dados.DataFinal = "20/12/2026";
        dados.Material = material;
        dados.TamanhoDoLote = 50;
        dados.RugosidadeGeral = 1.6;
        // uma feature de comprimento zero no início: a lista original difere da normalizada
        dados.armazenadorDeFeatures.getThis().add(new Feature("Cilindro", 0, 30, 30, 0));
        // Added after the zero-length feature, so that one stays first in the list.
        dados.armazenadorDeFeatures.getThis().addAll(features());
        // Each call builds new stores, so a test may null or change them without affecting other
        // tests.
        dados.armazenadorEixoC = new ArmazenadorEixoC();
        dados.armazenadorEixoC.armazenaEixoC.addAll(eixoC());
        return dados;
    }
}
