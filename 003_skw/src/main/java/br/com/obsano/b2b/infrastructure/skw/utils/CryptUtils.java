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
     * Gera o hash bcrypt ($2a$...) da senha informada.
     */
    public static String crypt(String senha) {
        return BCrypt.withDefaults().hashToString(BCRYPT_COST, senha.toCharArray());
    }

    /**
     * Confere a senha digitada contra o hash bcrypt gravado; falso quando algum dos dois falta.
     */
    public static boolean checkEquals(String hash, String senha) {
        if (hash == null || senha == null) {
            return false;
        }
        return BCrypt.verifyer().verify(senha.toCharArray(), hash).verified;
    }

    /**
     * MD5 do texto em hexadecimal (32 caracteres, minúsculos).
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
     * Código aleatório de uso único (32 caracteres hexadecimais).
     */
    public static String generateRandonCode() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
