/*
 * Resolves an entity's foreign-key links from data dictionary metadata and renders them as LEFT
 * JOIN text. build() walks the configured fields whose presentation is not PADRAO. For each one,
 * it finds a relation from that field, loads the target entity's metadata, and records the
 * target's name, table, presentation field and field pairs as a Ligacao. The ligacoes list is
 * shared state: build appends to it, and buildBlocoLigacao calls build only while the list is
 * empty. findByCampoTabela and getLigacao resolve a single field on demand.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.helper;

import br.com.sankhya.modelcore.metadata.DataDictionaryUtils;
import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoApresentacaoType;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.types.TabelaCampoApresentacaoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.commons.TabelaContextoObsano;
import br.com.obsano.b2b.infrastructure.skw.sql.model.Ligacao;
import br.com.obsano.b2b.infrastructure.skw.sql.model.LigacaoCampo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

public class TabelaLigacaoFinderBuilder {

    private final List<TabelaCampoSkwEntity> configuracoes;
    /**
     * The main entity's metadata, loaded once with the PT_BR locale. Every lookup searches its
     * relations.
     */
    private final DataDictionaryUtils.InstanceInformationMetadata metadata;
    private List<Ligacao> ligacoes;

    public TabelaLigacaoFinderBuilder(TabelaContextoObsano contexto) throws Exception {
        this.configuracoes = contexto.getCampos();
        this.metadata = DataDictionaryUtils.getInstanceMetadata(contexto.getConfiguracao().getInstancia().getNomeInstancia(), "PT_BR", null, BigDecimal.ZERO);
        this.ligacoes = new ArrayList<>();
    }

    /**
     * This instance has no field configurations. findByCampoTabela and getLigacao read only the
     * metadata.
     */
    public TabelaLigacaoFinderBuilder(String instancia) throws Exception {
        this.configuracoes = null;
        this.metadata = DataDictionaryUtils.getInstanceMetadata(instancia, "PT_BR", null, BigDecimal.ZERO);
        this.ligacoes = new ArrayList<>();
    }

    /**
     * Returns the first single-field relation whose source field equals nomeCampo, filled in from
     * the target's metadata. Composite relations are skipped. If loading the target fails, the
     * trace is printed and the search moves on. Returns null when no relation matches.
     */
    public Ligacao findByCampoTabela(String instancia, String nomeCampo) {

        for (DataDictionaryUtils.Relation relation : metadata.relations) {

            if(1 == relation.fields.size()) {
                for (DataDictionaryUtils.FieldRelation field : relation.fields) {
                    if (nomeCampo.equals(field.fromField)) {
                        DataDictionaryUtils.InstanceInformationMetadata im;
                        try {
                            im = DataDictionaryUtils.getInstanceMetadata(relation.toEntity, "PT_BR", null, BigDecimal.ZERO);
                            Ligacao ligacao = Ligacao.with(nomeCampo, im.name, im.tableName, im.presentationField);
                            Set<LigacaoCampo> ligacaoCampos = new HashSet<>();

                            relation.fields.forEach(fieldRelation -> {
                                ligacaoCampos.add(LigacaoCampo.with(fieldRelation.fromField, fieldRelation.toField));
                            });

                            ligacao.setCampos(ligacaoCampos);

                            return ligacao;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
        return null;
    }

    /**
     * Each call appends to the same list. A null presentation counts as PADRAO, and PADRAO fields
     * produce no link. A field whose lookup throws is logged and skipped.
     */
    public List<Ligacao> build() {


        for (TabelaCampoSkwEntity campo : configuracoes) {
            TabelaCampoApresentacaoSkwType apresentacao = campo.getApresentacao() == null ? TabelaCampoApresentacaoSkwType
                    .of(TabelaCampoApresentacaoType.PADRAO) : campo.getApresentacao();

            if (!TabelaCampoApresentacaoType.PADRAO.equals(apresentacao.getType())) {
                try {
                    DataDictionaryUtils.Relation relation = getLigacao(campo.getNomeCampo());
                    if(relation != null) {
                        DataDictionaryUtils.InstanceInformationMetadata im = DataDictionaryUtils.getInstanceMetadata(relation.toEntity, "PT_BR", null, BigDecimal.ZERO);
                        Ligacao ligacao = Ligacao.with(campo.getNomeCampo(), im.name, im.tableName, im.presentationField);
                        Set<LigacaoCampo> ligacaoCampos = new HashSet<>();

                        // If getLigacao returned a composite relation, every pair of that relation
                        // is added, so the join condition covers all of its columns.
                        relation.fields.forEach(fieldRelation -> {
                            ligacaoCampos.add(LigacaoCampo.with(fieldRelation.fromField, fieldRelation.toField));
                        });

                        ligacao.setCampos(ligacaoCampos);

                        ligacoes.add(ligacao);
                    }

                    } catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }



        return this.ligacoes;
    }


    /**
     * Prefers a relation whose only field starts at campo. Because findFirst stops at the first
     * such match, a composite relation is returned only when no single match exists, and then it
     * is the last composite seen that includes campo. Example: R1(A,B) and R2(A) return R2; R1
     * alone returns R1.
     */
    public DataDictionaryUtils.Relation getLigacao(String campo){
        AtomicReference<DataDictionaryUtils.Relation> relationComposta = new AtomicReference<>();
        DataDictionaryUtils.Relation relation = metadata.relations.stream().
                filter(r -> {
                    List<DataDictionaryUtils.FieldRelation> fieldRelation = r.fields.stream().
                            filter(fr -> fr.fromField.equals(campo)).collect(Collectors.toList());
                    if (fieldRelation != null && fieldRelation.size() >= 1 && r.fields.size() > 1) {
                        relationComposta.set(r);
                    }
                    return (fieldRelation != null && fieldRelation.size() >= 1 && r.fields.size() == 1);
                }).findFirst().orElse(null);

        return relation == null ? relationComposta.get() : relation;
    }

    /**
     * Each link becomes " \nLEFT JOIN <table> <field> ON <main>.<from> = <field>.<to>", with
     * further pairs joined by " and ". Example: main alias "this" and link CODX to TB on CODX=COD
     * give "LEFT JOIN TB CODX ON this.CODX = CODX.COD".
     */
    public String buildBlocoLigacao(String apelidoNomeTabelaPrincipal) {
        StringBuilder blocoLigacao = new StringBuilder();


        if(ligacoes.isEmpty()) {
            build();
        }

        // Each join takes its field's name as alias, so two fields linking the same table join it
        // twice without clashing.
        for (Ligacao ligacao : ligacoes) {
            blocoLigacao.append(" ")
                    .append("\nLEFT JOIN ")
                    .append(ligacao.getTabelaTo())
                    .append(" ")
                    .append(ligacao.getCampoTabela())
                    .append(" ON ");
                // Holds the separator: empty before the first pair and " and " after it. A holder
                // is used because a lambda cannot reassign a local variable. Pairs come from a
                // HashSet, so their order in the condition is not fixed.
                AtomicReference<String> aux = new AtomicReference<>("");
                ligacao.getCampos().forEach(ligacaoCampo -> {
                    blocoLigacao.append(aux.get())
                            .append(apelidoNomeTabelaPrincipal)
                            .append(".")
                            .append(ligacaoCampo.getCampoFrom())
                            .append(" = ")
                            .append(ligacao.getCampoTabela())
                            .append(".")
                            .append(ligacaoCampo.getCampoTo());

                    aux.set(" and ");

                });
        }

        return blocoLigacao.toString();

    }



}
