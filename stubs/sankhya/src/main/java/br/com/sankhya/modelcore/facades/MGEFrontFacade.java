// Stand-in for the ERP host's front facade of a user session: the session's user and its CRUD facade.
package br.com.sankhya.modelcore.facades;

import br.com.sankhya.modelcore.auth.AuthenticationInfo;

public class MGEFrontFacade {

    private final AuthenticationInfo authenticationInfo;

    public MGEFrontFacade(AuthenticationInfo authenticationInfo) {
        this.authenticationInfo = authenticationInfo;
    }

    public AuthenticationInfo getAuthenticationInfo() {
        return authenticationInfo;
    }

    public DWFCRUDFacade getDWFCrudFacade() {
        return new DWFCRUDFacade();
    }
}
