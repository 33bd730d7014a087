package util;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts an upload file with AES-GCM: a 12-byte nonce, then the cipher text. The 16-byte key is
 * the setting (system property) spaceplus.datahub.key; without one encryption fails.
 */
public class EncryptHelper {

    public void encrypt(String srcPath, String dstPath) throws Exception {
        String key = System.getProperty("spaceplus.datahub.key");
        if (key == null || key.length() != 16) {
            throw new IllegalStateException("no upload key set");
        }
        byte[] nonce = new byte[12];
        new SecureRandom().nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new GCMParameterSpec(128, nonce));
        byte[] sealed = cipher.doFinal(Files.readAllBytes(Paths.get(srcPath)));
        byte[] out = new byte[nonce.length + sealed.length];
        System.arraycopy(nonce, 0, out, 0, nonce.length);
        System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
        Files.write(Paths.get(dstPath), out);
    }
}
