// Stand-in do programa de CAD que grava os projetos (o CAD nao faz parte deste programa): le a
// descricao em texto de uma peca e grava o webcad_01_0_1.DadosDoProjeto serializado que o WebCAPP
// abre com Open. Roda com as classes do programa no class path:
//   java -cp target/classes stubs/GravadorDeProjeto.java stubs/exemplo.txt exemplo.wcp
// Descricao: linhas Campo=valor com os campos de DadosDoProjeto, "Feature;Tipo;D1;D2;L1" com as
// features na ordem da peca e "EixoC;Tipo;D1;D2;L1;Z" com as features de eixo C; '#' comenta.

import features.Feature;

import featureseixoc.ArmazenadorEixoC;
import featureseixoc.FeatureEixoC;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import webcad_01_0_1.DadosDoProjeto;

public class GravadorDeProjeto {

    public static void main(String[] args) throws Exception {
        DadosDoProjeto dados = new DadosDoProjeto();
        Vector features = dados.armazenadorDeFeatures.getThis();
        for (String linha : Files.readAllLines(Paths.get(args[0]))) {
            linha = linha.trim();
            if (linha.isEmpty() || linha.startsWith("#")) {
                continue;
            }
            String[] c = linha.split("\\s*;\\s*");
            if (c[0].equals("Feature")) {
                features.add(new Feature(c[1], features.size() + 1, Double.parseDouble(c[2]), Double.parseDouble(c[3]), Double.parseDouble(c[4])));
            }
            else if (c[0].equals("EixoC")) {
                FeatureEixoC f = new FeatureEixoC();
                f.Tipo = c[1];
                f.D1 = Double.parseDouble(c[2]);
                f.D2 = Double.parseDouble(c[3]);
                f.L1 = Double.parseDouble(c[4]);
                f.Z = Double.parseDouble(c[5]);
                if (dados.armazenadorEixoC == null) {
                    dados.armazenadorEixoC = new ArmazenadorEixoC();
                }
                dados.armazenadorEixoC.armazenaEixoC.add(f);
            }
            else {
                String[] campoValor = linha.split("\\s*=\\s*", 2);
                Field campo = DadosDoProjeto.class.getField(campoValor[0]);
                if (campo.getType() == int.class) {
                    campo.setInt(dados, Integer.parseInt(campoValor[1]));
                }
                else if (campo.getType() == double.class) {
                    campo.setDouble(dados, Double.parseDouble(campoValor[1]));
                }
                else {
                    campo.set(dados, campoValor[1]);
                }
            }
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(args[1]))) {
            out.writeObject(dados);
        }
        System.out.println("Projeto \"" + dados.NomeDoProjeto + "\" gravado em " + args[1] + " com " + features.size() + " features");
    }
}
