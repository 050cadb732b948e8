/*
 * Remote home for Manager sessions, which Server binds in the RMI registry as ManagerHome and also
 * exposes through a CORBA tie. create asks the factory for a new session, hands p0 to
 * ManagerBean.ejbCreate and returns the session's remote object. remove(Handle) resolves the
 * handle and removes that object. Each call builds an EJBInvocation, opens a request context with
 * preInvoke, checks security, and closes the context with postInvoke in a finally block. System
 * failures are stored in __reqctx.sysExc and surface as RemoteException.
 */
package lb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionContext;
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
 * Remote home for the Manager session bean; every call is bracketed by preInvoke and postInvoke.
 */
public class JOnASManager500198477Home extends JSessionHome implements ManagerHome {

    public JOnASManager500198477Home(SessionDesc desc, JSessionFactory factory) throws RemoteException {
        super(desc, factory);
    }

    /**
     * Makes the session, then lets the new instance take its number of accounts in ejbCreate.
     */
    public Manager create(int p0)
        throws CreateException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

        // Prepare request context
        EJBInvocation __inv = new EJBInvocation();
        __inv.methodPermissionSignature = "";
        __inv.arguments = new Object[] { new Integer(p0) };
        RequestCtx __reqctx = preInvoke(0);

        // Check permissions
        checkSecurity(__inv);
        JSessionContext __ctx = null;

        // call the method business
        try {

            // Create a bean instance
            JSessionSwitch __ejbswitch = null;
            JSessionFactory myfactory = (JSessionFactory) bf;
            __reqctx.bmcalled = true;
            __ejbswitch = myfactory.createEJB();

            // Initialize the bean instance with the create arguments
            __ctx = __ejbswitch.getICtx(__reqctx.currTx);
            ManagerBean __mybean = (ManagerBean) __ctx.getInstance();
            // ejbCreate takes p0 as the number of accounts, so create(3) yields balances {0, 0,
            // 0}. A negative p0 throws NegativeArraySizeException, which the RuntimeException
            // branch below wraps.
            __mybean.ejbCreate(p0);

            // Return the remote object corresponding to the bean instance
            return (Manager) __ejbswitch.getRemote();
        } catch (javax.ejb.AccessLocalException ale) {
            // AccessLocalException must be caught before RuntimeException because it is a subclass
            // of it. Unlike the other branches, this one leaves sysExc unset.
            throw new RemoteException("Security Exception thrown by an enterprise Bean", ale);
        } catch (RuntimeException re) {
            __reqctx.sysExc = re;
            // sysExc is filled before the finally block runs, so postInvoke receives the failure
            // along with the request context.
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error err) {
            __reqctx.sysExc = err;
            throw new RemoteException("Error thrown by an enterprise Bean", err);
        } catch (RemoteException rre) {
            __reqctx.sysExc = rre;
            throw rre;
       } finally {
           // Runs on every exit from the inner try, including the normal return.
           postInvoke(__reqctx);
       }
      } catch (RemoteException re) {
          // If RmiUtility.rethrowRmiException returns normally, the same exception is rethrown, so
          // the method still ends with it.
          RmiUtility.rethrowRmiException(re);
          throw re;
      }
    }

    public void remove(Handle handle)
        throws RemoteException, RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

        // Prepare request context
        EJBInvocation __inv = new EJBInvocation();
        __inv.methodPermissionSignature = "";
        __inv.arguments = new Object[1];
        __inv.arguments[0] = handle;
        RequestCtx __reqctx = preInvoke(0);

        // Check permissions
        checkSecurity(__inv);

        // call the method business
        try {

            // Get the EJB object from the handle and remove it
            EJBObject __myEJB = handle.getEJBObject();
            __reqctx.bmcalled = true;
            // A RemoveException from here matches none of the catches and passes straight to the
            // caller, though postInvoke still runs.
            __myEJB.remove();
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

    public JSessionRemote createRemoteObject() throws RemoteException {
        try {
            // Every call builds a new remote object that shares this home's factory.
            return new JOnASManager500198477Remote((JSessionFactory)bf);
        } catch (RemoteException re) {
          RmiUtility.rethrowRmiException(re);
          throw re;
      }
    }

}
