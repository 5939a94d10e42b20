package webcad_01_0_1;

import features.ArmazenadorDeFeatures;

import featureseixoc.ArmazenadorEixoC;

import java.io.Serializable;

/**
 * Dados de um projeto como o CAD os grava (serializados) e o WebCAPP os abre.
 */
public class DadosDoProjeto implements Serializable {

    /**
     * Serialized in the default form with no serialVersionUID, so renaming, retyping or removing a
     * field can stop saved projects from opening.
     */
    public String NomeDoProjeto;
    public String DataFinal;
    public String NomeDoUsuario;
    public String Material;
    public int NumeroDoProjeto;
    public int TamanhoDoLote;
    /** Ra em micrometros */
    public double RugosidadeGeral;
    public double ComprimentoDoBlank;
    public double Diametro1DoBlank;
    public double Diametro2DBlank;
    public ArmazenadorDeFeatures armazenadorDeFeatures = new ArmazenadorDeFeatures();
    /** Pode ser null quando a peça não tem features de eixo C. */
    public ArmazenadorEixoC armazenadorEixoC;
}
