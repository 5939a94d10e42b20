package welnetor;

import features.Blank;
import features.Feature;

import featureseixoc.FeatureEixoC;

import java.util.Vector;

import pontos.Ponto2D;

/**
 * Decomposição orientada a geometria (DOG): as features de usinagem de cada setup.
 */
public class InfoDecomposicaoOrientadaAGeometria {

    /** Sobremetal de faceamento em cada ponta do blank (mm). */
    public static final double SOBREMETAL_FACE = 2.0;

    /** Por setup, um Vector de FeatureDeUsinagem na ordem de usinagem. */
    public Vector fuDoSetupN = new Vector();

    /**
     * Possibilidade 1: por setup uma FACE (o sobremetal da ponta livre), as features da ponta livre para dentro guardando o maior
     * diâmetro já visto (um trecho que nunca fica abaixo dele é BLOCOEXTERNO, uma feature abaixo
     * dele começa um GROOVECOMPLEXO_EXTERNO que dura até o diâmetro voltar a ele) e uma FU por
     * feature de eixo C cujo Z está no setup. Possibilidade 2, só quando algum setup tem groove:
     * as features de cada setup com groove numa só GROOVECOMPLEXO_EXTERNO.
     */
    public static Vector gerar(InfoDecomposicaoOrientadaASetup dos, InfoFeature info, Blank blank) {
        InfoDecomposicaoOrientadaAGeometria p1 = new InfoDecomposicaoOrientadaAGeometria();
        InfoDecomposicaoOrientadaAGeometria p2 = new InfoDecomposicaoOrientadaAGeometria();
        boolean algumGroove = false;
        // getZ(n) sums every normalized length, so this is the part length, where the FACE at the
        // L end starts.
        double comprimento = info.getZ(info._feature.size());
        for (int s = 0; s < dos.featuresDoSetupN.size(); s++) {
            Vector indices = (Vector) dos.featuresDoSetupN.elementAt(s);
            boolean zero = dos.comecaEmZero(s);
            Vector face = new Vector();
            // One face feature that spans the blank diameter and is as long as the facing
            // allowance.
            face.add(new Feature("Face", 0, blank.D2, 0, SOBREMETAL_FACE));
            Vector fus1 = new Vector();
            // At the zero end the facing stock lies before z = 0, so the FACE starts at
            // -SOBREMETAL_FACE. At the L end it starts at the part length.
            fus1.add(new FeatureDeUsinagem(FeatureDeUsinagem.FACE, new Ponto2D(blank.D2 / 2, zero ? -SOBREMETAL_FACE : comprimento), face));
            // A copy of the Vector holding the same FACE object, so both possibilities share it.
            Vector fus2 = new Vector(fus1);
            double maiorDiametro = 0;
            Vector grupos = new Vector();
            Vector tipos = new Vector();
            for (int i = 0; i < indices.size(); i++) {
                int k = ((Integer) indices.elementAt(i)).intValue();
                Feature f = (Feature) info._feature.elementAt(k);
                // The smaller end diameter is compared with the largest diameter seen so far from
                // the free end. For diameters 40, 30, 40 the 30 is a groove, and the second 40 is
                // not below 40, so it starts a new block.
                int tipo = Math.min(f.D1, f.D2) < maiorDiametro ? FeatureDeUsinagem.GROOVECOMPLEXO_EXTERNO : FeatureDeUsinagem.BLOCOEXTERNO;
                // Only consecutive features of the same type share a group. tipos holds boxed
                // Integers, so equals compares values.
                if (tipos.isEmpty() || !tipos.lastElement().equals(tipo)) {
                    grupos.add(new Vector());
                    tipos.add(tipo);
                }
                ((Vector) grupos.lastElement()).add(k);
                // This is updated after classifying, so a feature is never compared with its own
                // diameter.
                maiorDiametro = Math.max(maiorDiametro, Math.max(f.D1, f.D2));
            }
            for (int g = 0; g < grupos.size(); g++) {
                fus1.add(criarFU(((Integer) tipos.elementAt(g)).intValue(), (Vector) grupos.elementAt(g), info));
            }
            boolean temGroove = tipos.contains(FeatureDeUsinagem.GROOVECOMPLEXO_EXTERNO);
            if (temGroove) {
                // Possibility 2 puts every index of the setup into one groove FU, including the
                // block ones.
                fus2.add(criarFU(FeatureDeUsinagem.GROOVECOMPLEXO_EXTERNO, indices, info));
            }
            else {
                // Without a groove, possibility 2 equals possibility 1 for this setup. It is only
                // output if another setup has a groove.
                fus2 = new Vector(fus1);
            }
            algumGroove |= temGroove;
            // A null C-axis list means there are none.
            Vector eixoC = info._featureEixoC == null ? new Vector() : info._featureEixoC;
            for (int i = 0; i < eixoC.size(); i++) {
                FeatureEixoC c = (FeatureEixoC) eixoC.elementAt(i);
                if (setupDoZ(c.Z, dos, info) == s) {
                    Vector fc = new Vector();
                    fc.add(c);
                    // The same FU object goes into both possibilities, so the per-FU workingstep
                    // cache in the operation decomposition finds it as one key.
                    FeatureDeUsinagem fu = new FeatureDeUsinagem(tipoEixoC(c.Tipo), new Ponto2D(c.D1 / 2, c.Z), fc);
                    fus1.add(fu);
                    fus2.add(fu);
                }
            }
            p1.fuDoSetupN.add(fus1);
            p2.fuDoSetupN.add(fus2);
        }
        Vector saida = new Vector();
        saida.add(p1);
        if (algumGroove) {
            saida.add(p2);
        }
        return saida;
    }

