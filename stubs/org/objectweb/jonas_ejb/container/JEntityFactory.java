// Stand-in for the application server's container: the entities of one bean, one switch per primary
// key, and a pool of bean instances.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EntityBean;
import javax.transaction.Transaction;

import org.objectweb.jonas_ejb.deployment.api.EntityDesc;

public class JEntityFactory extends JFactory {

    private final Map switches = new HashMap();

    private final Deque pool = new ArrayDeque();

    public JEntityFactory(EntityDesc desc) {
        super(desc);
    }

    /** A new switch, not yet bound to a key. */
    public JEntitySwitch getJEntitySwitch() {
        return new JEntitySwitch(this);
    }

    /** A pooled instance, or a new one given its context, linked to es (null: to no entity). */
    public synchronized JEntityContext getJContext(JEntitySwitch es) throws RemoteException {
        JEntityContext ctx = (JEntityContext) pool.poll();
        if (ctx == null) {
            ctx = new JEntityContext(this, (EntityBean) newInstance());
            ctx.getInstance().setEntityContext(ctx);
        }
        ctx.setEntitySwitch(es);
        return ctx;
    }

    public synchronized void releaseJContext(JEntityContext ctx) {
        ctx.setEntitySwitch(null);
        pool.push(ctx);
    }

    /** Binds the switch of a created instance to its new key; tells whether no switch held it before. */
    public synchronized boolean rebindEJB(Transaction tx, JEntityContext ctx, Object pk) {
        boolean inserted = !switches.containsKey(pk);
        bindEJB(pk, ctx.getEntitySwitch());
        return inserted;
    }

    public synchronized void removeEJB(Object pk) {
        switches.remove(pk);
    }

    public synchronized JEntitySwitch existEJB(Object pk) {
        return (JEntitySwitch) switches.get(pk);
    }

    public synchronized void bindEJB(Object pk, JEntitySwitch es) {
        es.setPrimaryKey(pk);
        switches.put(pk, es);
    }

    /** The switch of pk, made and bound if there is none yet. */
    public synchronized JEntitySwitch getEJB(Object pk) {
        JEntitySwitch es = existEJB(pk);
        if (es == null) {
            es = getJEntitySwitch();
            bindEJB(pk, es);
        }
        return es;
    }

    /** Each call stores its state when it ends, so nothing is pending when a finder runs. */
    public void syncForFind(Transaction tx) {
    }

    /** The finders throw their FinderException for a missing key themselves, so there is nothing to set. */
    public void dummyFinderException(boolean on) {
    }
}
