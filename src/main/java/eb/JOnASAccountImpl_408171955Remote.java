/*
 * Exposes one Account entity remotely. Each business method calls preInvoke, takes the bean
 * context for the current transaction from the switch in bs, and checks security against its
 * instance. It then calls the matching bean method and always calls postInvoke in finally.
 * Failures are recorded on the request context and rethrown as RemoteException through RmiUtility.
 * getHandle builds a handle from this object on first use and then returns the same one.
 */
package eb;

import java.rmi.RemoteException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Remote class for the Account entity bean.
 */


public class JOnASAccountImpl_408171955Remote extends JEntityRemote implements eb.Account {


    /**
     * Created by the first getHandle call and returned by every later call.
     */
    JOnASAccountImpl_408171955Handle myHandle = null;

    public javax.ejb.Handle getHandle() {
        if (myHandle == null) {
            // The handle constructor reads this object's primary key, so the key is captured when
            // the handle is first requested.
            myHandle = new JOnASAccountImpl_408171955Handle(this);
        }
        return myHandle;
    }    
 


    /**
     * Builds the remote on the entity factory; the home's createRemoteObject creates it this way.
     */
    public JOnASAccountImpl_408171955Remote(JEntityFactory holder) 
    throws RemoteException {
        super(holder);
    }





                                                   
    /**
     * Reads the account number from the instance bound to the current transaction.
     */
    public int getNumber()
  throws java.rmi.RemoteException {
      try {
        EJBInvocation _inv = new EJBInvocation();
        _inv.methodPermissionSignature = "";
        _inv.arguments = new Object[] {};
        
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx rctx = preInvoke(2); 
        // Initialised because it is assigned inside the try. Any failure throws instead of
        // returning, so 0 is never returned on an error path.
        int _tmp_return = 0; 

        try {
            // The context is fetched before the security check, so the check sees the instance
            // that will serve the call.
            JEntityContext ictx = bs.getICtx(rctx.currTx, true); 
            JOnASAccountImpl_408171955Bean bean = (JOnASAccountImpl_408171955Bean)ictx.getInstance();
            _inv.bean = bean;
            checkSecurity(_inv);
            rctx.bmcalled = true;         
            _tmp_return = bean.getNumber();
        } catch (javax.ejb.AccessLocalException ale) {
    throw new java.rmi.RemoteException("Security Exception thrown by an enterprise Bean", ale);    
        } catch (java.lang.RuntimeException re) {
            // Recorded before finally runs postInvoke, then wrapped with its cause.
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
            // Runs on every path, including a security failure.
            postInvoke(rctx); 
        }
        
        return  _tmp_return;
      } catch (java.rmi.RemoteException re) {
        // Every RemoteException leaving the method goes through rethrowRmiException; if that
        // returns normally, the same exception is thrown.
        RmiUtility.rethrowRmiException(re);
        throw re;
      }
    }
                                            
    /**
     * Reads the balance with the same sequence as getNumber: fetch context, check security, call
     * bean, postInvoke.
     */
    public double getBalance()
  throws java.rmi.RemoteException {
      try {
        EJBInvocation _inv = new EJBInvocation();
        _inv.methodPermissionSignature = "";
        _inv.arguments = new Object[] {};
        
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx rctx = preInvoke(2); 
        // As in getNumber, this default is never returned when the call fails.
        double _tmp_return = 0.0d; 

        try {
            JEntityContext ictx = bs.getICtx(rctx.currTx, true); 
            JOnASAccountImpl_408171955Bean bean = (JOnASAccountImpl_408171955Bean)ictx.getInstance();
            _inv.bean = bean;
            checkSecurity(_inv);
            rctx.bmcalled = true;         
            _tmp_return = bean.getBalance();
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
            postInvoke(rctx); 
        }
        
        return  _tmp_return;
      } catch (java.rmi.RemoteException re) {
        RmiUtility.rethrowRmiException(re);
        throw re;
      }
    }
                                            
