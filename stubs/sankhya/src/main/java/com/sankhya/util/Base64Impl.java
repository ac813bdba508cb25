// Stand-in for the ERP host's Base64 codec, over java.util.Base64 (MIME form, lines of 76 split by \n, which
// ConvertUtils strips to get one line).
package com.sankhya.util;

import java.util.Base64;

public final class Base64Impl {

    private Base64Impl() {
    }

    public static String encode(byte[] data) {
        return Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(data);
    }

    public static byte[] decode(String data) {
        return Base64.getMimeDecoder().decode(data);
    }
}
