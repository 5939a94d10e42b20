/*
 * Splits the area of a turning feature's radial profile into a roughing part and a finishing part.
 * getArea builds a limiting line from the feature's diameters and summed lengths. It then offsets
 * the profile by deltaX and deltaZ into an allowance profile held inside that line, and integrates
 * all three with getAreaSobPontos. Roughing is the area under the line minus the allowance area;
 * finishing is the allowance area minus the original area, except for FACE.
 */
package util;

import features.Feature;

import java.util.Vector;

import pontos.Ponto2D;

import welnetor.FeatureDeUsinagem;

public class GeradorDeArea2 {

  //Entrada: FeatureDeUsinagem
  //Saida: areaDesbaste, areaAcabamento

  public static double[] getArea(FeatureDeUsinagem fuEntrada, double deltaZ, double deltaX){
    double[] saida = {0.0, 0.0};

    Vector perfilOriginal;

    perfilOriginal = GeradorDePontos.getPontosPerfilFU(fuEntrada);

    Ponto2D[] pontosUltimaLinha = getDelimitacaoMaxima(fuEntrada);
    // getDelimitacaoMaxima leaves null points for types it has no case for, so such features
    // return zero areas.
    if (pontosUltimaLinha[0] == null) {
      return saida;
    }


    Vector perfilSobreMaterial =
      getPerfilSobreMaterial(fuEntrada.tipo, perfilOriginal, pontosUltimaLinha, deltaZ, deltaX);


    double areaLinhaMaxima, areaOriginal, areaSobreMaterial;
    Vector linhaMaxima = new Vector();
    linhaMaxima.add(pontosUltimaLinha[0]);
    linhaMaxima.add(pontosUltimaLinha[1]);
    areaLinhaMaxima = getAreaSobPontos(linhaMaxima, "LM");
    areaOriginal = getAreaSobPontos(perfilOriginal, "ORIGINAL");
    areaSobreMaterial = getAreaSobPontos(perfilSobreMaterial, "SOBRE");

    switch (fuEntrada.tipo) {
      case FeatureDeUsinagem.FACE:
        // For FACE the original profile is not subtracted, so finishing is the whole area under
        // the allowance profile.
        saida[0] = areaLinhaMaxima - areaSobreMaterial;
        saida[1] = areaSobreMaterial;
        MyMath.alert("Area2 FACE: Desbaste="+saida[0]+
                     " acabamento="+saida[1]);
        break;
      case FeatureDeUsinagem.BLOCOEXTERNO:
        saida[0] = areaLinhaMaxima - areaSobreMaterial;
        saida[1] = areaSobreMaterial - areaOriginal;
        MyMath.alert("Area2 BLOCOEXTERNO: Desbaste="+saida[0]+
                     " acabamento="+saida[1]);
        break;
      case FeatureDeUsinagem.GROOVECOMPLEXO_EXTERNO:
        saida[0] = areaLinhaMaxima - areaSobreMaterial;
        saida[1] = areaSobreMaterial - areaOriginal;
        MyMath.alert("Area2 GROOVECOMPLEXO_EXTERNO: Desbaste="+saida[0]+
                     " acabamento="+saida[1]);
        break;
      case FeatureDeUsinagem.SPLINE_EXTERNA:
        saida[0] = areaLinhaMaxima - areaSobreMaterial;
        saida[1] = areaSobreMaterial - areaOriginal;
        MyMath.alert("Area2 SPLINE EXTERNA: Desbaste="+saida[0]+
                     " acabamento="+saida[1]);
        break;
    } // switch termina aqui
    return saida;
  }

