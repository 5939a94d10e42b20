package welnetor;

import features.Feature;

import java.util.Vector;

/**
 * Features da peça como foram abertas (_featureOriginal, _featureEixoCOriginal) e normalizadas
 * (_feature, _featureEixoC).
 */
public class InfoFeature {

    public Vector _featureOriginal;
    public Vector _featureEixoCOriginal;
    public Vector _feature = new Vector();
    public Vector _featureEixoC;

    /**
     * Normaliza: cópias ordenadas por Ordem, sem as de comprimento zero, vizinhas que continuam a
     * mesma reta (mesmo diâmetro onde se encontram e mesma inclinação) unidas, Ordem renumerada 1..n.
     * As features de eixo C são copiadas como estão.
     */
    public InfoFeature(Vector features, Vector featuresEixoC) {
        _featureOriginal = features;
        _featureEixoCOriginal = featuresEixoC;
        Vector ordenadas = new Vector(features);
        // The sort works on a copy, so the caller's Vector keeps its order.
        ordenadas.sort((a, b) -> ((Feature) a).Ordem - ((Feature) b).Ordem);
        Feature anterior = null;
        for (int i = 0; i < ordenadas.size(); i++) {
            Feature f = (Feature) ordenadas.elementAt(i);
            // Zero-length features are dropped. They would also divide by zero in the slope test.
            if (f.L1 == 0) {
                continue;
            }
            // anterior is always a new copy, so merging never edits the caller's features. Slopes
            // are compared exactly: 30→40 over 10 followed by 40→50 over 10 merges into 30→50 over
            // 20.
            if (anterior != null && anterior.D2 == f.D1
                    && (anterior.D2 - anterior.D1) / anterior.L1 == (f.D2 - f.D1) / f.L1) {
                anterior.D2 = f.D2;
                anterior.L1 += f.L1;
                continue;
            }
            // Ordem becomes the 1-based position in the normalized list.
            anterior = new Feature(f.Tipo, _feature.size() + 1, f.D1, f.D2, f.L1);
            _feature.add(anterior);
        }
        if (featuresEixoC != null) {
            _featureEixoC = new Vector(featuresEixoC);
        }
    }

    /**
     * Posição no eixo onde começa a feature normalizada i (i = n dá o comprimento da peça).
     */
    public double getZ(int i) {
        // Recomputed on every call, at a cost that grows with i.
        double z = 0;
        for (int j = 0; j < i; j++) {
            z += ((Feature) _feature.elementAt(j)).L1;
        }
        return z;
    }
}
