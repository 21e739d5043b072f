// Stand-in for Tink's cipher engine factory: the platform's Cipher.
package v7;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class px1 {
    public static final px1 e = new px1();

    public Cipher a(String transformation) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }
}
