// Stand-in for the ERP host's business-rule bus: carries the rule set name, the user and the
// state of the record it ran on. The stand-in runs no configurable rules.
package br.com.sankhya.modelcore.comercial;

import br.com.sankhya.jape.vo.PrePersistEntityState;
import br.com.sankhya.modelcore.auth.AuthenticationInfo;

public class BarramentoRegra {

    private final String regras;
    private final AuthenticationInfo authInfo;
    private PrePersistEntityState state;

    private BarramentoRegra(String regras, AuthenticationInfo authInfo) {
        this.regras = regras;
        this.authInfo = authInfo;
    }

    /** The rule set is a resource beside the owner class; a missing one is an error. */
    public static BarramentoRegra build(Class<?> owner, String regras, AuthenticationInfo authInfo) {
        if (owner.getResource(regras) == null) {
            throw new IllegalStateException("rule set not found: " + owner.getSimpleName() + "/" + regras);
        }
        return new BarramentoRegra(owner.getSimpleName() + "/" + regras, authInfo);
    }

    public String getRegras() {
        return regras;
    }

    public AuthenticationInfo getAuthInfo() {
        return authInfo;
    }

    public PrePersistEntityState getState() {
        return state;
    }

    public void setState(PrePersistEntityState state) {
        this.state = state;
    }
}
