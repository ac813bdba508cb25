/*
 * Maps one search-history row of table ZDBHTB. Its key is the portal, the table and a
 * sequence-generated history code. The row is tied to a portal user through CODCGP, CODUSU and
 * PERFIL. The columns hold the search term, the user, the time, the profile, the number of rows
 * returned, the response time and the serialized filter, and all are marked read-only. The gateway
 * builds instances with with() for writes, and toAggregate turns a loaded row into the domain
 * TabelaHistorico.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.historico;

import br.com.obsano.b2b.domain.portal.tabela.historico.TabelaHistorico;
import br.com.obsano.b2b.domain.portal.tabela.historico.TabelaHistoricoID;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * The relation joins to the user record whose CODCGP, CODUSU and PERFIL equal this row's. CODCGP
 * comes from the key, the other two from this entity's own columns, and the relation is declared
 * with remove = false.
 */
@Instance(
        name = "ZdnTabelaHistorico",
        description = "Histórico de busca",
        relationships = {
                @Relation(toEntity = PortalUsuarioSkwEntity.class, remove = false, fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODUSU", targetName = "CODUSU"),
                        @RelationField(localName = "PERFIL", targetName = "PERFIL")
                })
        }
)
@Table(
        name = "ZDBHTB",
        description = "Histórico de busca",
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = "CODHTB"
)
public class TabelaHistoricoSkwEntity extends SkwEntity<TabelaHistoricoSkwID, TabelaHistorico> {

    @Field(name = "BUSCA", description = "Termo buscado", dataType = DataType.TEXTO, order = 1, properties = {
            @FieldProperty(name = "readOnly", value = "S")
    })
    private String termo;

    @Field(name = "CODUSU", description = "Cód. Usuário", dataType = DataType.INTEIRO, order = 2,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            }
    )
    private BigDecimal codUsuario;

    @Field(name = "DHBUSCA", description = "Data/Hora busca", dataType = DataType.DATA_HORA, order = 3, properties = {
            @FieldProperty(name = "readOnly", value = "S")
    })
    private Timestamp dhBusca;

    // Stored as "P" (Parceiro) or "V" (Vendedor) and marked visivel = N, so it is kept but not
    // shown as a visible field.
    @Field(name = "PERFIL", description = "Perfil", dataType = DataType.TEXTO, order = 4, properties = {
            @FieldProperty(name = "readOnly", value = "S"),
            @FieldProperty(name = "visivel", value = "N")
    }, options = {
            @FieldOption(value = "P", description = "Parceiro", order = 1),
            @FieldOption(value = "V", description = "Vendedor", order = 2)
    })
    private PerfilSkwType perfil;

    @Field(name = "QTDREG", description = "Quantidade de registros", dataType = DataType.INTEIRO, order = 5, properties = {
            @FieldProperty(name = "readOnly", value = "S")
    })
    private BigDecimal quantidadeRegistros;

    // An integer column; toAggregate hands it to the domain as text, so 350 becomes "350".
    @Field(name = "TMPBUSCA", description = "Tempo de busca", dataType = DataType.INTEIRO, order = 6, properties = {
            @FieldProperty(name = "readOnly", value = "S")
    })
    private BigDecimal tempoRetorno;

    // Uses the long-text type because the gateway writes the JSON of the entire table context
    // here.
    @Field(name = "FILTRO", description = "Filtro", dataType = DataType.TEXTO_LONGO, order = 7, properties = {
            @FieldProperty(name = "readOnly", value = "S")
    })
    private String filtro;

    public TabelaHistoricoSkwEntity() {
        super();
    }

    // Private; the static with() is the only way outside code builds a filled instance.
    private TabelaHistoricoSkwEntity(TabelaHistoricoSkwID tabelaHistoricoSkwID, BigDecimal codUsuario,
                                     PerfilSkwType perfil, Timestamp dhBusca, String termo, BigDecimal quantidadeRegistros,
                                     BigDecimal tempoRetorno, String filtro) {
        super(tabelaHistoricoSkwID);

        this.codUsuario = codUsuario;
        this.perfil = perfil;
        this.dhBusca = dhBusca;
        this.termo = termo;
        this.quantidadeRegistros = quantidadeRegistros;
        this.tempoRetorno = tempoRetorno;
        this.filtro = filtro;
    }

    public static TabelaHistoricoSkwEntity with(TabelaHistoricoSkwID tabelaHistoricoSkwID, BigDecimal codUsuario,
                                                PerfilSkwType perfil, Timestamp dhBusca, String termo,
                                                BigDecimal quantidadeRegistros, BigDecimal tempoRetorno, String filtro) {

        return new TabelaHistoricoSkwEntity(tabelaHistoricoSkwID, codUsuario, perfil, dhBusca, termo,
                quantidadeRegistros, tempoRetorno, filtro);
    }

    // CODCGP from this record's key is reused as the user's portal code, which matches the
    // relation that joins on CODCGP. perfil must be non-null.
    @Override
    public TabelaHistorico toAggregate() {
        // toIdentifier calls toString on all three key parts, so the history code must be set, as
        // it is on loaded rows. An entity freshly built by the gateway still has it null.
        TabelaHistoricoID tabelaHistoricoID = getId().toIdentifier();

        PortalUsuarioSkwID usuarioSkwID =
                PortalUsuarioSkwID.with(getId().getCodPortal(), codUsuario, getPerfil().getType());

        return TabelaHistorico.with(tabelaHistoricoID, usuarioSkwID.toIdentifier(), dhBusca,
                termo, quantidadeRegistros, tempoRetorno.toString(), filtro);
    }

    public BigDecimal getCodUsuario() {
        return codUsuario;
    }

    public PerfilSkwType getPerfil() {
        return perfil;
    }

    public Timestamp getDhBusca() {
        return dhBusca;
    }

    public String getTermo() {
        return termo;
    }

    public BigDecimal getQuantidadeRegistros() {
        return quantidadeRegistros;
    }

    public BigDecimal getTempoRetorno() {
        return tempoRetorno;
    }

    public String getFiltro() {
        return filtro;
    }
}
