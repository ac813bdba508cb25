/*
 * Maps a row of table ZDBCAR to the Carrossel domain aggregate. The key columns CODCGP and CODCAR
 * live in CarrosselSkwID, and the remaining columns are typed fields here. The annotations declare
 * two relations: one to user groups and one to the carousel's images. toAggregate reads the id and
 * these fields and converts each option wrapper to its domain type.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.carrossel;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.carrossel.Carrossel;
import br.com.obsano.b2b.domain.portal.carrossel.CarrosselID;
import br.com.obsano.b2b.domain.portal.carrossel.imagem.CarrosselImagem;
import br.com.obsano.b2b.domain.portal.carrossel.types.CarrosselTipoDuracaoType;
import br.com.obsano.b2b.domain.portal.carrossel.types.CarrosselType;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.imagem.CarrosselImagemSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.types.CarrosselSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.types.CarrosselTipoDuracaoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.SkwEntitySet;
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

@Instance(
    name = "ZdnCarrossel",
    description = "Carrossel",
    relationships = {
        @Relation(
                toEntity = GrupoUsuarioSkwEntity.class,
                expression = "@ref-param[description=Grupo de Usuários] @form-filter[this.CODCGP = form.CODCGP]",
                remove = false,
            fields = {
                    @RelationField(
                            localName = "CODCGP",
                            targetName = "CODCGP"
                    ),
                    @RelationField(
                            localName = "CODGUS",
                            targetName = "CODGUS"
                    ),
                    @RelationField(
                            localName = "PERFIL",
                            targetName = "PERFIL"
                    )
            }
        ),
        @Relation(
                toEntity = CarrosselImagemSkwEntity.class,
                expression = "@ref-param[description=Imagens]",
                remove = true,
                fields = {
                        @RelationField(
                                localName = "CODCGP",
                                targetName = "CODCGP"
                        ),
                        @RelationField(
                                localName = "CODCAR",
                                targetName = "CODCAR"
                        )
                }
        )
    }
)
@Table(
        name = "ZDBCAR",
        description = "Carrossel",
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = "CODCAR"
)
public class CarrosselSkwEntity extends SkwEntity<CarrosselSkwID, Carrossel> {

    // Order 3 follows the two key fields at orders 1 and 2. The options allow BN or MB, and the
    // requerido property S marks the field as required.
    @Field(name = "TIPO", description = "Tipo", dataType = DataType.TEXTO, order = 3, options = {
            @FieldOption(
                    value = "BN",
                    description = "Banner",
                    order = 1
            ),
            @FieldOption(
                    value = "MB",
                    description = "Mini banner",
                    order = 2
            )},
            properties = @FieldProperty(
            name = "requerido",
            value = "S"
    ))
    private CarrosselSkwType tipo;

    // The options allow P or V, and the field is required. The dates below carry no requerido
    // property, so they can be absent.
    @Field(name = "TIPODURACAO", description = "Tipo de duração", dataType = DataType.TEXTO, order = 4, options = {
            @FieldOption(
                    value = "P",
                    description = "Período",
                    order = 1
            ),
            @FieldOption(
                    value = "V",
                    description = "Vitalícia",
                    order = 2
            )},
            properties = @FieldProperty(
            name = "requerido",
            value = "S"
    ))
    private CarrosselTipoDuracaoSkwType tipoDuracao;

    // The value is passed to Carrossel.with unchanged, including null.
    @Field(name = "DTINICIO", description = "Data Início", dataType = DataType.DATA_HORA, order = 5)
    private Timestamp dtInicio;

    @Field(name = "DTFIM", description = "Data Fim", dataType = DataType.DATA_HORA, order = 6)
    private Timestamp dtFim;

    // The options allow S or N, but the field has no requerido property. When it is null,
    // toAggregate treats it as false.
    @Field(name = "ATIVO", description = "Ativo", dataType = DataType.TEXTO, order = 7, options = {
            @FieldOption(
                    value = "S",
                    description = "Sim",
                    order = 1
            ),
            @FieldOption(
                    value = "N",
                    description = "Não",
                    order = 2
            )})
    private CheckboxSkwType ativo;

    // This is PERFIL, one of the three user-group join columns. toAggregate passes its domain
    // type, or null.
    @Field(name = "PERFIL", description = "Perfil", dataType = DataType.TEXTO, order = 8, options = {
            @FieldOption(
                    value = "P",
                    description = "Parceiro",
                    order = 1
            ),
            @FieldOption(
                    value = "V",
                    description = "Vendedor",
                    order = 2
            )})
    private PerfilSkwType perfil;

    // This column is an integer stored as a BigDecimal. Together with CODCGP and PERFIL, it forms
    // the key of the user-group relation.
    @Field(name = "CODGUS", description = "Grupo de Usuários", dataType = DataType.INTEIRO, order = 9)
    private BigDecimal codGus;

    // This field has no @Field, so it is not a column of ZDBCAR. It is filled only through
    // setImagens, and toAggregate does not read it.
    private SkwEntitySet<CarrosselImagemSkwEntity, CarrosselImagem> imagens;

    // Builds the ids from the key with String.valueOf, which uses BigDecimal.toString. For
    // example, codPortal 12 and codCarrossel 5 give PortalID "12" and a CarrosselID of ("12",
    // "5"), while a scaled value such as 12.0 would keep its ".0".
    @Override
    public Carrossel toAggregate() {
        final PortalID portalID = PortalID.from(String.valueOf(getId().getCodPortal()));
        final CarrosselID carrosselID = CarrosselID.from(portalID, String.valueOf(getId().getCodCarrossel()));

        // Each wrapper is unwrapped with getType() only when it is present, otherwise null is
        // passed. Ativo becomes a plain boolean, so a missing value reads as inactive.
        final Carrossel entity = Carrossel.with(carrosselID, getPerfil() != null ? getPerfil().getType() : null, getTipo() != null ? getTipo().getType() : null,
                getTipoDuracao() != null ? getTipoDuracao().getType() : null, getDtInicio(), getDtFim(), getAtivo() != null && getAtivo().asBoolean(), getCodGus());
        return entity;
    }

    public PerfilSkwType getPerfil() {
        return perfil;
    }

    public CarrosselSkwType getTipo() {
        return tipo;
    }

    public CarrosselTipoDuracaoSkwType getTipoDuracao() {
        return tipoDuracao;
    }

    public Timestamp getDtInicio() {
        return dtInicio;
    }

    public Timestamp getDtFim() {
        return dtFim;
    }

    public CheckboxSkwType getAtivo() {
        return ativo;
    }

    public BigDecimal getCodGus() {
        return codGus;
    }

    public SkwEntitySet<CarrosselImagemSkwEntity, CarrosselImagem> getImagens() {
        return imagens;
    }

    // This reference replaces the current set; the field is not assigned anywhere else.
    public void setImagens(SkwEntitySet<CarrosselImagemSkwEntity, CarrosselImagem> imagens) {
        this.imagens = imagens;
    }

}
