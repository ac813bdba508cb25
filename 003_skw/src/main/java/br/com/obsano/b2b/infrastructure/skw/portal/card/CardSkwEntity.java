/*
 * Maps one row of table ZDBCRD to the Card domain aggregate. Its annotations declare the table,
 * the automatic sequence on CODCRD and the screen instances built on that table. The composite key
 * comes from CardSkwID and the scalar columns are the annotated fields. The argument rows are kept
 * in argumentos, which CardObsanoRepository.postLoad fills after loading. toAggregate reads all of
 * these to build a Card whose arguments are reduced to their key strings.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card;

import br.com.obsano.b2b.domain.portal.card.Card;
import br.com.obsano.b2b.domain.portal.card.argumento.CardArgumento;
import br.com.obsano.b2b.infrastructure.skw.portal.card.argumento.CardArgumentoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.card.types.CardMascaraSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.types.IconeSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.SkwEntitySet;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Instances;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.util.HashSet;
import java.util.Set;

/**
 * The base instance ZdnCard links to CardArgumentoSkwEntity by matching both CODCGP and CODCRD, so
 * each argument belongs to one card within one portal. That relation is flagged remove = true and
 * uses the expression naming Argumentos. ZdnCard1 to ZdnCard5 are five child instances of ZdnCard
 * with the same description.
 */
