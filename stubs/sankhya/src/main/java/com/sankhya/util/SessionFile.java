// Stand-in for the ERP host's temporary file of a user session: a name and its bytes.
package com.sankhya.util;

import java.io.Serializable;

public class SessionFile implements Serializable {

    private static final long serialVersionUID = 1L;

    private final byte[] data;

    public SessionFile(String name, byte[] data) {
        this.data = data;
    }

    public byte[] get() {
        return data;
    }
}
