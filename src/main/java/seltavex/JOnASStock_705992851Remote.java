/*
 * Remote object for one Stock entity: it caches its handle and implements remove by wrapping the
 * container call in an invoke sequence. preInvoke opens a request context, the body checks
 * permissions and has the entity's bound instance marked removed, and postInvoke closes the
 * context in every case. Failures reach the client as RemoteException, with system failures
 * recorded in the context first.
 */
package seltavex;

import java.rmi.RemoteException;

import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Remote object for one Stock entity; Stock has no business methods, so only its handle and removal.
 */
public class JOnASStock_705992851Remote extends JEntityRemote implements Stock {

    JOnASStock_705992851Handle myHandle = null;

    public JOnASStock_705992851Remote(JEntityFactory bf) throws RemoteException {
        super(bf);
    }

    /**
     * The handle is built on first use and reused for later calls on this remote object.
     */
    public Handle getHandle() {
        if (myHandle == null) {
            myHandle = new JOnASStock_705992851Handle(this);
        }
        return myHandle;
    }

    /**
     * Removes this entity; security is checked before the instance is fetched.
     */
    public void remove() throws RemoteException, RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation _inv = new EJBInvocation();
            _inv.methodPermissionSignature = "";
            _inv.arguments = new Object[0];
            RequestCtx _ctx = preInvoke(2);
            try {
                checkSecurity(_inv);
                // Passing true for load asks for the instance bound to this entity with its state
                // loaded, under the request's current transaction.
                JEntityContext _ic = bs.getICtx(_ctx.currTx, true);
                _ctx.bmcalled = true;
                _ic.setRemoved();
            } catch (javax.ejb.AccessLocalException _e) {
                throw new RemoteException("Security Exception thrown by an enterprise Bean", _e);
            } catch (RuntimeException _t) {
                _ctx.sysExc = _t;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", _t);
            } catch (Error _t) {
                _ctx.sysExc = _t;
                throw new RemoteException("Error thrown by an enterprise Bean", _t);
            } catch (RemoteException _t) {
                _ctx.sysExc = _t;
                throw _t;
            } finally {
                postInvoke(_ctx);
            }
        } catch (RemoteException _e) {
            // If the utility returns normally, the caught exception, wrapped or original,
            // propagates unchanged.
            RmiUtility.rethrowRmiException(_e);
            throw _e;
        }
    }
}
