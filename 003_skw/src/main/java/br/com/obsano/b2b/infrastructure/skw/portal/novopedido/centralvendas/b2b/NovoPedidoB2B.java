/*
 * Builds the header and item records of a sales order from a cart. The constructor gathers the
 * converted form values from the form helper and picks the pricing strategy that the configuration
 * names. After that, buildCabecalho and buildItems can be called in any order, because both only
 * read the shared state. buildItems prices each cart item, resolves its stock location, and
 * chooses between the base price with a separate discount or the net price with no discount,
 * according to the configured discount presentation.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.b2b;

import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoItem;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoApresentacaoDescontoType;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.CentralVendasCabecalhoObsanoB2B;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.CentralVendasItemObsanoB2B;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.estoque.NovoPedidoProdutoEstoque;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local.NovoPedidoProdutoLocalTemplate;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.model.NovoPedidoProdutoCalculo;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.NovoPedidoProdutoPrecoTemplate;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.CabecalhoNotaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoObsanoRepository;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NovoPedidoB2B {

    private NovoPedidoSkwEntity configuracao;
    private NovoPedidoContexto novoPedidoContexto;
    private NovoPedidoProdutoPrecoTemplate precificacao;
    private ProdutoObsanoRepository produtoCodeRepository;
    private NovoPedidoB2bFormularioHelper.NovoPedidoB2BFormularioDados dados;
    private CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository;

    public NovoPedidoB2B(NovoPedidoSkwEntity configuracao,
                         NovoPedidoContexto novoPedidoContexto) {
        this.configuracao = configuracao;
        this.novoPedidoContexto = novoPedidoContexto;
        this.produtoCodeRepository = ObsanoRepositoryConfig.getProdutoObsanoRepository();
        NovoPedidoB2bFormularioHelper helper = new NovoPedidoB2bFormularioHelper(configuracao, novoPedidoContexto);
        this.dados = helper.get();
        // The pricing template is chosen once per order and reused for every item in buildItems.
        this.precificacao = configuracao.getPrecificacaoSkwType().getTipoPrecificacao(novoPedidoContexto, configuracao);
    }

    /**
     * Passes the helper's header map through unchanged, next to the individual key codes read from
     * the same form data.
     */
    public CentralVendasCabecalhoObsanoB2B buildCabecalho() {
        // The header payment type is the form data's: the checkout's tipoNegociacaoID when it is
        // set, else a configured CODTIPVENDA field.
        return CentralVendasCabecalhoObsanoB2B.builder(this.dados.getCodParc())
                .setCodEmp(this.dados.getCodEmp())
                .setCodTipOper(this.dados.getCodTipOper())
                .setCodVend(this.dados.getCodVend())
                .setStatus(this.dados.getStatus())
                .setDados(this.dados.getCamposCabecalho())
                .setCodTipNeg(this.dados.getCodTipNeg())
                .build();

    }

    public List<CentralVendasItemObsanoB2B> buildItems() {
        List<CentralVendasItemObsanoB2B> items = new ArrayList<>();
        // Reads the cart without a null check, so this method needs a context that has a cart.
        for (NovoPedidoCarrinhoItem item : this.novoPedidoContexto.getCarrinho().getItems()) {

            // Cart item IDs must be numeric text, otherwise the BigDecimal constructor throws
            // NumberFormatException.
            BigDecimal id = new BigDecimal(item.getId());
            String unidade = item.getUnidade();
            String controle = " ";
            ProdutoSkwEntity produtoSkwEntity = produtoCodeRepository.findById(ProdutoSkwID.with(id));
            NovoPedidoProdutoContexto contextoProduto = NovoPedidoProdutoContexto.from(
                    item.getId(),
                    unidade,
                    item.getQuantidade(),
                    item.getPercentualDesconto(),
                    item.getValorDesconto(),
                    null);

            NovoPedidoProdutoCalculo calculo = this.precificacao.calculaPreco(contextoProduto, produtoSkwEntity);
            // The location template is rebuilt for every item from the same context and
            // configuration, and buscaLocal then picks the location for this product.
            NovoPedidoProdutoLocalTemplate local = configuracao.getLocalSkwType().getLocal(novoPedidoContexto, configuracao);
            BigDecimal codLocal = local.buscaLocal(contextoProduto, produtoSkwEntity);
            contextoProduto.setLocal(codLocal);
            NovoPedidoProdutoEstoque.getTipoEstoque(novoPedidoContexto, configuracao);

            // With DESTACAR, the base price is sent and the discount travels in the percentage and
            // value fields. Otherwise the already-discounted price is sent and both discount
            // fields are zero.
            BigDecimal preco = NovoPedidoApresentacaoDescontoType.DESTACAR.equals(configuracao.getApresentacaoDescontoSkwType().getType())
                    ? calculo.getPreco().getValorBase() : calculo.getPreco().getValor();
            BigDecimal percentualDesconto = NovoPedidoApresentacaoDescontoType.DESTACAR.equals(configuracao.getApresentacaoDescontoSkwType().getType())
                    ? calculo.getPreco().getDescontoPercercentual() : BigDecimal.ZERO;
            BigDecimal valorDesconto = NovoPedidoApresentacaoDescontoType.DESTACAR.equals(configuracao.getApresentacaoDescontoSkwType().getType())
                    ? calculo.getPreco().getDescontoValor() : BigDecimal.ZERO;
            // Quantity times the chosen unit price; for example, 3 units at 10 give 30. Under
            // DESTACAR this total is calculated before the discount.
            BigDecimal valorTotal = item.getQuantidade().multiply(preco);
            Map<String, Object> dadosItem = new HashMap<>();
            // Each item gets its own copy of the configured item columns, so later changes to one
            // item's map touch neither the other items nor the shared form data.
            dadosItem.putAll(this.dados.getCampositens());

            items.add(CentralVendasItemObsanoB2B.builder(id, unidade, controle, preco)
                    .setCodVend(this.dados.getCodVend())
                    .setQuantidade(item.getQuantidade())
                    .setPercentualDesconto(percentualDesconto)
                    .setValorDesconto(valorDesconto)
                    .setPrecoTotal(valorTotal)
                    .setNuTab(BigDecimalUtils.buildByString(calculo.getPreco().getTabelaPreco()))
                    .setCodLocal(contextoProduto.getLocal())
                    .setDados(dadosItem)
                    .build());

        }
        return items;
    }

}
