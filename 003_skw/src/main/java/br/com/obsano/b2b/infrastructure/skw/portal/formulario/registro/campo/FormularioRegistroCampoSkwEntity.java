/*
 * Maps one row of table ZDBRCF, the stored value of one form field inside one registro, between
 * persistence and the domain. The value is kept in one of eight typed columns, and the
 * FormularioCampoTipoEnum held in tipo decides which column the constructor writes and which
 * column getValor reads. Factories build entities from a domain object or from an ID, and
 * toAggregate converts back, which needs tipo to be set. The relation ties each row to its form
 * field definition.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo;

import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampoID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.helper.FormularioCampoTipoEnum;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.PresentationType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * The relation matches each row to the field definition with the same portal, form and campo
 * codes. The table sequence runs on CODCFR, which is also the fourth key column.
 */
@Instance(
    name = "ZdnFormularioRegistroCampo",
    description = "Campos do registro de formulário",
    relationships = {
        @Relation(toEntity = FormularioCampoSkwEntity.class, remove = false, fields = {
            @RelationField(localName = "CODCGP", targetName = "CODCGP"),
            @RelationField(localName = "CODFRM", targetName = "CODFRM"),
            @RelationField(localName = "CODCFR", targetName = "CODCFR")
        })
    }
)
@Table(
    name = "ZDBRCF",
    description = "Campos do registro de formulário",
    sequenceType = SequenceType.AUTOMATIC,
    sequenceField = "CODCFR"
)
public class FormularioRegistroCampoSkwEntity extends SkwEntity<FormularioRegistroCampoSkwID, FormularioRegistroCampo> {

    // Each value column is marked readOnly and carries an order.
    @Field(name = "TEXTO", description = "Texto", dataType = DataType.TEXTO, order = 0, properties = {
        @FieldProperty(name = "readOnly", value = "S")
    })
    private String textoCurto;

    @Field(name = "TEXTO_LONGO", description = "Texto longo", dataType = DataType.TEXTO_LONGO, order = 1, properties = {
        @FieldProperty(name = "readOnly", value = "S")
    })
    private char[] textoLongo;

    @Field(name = "NUMERO_INTEIRO", description = "Número inteiro", dataType = DataType.INTEIRO, order = 2, properties = {
        @FieldProperty(name = "readOnly", value = "S")
    })
    private BigDecimal numeroInteiro;

    @Field(name = "NUMERO_DECIMAL", description = "Número decimal", dataType = DataType.DECIMAL, order = 3, properties = {
        @FieldProperty(name = "readOnly", value = "S")
    })
    private BigDecimal numeroDecimal;

    // Declared before DATA but ranked after it, with order 5 against DATA's 4.
    @Field(name = "DATA_HORA", description = "Data e hora", dataType = DataType.DATA_HORA, order = 5, properties = {
        @FieldProperty(name = "readOnly", value = "S")
    })
    private Timestamp dataHora;

    @Field(name = "DATA", description = "Data", dataType = DataType.DATA, order = 4, properties = {
        @FieldProperty(name = "readOnly", value = "S")
    })
    private Timestamp data;

    @Field(name = "HORA", description = "Hora", dataType = DataType.HORA, order = 6, properties = {
        @FieldProperty(name = "readOnly", value = "S")
    })
    private BigDecimal hora;

    @Field(name = "BINARIO", description = "Conteúdo binário", dataType = DataType.BINARIO, presentationType = PresentationType.ARQUIVO, order = 7, properties = {
        @FieldProperty(name = "readOnly", value = "S")
    })
    private byte[] binario;

    // Not a mapped column. It keeps the value exactly as passed to the constructor, while getValor
    // reads it back from the typed column.
    private Object valor;

    private FormularioCampoTipoEnum tipo;

    public FormularioRegistroCampoSkwEntity() {}

