package util;

import features.Feature;

import java.util.Vector;

import pontos.Ponto2D;

import welnetor.FeatureDeUsinagem;

/**
 * Gera os pontos do perfil (x = raio, z = posição no eixo) de features.
 */
public class GeradorDePontos {

  /**
   * Pontos {(D1/2, z0), (D2/2, z0 + L1)} de uma feature que começa em z0.
   */
  public static Vector getPontosPerfilFeature(Feature f, double z0) {
    Vector saida = new Vector();
    // Diameters become radii; e.g. D1 = 40, D2 = 30, L1 = 10, z0 = 5 gives (20, 5) and (15, 15).
    saida.add(new Ponto2D(f.D1/2, z0));
    saida.add(new Ponto2D(f.D2/2, z0 + f.L1));
    return saida;
  }

  /**
   * Encadeia os pontos das features a partir de z0, cada feature começando onde a anterior terminou.
   */
  public static Vector getPontosPerfil(Vector features, double z0) {
    Vector saida = new Vector();
    double z = z0;
    for (int i = 0; i < features.size(); i++) {
      Feature f = (Feature)features.elementAt(i);
      saida.addAll(getPontosPerfilFeature(f, z));
      // Each joint holds two points at the same z: one feature's end and the next one's start.
      z += f.L1;
    }
    return saida;
  }

  /**
   * Os pontos das features da FU encadeados a partir de origem.z; numa FACE, os dois pontos ficam no
   * z da face acabada: 0 na ponta onde a peça começa, a origem da FU na outra; numa FU do eixo C, o
   * corte desce de D1 a D2 em Z e segue no fundo até Z + L1.
   */
  public static Vector getPontosPerfilFU(FeatureDeUsinagem fu) {
    Vector saida = getPontosPerfil(fu._featuresDaFU, fu.origem.z);
    // The type test is in the loop condition, so non-FACE FUs skip the loop.
    for (int i = 0; fu.tipo == FeatureDeUsinagem.FACE && i < saida.size(); i++) {
      ((Ponto2D)saida.elementAt(i)).z = Math.max(fu.origem.z, 0);
    }
    // Relies on every eixo C type code being at or above SPLINE_EXTERNA.
    if (fu.tipo >= FeatureDeUsinagem.SPLINE_EXTERNA) {
      Ponto2D fim = (Ponto2D)saida.elementAt(1);
      // Gives (D1/2, z), (D2/2, z), (D2/2, z + L1): a drop to the bottom, then along it.
      saida.insertElementAt(new Ponto2D(fim.x, fu.origem.z), 1);
    }
    return saida;
  }
}
