/*
 * One index entry for an image lookup: a position, a field name and an untyped value, passed in
 * sets to ImagemGateway.getImagem.
 */
package br.com.obsano.b2b.domain.portal.imagem;

public class ImagemIndice {
    private int ordem;
    private String nomeCampo;
    /**
     * Typed as Object, so a reader must know the field's real type before casting it back.
     */
    private Object valor;

    private ImagemIndice(int ordem, String nomeCampo, Object valor) {
        this.ordem = ordem;
        this.nomeCampo = nomeCampo;
        this.valor = valor;
    }

    public static ImagemIndice from(int ordem, String nomeCampo, Object valor) {
        return new ImagemIndice(ordem, nomeCampo, valor);
    }

    public int getOrdem() {
        return ordem;
    }

    public Object getValor() {
        return valor;
    }

    public String getNomeCampo() {
        return nomeCampo;
    }
}
