/*
 * Turns the configured persistence fields of a new order into a header (TGFCAB) column map and an
 * item column map, converting each raw value to a Java type that matches the column's SQL type.
 * The constructor first seeds defaults from the cart checkout, then walks every configured field
 * once. Each field's value comes from the pre-order form, the checkout form, a fixed value or a
 * portal context parameter, and the field's table name decides which of the two maps receives it.
 * While converting, a few key columns (partner, seller, company, operation type, status, sale
 * type) are also copied into typed fields of the result object, which get() hands back.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.b2b;

import br.com.sankhya.modelcore.util.FieldType;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoFormularioCampoValor;
import br.com.obsano.b2b.domain.portal.types.ContextoType;
import br.com.obsano.b2b.domain.portal.types.OrigemType;
import br.com.obsano.b2b.infrastructure.skw.portal.helper.PortalParametrosContextoHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.NovoPedidoCampoPersistenciaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoSkwEntity;

import com.sankhya.util.StringUtils;
import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NovoPedidoB2bFormularioHelper {

	/**
	 * Table and column names that isCabecalho and extrairPricipaisCampos compare configured field
	 * names against.
	 */
	private static String TAB_CAB = "TGFCAB";
	private static String TAB_ITE = "TGFITE";
	private static String CODPARC = "CODPARC";
	private static String CODVEND = "CODVEND";
	private static String CODEMP = "CODEMP";
	private static String CODTIPOPER = "CODTIPOPER";
	private static String STATUSNOTA = "STATUSNOTA";
	private static String CODLOCAL = "CODLOCAL";
	private static String CIF_FOB = "CIF_FOB";
	private static String CODTIPVENDA = "CODTIPVENDA";

	private NovoPedidoSkwEntity configuracao;
	private NovoPedidoContexto novoPedidoContexto;
	/**
	 * Result object filled in place; get() returns this same instance rather than a copy.
	 */
	private NovoPedidoB2BFormularioDados dados;

	public NovoPedidoB2bFormularioHelper(NovoPedidoSkwEntity configuracao, NovoPedidoContexto novoPedidoContexto) {
		this.configuracao = configuracao;
		this.novoPedidoContexto = novoPedidoContexto;
		this.dados = new NovoPedidoB2BFormularioDados();
		// Default status, kept unless a configured STATUSNOTA field overwrites it in
		// extrairPricipaisCampos.
		this.dados.status = "P";
		this.dados.camposCabecalho = new HashMap<>();
		this.dados.campositens = new HashMap<>();

		if (novoPedidoContexto.getCarrinho() != null && novoPedidoContexto.getCarrinho().getCheckout() != null) {
			// Only a positive address ID is written, as both contact and delivery contact; zero,
			// negative or no address ID leaves both keys unset.
			final BigDecimal codEnd = BigDecimalUtils.buildByString(novoPedidoContexto.getCarrinho().getCheckout().getEnderecoID());
			if (codEnd != null && BigDecimal.ZERO.compareTo(codEnd) < 0) {
				this.dados.camposCabecalho.put("CODCONTATO", codEnd);
				this.dados.camposCabecalho.put("CODCONTATOENTREGA", codEnd);
			}
			// Set before extrairValores runs, so the CODTIPVENDA handling can later replace or
			// re-derive it.
			this.dados.codTipNeg = BigDecimalUtils
					.buildByString(novoPedidoContexto.getCarrinho().getCheckout().getTipoNegociacaoID());
		}
		// Runs last because every insertion writes into the maps created just above.
		this.extrairValores();
	}

	public NovoPedidoB2BFormularioDados get() {
		return this.dados;
	}

	/**
	 * Processes fields in configuration list order; when two fields map to the same column name,
	 * the later one overwrites the earlier value in that map. Origin types not named in the switch
	 * are skipped.
	 */
	private void extrairValores() {
		for (final NovoPedidoCampoPersistenciaSkwEntity campoPersistenciaSkwEntity : this.configuracao
				.getCamposPersistencia().getList()) {
			switch (campoPersistenciaSkwEntity.getOrigem().getType()) {
			case FORMULARIO_PRE_PEDIDO:
				this.extrairFormularioPrePedidio(campoPersistenciaSkwEntity);
				break;
			case FORMULARIO_CHECKOUT:
				this.extrairFormularioCheckout(campoPersistenciaSkwEntity);
				break;
			case VALOR_FIXO:
				this.inserirCampoFixo(campoPersistenciaSkwEntity);
				break;
			case CONTEXTO:
				this.inserirContexto(campoPersistenciaSkwEntity);
				break;
			}
		}
	}

	/**
	 * Maps the context type's name to a portal parameter key, reads that parameter's current value
	 * and sends it through the same conversion as form values.
	 */
	private void inserirContexto(NovoPedidoCampoPersistenciaSkwEntity campoPersistenciaSkwEntity) {

		final ContextoType type = campoPersistenciaSkwEntity.getContexto().getType();
		final String parametro = PortalParametrosContextoHelper.getParametro(type.toString());
		final Object valor = PortalParametrosContextoHelper.get(parametro);

		if (isCabecalho(campoPersistenciaSkwEntity.getCampoSkw().getTabela())) {
			this.inserirCamposCabecalho(campoPersistenciaSkwEntity.getCampoSkw(), valor);
		} else {
			this.inserirCamposItem(campoPersistenciaSkwEntity.getCampoSkw(), valor);
		}
	}

	/**
	 * Without a cart or a pre-order the field is never inserted, so its column is simply absent
	 * from both maps.
	 */
	private void extrairFormularioPrePedidio(NovoPedidoCampoPersistenciaSkwEntity campoPersistenciaSkwEntity) {

		if (this.novoPedidoContexto.getCarrinho() == null) {
			return;
		}

		if (this.novoPedidoContexto.getCarrinho().getPrePedido() != null) {
			this.extrairValorFormulario(campoPersistenciaSkwEntity,
					this.novoPedidoContexto.getCarrinho().getPrePedido().getDados());
		}
	}

	private void extrairFormularioCheckout(NovoPedidoCampoPersistenciaSkwEntity campoPersistenciaSkwEntity) {

		if (this.novoPedidoContexto.getCarrinho() == null) {
			return;
		}

		if (this.novoPedidoContexto.getCarrinho().getCheckout() != null) {
			this.extrairValorFormulario(campoPersistenciaSkwEntity,
					this.novoPedidoContexto.getCarrinho().getCheckout().getDados());
		}

	}

	/**
	 * Compares the configured form-field ID, as a string, with each submitted field ID. No match
	 * inserts nothing; if several values share the ID, the last one in the set's iteration order
	 * wins.
	 */
	private void extrairValorFormulario(NovoPedidoCampoPersistenciaSkwEntity campoPersistenciaSkwEntity,
			Set<NovoPedidoFormularioCampoValor> dados) {
		for (final NovoPedidoFormularioCampoValor campoValor : dados) {
			if (campoPersistenciaSkwEntity.getCampoFormularioID().toString().equals(campoValor.getCampoID().getId())) {
				if (isCabecalho(campoPersistenciaSkwEntity.getCampoSkw().getTabela())) {
					this.inserirCamposCabecalho(campoPersistenciaSkwEntity.getCampoSkw(), campoValor.getValor());
				} else {
					this.inserirCamposItem(campoPersistenciaSkwEntity.getCampoSkw(), campoValor.getValor());
				}
			}
		}
	}

	/**
	 * The column's Sankhya field type is resolved to a java.sql.Types code, and that code selects
	 * the conversion in extrairtValor.
	 */
	private void inserirCamposCabecalho(final CampoSkwEntity campo, Object valor) {
		this.dados.camposCabecalho.put(campo.getNome(),
				extrairtValor(FieldType.getType(campo.getTipoCampo()).getSqlType(), valor, campo.getNome()));
	}

	private void inserirCamposItem(final CampoSkwEntity campo, Object valor) {
		this.dados.campositens.put(campo.getNome(),
				extrairtValor(FieldType.getType(campo.getTipoCampo()).getSqlType(), valor, campo.getNome()));
	}

	/**
	 * Fixed values come straight from configuration and go through the same conversion as
	 * submitted form text.
	 */
	private void inserirCampoFixo(NovoPedidoCampoPersistenciaSkwEntity campoPersistenciaSkwEntity) {
		if (isCabecalho(campoPersistenciaSkwEntity.getCampoSkw().getTabela())) {
			this.inserirCamposCabecalho(campoPersistenciaSkwEntity.getCampoSkw(),
					campoPersistenciaSkwEntity.getValor());
		} else {
			this.inserirCamposItem(campoPersistenciaSkwEntity.getCampoSkw(), campoPersistenciaSkwEntity.getValor());
		}
	}

	/**
	 * Only the exact name TGFCAB counts as header; any other table name, including null, routes to
	 * the item map.
	 */
	private boolean isCabecalho(String tabela) {
		return TAB_CAB.equals(tabela);
	}

	/**
	 * extrai o valor de conforme o tipo de campo do Sankhya e realiza a conversao
	 * do valor passado em formato texto conforme o tipo
	 */
	private Object extrairtValor(int type, Object valor, String nomeCampo) {

		// Any conversion failure, such as an unparsable number or a non-String value for a
		// character column, is printed and rethrown unchecked, which aborts construction of the
		// whole helper.
		try {

			// Null input skips both conversion and extrairPricipaisCampos, so a key field like
			// codParc keeps its prior value.
			if (valor == null) {
				return null;
			}

			Object fieldValue = null;
			/*Inteiros*/
			if (Types.INTEGER == type) {
				// Truncates through int: "12.7" becomes 12, and values outside int range lose
				// their high-order bits.
				fieldValue = BigDecimal.valueOf(new BigDecimal(valor.toString()).intValue());
			}
			/*BigDecimal E Double*/
			else if (Types.FLOAT == type || Types.DECIMAL == type || Types.DOUBLE == type) {
				fieldValue = new BigDecimal(valor.toString());
			}
			/*Long*/
			else if (Types.BIGINT == type) {
				fieldValue = new BigDecimal(valor.toString());
			}
			/*Number*/
			else if (Types.NUMERIC == type) {
				fieldValue = new BigDecimal(valor.toString());
			}
			/*Byte*/
			else if (Types.TINYINT == type) {
				fieldValue = new BigDecimal(valor.toString());
			}
			/*Short*/
			else if (Types.SMALLINT == type) {
				fieldValue = new BigDecimal(valor.toString());
			}
			/*String e Char*/
			else if (Types.CHAR == type || Types.VARCHAR == type || Types.NVARCHAR == type) {
				// A cast, not toString: a non-String value here throws ClassCastException, which
				// the outer catch wraps.
				fieldValue = (String) valor;

				/*Clob*/
			} else if (Types.CLOB == type || Types.NCLOB == type) {
				fieldValue = valor != null ? valor.toString().toCharArray() : null;
				/*Date(91) e TimeStamp(93)*/
			} else if (Types.DATE == type || Types.TIMESTAMP == type) {

				try {

					SimpleDateFormat formatoData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Calendar c = Calendar.getInstance();
					// First tries the full date-time pattern; text without a time part fails here
					// and falls through to TimeUtils.buildTimestamp in the catch.
					c.setTime(formatoData.parse((String) valor));
					fieldValue = new java.sql.Timestamp(c.getTimeInMillis());

				} catch (Exception e) {
					java.sql.Timestamp date = TimeUtils.buildTimestamp(valor.toString());
					fieldValue = date;
				}
				/*Blob fica nulo; demais tipos mantem o valor*/
			} else if (Types.BLOB != type) {
				fieldValue = valor;

			}

			// Runs for every converted column, header or item, so an item column named CODPARC
			// also sets codParc.
			this.extrairPricipaisCampos(nomeCampo, fieldValue);

			return fieldValue;

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * The casts expect CODPARC, CODVEND, CODEMP, CODTIPOPER and CODTIPVENDA to arrive as
	 * BigDecimal and STATUSNOTA as String. Any other type raises ClassCastException, which
	 * surfaces through extrairtValor's catch.
	 */
	private void extrairPricipaisCampos(String nome, Object valor) {

		if (CODPARC.equals(nome)) {
			this.dados.codParc = (BigDecimal) valor;
		} else if (CODVEND.equals(nome)) {
			this.dados.codVend = (BigDecimal) valor;
		} else if (CODEMP.equals(nome)) {
			this.dados.codEmp = (BigDecimal) valor;
		} else if (CODTIPOPER.equals(nome)) {
			this.dados.codTipOper = (BigDecimal) valor;
		} else if (STATUSNOTA.equals(nome)) {
			this.dados.status = (String) valor;
		} else if (CODTIPVENDA.equals(nome)) {
			// A non-empty negotiation ID from the checkout takes precedence over the configured
			// CODTIPVENDA value; otherwise, including when there is no cart, the configured value is
			// used.
			if (this.novoPedidoContexto.getCarrinho() != null && this.novoPedidoContexto.getCarrinho().getCheckout() != null && (this.novoPedidoContexto.getCarrinho()
					.getCheckout() == null
					|| !StringUtils.isEmpty(this.novoPedidoContexto.getCarrinho().getCheckout().getTipoNegociacaoID()))) {
				this.dados.codTipNeg = BigDecimalUtils
						.buildByString(this.novoPedidoContexto.getCarrinho().getCheckout().getTipoNegociacaoID());
			} else {
				this.dados.codTipNeg = (BigDecimal) valor;
			}
		}

	}

	/**
	 * Plain holder for the extracted order data. The enclosing helper writes its private fields
	 * directly, and codTipNeg has a getter but no setter.
	 */
	public static class NovoPedidoB2BFormularioDados {
		private BigDecimal codParc, codVend, codEmp, codTipOper, codTipNeg;
		private String status;
		private Map<String, Object> camposCabecalho;
		private Map<String, Object> campositens;

		public BigDecimal getCodTipNeg() {
			return codTipNeg;
		}

		public BigDecimal getCodParc() {
			return codParc;
		}

		public BigDecimal getCodVend() {
			return codVend;
		}

		public BigDecimal getCodEmp() {
			return codEmp;
		}

		public BigDecimal getCodTipOper() {
			return codTipOper;
		}

		public String getStatus() {
			return status;
		}

		public Map<String, Object> getCamposCabecalho() {
			return camposCabecalho;
		}

		public Map<String, Object> getCampositens() {
			return campositens;
		}

		public void setCodParc(BigDecimal codParc) {
			this.codParc = codParc;
		}

		public void setCodVend(BigDecimal codVend) {
			this.codVend = codVend;
		}

		public void setCodEmp(BigDecimal codEmp) {
			this.codEmp = codEmp;
		}

		public void setCodTipOper(BigDecimal codTipOper) {
			this.codTipOper = codTipOper;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setCamposCabecalho(Map<String, Object> camposCabecalho) {
			this.camposCabecalho = camposCabecalho;
		}

		public void setCampositens(Map<String, Object> campositens) {
			this.campositens = campositens;
		}

	}

}
