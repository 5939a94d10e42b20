/*
 * Makes new Ponto2D objects with the same x and z, one at a time or for each point of a Vector, so
 * later changes to the copies leave the originals as they were.
 */
package util;

import java.util.Vector;

import pontos.Ponto2D;

/**
 * Faz cópias novas de pontos.
 */
public class CopiadorDePontos {

  public static Ponto2D copiarPonto(Ponto2D p) {
    return new Ponto2D(p.x, p.z);
  }

  public static Vector copiarVetorDePonto2D(Vector pontos) {
    Vector saida = new Vector();
    for (int i = 0; i < pontos.size(); i++) {
      saida.add(copiarPonto((Ponto2D)pontos.elementAt(i)));
    }
    return saida;
  }
}
