/*
 * Domain aggregate for one image in a carousel: its order, image type, image value, description,
 * redirect link and active flag. It is keyed by a CarrosselImagemID that points back to the owning
 * carousel. Both static factories call the same private constructor, and the object then offers
 * only getters, so its state is fixed after construction. Lists of these are returned by
 * CarrosselImagemGateway for a carousel ID.
 */
package br.com.obsano.b2b.domain.portal.carrossel.imagem;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.types.ImagemType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class CarrosselImagem extends AggregateRoot<CarrosselImagemID> {

    /**
     * Order value held as a BigDecimal; this class neither sorts by it nor checks that it is
     * unique among sibling images.
     */
    private BigDecimal ordem;

    private ImagemType tipoImagem;

    private String imagem;

    private String descricao;

    private String linkRedirecionamento;

    private boolean ativo;

    /**
     * Assigns every argument unchanged, with no validation or defaults.
     */
    private CarrosselImagem(
            final CarrosselImagemID carrosselImagemID, final BigDecimal ordem,
            final ImagemType tipoImagem, final String imagem,
            final String descricao, final String linkRedirecionamento,
            final boolean ativo) {
        super(carrosselImagemID);
        this.ordem = ordem;
        this.tipoImagem = tipoImagem;
        this.imagem = imagem;
        this.descricao = descricao;
        this.linkRedirecionamento = linkRedirecionamento;
        this.ativo = ativo;
    }

    public static CarrosselImagem newBanner(
            final CarrosselImagemID carrosselImagemID, final BigDecimal ordem,
            final ImagemType tipoImagem, final String imagem,
            final String descricao, final String linkRedirecionamento,
            final boolean ativo) {
        return new CarrosselImagem(carrosselImagemID, ordem, tipoImagem, imagem, descricao, linkRedirecionamento, ativo);
    }

    /**
     * Builds exactly what newBanner builds from the same seven arguments.
     */
    public static CarrosselImagem with(
            final CarrosselImagemID carrosselImagemID, final BigDecimal ordem,
            final ImagemType tipoImagem, final String imagem,
            final String descricao, final String linkRedirecionamento,
            final boolean ativo){
        return new CarrosselImagem(carrosselImagemID, ordem, tipoImagem, imagem, descricao, linkRedirecionamento, ativo);
    }

    @Override
    public void validate(ValidationHandler handler) {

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

    public boolean isAtivo() {
        return ativo;
    }

}
