package featureseixoc;

import features.Feature;

/**
 * Feature usinada com o eixo C ("Rasgo de Chaveta", "Spline" ou "Furo"):
 * D1 é o diâmetro da superfície em que é cortada, D2 o diâmetro no fundo,
 * L1 o comprimento e Z onde começa no eixo.
 */
public class FeatureEixoC extends Feature {

    /**
     * Z is an absolute axial position; turning features are placed by chaining instead.
     */
    public double Z;
}
