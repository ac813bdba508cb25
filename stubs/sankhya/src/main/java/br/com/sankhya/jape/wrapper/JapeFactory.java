// Stand-in for the ERP host: hands out the DAO (JapeWrapper) of an entity.
package br.com.sankhya.jape.wrapper;

public final class JapeFactory {
    private JapeFactory() {
    }

    public static JapeWrapper dao(String entityName) {
        return new JapeWrapper(entityName);
    }
}
