// Stand-in for the ERP host: the key of an entity - its columns and, optionally, the generator that
// fills one of them on insert.
package br.com.sankhya.modelcore.dwfdata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DynamicKey {
    private final List<DynamicKeyMember> members = new ArrayList<>();
    private DynamicKeyGeneratorElement keyGenerator;

    public void addMember(DynamicKeyMember member) {
        members.add(member);
    }

    public Collection<DynamicKeyMember> getMembers() {
        return members;
    }

    public DynamicKeyGeneratorElement getKeyGenerator() {
        return keyGenerator;
    }

    public void setKeyGenerator(DynamicKeyGeneratorElement keyGenerator) {
        this.keyGenerator = keyGenerator;
    }
}
