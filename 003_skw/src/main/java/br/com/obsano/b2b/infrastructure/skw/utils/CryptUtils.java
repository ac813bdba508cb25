package br.com.obsano.b2b.infrastructure.skw.utils;

import at.favre.lib.crypto.bcrypt.BCrypt;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class CryptUtils {

    private static final int BCRYPT_COST = 10;

    /**
     * The bcrypt hash ($2a$...) of the given password.
     */
    public static String crypt(String senha) {
        return BCrypt.withDefaults().hashToString(BCRYPT_COST, senha.toCharArray());
    }

    /**
     * Checks a typed password against the stored bcrypt hash; false when either is missing.
     */
    public static boolean checkEquals(String hash, String senha) {
        if (hash == null || senha == null) {
            return false;
        }
        return BCrypt.verifyer().verify(senha.toCharArray(), hash).verified;
    }

    /**
     * The MD5 of the text in hexadecimal (32 lower-case characters).
     */
    public static String generateMD5(String texto) {
        try {
            final byte[] digest = MessageDigest.getInstance("MD5").digest(texto.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A random one-time code (32 hexadecimal characters).
     */
    public static String generateRandonCode() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
