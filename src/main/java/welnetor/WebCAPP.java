package welnetor;

import features.Blank;
import features.Feature;

import java.util.Vector;

/**
 * O planejador de processo: normaliza as features e faz as decomposições orientadas a setup (DOS),
 * a geometria (DOG) e a operação (DOO).
 */
public class WebCAPP {

    public InfoFeature infoFeature;
    /** As possibilidades de DOS. */
    public Vector infosDOS;
    /** Por DOS, um Vector das suas possibilidades de DOG. */
    public Vector infosDOG = new Vector();
    /** Por DOS, por DOG, um Vector das suas possibilidades de DOO. */
    public Vector infosDOO = new Vector();
    public int infoDOSUtilizada = 0;
    public int infoDOGUtilizada = 0;
    public int infoDOOUtilizada = 0;
    public ArmazenadorDeWorkingstep2 armazenadorDeWorkingstep2;

    public WebCAPP(Vector features, Vector featuresEixoC) {
        infoFeature = new InfoFeature(features, featuresEixoC);
        infosDOS = InfoDecomposicaoOrientadaASetup.gerar(infoFeature._feature);
        // blank: barra com o maior diâmetro (o da superfície delimitadora externa) + 2 mm arredondado
        // para cima a múltiplo de 5 mm, e o comprimento da peça com o sobremetal de faceamento nas
        // duas pontas
        InfoDecomposicaoOrientadaASetup primeira = (InfoDecomposicaoOrientadaASetup) infosDOS.firstElement();
        // Every DOS shares the same d, so the first one is enough. gerar always returns at least
        // one.
        Feature maior = (Feature) infoFeature._feature.elementAt(primeira.infoSuperficieDelimitadoraExterna.indiceDaFeature);
        Blank blank = new Blank();
        // For a largest diameter of 50 mm: (50 + 2) / 5 = 10.4, rounded up to 11, giving a 55 mm
        // bar.
        blank.D2 = Math.ceil((Math.max(maior.D1, maior.D2) + 2) / 5) * 5;
        blank.D1 = 0;
        // A 135 mm part gives a 139 mm blank.
        blank.L1 = infoFeature.getZ(infoFeature._feature.size()) + 2 * InfoDecomposicaoOrientadaAGeometria.SOBREMETAL_FACE;
        blank.Nome = "Barra " + blank.D2 + " x " + blank.L1;

        for (int i = 0; i < infosDOS.size(); i++) {
            InfoDecomposicaoOrientadaASetup dos = (InfoDecomposicaoOrientadaASetup) infosDOS.elementAt(i);
            Vector dogs = InfoDecomposicaoOrientadaAGeometria.gerar(dos, infoFeature, blank);
            Vector doosDoDOS = new Vector();
            for (int j = 0; j < dogs.size(); j++) {
                doosDoDOS.add(InfoDecomposicaoOrientadaAOperacao.gerar((InfoDecomposicaoOrientadaAGeometria) dogs.elementAt(j), dos, blank));
            }
            infosDOG.add(dogs);
            infosDOO.add(doosDoDOS);
        }
        // The store starts with the DOOs of the DOS and DOG at the indices above, which are both
        // 0.
        armazenadorDeWorkingstep2 = new ArmazenadorDeWorkingstep2((Vector) ((Vector) infosDOO.elementAt(infoDOSUtilizada)).elementAt(infoDOGUtilizada));
    }
}