@Instances(instances = {
        @Instance(
                name = "ZdnCard",
                description = "Cards",
                relationships = {
                        @Relation(
                                toEntity = CardArgumentoSkwEntity.class,
                                remove = true,
                                expression = "@ref-param[description=Argumentos]",
                                fields = {
                                        @RelationField(
                                                localName = "CODCGP",
                                                targetName = "CODCGP"
                                        ),
                                        @RelationField(
                                                localName = "CODCRD",
                                                targetName = "CODCRD"
                                        )
                                }
                        )
                }
        ),
        @Instance(name = "ZdnCard1", description = "Cards", parent = "ZdnCard"),
        @Instance(name = "ZdnCard2", description = "Cards", parent = "ZdnCard"),
        @Instance(name = "ZdnCard3", description = "Cards", parent = "ZdnCard"),
        @Instance(name = "ZdnCard4", description = "Cards", parent = "ZdnCard"),
        @Instance(name = "ZdnCard5", description = "Cards", parent = "ZdnCard")
})
@Table(name = "ZDBCRD", description = "Cards", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODCRD")
public class CardSkwEntity extends SkwEntity<CardSkwID, Card> {

    // The requerido property is S for TITULO, ICONE and CONSULTA and N for COR, MASCARA and
    // DESCRICAO. Every field is on the __main tab, and the order values 3 to 8 follow the 1 and 2
    // used by the key columns in CardSkwID.
    @Field(name = "TITULO", description = "Título", dataType = DataType.TEXTO, order = 3, isPresentation = true, properties = {
            @FieldProperty(name = "requerido", value = "S"),
            @FieldProperty(name = "UITabName", value = "__main")
    })
    private String titulo;

    // ICONE lists nineteen two-letter text options and is read into IconeSkwType, whose getType
    // value is what the Card receives.
    @Field(name = "ICONE", description = "Ícone", dataType = DataType.TEXTO, order = 4, options = {
            @FieldOption(value = "LT", description = "Lista"),
            @FieldOption(value = "FN", description = "Financeiro"),
            @FieldOption(value = "CL", description = "Checklist"),
            @FieldOption(value = "CR", description = "Carrinho"),
            @FieldOption(value = "ED", description = "Edição"),
            @FieldOption(value = "IN", description = "Início"),
            @FieldOption(value = "PS", description = "Pessoas"),
            @FieldOption(value = "AD", description = "Adicionar"),
            @FieldOption(value = "CT", description = "Carteira"),
            @FieldOption(value = "IT", description = "Interrogação"),
            @FieldOption(value = "GC", description = "Gráfico de coluna"),
            @FieldOption(value = "GL", description = "Gráfico de Linha"),
            @FieldOption(value = "CM", description = "Caminhão"),
            @FieldOption(value = "BR", description = "Brasil"),
            @FieldOption(value = "IF", description = "Informação"),
            @FieldOption(value = "CB", description = "Código de barra"),
            @FieldOption(value = "SG", description = "Segurança"),
            @FieldOption(value = "IM", description = "Imagem"),
            @FieldOption(value = "TR", description = "Troféu")
    }, properties = {
            @FieldProperty(name = "requerido", value = "S"),
            @FieldProperty(name = "UITabName", value = "__main")
    })
    private IconeSkwType icone;

    @Field(name = "COR", description = "Cor", dataType = DataType.TEXTO, order = 5, properties = {
            @FieldProperty(name = "requerido", value = "N"),
            @FieldProperty(name = "UITabName", value = "__main")
    })
    private String cor;

    // Holds the whole formula text; CardObsanoGateway.executaConsulta cuts it down before running
    // it.
    @Field(name = "CONSULTA", description = "Fórmula", dataType = DataType.TEXTO_LONGO, order = 6, properties = {
            @FieldProperty(name = "requerido", value = "S"),
            @FieldProperty(name = "UITabName", value = "__main")
    })
    private String query;

    // MASCARA is optional and lists six one-letter options with display order 1 to 6; when it is
    // empty, toAggregate passes null instead of a mask type.
    @Field(name = "MASCARA", description = "Máscara", dataType = DataType.TEXTO, order = 7, options = {
            @FieldOption(value = "C", description = "Moeda", order = 1),
            @FieldOption(value = "F", description = "CPF/CNPJ", order = 2),
            @FieldOption(value = "P", description = "Telefone", order = 3),
            @FieldOption(value = "D", description = "Data", order = 4),
            @FieldOption(value = "H", description = "Data e hora", order = 5),
            @FieldOption(value = "L", description = "Link", order = 6)
    }, properties = {
            @FieldProperty(name = "requerido", value = "N"),
            @FieldProperty(name = "UITabName", value = "__main")
    })
    private CardMascaraSkwType mascara;

    @Field(name = "DESCRICAO", description = "Descrição", dataType = DataType.TEXTO, order = 8, properties = {
            @FieldProperty(name = "requerido", value = "N"),
            @FieldProperty(name = "UITabName", value = "__main")
    })
    private String descricao;

    // Not an annotated column: it stays null until setArgumentos is called, which
    // CardObsanoRepository.postLoad does for loaded rows.
    private SkwEntitySet<CardArgumentoSkwEntity, CardArgumento> argumentos;

    public CardSkwEntity() {}

    // Fills every scalar column and passes the key to the SkwEntity base; argumentos is left null.
    private CardSkwEntity(CardSkwID cardSkwID, String titulo, IconeSkwType icone, String cor, String query, CardMascaraSkwType mascara, String descricao) {
        super(cardSkwID);
        this.titulo = titulo;
        this.icone = icone;
        this.cor = cor;
        this.query = query;
        this.mascara = mascara;
        this.descricao = descricao;
    }

    @Override
    public Card toAggregate() {
        // Each argument is reduced to its key string, so two arguments with the same key collapse
        // into one entry, and a null argumentos gives the card an empty set rather than null.
        Set<String> argumentos = new HashSet<>();

        if (this.argumentos != null) {
            this.argumentos
                    .getList()
                    .stream()
                    .forEach(a -> argumentos.add(a.getId().getChave()));
        }

        // icone must be non-null here because its type is read directly, while a null mascara is
        // passed on as null.
        Card card = Card.with(this.getId().toIdentifier(), this.titulo, icone.getType(), this.cor, this.query,
                (this.getMascara() != null ? this.getMascara().getType() : null ), this.getDescricao());

        // Card.with, as called here, receives no arguments, so the key set is attached separately.
        card.setArgumentos(argumentos);

        return card;
    }

    public String getTitulo() {
        return titulo;
    }

    public IconeSkwType getIcone() {
        return icone;
    }

    public String getCor() {
        return cor;
    }

    public String getQuery() {
        return query;
    }

    public CardMascaraSkwType getMascara() {
        return mascara;
    }

    public String getDescricao() {
        return descricao;
    }

    public SkwEntitySet<CardArgumentoSkwEntity, CardArgumento> getArgumentos() {
        return argumentos;
    }

    // Replaces the whole set; CardObsanoRepository.postLoad calls it with the argument rows found
    // for this card's id.
    public void setArgumentos(SkwEntitySet<CardArgumentoSkwEntity, CardArgumento> argumentos) {
        this.argumentos = argumentos;
    }
}
