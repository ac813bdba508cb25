/*
 * Builds the set of named, typed parameters passed to a dynamic-price procedure from the order
 * configuration's parameter definitions. Each definition's origin selects where the value comes
 * from: a pre-order form field, a fixed value, a context lookup, or the payment-form id. For every
 * origin except the context lookup, extrairtValor converts the value by a one-letter type code.
 * All extraction runs once in the constructor, and getParametros only returns the result. The
 * payment-form origin may initialise the form data and store it on the shared NovoPedidoContexto
 * as a side effect.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao.dinamico;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoFormularioCampoValor;
import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.dinamico.NovoPedidoProdutoPrecoDinamicoParametro;
import br.com.obsano.b2b.domain.portal.pedido.produtos.preco.dinamico.ParametroProcedure;
import br.com.obsano.b2b.domain.portal.types.ContextoType;
import br.com.obsano.b2b.infrastructure.skw.portal.helper.PortalParametrosContextoHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.preco.dinamico.types.NovoPedidoProdutoPrecoDinamicoParametroSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.helper.InicializarDados;

import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class ParametrosPrecoDinamicoHelper {
	private NovoPedido configuracao;
	private NovoPedidoContexto novoPedidoContexto;
	private Set<ParametroProcedure> parametros;

	public ParametrosPrecoDinamicoHelper(NovoPedido configuracao, NovoPedidoContexto novoPedidoContexto) {
		this.configuracao = configuracao;
		this.novoPedidoContexto = novoPedidoContexto;
		this.parametros = new HashSet<>();
		// Because extraction runs here, the configuration and context must already hold their data
		// when the helper is created. Later changes to them are not reflected.
		extrairValores();
	}

	public Set<ParametroProcedure> getParametros() {
		// Returns the internal HashSet itself, so callers that modify it change this helper's
		// result.
		return parametros;
	}

	private void extrairValores() {
		for( NovoPedidoProdutoPrecoDinamicoParametro parametro : this.configuracao.getPrecoDinamicoParametros() ) {
			switch( parametro.getOrigem() ) {
			case FORMULARIO_PRE_PEDIDO:
				extrairFormularioPrePedidio( parametro );
				break;
			case VALOR_FIXO:
				inserirCampoFixo( parametro );
				break;
			case CONTEXTO:
				inserirContexto( parametro );
				break;
			case FORMA_PAGAMENTO:
				String tipo = NovoPedidoProdutoPrecoDinamicoParametroSkwType.of( parametro.getTipo() ).getValue();
				Object valor = null;
				if( novoPedidoContexto.getDadosFormulario() != null ) {
					valor = extrairtValor( tipo, novoPedidoContexto.getDadosFormulario().getFormaPagamentoID() );
				} else {
					// When no form data exists yet, it is initialised and written back onto the
					// context, so later readers of the context see the same data.
					novoPedidoContexto.setDadosFormulario( InicializarDados.inicializarDadosPersistencia( configuracao, novoPedidoContexto ) );
					valor = extrairtValor( tipo, novoPedidoContexto.getDadosFormulario().getFormaPagamentoID() );
				}
				parametros.add( ParametroProcedure.with( parametro.getId().getParametro(), valor, tipo ) );
				break;
			default:
				// Origins outside these four add no parameter.
				continue;
			}

		}
	}

	private void inserirContexto(NovoPedidoProdutoPrecoDinamicoParametro parametro) {
		ContextoType type = parametro.getContexto();
		String nomeParametro = PortalParametrosContextoHelper.getParametro( type.toString() );
		// The context value is added as returned, without type conversion. Only the type code is
		// attached.
		Object valor = PortalParametrosContextoHelper.get( nomeParametro );

		NovoPedidoProdutoPrecoDinamicoParametroSkwType tipo = NovoPedidoProdutoPrecoDinamicoParametroSkwType.of( parametro.getTipo() );

		parametros.add( ParametroProcedure.with( parametro.getId().getParametro(), valor, tipo.getValue() ) );
	}

	private void extrairFormularioPrePedidio(NovoPedidoProdutoPrecoDinamicoParametro parametro) {
		// Without a cart or a pre-order, the parameter is silently absent from the set.
		if( novoPedidoContexto.getCarrinho() == null )
			return;

		if( novoPedidoContexto.getCarrinho().getPrePedido() != null ) {
			extrairValorFormulario( parametro, novoPedidoContexto.getCarrinho().getPrePedido().getDados() );
		}
	}

	private void extrairValorFormulario(NovoPedidoProdutoPrecoDinamicoParametro parametro,
			Set<NovoPedidoFormularioCampoValor> dados) {
		// Every form field whose id matches adds an entry, and no match adds nothing.
		for( NovoPedidoFormularioCampoValor campoValor : dados ) {
			if( parametro.getCampoFormularioID().getId().equals( campoValor.getCampoID().getId() ) ) {
				NovoPedidoProdutoPrecoDinamicoParametroSkwType tipo = NovoPedidoProdutoPrecoDinamicoParametroSkwType.of( parametro.getTipo() );
				Object valor = extrairtValor( tipo.getValue(), campoValor.getValor() );
				parametros.add( ParametroProcedure.with( parametro.getId().getParametro(), valor, tipo.getValue() ) );
			}
		}
	}

	private void inserirCampoFixo(NovoPedidoProdutoPrecoDinamicoParametro parametro) {
		NovoPedidoProdutoPrecoDinamicoParametroSkwType tipo = NovoPedidoProdutoPrecoDinamicoParametroSkwType.of( parametro.getTipo() );
		Object valor = extrairtValor( tipo.getValue(), parametro.getValorFixo() );
		parametros.add( ParametroProcedure.with( parametro.getId().getParametro(), valor, tipo.getValue() ) );
	}

	private Object extrairtValor(String type, Object valor) {
		try {
			if( valor == null ) {
				return null;
			}

			Object fieldValue = null;

			if( "I".equals( type ) ) {
				// setScale(0) does not round: "2.0" becomes 2, but "2.5" throws
				// ArithmeticException, which is rethrown below.
				fieldValue = new BigDecimal( valor.toString() ).setScale( 0 );
			} else if( "F".equals( type ) ) {
				fieldValue = new BigDecimal( valor.toString() );
			} else if( "S".equals( type ) ) {
				// A non-String value fails this cast, and the failure surfaces through the outer
				// catch.
				fieldValue = (String) valor;
			} else if( "D".equals( type ) ) {
				Timestamp date;
				try {
					// The text is parsed in the default time zone. A non-matching string, or a
					// non-String value, falls through to the fallback below.
					SimpleDateFormat formatoData = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
					Calendar c = Calendar.getInstance();
					c.setTime( formatoData.parse( (String) valor ) );
					date = new Timestamp( c.getTimeInMillis() );
					fieldValue = date;
				} catch (Exception e) {
					// Fallback for values not in the "yyyy-MM-dd HH:mm:ss" format
					date = TimeUtils.buildTimestamp( valor.toString() );
					fieldValue = date;
				}
			} else {
				fieldValue = valor;
			}

			return fieldValue;
		} catch (Exception e) {
			e.printStackTrace();
			// Any conversion failure becomes an unchecked exception and aborts construction of the
			// whole helper.
			throw new RuntimeException( e );
		}
	}

}
