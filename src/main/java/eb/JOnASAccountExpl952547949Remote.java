/*
 * Remote object for one account entity: each business call runs on the bean instance of the
 * context that bs.getICtx returns for the caller's transaction. Every method builds an
 * EJBInvocation with its arguments, opens the request with preInvoke, fetches the context, runs
 * checkSecurity, delegates to AccountExplBean and closes the request with postInvoke in finally.
 * Failures follow the same scheme as the home: denied access becomes a RemoteException without
 * sysExc, while other runtime exceptions and errors are stored in sysExc and wrapped.
 */
package eb;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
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

public class JOnASAccountExpl952547949Remote extends JEntityRemote implements Account {
    /**
     * Built from this object on the first getHandle call and returned on every later one.
     */
    JOnASAccountExpl952547949Handle myHandle = null;

    public JOnASAccountExpl952547949Remote(JEntityFactory _bf) throws RemoteException {
        super(_bf);
    }

    /**
     * The handle's constructor reads the primary key from this object. If that read fails when the
     * first handle is built, the cached handle keeps a null key.
     */
    public Handle getHandle() {
        if (myHandle == null) {
            myHandle = new JOnASAccountExpl952547949Handle(this);
        }
        return (myHandle);
    }

    /**
     * Returns the account number read from the bean; this object holds no account data of its own
     * beyond the cached handle.
     */
    public int getNumber() throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation _inv = new EJBInvocation();
            _inv.methodPermissionSignature = "";
            _inv.arguments = (new Object[0]);
            // preInvoke(2) supplies the request whose currTx selects the context and whose sysExc
            // collects failures.
            RequestCtx _ctx = preInvoke(2);
            try {
                // getICtx is given the request's transaction, so the bean instance used is the one
                // tied to that transaction; every method here makes the same call with true.
                JEntityContext _ic = bs.getICtx(_ctx.currTx, true);
                AccountExplBean bean = (AccountExplBean) _ic.getInstance();
                _inv.bean = bean;
                // Security is checked once the instance is known, so the invocation carries both
                // the bean and the empty argument array.
                checkSecurity(_inv);
                _ctx.bmcalled = true;
                // Although the return is inside try, finally still runs postInvoke before the
                // value reaches the caller.
                return bean.getNumber();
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
                // Runs whether the bean returned or threw, closing the request that preInvoke
                // opened.
                postInvoke(_ctx);
            }
        } catch (RemoteException _e) {
            RmiUtility.rethrowRmiException(_e);
            throw _e;
        }
    }

    /**
     * Same sequence as getNumber, returning the bean's balance as a primitive double.
     */
    public double getBalance() throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation _inv = new EJBInvocation();
            _inv.methodPermissionSignature = "";
            _inv.arguments = (new Object[0]);
            RequestCtx _ctx = preInvoke(2);
            try {
                JEntityContext _ic = bs.getICtx(_ctx.currTx, true);
                AccountExplBean bean = (AccountExplBean) _ic.getInstance();
                _inv.bean = bean;
                checkSecurity(_inv);
                _ctx.bmcalled = true;
                return bean.getBalance();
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
            RmiUtility.rethrowRmiException(_e);
            throw _e;
        }
    }

    /**
     * Updates the balance on the bean tied to the current transaction; the value is boxed into a
     * Double only for the invocation's argument list.
     */
    public void setBalance(double balance) throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation _inv = new EJBInvocation();
            _inv.methodPermissionSignature = "";
            _inv.arguments = (new Object[] { new Double(balance) });
            RequestCtx _ctx = preInvoke(2);
            try {
                JEntityContext _ic = bs.getICtx(_ctx.currTx, true);
                AccountExplBean bean = (AccountExplBean) _ic.getInstance();
                _inv.bean = bean;
                checkSecurity(_inv);
                _ctx.bmcalled = true;
                // Any runtime exception from the bean's setter is recorded in sysExc before it is
                // wrapped, so postInvoke sees it.
                bean.setBalance(balance);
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
            RmiUtility.rethrowRmiException(_e);
            throw _e;
        }
    }

    /**
     * Returns the customer string exactly as the bean gives it.
     */
    public String getCustomer() throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation _inv = new EJBInvocation();
            _inv.methodPermissionSignature = "";
            _inv.arguments = (new Object[0]);
            RequestCtx _ctx = preInvoke(2);
            try {
                JEntityContext _ic = bs.getICtx(_ctx.currTx, true);
                AccountExplBean bean = (AccountExplBean) _ic.getInstance();
                _inv.bean = bean;
                checkSecurity(_inv);
                _ctx.bmcalled = true;
                return bean.getCustomer();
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
            RmiUtility.rethrowRmiException(_e);
            throw _e;
        }
    }

    /**
     * Passes the customer string to the bean unchanged and records it as the only invocation
     * argument.
     */
    public void setCustomer(String customer) throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation _inv = new EJBInvocation();
            _inv.methodPermissionSignature = "";
            _inv.arguments = (new Object[] { customer });
            RequestCtx _ctx = preInvoke(2);
            try {
                JEntityContext _ic = bs.getICtx(_ctx.currTx, true);
                AccountExplBean bean = (AccountExplBean) _ic.getInstance();
                _inv.bean = bean;
                checkSecurity(_inv);
                _ctx.bmcalled = true;
                bean.setCustomer(customer);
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
            RmiUtility.rethrowRmiException(_e);
            throw _e;
        }
    }

    /**
     * Removes the entity this remote stands for by marking its context removed; no bean method is
     * called here.
     */
    public void remove() throws RemoteException, RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation _inv = new EJBInvocation();
            _inv.methodPermissionSignature = "";
            _inv.arguments = (new Object[0]);
            RequestCtx _ctx = preInvoke(2);
            try {
                // Unlike the other methods, security is checked before the instance is fetched,
                // with no bean set in the invocation.
                checkSecurity(_inv);
                JEntityContext _ic = bs.getICtx(_ctx.currTx, true);
                _ctx.bmcalled = true;
                // Flags the context fetched for the current transaction; postInvoke still runs in
                // finally whether or not this succeeds.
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
            // As in every method, the RemoteException passes through
            // RmiUtility.rethrowRmiException first, and the throw after it covers a return without
            // throwing.
            RmiUtility.rethrowRmiException(_e);
            throw _e;
        }
    }

}
