/*
 * Models a product grid of variations on two levels: the grid holds descricaoV1, descricaoV2 and a
 * set of columns, each column holds a list of rows, and each row carries its own control plus
 * optional price and stock. Only ids, descriptions and row control are given at construction;
 * columns, rows, flags, price and stock are attached with setters. A freshly built grid therefore
 * has null variations at every level.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos;

import java.util.List;
import java.util.Set;

public class ProdutoGrade {

    private String descricaoV1;
    private String descricaoV2;
    /**
     * Null until setVariacoes is called. Because it is a Set and ProdutoGradeColuna does not
     * override equals, duplicates are detected by identity only, and iteration order depends on
     * the set implementation passed in.
     */
    private Set<ProdutoGradeColuna> variacoes;

    private ProdutoGrade(final String descricaoV1, final String descricaoV2) {
        this.descricaoV1 = descricaoV1;
        this.descricaoV2 = descricaoV2;
    }

    public static ProdutoGrade with(
            final String descricaoV1,
            final String descricaoV2
    ) {
        return new ProdutoGrade(descricaoV1, descricaoV2);
    }

    public static class ProdutoGradeColuna {

        private String id;
        private String descricao;
        /**
         * Ordered list of rows under this column; null until setVariacoes is called.
         */
        private List<ProdutoGradeLinha> variacoes;

        private ProdutoGradeColuna(final String id, final String descricao) {
            this.id = id;
            this.descricao = descricao;
        }

        public static ProdutoGradeColuna with(final String id, final String descricao) {
            return new ProdutoGradeColuna(id, descricao);
        }

        public void setVariacoes(List<ProdutoGradeLinha> variacoes) {
            this.variacoes = variacoes;
        }

        public String getId() {
            return id;
        }

        public String getDescricao() {
            return descricao;
        }

        public List<ProdutoGradeLinha> getVariacoes() {
            return variacoes;
        }
    }

    public static class ProdutoGradeLinha {

        private String id;
        private String descricao;
        /**
         * comPreco and comEstoque default to false and are set separately from preco and estoque,
         * so a row can hold a price object while comPreco is false, or the reverse; readers should
         * check both the flag and the object.
         */
        private boolean comPreco;
        private boolean comEstoque;
        private String controle;
        private ProdutoPreco preco;
        private ProdutoEstoque estoque;

        private ProdutoGradeLinha(final String id, final String descricao, final String controle) {
            this.id = id;
            this.descricao = descricao;
            this.controle = controle;
        }

        public static ProdutoGradeLinha with(final String id, final String descricao, final String controle) {
            return new ProdutoGradeLinha(id, descricao, controle);
        }

        public void setComPreco(final boolean comPreco) {
            this.comPreco = comPreco;
        }

        public void setComEstoque(final boolean comEstoque) {
            this.comEstoque = comEstoque;
        }

        public String getId() {
            return id;
        }

        public String getDescricao() {
            return descricao;
        }

        public boolean isComPreco() {
            return comPreco;
        }

        public boolean isComEstoque() {
            return comEstoque;
        }

        public String getControle() {
            return controle;
        }

        public ProdutoPreco getPreco() {
            return preco;
        }

        public void setPreco(final ProdutoPreco preco) {
            this.preco = preco;
        }

        public ProdutoEstoque getEstoque() {
            return estoque;
        }

        public void setEstoque(final ProdutoEstoque estoque) {
            this.estoque = estoque;
        }
    }

    public void setVariacoes(final Set<ProdutoGradeColuna> variacoes) {
        this.variacoes = variacoes;
    }

    public String getDescricaoV1() {
        return descricaoV1;
    }

    public String getDescricaoV2() {
        return descricaoV2;
    }

    public Set<ProdutoGradeColuna> getVariacoes() {
        return variacoes;
    }
}
