/*
 * Maps one row of table ZDBUPC, which links a portal user to a partner and optionally to one of
 * that partner's contacts. The row is turned into the domain UsuarioContato. The key columns live
 * in UsuarioContatoSkwID, and CODCONTATO is the only plain column here. parceiro and contato are
 * not columns; the repository's postLoad sets them. toAggregate reads the partner code from
 * parceiro whenever codContato is set, so it needs postLoad to have run first.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato;

import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioContato;
import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioContatoID;
import br.com.obsano.b2b.domain.sankhya.parceiro.ParceiroID;
import br.com.obsano.b2b.domain.sankhya.parceiro.contato.ContatoID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato.ContatoSkwEntity;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

/**
 * Relates the row to the partner by CODPARC, and to the contact by CODPARC plus CODCONTATO. The
 * form filter limits contact choices to contacts of the row's own partner.
 */
@Instance(
        name = "ZdnUsuarioContato",
        description = "Parceiros e contatos de usuário",
        relationships = {
                @Relation(
                        toEntity = ParceiroSkwEntity.class,
                        remove = false,
                        fields = @RelationField(localName = "CODPARC", targetName = "CODPARC")
                ),
                @Relation(
                        toEntity = ContatoSkwEntity.class,
                        expression = "@form-filter[this.CODPARC = form.CODPARC]",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODPARC", targetName = "CODPARC"),
                                @RelationField(localName = "CODCONTATO", targetName = "CODCONTATO")
                        }
                )
        }
)
@Table(
        name = "ZDBUPC",
        description = "Parceiros e contatos de usuário",
        sequenceType = SequenceType.MANUAL
)
public class UsuarioContatoSkwEntity extends SkwEntity<UsuarioContatoSkwID, UsuarioContato> {

    // May be null: a row can name a partner with no contact. Both toAggregate and postLoad check
    // for that case.
    @Field(
            name = "CODCONTATO",
            description = "Contato",
            dataType = DataType.INTEIRO,
            order = 1
    )
    private BigDecimal codContato;

    // Set by UsuarioContatoCodeRepository.postLoad, not read from a column of this table.
    private ParceiroSkwEntity parceiro;
    // Set by postLoad only when both the partner code and the contact code are non-null; otherwise
    // it stays null.
    private ContatoSkwEntity contato;

    // Passes the key to the base class and stores the contact code. The public no-arg constructor
    // below leaves both unset.
    private UsuarioContatoSkwEntity(final UsuarioContatoSkwID id,
                                    final BigDecimal codContato) {
        super(id);
        this.codContato = codContato;
    }

    public UsuarioContatoSkwEntity() {
    }

    @Override
    public UsuarioContato toAggregate() {
        final UsuarioContatoID id = this.getId().toIdentifier();
        // A null codContato gives no contact ID. Partner 123 with contact 4
        // gives ParceiroID "123" and contact "4".
        final ContatoID contatoId = this.getCodContato() == null ? null : ContatoID.from(
                ParceiroID.from(String.valueOf(this.getParceiro().getId().getCodParceiro())),
                String.valueOf(this.getCodContato())
        );
        // When codContato is null the aggregate carries no partner code at all, because
        // UsuarioContatoID holds only the user ID.
        return UsuarioContato.with(id, contatoId);
    }

    public ParceiroSkwEntity getParceiro() {
        return parceiro;
    }

    // Returns this so calls can be chained.
    public UsuarioContatoSkwEntity setParceiro(final ParceiroSkwEntity parceiro) {
        this.parceiro = parceiro;
        return this;
    }

    public ContatoSkwEntity getContato() {
        return contato;
    }

    // Returns this so calls can be chained.
    public UsuarioContatoSkwEntity setContato(final ContatoSkwEntity contato) {
        this.contato = contato;
        return this;
    }

    public BigDecimal getCodContato() {
        return codContato;
    }

    public void setCodContato(BigDecimal codContato) {
        this.codContato = codContato;
    }
}
