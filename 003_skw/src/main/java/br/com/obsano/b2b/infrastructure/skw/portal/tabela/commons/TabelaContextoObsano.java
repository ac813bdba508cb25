/*
 * Carries everything needed to answer one table request: the incoming TabelaContexto, the table's
 * configuration entity, its field, status and sort entities, the filter field set, a default sort,
 * and paging values. An instance is made only through the nested builder. builder(request, entity)
 * seeds the fields and statuses from the entity. Optional setters then replace or add values, and
 * build copies the builder's current references into the context. The context has no setters, so
 * it changes only when a caller mutates a list or set it shares.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.commons;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusSkwEntity;

import java.util.List;
import java.util.Set;

public class TabelaContextoObsano {

    /**
     * Both getRequest and getContexto return this single field. It is filled from the builder's
     * request.
     */
    private TabelaContexto contexto;

    private TabelaSkwEntity configuracao;

    private List<TabelaCampoSkwEntity> campos;

    private List<TabelaStatusSkwEntity> status;

    private List<TabelaOrdenacaoSkwEntity> ordenacoes;

    private Set<FormularioCampo> configuracaoFiltros;

    private TabelaOrdenacaoSkwEntity ordenacaoPadrao;

    /**
     * Page and size are kept as given, with no range check. They stay null when their setters are
     * never called, so readers must handle null.
     */
    private Integer page;

    private Integer size;

    /**
     * Copies references, not contents. A later builder setter call does not affect an already
     * built context, but mutating a shared list or set afterwards shows through.
     */
    private TabelaContextoObsano(TabelaContextoObsanoBuilder tabelaContextoObsanoBuilder) {
        this.contexto = tabelaContextoObsanoBuilder.request;
        this.configuracao = tabelaContextoObsanoBuilder.configuracao;
        this.campos = tabelaContextoObsanoBuilder.campos;
        this.status = tabelaContextoObsanoBuilder.status;
        this.ordenacoes = tabelaContextoObsanoBuilder.ordenacoes;
        this.configuracaoFiltros = tabelaContextoObsanoBuilder.configuracaoFiltros;
        this.page = tabelaContextoObsanoBuilder.page;
        this.size = tabelaContextoObsanoBuilder.size;
        this.ordenacaoPadrao = tabelaContextoObsanoBuilder.ordenacaoPadrao;
    }

    /**
     * Entity is required: its field and status lists are read right away to seed the builder.
     */
    public static TabelaContextoObsanoBuilder builder(TabelaContexto request, TabelaSkwEntity entity) {
        return new TabelaContextoObsanoBuilder(request, entity);
    }

    public static class TabelaContextoObsanoBuilder {

        private TabelaContexto request;

        private TabelaSkwEntity configuracao;

        private List<TabelaCampoSkwEntity> campos;

        private List<TabelaStatusSkwEntity> status;

        private List<TabelaOrdenacaoSkwEntity> ordenacoes;

        private Set<FormularioCampo> configuracaoFiltros;

        private TabelaOrdenacaoSkwEntity ordenacaoPadrao;

        private Integer page;

        private Integer size;

        /**
         * Entity is dereferenced here, so a null entity fails with NullPointerException at builder
         * creation rather than at build. Seeding means a caller who sets nothing still gets the
         * entity's own fields and statuses.
         */
        private TabelaContextoObsanoBuilder(TabelaContexto request, TabelaSkwEntity entity) {
            this.request = request;
            this.configuracao = entity;
            this.campos = entity.getCampos().getList();
            this.status = entity.getStatus().getList();
        }

        /**
         * May be called repeatedly. Each call produces a new context from whatever the builder
         * holds at that moment.
         */
        public TabelaContextoObsano build() {
            return new TabelaContextoObsano(this);
        }

        /**
         * Replaces the list seeded from the entity, for example with a filtered subset. Passing
         * null leaves the context without fields.
         */
        public TabelaContextoObsanoBuilder setCampos(List<TabelaCampoSkwEntity> campos) {
            this.campos = campos;
            return this;
        }

        /**
         * Same replacement rule as setCampos: this overrides the entity's status list rather than
         * adding to it.
         */
        public TabelaContextoObsanoBuilder setStatus(List<TabelaStatusSkwEntity> status) {
            this.status = status;
            return this;
        }

        public TabelaContextoObsanoBuilder setOrdenacoes(List<TabelaOrdenacaoSkwEntity> ordenacoes) {
            this.ordenacoes = ordenacoes;
            return this;
        }

        public TabelaContextoObsanoBuilder setPage(Integer page) {
            this.page = page;
            return this;
        }

        public TabelaContextoObsanoBuilder setSize(Integer size) {
            this.size = size;
            return this;
        }

        public TabelaContextoObsanoBuilder setConfiguracaoFiltros(Set<FormularioCampo> configuracaoFiltros) {
            this.configuracaoFiltros = configuracaoFiltros;
            return this;
        }

        public TabelaContextoObsanoBuilder setOrdenacaoPadrao(TabelaOrdenacaoSkwEntity ordenacaoPadrao) {
            this.ordenacaoPadrao = ordenacaoPadrao;
            return this;
        }
    }

    public TabelaContexto getRequest() {
        return contexto;
    }

    public TabelaSkwEntity getConfiguracao() {
        return configuracao;
    }

    public List<TabelaCampoSkwEntity> getCampos() {
        return campos;
    }

    public List<TabelaStatusSkwEntity> getStatus() {
        return status;
    }

    public List<TabelaOrdenacaoSkwEntity> getOrdenacoes() {
        return ordenacoes;
    }

    public TabelaContexto getContexto() {
        return contexto;
    }

    public Set<FormularioCampo> getConfiguracaoFiltros() {
        return configuracaoFiltros;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getSize() {
        return size;
    }

    public TabelaOrdenacaoSkwEntity getOrdenacaoPadrao() {
        return ordenacaoPadrao;
    }
}
