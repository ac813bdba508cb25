/*
 * Holds an untyped lower and upper bound for a range filter; either end can be any object,
 * including null.
 */
package br.com.obsano.b2b.domain.portal.tabela.contexto;

public class FiltroRange {

    private Object de;
    private Object ate;

    /**
     * Leaves both bounds null; only the from factory sets them, since the class has no setters.
     */
    public FiltroRange() {

    }

    private FiltroRange(final Object de,
                        final Object ate) {
        this.de = de;
        this.ate = ate;
    }

    public static FiltroRange from(final Object de, 
                                    final Object ate) {
        return new FiltroRange(de, ate);
    }

    public Object getDe() {
        return de;
    }

    public Object getAte() {
        return ate;
    }
}
