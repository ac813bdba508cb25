/*
 * Builds a two-dimensional product grid from a grid configuration record. The constructor splits
 * the configured dimensions into a column dimension and a row dimension ("L"). build() then
 * crosses every column variation with every row variation. It prices and stocks each cell through
 * the gateway, using a copy of the product context whose control is set to that cell's combined
 * code. The gateway is called once per cell, so 3 column variations × 4 row variations cost 12
 * lookups. Both dimension fields must be set before build() runs, because build() reads them
 * without checks.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.grade;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoGrade;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoGrade.ProdutoGradeColuna;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoGrade.ProdutoGradeLinha;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.ProdutoObsanoGateway;

import com.sankhya.util.BigDecimalUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProdutoGradeHelper {
    /**
     * Source record whose "DimensaoGrade" children define the grid's dimensions; read only during
     * construction.
     */
    private DynamicVO configuracaoGradeVO;
    /**
     * Last dimension whose TIPO is not "L"; its variations become the grid columns.
     */
    private DynamicVO configuracaoDimensaoV1VO;
    /**
     * Last dimension whose TIPO is "L"; its variations become the rows inside every column.
     */
    private DynamicVO configuracaoDimensaoV2VO;
    /**
     * Base product context; it is duplicated per cell and never altered itself.
     */
    private ProdutoContexto contexto;
    private ProdutoObsanoGateway gateway;
    private ProdutoGrade grade;

    public ProdutoGradeHelper(ProdutoObsanoGateway gateway, DynamicVO gradeVO, ProdutoContexto contexto) {
        this.gateway = gateway;
        this.configuracaoGradeVO = gradeVO;
        this.contexto = contexto;
        // This call runs last because it needs configuracaoGradeVO to be set first, and it fills
        // both dimension fields as a side effect.
        this.grade = inicializarConfiguracoesAndGrade();
    }

    public ProdutoGrade build() {
        // The result is a HashSet, so columns come back in no fixed order, and columns that are
        // equal under ProdutoGradeColuna's equality collapse into one.
        Set<ProdutoGradeColuna> variacoes = new HashSet<>();
        Collection<DynamicVO> variacoesVOs = configuracaoDimensaoV1VO.asCollection("VariacaoDimensaoGrade");
        for (DynamicVO columnVO : variacoesVOs) {
            List<ProdutoGradeLinha> variacoes2 = buildDimensao2(configuracaoDimensaoV1VO, columnVO, configuracaoDimensaoV2VO);
            // A column appears in the grid only if the row dimension has at least one variation;
            // otherwise it is dropped entirely.
            if (!variacoes2.isEmpty()) {
                ProdutoGradeColuna variacao = ProdutoGradeColuna.with(columnVO.asString("ABVVAR"), columnVO.asString("NOMVAR"));
                variacao.setVariacoes(variacoes2);
                variacoes.add(variacao);
            }
        }
        // The same grade instance is mutated and returned, so calling build() twice replaces its
        // variations and repeats every gateway lookup.
        grade.setVariacoes(variacoes);
        return grade;
    }

    /**
     * Returns the control of the first row in the first column that has both stock and price,
     * or else that column's first row. Which column is first follows HashSet order. An empty set
     * or column throws, because orElse evaluates its argument eagerly.
     */
    public static String selecionarVariacao(Set<ProdutoGradeColuna> variacoes) {
        return variacoes.stream().findFirst().get().getVariacoes().stream()
                .filter(v -> v.isComEstoque() && v.isComPreco()).findFirst()
                .orElse(variacoes.stream().findFirst().get().getVariacoes().get(0)).getControle();
    }

    private ProdutoGrade inicializarConfiguracoesAndGrade() {
        // Any dimension with TIPO "L" is treated as the row dimension, and every other TIPO is the
        // column dimension. With several of one kind, the last one in the collection wins.
        Collection<DynamicVO> dimensoesVOs = configuracaoGradeVO.asCollection("DimensaoGrade");
        String dimensaoV1 = "";
        String dimensaoV2 = "";
        for (DynamicVO dimensaoVO : dimensoesVOs) {
            if ("L".equals(dimensaoVO.asString("TIPO"))) {
                this.configuracaoDimensaoV2VO = dimensaoVO;
                dimensaoV2 = dimensaoVO.asString("NOMEATB");
                continue;
            }
            this.configuracaoDimensaoV1VO = dimensaoVO;
            dimensaoV1 = dimensaoVO.asString("NOMEATB");
        }

        // A dimension kind that never appears keeps the empty-string name, and its configuration
        // field stays null.
        return ProdutoGrade.with(dimensaoV1, dimensaoV2);
    }

    /**
     * The third parameter shadows the field of the same name; build() passes the field itself.
     */
    private List<ProdutoGradeLinha> buildDimensao2(DynamicVO dimensaoV1VO, DynamicVO variacaoDimensao1VO, DynamicVO configuracaoDimensaoV2VO) {
        List<ProdutoGradeLinha> variacaoes = new ArrayList<>();
        Collection<DynamicVO> variacaoesVOs = configuracaoDimensaoV2VO.asCollection("VariacaoDimensaoGrade");
        for (DynamicVO variacaoVO : variacaoesVOs) {
            // The row attribute comes first in the code, for example "A2", "x", "A1", "y" gives
            // "A2:x/A1:y".
            String controle = buildControle(configuracaoDimensaoV2VO.asString("ABVATB"), variacaoVO.asString("ABVVAR"), dimensaoV1VO.asString("ABVATB"), variacaoDimensao1VO.asString("ABVVAR"));
            ProdutoGradeLinha variacao = ProdutoGradeLinha.with(variacaoVO.asString("ABVVAR"), variacaoVO.asString("NOMVAR"), controle);
            // Each cell works on its own duplicate so that setting the control does not leak into
            // the shared base context or other cells.
            ProdutoContexto contextoControle = contexto.duplicate();
            contextoControle.alterarControle(controle);
            ProdutoCarrinho item = gateway.getPrecoEstoque(contextoControle);
            variacao.setPreco(item.getPreco());
            variacao.setEstoque(item.getEstoque());
            // A null or zero unit price marks the cell as without price; stock is judged the same
            // way on the next line. selecionarVariacao filters on both flags.
            variacao.setComPreco(!BigDecimalUtil.isNullOrZero(item.getPreco().getPrecoUnitario()));
            variacao.setComEstoque(!BigDecimalUtil.isNullOrZero(item.getEstoque().getEstoque()));
            variacaoes.add(variacao);
        }

        return variacaoes;
    }

    /**
     * Monta o controle no formato ATRIBUTO2:VARIACAO2/ATRIBUTO1:VARIACAO1.
     */
    private String buildControle(String abrvConfiguracaoD2, String abrvVariacao2, String abrConfiguracaoD1, String abrVariacao1) {
        StringBuilder control = new StringBuilder(abrvConfiguracaoD2);
        control.append(":").append(abrvVariacao2).append("/").append(abrConfiguracaoD1).append(":").append(abrVariacao1);
        return control.toString();
    }

}
