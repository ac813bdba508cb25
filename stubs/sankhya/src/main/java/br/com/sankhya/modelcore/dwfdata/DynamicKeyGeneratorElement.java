// Stand-in for the ERP host: names the key column that a KeyGenerator fills on insert.
package br.com.sankhya.modelcore.dwfdata;

import br.com.sankhya.jape.KeyGenerator;

public class DynamicKeyGeneratorElement {
    private final String keyMember;
    private KeyGenerator generatorInstance;

    public DynamicKeyGeneratorElement(String type, String keyMember) {
        this.keyMember = keyMember;
    }

    public String getKeyMember() {
        return keyMember;
    }

    public KeyGenerator getGeneratorInstance() {
        return generatorInstance;
    }

    public void setGeneratorInstance(KeyGenerator generatorInstance) {
        this.generatorInstance = generatorInstance;
    }
}