    /**
     * A FU das features de índices dados, em ordem crescente de z, com a origem onde a primeira começa.
     */
    private static FeatureDeUsinagem criarFU(int tipo, Vector indices, InfoFeature info) {
        Vector ordenados = new Vector(indices);
        // Natural Integer order gives increasing z. The setup at the L end lists its indices in
        // descending order.
        ordenados.sort(null);
        Vector features = new Vector();
        for (int i = 0; i < ordenados.size(); i++) {
            features.add(info._feature.elementAt(((Integer) ordenados.elementAt(i)).intValue()));
        }
        // Precondition: indices is not empty, since firstElement throws otherwise.
        int primeira = ((Integer) ordenados.firstElement()).intValue();
        return new FeatureDeUsinagem(tipo, new Ponto2D(((Feature) features.firstElement()).D1 / 2, info.getZ(primeira)), features);
    }

    /**
     * O setup (0 ou 1) em cujas features está a posição z: o primeiro que a contém.
     */
    private static int setupDoZ(double z, InfoDecomposicaoOrientadaASetup dos, InfoFeature info) {
        // Only setup 0 is scanned. Any z outside its features, including one outside the part,
        // falls to setup 1.
        Vector indices = (Vector) dos.featuresDoSetupN.elementAt(0);
        for (int i = 0; i < indices.size(); i++) {
            int k = ((Integer) indices.elementAt(i)).intValue();
            // Both ends are inclusive, and feature k ends at getZ(k + 1). A z on the boundary
            // between the setups goes to setup 0.
            if (z >= info.getZ(k) && z <= info.getZ(k + 1)) {
                return 0;
            }
        }
        return 1;
    }

    private static int tipoEixoC(String tipo) {
        // This is a prefix match on the type name. Anything that is neither a spline nor a hole is
        // a keyway.
        if (tipo.startsWith("Spline")) {
            return FeatureDeUsinagem.SPLINE_EXTERNA;
        }
        if (tipo.startsWith("Furo")) {
            return FeatureDeUsinagem.FURO_ACIONADO;
        }
        return FeatureDeUsinagem.RASGO_DE_CHAVETA;
    }
}
