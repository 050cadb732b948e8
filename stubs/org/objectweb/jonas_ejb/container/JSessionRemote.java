// Stand-in for the application server's container: the base of a generated session remote object.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.Handle;

public abstract class JSessionRemote extends JRemote {

    /** The session's switch; set by the switch that made this object. */
    protected JSessionSwitch bs;

    public JSessionRemote(JSessionFactory bf) throws RemoteException {
        super(bf);
    }

    public Handle getHandle() {
        return new JSessionHandle(this);
    }

    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("a session bean has no primary key");
    }
}
