/*
 * Holds what an image lookup needs: table id, key values, instance, blob field and target height
 * and width. It has only getters and no constructor arguments, so values arrive from outside the
 * class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.imagem.models;

import br.com.obsano.b2b.domain.portal.imagem.ImagemIndice;

import java.util.Set;

public class GetImagemRequest {

    private String tabelaID;
    private Set<ImagemIndice> indices;
    private String instancia;
    private String campo;
    private int altura;
    private int largura;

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

    public String getTabelaID() {
        return tabelaID;
    }

}
