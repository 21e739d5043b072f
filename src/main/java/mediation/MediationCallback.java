/*
 * Combines two roles chosen at construction. As a mediation load callback, a and e hand a loaded
 * ad or a load error to the listener object, logging any RemoteException instead of throwing it,
 * with mode 1 and every other mode taking different paths. The byte-key constructor instead
 * prepares an AES key and two derived subkeys so that b can compute an AES-CMAC tag of up to 16
 * bytes. The four fields are untyped and hold different kinds of object in each role, so each
 * method works only on an instance built for its role.
 */
package mediation;

import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import v7.e00;
import v7.j10;
import v7.o00;
import v7.pt1;
import v7.px1;
import v7.q10;
import v7.r00;
import v7.r9_2;
import v7.t10;
import v7.wx1;
import v7.xt1;

import w6.g1_2;

import y6.m_2;
import y6.q_2;
import y6.u_2;

public final class MediationCallback implements MediationAdLoadCallback, y6.e_2, xt1
{
    // Selects which callback behaviour a(...) and e(...) use
    public final int mode;
    /**
     * In callback mode the object that keeps the loaded ad (r00 or q10); after the key
     * constructor, the subkey used on a partial last block.
     */
    public final Object state;
    /**
     * In callback mode the remote listener (e00 or j10); after the key constructor, the AES
     * SecretKeySpec.
     */
    public final Object listener;
    /**
     * In callback mode the mediation adapter; after the key constructor, the subkey used on a
     * complete last block.
     */
    public final Object adapter;

    @Override
    public void e(AdError error)
    {
        switch (mode)
        {
            case 1:
                try
                {
                    // Logs the adapter's class name with the error's code, message and domain
                    // before notifying the listener through three calls.
                    g1_2.d(new StringBuilder()
                            .append(((Adapter) adapter).getClass().getCanonicalName())
                            .append("failed to load mediation ad: ErrorCode = ").append(error.a).append(". ErrorMessage = ")
                            .append(error.b).append(". ErrorDomain = ").append(error.c).toString());

                    ((e00) listener).C1(error.a());

                    ((e00) listener).e1(error.a, error.b);

                    ((e00) listener).C(error.a);
                }
                catch (RemoteException e)
                {
                    // A failed remote call is only logged, and the callback returns normally.
                    g1_2.i(Log.ERROR);
                }
                break;
            default:
                try
                {
                    ((j10) listener).u(error.a());
                }
                catch (RemoteException e)
                {
                    g1_2.i(Log.ERROR);
                }
                break;
        }
    }

    @Override
    public Object a(Object result)
    {
        switch (mode)
        {
            case 1:
                m_2 ad = (m_2) result;
                try
                {
                    ((r00) state).C = ad;
                    ((e00) listener).k();
                }
                catch (RemoteException e)
                {
                    g1_2.i(Log.ERROR);
                }
                // The o00 wrapper is returned even when notifying the listener threw.
                return new o00((e00) listener);
            default:
                u_2 ad_ = (u_2) result;
                t10 result_ = null;
                // A null ad is reported to the listener as a failure and null is returned instead
                // of a t10.
                if (ad_ == null)
                {
                    g1_2.g("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try
                    {
                        ((j10) listener).r("Adapter returned null.");
                    }
                    catch (RemoteException e)
                    {
                        g1_2.i(Log.ERROR);
                    }
                }
                else
                {
                    try
                    {
                        ((q10) state).x = ad_;
                        ((j10) listener).e();
                    }
                    catch (RemoteException e)
                    {
                        g1_2.i(Log.ERROR);
                    }
                    result_ = new t10((e00) adapter);
                }
                return result_;
        }
    }

    public MediationCallback(CustomEventAdapter customEventAdapter, CustomEventAdapter customEventAdapter_, q_2 mediationListener)
    {
        this.mode = 0;
        this.adapter = customEventAdapter;
        this.listener = customEventAdapter_;
        this.state = mediationListener;
    }

    /**
     * mode is taken as given; 1 selects the first branch in a and e, any other value the default
     * branch.
     */
    public MediationCallback(r9_2 source, IInterface iface, Object object, int mode) {
        this.mode = mode;
        this.state = source;
        this.listener = iface;
        this.adapter = object;
    }

    public MediationCallback(byte[] key) throws GeneralSecurityException
    {
        this.mode = 3;
        wx1.a(key.length);
        this.listener = new SecretKeySpec(key, "AES");
        Cipher cipher = createCipher();
        cipher.init(Cipher.ENCRYPT_MODE, (SecretKeySpec) this.listener);
        // Subkeys are derived from the encryption of an all-zero block
        byte[] zeroBlock = new byte[16];
        // adapter gets pt1.r of the encrypted zero block, and state gets pt1.r applied again to
        // that result.
        this.adapter = pt1.r(cipher.doFinal(zeroBlock));
        this.state = pt1.r(((byte[]) this.adapter));
    }

    public static Cipher createCipher() throws GeneralSecurityException
    {
        // Refuses to build the cipher when u7.b_2.f(1) is false.
        if (!u7.b_2.f(1))
        {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        // Raw single-block AES; b supplies the chaining itself, and each call gets its own cipher.
        return px1.e.a("AES/ECB/NoPadding");
    }

    @Override
    public byte[] b(byte[] input, int outputLength) throws GeneralSecurityException
    {
        // A tag longer than one AES block cannot be taken from a single 16-byte output.
        if (outputLength > 16)
        {
            throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
        }
        Cipher cipher = createCipher();
        cipher.init(Cipher.ENCRYPT_MODE, (SecretKeySpec) this.listener);
        int inputLength = input.length;
        // At least one block even for empty input; 40 bytes give ceil(2.5) = 3 blocks, 32 bytes
        // give 2.
        int blockCount = Math.max(1, (int) Math.ceil(inputLength / 16.0));
        // A complete last block is XORed with adapter; a partial or empty one goes through pt1.l
        // and is XORed with state. For 40 bytes, bytes 32 to 39 form the partial block; for 32
        // bytes, bytes 16 to 31 form a complete one.
        byte[] start = (blockCount * 16) == inputLength ? Bytes.xor(input, (blockCount - 1) * 16, (byte[]) this.adapter, 0, 16) : Bytes.xor(pt1.l(Arrays.copyOfRange(input, (blockCount - 1) * 16, inputLength)), (byte[]) this.state);
        byte[] currentBlock = new byte[16];
        // Chains every block but the last from an all-zero start, so 40 bytes run two rounds and a
        // single block runs none.
        for (int i = 0 ; i < blockCount - 1 ; i++)
        {
            currentBlock = cipher.doFinal(Bytes.xor(currentBlock, 0, input, 16 * i, 16));
        }
        // Encrypts the prepared last block XORed with the chain value and keeps the first
        // outputLength bytes; a negative length makes Arrays.copyOf throw.
        return Arrays.copyOf(cipher.doFinal(Bytes.xor(start, currentBlock)), outputLength);
    }
}
