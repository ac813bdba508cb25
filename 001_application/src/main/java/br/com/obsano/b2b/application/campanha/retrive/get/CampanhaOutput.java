/*
 * Read-only view of a campaign handed out by the retrieval use cases, built either from a domain
 * Campanha or from loose values. The three static from factories all end in the single
 * constructor, and the list factory calls the single-entity one once per element, so the
 * per-campaign mapping lives in one place. Fields are set once at construction and exposed only
 * through getters, with the identifier flattened from CampanhaID to its String form.
 */
package br.com.obsano.b2b.application.campanha.retrive.get;

import br.com.obsano.b2b.domain.portal.campanha.Campanha;
import br.com.obsano.b2b.domain.portal.campanha.types.CampanhaType;
import br.com.obsano.b2b.domain.types.ImagemType;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class CampanhaOutput {

    private String id;
    private String titulo;
    private String descricaoCurta;
    private CampanhaType tipo;
    private BigDecimal ordem;
    private String descricao;
    private ImagemType tipoImagem;
    private String imagem;
    private Timestamp dtInicio;
    private Timestamp dtFim;
    private String link;
    private String categoria;
    private boolean habilitaProdRelacionado;

    /**
     * Takes descricao before tipoImagem; the second from factory takes these two in the opposite
     * order, so callers switching between the two must follow each signature.
     */
    public CampanhaOutput(final String id,
                          final String titulo,
                          final String descricaoCurta,
                          final CampanhaType tipo,
                          final BigDecimal ordem,
                          final String descricao,
                          final ImagemType tipoImagem,
                          final String imagem,
                          final Timestamp dtInicio,
                          final Timestamp dtFim,
                          final String link,
                          final String categoria,
                          final boolean habilitaProdRelacionado) {

        this.id = id;
        this.titulo = titulo;
        this.descricaoCurta = descricaoCurta;
        this.tipo = tipo;
        this.ordem = ordem;
        this.tipoImagem = tipoImagem;
        this.descricao = descricao;
        this.imagem = imagem;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.link = link;
        this.categoria = categoria;
        this.habilitaProdRelacionado = habilitaProdRelacionado;
    }

    /**
     * Copies every Campanha property one to one, unwrapping the id with getId().getId() so the
     * output carries a plain String; a null campanha or a null id fails with NullPointerException
     * before any output is built.
     */
    public static CampanhaOutput from(final Campanha campanha) {

        return new CampanhaOutput(campanha.getId().getId(),
                campanha.getTitulo(),
                campanha.getDescricaoCurta(),
                campanha.getTipo(),
                campanha.getOrdem(),
                campanha.getDescricao(),
                campanha.getTipoImagem(),
                campanha.getImagem(),
                campanha.getDtInicio(),
                campanha.getDtFim(),
                campanha.getLink(),
                campanha.getCategoria(),
                campanha.isHabilitaProdRelacionado());
    }

    /**
     * Builds an output from loose values with no domain object involved; its parameters put
     * tipoImagem before descricao and it swaps them back when calling the constructor, so passing
     * (id, titulo, curta, tipo, ordem, someImagemType, "texto", ...) stores "texto" as descricao.
     */
    public static CampanhaOutput from(final String id,
                                      final String titulo,
                                      final String descricaoCurta,
                                      final CampanhaType tipo,
                                      final BigDecimal ordem,
                                      final ImagemType tipoImagem,
                                      final String descricao,
                                      final String imagem,
                                      final Timestamp dtInicio,
                                      final Timestamp dtFim,
                                      final String link,
                                      final String categoria,
                                      final boolean habilitaProdRelacionado) {

        return new CampanhaOutput(id,
                titulo,
                descricaoCurta,
                tipo,
                ordem,
                descricao,
                tipoImagem,
                imagem,
                dtInicio,
                dtFim,
                link,
                categoria,
                habilitaProdRelacionado);
    }

    /**
     * Maps each campaign in iteration order into a new ArrayList, so the result has the same size
     * and order as the input; an empty list gives an empty list, and a null list throws
     * NullPointerException at the loop.
     */
    public static List<CampanhaOutput> from(final List<Campanha> campanhas) {

        final List<CampanhaOutput> campanhaOutputList = new ArrayList<>();

        for (Campanha campanha : campanhas) {
            campanhaOutputList.add(CampanhaOutput.from(campanha));
        }

        return campanhaOutputList;
    }

    public String getId() {
        return id;
    }

    public String getTitulo() {
        return titulo;
    }

    public CampanhaType getTipo() {
        return tipo;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getImagem() {
        return imagem;
    }

    public Timestamp getDtInicio() {
        return dtInicio;
    }

    public Timestamp getDtFim() {
        return dtFim;
    }

    public String getLink() {
        return link;
    }

    public String getCategoria() {
        return categoria;
    }

    public ImagemType getTipoImagem() {
        return tipoImagem;
    }

    public String getDescricaoCurta() {
        return descricaoCurta;
    }

    public boolean isHabilitaProdRelacionado() {
        return habilitaProdRelacionado;
    }
}
