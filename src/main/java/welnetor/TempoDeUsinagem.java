package welnetor;

/**
 * Classe que calcula th.
 */
public class TempoDeUsinagem {

    private double area; //área a ser usinada
    private double tempo; //tempo de usinagem


    /**
     * Construtor da classe. Calcula o tempo de usinagem a partir da área
     * usinada, rotação, penetração de ferramenta e avanço.
     *
     */
    public TempoDeUsinagem(AreaUsinada au, double n, double ap, double f){
      // The area is read once here; later changes are not reflected.
      area = au.getAreaUsinada();
      tempo = calculaTempoDeUsinagem(area, n, ap, f);
    }

    /**
     * Retorna o tempo de usinagem
     */
    public double getTempo(){
      return tempo;
    }

    /**
     * Método que calcula o tempo de usinagem.
     * O resultado de area/(n*ap*f) é multiplicado por 60 e, em seguida,
     * por 1,05, acrescentando 5% ao tempo de usinagem para considerar
     * fatores como troca de ferramentas, aproximação e etc.
     */
    private double calculaTempoDeUsinagem(double area, double n, double ap, double f){
      double time;

      // Zero in n, ap or f divides by zero and gives Infinity or NaN instead of throwing. E.g.
      // area 120, n 1000, ap 2, f 0.2 gives 18 and, with 5% added, 18.9.
      time = area/(n*ap*f)*60;
      return time*1.05;
    }
}
