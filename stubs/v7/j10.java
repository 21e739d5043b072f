// Stand-in for the ads SDK's mediation load callback (remote interface).
package v7;

import android.os.IInterface;
import android.os.RemoteException;

public interface j10 extends IInterface {
    void u(Object error) throws RemoteException;

    void r(String message) throws RemoteException;

    void e() throws RemoteException;
}
