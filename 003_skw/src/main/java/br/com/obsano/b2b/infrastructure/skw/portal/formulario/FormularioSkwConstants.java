/*
 * Holds the ZDBFRM table name and description, the names of the main form instance and its two
 * child instances, and the column names shared by the form entity and its identifier.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario;

public class FormularioSkwConstants {

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private FormularioSkwConstants() {

    }

    public static final String TABLE_NAME = "ZDBFRM";

    public static final String TABLE_DESCRIPTION = "Formulários";

    public static final String INSTANCE_NAME = "ZdnFormulario";
    public static final String INSTANCE_NAME_1 = "ZdnFormulario1";
    public static final String INSTANCE_NAME_2 = "ZdnFormulario2";

    public static final String INSTANCE_DESCRIPTION = "Formulários";

    public static final String CODFRM = "CODFRM";
    public static final String CODCGP = "CODCGP";
    public static final String NOME = "NOME";
    public static final String ATIVO = "ATIVO";
    public static final String TIPO = "TIPO";
    public static final String CODMODULO = "CODMODULO";

}
