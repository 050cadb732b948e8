package seltavex;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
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

/**
 * Remote home for Stock entities; each method brackets its work with preInvoke(2) and postInvoke.
 */
public class JOnASStock_705992851Home extends JEntityHome implements seltavex.StockHome {

    public final static String JONAS_VERSION = "4.2.2";

    public JOnASStock_705992851Home(EntityDesc desc, JEntityFactory factory) throws RemoteException {
        super(desc, factory);
    }

    /**
     * Create order matters: ejbCreate gives the key, then the context is rebound to it, then
     * ejbPostCreate runs.
     */
    public seltavex.Stock create(java.lang.String p0, int p1)
        throws CreateException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

        // Prepare request context
        EJBInvocation __inv = new EJBInvocation();
        __inv.methodPermissionSignature = "";
        __inv.arguments = new Object[2];
        __inv.arguments[0] = p0;
        // The int argument is boxed so it fits the Object argument array.
        __inv.arguments[1] = new Integer(p1);
        RequestCtx __reqctx = preInvoke(2);

        JEntityContext __ctx = null;
        JEntityFactory myfactory = (JEntityFactory) bf;

        JEntitySwitch ejb = null;
        // Tracks whether the context moved to a transaction; if not, finally must return it to the
        // factory.
        boolean __ictxBound = false;

