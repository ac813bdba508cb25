/*
 * Resolves the six $CONTEXTO[...] placeholders against the current PortalAuthenticacao and
 * substitutes their values into strings. buildContexto first checks for any placeholder with the
 * regex, and only then does replaceParametros run. replaceParametros asks getValor once for each
 * known placeholder, and getValor reads the current authentication on every call. A missing value
 * is written as the literal NULL.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.helper;

import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;

import com.sankhya.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PortalParametrosContextoHelper {

    /**
     * Matches "$CONTEXTO[" followed by word characters and "]", ignoring case, and captures the
     * name inside the brackets. It is only a gate: the actual replacement matches the constants
     * below exactly, including case.
     */
    public static Pattern regexFiltroUsuarioLogado = Pattern.compile("n*\\$CONTEXTO\\[(\\w+)\\]n*", Pattern.CASE_INSENSITIVE);

    public static final String USUARIO = "$CONTEXTO[USUARIO]";
    public static final String PARCEIRO = "$CONTEXTO[PARCEIRO]";
    public static final String CONTATO = "$CONTEXTO[CONTATO]";
    public static final String VENDEDOR = "$CONTEXTO[VENDEDOR]";
    public static final String PERFIL = "$CONTEXTO[PERFIL]";
    public static final String GRUPO = "$CONTEXTO[GRUPO]";

    /**
     * Holds the fixed set of placeholders that replaceParametros and getParametro walk through. It
     * is filled once in the static block.
     */
    private static final Set<String> PARAMETROS = new HashSet<>();

    static {
        PARAMETROS.add(USUARIO);
        PARAMETROS.add(PARCEIRO);
        PARAMETROS.add(CONTATO);
        PARAMETROS.add(VENDEDOR);
        PARAMETROS.add(PERFIL);
        PARAMETROS.add(GRUPO);
    }

    /**
     * Returns true for any String that contains "$CONTEXTO[", even one whose name is not among the
     * six constants. Non-strings and null return false.
     */
    public static boolean isParametro(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }

        if (obj == null) {
            return false;
        }

        String str = (String) obj;

        if (str.contains("$CONTEXTO[")) {
            return true;
        }

        return false;
    }

    public static Object get(String parametro) {
        return getValor(parametro);
    }

    /**
     * The cast throws ClassCastException when the resolved value is not a BigDecimal, and a null
     * value passes through as null.
     */
    public static BigDecimal getAsBigDecimal(String parametro) {
        Object valor = getValor(parametro);

        return (BigDecimal) valor;
    }

    /**
     * Renders values for string substitution. Null becomes the text NULL, a BigDecimal 10 becomes
     * "10", and any other value is cast to String.
     */
    public static String getAsString(String parametro) {
        Object valor = getValor(parametro);

        if (valor == null) {
            return "NULL";
        }

        if (valor instanceof BigDecimal) {
            return String.valueOf(valor);
        } else {
            return (String) valor;
        }

    }

    /**
     * Replaces every occurrence of each constant. For example, "CODPARC = $CONTEXTO[PARCEIRO]"
     * with partner code 10 becomes "CODPARC = 10", and with no partner it becomes "CODPARC =
     * NULL".
     */
    public static String replaceParametros(String str) {
        for (String parametro : PARAMETROS) {
            str = str.replace(parametro, getAsString(parametro));
        }

        return str;
    }

    /**
     * Returns the first constant that contains the given text, or the input unchanged when none
     * does. If several constants contain the text, the one chosen depends on HashSet iteration
     * order.
     */
    public static String getParametro(String parametro) {
        for (String p : PARAMETROS) {
            if (p.contains(parametro)) {
                return p;
            }
        }

        return parametro;
    }

    /**
     * A null parametro makes the String switch throw NullPointerException. A string that is not
     * one of the constants, or an identifier that is not set, yields null.
     */
    private static Object getValor(String parametro) {
        PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();

        switch (parametro) {
            case USUARIO:
                return auth.getUsuarioID() == null ? null : auth.getUsuarioID().getCodUsuario();
            case PARCEIRO:
                return auth.getParceiroID() == null ? null : auth.getParceiroID().getCodParceiro();
            case CONTATO:
                return auth.getContatoID() == null ? null : auth.getContatoID().getCodContato();
            case VENDEDOR:
                return auth.getVendedorID() == null ? null : auth.getVendedorID().getCodVendedor();
            case PERFIL:
                return auth.getPerfil() == null ? null : auth.getPerfil().getValue();
            case GRUPO:
                return auth.getGrupoUsuarioID() == null ? null : auth.getGrupoUsuarioID().getCodGrupoUsuario();
        }

        return null;
    }

    /**
     * Leaves null, empty or placeholder-free values untouched.
     */
    public static String buildContexto(String fieldValue) {
        if (!StringUtils.isEmpty(fieldValue)) {
            Matcher matcher = regexFiltroUsuarioLogado.matcher(fieldValue);
            if (matcher.find()) {
                fieldValue = PortalParametrosContextoHelper.replaceParametros(fieldValue);
            }
        }

        return fieldValue;
    }

}
