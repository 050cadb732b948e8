// Stand-in for the application server's container: one session bean instance.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.xml.rpc.handler.MessageContext;

public class JSessionContext extends JContext implements SessionContext {

    private final SessionBean instance;

    /** The switch of a session with a remote view; null for a local one. */
    private JSessionSwitch ss;

    private boolean removed = false;

    JSessionContext(SessionBean instance) {
        this.instance = instance;
    }

    public SessionBean getInstance() {
        return instance;
    }

    void setSessionSwitch(JSessionSwitch ss) {
        this.ss = ss;
    }

    /** Ends the session: ejbRemove, then its remote object is taken off the wire. */
    public void setRemoved() throws RemoteException {
        instance.ejbRemove();
        removed = true;
        if (ss != null) {
            JExport.unexport(ss.getRemote());
        }
    }

    boolean isRemoved() {
        return removed;
    }

    public EJBObject getEJBObject() {
        if (ss == null) {
            throw unsupported();
        }
        return ss.getRemote();
    }

    /**
     * Always fails here; a real container gives it during a web service call.
     */
    public MessageContext getMessageContext() {
        throw unsupported();
    }
}
