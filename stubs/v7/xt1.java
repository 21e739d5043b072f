// Stand-in for Tink's PRF interface: compute(input, outputLength).
package v7;

import java.security.GeneralSecurityException;

public interface xt1 {
    byte[] b(byte[] input, int outputLength) throws GeneralSecurityException;
}
