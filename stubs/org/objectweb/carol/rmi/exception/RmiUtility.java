// Stand-in for the application server's RMI layer: with one protocol per export there is nothing
// to convert, so the caller throws its exception as it is.
package org.objectweb.carol.rmi.exception;

import java.rmi.RemoteException;

public class RmiUtility {

    public static void rethrowRmiException(RemoteException e) {
    }
}
