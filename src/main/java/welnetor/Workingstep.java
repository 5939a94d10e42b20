package welnetor;

import util.MyMath;

/**
 * Classe que representa um passo de trabalho a ser
 * realizado em uma peça em um  processo de usinagem.
 */

public class Workingstep {

    //Identificadores de tipos associados aos workingsteps
    /**
     * Identificador de workingstep de torneamento
     */
    public static final int TORNEAMENTO = 1;
    /**
     * Identificador de workingstep de usinagem
     */
    public static final int USINAGEM = 2;

    /**
     * Stays 0 when the constructor gets an invalid tipo; construction still succeeds after an
     * alert.
     */
    public int tipo = 0;
    public OperacaoDeUsinagem operacaoDeUsinagem;
    public FeatureDeUsinagem featureDeUsinagem;

    /**
     * Construtor da classe workingstep, fixa o tipo de worckingstep.
     */
    public Workingstep(FeatureDeUsinagem fuEntrada, int tipo) {
        // The feature is stored even when the tipo is rejected.
        if (this.verificarTipo(tipo) == true) {
            this.tipo = tipo;
        }
        else {
            MyMath.alert("Workingstep - Tipo nao definido");
        }
        featureDeUsinagem = fuEntrada;
    }

    /**
     * Fixa a operação de usinagem de um workingstep
     */
    public void setOperacaoDeUsinagem(OperacaoDeUsinagem operacao) {
        operacaoDeUsinagem = operacao;
    }

    /**
     * Método que verifica o tipo de worckingstep
     */
    public boolean verificarTipo(int tipo) {
        // Only TORNEAMENTO (1) and USINAGEM (2) are valid.
        if ( (tipo == Workingstep.TORNEAMENTO) ||
                (tipo == Workingstep.USINAGEM)) {
            return true;
        }
        else {
            return false;
        }
    }

}
//---------FIM DA CLASSE WORKINGSTEP------------------------------------------
