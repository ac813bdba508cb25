/*
 * Turns a table's configured filter rule, an optional extra filter from the request and an
 * optional latest-date rule into one SQL criteria string that starts with "1 = 1", each part
 * joined through the inherited and(...). The constructor copies the search term, filter values,
 * arguments and rule text out of the context; build() then rewrites the rule in a fixed order:
 * search placeholders, price function, $ARG arguments, $FILTRO placeholders, then logged-in user
 * parameters. Each step reads and overwrites the shared fields filtroRegra and filtroAdicional, so
 * the builder holds substituted text after build() runs.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.helper.criteria;

import br.com.sankhya.modelcore.MGEModelException;
import br.com.sankhya.modelcore.labs.homologacao.InspetorUtils;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaFiltroCampoValorContexto;
import br.com.obsano.b2b.domain.portal.tabela.indice.Indice;
import br.com.obsano.b2b.infrastructure.skw.portal.helper.PortalParametrosContextoHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.commons.TabelaContextoObsano;
import br.com.obsano.b2b.infrastructure.skw.sql.criteria.SintaxeCriteria;

import com.sankhya.util.StringUtils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TabelaCriteriaFinderBuilder extends SintaxeCriteria {

    private String busca;
    private String tabela;
    private String pk1;
    private String filtroRegra;
    private String pkFiltroData;
    private String filtroAdicional;
    private Set<TabelaFiltroCampoValorContexto> filtros;
    private Set<TabelaArgumentoContexto> argumentos;
    private Set<FormularioCampo> configuracao;

    /**
     * Detects any $ARG[key] placeholder, ignoring case; the substitution itself replaces the exact
     * text "$ARG[key]".
     */
    private Pattern regexArgumentos = Pattern.compile("n*\\$ARG\\[(\\w+)\\]n*", Pattern.CASE_INSENSITIVE);
    private final String ARG = "$ARG[?]";

    private Pattern regexFiltros = Pattern.compile("n*\\$FILTRO\\[(\\w+)\\]n*", Pattern.CASE_INSENSITIVE);
    private final String FILTRO = "$FILTRO[?]";

    /**
     * Kept as a string so isIn and tratarFiltrosNaoAplicados can rebuild the pattern with a
     * concrete field id or reuse it as is.
     */
    private final String strRegexFiltrosIn = "n*\\$FILTRO_IN\\[(\\w+)\\]n*";
    private final Pattern regexFiltrosIn = Pattern.compile(strRegexFiltrosIn, Pattern.CASE_INSENSITIVE);
    private final String FILTRO_IN = "$FILTRO_IN[?]";

    /**
     * Matches the option form $FILTRO[field][value], where a multiple-selection field names each
     * option it can fill in.
     */
    private final String strRegexFiltroOpcao = "n*\\$FILTRO\\[(\\w+)\\]\\[\\w+\\]n*";
    private Pattern regexFiltrosOpcao = Pattern.compile(strRegexFiltroOpcao, Pattern.CASE_INSENSITIVE);
    private final String FILTRO_OPCAO = "$FILTRO[?1][?2]";

    private final String BUSCA = "$BUSCA";

    private final String BUSCA_LIKE = "$BUSCA_LIKE";

    private final String FUNC_PRECO = "$FUNC_PRECO";

    public TabelaCriteriaFinderBuilder(TabelaContextoObsano contexto) {
        this.busca = contexto.getRequest().getBusca();
        this.pkFiltroData = contexto.getConfiguracao().getPkFiltroData();
        this.filtroRegra = contexto.getConfiguracao().getFiltro();
        this.filtros = contexto.getRequest().getFiltros();
        this.argumentos = contexto.getRequest().getArgumentos();
        this.tabela = contexto.getConfiguracao().getInstancia().getNomeTabela();
        this.filtroAdicional = contexto.getRequest().getFiltroAdicional();

        // If several indices have order 1, the last one in iteration order is kept as pk1.
        for (Indice indice : contexto.getConfiguracao().getIndices()) {
            if (1 == indice.getOrdem()) {
                this.pk1 = indice.getNomeCampo();
            }
        }

        // An absent filter configuration becomes an empty set, so existsFiltro() and
        // findConfiguracao can iterate without a null check.
        this.configuracao = (contexto.getConfiguracaoFiltros() == null ? new HashSet<>()
                : contexto.getConfiguracaoFiltros());
    }

    public String build() throws MGEModelException {
        StringBuilder filtro = new StringBuilder("1 = 1");

        // $ARG placeholders in the extra filter are replaced first, so the emptiness check below
        // sees the substituted text.
        if (filtroAdicional != null) {
            filtroAdicional = buildArgumentosFiltroAdicional();
        }

        if (existsFiltroAdicional()) {
            filtro.append(and(buildFiltroUsuarioLogado(filtroAdicional)));
        }

        if (existsFiltroRegra()) {

            // $BUSCA_LIKE precisa ser tratado antes de $BUSCA
            this.filtroRegra = buildBuscaLike();
            // $BUSCA is a prefix of $BUSCA_LIKE, so running buildBusca first would turn
            // "$BUSCA_LIKE" into the term followed by "_LIKE".
            this.filtroRegra = buildFuncaoPreco();
            this.filtroRegra = buildBusca();

            this.filtroRegra = buildArgumentos();
            if (existsFiltro()) {
                this.filtroRegra = buildFiltros();
            }
            // User parameters are replaced last, after every $ARG and $FILTRO value is already in
            // the text.
            this.filtroRegra = buildFiltroUsuarioLogado(filtroRegra);
            filtro.append(and(this.filtroRegra));
        }

        if (existsFiltroMaiorData()) {
            filtro.append(and(buildFiltroMaiorData()));
        }

        return filtro.toString();
    }

    private String buildBusca() {

        if (existsBusca()) {
            // Single quotes are doubled so the term cannot close a SQL string literal; an empty
            // term puts the bare word NULL in place of the placeholder.
            return this.filtroRegra.replace(BUSCA, busca.replace("'", "''"));
        }

        return this.filtroRegra.replace(BUSCA, "NULL");
    }

    private String buildBuscaLike() {

        if (existsBusca()) {
            // Example: "São Paulo" becomes "SÃO%PAULO" after quote escaping, space-to-% and upper
            // case, and then "SAO%PAULO" once the tilde is removed.
            String termo = removerAcentuacao(busca.replace("'", "''").replace(" ", "%").toUpperCase());
            return this.filtroRegra.replace(BUSCA_LIKE, termo);
        }

        return this.filtroRegra.replace(BUSCA_LIKE, "NULL");
    }

    private String buildFuncaoPreco() {
        try {
            String funcao = "SNK_GET_PRECO";
            // On other databases the function is qualified with the sankhya schema.
            if (!InspetorUtils.isOracleDb())
                funcao = "sankhya." + funcao;
            // The placeholder is matched regardless of case, and quoteReplacement stops "$" or "\"
            // in the function name from being read as group references.
            return Pattern.compile(Pattern.quote(FUNC_PRECO), Pattern.CASE_INSENSITIVE)
                    .matcher(this.filtroRegra).replaceAll(Matcher.quoteReplacement(funcao));
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the rule is returned unchanged, so $FUNC_PRECO stays in the text.
            return this.filtroRegra;
        }
    }


    private String escaparAspas(String valor) {
        return valor.replace("'", "''");
    }

    private String removerAcentuacao(String texto) {
        // NFD splits accented letters into a base letter plus combining marks, which the pattern
        // then strips, leaving "Ã" as "A".
        String textoNormalizado = Normalizer.normalize(texto, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(textoNormalizado).replaceAll("");
    }

    private String buildArgumentos() throws MGEModelException {
        if (!StringUtils.isEmpty(this.filtroRegra)) {
            Matcher matcher = this.regexArgumentos.matcher(this.filtroRegra);
            // Arguments are required only when the rule contains at least one $ARG placeholder; a
            // rule without one passes through even when no arguments were sent.
            if (matcher.find()) {
                if (this.argumentos != null && !this.argumentos.isEmpty()) {
                    for (TabelaArgumentoContexto arg : argumentos) {
                        this.filtroRegra = this.filtroRegra
                                .replace(ARG.replace("?", arg.getChave()),
                                        escaparAspas(arg.getValor().toString()));
                    }
                } else {
                    throw new MGEModelException("Argumento não informados na listagem de dados da tabela.");
                }

            }
        }

        return this.filtroRegra;
    }

    private String buildFiltroUsuarioLogado(String filtro) {
        if (!StringUtils.isEmpty(filtro)) {
            Matcher matcher = PortalParametrosContextoHelper.regexFiltroUsuarioLogado.matcher(filtro);
            if (matcher.find()) {
                // The helper is called only when its own pattern finds a parameter; otherwise the
                // text, including null or empty, comes back as given.
                return PortalParametrosContextoHelper.replaceParametros(filtro);
            }
        }

        return filtro;
    }

    private String buildFiltros() throws MGEModelException {

        if (!StringUtils.isEmpty(this.filtroRegra)) {
            for (TabelaFiltroCampoValorContexto valorFiltro : filtros) {
                // Filter values whose field id has no configuration entry are skipped and left for
                // tratarFiltrosNaoAplicados.
                FormularioCampo config = findConfiguracao(valorFiltro.getCampoID().getId());
                if (config != null) {
                    switch (config.getTipo()) {
                        case SELECAO_MULTIPLA:
                            buildFiltroSelecaoMultipla(valorFiltro);
                            break;
                        default:
                            buildFiltroSelecaoUnica(valorFiltro);
                    }
                }
            }
        }

        // Runs even when no value was applied, so every placeholder left in the rule becomes NULL.
        tratarFiltrosNaoAplicados();

        return this.filtroRegra;
    }

    private void buildFiltroSelecaoUnica(TabelaFiltroCampoValorContexto valorFiltro) {
        Matcher matcher = this.regexFiltros.matcher(this.filtroRegra);
        // The check accepts any $FILTRO[...] in the rule; the replacement then targets only this
        // field, e.g. id CODPARC with value 10 turns "$FILTRO[CODPARC]" into "10".
        if (matcher.find()) {
            this.filtroRegra = this.filtroRegra
                    .replace(FILTRO.replace("?", valorFiltro.getCampoID().getId()),
                            escaparAspas(String.valueOf(valorFiltro.getValor())));
        }
    }

    private void buildFiltroSelecaoMultipla(TabelaFiltroCampoValorContexto valorFiltro) {
        // A multiple-selection field is filled as an IN list when the rule has $FILTRO_IN[id] for
        // it, and option by option otherwise.
        if (isIn(valorFiltro.getCampoID().getId())) {
            buildFiltroIn(valorFiltro);
        } else {
            buildFiltroOpcao(valorFiltro);
        }
    }

    private void buildFiltroIn(TabelaFiltroCampoValorContexto valorFiltro) {
        String in = "";
        String delim = "";

        // Example: a list ["A", 2] yields "'A',2", where strings are quoted and escaped and other
        // values are written as text; a value that is not an ArrayList, or an empty list, replaces
        // the placeholder with an empty string.
        if (valorFiltro.getValor() instanceof ArrayList) {
            for (Object v : (ArrayList<Object>) valorFiltro.getValor()) {
                if (v instanceof String) {
                    in += delim + "'" + escaparAspas((String) v) + "'";
                } else {
                    in += delim + escaparAspas(String.valueOf(v));
                }

                delim = ",";
            }
        }

        this.filtroRegra = this.filtroRegra
                .replace(FILTRO_IN.replace("?", valorFiltro.getCampoID().getId()),
                        in);
    }

    private void buildFiltroOpcao(TabelaFiltroCampoValorContexto valorFiltro) {
        if (valorFiltro.getValor() instanceof ArrayList) {
            for (Object v : (ArrayList<Object>) valorFiltro.getValor()) {
                String valor = "";
                if (v instanceof String) {
                    valor = (String) v;
                } else {
                    valor = String.valueOf(v);
                }

                // Puts the field id and the quoted option value into the option pattern, so only
                // $FILTRO[id][value] for this exact selection matches.
                String regex = strRegexFiltroOpcao.replace("(\\w+)", valorFiltro.getCampoID().getId()).replace("\\w+\\", Pattern.quote(valor));

                Pattern regexFiltrosOpcao = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);

                Matcher matcher = regexFiltrosOpcao.matcher(this.filtroRegra);

                if (matcher.find()) {
                    // Example: field TIPO with selected value V turns "$FILTRO[TIPO][V]" into "V";
                    // options that were not selected keep their placeholder.
                    String replace = FILTRO_OPCAO.replace("?1", valorFiltro.getCampoID().getId()).replace("?2", valor);
                    this.filtroRegra = this.filtroRegra.replace(replace, valor);
                }
            }
        }
    }

    private boolean isIn(String id) {
        // Puts the field id in place of the capture group, so only $FILTRO_IN for this field
        // counts.
        String regex = strRegexFiltrosIn.replace("(\\w+)", id);
        Pattern regexFiltrosIn = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);

        Matcher matcher = regexFiltrosIn.matcher(this.filtroRegra);

        return matcher.find();
    }

    private void tratarFiltrosNaoAplicados() {
        Matcher matcherOpcoes = this.regexFiltrosOpcao.matcher(this.filtroRegra);
        Matcher matcherIn = this.regexFiltrosIn.matcher(this.filtroRegra);
        Matcher matcherFiltro = this.regexFiltros.matcher(this.filtroRegra);

        // The option form is cleared before the plain form, because the plain pattern would also
        // match the "$FILTRO[field]" head of "$FILTRO[field][value]" and leave "NULL[value]".
        if (matcherOpcoes.find()) {
            this.filtroRegra = Pattern.compile(strRegexFiltroOpcao, Pattern.CASE_INSENSITIVE).matcher(this.filtroRegra).replaceAll("NULL");
        }

        if (matcherIn.find()) {
            this.filtroRegra = Pattern.compile(strRegexFiltrosIn, Pattern.CASE_INSENSITIVE).matcher(this.filtroRegra).replaceAll("NULL");
        }

        if (matcherFiltro.find()) {
            this.filtroRegra = Pattern.compile("n*\\$FILTRO\\[(\\w+)\\]n*", Pattern.CASE_INSENSITIVE).matcher(this.filtroRegra).replaceAll("NULL");
        }
    }

    private String buildFiltroMaiorData() {
        StringBuilder filtro = new StringBuilder();
        // Keeps only rows whose date column equals the latest date for the same first-index key;
        // e.g. DTVIG, table TGFX and key CODPROD give "this.DTVIG= ( SELECT MAX(DTVIG) FROM TGFX
        // WHERE CODPROD= this.CODPROD)".
        filtro.append("this.")
                .append(pkFiltroData).append("= (")
                .append(" SELECT MAX(").append(pkFiltroData).append(")")
                .append(" FROM ").append(tabela)
                .append(" WHERE ").append(pk1).append("=").append(" this.").append(pk1)
                .append(")");

        return filtro.toString();
    }

    /**
     * Same substitution as buildArgumentos, applied to the request's extra filter instead of the
     * configured rule.
     */
    private String buildArgumentosFiltroAdicional() throws MGEModelException {

        if (!StringUtils.isEmpty(this.filtroAdicional)) {
            Matcher matcher = this.regexArgumentos.matcher(this.filtroAdicional);
            if (matcher.find()) {
                if (this.argumentos != null && !this.argumentos.isEmpty()) {
                    for (TabelaArgumentoContexto arg : argumentos) {
                        this.filtroAdicional = this.filtroAdicional
                                .replace(ARG.replace("?", arg.getChave()),
                                        escaparAspas(arg.getValor().toString()));
                    }
                } else {
                    throw new MGEModelException("Argumento não informados na listagem de dados da tabela.");
                }

            }
        }

        return this.filtroAdicional;
    }

    private boolean existsBusca() {
        return !StringUtils.isEmpty(this.busca);
    }

    private boolean existsFiltroAdicional() {
        return StringUtils.isEmpty(filtroAdicional) ? false : true;
    }

    private boolean existsFiltroRegra() {
        return StringUtils.isEmpty(filtroRegra) ? false : true;

    }

    private boolean existsFiltroMaiorData() {
        return StringUtils.isEmpty(pkFiltroData) ? false : true;
    }

    /**
     * Depends on the filter configuration, not on the values received, so with no configuration
     * the $FILTRO placeholders remain in the rule.
     */
    private boolean existsFiltro() {
        return this.configuracao.isEmpty() ? false : true;
    }

    /**
     * Linear search on the nested id; returns the first match, or null when the field is not
     * configured.
     */
    private FormularioCampo findConfiguracao(String id) {
        for (FormularioCampo configuracao : this.configuracao) {
            if (configuracao.getId().getId().equals(id)) {
                return configuracao;
            }
        }

        return null;
    }
}
