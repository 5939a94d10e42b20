package welnetor;

import infoUsinagem.Ferramenta;
import infoUsinagem.FerramentaUtilizada;
import infoUsinagem.TecnologiaDeUsinagem;

import pontos.Ponto2D;

import util.MyMath;

/**
 * classe que representa uma operação de usinagem
 * (faceamento, torneamento e etc).
 */
public class OperacaoDeUsinagem {

    /**
     * Codes 1 to 15 are the only values verificarTipo accepts.
     */
    public static final int FACEAMENTO = 1;
    public static final int TORNEAMENTO_EXTERNO = 2;
    public static final int TORNEAMENTO_INTERNO = 3;
    public static final int SANGRAMENTO_EXTERNO = 4;
    public static final int SANGRAMENTO_INTERNO = 5;
    public static final int ROSCAMENTO_EXTERNO = 6;
    public static final int ROSCAMENTO_INTERNO = 7;
    public static final int RECARTILHADO = 8;
    public static final int TORNEAMENTOZIGZAG_EXTERNO = 9;
    public static final int TORNEAMENTOZIGZAG_INTERNO = 10;
    public static final int PERFILAMENTO = 11;
    public static final int FURO = 12;
    /**
     * Constante que identifica o tipo de operação de usinagem de fresamento de rasgo de chaveta
     */
    public static final int RASGO_DE_CHAVETA = 13;
    /**
     * Constante que identifica o tipo de operação de usinagem de fresamento spline externa
     */
    public static final int SPLINE_EXTERNA = 14;
    /**
     * Constante que identifica o tipo de operação de usinagem que é furação com ferramenta acionada
     */
    public static final int FURO_ACIONADO = 15;

    //identifica o tipo da operação ver constantes acima
    public int tipo;
    /**
     * Set false on construction.
     */
    public boolean marcadorDeBusca;

    public InfoCiclo ciclo;
    public Ferramenta[] ferramentasAcabamentoOpcionais;
    public FerramentaUtilizada ferramentaAcabamento = null;
    public Ferramenta[] ferramentasCicloOpcionais;
    public FerramentaUtilizada ferramentaCiclo = null;
    public Ferramenta ferramentaCicloEscolhida = null;
    public Ferramenta ferramentaAcabamentoEscolhida = null;
    public TecnologiaDeUsinagem tecnologiaDeUsinagem = null;
    public TecnologiaDeUsinagem[][] tecnologiasDeUsinagemCiclo = null; // matriz de possíveis tecnologias de usinagem para a operação de ciclo
    public TecnologiaDeUsinagem[][] tecnologiasDeUsinagemAcabamento = null; // matriz de possíveis tecnologias de usinagem para a operação de acabamento
    public TecnologiaDeUsinagem tecnologiaDeUsinagemCiclo = null; // tecnologia de usinagem escolhida para o ciclo
    public TecnologiaDeUsinagem tecnologiaDeUsinagemAcabamento = null; // tecnologia de usinagem escolhida para o acabamento
    public Ponto2D planoDeSeguranca = new Ponto2D(0, 0);
    public Ponto2D planoDeAproximacao = new Ponto2D(0, 0);
    public double profundidadeRadial; // sobremetal radial que a operação remove (mm)

    public OperacaoDeUsinagem(int tipo) {
        // An unknown tipo leaves 0, which getStringTipo reports as "Tipo estranho".
        this.tipo = 0;
        if (verificarTipo(tipo) == true) {
            this.tipo = tipo;
        }
        else {
            MyMath.alert("OperacaoDeUsinagem - Tipo Desconhecido!");
        }

        marcadorDeBusca = false;
    }

