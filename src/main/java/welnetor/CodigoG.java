/*
 * Turns a plan's setups into NC text, one program block per setup, each opened by % and an O
 * number and closed by M30. For each workingstep it writes a tool call, a constant cutting speed
 * and feed when a technology is chosen, rapid moves to the safety and approach points, the cycle's
 * G code, linear moves along the feature profile starting from the approach side, and a rapid
 * return to safety. Tool numbers come from a list shared across setups, and every X is written as
 * a diameter.
 */
package welnetor;

import features.Blank;

import infoUsinagem.Ferramenta;
import infoUsinagem.TecnologiaDeUsinagem;

import java.util.Collections;
import java.util.Vector;

import pontos.Ponto2D;

import util.GeradorDePontos;

/**
 * Gera o programa NC (código G, X em diâmetro) de um plano: um programa por setup.
 */
public class CodigoG {

    public static String getCodigoG(Vector setupN, Blank blank, Maquina maquina) {
        StringBuilder sb = new StringBuilder();
        Vector ferramentas = new Vector();
        for (int s = 0; s < setupN.size(); s++) {
            Vector workingsteps = (Vector) setupN.elementAt(s);
            // For s = 0 this writes %, then O0001 (SETUP 1).
            sb.append("%\nO" + String.format("%04d", s + 1) + " (SETUP " + (s + 1) + ")\n");
            sb.append("(MAQUINA: " + maquina.nome + ")\n");
            sb.append("(BLANK: " + blank.Nome + " - D1 " + blank.D1 + " D2 " + blank.D2 + " L1 " + blank.L1 + ")\n");
            sb.append("G21 G18 G90\n");
            sb.append("G50 S" + maquina.rotacaoMaxima + "\n");
            for (int i = 0; i < workingsteps.size(); i++) {
                Workingstep ws = (Workingstep) workingsteps.elementAt(i);
                OperacaoDeUsinagem op = ws.operacaoDeUsinagem;
                sb.append("(WS " + (i + 1) + ": " + op.getStringTipo() + ")\n");
                // The cycle tool takes precedence over the finishing tool; tool codes A, B, A in
                // that order map to T01, T02, T01, across setups too.
                Ferramenta ferramenta = op.ferramentaCicloEscolhida != null ? op.ferramentaCicloEscolhida : op.ferramentaAcabamentoEscolhida;
                if (ferramenta != null) {
                    if (!ferramentas.contains(ferramenta.codigo)) {
                        ferramentas.add(ferramenta.codigo);
                    }
                    sb.append("T" + String.format("%02d", ferramentas.indexOf(ferramenta.codigo) + 1) + " (" + ferramenta.codigo + ")\n");
                }
                TecnologiaDeUsinagem tec = op.tecnologiaDeUsinagemCiclo != null ? op.tecnologiaDeUsinagemCiclo : op.tecnologiaDeUsinagemAcabamento;
                if (tec != null) {
                    sb.append("G96 S" + tec.getVc_min() + " M03\n");
                    sb.append("F" + tec.getAvanco() + "\n");
                }
                sb.append(movimento("G00", op.planoDeSeguranca));
                sb.append(movimento("G00", op.planoDeAproximacao));
                // The cycle type is zero-padded to two digits, so 1 gives G01.
                sb.append(String.format("G%02d", op.ciclo.tipo) + "\n");
                Vector perfil = GeradorDePontos.getPontosPerfilFU(ws.featureDeUsinagem);
                // o perfil é escrito a partir do lado da aproximação (no setup que começa na outra ponta, do fim ao início)
                double z = op.planoDeAproximacao.z;
                // With approach z 2 and a profile running from z -50 to 0, the last point is
                // nearer, so the list is reversed in place.
                if (Math.abs(((Ponto2D) perfil.lastElement()).z - z) < Math.abs(((Ponto2D) perfil.firstElement()).z - z)) {
                    Collections.reverse(perfil);
                }
                for (int j = 0; j < perfil.size(); j++) {
                    sb.append(movimento("G01", (Ponto2D) perfil.elementAt(j)));
                }
                sb.append(movimento("G00", op.planoDeSeguranca));
            }
            sb.append("M30\n");
        }
        return sb.toString();
    }

    private static String movimento(String g, Ponto2D p) {
        // Points hold a radius in x, so x 12.5 is written as X25.0.
        return g + " X" + (2 * p.x) + " Z" + p.z + "\n";
    }
}
