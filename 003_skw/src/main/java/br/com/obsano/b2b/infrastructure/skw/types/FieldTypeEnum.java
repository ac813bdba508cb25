/*
 * Lists field kinds, each with a two-letter code, the name of a storage type and a Portuguese
 * label; getTypeFromValue turns a code into its storage type name.
 */
package br.com.obsano.b2b.infrastructure.skw.types;

public enum FieldTypeEnum {

    /**
     * Storage type names repeat across constants (TYPETEXT for CB, EM, ET and others), so a type
     * name does not identify a single constant.
     */
    ATTACHMENT("AN","TYPEBLOB","Anexo"),
    CHECKBOX("CB","TYPETEXT","Checkbox"),
    DINAMIC("CD","TYPEBLOB","Conteúdo dinâmico"),
    DOCUMENT("DC", "TYPEBLOB","Documento"),
    DATE_TIME("DH", "TYPEDATETIME","Data e hora"),
    DATE("DT", "TYPEDATE","Data"),
    MAIL("EM", "TYPETEXT","Email"),
    TAG("ET", "TYPETEXT","Etiquetas"),
    INSTANCE("IN", "TYPETEXT","Instância"),
    COIN("MD", "TYPEDECIMAL","Moeda"),
    DECIMAL("ND", "TYPEDECIMAL","Número decimal"),
    INTEGER("NI", "TYPEINTEGER","Número inteiro"),
    FONE("NT", "TYPEINTEGER","Número de telefone"),
    SUBFORM("SF", "TYPEINTEGER","Subformulário"),
    LIST_SELECT("SL", "TYPETEXT","Seleção de lista"),
    LIST_UNIC("SU", "TYPETEXT","Seleção de única opção"),
    TEXT("TC", "TYPETEXT","Texto curto"),
    CLOB("TL", "TYPECLOB","Texto longo");




    private String value;
    private String type;

    private String description;

    FieldTypeEnum(String value,String type, String description) {
        this.value = value;
        this.type = type;
        this.description = description;
    }

    /**
     * Scans the constants in declaration order and compares codes without case, e.g. "nd" yields
     * "TYPEDECIMAL". An unknown or null code returns an empty string rather than throwing.
     */
    public static String getTypeFromValue(String anValue){
        for (FieldTypeEnum fType : FieldTypeEnum.values()) {
            if(fType.value.equalsIgnoreCase(anValue)){
                return fType.type;
            }
        }
        return "";
    }

    public String getValue() {
        return value;
    }
    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
