// Stand-in for the application server's container: the base of a generated entity home.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import org.objectweb.jonas_ejb.deployment.api.EntityDesc;

public abstract class JEntityHome extends JHome {

    public JEntityHome(EntityDesc desc, JEntityFactory bf) throws RemoteException {
        super(desc, bf);
    }

    public abstract JEntityRemote createRemoteObject() throws RemoteException;
}
