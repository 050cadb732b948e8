// Stand-in for the application server's container: the base of a generated session home.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;

public abstract class JSessionHome extends JHome {

    public JSessionHome(SessionDesc desc, JSessionFactory bf) throws RemoteException {
        super(desc, bf);
    }

    /** A session bean has no primary key to remove it by. */
    public void remove(Object primaryKey) throws RemoveException {
        throw new RemoveException("a session bean has no primary key");
    }

    public abstract JSessionRemote createRemoteObject() throws RemoteException;
}