        // call the method business
        try {

            // Get the ejb instance switch
            ejb = myfactory.getJEntitySwitch();

            // Get a new context
             __ctx = myfactory.getJContext(ejb);

            // Link ejb and context together
            __ctx.setEntitySwitch(ejb);


            // Get the bean instance from the context
            JOnASStock_705992851Bean __mybean = (JOnASStock_705992851Bean) __ctx.getInstance();

            // Check permissions
            __inv.bean = __mybean;
            checkSecurity(__inv);
            java.lang.String __pk;

            // Create the Bean
            __pk = __mybean.ejbCreate(p0, p1);

            // set object going to be created
            __ctx.setState(2);

            // Link the Ejb Context to the ejb instance
            boolean insertedPK = myfactory.rebindEJB(__reqctx.currTx, __ctx, __pk);

            // call the ejbPostCreate method
            __reqctx.bmcalled = true;
            // If ejbPostCreate fails with EJBException, the key binding made above is undone
            // before rethrowing.
            try {

                __mybean.ejbPostCreate(p0, p1);
            } catch (EJBException ee) {
                if (insertedPK) {
                    myfactory.removeEJB(__pk);
                }
                throw ee;
            }

            // Link the Ejb ctx to the transaction
            ejb.bindICtx(__reqctx.currTx, __ctx);
            // From here the transaction owns the context, so finally must not release it.
            __ictxBound = true;

            // object created
            __ctx.setNewInstance();

            // Return the remote object corresponding to the bean instance
            return (seltavex.Stock) ejb.getRemote();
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
           // Release Context (if not bound)
           if (!__ictxBound && __ctx != null) {
              myfactory.releaseJContext(__ctx);
           }
           postInvoke(__reqctx);
       }
      } catch (RemoteException re) {
          RmiUtility.rethrowRmiException(re);
          throw re;
      }
    }

    /**
     * A cached instance for the key is reused; only on a cache miss does the bean's finder run and
     * the new switch get bound.
     */
    public seltavex.Stock findByPrimaryKey(java.lang.String key)
        throws FinderException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

        // Prepare request context
        EJBInvocation __inv = new EJBInvocation();
        __inv.methodPermissionSignature = "";
        __inv.arguments = new Object[1];
        __inv.arguments[0] = key;
        RequestCtx __reqctx = preInvoke(2);

        JEntityContext __ctx = null;
        JEntityFactory myfactory = (JEntityFactory) bf;

        JEntitySwitch ejb = null;
        boolean __ictxBound = false;

        // call the method business
        try {
            // Get a new Context
             __ctx = myfactory.getJContext(null);

            // Get the bean instance
            JOnASStock_705992851Bean __mybean = (JOnASStock_705992851Bean) __ctx.getInstance();

            // Check permissions
            __inv.bean = __mybean;
            checkSecurity(__inv);

            // Get a new ejb instance switch
            ejb = myfactory.getJEntitySwitch();

            // Link EJB and Context together
            __ctx.setEntitySwitch(ejb);

            // Mark the context as searching
            __ctx.setState(4);

            __reqctx.bmcalled = true;
            JEntitySwitch find_ejb = myfactory.existEJB(key);
            if (find_ejb != null) {
                ejb = find_ejb;
                __ctx.setEntitySwitch(ejb);
            } else {
                java.lang.String myEjbId = __mybean.ejbFindByPrimaryKey(key);
                myfactory.bindEJB(myEjbId, ejb);
            }
            __ctx.setState(2);

            // Bind Ejb ctx to the transaction
            __ictxBound = ejb.tryBindICtx(__reqctx.currTx, __ctx);

            return (seltavex.Stock) ejb.getRemote();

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
           // Release Context (if not bound)
           if (!__ictxBound && __ctx != null) {
              myfactory.releaseJContext(__ctx);
           }
           postInvoke(__reqctx);
       }
      } catch (RemoteException re) {
          RmiUtility.rethrowRmiException(re);
          throw re;
      }
    }

    /**
     * Only the first switch that binds the context keeps it; the others share no context.
     */
    public java.util.Enumeration findAllStocks()
        throws RemoteException, FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

        // Collection of the remote objects found
        CollectionEnum ce = new CollectionEnum();

        // Boolean to notice if one of the found object is registered in the
        // transaction. If one is registered, we don't need to release the
        // local ejb context
        boolean found_ictx = false;

        // Prepare request context
        EJBInvocation __inv = new EJBInvocation();
        __inv.methodPermissionSignature = "";
        __inv.arguments = new Object[0];
        RequestCtx __reqctx = preInvoke(2);

        JEntityContext __ctx = null;
        JEntityFactory myfactory = (JEntityFactory) bf;

        boolean __ictxBound = false;

        // call the method business
        try {

            // Synchronize the transaction coordinator on the finder method.
            myfactory.syncForFind(__reqctx.currTx);

            // Get a new Context
             __ctx = myfactory.getJContext(null);

            // Get the bean instance
            JOnASStock_705992851Bean __mybean = (JOnASStock_705992851Bean) __ctx.getInstance();

            // Check permissions
            __inv.bean = __mybean;
            checkSecurity(__inv);

            // Mark the context as searching
            __ctx.setState(4);

            __reqctx.bmcalled = true;
            java.util.Enumeration __myejbEnum = __mybean.ejbFindAllStocks();

            // Build the collection of EJB
            __ctx.setState(2);
            // An empty result returns an empty collection and the context is released.
            while (__myejbEnum.hasMoreElements()) {

                // Get the bean
                JEntitySwitch findejb = myfactory.getEJB(__myejbEnum.nextElement());

                // Bind the context to the transaction if none is bound yet
                if (!__ictxBound) {
                    found_ictx = findejb.tryBindICtx(__reqctx.currTx, __ctx);
                    if (found_ictx) {
                        __ictxBound = true;
                    }
                }

                // Add the new instance
                ce.addElement(findejb.getRemote());
            }

            // Return collection

            return ce;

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
           // Release Context (if not bound)
           if (!found_ictx && __ctx != null) {
              myfactory.releaseJContext(__ctx);
           }
           postInvoke(__reqctx);
       }
      } catch (RemoteException re) {
          RmiUtility.rethrowRmiException(re);
          throw re;
      }
    }

    /**
     * The context taken here goes back to the factory in finally unless getICtx has taken it.
     */
    public void remove(javax.ejb.Handle handle)
        throws RemoteException, RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

        // Prepare request context
        EJBInvocation __inv = new EJBInvocation();
        __inv.methodPermissionSignature = "";
        __inv.arguments = new Object[1];
        __inv.arguments[0] = handle;
        RequestCtx __reqctx = preInvoke(2);

        JEntityContext __ctx = null;
        JEntityFactory myfactory = (JEntityFactory) bf;


        // Get a JEntityContext
        JEntityContext __ictx = null;

        boolean __ictxBound = false;

        // call the method business
        try {

            // Get the JContext
             __ctx = myfactory.getJContext(null);

            // Get the bean
            JOnASStock_705992851Bean __mybean = (JOnASStock_705992851Bean) __ctx.getInstance();

            // Check permissions
            __inv.bean = __mybean;
            checkSecurity(__inv);

            // Get the JEntitySwitch from the handle
            JEntitySwitch jes = myfactory.getEJB(((JEntityHandle)handle).getPK());

            // Get a new icontext with the ejb inside and link it with the transaction.
            __ictx = jes.getICtx(__reqctx.currTx, __ctx);
            __ictxBound = true;

            // calls the removal operation
            __reqctx.bmcalled = true;
            __ictx.setRemoved();
        } catch (javax.ejb.AccessLocalException ale) {
            throw new RemoteException("Security Exception thrown by an enterprise Bean", ale);
        } catch (RuntimeException re) {
            __reqctx.sysExc = re;
            // Only the message is kept here; the cause is dropped, unlike the other methods.
            throw new RemoteException(re.getMessage());
        } catch (Error err) {
            __reqctx.sysExc = err;
            throw new RemoteException("Error thrown by an enterprise Bean", err);
        } catch (RemoteException rre) {
            __reqctx.sysExc = rre;
            throw rre;
       } finally {
           // Release Context (if not bound)
           if (!__ictxBound && __ctx != null) {
              myfactory.releaseJContext(__ctx);
           }
           postInvoke(__reqctx);
       }
      } catch (RemoteException re) {
          RmiUtility.rethrowRmiException(re);
          throw re;
      }
    }

    /**
     * Runs the finder first, so an unknown key fails with FinderException before anything is
     * removed.
     */
    public void remove(java.lang.Object primkey)
        throws RemoteException, RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

        // Prepare request context
        EJBInvocation __inv = new EJBInvocation();
        __inv.methodPermissionSignature = "";
        __inv.arguments = new Object[1];
        __inv.arguments[0] = primkey;
        RequestCtx __reqctx = preInvoke(2);

        JEntityContext __ctx = null;
        JEntityFactory myfactory = (JEntityFactory) bf;


        // Get a JEntityContext
        JEntityContext __ictx = null;

        boolean __ictxBound = false;

        // call the method business
        try {

            // Get the JContext
             myfactory.dummyFinderException(true);
             __ctx = myfactory.getJContext(null);

            // Get the bean and check permissions
            JOnASStock_705992851Bean __mybean = (JOnASStock_705992851Bean) __ctx.getInstance();
            __inv.bean = __mybean;
            checkSecurity(__inv);

            // Get the JEnityswitch from primary key
            JEntitySwitch jes = myfactory.getEJB(primkey);

            // Link the context to the jes.
            __ctx.setEntitySwitch(jes);

            // Check if the pk exist
            __mybean.ejbFindByPrimaryKey((java.lang.String)primkey);

            // Get the context linked with the transaction and the object in the cache
            __ictx = jes.getICtx(__reqctx.currTx, __ctx);
            // Once getICtx returns, the context belongs to the transaction and is not released.
            __ictxBound = true;

            // calls the removal operation
            __reqctx.bmcalled = true;
            __ictx.setRemoved();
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
        } catch (FinderException fe) {
            __reqctx.sysExc = fe;
            throw new RemoteException(fe.toString());
       } finally {
           // Release Context (if not bound)
           if (!__ictxBound && __ctx != null) {
              myfactory.releaseJContext(__ctx);
           }
           postInvoke(__reqctx);
       }
      } catch (RemoteException re) {
          RmiUtility.rethrowRmiException(re);
          throw re;
      }
    }

    /**
     * The remote object is built on the entity factory; bf must be a JEntityFactory or the cast
     * fails.
     */
    public JEntityRemote createRemoteObject() throws RemoteException {
        try {
            return new JOnASStock_705992851Remote((JEntityFactory)bf);
        } catch (RemoteException re) {
          RmiUtility.rethrowRmiException(re);
          throw re;
      }
    }

}
