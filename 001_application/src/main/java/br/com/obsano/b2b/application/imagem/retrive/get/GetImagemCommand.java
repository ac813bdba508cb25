/*
 * Holds the values that select an image: a set of ImagemIndice, the instancia and campo names, and
 * the altura and largura sizes. It is built only through with. Nothing is validated, so zero or
 * negative sizes and a null set pass through to the gateway as given.
 */
package br.com.obsano.b2b.application.imagem.retrive.get;

import br.com.obsano.b2b.domain.portal.imagem.ImagemIndice;

import java.util.Set;

public class GetImagemCommand {

    /**
     * Kept as the caller's set reference, so adding to that set after with() also changes this
     * command.
     */
    private Set<ImagemIndice> indices;
    private String instancia;
    private String campo;
    /**
     * A primitive int, so it can never be null; when a caller gives no size it must still supply a
     * number such as 0.
     */
    private int altura;
    private int largura;

    private GetImagemCommand(Set<ImagemIndice> indice, String instancia, String campo, int altura, int largura) {
        this.indices = indice;
        this.instancia = instancia;
        this.campo = campo;
        this.altura = altura;
        this.largura = largura;
    }

    public static GetImagemCommand with(Set<ImagemIndice> indice, String instancia, String campo, int altura, int largura) {
        return new GetImagemCommand(indice, instancia, campo, altura, largura);
    }

    public String getInstancia() {
        return instancia;
    }

    public String getCampo() {
        return campo;
    }

    public int getAltura() {
        return altura;
    }

    public int getLargura() {
        return largura;
    }

    public Set<ImagemIndice> getIndices() {
        return indices;
    }

}
