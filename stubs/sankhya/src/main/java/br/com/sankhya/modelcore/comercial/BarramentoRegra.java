// Stand-in for the ERP host's business-rule bus: checks that the rule set exists and carries the
// state of the record it ran on. The stand-in runs no configurable rules.
package br.com.sankhya.modelcore.comercial;

import br.com.sankhya.jape.vo.PrePersistEntityState;
import br.com.sankhya.modelcore.auth.AuthenticationInfo;

public class BarramentoRegra {

    private PrePersistEntityState state;

    /** The rule set is a resource beside the owner class; a missing one is an error. */
    public static BarramentoRegra build(Class<?> owner, String regras, AuthenticationInfo authInfo) {
        if (owner.getResource(regras) == null) {
            throw new IllegalStateException("rule set not found: " + owner.getSimpleName() + "/" + regras);
        }
        return new BarramentoRegra();
    }

    public PrePersistEntityState getState() {
        return state;
    }

    public void setState(PrePersistEntityState state) {
        this.state = state;
    }
}
