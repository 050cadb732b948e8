package lb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionHome;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.JSessionSwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Remote home for the Manager session bean; every call is bracketed by preInvoke and postInvoke, and
 * its business part runs through invoke, which the Manager's remote object uses too.
 */
public class JOnASManager500198477Home extends JSessionHome implements ManagerHome {

    /** The business part of one call. */
    interface Body<E extends Exception> {
        Object run() throws RemoteException, E;
    }

    public JOnASManager500198477Home(SessionDesc desc, JSessionFactory factory) throws RemoteException {
        super(desc, factory);
    }

    /**
     * Makes the session, then lets the new instance take its number of accounts in ejbCreate.
     */
    public Manager create(int p0) throws CreateException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation __rqctx = new EJBInvocation();
        __rqctx.methodPermissionSignature = "";
        __rqctx.arguments = new Object[] { new Integer(p0) };
        RequestCtx __reqctx = preInvoke(0);
        try {
            checkSecurity(__rqctx);
            return (Manager) invoke(__reqctx, () -> {
                JSessionSwitch __ejbswitch = ((JSessionFactory) bf).createEJB();
                ManagerBean __mybean = (ManagerBean) __ejbswitch.getICtx(__reqctx.currTx).getInstance();
                __reqctx.bmcalled = true;
                __mybean.ejbCreate(p0);
                return __ejbswitch.getRemote();
            });
        } finally {
            postInvoke(__reqctx);
        }
    }

    /**
     * Removes through the handle's EJB object, so the bean's own remove path applies.
     */
    public void remove(Handle handle) throws RemoteException, RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation __rqctx = new EJBInvocation();
        __rqctx.methodPermissionSignature = "";
        __rqctx.arguments = new Object[] { handle };
        RequestCtx __reqctx = preInvoke(0);
        try {
            checkSecurity(__rqctx);
            invoke(__reqctx, () -> {
                EJBObject __myEJB = handle.getEJBObject();
                __reqctx.bmcalled = true;
                __myEJB.remove();
                return null;
            });
        } finally {
            postInvoke(__reqctx);
        }
    }

    public JSessionRemote createRemoteObject() throws RemoteException {
        try {
            return new JOnASManager500198477Remote((JSessionFactory) bf);
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

    /**
     * Runs body; a system exception is recorded in the request context, for postInvoke, and reaches
     * the caller as a RemoteException. The bean's own exceptions pass unchanged.
     */
    static <E extends Exception> Object invoke(RequestCtx __reqctx, Body<E> body) throws RemoteException, E {
        try {
            try {
                return body.run();
            } catch (javax.ejb.AccessLocalException ale) {
                throw new RemoteException("Security Exception thrown by an enterprise Bean", ale);
            } catch (RuntimeException re) {
                __reqctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
            } catch (Error err) {
                __reqctx.sysExc = err;
                throw new RemoteException("Error thrown by an enterprise Bean", err);
            } catch (RemoteException rre) {
                __reqctx.sysExc = rre;
                throw rre;
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }
}
