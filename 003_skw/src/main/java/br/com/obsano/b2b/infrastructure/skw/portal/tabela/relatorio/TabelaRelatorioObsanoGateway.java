/*
 * Loads a table report's configuration and prints it. findByID reads a report row through the
 * repository and converts it to the domain aggregate. imprimirRelatorio turns the report's
 * parameter definitions into one name-to-value map, fed by user context, row indices, fixed text
 * or submitted form fields. It writes that map as XML with per-parameter type hints and passes
 * both to the platform report helper inside a JapeSession, returning the rendered bytes.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.modelcore.util.AgendamentoRelatorioHelper;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.formulario.parametro.FormularioParametro;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorio;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorioGateway;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorioID;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.impressao.TabelaRelatorioContexto;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.parametro.TabelaRelatorioParametro;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.parametro.TabelaRelatorioParametroID;
import br.com.obsano.b2b.domain.portal.types.ContextoType;
import br.com.obsano.b2b.infrastructure.skw.portal.helper.PortalParametrosContextoHelper;

import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Element;

public class TabelaRelatorioObsanoGateway implements TabelaRelatorioGateway {

    private final TabelaRelatorioZydoRepository tabelaRelatorioZydoRepository;

    public TabelaRelatorioObsanoGateway(TabelaRelatorioZydoRepository tabelaRelatorioZydoRepository) {
        this.tabelaRelatorioZydoRepository = tabelaRelatorioZydoRepository;
    }

    @Override
    public TabelaRelatorio findByID(TabelaRelatorioID id) {
        TabelaRelatorioSkwID idSkw = TabelaRelatorioSkwID.from(id);
        TabelaRelatorioSkwEntity relatorioSkwEntity = tabelaRelatorioZydoRepository.findById(idSkw);
        return relatorioSkwEntity != null ? relatorioSkwEntity.toAggregate() : null;
    }

    @Override
    public byte[] imprimirRelatorio(TabelaRelatorioContexto contexto) {
        Map<String, Object> parametros = buildParametros(contexto);
        byte[] relatorioBytes = buildRelatorioFormatado(contexto.getRelatorio().getNuRelatorio(), parametros);
        return relatorioBytes;
    }

    /**
     * Fills one map keyed by each definition's chave, so two definitions sharing a key keep
     * whichever was written last. An origin with no case here adds nothing, and a form field
     * absent from the submission leaves its key out.
     */
    private Map<String, Object> buildParametros(TabelaRelatorioContexto contexto) {
        Map<String, Object> parametros = new HashMap<>();
        contexto.getRelatorio().getParametros().forEach(parametro -> {
            switch (parametro.getOrigem()) {
                case CONTEXTO -> {
                    buildParametroContexto(parametros, parametro, contexto);
                }
                case TABELA_ID -> {
                    buildParametroTabelaID(parametros, parametro, contexto);
                }
                case VALOR_FIXO -> {
                    parametros.put(parametro.getId().getChave(), parametro.getValorFixo());
                }
                case FORMULARIO_PARAMETRO -> {
                    extrairValorFormulario(parametros, parametro, contexto);
                }
            }
        });

        return parametros;
    }

    /**
     * Every row index value is converted by extrairtValor and written under this definition's
     * single key.
     */
    private Map<String, Object> buildParametroTabelaID(Map<String, Object> parametros, TabelaRelatorioParametro parametroConfiguracao, TabelaRelatorioContexto contexto) {
        contexto.getIndices().forEach(indice -> {
            parametros.put(parametroConfiguracao.getId().getChave(), extrairtValor(indice.getValor()));
        });

        return parametros;
    }

    /**
     * Maps the context type's name to a context parameter name, then reads its current value; the
     * value goes in unconverted, null included.
     */
    private Map<String, Object>  buildParametroContexto(Map<String, Object> parametros, TabelaRelatorioParametro parametroConfiguracao, TabelaRelatorioContexto contexto) {
        ContextoType type = parametroConfiguracao.getContexto();
        String parametro = PortalParametrosContextoHelper.getParametro(type.toString());
        Object valor = PortalParametrosContextoHelper.get(parametro);
        parametros.put(parametroConfiguracao.getId().getChave(), valor);
        return parametros;
    }

    /**
     * Stores the converted value of the first submitted field whose ID matches; the early return
     * ignores any later duplicates.
     */
    private void extrairValorFormulario(Map<String, Object> parametros, TabelaRelatorioParametro parametroConfiguracao, TabelaRelatorioContexto contexto) {
        for(FormularioParametro campoValor : contexto.getParametros()){
            if(parametroConfiguracao.getCampoID().getId().equals(campoValor.getCampoID().getId())) {
                parametros.put(parametroConfiguracao.getId().getChave(), extrairtValor(campoValor.getValor()));
                return;
            }
        }
    }

    /**
     * nuRfe is both parsed to a BigDecimal for the render call and written verbatim as the XML
     * attribute.
     */
    private byte[] buildRelatorioFormatado(String nuRfe, Map<String, Object> params) {
        // A JVM-wide system property, set before rendering, so JasperReports does not fail on a
        // font that is missing on the server.
        System.setProperty("net.sf.jasperreports.awt.ignore.missing.font", "true");
        BigDecimal nuRelatorioFormatadoSkw = BigDecimalUtils.buildByString(nuRfe);
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            Element relatorioElem = new Element("relatorio");
            relatorioElem.setAttribute("nuRfe", nuRfe);
            Element parametrosElem = new Element("parametros");

            for (Map.Entry<String, Object> param : params.entrySet()) {
                Element parametro = new Element("parametro");
                // A null value becomes the text "null", which is neither numeric nor a date-time
                // and so gets no classe hint.
                String valueParam = String.valueOf(param.getValue());
                // The numeric test runs first; a value that passes neither test keeps its text and
                // gets no classe attribute.
                if(isNumeric(valueParam)){
                    parametro.setAttribute("classe", "java.math.BigDecimal");
                } else if(isDateTime(valueParam)){
                    // The Timestamp hint is paired with the value rewritten as epoch milliseconds
                    // text.
                    valueParam = normalizeDateTime(valueParam);
                    parametro.setAttribute("classe", "java.sql.Timestamp");
                }

                parametro.setAttribute("nome", param.getKey());
                parametro.setAttribute("valor", valueParam);
                parametro.setAttribute(param.getKey(), String.valueOf(param.getValue()));
                parametrosElem.addContent(parametro);
            }
            relatorioElem.addContent(parametrosElem);
            // The helper parses the XML built above; the first entry of its parameter list goes to
            // getPrintableReport alongside the raw map.
            AgendamentoRelatorioHelper.AgendamentoRelatorio agendamentoRel = AgendamentoRelatorioHelper.montaAgendamentoInfo(relatorioElem);

            EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();

            byte[] arquivo = AgendamentoRelatorioHelper.getPrintableReport(
                    nuRelatorioFormatadoSkw,
                    (List) agendamentoRel.getParametros().get(0),
                    BigDecimalUtil.ZERO_VALUE,
                    dwfFacade,
                    params);

            return arquivo;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Numeric text becomes a BigDecimal, other text is tried as a timestamp, and anything that
     * fails to convert comes back as the original string. Example: " 42 " passes isNumeric because
     * Double.parseDouble ignores surrounding whitespace, then is trimmed and becomes BigDecimal
     * 42.
     */
    private Object extrairtValor(Object valor) {
        if (valor == null) return null;
        String strValor = String.valueOf(valor);

        if(isNumeric(strValor)){
            try {
                return new BigDecimal(strValor.trim());
            } catch (NumberFormatException e) {
                return strValor;
            }
        }

        String s = (String) valor;
        try {
            return TimeUtils.buildTimestamp(s);
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * Anything Double.parseDouble accepts counts, including exponent forms such as "1e3".
     */
    private static boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Only the full date-time pattern yields true. SimpleDateFormat.parse(String) may stop before
     * the end of the text, so a string that merely starts with such a date-time also passes.
     */
    private static boolean isDateTime(String str) {
        SimpleDateFormat dateFormatDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
        SimpleDateFormat dateFormatDate = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Tentar analisar a string com o formato dateFormatDateTime
            dateFormatDateTime.parse(str);
            return true;
        } catch (ParseException e1) {
            try {
                // Se falhar, tentar dateFormatDate
                dateFormatDate.parse(str);
                return false;
            } catch (ParseException e2) {
                // Se ambos falharem, a string não está em nenhum dos formatos
                return false;
            }
        }
    }

    /**
     * Uses the same pattern isDateTime checked, read in the JVM's default time zone; text that
     * does not match throws IllegalArgumentException.
     */
    private static String normalizeDateTime(String str) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");

        try {
            // Intenta parsear o texto original.
            Date date = inputFormat.parse(str);

            // Obtém o timestamp do objeto Date (em milissegundos desde 1970).
            return String.valueOf(date.getTime());
        } catch (ParseException e) {
            throw new IllegalArgumentException("A string não está no formato esperado.");
        }
    }

}
