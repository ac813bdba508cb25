/*
 * Turns a configured list of order-field rules into header and item column values for a new order,
 * reading each value from the cart's pre-order form, the checkout form, a fixed value, a query
 * formula or a portal context parameter. The constructor seeds the header with checkout data and
 * then runs extrairValores, so the result is complete as soon as the object exists and get() only
 * hands it back. Every value passes through extrairValor, which converts it to the column's SQL
 * type. It also copies key codes such as partner, seller, company, operation type and payment type
 * onto the shared FormularioDadosCarrinho.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.b2b;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.sankhya.modelcore.util.FieldType;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoFormularioCampoValor;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.formulario.FormularioDadosCarrinho;
import br.com.obsano.b2b.domain.portal.novopedido.persistencia.NovoPedidoCampoPersistencia;
import br.com.obsano.b2b.domain.portal.types.ContextoType;
import br.com.obsano.b2b.domain.sankhya.campo.Campo;
import br.com.obsano.b2b.infrastructure.skw.portal.helper.PortalParametrosContextoHelper;

import com.sankhya.util.JdbcUtils;
import com.sankhya.util.StringUtils;
import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormularioPedidoHelper {

    /**
     * Detects a $CONTEXTO[name] placeholder, in any letter case, so addContexto only asks for
     * parameter substitution when the query contains one.
     */
    private static Pattern regexFiltroUsuarioLogado = Pattern.compile("n*\\$CONTEXTO\\[(\\w+)\\]n*", Pattern.CASE_INSENSITIVE);
    /**
     * A field counts as header data only when its table equals this name; every other table name,
     * null included, goes to the item map.
     */
    private static String TAB_CAB = "TGFCAB";
    private static String TAB_ITE ="TGFITE";
    /**
     * Column names whose converted values are also copied into dedicated properties of dados by
     * extrairPricipaisCampos.
     */
    private static String CODPARC = "CODPARC";
    private static String CODVEND = "CODVEND";
    private static String CODEMP = "CODEMP";
    private static String CODTIPOPER = "CODTIPOPER";
    private static String STATUSNOTA = "STATUSNOTA";
    private static String CODLOCAL = "CODLOCAL";
    private static String CIF_FOB = "CIF_FOB";
    private static String CODTIPVENDA = "CODTIPVENDA";

    private NovoPedido configuracao;
    private NovoPedidoContexto novoPedidoContexto;
    /**
     * Accumulated result shared by all extraction methods; a later write to the same column name
     * replaces the earlier one.
     */
    private FormularioDadosCarrinho dados;

    public FormularioPedidoHelper(NovoPedido configuracao, NovoPedidoContexto novoPedidoContexto) {
        this.configuracao = configuracao;
        this.novoPedidoContexto = novoPedidoContexto;
        this.dados = new FormularioDadosCarrinho();

        // The checkout address ID fills both contact columns only when it is greater than zero.
        // For example, "15" stores 15 in each, while "0" or a negative ID stores nothing.
        if (novoPedidoContexto.getCarrinho()!=null && novoPedidoContexto.getCarrinho().getCheckout()!=null) {
            if (novoPedidoContexto.getCarrinho().getCheckout().getEnderecoID()!=null) {
                BigDecimal codEnd = new BigDecimal(novoPedidoContexto.getCarrinho().getCheckout().getEnderecoID());
                if (BigDecimal.ZERO.compareTo(codEnd) < 0) {
                    dados.getDadosCabecalho().put("CODCONTATO", codEnd);
                    dados.getDadosCabecalho().put("CODCONTATOENTREGA", codEnd);
                }
            }
            // Set before the configured fields are processed, so a CODTIPVENDA rule handled later
            // can replace it in extrairPricipaisCampos.
            dados.setFormaPagamentoID(novoPedidoContexto.getCarrinho().getCheckout().getTipoNegociacaoID());
        }

        // Must run last, after the checkout seeding, because the configured fields may overwrite
        // CODCONTATO, CODCONTATOENTREGA or the payment type.
        this.extrairValores();
    }


    public FormularioDadosCarrinho get() { return this.dados; }



    /**
     * Dispatches each configured rule by its origin, in configuration order. An origin without a
     * case here adds nothing.
     */
    private void extrairValores() {


        for (NovoPedidoCampoPersistencia campoPersistencia : configuracao.getCamposPersistencia()) {
            switch (campoPersistencia.getOrigem()) {
                case FORMULARIO_PRE_PEDIDO: {
                    this.extrairFormularioPrePedidio(campoPersistencia);
                    break;
                }
                case FORMULARIO_CHECKOUT: {
                    this.extrairFormularioCheckout(campoPersistencia);
                    break;
                }
                case VALOR_FIXO: {
                    this.inserirCampoFixo(campoPersistencia);
                    break;
                }
                case FORMULA: {
                    this.inserirFormula(campoPersistencia);
                    break;
                }
                case CONTEXTO: {
                    this.inserirContexto(campoPersistencia);
                    break;
                }
            }
        }

    }

    private void inserirContexto(NovoPedidoCampoPersistencia campoPersistenciaSkwEntity) {
        ContextoType type = campoPersistenciaSkwEntity.getContexto();
        // The context type's name is mapped to a portal parameter key, and the value read for that
        // key is stored without any further lookup.
        String parametro = PortalParametrosContextoHelper.getParametro(type.toString());
        Object valor = PortalParametrosContextoHelper.get(parametro);
        if (this.isCabecalho(campoPersistenciaSkwEntity.getCampo().getTabela())) {
            inserirCamposCabecalho(campoPersistenciaSkwEntity.getCampo(), valor);
        } else {
            inserirCamposItem(campoPersistenciaSkwEntity.getCampo(), valor);
        }
    }


    private void extrairFormularioPrePedidio(NovoPedidoCampoPersistencia campoPersistenciaSkwEntity) {

        // Without a cart there is no form to read, so the rule is skipped and the column is left
        // unset.
        if (this.novoPedidoContexto.getCarrinho() == null) return;

        if (this.novoPedidoContexto.getCarrinho().getPrePedido() != null) {
            this.extrairValorFormulario(
                    campoPersistenciaSkwEntity,
                    this.novoPedidoContexto.getCarrinho().getPrePedido().getDados());
        }
    }

    private void extrairFormularioCheckout(NovoPedidoCampoPersistencia campoPersistenciaSkwEntity) {
        if (this.novoPedidoContexto.getCarrinho() == null) return;

        if (this.novoPedidoContexto.getCarrinho().getCheckout() != null) {
            this.extrairValorFormulario(
                    campoPersistenciaSkwEntity,
                    this.novoPedidoContexto.getCarrinho().getCheckout().getDados());
        }
    }

    /**
     * Compares the rule's form field ID, as text, with each answered field's ID and writes every
     * match. If several answers match, the last one visited in the set's iteration order wins.
     */
    private void extrairValorFormulario(NovoPedidoCampoPersistencia campoPersistenciaSkwEntity,
            Set<NovoPedidoFormularioCampoValor> dados) {
        for (NovoPedidoFormularioCampoValor campoValor : dados) {
            if (campoPersistenciaSkwEntity.getCampoFormularioID().toString()
                    .equals(campoValor.getCampoID().getId())) {
                if (isCabecalho(campoPersistenciaSkwEntity.getCampo().getTabela())) {
                    this.inserirCamposCabecalho(campoPersistenciaSkwEntity.getCampo(), campoValor.getValor());
                } else {
                    this.inserirCamposItem(campoPersistenciaSkwEntity.getCampo(), campoValor.getValor());
                }
            }
        }
    }

    /**
     * The field's type code is resolved to a java.sql.Types constant, which decides how
     * extrairValor converts the raw value before it is stored under the column name.
     */
    private void inserirCamposCabecalho(Campo campo, Object valor) {
        this.dados.getDadosCabecalho().put(
                campo.getNome(), extrairValor(FieldType.getType(campo.getTipoCampo()).getSqlType(), valor,campo.getNome()));
    }

    private void inserirCamposItem(Campo campo, Object valor) {
        this.dados.getDadosItens().put(
                campo.getNome(), extrairValor(FieldType.getType(campo.getTipoCampo()).getSqlType(), valor,campo.getNome()));
    }

    private void inserirCampoFixo(NovoPedidoCampoPersistencia campoPersistenciaSkwEntity) {
        if (this.isCabecalho(campoPersistenciaSkwEntity.getCampo().getTabela())) {
            this.inserirCamposCabecalho(campoPersistenciaSkwEntity.getCampo(), campoPersistenciaSkwEntity.getValorFixo());
        } else {
            this.inserirCamposItem(campoPersistenciaSkwEntity.getCampo(), campoPersistenciaSkwEntity.getValorFixo());
        }
    }

    private void inserirFormula(NovoPedidoCampoPersistencia campoPersistenciaSkwEntity) {
        String formula = campoPersistenciaSkwEntity.getFormula();
        String resultado = null;

        // Only query formulas are evaluated. Any other formula leaves resultado null, and the
        // column is then stored with a null value.
        if (formula.startsWith("func-Query(")) {
            // the query is the text between "func-Query(" and the last ")"
            int indexOfEnd = formula.lastIndexOf(")");
            // 11 is the length of "func-Query(", so "func-Query(SELECT 1)" yields "SELECT 1". A
            // formula with no closing parenthesis gives an end index of -1, and substring then
            // throws.
            String query = formula.substring(11, indexOfEnd);

            query = addContexto(query);
            // The query returns text, and extrairValor later converts it to the target column's
            // type, for example parsing it into a BigDecimal for a numeric column.
            resultado = executeQuery(query);
        }

        if (isCabecalho(campoPersistenciaSkwEntity.getCampo().getTabela())) {
            inserirCamposCabecalho(campoPersistenciaSkwEntity.getCampo(), resultado);
        } else {
            inserirCamposItem(campoPersistenciaSkwEntity.getCampo(), resultado);
        }
    }

    /**
     * Returns the first column of the first row as text. No row gives null, and any exception is
     * rethrown unchecked.
     */
    private String executeQuery(String query) {
        JdbcWrapper jdbc = null;
        NativeSql sql = null;
        ResultSet rset = null;
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            hnd.setFindersMaxRows(1);
            EntityFacade entity = EntityFacadeFactory.getDWFFacade();
            jdbc = entity.getJdbcWrapper();
            jdbc.openSession();
            sql = new NativeSql(jdbc);
            sql.appendSql(query);
            rset = sql.executeQuery();
            if (!rset.next()) {
                return null;
            }
            String result =rset.getString(1);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            // Resources are released in the reverse order of opening, and each call runs even when
            // the query failed or returned no row.
            JdbcUtils.closeResultSet(rset);
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
            JapeSession.close(hnd);
        }
    }

    /**
     * An empty query is returned unchanged. A non-empty query is passed to replaceParametros only
     * if it contains a $CONTEXTO[...] placeholder.
     */
    private static String addContexto(String consulta) {
        if (!StringUtils.isEmpty(consulta)) {
            Matcher matcher = regexFiltroUsuarioLogado.matcher(consulta);
            if (matcher.find()){
                consulta = PortalParametrosContextoHelper.replaceParametros(consulta);
            }
        }
        return consulta;
    }

    private boolean isCabecalho(String tabela) {
        return TAB_CAB.equals(tabela);
    }

    /**
     * A null value is returned at once, without touching the key-field properties, so a null
     * CODPARC does not clear a partner ID that was set earlier. Any conversion failure is rethrown
     * unchecked.
     */
    private Object extrairValor(int type, Object valor, String nomeCampo) {
        try {
            if (valor == null) {
                return null;
            }

            Object fieldValue = null;
            if (Types.INTEGER == type) {
                // Truncates toward zero. For example, "12.7" becomes BigDecimal 12, and "-3.9"
                // becomes -3.
                fieldValue = BigDecimal.valueOf(new BigDecimal(valor.toString()).intValue());
            } else if (Types.FLOAT == type || Types.DECIMAL == type || Types.DOUBLE == type || Types.BIGINT == type || Types.NUMERIC == type || Types.TINYINT == type || Types.SMALLINT == type) {
                fieldValue = new BigDecimal(valor.toString());
            } else if (Types.CHAR == type || Types.VARCHAR == type || Types.NVARCHAR == type) {
                // A value that is not a String throws ClassCastException here, which the outer
                // catch rethrows as a RuntimeException.
                fieldValue = (String) valor;
            } else if (Types.CLOB == type || Types.NCLOB == type) {
                fieldValue = valor != null ? valor.toString().toCharArray() : null;
            } else if (Types.DATE == type || Types.TIMESTAMP == type) {
                try {
                    SimpleDateFormat formatoData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Calendar c = Calendar.getInstance();
                    // The cast sits inside the inner try, so both a non-String value and text that
                    // does not fit the yyyy-MM-dd HH:mm:ss pattern fall through to
                    // TimeUtils.buildTimestamp.
                    c.setTime(formatoData.parse((String) valor));
                    fieldValue = new Timestamp(c.getTimeInMillis());
                } catch (Exception e) {
                    Timestamp date  = TimeUtils.buildTimestamp(valor.toString());
                    fieldValue = date;
                }

            } else if (Types.BLOB == type) {
                // BLOB fields are left without a value
            } else {
                fieldValue = valor;
            }
            // Receives the converted value, so the key-field casts below only succeed when the
            // column's type produced a BigDecimal.
            extrairPricipaisCampos(nomeCampo, fieldValue);
            return fieldValue;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Casts the value to BigDecimal for each key column. A key column of a non-numeric type throws
     * ClassCastException, and a BLOB key column, whose value stays null, throws
     * NullPointerException.
     */
    private void extrairPricipaisCampos(String nome, Object valor) {
        if (CODPARC.equals(nome)) {
            this.dados.setParceiroID(((BigDecimal)valor).toString());
        }else if (CODVEND.equals(nome)) {
            this.dados.setVendedorID(((BigDecimal)valor).toString());
        }else if (CODEMP.equals(nome)) {
            this.dados.setEmpresaID(((BigDecimal)valor).toString());
        }else if (CODTIPOPER.equals(nome)) {
            this.dados.setTipoOperacaoID(((BigDecimal)valor).toString());
        }
        else if (STATUSNOTA.equals(nome)) {

        }
        else if (CODTIPVENDA.equals(nome)){
            // The checkout's payment type wins whenever a checkout exists with a non-empty
            // tipoNegociacaoID. Otherwise, including when there is no cart, the configured value
            // is used.
            if (this.novoPedidoContexto.getCarrinho() != null &&
                    this.novoPedidoContexto.getCarrinho().getCheckout() != null &&
                    (this.novoPedidoContexto.getCarrinho().getCheckout()== null || !StringUtils.isEmpty(this.novoPedidoContexto.getCarrinho().getCheckout().getTipoNegociacaoID()))
                    ){
                this.dados.setFormaPagamentoID(this.novoPedidoContexto.getCarrinho().getCheckout().getTipoNegociacaoID());
            } else {
                this.dados.setFormaPagamentoID(((BigDecimal)valor).toString());
            }
        }
    }



    /**
     * Plain holder for the header key codes, a status and two maps of extra header and item column
     * values, with no logic of its own.
     */
    public static class NovoPedidoB2BFormularioDados {
        private BigDecimal codParc;
        private BigDecimal codVend;
        private BigDecimal codEmp;
        private BigDecimal codTipOper;
        private BigDecimal codTipNeg;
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
