// Stand-in for the application server's container: the base of a generated entity remote object.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

public abstract class JEntityRemote extends JRemote {

    /** The entity's switch; set by the switch that made this object. */
    protected JEntitySwitch bs;

    public JEntityRemote(JEntityFactory bf) throws RemoteException {
        super(bf);
    }

    public Object getPrimaryKey() {
        return bs.getPrimaryKey();
    }

    /**
     * Stores the entity's state after the call, unless it was removed or failed with a system
     * exception.
     */
    public void postInvoke(RequestCtx rctx) throws RemoteException {
        JEntityContext ctx = bs.boundICtx();
        if (rctx.sysExc == null && ctx != null && !ctx.isRemoved()) {
            ctx.getInstance().ejbStore();
        }
    }
}
