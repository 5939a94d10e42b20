/*
 * Builds the Swing JTree views of the project: the features with their sizes, and the setup-,
 * geometry- and operation-oriented decompositions. Each method makes a root node, adds one node
 * per item with its values as plain text children, and wraps the root in a new JTree. Labels use
 * 1-based indices joined by ": " so that nested decompositions can be told apart.
 */
package util;

import features.Feature;

import featureseixoc.FeatureEixoC;

import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import welnetor.FeatureDeUsinagem;
import welnetor.InfoDecomposicaoOrientadaAGeometria;
import welnetor.InfoDecomposicaoOrientadaAOperacao;
import welnetor.InfoDecomposicaoOrientadaASetup;
import welnetor.Workingstep;

/**
 * Monta as árvores da aba Project, com a mesma numeração das caixas de escolha.
 */
public class GeradorDeArvore {

  public static JTree generateInfoFeatureJTree(Vector features, Vector eixoC, String titulo) {
    DefaultMutableTreeNode raiz = new DefaultMutableTreeNode(titulo);
    for (int i = 0; i < features.size(); i++) {
      Feature f = (Feature)features.elementAt(i);
      // Turning features are labelled with their own Ordem field rather than their position in the
      // Vector.
      raiz.add(no(f.Ordem + ": " + f.Tipo, f));
    }
    if (eixoC != null) {
      for (int i = 0; i < eixoC.size(); i++) {
        FeatureEixoC f = (FeatureEixoC)eixoC.elementAt(i);
        // C-axis features are numbered after the turning features; with 4 features, the first one
        // is labelled "5 (C)". A null eixoC adds nothing.
        DefaultMutableTreeNode no = no((features.size() + i + 1) + " (C): " + f.Tipo, f);
        no.add(new DefaultMutableTreeNode("Z: " + f.Z));
        raiz.add(no);
      }
    }
    return new JTree(raiz);
  }

  /**
   * Shared by both feature kinds: adds the D1, D2 and L1 values as child nodes.
   */
  private static DefaultMutableTreeNode no(String texto, Feature f) {
    DefaultMutableTreeNode no = new DefaultMutableTreeNode(texto);
    no.add(new DefaultMutableTreeNode("D1: " + f.D1));
    no.add(new DefaultMutableTreeNode("D2: " + f.D2));
    no.add(new DefaultMutableTreeNode("L1: " + f.L1));
    return no;
  }

  public static JTree generateInfosDOSJTree(Vector infosDOS) {
    DefaultMutableTreeNode raiz = new DefaultMutableTreeNode("Setup Oriented Decomposition");
    for (int i = 0; i < infosDOS.size(); i++) {
      InfoDecomposicaoOrientadaASetup dos = (InfoDecomposicaoOrientadaASetup)infosDOS.elementAt(i);
      DefaultMutableTreeNode no = new DefaultMutableTreeNode("" + (i + 1));
      // Shows the index of the fixing feature and of the external bounding feature; each setup's
      // feature list is printed through its Vector text form.
      no.add(new DefaultMutableTreeNode("Fixacao: " + dos.infoFeatureDeFixacao.indiceDaFeature));
      no.add(new DefaultMutableTreeNode("Linha externa: " + dos.infoSuperficieDelimitadoraExterna.indiceDaFeature));
      for (int s = 0; s < dos.featuresDoSetupN.size(); s++) {
        no.add(new DefaultMutableTreeNode("Setup " + (s + 1) + ": features " + dos.featuresDoSetupN.elementAt(s)));
      }
      raiz.add(no);
    }
    return new JTree(raiz);
  }

  public static JTree generateInfosDOGJTree(Vector infosDOG) {
    DefaultMutableTreeNode raiz = new DefaultMutableTreeNode("Geometric Oriented Decomposition");
    for (int i = 0; i < infosDOG.size(); i++) {
      // infosDOG is nested: one Vector of geometry decompositions per setup decomposition, so the
      // node labels read "i: j".
      Vector dogs = (Vector)infosDOG.elementAt(i);
      for (int j = 0; j < dogs.size(); j++) {
        Vector setups = ((InfoDecomposicaoOrientadaAGeometria)dogs.elementAt(j)).fuDoSetupN;
        DefaultMutableTreeNode no = new DefaultMutableTreeNode((i + 1) + ": " + (j + 1));
        for (int s = 0; s < setups.size(); s++) {
          Vector fus = (Vector)setups.elementAt(s);
          for (int k = 0; k < fus.size(); k++) {
            // Each child reads "setup: position type", both 1-based.
            no.add(new DefaultMutableTreeNode((s + 1) + ": " + (k + 1) + " " + ((FeatureDeUsinagem)fus.elementAt(k)).getStringTipo()));
          }
        }
        raiz.add(no);
      }
    }
    return new JTree(raiz);
  }

  public static JTree generateInfosDOOJTree(Vector infosDOO) {
    DefaultMutableTreeNode raiz = new DefaultMutableTreeNode("Operation Oriented Decomposition");
    for (int i = 0; i < infosDOO.size(); i++) {
      Vector doosDoDOS = (Vector)infosDOO.elementAt(i);
      for (int j = 0; j < doosDoDOS.size(); j++) {
        // Three levels deep, by setup decomposition, then geometry decomposition, then operation
        // decomposition, giving labels such as "1: 2: 3".
        Vector doos = (Vector)doosDoDOS.elementAt(j);
        for (int k = 0; k < doos.size(); k++) {
          Vector setups = ((InfoDecomposicaoOrientadaAOperacao)doos.elementAt(k)).getSetupN();
          DefaultMutableTreeNode no = new DefaultMutableTreeNode((i + 1) + ": " + (j + 1) + ": " + (k + 1));
          for (int s = 0; s < setups.size(); s++) {
            Vector ws = (Vector)setups.elementAt(s);
            for (int w = 0; w < ws.size(); w++) {
              // The operation type is taken from each workingstep's operacaoDeUsinagem.
              no.add(new DefaultMutableTreeNode((s + 1) + ": " + (w + 1) + " " + ((Workingstep)ws.elementAt(w)).operacaoDeUsinagem.getStringTipo()));
            }
          }
          raiz.add(no);
        }
      }
    }
    return new JTree(raiz);
  }
}