  /**
   * Integrates x over z by the trapezoid rule, printing the points tagged with texto. Fewer than
   * two points give 0. The sign follows the z order: (z=0, x=10) then (z=5, x=20) gives 15 * 5 =
   * 75, and the reverse order gives -75.
   */
  public static double getAreaSobPontos(Vector entrada, String texto) {
    double saida = 0.0;
    Ponto2D p1, p2;
    System.out.println(texto+" = [");
    for (int i = 0; i < (entrada.size()-1); i++) {
      p1 = (Ponto2D)entrada.elementAt(i);
      p2 = (Ponto2D)entrada.elementAt(i+1);
      System.out.println(p1.z+", "+p1.x+";");
      if (i == (entrada.size()-2)) {
        System.out.println(p2.z+", "+p2.x);
      }

      saida += ((p1.x + p2.x)/2) * (p2.z - p1.z);
    }
    System.out.println("]");
    return saida;
  }


  /**
   * firstElement throws NoSuchElementException when the feature list is empty; getD2FU takes the
   * last feature's D2 the same way.
   */
  public static double getD1FU(FeatureDeUsinagem fuEntrada) {
    return ((Feature)fuEntrada._featuresDaFU.firstElement()).D1;
  }
  public static double getD2FU(FeatureDeUsinagem fuEntrada) {
    return ((Feature)fuEntrada._featuresDaFU.lastElement()).D2;
  }


  /**
   * The line starts at origem.z at half a diameter and spans the summed length L1. FACE and the
   * case labeled 3 run toward lower z, the others toward higher z. Only GROOVECOMPLEXO_EXTERNO
   * mixes D1 and D2, giving a sloped line.
   */
  public static Ponto2D[] getDelimitacaoMaxima(FeatureDeUsinagem fuEntrada) {
    Ponto2D[] saida = {new Ponto2D(), new Ponto2D()};
    Ponto2D p1 = null, p2 = null;

    double D1 = getD1FU(fuEntrada);
    double D2 = getD2FU(fuEntrada);
    double L1 = getL1FU(fuEntrada);
    switch (fuEntrada.tipo) {
      case FeatureDeUsinagem.FACE:
        // D1 = diametro maximo; D2 = diametro minimo
        p1 = new Ponto2D((D2/2), fuEntrada.origem.z - L1);
        p2 = new Ponto2D((D2/2), fuEntrada.origem.z);
        break;
      case FeatureDeUsinagem.BLOCOEXTERNO:
        // D1 = diametro maximo; D2 = diametro menor
        p1 = new Ponto2D((D2/2), fuEntrada.origem.z);
        p2 = new Ponto2D((D2/2), fuEntrada.origem.z + L1);
        break;
      case 3:
        // D1 = diametro minimo; D2 = diametro maior
        p1 = new Ponto2D((D2/2), fuEntrada.origem.z);
        p2 = new Ponto2D((D2/2), fuEntrada.origem.z - L1);
        break;
      case FeatureDeUsinagem.GROOVECOMPLEXO_EXTERNO:
        // D1 = diametro menor; D2 = diametro maior
        p1 = new Ponto2D((D1/2), fuEntrada.origem.z);
        p2 = new Ponto2D((D2/2), fuEntrada.origem.z + L1);
        break;
      case FeatureDeUsinagem.SPLINE_EXTERNA:
        p1 = new Ponto2D(D2, fuEntrada.origem.z);
        p2 = new Ponto2D(D2, fuEntrada.origem.z + L1);
        break;
    } // switch termina aqui
    saida[0] = p1;
    saida[1] = p2;
    return saida;
  }

  /**
   * An empty feature list gives 0.0.
   */
  public static double getL1FU(FeatureDeUsinagem fuEntrada) {
    Vector feat = fuEntrada._featuresDaFU;
    double saida = 0.0;
    Feature fTmp;
    for (int i=0; i < feat.size(); i++) {
      fTmp = (Feature)feat.elementAt(i);
      saida += fTmp.L1;
    }
    return saida;
  }



