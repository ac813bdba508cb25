/*
 * Turns SQL rows into table-record domain objects, either a list of summary records or one
 * detailed record. The constructor keeps the table entity, its field definitions and its status
 * definitions, and every row goes through the same steps. First buildIndices reads the key columns
 * into a shared map. That map then drives the status lookup and the display rules for reports and
 * actions, while buildCampos converts each configured field by its SQL type. For the detail view,
 * the converted fields are also split into ordered groups taken from the table's grouping
 * configuration.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.helper;

import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoApresentacaoType;
import br.com.obsano.b2b.domain.portal.tabela.indice.Indice;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroRelatorio;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroStatus;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaDetalheAgrupamento;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaDetalheStatus;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaRegistroDetalhe;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.agrupador.TabelaAgrupamentoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.types.TabelaCampoApresentacaoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.types.TabelaCampoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.types.TabelaCampoTransformacaoTextoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.helper.TabelaRegraExibicaoHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.helper.StatusRegistroTabelaHelper;
import br.com.obsano.b2b.infrastructure.skw.sql.model.ResultSql;

import com.sankhya.util.StringUtils;
import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang.WordUtils;

public class TabelaRegistroResultSetBuilder {

    private Pattern palavrasReservadas = Pattern.compile("(\\sd[aeo][AEO]\\s)|(\\sOu\\s)|(\\sA\\s)|(\\sE\\s)", Pattern.CASE_INSENSITIVE);

    /**
     * Table configuration that supplies the key columns, reports, actions, grouping and the table
     * name used by the display rules.
     */
    private final TabelaSkwEntity entity;
    /**
     * One value is built per entry for every row, so this list sets which columns are read and
     * which ids the fields get.
     */
    private final List<TabelaCampoSkwEntity> camposTabelaSkws;
    /**
     * Handed to StatusRegistroTabelaHelper for each row; this class never reads it directly.
     */
    private final List<TabelaStatusSkwEntity> statusTabelaSkws;

    public TabelaRegistroResultSetBuilder(TabelaSkwEntity entity, List<TabelaCampoSkwEntity> camposTabelaSkws, List<TabelaStatusSkwEntity> statusTabelaSkw) {
        this.entity = entity;
        this.camposTabelaSkws = camposTabelaSkws;
        this.statusTabelaSkws = statusTabelaSkw;
    }

    /**
     * A SQLException on any row stops the loop and is rethrown as an IllegalStateException, so no
     * partial list is returned. This method never throws SQLException.
     */
    public List<TabelaRegistro> build(List<ResultSql> resultSet) {
        // Rows are converted in the order given, so the result keeps the input order.
        List<TabelaRegistro> registros = new ArrayList<>();
        try {
            for (ResultSql rs : resultSet) {
                registros.add(buildRegistro(rs));
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }

        return registros;
    }

    /**
     * Only the first row is used. An empty list gives null. A SQLException is rethrown as an
     * IllegalStateException.
     */
    public TabelaRegistroDetalhe buildDetalhe(List<ResultSql> resultSet) {
        try {
            // An empty list returns before any column is read.
            if (resultSet.size() <= 0)
                return null;

            return buildRegistroDetalhe(resultSet.get(0));
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private TabelaRegistro buildRegistro(ResultSql rs) throws SQLException {

        // Starts empty for each row and is filled by buildIndices. The status, report and action
        // steps below all read it, so buildIndices must run first.
        Map<String, Object> mapIndices = new HashMap<>();
        Set<TabelaRegistroIndice> indices = buildIndices(mapIndices, rs);
        TabelaRegistroStatus statusRegistro = buildStatus(mapIndices);
        Set<TabelaRegistroCampo> valores = buildCampos(rs);

        TabelaRegistro tabelaRegistro = TabelaRegistro.from(indices, statusRegistro, valores);

        // Reports are set only when the table has at least one configured; otherwise the record
        // keeps whatever TabelaRegistro.from gave it.
        if (this.entity.getRelatorios() != null && !this.entity.getRelatorios().isEmpty()) {
            tabelaRegistro.setRelatorios(buildRelatorios(this.entity.getInstancia().getNomeTabela(), mapIndices));
        }

        if (this.entity.getAcoes() != null && !this.entity.getAcoes().isEmpty()) {
            tabelaRegistro.setAcoes(buildAcoes(this.entity.getInstancia().getNomeTabela(), mapIndices));
        }

        return tabelaRegistro;
    }

    private TabelaRegistroDetalhe buildRegistroDetalhe(ResultSql rs) throws SQLException {

        Map<String, Object> mapIndices = new HashMap<>();
        Set<TabelaRegistroIndice> indices = buildIndices(mapIndices, rs);
        // Builds the status history, not the single current status used by the list view.
        Set<TabelaDetalheStatus> historicoStatus = buildStatusDetalhe(mapIndices);
        Set<TabelaRegistroCampo> valores = buildCampos(rs);

        // getAgrupamentos() has no null check.
        List<TabelaDetalheAgrupamento> camposAgrupados = buildAgrupamento(this.entity.getAgrupamentos().getList(), valores);

        // The detail object gets the grouped fields, not the flat set that buildRegistro passes
        // on.
        TabelaRegistroDetalhe tabelaRegistroDetalhe = TabelaRegistroDetalhe.with(indices, historicoStatus, camposAgrupados);

        if (this.entity.getRelatorios() != null && !this.entity.getRelatorios().isEmpty()) {
            tabelaRegistroDetalhe.setRelatorios(buildRelatorios(this.entity.getInstancia().getNomeTabela(), mapIndices));
        }

        if (this.entity.getAcoes() != null && !this.entity.getAcoes().isEmpty()) {
            tabelaRegistroDetalhe.setAcoes(buildAcoes(this.entity.getInstancia().getNomeTabela(), mapIndices));
        }

        return tabelaRegistroDetalhe;
    }

    private Set<TabelaRegistroIndice> buildIndices(Map<String, Object> mapIndices, ResultSql rs) throws SQLException {
        Set<TabelaRegistroIndice> indices = new HashSet<>();

        // Fills two outputs from the same key columns: the caller's map from column name to raw
        // value, and the returned set of indices with their order. A key column missing from the
        // row surfaces as the SQLException from getObject.
        for (Indice indice : this.entity.getIndices()) {
            mapIndices.put(indice.getNomeCampo(), rs.getObject(indice.getNomeCampo()));
            indices.add(TabelaRegistroIndice.from(indice.getOrdem(), indice.getNomeCampo(), rs.getObject(indice.getNomeCampo())));
        }

        return indices;
    }

    private List<TabelaRegistroRelatorio> buildRelatorios(String tabela, Map<String, Object> mapIndices) {
        List<TabelaRegistroRelatorio> relatorios = new ArrayList<>();
        // Returns a new empty list early; the callers already check for emptiness before calling.
        if (this.entity.getRelatorios().isEmpty())
            return relatorios;

        this.entity.getRelatorios().stream().forEach(r -> {
            // Each report is kept only if its visibility rule passes for this table and this row's
            // key values.
            if (TabelaRegraExibicaoHelper.permiteExibir(r.getRegraVisualizacao(), tabela, mapIndices))
                relatorios.add(TabelaRegistroRelatorio.from(r));
        });

        // The kept reports are sorted by their ordem, whatever order they were configured in.
        return relatorios.stream().sorted(Comparator.comparingInt(TabelaRegistroRelatorio::getOrdem)).collect(Collectors.toList());
    }

    private TabelaRegistroStatus buildStatus(Map<String, Object> mapIndices) {
        // A new helper is made per row because it is bound to that row's key values.
        StatusRegistroTabelaHelper statusHelper = new StatusRegistroTabelaHelper(this.entity.getInstancia().getNomeTabela(), mapIndices, this.statusTabelaSkws);
        return statusHelper.findStatus();
    }

    private List<String> buildAcoes(String tabela, Map<String, Object> mapIndices) {
        List<String> acoes = new ArrayList<>();
        // Actions keep their configured order and are not sorted. Only the action id is returned
        // for those whose visibility rule passes.
        this.entity.getAcoes().forEach(a -> {
            if (TabelaRegraExibicaoHelper.permiteExibir(a.getRegraVisualizacao(), tabela, mapIndices))
                acoes.add(a.getId().getAcaoID());
        });

        return acoes;
    }

    private Set<TabelaDetalheStatus> buildStatusDetalhe(Map<String, Object> mapIndices) {
        StatusRegistroTabelaHelper statusHelper = new StatusRegistroTabelaHelper(this.entity.getInstancia().getNomeTabela(), mapIndices, this.statusTabelaSkws);
        return statusHelper.buildHistoricoStatus();
    }

    /**
     * Example: with groups X (ordem 2) and Y (ordem 1) configured and fields in X, Y and with no
     * group, the result is the ungrouped set at 0, then Y, then X. A field whose group is not in
     * the configuration is not included.
     */
    private List<TabelaDetalheAgrupamento> buildAgrupamento(List<TabelaAgrupamentoSkwEntity> configuracaoAgrupamento, Set<TabelaRegistroCampo> dados) {
        List<TabelaDetalheAgrupamento> camposAgrupados = new ArrayList<>();

        // With no grouping configured, every field goes into one unnamed group with order 0.
        if (configuracaoAgrupamento.isEmpty()) {
            camposAgrupados.add(TabelaDetalheAgrupamento.with(0, "", dados));
            return camposAgrupados;
        }

        //Buscando todos os nomes de grupo de agrupamento
        HashMap<String, Set<TabelaRegistroCampo>> mapAgrupamento = new HashMap<>();
        for (TabelaRegistroCampo dado : dados) {
            // Empty and null group names both go under the key "", so they end up in the same
            // unnamed group.
            String grupo = StringUtils.isEmpty(dado.getAgrupamento()) ? "" : dado.getAgrupamento();
            if (!mapAgrupamento.containsKey(grupo)) {
                mapAgrupamento.put(grupo, new HashSet<>());
            }

            mapAgrupamento.get(grupo).add(dado);
        }

        //Buscando os agrupamentos que não possuem grupo
        if (mapAgrupamento.containsKey("")) {
            // The unnamed group always gets order 0. After sorting it comes before configured
            // groups with positive order.
            camposAgrupados.add(TabelaDetalheAgrupamento.with(0, "", mapAgrupamento.get("")));
        }

        //inserindo os grupos conforme a configuracao de ordem
        configuracaoAgrupamento.stream().forEach(agrupamento -> {
            // A configured group with no fields in this row is skipped, so no empty groups are
            // emitted.
            if (mapAgrupamento.containsKey(agrupamento.getId().getGrupo())) {
                camposAgrupados.add(TabelaDetalheAgrupamento.with(agrupamento.getOrdem().intValue(), agrupamento.getId().getGrupo(), mapAgrupamento.get(agrupamento.getId().getGrupo())));
            }
        });

        // Sorting is stable, so groups with equal ordem keep the order in which they were added.
        List<TabelaDetalheAgrupamento> camposAgrupasdosSorted = camposAgrupados.stream()
                .sorted(Comparator.comparingInt(TabelaDetalheAgrupamento::getOrdem)).collect(Collectors.toList());

        return camposAgrupasdosSorted;
    }

    private Set<TabelaRegistroCampo> buildCampos(ResultSql rs) throws SQLException {
        Set<TabelaRegistroCampo> campoRegistros = new HashSet<>();

        for (TabelaCampoSkwEntity campoTabelaSkwEntity : camposTabelaSkws) {
            // A field with no presentation setting is treated as PADRAO.
            TabelaCampoApresentacaoSkwType apresentacao = campoTabelaSkwEntity.getApresentacao() == null ? TabelaCampoApresentacaoSkwType.of(TabelaCampoApresentacaoType.PADRAO) : campoTabelaSkwEntity.getApresentacao();

            switch (apresentacao.getType()) {
                // PADRAO stores the converted column value itself.
                case PADRAO :
                    campoRegistros.add(TabelaRegistroCampo.from(
                            campoTabelaSkwEntity.getId().getCodCampo().toString(),
                            campoTabelaSkwEntity.getNomeCampo(),
                            buildValor(campoTabelaSkwEntity.getNomeCampo(), campoTabelaSkwEntity.getTipo(), campoTabelaSkwEntity.getTransformacaoTextoType(), rs),
                            campoTabelaSkwEntity.getGrupoID(),
                            campoTabelaSkwEntity.getIcone() != null ? campoTabelaSkwEntity.getIcone().getType() : null
                    ));
                    break;
                // Every other presentation stores a two-element array of the converted value and a
                // description. The caller must unpack it rather than expect a scalar.
                default :
                    campoRegistros.add(TabelaRegistroCampo.from(
                            campoTabelaSkwEntity.getId().getCodCampo().toString(),
                            campoTabelaSkwEntity.getNomeCampo(),
                            buildApresentacao(rs, campoTabelaSkwEntity),
                            campoTabelaSkwEntity.getGrupoID(),
                            campoTabelaSkwEntity.getIcone() != null ? campoTabelaSkwEntity.getIcone().getType() : null
                    ));
                    break;
            }
        }

        return campoRegistros;
    }

    private Object buildApresentacao(ResultSql registroRs, TabelaCampoSkwEntity campoTabelaSkwEntity) throws SQLException {

        Object valor = buildValor(campoTabelaSkwEntity.getNomeCampo(), campoTabelaSkwEntity.getTipo(), campoTabelaSkwEntity.getTransformacaoTextoType(), registroRs);
        // The description comes from a companion column named after the field plus "_DESCR". For
        // example, field SITUACAO also reads SITUACAO_DESCR, so the query must select that column.
        String descricao = registroRs.getString(campoTabelaSkwEntity.getNomeCampo() + "_DESCR");

        return new Object[] {valor, descricao};
    }

    private Object buildValor(String nomeCampo, TabelaCampoSkwType tipo, TabelaCampoTransformacaoTextoSkwType transformcaoType, ResultSql registroRs) throws SQLException {

        // The field's declared SQL type, not the runtime class of the value, picks the converter.
        // INTEGER, FLOAT and NUMERIC all come back as BigDecimal, and any type not listed is read
        // as text.
        switch (tipo.getFieldType().getSqlType()) {
            case Types.INTEGER :
                return buildInteger(nomeCampo, registroRs);
            case Types.TIMESTAMP :
                return buildDate(nomeCampo, registroRs);
            case Types.FLOAT :
                return buildNumber(nomeCampo, registroRs);
            case Types.NUMERIC :
                return buildNumber(nomeCampo, registroRs);
            case Types.VARCHAR :
                return buildString(nomeCampo, registroRs, transformcaoType);
            case Types.CLOB :
                return buildClob(nomeCampo, registroRs, transformcaoType);
            case Types.BLOB :
                return buildBlob(nomeCampo, registroRs);
            default:
                return buildString(nomeCampo, registroRs, transformcaoType);
        }
    }

    private String buildString(String nomeCampo, ResultSql registroRs, TabelaCampoTransformacaoTextoSkwType transformcaoType) throws SQLException {
        String valor = null;

        try {
            // If getString fails, the raw value is read again and treated as a char array.
            valor = registroRs.getString(nomeCampo);
        } catch (Exception e) {
            char[] valorChar = (char[]) registroRs.get(nomeCampo);
            valor = valorChar != null ? new String(valorChar) : null;
        }

        // Null becomes an empty string before trimming, so text fields never return null. For
        // example, "  abc " becomes "abc".
        String v = StringUtils.getNullAsEmpty(valor).trim();
        return transformaTexto(v, transformcaoType);
    }

    private String transformaTexto(String v, TabelaCampoTransformacaoTextoSkwType transformcaoType) {
        // With no transformation configured, the trimmed text is returned unchanged.
        if (transformcaoType == null)
            return v;

        switch (transformcaoType.getType()) {
            case ALTERNADO :
                return buildTextoAlternado(v);
            case CAIXA_ALTA :
                return v.toUpperCase();
            case CAIXA_BAIXA :
                return v.toLowerCase();
            default:
                return v;
        }
    }

    private String buildTextoAlternado(String s) {
        // Example: "CONTA DE ENERGIA E AGUA" becomes "Conta De Energia E Agua" and then "Conta de
        // Energia e Agua". A word is lowercased only when it has a space on both sides, so a first
        // or last word such as "De" stays capitalized.
        String sCapitalize = WordUtils.capitalizeFully(s);

        return sCapitalize.replaceAll(" De ", " de ")
           .replaceAll(" A ", " a ")
           .replaceAll(" E ", " e ")
           .replaceAll(" O ", " o ")
           .replaceAll(" Para ", " para ")
           .replaceAll(" Com ", " com ");
    }

    private String buildClob(String nomeCampo, ResultSql registroRs, TabelaCampoTransformacaoTextoSkwType transformcaoType) throws SQLException {
        // CLOB columns go through the same text reading and transformation as VARCHAR.
        return buildString(nomeCampo, registroRs, transformcaoType);
    }

    private String buildBlob(String nomeCampo, ResultSql registroRs) {
        // Only whether the value is present is reported, as the text "true" or "false". The binary
        // content is never returned.
        return registroRs.get(nomeCampo) != null ? "true" : "false";
    }

    private BigDecimal buildInteger(String nomeCampo, ResultSql registroRs) throws SQLException {
        BigDecimal valor = registroRs.getBigDecimal(nomeCampo);
        // Null stays null.
        return valor;
    }

    private BigDecimal buildNumber(String nomeCampo, ResultSql registroRs) throws SQLException {
        // Used for both FLOAT and NUMERIC columns, so floating values also arrive as BigDecimal.
        return registroRs.getBigDecimal(nomeCampo);
    }

    private Timestamp buildDate(String nomeCampo, ResultSql registroRs) throws SQLException {

        // Tenta tratar o valor como OnlyDate; se nao for, usa o Timestamp retornado diretamente
        try {
            // If the value is an OnlyDate it is copied into a plain Timestamp by its epoch
            // milliseconds, and a null value gives null. Any exception here, such as a failed
            // cast, makes the catch read the column again as a normal Timestamp.
            TimeUtils.OnlyDate onlyDate = (TimeUtils.OnlyDate) (Object) registroRs.getTimestamp(nomeCampo);
            Timestamp date = onlyDate != null ? new Timestamp(onlyDate.getTime()) : null;
            return date;
        } catch (Exception e) {
            return registroRs.getTimestamp(nomeCampo);
        }
    }

    private static class LigacaoRegistro {
        private String instancia;
        private String nomeCampo;

        private LigacaoRegistro(String instancia, String nomeCampo) {
            this.instancia = instancia;
            this.nomeCampo = nomeCampo;
        }

        public static LigacaoRegistro with(String instancia, String nomeCampo) {
            return new LigacaoRegistro(instancia, nomeCampo);
        }

        public String getInstancia() {
            return instancia;
        }

        public String getNomeCampo() {
            return nomeCampo;
        }
    }

}