    // Stores the raw value and, when a type is given, lets the type copy it into its own column;
    // with a null type every value column stays null.
    private FormularioRegistroCampoSkwEntity(FormularioRegistroCampoSkwID id, Object valor, FormularioCampoTipoEnum tipo) {
        super(id);
        this.valor = valor;
        this.tipo = tipo;
        // Without a type the value cannot be mapped to a column yet
        if (this.tipo != null) {
            this.tipo.setValor(this, valor);
        }
    }


    // Used when the caller already knows the field type, so the value goes into its column at
    // once.
    public static FormularioRegistroCampoSkwEntity from(FormularioRegistroCampo registroCampo, FormularioCampoTipoEnum tipo) {
        return new FormularioRegistroCampoSkwEntity(FormularioRegistroCampoSkwID.from(registroCampo.getId()), registroCampo.getValor(), tipo);
    }

    // Builds a key-only entity with no value and no type.
    public static FormularioRegistroCampoSkwEntity with(FormularioRegistroCampoSkwID id) {
        return new FormularioRegistroCampoSkwEntity(id, null, null);
    }

    public static FormularioRegistroCampoSkwEntity with(FormularioRegistroCampoSkwID id, Object valor, FormularioCampoTipoEnum tipo) {
        return new FormularioRegistroCampoSkwEntity(id, valor, tipo);
    }

    // Keeps the domain value only in valor; no column is filled and tipo stays null, so setTipo
    // must be called before getValor or toAggregate.
    public static FormularioRegistroCampoSkwEntity with(FormularioRegistroCampo campoRegistroFormulario) {
        return new FormularioRegistroCampoSkwEntity(FormularioRegistroCampoSkwID.from(campoRegistroFormulario.getId()), campoRegistroFormulario.getValor(), null);
    }

    @Override
    public FormularioRegistroCampo toAggregate() {
        return FormularioRegistroCampo.with(getId().toIdentifier(), (getValor()));
    }

    public Object getValor() {
        // Dispatches to the type, so the result depends on the column that type reads; a null tipo
        // throws NullPointerException.
        return getTipo().getValor(this);
    }

    public String getTextoCurto() {
        return textoCurto;
    }

    public FormularioRegistroCampoSkwEntity setTextoCurto(String textoCurto) {
        this.textoCurto = textoCurto;
        return this;
    }

    public char[] getTextoLongo() {
        return textoLongo;
    }  

    public FormularioRegistroCampoSkwEntity setTextoLongo(char[] textoLongo) {
        this.textoLongo = textoLongo;
        return this;
    }

    public BigDecimal getNumeroInteiro() {
        return numeroInteiro;
    }

    public FormularioRegistroCampoSkwEntity setNumeroInteiro(BigDecimal numeroInteiro) {
        this.numeroInteiro = numeroInteiro;
        return this;
    }

    public BigDecimal getNumeroDecimal() {
        return numeroDecimal;
    }

    public FormularioRegistroCampoSkwEntity setNumeroDecimal(BigDecimal numeroDecimal) {
        this.numeroDecimal = numeroDecimal;
        return this;
    }

    public Timestamp getDataHora() {
        return dataHora;
    }

    public FormularioRegistroCampoSkwEntity setDataHora(Timestamp dataHora) {
        this.dataHora = dataHora;
        return this;
    }

    public Timestamp getData() {
        return data;
    }

    public FormularioRegistroCampoSkwEntity setData(Timestamp data) {
        this.data = data;
        return this;
    }

    public BigDecimal getHora() {
        return hora;
    }

    public void setHora(BigDecimal hora) {
        this.hora = hora;
    }

    public byte[] getBinario() {
        return binario;
    }

    public FormularioRegistroCampoSkwEntity setBinario(byte[] binario) {
        this.binario = binario;
        return this;
    }

    public FormularioCampoTipoEnum getTipo() {
        return tipo;
    }

    // Changing the type moves no value between columns; it only changes which column getValor
    // reads.
    public FormularioRegistroCampoSkwEntity setTipo(FormularioCampoTipoEnum tipo) {
        this.tipo = tipo;
        return this;
    }

    // Returns the constructor argument, which can differ from getValor once setters have changed
    // the columns.
    public Object getValorOriginal() {
        return valor;
    }
    
}
