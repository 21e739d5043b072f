// Stand-in for the ads SDK's mediation adapter listener (remote interface).
package v7;

import android.os.IInterface;
import android.os.RemoteException;

public interface e00 extends IInterface {
    void C1(Object error) throws RemoteException;

    void e1(int code, String message) throws RemoteException;

    void C(int code) throws RemoteException;

    void k() throws RemoteException;
}
