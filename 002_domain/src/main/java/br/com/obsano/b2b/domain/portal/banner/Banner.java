/*
 * Banner holds a portal banner's order, title, profile, kind, image data, redirect link and active
 * flag, keyed by a BannerID that ties it to one portal. Both static factories forward all nine
 * values unchanged to the private constructor, so newBanner and with build identical objects. No
 * value is checked or defaulted, and nulls are kept as given. Lombok generates getters only, so a
 * Banner cannot be changed through the shown code once built.
 */
package br.com.obsano.b2b.domain.portal.banner;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.banner.types.BannerType;
import br.com.obsano.b2b.domain.types.ImagemType;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;
import lombok.Getter;

import java.math.BigDecimal;

@Getter
public class Banner extends AggregateRoot<BannerID> {

    /**
     * ordem is a BigDecimal, so sorting should use compareTo: equals also compares scale, which
     * makes 1.0 and 1.00 unequal.
     */
    private BigDecimal ordem;
    private String titulo;
    private PerfilType perfil;
    private BannerType tipo;
    private ImagemType tipoImagem;
    private String imagem;
    private String linkRedirecionamento;
    private boolean ativo;

    private Banner(BannerID bannerID, BigDecimal ordem, String titulo, PerfilType perfil, BannerType tipo, ImagemType tipoImagem, String imagem, String linkRedirecionamento, boolean ativo) {
        super(bannerID);
        this.ordem = ordem;
        this.titulo = titulo;
        this.perfil = perfil;
        this.tipo = tipo;
        this.tipoImagem = tipoImagem;
        this.imagem = imagem;
        this.linkRedirecionamento = linkRedirecionamento;
        this.ativo = ativo;
    }

    public static Banner newBanner(BannerID bannerID, BigDecimal ordem, String titulo, PerfilType perfil, BannerType tipo, ImagemType tipoImagem, String imagem, String linkRedirecionamento, boolean ativo) {
        return new Banner(bannerID, ordem, titulo, perfil, tipo, tipoImagem, imagem, linkRedirecionamento, ativo);
    }

    public static Banner with(BannerID bannerID, BigDecimal ordem, String titulo, PerfilType perfil, BannerType tipo, ImagemType tipoImagem, String imagem, String linkRedirecionamento, boolean ativo) {
        return new Banner(bannerID, ordem, titulo, perfil, tipo, tipoImagem, imagem, linkRedirecionamento, ativo);
    }

    @Override
    public void validate(ValidationHandler handler) {
    }
}
