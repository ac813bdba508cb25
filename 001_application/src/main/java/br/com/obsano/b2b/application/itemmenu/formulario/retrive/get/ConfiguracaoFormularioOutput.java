/*
 * Read-only view of a form configuration. The static factory copies the component type and reduces
 * the form identifier to its plain string id, so callers get no domain identifier object. The
 * constructor is private, so instances exist only through from.
 */
package br.com.obsano.b2b.application.itemmenu.formulario.retrive.get;

import br.com.obsano.b2b.domain.portal.itemmenu.formulario.ConfiguracaoFormulario;
import br.com.obsano.b2b.domain.types.ComponenteType;

public class ConfiguracaoFormularioOutput {

    private ComponenteType componente;

    private String formularioID;

    private ConfiguracaoFormularioOutput(final ComponenteType componente, final String formularioID){
        this.componente = componente;
        this.formularioID = formularioID;
    }

    /**
     * Calls getId() on the form identifier without a check, so a configuration whose identifier is
     * null throws a NullPointerException here instead of giving a null id.
     */
    public static ConfiguracaoFormularioOutput from(final ConfiguracaoFormulario aConfiguracaoFormulario) {
        return new ConfiguracaoFormularioOutput(
                aConfiguracaoFormulario.getComponente(),
                aConfiguracaoFormulario.getFormularioID().getId()
        );
    }

    public ComponenteType getComponente() {
        return componente;
    }

    public String getFormularioID() {
        return formularioID;
    }

}
