// Stand-in for the ERP host's base class of service beans: the session bean life cycle, which
// the stand-in's ServiceServer does not need beyond holding the session context.
package br.com.sankhya.modelcore.util;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public abstract class BaseSPBean implements SessionBean {

    private static final long serialVersionUID = 1L;

    protected SessionContext context;

    public void ejbCreate() {
    }

    @Override
    public void setSessionContext(SessionContext ctx) {
        this.context = ctx;
    }

    @Override
    public void ejbRemove() {
    }

    @Override
    public void ejbActivate() {
    }

    @Override
    public void ejbPassivate() {
    }
}
