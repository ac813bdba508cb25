/*
 * Turns carousel image domain objects into plain values: the identifier string, the order, the
 * image type, the image content, the description and the redirect link. One overload of from maps
 * a single domain image and another takes raw values. The list overload calls the single-image
 * mapping for each element in turn, so the output keeps the input list's order.
 */
package br.com.obsano.b2b.application.carrossel;

import br.com.obsano.b2b.domain.portal.carrossel.imagem.CarrosselImagem;
import br.com.obsano.b2b.domain.types.ImagemType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CarrosselImagemOutput {

    private String id;
    /**
     * The order value is only copied here. Nothing in this class sorts by it.
     */
    private BigDecimal ordem;
    private ImagemType tipoImagem;
    private String imagem;
    private String descricao;
    private String linkRedirecionamento;

    public CarrosselImagemOutput(String id, BigDecimal ordem, ImagemType tipoImagem, String imagem, String descricao, String linkRedirecionamento) {
        this.id = id;
        this.ordem = ordem;
        this.tipoImagem = tipoImagem;
        this.imagem = imagem;
        this.descricao = descricao;
        this.linkRedirecionamento = linkRedirecionamento;
    }

    public static CarrosselImagemOutput from(CarrosselImagem imagem){
        // imagem.getId() must be non-null, because its getId is called to get the identifier
        // string.
        return new CarrosselImagemOutput(
                imagem.getId().getId(),
                imagem.getOrdem(),
                imagem.getTipoImagem(),
                imagem.getImagem(),
                imagem.getDescricao(),
                imagem.getLinkRedirecionamento());
    }

    public static CarrosselImagemOutput from(String id, BigDecimal ordem, ImagemType tipoImagem, String imagem, String descricao, String linkRedirecionamento){
        return new CarrosselImagemOutput(id, ordem, tipoImagem, imagem, descricao, linkRedirecionamento);
    }

    /**
     * An empty list gives an empty ArrayList, and a null list throws in the loop.
     * DefaultGetImagensCarrosselUseCase checks for null before it calls this method.
     */
    public static List<CarrosselImagemOutput> from(List<CarrosselImagem> imagens) {
        List<CarrosselImagemOutput> carrosselImagemOutputs = new ArrayList<>();

        for(CarrosselImagem imagem: imagens){
            carrosselImagemOutputs.add(from(imagem));
        }

        return carrosselImagemOutputs;
    }

    public String getId() {
        return id;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }

    public ImagemType getTipoImagem() {
        return tipoImagem;
    }

    public String getImagem() {
        return imagem;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getLinkRedirecionamento() {
        return linkRedirecionamento;
    }
}
