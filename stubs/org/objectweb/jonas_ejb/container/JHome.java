// Stand-in for the application server's container: the base of every generated remote home. It is
// exported over JRMP and IIOP; no method permissions are declared, so every call is allowed.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;

import org.objectweb.jonas_ejb.deployment.api.BeanDesc;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

public abstract class JHome extends UnicastRemoteObject implements EJBHome {

    protected final BeanDesc desc;

    protected final JFactory bf;

    protected JHome(BeanDesc desc, JFactory bf) throws RemoteException {
        super(0, null, JExport.LOOPBACK);
        this.desc = desc;
        this.bf = bf;
        bf.setHome(this);
        JExport.exportIIOP(this);
    }

    /**
     * txattr is ignored here; the real container begins or suspends a transaction by it.
     */
    public RequestCtx preInvoke(int txattr) {
        return new RequestCtx();
    }

    public void checkSecurity(EJBInvocation inv) {
    }

    public void postInvoke(RequestCtx rctx) {
    }

    public EJBMetaData getEJBMetaData() {
        Class pkClass = desc instanceof EntityDesc ? ((EntityDesc) desc).getPrimaryKeyClass() : null;
        return new JMetaData(this, desc.getHomeClass(), desc.getRemoteClass(), pkClass, this instanceof JSessionHome,
                bf instanceof JStatelessFactory);
    }

    public HomeHandle getHomeHandle() {
        return new JHomeHandle(this);
    }
}
