package util;

/**
 * Utilidades do WebCAPP.
 */
public class MyMath {

  /**
   * Escreve a mensagem na saída padrão; é chamada dentro dos cálculos, por isso nunca bloqueia.
   */
  public static void alert(String mensagem) {
    // Prints and returns; the caller keeps its own values.
    System.out.println(mensagem);
  }
}
