// Stand-in for the ERP host: hands out the entity facades (one data layer behind both).
package br.com.sankhya.modelcore.util;

import br.com.sankhya.jape.EntityFacade;

public final class EntityFacadeFactory {
    private static final EntityFacade FACADE = new EntityFacade();

    private EntityFacadeFactory() {
    }

    public static EntityFacade getDWFFacade() {
        return FACADE;
    }

    public static EntityFacade getCoreFacade() {
        return FACADE;
    }
}
