/*
 * Creates, finds and removes account entities for remote callers by driving an AccountExplBean
 * instance. Each method opens a request with preInvoke, takes a context from bf (cast to
 * JEntityFactory), runs checkSecurity against the bean and calls the bean's create or find step.
 * The result is bound to a JEntitySwitch, whose remote is returned. In finally the context goes
 * back to the factory unless a switch has kept it, and postInvoke always closes the request. Bean
 * runtime exceptions and errors are stored in the request's sysExc and rethrown as
 * RemoteException.
 */
package eb;

import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityHandle;
import org.objectweb.jonas_ejb.container.JEntityHome;
import org.objectweb.jonas_ejb.container.JEntityRemote;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.CollectionEnum;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASAccountExpl952547949Home extends JEntityHome implements AccountHome {
    public static final String JONAS_VERSION = "4.2.2";

    public JOnASAccountExpl952547949Home(EntityDesc desc, JEntityFactory bf) throws RemoteException {
        super(desc, bf);
    }

    /**
     * Creates an account. The bean's ejbCreate yields the Integer key and the context is rebound
     * under it. Then ejbPostCreate runs, and the context is bound to a new switch for the current
     * transaction; that switch's remote is returned.
     */
    public Account create(int number, String customer, double balance) throws RemoteException, CreateException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation _inv = new EJBInvocation();
            _inv.methodPermissionSignature = "";
            _inv.arguments = (new Object[] { new Integer(number), customer, new Double(balance) });
            // The request opened here supplies currTx, the transaction passed to every bind and
            // getICtx call below.
            RequestCtx _ctx = preInvoke(2);
            JEntityContext _ictx = null;
            JEntityFactory _bf = (JEntityFactory) bf;
            // _ok becomes 1 only after bindICtx, which tells finally that the switch now holds the
            // context and it must not be released.
            int _ok = 0;
            JEntitySwitch _es = null;
            try {
                _es = _bf.getJEntitySwitch();
                _ictx = _bf.getJContext(_es);
                _ictx.setEntitySwitch(_es);
                AccountExplBean bean = (AccountExplBean) _ictx.getInstance();
                _inv.bean = bean;
                checkSecurity(_inv);
                Integer _pk = bean.ejbCreate(number, customer, balance);
                _ictx.setState(2);
                // rebindEJB reports whether this call inserted the key, so a later failure knows
                // whether there is a mapping of its own to undo.
                boolean _insertedPK = _bf.rebindEJB(_ctx.currTx, _ictx, _pk);
                _ctx.bmcalled = true;
                try {
                    bean.ejbPostCreate(number, customer, balance);
                } catch (EJBException e) {
                    if (_insertedPK) {
                        _bf.removeEJB(_pk);
                    }
                    throw e;
                }
                _es.bindICtx(_ctx.currTx, _ictx);
                _ok = 1;
                _ictx.setNewInstance();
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
                if (_ok == 0 && _ictx != null) {
                    _bf.releaseJContext(_ictx);
                }
                postInvoke(_ctx);
            }
            // The remote comes from the switch chosen above, after finally has already run
            // postInvoke.
            return (Account) _es.getRemote();
        } catch (RemoteException _e) {
            // Every RemoteException, including those built in the inner handlers, passes through
            // RmiUtility.rethrowRmiException; the throw after it covers a return without throwing.
            RmiUtility.rethrowRmiException(_e);
            throw _e;
        }
    }

    /**
     * Reuses the switch the factory already holds for the key. Otherwise the bean's finder runs
     * and the key it returns is bound to the new switch. A FinderException from the bean is not
     * caught and leaves through finally, which releases the context.
     */
    public Account findByPrimaryKey(Integer key) throws RemoteException, FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation _inv = new EJBInvocation();
            _inv.methodPermissionSignature = "";
            _inv.arguments = (new Object[] { key });
            RequestCtx _ctx = preInvoke(2);
            JEntityContext _ictx = null;
            JEntityFactory _bf = (JEntityFactory) bf;
            boolean _dontRelease = false;
            JEntitySwitch _es = null;
            try {
                _ictx = _bf.getJContext(null);
                AccountExplBean bean = (AccountExplBean) _ictx.getInstance();
                _inv.bean = bean;
                checkSecurity(_inv);
                _es = _bf.getJEntitySwitch();
                _ictx.setEntitySwitch(_es);
                // The context is held in state 4 while the lookup runs and is set back to 2 before
                // it is offered to the switch.
                _ictx.setState(4);
                _ctx.bmcalled = true;
                JEntitySwitch _es2 = _bf.existEJB(key);
                if (_es2 != null) {
                    _es = _es2;
                    _ictx.setEntitySwitch(_es);
                } else {
                    Object _pk = bean.ejbFindByPrimaryKey(key);
                    _bf.bindEJB(_pk, _es);
                }
                _ictx.setState(2);
                // tryBindICtx reports whether the switch took the context; if it did, finally must
                // leave the context alone.
                _dontRelease = _es.tryBindICtx(_ctx.currTx, _ictx);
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
                if (!_dontRelease && _ictx != null) {
                    _bf.releaseJContext(_ictx);
                }
                postInvoke(_ctx);
            }
            return (Account) _es.getRemote();
        } catch (RemoteException _e) {
            RmiUtility.rethrowRmiException(_e);
            throw _e;
        }
    }

    /**
     * Unlike findByPrimaryKey, the bean's finder always runs, since the key is only known from its
     * result. existEJB is checked afterwards so that a switch already held for that key is reused.
     */
    public Account findByNumber(int number) throws RemoteException, FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation _inv = new EJBInvocation();
            _inv.methodPermissionSignature = "";
            _inv.arguments = (new Object[] { new Integer(number) });
            RequestCtx _ctx = preInvoke(2);
            JEntityContext _ictx = null;
            JEntityFactory _bf = (JEntityFactory) bf;
            boolean _dontRelease = false;
            JEntitySwitch _es = null;
            try {
                // Runs for the current transaction before any context is taken or the finder
                // queried; findAllAccounts keeps the same order.
                _bf.syncForFind(_ctx.currTx);
                _ictx = _bf.getJContext(null);
                AccountExplBean bean = (AccountExplBean) _ictx.getInstance();
                _inv.bean = bean;
                checkSecurity(_inv);
                _es = _bf.getJEntitySwitch();
                _ictx.setEntitySwitch(_es);
                _ictx.setState(4);
                _ctx.bmcalled = true;
                Integer _pk = bean.ejbFindByNumber(number);
                _ictx.setState(2);
                JEntitySwitch _es2 = _bf.existEJB(_pk);
                if (_es2 != null) {
                    _es = _es2;
                    _ictx.setEntitySwitch(_es);
                } else {
                    _bf.bindEJB(_pk, _es);
                }
                _ictx.setState(2);
                _dontRelease = _es.tryBindICtx(_ctx.currTx, _ictx);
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
                if (!_dontRelease && _ictx != null) {
                    _bf.releaseJContext(_ictx);
                }
                postInvoke(_ctx);
            }
            return (Account) _es.getRemote();
        } catch (RemoteException _e) {
            RmiUtility.rethrowRmiException(_e);
            throw _e;
        }
    }

    /**
     * Maps each key from the bean's finder to its switch through getEJB and collects the remotes,
     * in finder order, into a CollectionEnum. An empty result returns an empty enumeration, and
     * the context then goes back to the factory.
     */
    public Enumeration findAllAccounts() throws RemoteException, FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            CollectionEnum _ce = new CollectionEnum();
            boolean _dontRelease = false;
            EJBInvocation _inv = new EJBInvocation();
            _inv.methodPermissionSignature = "";
            _inv.arguments = (new Object[0]);
            RequestCtx _ctx = preInvoke(2);
            JEntityContext _ictx = null;
            JEntityFactory _bf = (JEntityFactory) bf;
            try {
                _bf.syncForFind(_ctx.currTx);
                _ictx = _bf.getJContext(null);
                AccountExplBean bean = (AccountExplBean) _ictx.getInstance();
                _inv.bean = bean;
                checkSecurity(_inv);
                _ictx.setState(4);
                _ctx.bmcalled = true;
                Enumeration _pks = bean.ejbFindAllAccounts();
                _ictx.setState(2);
                while (_pks.hasMoreElements()) {
                    JEntitySwitch _es = _bf.getEJB(_pks.nextElement());
                    // Once one switch has accepted the context it belongs to that switch, so later
                    // switches are not offered it. If no switch accepts it, finally releases it.
                    if (!_dontRelease) {
                        _dontRelease = _es.tryBindICtx(_ctx.currTx, _ictx);
                    }
                    _ce.addElement(_es.getRemote());
                }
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
                if (!_dontRelease && _ictx != null) {
                    _bf.releaseJContext(_ictx);
                }
                postInvoke(_ctx);
            }
            return _ce;
        } catch (RemoteException _e) {
            RmiUtility.rethrowRmiException(_e);
            throw _e;
        }
    }

    /**
     * Removes the entity named by a handle, which must be a JEntityHandle; any other type fails
     * the cast and surfaces as a RemoteException. The switch for the handle's key supplies the
     * context, which is then marked removed.
     */
    public void remove(Handle handle) throws RemoteException, RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation _inv = new EJBInvocation();
            _inv.methodPermissionSignature = "";
            _inv.arguments = (new Object[] { handle });
            RequestCtx _ctx = preInvoke(2);
            JEntityContext _ictx = null;
            JEntityFactory _bf = (JEntityFactory) bf;
            JEntityContext _ic = null;
            int _ok = 0;
            try {
                // This context goes back to the pool in finally unless getICtx has taken it.
                _ictx = _bf.getJContext(null);
                AccountExplBean bean = (AccountExplBean) _ictx.getInstance();
                _inv.bean = bean;
                checkSecurity(_inv);
                JEntitySwitch _es = _bf.getEJB(((JEntityHandle) handle).getPK());
                _ic = _es.getICtx(_ctx.currTx, _ictx);
                // Set right after getICtx because the context is now in the switch's hands; it is
                // not released even if setRemoved then fails.
                _ok = 1;
                _ctx.bmcalled = true;
                _ic.setRemoved();
            } catch (javax.ejb.AccessLocalException _e) {
                throw new RemoteException("Security Exception thrown by an enterprise Bean", _e);
            } catch (RuntimeException _t) {
                _ctx.sysExc = _t;
                throw new RemoteException(_t.getMessage());
            } catch (Error _t) {
                _ctx.sysExc = _t;
                throw new RemoteException("Error thrown by an enterprise Bean", _t);
            } catch (RemoteException _t) {
                _ctx.sysExc = _t;
                throw _t;
            } finally {
                if (_ok == 0 && _ictx != null) {
                    _bf.releaseJContext(_ictx);
                }
                postInvoke(_ctx);
            }
        } catch (RemoteException _e) {
            RmiUtility.rethrowRmiException(_e);
            throw _e;
        }
    }

    /**
     * Removes by key, which must be an Integer for the finder call below. The bean's
     * ejbFindByPrimaryKey runs before getICtx, so a FinderException from it stops the removal
     * before anything is marked. That exception is recorded in sysExc and rethrown as a
     * RemoteException.
     */
    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation _inv = new EJBInvocation();
            _inv.methodPermissionSignature = "";
            _inv.arguments = (new Object[] { primaryKey });
            RequestCtx _ctx = preInvoke(2);
            JEntityContext _ictx = null;
            JEntityFactory _bf = (JEntityFactory) bf;
            JEntityContext _ic = null;
            int _ok = 0;
            try {
                _bf.dummyFinderException(true);
                _ictx = _bf.getJContext(null);
                AccountExplBean bean = (AccountExplBean) _ictx.getInstance();
                _inv.bean = bean;
                checkSecurity(_inv);
                JEntitySwitch _es = _bf.getEJB(primaryKey);
                _ictx.setEntitySwitch(_es);
                bean.ejbFindByPrimaryKey((Integer) primaryKey);
                _ic = _es.getICtx(_ctx.currTx, _ictx);
                _ok = 1;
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
            } catch (FinderException _e) {
                _ctx.sysExc = _e;
                throw new RemoteException(_e.toString());
            } finally {
                if (_ok == 0 && _ictx != null) {
                    _bf.releaseJContext(_ictx);
                }
                postInvoke(_ctx);
            }
        } catch (RemoteException _e) {
            RmiUtility.rethrowRmiException(_e);
            throw _e;
        }
    }

    /**
     * Makes a new remote object tied to bf on each call. A RemoteException from its constructor
     * passes through rethrowRmiException like everywhere else.
     */
    public JEntityRemote createRemoteObject() throws RemoteException {
        try {
            return (new JOnASAccountExpl952547949Remote((JEntityFactory) bf));
        } catch (RemoteException _e) {
            RmiUtility.rethrowRmiException(_e);
            throw _e;
        }
    }

}
