/*
 * Fills placeholders in a card's query text before it runs: $ARG[key] markers take request
 * argument values, then $CONTEXTO[name] markers are handed to the portal context helper. Only
 * addArgumentosAndContexto is public, and it applies arguments before context.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card.helper;

import br.com.obsano.b2b.domain.portal.card.CardArgumentoContexto;
import br.com.obsano.b2b.infrastructure.skw.portal.helper.PortalParametrosContextoHelper;

import com.sankhya.util.StringUtils;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardConsultaHelper {

    private static Pattern regexFiltroUsuarioLogado = Pattern.compile("n*\\$CONTEXTO\\[(\\w+)\\]n*", Pattern.CASE_INSENSITIVE);
    private static Pattern regexArgumentos = Pattern.compile("n*\\$ARG\\[(\\w+)\\]n*", Pattern.CASE_INSENSITIVE);

    
    /**
     * The ? is swapped for an argument key, so key parc gives the literal marker $ARG[parc].
     */
    private static final String ARG = "$ARG[?]";

    private CardConsultaHelper() {}

    public static String addArgumentosAndContexto(String consulta, Set<CardArgumentoContexto> argumentos) {

        consulta = addArgumentos(consulta, argumentos);
        consulta = addContexto(consulta);

        return consulta;
    }

    private static String addArgumentos(String consulta, Set<CardArgumentoContexto> argumentos) {

        if (!StringUtils.isEmpty(consulta)) {
            Matcher matcher = regexArgumentos.matcher(consulta);
            if (matcher.find()) {

                // A query with any argument marker but no arguments fails here rather than running
                // with the markers left in.
                if (argumentos == null || argumentos.isEmpty()) {
                    throw new RuntimeException("Argumento não informado na consulta do Card");
                }

                for (CardArgumentoContexto arg : argumentos) {
                    // Every occurrence of the marker is replaced and single quotes are doubled,
                    // e.g. key parc with value O'Neil turns $ARG[parc] into O''Neil.
                    consulta = consulta.replace(ARG.replace("?", arg.getChave()), arg.getValor().toString().replace("'", "''"));
                }
            }
        }
        return consulta;
    }

    private static String addContexto(String consulta) {

        if (!StringUtils.isEmpty(consulta)) {
            Matcher matcher = regexFiltroUsuarioLogado.matcher(consulta);
            // Without a context marker the query is returned as is and the helper is skipped.
            if (matcher.find()) {

                return PortalParametrosContextoHelper.replaceParametros(consulta);

            }
        }
        return consulta;
    }

}
