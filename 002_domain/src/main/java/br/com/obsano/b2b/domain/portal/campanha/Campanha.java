/*
 * Campanha holds a portal campaign's title, short and long descriptions, kind, profile, order,
 * image, start and end timestamps, active flag, link, category, codGus, product rule and
 * related-product switch. It is built only through the static with factory. That factory forwards
 * the id and all sixteen values unchanged to the private constructor, with no checks or defaults.
 * Lombok supplies getters and no setters. CampanhaGateway returns these objects one at a time or
 * inside a CampanhasPaginado.
 */
package br.com.obsano.b2b.domain.portal.campanha;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.campanha.types.CampanhaType;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.types.ImagemType;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;
import lombok.Getter;

import java.math.BigDecimal;
import java.sql.Timestamp;

@Getter
public class Campanha extends AggregateRoot<CampanhaID> {

    private String titulo;
    private String descricaoCurta;
    private CampanhaType tipo;
    private PerfilType perfil;
    private BigDecimal ordem;
    private String descricao;
    private ImagemType tipoImagem;
    private String imagem;
    /**
     * dtInicio and dtFim are mutable java.sql.Timestamp objects. The Lombok getters return the
     * stored instance, so a caller who changes a returned Timestamp also changes this campaign.
     */
    private Timestamp dtInicio;
    private Timestamp dtFim;
    /**
     * ativo is a CheckboxType and not a boolean, unlike habilitaProdRelacionado below, so activity
     * checks must compare against CheckboxType values.
     */
    private CheckboxType ativo;
    private String link;
    private String categoria;
    private BigDecimal codGus;
    private String regraProd;
    private boolean habilitaProdRelacionado;

    private Campanha(CampanhaID campanhaID, String titulo, String descricaoCurta, CampanhaType tipo, PerfilType perfil,
                     BigDecimal ordem, ImagemType tipoImagem, String descricao, String imagem, Timestamp dtInicio,
                     Timestamp dtFim, CheckboxType ativo, String link, String categoria, BigDecimal codGus, String regraProd,
                     boolean habilitaProdRelacionado) {
        super(campanhaID);
        this.titulo = titulo;
        this.descricaoCurta = descricaoCurta;
        this.tipo = tipo;
        this.perfil = perfil;
        this.ordem = ordem;
        this.tipoImagem = tipoImagem;
        this.descricao = descricao;
        this.imagem = imagem;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.ativo = ativo;
        this.link = link;
        this.categoria = categoria;
        this.codGus = codGus;
        this.regraProd = regraProd;
        this.habilitaProdRelacionado = habilitaProdRelacionado;
    }

    /**
     * Argument order matters. descricao and imagem are adjacent Strings, and so are link,
     * categoria and regraProd, so swapping any of them still compiles and silently stores the
     * values in the wrong fields.
     */
    public static Campanha with(CampanhaID campanhaID, String titulo, String descricaoCurta, CampanhaType tipo, PerfilType perfil,
                                BigDecimal ordem, ImagemType tipoImagem, String descricao, String imagem, Timestamp dtInicio,
                                Timestamp dtFim, CheckboxType ativo, String link, String categoria, BigDecimal codGus,
                                String regraProd, boolean habilitaProdRelacionado) {
        return new Campanha(campanhaID, titulo, descricaoCurta, tipo, perfil, ordem, tipoImagem, descricao, imagem,
                            dtInicio, dtFim, ativo, link, categoria, codGus, regraProd, habilitaProdRelacionado);
    }

    @Override
    public void validate(ValidationHandler handler) {
    }
}
