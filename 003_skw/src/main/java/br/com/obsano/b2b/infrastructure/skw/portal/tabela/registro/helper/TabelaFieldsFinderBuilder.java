/*
 * Builds the column-list text for a table's SELECT. The constructor first resolves the links,
 * adding one "<field>_DESCR" alias per link to the column list and collecting their SQL
 * expressions in a separate buffer. build() then adds the key fields, followed by either the
 * requested fields or all configured fields. Calculated fields are included only when their
 * expression carries the "#type.sql#" marker. Every entry is prefixed with "\n, " and returned as
 * one string.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.helper;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.obsano.b2b.domain.portal.tabela.indice.Indice;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.commons.TabelaContextoObsano;
import br.com.obsano.b2b.infrastructure.skw.sql.model.Ligacao;

import com.sankhya.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TabelaFieldsFinderBuilder {

    /**
     * A calculated expression must contain this marker to be emitted as SQL. The marker is removed
     * before use.
     */
    private final String EXPRESSAO_PERMITIDA = "#type.sql#";


    private TabelaContextoObsano contexto;
    private List<TabelaCampoSkwEntity> campos;
    /**
     * An ordered list of column entries. The constructor adds the link aliases first, and build
     * adds keys and fields after them.
     */
    private List<String> listFields;
    private StringBuilder fields;
    private String tabela;
    /**
     * Every entry is prefixed with this separator, so the output begins with "\n, " and must
     * follow at least one column already written in the caller's SELECT.
     */
    private String delim ="\n, " ;


    private List<Ligacao>ligacoes;
    private StringBuilder mapeamentoCamposLigacoes;

    public TabelaFieldsFinderBuilder(TabelaContextoObsano contexto,  List<Ligacao> ligacoes) {
        this.contexto = contexto;
        this.tabela = contexto.getConfiguracao().getInstancia().getNomeTabela();
        this.campos = contexto.getCampos();
        this.ligacoes = ligacoes;
        this.fields = new StringBuilder();
        this.listFields= new ArrayList<>();
        this.mapeamentoCamposLigacoes = new StringBuilder();
        // Runs at construction so getMapeamentoLigacoes is ready before build is called.
        this.buildLigacoes();

    }

    /**
     * Each call re-adds keys and fields to the same list and buffer, so it should be called once
     * per instance. Example with no links: key A and fields A and B give listFields [A, B] and the
     * output "\n, A\n, B".
     */
    public String build() {
        buildList();
        for (String field : listFields) {
            fields.append(delim).append(field);
        }

        return fields.toString();
    }

    public String getMapeamentoLigacoes() {
        return this.mapeamentoCamposLigacoes.toString();
    }

    private void buildList() {
        addPks();
        if(isOnlyFields()) {
            onlyFields();
        } else {
            all();
        }
    }

    /**
     * Keys are added without a duplicate check. Plain fields added later skip any name already
     * listed, so a key field appears only once.
     */
    private void addPks() {
        for (Indice indice : contexto.getConfiguracao().getIndices()) {
            listFields.add(indice.getNomeCampo());
        }
    }

    /**
     * Follows the order of the requested IDs, comparing each one with the field's code converted
     * to a string. IDs that match no field are ignored. Calculated fields skip the duplicate
     * check.
     */
    private void onlyFields() {
        for (String idField : contexto.getRequest().getOnlyCamposIDs()) {
            for (TabelaCampoSkwEntity campo : campos) {
                if(idField.equals(campo.getId().getCodCampo().toString())) {
                    if(campo.isCalculado()) {
                        buildCalculado(campo);
                    } else {
                        if(!listFields.contains(campo.getNomeCampo())) {
                            listFields.add(campo.getNomeCampo());
                        }
                    }
                }
            }
        }
    }

    private void all() {
        for (TabelaCampoSkwEntity campo : campos) {
            if(campo.isCalculado()) {
                buildCalculado(campo);
            } else {
                if(!listFields.contains(campo.getNomeCampo())) {
                    listFields.add(campo.getNomeCampo());
                }
            }
        }
    }

    /**
     * For each link, the alias is the link's field name plus "_DESCR". If the target's
     * presentation field has an expression, the link is used only when that expression carries the
     * marker. Otherwise the code selects alias.column directly. Example: link field CODX to table
     * TB with presentation field NOME gives "CODX.NOME AS CODX_DESCR".
     */
    private String buildLigacoes() {

        for (Ligacao ligacao : ligacoes) {

            String alias = ligacao.getCampoTabela() + "_DESCR";

            String expressao = isApresentacaoCalculado(ligacao.getTabelaTo(),ligacao.getCampoApresentacao());

            if(StringUtils.isNotEmpty(expressao)){
                if(expressaoPermitida(expressao)) {
                    listFields.add(alias) ;
                    // Replacing "TB." with "CODX." points the expression at the join alias that
                    // buildBlocoLigacao assigns to this table. normalizeExpressao then rewrites
                    // any main-table prefix to "this.".
                    mapeamentoCamposLigacoes.append(delim).append(normalizeExpressao(alias, expressao.replace(ligacao.getTabelaTo() + ".", ligacao.getCampoTabela() + ".")));
                }
            } else {
                listFields.add(alias) ;
                mapeamentoCamposLigacoes.append(delim).append(ligacao.getCampoTabela())
                        .append(".").append(ligacao.getCampoApresentacao())
                        .append(" AS ")
                        .append(alias);
            }
        }

        return mapeamentoCamposLigacoes.toString();

    }

    private void buildCalculado(TabelaCampoSkwEntity campo) {
        // A calculated field with an empty expression, or without the marker, is silently left
        // out.
        if(expressaoPermitida(campo.getExpressao())) { // Expressao permitida vamos montar
            listFields.add(buildCampoCalculado(campo));
        }
    }

    /**
     * A null or empty ID list means all configured fields are used.
     */
    private boolean isOnlyFields() {
        return contexto.getRequest().getOnlyCamposIDs() != null && !contexto.getRequest().getOnlyCamposIDs().isEmpty();
    }

    private String buildCampoCalculado(TabelaCampoSkwEntity campo) {
        return normalizeExpressao(campo.getNomeCampo(), campo.getExpressao());
    }

    private boolean expressaoPermitida(String expressao) {
        if(StringUtils.isEmpty(expressao)) {
            return false;
        }

        if(expressao.contains(EXPRESSAO_PERMITIDA)) {
           return  true;
        }
        return false;

    }

    /**
     * Example: main table T and expression "#type.sql#T.A + 1" for column C give "(this.A + 1) AS
     * C".
     */
    private String normalizeExpressao(String coluna, String expressao) {

        expressao =  expressao.replace(EXPRESSAO_PERMITIDA, "");
        expressao =  expressao.replace(tabela+".", "this.");

        return "(" + expressao + ") AS " + coluna;
    }

    /**
     * Looks up the data dictionary "Campo" entity by table and field name and returns its
     * EXPRESSAO. If any exception occurs, it prints the stack trace and returns null, which
     * buildLigacoes treats as having no expression.
     */
    private String isApresentacaoCalculado(String tabela,String campo) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            JapeWrapper campoDAO = JapeFactory.dao("Campo");
            DynamicVO dynamicVO = campoDAO.findOne("NOMETAB = (?) AND NOMECAMPO = (?)", tabela, campo);
            String nomecampo = dynamicVO.asString("NOMECAMPO");
            String descrcampo = dynamicVO.asString("DESCRCAMPO");
            String expressao = dynamicVO.asString("EXPRESSAO");
            String calculado = dynamicVO.asString("CALCULADO");
            String tipcampo = dynamicVO.asString("TIPCAMPO");


            return expressao;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            JapeSession.close(hnd);
        }
        return null;
    }

}
