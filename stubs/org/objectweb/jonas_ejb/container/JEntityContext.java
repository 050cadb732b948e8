// Stand-in for the application server's container: one entity bean instance and the entity it is
// bound to.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public class JEntityContext extends JContext implements EntityContext {

    private final JEntityFactory bf;

    private final EntityBean instance;

    private JEntitySwitch es;

    /** Set by a create: the instance already holds the state, so the first load is skipped. */
    private boolean newInstance = false;

    private boolean removed = false;

    JEntityContext(JEntityFactory bf, EntityBean instance) {
        this.bf = bf;
        this.instance = instance;
    }

    public EntityBean getInstance() {
        return instance;
    }

    public void setEntitySwitch(JEntitySwitch es) {
        this.es = es;
    }

    JEntitySwitch getEntitySwitch() {
        return es;
    }

    /** States only matter to transactions, and there are none here. */
    public void setState(int state) {
    }

    public void setNewInstance() {
        newInstance = true;
    }

    void load() throws RemoteException {
        if (newInstance) {
            newInstance = false;
        } else {
            instance.ejbLoad();
        }
    }

    /**
     * Removes the entity: ejbRemove, then the key is forgotten and the remote object taken off the
     * wire.
     */
    public void setRemoved() throws RemoteException, RemoveException {
        instance.ejbRemove();
        removed = true;
        bf.removeEJB(es.getPrimaryKey());
        es.unexportRemote();
    }

    boolean isRemoved() {
        return removed;
    }

    public EJBObject getEJBObject() {
        try {
            return es.getRemote();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public Object getPrimaryKey() {
        return es.getPrimaryKey();
    }
}
