// Stand-in for the application server's container: the base of every generated remote object. It is
// exported over JRMP and IIOP; no method permissions are declared, so every call is allowed.
package org.objectweb.jonas_ejb.container;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;

import org.objectweb.jonas_ejb.lib.EJBInvocation;

public abstract class JRemote extends UnicastRemoteObject implements EJBObject {

    protected final JFactory bf;

    protected JRemote(JFactory bf) throws RemoteException {
        super(0, null, JExport.LOOPBACK);
        this.bf = bf;
        JExport.exportIIOP(this);
    }

    /**
     * txattr is ignored here, unlike the real container's transaction handling.
     */
    public RequestCtx preInvoke(int txattr) {
        return new RequestCtx();
    }

    public void checkSecurity(EJBInvocation inv) {
    }

    public void postInvoke(RequestCtx rctx) throws RemoteException {
    }

    public EJBHome getEJBHome() {
        return bf.getHome();
    }

    /** True when other is a stub of this object. */
    public boolean isIdentical(EJBObject other) throws NoSuchObjectException {
        return toStub(this).equals(other);
    }
}
