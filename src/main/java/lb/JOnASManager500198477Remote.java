/*
 * Forwards each Manager business call to the ManagerBean instance that the session context bs
 * holds for the current transaction. Every method follows one order: log, record the arguments in
 * an EJBInvocation, call preInvoke to get the request context, fetch the instance, attach it to
 * the invocation, check security, mark bmcalled, then delegate; postInvoke closes the request
 * context on every path. The bean keeps state between calls, so a client calls the home's
 * create(n), then createAll, setAccounts and setValue before movement, and reads the results with
 * checkAccount or checkAll. remove takes a shorter path that marks the context removed without
 * touching the bean.
 */
package lb;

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

/**
 * Remote object for one Manager session bean. Clients over JRMP reach it through
 * JOnASManager500198477Remote_Stub; each business method looks up the session's instance for the
 * current transaction.
 */
public class JOnASManager500198477Remote extends JSessionRemote implements Manager {

    /**
     * The factory goes to JSessionRemote; the methods below reach the session through the
     * inherited bs.
     */
    public JOnASManager500198477Remote(JSessionFactory bf) throws RemoteException {
        super(bf);
    }

    /**
     * Out-of-range numbers give false rather than an exception. After create(3), checkAccount(3)
     * and checkAccount(-1) are both false, and checkAccount(1) is false only when balance 1 is
     * below zero.
     */
    public boolean checkAccount(int p0)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

        // Prepare request context
        EJBInvocation __inv = new EJBInvocation();
        __inv.methodPermissionSignature = "";
        __inv.arguments = new Object[] { new Integer(p0) };
        // The request context comes first because its currTx selects the bean context fetched
        // next. Every method in this class passes the same argument to preInvoke.
        RequestCtx __reqctx = preInvoke(1);

        // call the method business
        try {

            // Get the JContext
            JSessionContext __ctx = bs.getICtx(__reqctx.currTx);

            // Get the instance of the bean
            ManagerBean __mybean = (ManagerBean) __ctx.getInstance();

            // Check permissions
            __inv.bean = __mybean;
            // Security is checked after the instance is placed in __inv, so the check can see the
            // bean. The home's create checks before any instance exists.
            checkSecurity(__inv);

            // call the method business
            __reqctx.bmcalled = true;
            // The value is returned from inside the try, but postInvoke in the finally still runs
            // before the caller receives it.
            return __mybean.checkAccount(p0);
        } catch (javax.ejb.AccessLocalException ale) {
            // Caught ahead of RuntimeException, its superclass, and not recorded in sysExc.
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

    /**
     * Returns true for zero accounts. Otherwise it stops at the first failing index, so balances
     * {5, -1, 3} return false at index 1 without looking at index 2.
     */
    public boolean checkAll()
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
            ManagerBean __mybean = (ManagerBean) __ctx.getInstance();

            // Check permissions
            __inv.bean = __mybean;
            checkSecurity(__inv);

            // call the method business
            __reqctx.bmcalled = true;
            return __mybean.checkAll();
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

    /**
     * Gives every account the same starting balance, overwriting earlier ones: after create(3),
     * createAll(100) leaves {100, 100, 100}.
     */
    public void createAll(int p0)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

        // Prepare request context
        EJBInvocation __inv = new EJBInvocation();
        __inv.methodPermissionSignature = "";
        __inv.arguments = new Object[] { new Integer(p0) };
        RequestCtx __reqctx = preInvoke(1);

        // call the method business
        try {

            // Get the JContext
            JSessionContext __ctx = bs.getICtx(__reqctx.currTx);

            // Get the instance of the bean
            ManagerBean __mybean = (ManagerBean) __ctx.getInstance();

            // Check permissions
            __inv.bean = __mybean;
            checkSecurity(__inv);

            // call the method business
            __reqctx.bmcalled = true;
            // With create(0) the array is empty and this changes nothing.
            __mybean.createAll(p0);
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

    /**
     * Uses the accounts and amount stored by earlier setAccounts and setValue calls. If neither
     * was called, all three are 0, so account 0 pays itself 0.
     */
    public void movement()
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
            ManagerBean __mybean = (ManagerBean) __ctx.getInstance();

            // Check permissions
            __inv.bean = __mybean;
            checkSecurity(__inv);

            // call the method business
            __reqctx.bmcalled = true;
            // With balances {100, 100, 100}, setAccounts(0, 2) and setValue(30), this leaves {70,
            // 100, 130}. Nothing stops an overdraft; checkAccount or checkAll reveals it
            // afterward.
            __mybean.movement();
        } catch (javax.ejb.AccessLocalException ale) {
            throw new RemoteException("Security Exception thrown by an enterprise Bean", ale);
        } catch (RuntimeException re) {
            // An index outside the array throws ArrayIndexOutOfBoundsException in the bean, which
            // reaches the client wrapped in a RemoteException.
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

    /**
     * Only stores the two indices; they are checked against the array when movement runs, not
     * here.
     */
    public void setAccounts(int p0, int p1)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

        // Prepare request context
        EJBInvocation __inv = new EJBInvocation();
        __inv.methodPermissionSignature = "";
        __inv.arguments = new Object[] { new Integer(p0), new Integer(p1) };
        RequestCtx __reqctx = preInvoke(1);

        // call the method business
        try {

            // Get the JContext
            JSessionContext __ctx = bs.getICtx(__reqctx.currTx);

            // Get the instance of the bean
            ManagerBean __mybean = (ManagerBean) __ctx.getInstance();

            // Check permissions
            __inv.bean = __mybean;
            checkSecurity(__inv);

            // call the method business
            __reqctx.bmcalled = true;
            // setAccounts(1, 1) is allowed and makes each movement cancel itself out.
            __mybean.setAccounts(p0, p1);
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

    /**
     * A negative amount reverses the direction: setValue(-30) makes movement take 30 from the
     * second account and add it to the first.
     */
    public void setValue(int p0)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

        // Prepare request context
        EJBInvocation __inv = new EJBInvocation();
        __inv.methodPermissionSignature = "";
        __inv.arguments = new Object[] { new Integer(p0) };
        RequestCtx __reqctx = preInvoke(1);

        // call the method business
        try {

            // Get the JContext
            JSessionContext __ctx = bs.getICtx(__reqctx.currTx);

            // Get the instance of the bean
            ManagerBean __mybean = (ManagerBean) __ctx.getInstance();

            // Check permissions
            __inv.bean = __mybean;
            checkSecurity(__inv);

            // call the method business
            __reqctx.bmcalled = true;
            // The amount stays in the bean across calls, so one setValue serves any number of
            // movements.
            __mybean.setValue(p0);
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

    /**
     * Ends the session without calling the bean. Security is checked before the context is
     * fetched, with no bean set in __inv.
     */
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
            // Marks the context removed instead of calling ManagerBean.ejbRemove directly.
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
           postInvoke(__reqctx);
       }
      } catch (RemoteException re) {
          // Same tail as every method here: RmiUtility.rethrowRmiException gets the exception
          // first, and if it returns, the exception is rethrown unchanged.
          RmiUtility.rethrowRmiException(re);
          throw re;
      }
    }

}
