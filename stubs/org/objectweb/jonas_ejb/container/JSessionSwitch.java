// Stand-in for the application server's container: one session, its instance and its remote object.
package org.objectweb.jonas_ejb.container;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.transaction.Transaction;

public class JSessionSwitch {

    private final JSessionContext ictx;

    private final JSessionRemote remote;

    JSessionSwitch(JSessionFactory bf, JSessionContext ictx) throws RemoteException {
        this.ictx = ictx;
        ictx.setSessionSwitch(this);
        remote = ((JSessionHome) bf.getHome()).createRemoteObject();
        remote.bs = this;
    }

    /** The session's instance; a removed session has none. */
    public JSessionContext getICtx(Transaction tx) throws RemoteException {
        if (ictx.isRemoved()) {
            throw new NoSuchObjectException("the session was removed");
        }
        return ictx;
    }

    public JSessionRemote getRemote() {
        return remote;
    }
}
