// Stand-in for Tink's AES key size check: 16 or 32 bytes.
package v7;

import java.security.InvalidAlgorithmParameterException;

public final class wx1 {
    public static void a(int sizeInBytes) throws InvalidAlgorithmParameterException {
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            throw new InvalidAlgorithmParameterException("invalid key size " + sizeInBytes * 8 + "; only 128-bit and 256-bit AES keys are supported");
        }
    }
}