    /**
     * Passes the new balance to the instance bound to the current transaction; nothing here checks
     * the amount.
     */
    public void setBalance(double v)
  throws java.rmi.RemoteException {
      try {
        EJBInvocation _inv = new EJBInvocation();
        _inv.methodPermissionSignature = "";
        // Boxed for the security arguments; for example, 12.5 becomes Double 12.5.
        _inv.arguments = new Object[] {new Double(v)};
        
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx rctx = preInvoke(2); 
    

        try {
            JEntityContext ictx = bs.getICtx(rctx.currTx, true); 
            JOnASAccountImpl_408171955Bean bean = (JOnASAccountImpl_408171955Bean)ictx.getInstance();
            _inv.bean = bean;
            checkSecurity(_inv);
            rctx.bmcalled = true;         
            // The write goes only to the bean instance; no store call is made on this path.
            bean.setBalance(v);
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
            postInvoke(rctx); 
        }
        
        return ;
      } catch (java.rmi.RemoteException re) {
        RmiUtility.rethrowRmiException(re);
        throw re;
      }
    }
                                            
    /**
     * Reads the customer from the current instance; the null default is returned only if the bean
     * itself returns null.
     */
    public java.lang.String getCustomer()
  throws java.rmi.RemoteException {
      try {
        EJBInvocation _inv = new EJBInvocation();
        _inv.methodPermissionSignature = "";
        _inv.arguments = new Object[] {};
        
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx rctx = preInvoke(2); 
        java.lang.String _tmp_return = null; 

        try {
            JEntityContext ictx = bs.getICtx(rctx.currTx, true); 
            JOnASAccountImpl_408171955Bean bean = (JOnASAccountImpl_408171955Bean)ictx.getInstance();
            _inv.bean = bean;
            checkSecurity(_inv);
            rctx.bmcalled = true;         
            _tmp_return = bean.getCustomer();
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
            postInvoke(rctx); 
        }
        
        return  _tmp_return;
      } catch (java.rmi.RemoteException re) {
        RmiUtility.rethrowRmiException(re);
        throw re;
      }
    }
                                            
    /**
     * Passes the customer value through unchanged; a null v is stored in arguments and given to
     * the bean as is.
     */
    public void setCustomer(java.lang.String v)
  throws java.rmi.RemoteException {
      try {
        EJBInvocation _inv = new EJBInvocation();
        _inv.methodPermissionSignature = "";
        _inv.arguments = new Object[] {v};
        
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx rctx = preInvoke(2); 
    

        try {
            JEntityContext ictx = bs.getICtx(rctx.currTx, true); 
            JOnASAccountImpl_408171955Bean bean = (JOnASAccountImpl_408171955Bean)ictx.getInstance();
            _inv.bean = bean;
            checkSecurity(_inv);
            rctx.bmcalled = true;         
            bean.setCustomer(v);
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
            postInvoke(rctx); 
        }
        
        return ;
      } catch (java.rmi.RemoteException re) {
        RmiUtility.rethrowRmiException(re);
        throw re;
      }
    }






    /**
     * Here security is checked before any context is fetched, unlike the accessors, so a denied
     * call never obtains a context, and _inv.bean stays unset.
     */
    public void remove()
  throws java.rmi.RemoteException, javax.ejb.RemoveException {
      try {
        EJBInvocation _inv = new EJBInvocation();
        _inv.methodPermissionSignature = "";
        _inv.arguments = new Object[] {};

        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx rctx = preInvoke(2);      

        try {
            checkSecurity(_inv);
            JEntityContext ictx = bs.getICtx(rctx.currTx, true);
            rctx.bmcalled = true;         
            // Marks the context of this entity in the current transaction as removed; no bean
            // method is invoked here.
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
        } finally {  
            // Runs whether or not the context was marked, so a denied or failed removal still
            // completes the request.
            postInvoke(rctx);          
        }
        return;
      } catch (java.rmi.RemoteException re) {
        RmiUtility.rethrowRmiException(re);
        throw re;
      }
    }


}
