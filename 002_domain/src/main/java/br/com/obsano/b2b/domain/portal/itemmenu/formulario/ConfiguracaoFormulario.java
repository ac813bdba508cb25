/*
 * Immutable-from-outside value object that ties a portal and a component type to one form
 * identifier. The constructor is private, so the static with factory is the only way to build it.
 * Fields are set once there and only read through getters afterwards.
 */
package br.com.obsano.b2b.domain.portal.itemmenu.formulario;

import br.com.obsano.b2b.domain.ValueObject;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.types.ComponenteType;

public class ConfiguracaoFormulario extends ValueObject {
    private PortalID portalID;
    private ComponenteType componente;
    private FormularioID formularioID;

    private ConfiguracaoFormulario(PortalID portalID, ComponenteType componente, FormularioID formularioID) {
        this.portalID = portalID;
        this.componente = componente;
        this.formularioID = formularioID;
    }

    /**
     * Hands its three arguments straight to the constructor with no null checks, so any of them
     * can end up null.
     */
    public static ConfiguracaoFormulario with(PortalID portalID, ComponenteType componente, FormularioID formularioID) {
        return new ConfiguracaoFormulario(portalID, componente, formularioID);
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public ComponenteType getComponente() {
        return componente;
    }

    public FormularioID getFormularioID() {
        return formularioID;
    }
}
