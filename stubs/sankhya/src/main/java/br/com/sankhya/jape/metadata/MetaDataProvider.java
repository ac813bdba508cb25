// Stand-in for the ERP host: a named source of entity metadata (the stand-in has one, "mge-dwf").
package br.com.sankhya.jape.metadata;

public class MetaDataProvider {
    private final String name;

    public MetaDataProvider(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
