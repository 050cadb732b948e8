/*
 * Serves the Account home operations: create, three finders, and removal by handle or by key.
 * Every method builds an EJBInvocation with its boxed arguments and calls preInvoke. It then takes
 * a context and bean instance from the factory in bf and checks security against that instance.
 * Next it runs the bean callback and ties the context to an entity switch. In finally, it releases
 * the context unless it was bound and calls postInvoke. Failures become RemoteException, and each
 * RemoteException is handed to RmiUtility before it is thrown again.
 */
package eb;

import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.ejb.EJBException;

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
 * Home class for the Account entity bean.
 */

public class JOnASAccountImpl_408171955Home extends JEntityHome implements eb.AccountHome { 
    //--------------------------------------------------------------------------
    // version
    //--------------------------------------------------------------------------
    /**
     * The JOnAS version hook.
     */
    public static final String JONAS_VERSION = "4.2.2";

 
    /**
     * Passes the deployment descriptor and factory to the base home. Every method below reads the
     * factory back from bf and casts it to JEntityFactory.
     */
    public JOnASAccountImpl_408171955Home(EntityDesc desc, JEntityFactory bf)
	throws java.rmi.RemoteException {
	super(desc, bf);
    }
    /**
     * Calls ejbCreate to obtain the primary key, then rebinds the context to that key, then calls
     * ejbPostCreate. Only when both callbacks succeed is the context bound to the switch for the
     * current transaction, and the switch's remote is returned.
     */
    public eb.Account create(int number, java.lang.String customer, double balance)
        throws java.rmi.RemoteException, javax.ejb.CreateException {

        try {
            EJBInvocation _inv = new EJBInvocation();
            _inv.methodPermissionSignature = "";
            // Primitives are boxed because arguments is an Object array; for example, number 7 and
            // balance 10.5 become Integer 7 and Double 10.5.
            _inv.arguments = new Object[] { new Integer(number),customer,new Double(balance)};

            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            RequestCtx rctx = preInvoke(2);
            JEntityContext ictx = null;
            JEntityFactory holder = (JEntityFactory) bf;
            JEntitySwitch localswitch = null;
            // Stays true until the context is bound at the end of the try. Because finally
            // releases the context only while this is true, a failure at any earlier step hands
            // the context back to the factory.
            boolean nosync = true;
            try {
                // A fresh switch is taken and tied to the context before any bean code runs, so
                // the instance is attached to it for both creation callbacks.
                localswitch = holder.getJEntitySwitch();
                ictx = holder.getJContext(localswitch);
                ictx.setEntitySwitch(localswitch);

                JOnASAccountImpl_408171955Bean bean = (JOnASAccountImpl_408171955Bean) ictx.getInstance();
                _inv.bean = bean;       
                // Runs against the instance before ejbCreate, so a denied caller never reaches the
                // bean.
                checkSecurity(_inv);

                Integer pk = bean.ejbCreate(number,customer,balance);

                ictx.setState(2);  
                // The returned flag is consulted only if ejbPostCreate throws, to decide whether
                // the binding for pk must be undone.
                boolean needcleanup = holder.rebindEJB(rctx.currTx, ictx, pk);
                rctx.bmcalled = true;  
                try {
                    bean.ejbPostCreate(number,customer,balance);
                } catch(EJBException e) {
                    // Only EJBException is intercepted here; any other exception from
                    // ejbPostCreate reaches the outer catches with pk still bound.
                    if(needcleanup) {
                        // cancel creation of the current bean instance 
                        // if an EJBException happens in the after creation method
                        holder.removeEJB(pk);
                    }
                    throw e;
                }
                // Once bound to the transaction, the context belongs to the switch, so nosync is
                // cleared next to keep finally from releasing it.
                localswitch.bindICtx(rctx.currTx, ictx);

                nosync = false;
                ictx.setNewInstance();
            } catch (javax.ejb.AccessLocalException ale) {
    throw new java.rmi.RemoteException("Security Exception thrown by an enterprise Bean", ale);    
            } catch (java.lang.RuntimeException re) {
                rctx.sysExc = re;
                throw new java.rmi.RemoteException(
                "RuntimeException thrown by an enterprise Bean", re);
            } catch (java.lang.Error e) {
                rctx.sysExc = e;
                      throw new java.rmi.RemoteException("Error thrown by an " +
                                                         "enterprise Bean", e);
            } catch (java.rmi.RemoteException re) {
                rctx.sysExc = re;
                throw re;
            } finally {
                // Runs after the catch blocks, so postInvoke always sees any sysExc they recorded.
                if (nosync && ictx != null) holder.releaseJContext(ictx);
                postInvoke(rctx);  
            }
            // Reached only when the try completed, so localswitch has been assigned by
            // getJEntitySwitch.
            return (eb.Account) localswitch.getRemote();
        } catch(java.rmi.RemoteException re) { 
        // Outermost handler: every RemoteException leaving the method goes through
        // rethrowRmiException; if that call returns normally, the same exception is thrown.
        RmiUtility.rethrowRmiException(re); 
        throw re;
    }
    }
    /**
     * If the factory already has a switch for the key, that switch is reused and
     * ejbFindByPrimaryKey is skipped. For example, when key 42 is already known, existEJB returns
     * its switch. Otherwise the bean finder runs and its result is bound to a new switch.
     */
    public eb.Account findByPrimaryKey(Integer key)
  throws java.rmi.RemoteException, javax.ejb.FinderException {      
      try {
        EJBInvocation _inv = new EJBInvocation();
        _inv.methodPermissionSignature = "";
        _inv.arguments = new Object[] {key};

        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx rctx = preInvoke(2);           

        JEntityContext ictx = null;
        JEntitySwitch localswitch = null;
        boolean nosync = true;
        try {
            JEntityFactory holder = (JEntityFactory) bf;
            // With a null argument, the context is not yet tied to a switch; the instance it holds
            // serves the security check and the finder.
            ictx = holder.getJContext(null);

            JOnASAccountImpl_408171955Bean bean = (JOnASAccountImpl_408171955Bean)ictx.getInstance();
            _inv.bean = bean;
            checkSecurity(_inv);

            localswitch = holder.getJEntitySwitch();
            ictx.setEntitySwitch(localswitch);
            // The context holds this state only around the finder call and is set back to 2 before
            // binding.
            ictx.setState(4);             
            rctx.bmcalled = true;           
            JEntitySwitch sw = holder.existEJB(key);
            if(sw != null) {   
                localswitch = sw;
                ictx.setEntitySwitch(localswitch);
            } else {
                // The key returned by the finder, not the argument, is bound. A FinderException
                // here is not caught below, so it leaves the method after finally releases the
                // context.
                Object _tmp_pk = bean.ejbFindByPrimaryKey(key);
                holder.bindEJB(_tmp_pk,localswitch);
            }

            ictx.setState(2);
            // If the switch accepts the context it keeps it and nosync becomes false; if it
            // refuses, finally returns the context to the factory.
            nosync = ! localswitch.tryBindICtx(rctx.currTx, ictx);

        } catch (javax.ejb.AccessLocalException ale) {
    throw new java.rmi.RemoteException("Security Exception thrown by an enterprise Bean", ale);    
        } catch (java.lang.RuntimeException re) {
            rctx.sysExc = re;
            throw new java.rmi.RemoteException(
                "RuntimeException thrown by an enterprise Bean", re);
        } catch (java.lang.Error e) { 
            rctx.sysExc = e;
            throw new java.rmi.RemoteException(
                "Error thrown by an enterprise Bean", e);
        } catch (java.rmi.RemoteException re) {
            rctx.sysExc = re;
            throw re;
        } finally {
            if (nosync && ictx != null) {
                JEntityFactory holder = (JEntityFactory) bf;
                holder.releaseJContext(ictx);
            }
            postInvoke(rctx);
        }
        return (eb.Account) localswitch.getRemote();
      } catch (java.rmi.RemoteException re) {
        RmiUtility.rethrowRmiException(re);
        throw re;
      }
    }
    /**
     * Works like findByPrimaryKey, except that syncForFind runs first and the key comes from
     * ejbFindByNumber. For example, number 7 yields a key, which then either reuses an existing
     * switch or is bound to the new one.
     */
    public eb.Account findByNumber(int number)
  throws java.rmi.RemoteException, javax.ejb.FinderException {      
      try {
        EJBInvocation _inv = new EJBInvocation();
        _inv.methodPermissionSignature = "";
        _inv.arguments = new Object[] {new Integer(number)};

        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx rctx = preInvoke(2);
        

        JEntityContext ictx = null;
        JEntitySwitch localswitch = null;
        boolean nosync = true;
        try {
            JEntityFactory holder = (JEntityFactory) bf;
            // Called with the current transaction before a context is taken or the finder runs.
            holder.syncForFind(rctx.currTx);   
            ictx = holder.getJContext(null);

            JOnASAccountImpl_408171955Bean bean = (JOnASAccountImpl_408171955Bean)ictx.getInstance();
            _inv.bean = bean;
            checkSecurity(_inv);

            localswitch = holder.getJEntitySwitch();
            ictx.setEntitySwitch(localswitch);
            // Set only when ejbFindByNumber returns; if it throws, existEJB and bindEJB are never
            // reached.
            Integer pk = null;
            ictx.setState(4);             
            rctx.bmcalled = true;           
            pk = bean.ejbFindByNumber(number); 

            ictx.setState(2);             
            JEntitySwitch sw = holder.existEJB(pk);
            if(sw != null) {   
                localswitch = sw;
                ictx.setEntitySwitch(localswitch);
            } else {
                holder.bindEJB(pk,localswitch);
            }

            ictx.setState(2);
            nosync = ! localswitch.tryBindICtx(rctx.currTx, ictx);

        } catch (javax.ejb.AccessLocalException ale) {
    throw new java.rmi.RemoteException("Security Exception thrown by an enterprise Bean", ale);    
        } catch (java.lang.RuntimeException re) {
            rctx.sysExc = re;
            throw new java.rmi.RemoteException(
                "RuntimeException thrown by an enterprise Bean", re);
        } catch (java.lang.Error e) { 
            rctx.sysExc = e;
            throw new java.rmi.RemoteException(
                "Error thrown by an enterprise Bean", e);
        } catch (java.rmi.RemoteException re) {
            rctx.sysExc = re;
            throw re;
        } finally {
            if (nosync && ictx != null) {
                JEntityFactory holder = (JEntityFactory) bf;
                holder.releaseJContext(ictx);
            }
            postInvoke(rctx);
        }
        return (eb.Account) localswitch.getRemote();
      } catch (java.rmi.RemoteException re) {
        RmiUtility.rethrowRmiException(re);
        throw re;
      }
    }
    /**
     * Returns the remote of every key that ejbFindAllAccounts yields, in finder order, inside a
     * CollectionEnum.
     */
    public java.util.Enumeration findAllAccounts() 
  throws java.rmi.RemoteException, javax.ejb.FinderException {      
      try {
        CollectionEnum v = new CollectionEnum();        
        // One context is offered to each key's switch in turn until one accepts it. For example,
        // with keys A, B and C, if A refuses and B accepts, C is not offered the context, yet all
        // three remotes are added.
        boolean nosync = true;
        EJBInvocation _inv = new EJBInvocation();
        _inv.methodPermissionSignature = "";
        _inv.arguments = new Object[] { };

        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx rctx = preInvoke(2);       
        JEntityContext ictx = null;
        try {
            JEntityFactory holder = (JEntityFactory) bf;
            JEntitySwitch localswitch = null;

            holder.syncForFind(rctx.currTx); 
            ictx = holder.getJContext(null);

            JOnASAccountImpl_408171955Bean bean = (JOnASAccountImpl_408171955Bean)ictx.getInstance(); 
            _inv.bean = bean;
            checkSecurity(_inv);

            ictx.setState(4);
            rctx.bmcalled = true;           
            Enumeration _tmp_enum = bean.ejbFindAllAccounts();
            ictx.setState(2);
            // An empty enumeration skips the loop, leaves nosync true so finally releases the
            // context, and returns an empty CollectionEnum.
            while(_tmp_enum.hasMoreElements()) {
                Object _tmp_pk = _tmp_enum.nextElement();
                // The switch for each key comes from getEJB, not from the switch-then-existEJB
                // steps the single-result finders use.
                localswitch = holder.getEJB(_tmp_pk);
                    
                if(nosync) nosync = !localswitch.tryBindICtx(rctx.currTx, ictx);
                v.addElement(localswitch.getRemote());
            }
        } catch (javax.ejb.AccessLocalException ale) {
    throw new java.rmi.RemoteException("Security Exception thrown by an enterprise Bean", ale);    
        } catch (java.lang.RuntimeException re) {
            rctx.sysExc = re;
            throw new java.rmi.RemoteException(
                "RuntimeException thrown by an enterprise Bean", re);
        } catch (java.lang.Error e) { 
            rctx.sysExc = e;
            throw new java.rmi.RemoteException(
                "Error thrown by an enterprise Bean", e);
        } catch (java.rmi.RemoteException re) {
            rctx.sysExc = re;
            throw re;
        } finally {
            if (nosync && ictx != null) {
                JEntityFactory holder = (JEntityFactory) bf;
                holder.releaseJContext(ictx);
            }
            postInvoke(rctx);            
        }
        // Returned only when no exception escaped, so v holds one remote per key.
        return v; 
      } catch (java.rmi.RemoteException re) {
        RmiUtility.rethrowRmiException(re);
        throw re;
      }
    }
    /**
     * The key is taken from the handle. A handle that is not a JEntityHandle causes a
     * ClassCastException, which is rethrown as a RemoteException carrying only its message.
     */
    public void remove(javax.ejb.Handle h)
  throws java.rmi.RemoteException , javax.ejb.RemoveException {      
      try {
        EJBInvocation _inv = new EJBInvocation();
        _inv.methodPermissionSignature = "";
        _inv.arguments = new Object[] {h};

        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx rctx = preInvoke(2);
        JEntitySwitch localswitch = null;
        JEntityContext ictx = null;
        boolean nosync = true;

        try {
            JEntityFactory holder = (JEntityFactory) bf;
            ictx = holder.getJContext(null);
            JOnASAccountImpl_408171955Bean bean = (JOnASAccountImpl_408171955Bean)ictx.getInstance();
            _inv.bean = bean;
            checkSecurity(_inv);

            // No finder is run here; the key comes straight from the handle.
            localswitch = holder.getEJB(((JEntityHandle) h).getPK());
            // The returned context replaces the probe context used for the security check; from
            // here it is not released.
            ictx = localswitch.getICtx(rctx.currTx, ictx); 
            // Cleared immediately after the swap, so from here finally leaves the switch's context
            // alone.
            nosync = false;

            rctx.bmcalled = true;         
            // Removal is requested by marking the context; no bean method is called on this path.
            ictx.setRemoved();         
        } catch (javax.ejb.AccessLocalException ale) {
    throw new java.rmi.RemoteException("Security Exception thrown by an enterprise Bean", ale);    
        } catch (java.lang.RuntimeException re) {
            rctx.sysExc = re;
            throw new java.rmi.RemoteException(re.getMessage());
        } catch (java.lang.Error e) { 
            rctx.sysExc = e;
            throw new java.rmi.RemoteException(
                "Error thrown by an enterprise Bean", e);
        } catch (java.rmi.RemoteException re) {
            rctx.sysExc = re;
            throw re;
        } finally {
            if (nosync && ictx != null) {
                JEntityFactory holder = (JEntityFactory) bf;
                holder.releaseJContext(ictx);
            }
            postInvoke(rctx);
        }
        return;
      } catch (java.rmi.RemoteException re) {
        RmiUtility.rethrowRmiException(re);
        throw re;
      }
    }
    /**
     * Before the entity is marked removed, ejbFindByPrimaryKey confirms that the key exists. A key
     * that is not an Integer fails the cast and surfaces as a RemoteException.
     */
    public void remove(Object primaryKey)
  throws java.rmi.RemoteException , javax.ejb.RemoveException {      
      try {
        EJBInvocation _inv = new EJBInvocation();
        _inv.methodPermissionSignature = "";
        _inv.arguments = new Object[] { primaryKey};

        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx rctx = preInvoke(2);
        JEntityContext ictx = null;
        boolean nosync = true;
        try {   
            JEntityFactory holder = (JEntityFactory) bf;
            holder.dummyFinderException(true);
            ictx = holder.getJContext(null);
            JOnASAccountImpl_408171955Bean bean = (JOnASAccountImpl_408171955Bean)ictx.getInstance();
            _inv.bean = bean;
            checkSecurity(_inv);

            // The switch is looked up before the finder and tied to the probe context, so the
            // finder runs with it attached.
            JEntitySwitch localswitch = holder.getEJB(primaryKey);
            ictx.setEntitySwitch(localswitch);

            // The result is discarded; the call matters only for whether it throws.
            bean.ejbFindByPrimaryKey((Integer) primaryKey);

            // The context held by the switch for the current transaction replaces the probe
            // context, which is not released on this path.
            ictx = localswitch.getICtx(rctx.currTx, ictx); 
            nosync = false;

            rctx.bmcalled = true;         
            ictx.setRemoved();         
        } catch (javax.ejb.AccessLocalException ale) {
    throw new java.rmi.RemoteException("Security Exception thrown by an enterprise Bean", ale);    
        } catch (java.lang.RuntimeException re) {
            rctx.sysExc = re;
            throw new java.rmi.RemoteException(
                "RuntimeException thrown by an enterprise Bean", re);
        } catch (java.lang.Error e) { 
            rctx.sysExc = e;
            throw new java.rmi.RemoteException(
                "Error thrown by an enterprise Bean", e);
        } catch (java.rmi.RemoteException re) {
            rctx.sysExc = re;
            throw re;
        } catch (javax.ejb.FinderException fe) {
            rctx.sysExc = fe;
            throw new java.rmi.RemoteException(fe.toString());
        } finally { 
            if (nosync && ictx != null) {
                JEntityFactory holder = (JEntityFactory) bf;
                holder.releaseJContext(ictx);
            }
            postInvoke(rctx);
        }
        return;
      } catch (java.rmi.RemoteException re) {
        RmiUtility.rethrowRmiException(re);
        throw re;
      }
    }
    /**
     * Builds a remote object on the same factory, so it shares the entity switches that the
     * finders bind.
     */
    public JEntityRemote createRemoteObject() throws RemoteException {
        try{
            return new JOnASAccountImpl_408171955Remote((JEntityFactory) bf);
        }catch(RemoteException e){
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
}
