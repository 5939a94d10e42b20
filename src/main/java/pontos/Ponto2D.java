package pontos;

import java.io.Serializable;

/**
 * Ponto do perfil de uma peça torneada: x é o raio, z a posição ao longo do eixo.
 */
public class Ponto2D implements Serializable {

    /**
     * x is a radius, half of a feature's diameter.
     */
    public double x;
    public double z;

    public Ponto2D() {
    }

    public Ponto2D(double x, double z) {
        this.x = x;
        this.z = z;
    }
}
