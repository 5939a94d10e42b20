package welnetor;

import features.Feature;

import java.util.Vector;

import pontos.Ponto2D;

import util.GeradorDePontos;

import webcad_01_0_1.DadosDoProjeto;

/**
 * Classe que define e calcula a área usinada de
 * uma feature de usinagem.
 */
public class AreaUsinada {

    private Vector features;
    private Vector pontos;
    private double areaDaPeca = 0.0;
    private double areaUsinada = 0.0;
    private FeatureDeUsinagem fu;

    /**
     * Metodo construtor da classe, inicializa a classe com um objeto FeatureDeUsinagem
     * e um objeto DadosDoProjeto, calculando assim, primeiramente a área da feature (que basicamente é a área delimitada pelo perfil da feature)
     * e depois usando os dados do projeto(DadosDoProjeto),
     * calculando a área usinada.
     */
    public AreaUsinada(FeatureDeUsinagem fdu, DadosDoProjeto dados) {
        // The order matters: the part area is needed before subtracting it from the blank area.
        fu = fdu;

        features = fu._featuresDaFU;
        pontos = getPontosPerfilPeca(features);
        areaDaPeca = calculaAreaPoligono(pontos);

        areaUsinada = calculaAreaInicial(dados) - areaDaPeca;
    }

    /**
     * Metodo que calcula a área "dentro" do blank, isto é a diferença
     * entre o cilidro maior e o cilindro menor.
     */

    public double calculaAreaInicial(DadosDoProjeto ddp) {
        // Length times diameter difference, with no division by 2, so the units match a profile
        // that has x measured as a radius only if the callers agree; e.g. length 10, diameters 20
        // and 50 gives 300.
        return ddp.ComprimentoDoBlank * (ddp.Diametro2DBlank - ddp.Diametro1DoBlank);
    }

    /**
     * Metodo que calcula a area de um poligono
     */
    private static double calculaAreaPoligono(Vector points) {
        double area = 0;
        int tam = points.size();
        Ponto2D pdd1 = new Ponto2D();
        Ponto2D pdd2 = new Ponto2D();

        // sem pontos, não há polígono nem área
        if (tam == 0) {
            return area;
        }
        // fecha o poligono repetindo o primeiro ponto no final
        points.add(points.firstElement());

        for (int i = 0; i < tam; i++) {
            pdd1 = (Ponto2D) points.elementAt(i);
            pdd2 = (Ponto2D) points.elementAt(i + 1);

            area = area + ((pdd2.z * pdd1.x) - (pdd1.z * pdd2.x));
        }

        return area / 2;
    }

    /**
     * Retorna área da peça
     */
    public double getAreaDaPeca() {
        return areaDaPeca;
    }

    /**
     * Retorna a área a ser usinada
     */
    public double getAreaUsinada() {
        return areaUsinada;
    }

    private static Vector getPontosPerfilPeca(Vector feat) {
        Vector pont = new Vector();
        Vector help = new Vector();

        Feature fa = new Feature();
        int tam = feat.size();
        double zffa = 0.0;

        Ponto2D pdd = new Ponto2D();

        for (int i = 0; i < tam; i++) {
            fa = (Feature) feat.elementAt(i);
            // Each feature starts at the z where the previous one ended, chaining the features
            // into one continuous profile.
            help = GeradorDePontos.getPontosPerfilFeature(fa, zffa);
            for (int j = 0; j < help.size(); j++) {
                pont.add(help.elementAt(j));
                pdd = (Ponto2D) pont.lastElement();
                zffa = pdd.z;
            }
        }

        return pont;
    }

}
