/*
 * Turns the portal cart and form selections into one sales-center header plus one item per cart
 * product, then hands both to a fresh CentralVendasObsanoB2BHelper whose criar call returns a note
 * number. The form data is taken from the context once, when the instance is built, and both
 * builders read it; buildItems also reads the discount presentation setting from the inherited
 * configuration. Header and items are passed to the helper before criar is called. salvar and
 * calcular run the identical sequence and return the same one-element id list.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.salvar;

import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.formulario.FormularioDadosCarrinho;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoApresentacaoDescontoType;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoCarrinho;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.CentralVendasCabecalhoObsanoB2B;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.CentralVendasItemObsanoB2B;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.CentralVendasObsanoB2BHelper;

import com.sankhya.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Default save: builds one header and its items from the form data and creates a single note
 * through CentralVendasObsanoB2BHelper.
 */
public class SalvarPedidoPadraoImpl extends SalvarPedidoTemplate {
    /**
     * Read from the context in the constructor rather than at save time, so the context's form
     * data is captured when this object is created.
     */
    private FormularioDadosCarrinho dadosFormulario;

    public SalvarPedidoPadraoImpl(NovoPedido configuracao, NovoPedidoContexto contexto) {
        super(configuracao, contexto);
        dadosFormulario = contexto.getDadosFormulario();
    }

    @Override
    public List<String> salvar(Set<ProdutoCarrinho> itensCarrinho) {
        // When the method returns, the list holds exactly one id, the note number from criar
        // turned into text with BigDecimal.toString; an empty cart is passed on as an empty item
        // list.
        List<String> ids = new ArrayList<>();
        CentralVendasCabecalhoObsanoB2B cabecaho = buildCabecalho();
        List<CentralVendasItemObsanoB2B> itens = buildItems(itensCarrinho);
        CentralVendasObsanoB2BHelper b2bHelper = new CentralVendasObsanoB2BHelper();
        b2bHelper.inicializarCabecalho(cabecaho);
        b2bHelper.inicializarItems(itens);
        try {
            BigDecimal nuNota = b2bHelper.criar();
            ids.add(nuNota.toString());
            return ids;
        } catch (Exception e) {
            // Only exceptions from criar are caught here; they are printed and rethrown wrapped in
            // a RuntimeException with the original as its cause, so the abstract signature needs
            // no throws clause. Failures in the build steps above the try reach the caller
            // unwrapped.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    public List<String> calcular(Set<ProdutoCarrinho> itensCarrinho) {
        List<String> ids = new ArrayList<>();
        CentralVendasCabecalhoObsanoB2B cabecaho = buildCabecalho();
        List<CentralVendasItemObsanoB2B> itens = buildItems(itensCarrinho);
        CentralVendasObsanoB2BHelper b2bHelper = new CentralVendasObsanoB2BHelper();
        b2bHelper.inicializarCabecalho(cabecaho);
        b2bHelper.inicializarItems(itens);
        try {
            BigDecimal nuNota = b2bHelper.criar();
            ids.add(nuNota.toString());
            return ids;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Every id is parsed from the form's string fields with BigDecimalUtils.buildByString; the
     * payment form id becomes codTipNeg, and the form's extra header data is handed to the header
     * builder as its dados.
     */
    public CentralVendasCabecalhoObsanoB2B buildCabecalho() {
        BigDecimal codParceiro = BigDecimalUtils.buildByString(dadosFormulario.getParceiroID());
        BigDecimal codEmp = BigDecimalUtils.buildByString(dadosFormulario.getEmpresaID());
        BigDecimal codTipOper = BigDecimalUtils.buildByString(dadosFormulario.getTipoOperacaoID());
        BigDecimal codTipNeg = BigDecimalUtils.buildByString(dadosFormulario.getFormaPagamentoID());
        BigDecimal codVend = BigDecimalUtils.buildByString(dadosFormulario.getVendedorID());
        return CentralVendasCabecalhoObsanoB2B.builder(codParceiro)
                .setCodEmp(codEmp)
                .setCodTipOper(codTipOper)
                .setCodVend(codVend)
                .setStatus(null)
                .setDados(dadosFormulario.getDadosCabecalho())
                .setCodTipNeg(codTipNeg)
                .build();
    }

    public List<CentralVendasItemObsanoB2B> buildItems(Set<ProdutoCarrinho> itensCarrinho) {
        List<CentralVendasItemObsanoB2B> items = new ArrayList<>();
        // Whether the discount is shown apart (DESTACAR) or folded into the price decides the unit
        // price and both discount fields for every item; the seller id is parsed once, outside the
        // loop, and shared by all items.
        boolean destacarDesconto = NovoPedidoApresentacaoDescontoType.DESTACAR.equals(configuracao.getApresentacaoDescontoType());
        BigDecimal codVend = BigDecimalUtils.buildByString(dadosFormulario.getVendedorID());
        itensCarrinho.stream().forEach(item -> {
            BigDecimal codProd = BigDecimalUtils.buildByString(item.getId());
            BigDecimal codLocal = BigDecimalUtils.buildByString(item.getLocal());
            // Example with DESTACAR: unit price 10, price percentual 5 and promotion percentual 2
            // give preco 10 and percentualDesconto 7, with the two valorDesconto amounts summed
            // the same way. Otherwise preco is the already discounted unit price and both discount
            // fields are zero.
            BigDecimal preco = destacarDesconto ? item.getPreco().getPrecoUnitario() : item.getPreco().getPrecoUnitarioDesconto();
            BigDecimal percentualDesconto = destacarDesconto ? BigDecimalUtil.getValueOrZero(item.getPreco().getPercentualDesconto()).add(
                    BigDecimalUtil.getValueOrZero(item.getPreco().getPromocao().getPercentualDesconto())
            ) : BigDecimal.ZERO;
            BigDecimal valorDesconto = destacarDesconto ? BigDecimalUtil.getValueOrZero(item.getPreco().getValorDesconto()).add(
                    BigDecimalUtil.getValueOrZero(item.getPreco().getPromocao().getValorDesconto())
            ) : BigDecimal.ZERO;
            // Quantity times the chosen preco: 3 units at 10 give 30 in DESTACAR mode, before any
            // discount, while in the other mode 3 units at a discounted 9.30 give 27.90.
            BigDecimal valorTotal = item.getQuantidade().getQuantidade().multiply(preco);
            // Each item gets its own copy of the form's item data, so a change to one item's map
            // reaches neither the other items nor the form.
            Map<String, Object> dados = new HashMap<>(dadosFormulario.getDadosItens());
            items.add(
                    CentralVendasItemObsanoB2B.builder(codProd, item.getProdutoUnidade().getId(), item.getControle(), preco)
                            .setCodVend(codVend)
                            .setQuantidade(item.getQuantidade().getQuantidade())
                            .setPercentualDesconto(percentualDesconto)
                            .setValorDesconto(valorDesconto)
                            .setPrecoTotal(valorTotal)
                            .setCodLocal(codLocal)
                            .setDados(dados)
                            .build()
            );
        });
        return items;
    }
}
