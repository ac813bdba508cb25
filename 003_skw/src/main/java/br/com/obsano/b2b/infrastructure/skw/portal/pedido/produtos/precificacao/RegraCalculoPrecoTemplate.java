/*
 * Base for price rules that fill a ProdutoPreco for a cart item. The constructor resolves the
 * price table's unique number through ComercialUtils, using the company, partner, seller and
 * payment-form ids from the cart form and the current time. Subclasses then share the stored order
 * configuration and form, the addDesconto step that writes the discount fields, and the conversion
 * of a base price to an alternative unit.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao;

import br.com.sankhya.modelcore.comercial.ComercialUtils;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.formulario.FormularioDadosCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoPreco;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoUnidade;
import br.com.obsano.b2b.domain.portal.pedido.produtos.preco.RegraCalculoPreco;

import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public abstract class RegraCalculoPrecoTemplate extends RegraCalculoPreco {

	/**
	 * Shared precision for subclass arithmetic: 64 significant digits with half-up rounding, so
	 * divisions do not throw for non-terminating results.
	 */
	protected static final MathContext MATH_CTX = new MathContext( 64, RoundingMode.HALF_UP );

	protected NovoPedido configuracao;
	protected FormularioDadosCarrinho dadosFormulario;
	protected BigDecimal nuTab;
	protected BigDecimal codTab;

	protected RegraCalculoPrecoTemplate(NovoPedido configuracao, FormularioDadosCarrinho dadosFormulario) {
		this.configuracao = configuracao;
		this.dadosFormulario = dadosFormulario;

		try {
			// The ids are strings converted to BigDecimal, and the fifth argument is passed as
			// null. Any failure is only printed, so the object is still built with nuTab left
			// null.
			nuTab = ComercialUtils.getNumeroUnicoTabela(BigDecimalUtils.buildByString( dadosFormulario.getEmpresaID() ),
					BigDecimalUtils.buildByString( dadosFormulario.getParceiroID() ),
					BigDecimalUtils.buildByString( dadosFormulario.getVendedorID() ),
					BigDecimalUtils.buildByString( dadosFormulario.getFormaPagamentoID() ), null, TimeUtils.getNow());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A discount value takes precedence over a percentage, and each one derives the other. If
	 * neither discount flag is enabled, or both inputs are null or zero, the discount is 0 and the
	 * discounted price equals the unit price. For example, unit price 100 with value 10 gives
	 * discounted price 90, and quantity 3 gives total 270.
	 */
	protected void addDesconto(ProdutoContexto contexto, ProdutoPreco produtoPreco) {
		BigDecimal percentualDesconto = BigDecimal.ZERO;
		BigDecimal valorDesconto = BigDecimal.ZERO;
		BigDecimal precoComDesconto = produtoPreco.getPrecoUnitario();

		if( configuracao.isHabilitaDescontoPercentual() || configuracao.isHabilitaDescontoValor() ) {
			if( !BigDecimalUtil.isNullOrZero( contexto.getValorDesconto() ) ) {
				valorDesconto = contexto.getValorDesconto();
				percentualDesconto = PrecoUtils.calculaPercentualByValor( produtoPreco.getPrecoUnitario(), valorDesconto );
				precoComDesconto = produtoPreco.getPrecoUnitario().add( valorDesconto.negate() );
			} else if( !BigDecimalUtil.isNullOrZero( contexto.getPercentualDesconto() ) ) {
				percentualDesconto = contexto.getPercentualDesconto();
				valorDesconto = PrecoUtils.calculaValorByPercentual( produtoPreco.getPrecoUnitario(), percentualDesconto );
				precoComDesconto = produtoPreco.getPrecoUnitario().add( valorDesconto.negate() );
			}
		}

		produtoPreco.setPercentualDesconto( percentualDesconto );
		produtoPreco.setValorDesconto( valorDesconto );
		produtoPreco.setPrecoUnitarioDesconto( precoComDesconto );
		// The context quantity must be non-null here, since it is multiplied directly.
		produtoPreco.setPrecoTotalDesconto( contexto.getQuantidade().multiply( precoComDesconto ) );
	}

	protected boolean isUnidadePadrao(String unidadePadrao, String unidadeSelecionada) {
		// Case-sensitive comparison. A null unidadePadrao throws NullPointerException.
		return unidadePadrao.equals( unidadeSelecionada );
	}

	protected BigDecimal calculoPrecoUnidadeAlternativa(BigDecimal codProduto, ProdutoUnidade unidadeSelecionada,
			BigDecimal precoBase) throws Exception {
		// A null or zero multiplier is treated as 1, leaving the converted price unscaled. For
		// example, converted 12 with multiplier 0 gives 12, and with multiplier 2 gives 24.
		BigDecimal multiplicaValor = BigDecimalUtil.isNullOrZero( unidadeSelecionada.getMultiplicadorValor() ) ? BigDecimal.ONE
				: unidadeSelecionada.getMultiplicadorValor();
		// The volume conversion is done for a quantity of one with the base price, and only its
		// converted value is used.
		return ComercialUtils.calcularVolumeAlternativo( codProduto, unidadeSelecionada.getId(), " ", BigDecimal.ONE,
				precoBase ).getVlrVolAlternativo().multiply( multiplicaValor );
	}

	public BigDecimal getNuTab() {
		return nuTab;
	}

	public BigDecimal getCodTab() {
		return codTab;
	}

}
