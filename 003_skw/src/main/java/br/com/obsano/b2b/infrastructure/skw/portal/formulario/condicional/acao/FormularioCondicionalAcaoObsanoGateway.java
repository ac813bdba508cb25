/*
 * Runs the formula of a conditional form action and returns the field values it produces. findByID
 * loads the action row through FormularioCondicionalAcaoObsanoRepository and converts it to the
 * domain aggregate. executarFormula chooses a path from the formula's prefix. A func-Query formula
 * resolves its context and field markers and runs as SQL, and its single text result goes to the
 * action's destination field. A func-Java formula is split into arguments and passed to the module
 * class named on the action, which returns values keyed by field code. Any other formula gives an
 * empty map.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.FormularioCondicionalAcao;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.FormularioCondicionalAcaoGateway;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.FormularioCondicionalAcaoID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.campo.valor.FormularioCampoValor;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.personalizacao.ObsanoB2BCustomFormularioCondicionalAcaoModuloJavaAction;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.personalizacao.model.ObsanoB2BCustomFormularioCondicionalAcaoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.helper.PortalParametrosContextoHelper;

import com.sankhya.util.JdbcUtils;
import com.sankhya.util.StringUtils;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class FormularioCondicionalAcaoObsanoGateway implements FormularioCondicionalAcaoGateway {

    /**
     * Detects $CONTEXTO[name] markers in any letter case. A match only decides whether the context
     * helper is called, and the helper does the replacing.
     */
    private static Pattern regexFiltroUsuarioLogado = Pattern.compile("n*\\$CONTEXTO\\[(\\w+)\\]n*", Pattern.CASE_INSENSITIVE);
    /**
     * Detects $CAMPO[id] markers in any letter case. The replacement itself uses the exact text
     * built from CAMPO.
     */
    private static Pattern regexCampos = Pattern.compile("n*\\$CAMPO\\[(\\w+)\\]n*", Pattern.CASE_INSENSITIVE);
    /**
     * Template for a field marker: the ? is swapped for the field id, so field id 7 gives
     * $CAMPO[7].
     */
    private static final String CAMPO = "$CAMPO[?]";

    private final FormularioCondicionalAcaoObsanoRepository acaoRepository;

    public FormularioCondicionalAcaoObsanoGateway(FormularioCondicionalAcaoObsanoRepository acaoRepository) {
        this.acaoRepository = acaoRepository;
    }

    @Override
    public FormularioCondicionalAcao findByID(FormularioCondicionalAcaoID id) {
        acaoRepository.postLoad(true);
        FormularioCondicionalAcaoSkwID formularioCondicionalAcaoSkwID =
                FormularioCondicionalAcaoSkwID.from(id);
        FormularioCondicionalAcaoSkwEntity formularioCondicionalAcaoEntity =
                acaoRepository.findById(formularioCondicionalAcaoSkwID);
        return formularioCondicionalAcaoEntity.toAggregate();
    }

    @Override
    public Map<FormularioCampoID, String> executarFormula(FormularioCondicionalAcao acao, Set<FormularioCampoValor> campos) {
        String formula = StringUtils.getNullAsEmpty(acao.getFormula());
        Map<FormularioCampoID, String> output = new HashMap<>();
        if (formula.startsWith("func-Query(")) {
            int indexOfEnd = formula.lastIndexOf(")");
            // 11 is the length of func-Query(. Using lastIndexOf keeps inner parentheses, so
            // func-Query(SELECT MAX(X) FROM T) gives SELECT MAX(X) FROM T. A formula with no
            // closing parenthesis makes substring throw.
            String query = formula.substring(11, indexOfEnd);
            // Context markers are resolved before field values are inserted, so text inside a
            // field value is never scanned for $CONTEXTO.
            query = addContexto(query);
            Map<String, Object> parametrosQuery = new HashMap<>();
            // Field markers become named bind parameters, and parametrosQuery is filled here so it
            // is ready before the query runs.
            query = buildCamposParametros(query, campos, parametrosQuery);
            String resultado = executeQuery(query, parametrosQuery);
            // Only the one destination field gets the result. It is an empty string when the query
            // finds no row or fails.
            output.put(acao.getCampoDestino(), resultado);
        } else if (formula.startsWith("func-Java(")) {
            int indexOfEnd = formula.lastIndexOf(")");
            // 10 is the length of func-Java(.
            String parametros = formula.substring(10, indexOfEnd);
            parametros = addContexto(parametros);
            // The split happens before field values are inserted, so a value that contains a comma
            // stays in one argument. For example, func-Java(a,$CAMPO[3]) gives two arguments: a,
            // and the value of field 3.
            String[] argumentos = parametros.split(",");
            for (int i = 0; i < argumentos.length; i++) {
                argumentos[i] = buildCampos(argumentos[i], campos);
            }
            String classe = acao.getClasse();
            // A null module code makes this throw before any session is opened.
            BigDecimal codModulo = new BigDecimal(acao.getCodModulo());
            JapeSession.SessionHandle hnd = null;
            try {
                // The session is closed in finally on every exit, including a failure in the
                // action.
                hnd = JapeSession.open();
                ObsanoB2BCustomFormularioCondicionalAcaoModuloJavaAction action =
                        new ObsanoB2BCustomFormularioCondicionalAcaoModuloJavaAction(classe, codModulo, EntityFacadeFactory.getDWFFacade());
                ObsanoB2BCustomFormularioCondicionalAcaoRequest request =
                        ObsanoB2BCustomFormularioCondicionalAcaoRequest.with(argumentos);
                ObsanoB2BCustomContext<ObsanoB2BCustomFormularioCondicionalAcaoRequest> obsanoB2BCustomContext = ObsanoB2BCustomContext.from(PortalAuthenticacao.getCurrent());
                obsanoB2BCustomContext.setRequest(request);
                Map<BigDecimal, String> response = action.executar(obsanoB2BCustomContext);
                // Each key of the action's response is a field code of this action's own form and
                // becomes a field id through its string form. Each value is that field's new text.
                return response.entrySet().stream().collect(
                        Collectors.toMap(
                                entry -> {
                                    FormularioID formularioID = acao.getId()
                                            .getFormularioCondicionalID()
                                            .getFormularioID();
                                    return FormularioCampoID.from(formularioID, entry.getKey().toString());
                                },
                                Map.Entry::getValue
                        )
                );
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure inside the session is printed and reaches the caller as an unchecked
                // exception.
                throw new RuntimeException();
            } finally {
                JapeSession.close(hnd);
            }
        } else if (formula.startsWith("func-buscaCEP(")) {

        }
        return output;
    }

    /**
     * Returns the text unchanged when it is empty or holds no $CONTEXTO marker. Otherwise the
     * whole text goes to PortalParametrosContextoHelper.replaceParametros.
     */
    private static String addContexto(String consulta) {
        if (!StringUtils.isEmpty(consulta)) {
            Matcher matcher = regexFiltroUsuarioLogado.matcher(consulta);
            if (matcher.find()) {
                consulta = PortalParametrosContextoHelper.replaceParametros(consulta);
            }
        }
        return consulta;
    }

    /**
     * Writes each field's value as literal text in place of its marker. It throws when a marker is
     * present but no fields were given. A field whose marker is not in the text leaves the text as
     * it is.
     */
    private static String buildCampos(String query, Set<FormularioCampoValor> campos) {
        if (!StringUtils.isEmpty(query)) {
            Matcher matcher = regexCampos.matcher(query);
            if (matcher.find()) {
                if (campos == null || campos.isEmpty()) {
                    throw new RuntimeException("Campos n?o informados na query.");
                }
                for (FormularioCampoValor campo : campos) {
                    query = query.replace(
                            CAMPO.replace("?", campo.getCampoID().getId()),
                            campo.getValor().toString()
                    );
                }
            }
        }
        return query;
    }

    /**
     * For field 7 with value ABC, both '$CAMPO[7]' and $CAMPO[7] become :CAMPO_7, and parametros
     * gets CAMPO_7 = ABC. The quoted form is replaced first so that no quotes are left around the
     * bind name.
     */
    private static String buildCamposParametros(String query, Set<FormularioCampoValor> campos, Map<String, Object> parametros) {
        if (!StringUtils.isEmpty(query)) {
            Matcher matcher = regexCampos.matcher(query);
            if (matcher.find()) {
                if (campos == null || campos.isEmpty()) {
                    throw new RuntimeException("Campos n?o informados na query.");
                }
                for (FormularioCampoValor campo : campos) {
                    String marcador = CAMPO.replace("?", campo.getCampoID().getId());
                    String nome = "CAMPO_" + campo.getCampoID().getId();
                    String valor = campo.getValor().toString();
                    // Only fields that are actually referenced add an entry, so every collected
                    // parameter has a matching name in the text.
                    if (query.contains(marcador)) {
                        query = query.replace("'" + marcador + "'", ":" + nome).replace(marcador, ":" + nome);
                        parametros.put(nome, valor);
                    }
                }
            }
        }
        return query;
    }

    private String executeQuery(String query) {
        return executeQuery(query, new HashMap<>());
    }

    /**
     * Runs the query and returns column 1 of the first row as text. No row gives an empty string,
     * and so does any exception, which is printed.
     */
    private String executeQuery(String query, Map<String, Object> parametros) {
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
            // Each entry binds to the :name with the same key that buildCamposParametros wrote
            // into the query.
            for (Map.Entry<String, Object> parametro : parametros.entrySet()) {
                sql.setNamedParameter(parametro.getKey(), parametro.getValue());
            }
            rset = sql.executeQuery();

            if (!rset.next()) {
                return "";
            }

            String result = rset.getString(1);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // Resources are released in the reverse order of opening, on both the success and the
            // failure path.
            JdbcUtils.closeResultSet(rset);
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
            JapeSession.close(hnd);
        }
    }
}
