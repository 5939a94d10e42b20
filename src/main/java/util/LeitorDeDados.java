package util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * Lê os arquivos de dados do programa (src/main/resources): uma linha por registro,
 * campos separados por ';', linhas vazias e começadas por '#' ignoradas.
 */
public class LeitorDeDados {

  public static Vector ler(String recurso) {
    Vector saida = new Vector();
    try (BufferedReader in = new BufferedReader(new InputStreamReader(
        LeitorDeDados.class.getResourceAsStream(recurso), StandardCharsets.UTF_8))) {
      for (String linha = in.readLine(); linha != null; linha = in.readLine()) {
        // '#' must be the first character; "  #x" is read as data.
        if (!linha.trim().isEmpty() && !linha.startsWith("#")) {
          // Spaces around ';' are removed, e.g. "a ; b;c" gives {"a", "b", "c"}; trailing empty
          // fields are dropped.
          saida.add(linha.trim().split("\\s*;\\s*"));
        }
      }
    }
    catch (IOException e) {
      // Returns only the lines read before the error.
      MyMath.alert("LeitorDeDados - erro ao ler " + recurso + ": " + e);
    }
    return saida;
  }
}