  /**
   * Moves every point by deltaX in x, +x for the listed types and -x otherwise. Each point with a
   * successor is also moved by deltaZ in z, against the direction x takes toward the next point. n
   * points give n + 1, since the first point is added once without and once with the z shift.
   */
  public static Vector getPerfilSobreMaterial(int tipoFU, Vector perfilOriginal, Ponto2D[] pontosUltimaLinha, double deltaZ, double deltaX) {
    Vector saida = new Vector();
    // sentido keeps its last value when two neighbours share the same x, and is 0 if the profile
    // starts with such a pair.
    int sentido = 0;
    int local = 0;
    // tipos externos deslocam o perfil para fora (+x), os demais para dentro (-x)
    if ( (tipoFU == FeatureDeUsinagem.BLOCOEXTERNO) ||
         (tipoFU == FeatureDeUsinagem.FACE) ||
         (tipoFU == 4) ||
         (tipoFU == FeatureDeUsinagem.GROOVECOMPLEXO_EXTERNO) ||
         (tipoFU == FeatureDeUsinagem.SPLINE_EXTERNA) ) {
      local = 1;
    }
    else {
      local = -1;
    }
    Vector perfilIntermediario = CopiadorDePontos.copiarVetorDePonto2D(perfilOriginal);

    for (int i = 0; i < perfilIntermediario.size(); i++) {
      Ponto2D pTmp = (Ponto2D)perfilIntermediario.elementAt(i);
      Ponto2D proximo;
      Ponto2D intermediario;


      // inclui ponto inicial
      if (i == 0) {
        Ponto2D inicio = CopiadorDePontos.copiarPonto(pTmp);
        inicio.x = (inicio.x + (local * deltaX));
        saida.add(inicio);
      }


      // deposita valores intermediarios
      if (i != perfilIntermediario.size()-1) {
        proximo = (Ponto2D)perfilIntermediario.elementAt(i+1);
        // Example: (z=0, x=10) followed by x=20 gives sentido -1, so with deltaZ 1 and deltaX 0.5
        // an +x type adds (z=-1, x=10.5).
        if (proximo.x > pTmp.x) {
          sentido = -1;
        }
        else if (proximo.x < pTmp.x) {
          sentido = 1;
        }

        intermediario = CopiadorDePontos.copiarPonto(pTmp);
        intermediario.z = (intermediario.z + (sentido * deltaZ));
        intermediario.x = (intermediario.x + (local * deltaX));
        saida.add(intermediario);
      }


      // inclui ultimo ponto
      if (i == perfilIntermediario.size()-1) {
        Ponto2D fim = CopiadorDePontos.copiarPonto(pTmp);
        fim.x = (fim.x + (local * deltaX));
        saida.add(fim);
      }


    } // for usado para deslocar o vetor de pontos termina aqui
    // The first end's z is the lower bound and the second end's z the upper bound; points outside
    // are moved onto the bound.
    double zMinimo = pontosUltimaLinha[0].z;
    double zMaximo = pontosUltimaLinha[1].z;
    for (int i=0; i<saida.size(); i++) {
      Ponto2D pTmp = (Ponto2D)saida.elementAt(i);
      if (pTmp.z < zMinimo) {
        pTmp.z = zMinimo;
      }
      else if (pTmp.z > zMaximo) {
        pTmp.z = zMaximo;
      }
    }

    // Ends sharing the same z are skipped, which keeps the slope from dividing by zero.
    if (pontosUltimaLinha[0].z != pontosUltimaLinha[1].z) {
      double a = (pontosUltimaLinha[1].x - pontosUltimaLinha[0].x)/(pontosUltimaLinha[1].z - pontosUltimaLinha[0].z);
      double X;
      Ponto2D pTmp;
      for (int i=0; i<saida.size(); i++) {
        pTmp = (Ponto2D)saida.elementAt(i);
        // X is the line's x at the point's z: ends (z=0, x=10) and (z=10, x=20) give a = 1 and X =
        // 15 at z = 5, so a +x point with x = 18 drops to 15.
        X = (a * (pTmp.z - pontosUltimaLinha[0].z)) + pontosUltimaLinha[0].x;
        if (local == 1) {
          if (pTmp.x > X) {
            pTmp.x = X;
          }
        }
        else if (local == -1) {
          if (pTmp.x < X) {
            pTmp.x = X;
          }
        }

      }
    }
    return saida;
  }

}
