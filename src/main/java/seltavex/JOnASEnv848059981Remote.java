/*
 * Remote object for the Env session bean, forwarding init, clean and remove through the
 * container's request protocol. Each method opens a request context with preInvoke, looks up
 * through bs the instance context bound to the caller's current transaction, then either calls the
 * bean or marks the context removed. postInvoke runs in finally and failures become
 * RemoteException. Unlike in the home, the security check runs inside the try, after the bean
 * instance is known, so the finally covers it too.
 */
package seltavex;

import java.rmi.RemoteException;

import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionContext;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASEnv848059981Remote extends JSessionRemote implements Env {

    public JOnASEnv848059981Remote(JSessionFactory bf) throws RemoteException {
        super(bf);
    }

    public void init()
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

        // Prepare request context
        EJBInvocation __inv = new EJBInvocation();
        __inv.methodPermissionSignature = "";
        __inv.arguments = new Object[0];
        RequestCtx __reqctx = preInvoke(1);

        // call the method business
        try {

            // Get the JContext
            // The context is found through the current transaction, so calls in one transaction
            // reach the same instance.
            JSessionContext __ctx = bs.getICtx(__reqctx.currTx);

            // Get the instance of the bean
            EnvBean __mybean = (EnvBean) __ctx.getInstance();

            // Check permissions
            __inv.bean = __mybean;
            // checkSecurity is given the bean instance through __inv.bean, so the instance has to
            // be fetched before this check.
            checkSecurity(__inv);

            // call the method business
            __reqctx.bmcalled = true;
            // Any RuntimeException or Error from the bean's own init is stored in sysExc and
            // rethrown wrapped in a RemoteException.
            __mybean.init();
        } catch (javax.ejb.AccessLocalException ale) {
            // AccessLocalException, a RuntimeException subclass, is caught first and wrapped
            // without touching sysExc, so sysExc stays unset for a denied call.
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
       } finally {
           // Runs whether the bean call succeeded, threw or was denied, so each preInvoke here is
           // matched.
           postInvoke(__reqctx);
       }
      } catch (RemoteException re) {
          // Catches both remote failures and the RemoteExceptions built above; the same exception
          // is rethrown if rethrowRmiException returns.
          RmiUtility.rethrowRmiException(re);
          throw re;
      }
    }

    public void clean()
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

        // Prepare request context
        EJBInvocation __inv = new EJBInvocation();
        __inv.methodPermissionSignature = "";
        __inv.arguments = new Object[0];
        RequestCtx __reqctx = preInvoke(1);

        // call the method business
        try {

            // Get the JContext
            JSessionContext __ctx = bs.getICtx(__reqctx.currTx);

            // Get the instance of the bean
            EnvBean __mybean = (EnvBean) __ctx.getInstance();

            // Check permissions
            __inv.bean = __mybean;
            // Same order as init: instance first, then the security check against it, then the
            // bean method.
            checkSecurity(__inv);

            // call the method business
            __reqctx.bmcalled = true;
            // clean differs from init only in the bean method called.
            __mybean.clean();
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
       } finally {
           postInvoke(__reqctx);
       }
      } catch (RemoteException re) {
          RmiUtility.rethrowRmiException(re);
          throw re;
      }
    }

    public void remove()
        throws RemoteException, RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

        // Prepare request context
        EJBInvocation __inv = new EJBInvocation();
        __inv.methodPermissionSignature = "";
        __inv.arguments = new Object[0];
        RequestCtx __reqctx = preInvoke(1);

        // call the method business
        try {

            // Check permissions
            checkSecurity(__inv);

            // Get the JContext
            JSessionContext __ctx = bs.getICtx(__reqctx.currTx);

            // Remove the instance
            __reqctx.bmcalled = true;
            // remove never calls into the bean: the security check runs with no instance set in
            // __inv, and the transaction-bound context is only flagged with setRemoved.
            __ctx.setRemoved();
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
       } finally {
           // As in the other methods, the request context is closed even when setRemoved fails.
           postInvoke(__reqctx);
       }
      } catch (RemoteException re) {
          RmiUtility.rethrowRmiException(re);
          throw re;
      }
    }

}