    /**
     * Returns the display name; any code outside 1 to 15 gives "Tipo estranho".
     */
    public String getStringTipo() {
        if (this.tipo == FACEAMENTO) {
            return "Faceamento";
        }
        if (this.tipo == TORNEAMENTO_EXTERNO) {
            return "Torneamento Externo";
        }
        if (this.tipo == TORNEAMENTO_INTERNO) {
            return "Torneamento Interno";
        }
        if (this.tipo == SANGRAMENTO_EXTERNO) {
            return "Sangramento Externo";
        }
        if (this.tipo == SANGRAMENTO_INTERNO) {
            return "Sangramento Interno";
        }
        if (this.tipo == ROSCAMENTO_EXTERNO) {
            return "Roscamento Externo";
        }
        if (this.tipo == ROSCAMENTO_INTERNO) {
            return "Roscamento Interno";
        }
        if (this.tipo == RECARTILHADO) {
            return "Recartilhado";
        }
        if (this.tipo == TORNEAMENTOZIGZAG_EXTERNO) {
            return "Torneamento ZigZag Externo";
        }
        if (this.tipo == TORNEAMENTOZIGZAG_INTERNO) {
            return "Torneamento ZigZag Interno";
        }
        if (this.tipo == PERFILAMENTO) {
            return "Perfilamento";
        }
        if (this.tipo == FURO) {
            return "Furo";
        }
        if (this.tipo == RASGO_DE_CHAVETA) {
            return "Rasgo de Chaveta";
        }
        if (this.tipo == SPLINE_EXTERNA) {
            return "Spline Externa";
        }
        if (this.tipo == FURO_ACIONADO) {
            return "Furo Acionado";
        }
        return "Tipo estranho";
    }

    /**
     * Define um ciclo para a operação.
     *
     * @param tipo tipo de ciclo.
     */
    public void setCiclo(int tipo) {
        // Replaces any existing cycle.
        this.ciclo = new InfoCiclo(tipo);
    }

    /**
     * Define uma ferramenta utilizada para a operação.
     * Esse método substitui uma ferramenta que tenha sido definida anteriormente a operação.
     *
     * @param ferrUti ferramenta a ser definida como ferramenta de acabamento.
     */
    public void setFerramentaUtilizadaAcabamento(FerramentaUtilizada ferrUti) {
        this.ferramentaAcabamento = ferrUti;
    }

    /**
     * Define uma ferramenta utilizada para o Ciclo da operação.
     * Esse método substitui uma ferramenta que tenha sido definida anteriormente a operação.
     *
     * @param ferrUti ferramenta a ser definida como ferramenta utilizada para o ciclo.
     */
    public void setFerramentaUtilizadaCicloFixo(FerramentaUtilizada ferrUti) {
        this.ferramentaCiclo = ferrUti;
    }

    /**
     * Verifica o tipo de operação
     */
    public boolean verificarTipo(int tipo) {
        // Accepts exactly the 15 constants above.
        if ((tipo == OperacaoDeUsinagem.FACEAMENTO) ||
                (tipo == OperacaoDeUsinagem.TORNEAMENTO_EXTERNO) ||
                (tipo == OperacaoDeUsinagem.TORNEAMENTO_INTERNO) ||
                (tipo == OperacaoDeUsinagem.SANGRAMENTO_EXTERNO) ||
                (tipo == OperacaoDeUsinagem.SANGRAMENTO_INTERNO) ||
                (tipo == OperacaoDeUsinagem.ROSCAMENTO_EXTERNO) ||
                (tipo == OperacaoDeUsinagem.ROSCAMENTO_INTERNO) ||
                (tipo == OperacaoDeUsinagem.RECARTILHADO) ||
                (tipo == OperacaoDeUsinagem.TORNEAMENTOZIGZAG_EXTERNO) ||
                (tipo == OperacaoDeUsinagem.TORNEAMENTOZIGZAG_INTERNO) ||
                (tipo == OperacaoDeUsinagem.PERFILAMENTO) ||
                (tipo == OperacaoDeUsinagem.FURO) ||
                (tipo == OperacaoDeUsinagem.RASGO_DE_CHAVETA) ||
                (tipo == OperacaoDeUsinagem.SPLINE_EXTERNA) ||
                (tipo == OperacaoDeUsinagem.FURO_ACIONADO)) {
            return true;
        }
        else {
            return false;
        }
    }
}
