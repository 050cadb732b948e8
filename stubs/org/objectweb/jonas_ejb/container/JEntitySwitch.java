// Stand-in for the application server's container: one entity, by primary key, with the instance
// bound to it and its remote object.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.transaction.Transaction;

public class JEntitySwitch {

    private final JEntityFactory bf;

    private Object pk;

    private JEntityContext ictx;

    private JEntityRemote remote;

    JEntitySwitch(JEntityFactory bf) {
        this.bf = bf;
    }

    void setPrimaryKey(Object pk) {
        this.pk = pk;
    }

    public Object getPrimaryKey() {
        return pk;
    }

    public synchronized void bindICtx(Transaction tx, JEntityContext ctx) {
        ctx.setEntitySwitch(this);
        ictx = ctx;
    }

    /** Binds ctx unless an instance is bound already; tells whether ctx was kept. */
    public synchronized boolean tryBindICtx(Transaction tx, JEntityContext ctx) {
        if (ictx != null) {
            return false;
        }
        bindICtx(tx, ctx);
        return true;
    }

    synchronized JEntityContext boundICtx() {
        return ictx;
    }

    /** The bound instance, with the entity's state loaded for the call (every caller asks for that). */
    public JEntityContext getICtx(Transaction tx, boolean load) throws RemoteException {
        return getICtx(tx, (JEntityContext) null);
    }

    /** The bound instance, or ctx bound now when there is none; its state is loaded for the call. */
    public synchronized JEntityContext getICtx(Transaction tx, JEntityContext ctx) throws RemoteException {
        if (ictx == null) {
            bindICtx(tx, ctx != null ? ctx : bf.getJContext(this));
        }
        ictx.load();
        return ictx;
    }

    public synchronized JEntityRemote getRemote() throws RemoteException {
        if (remote == null) {
            remote = ((JEntityHome) bf.getHome()).createRemoteObject();
            remote.bs = this;
        }
        return remote;
    }

    synchronized void unexportRemote() throws RemoteException {
        if (remote != null) {
            JExport.unexport(remote);
        }
    }
}
