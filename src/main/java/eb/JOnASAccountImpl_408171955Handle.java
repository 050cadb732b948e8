/*
 * Keeps an Account reference together with its Integer primary key so the reference can be
 * rebuilt. The constructor reads the key from the remote object. getEJBObject returns the held
 * reference. If that reference is null, it narrows the home obtained through the inherited home
 * handle and calls findByPrimaryKey with the stored key.
 */
package eb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.rmi.PortableRemoteObject;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JEntityHandle;

/**
 * Handle class for the Account entity bean.
 */

public class JOnASAccountImpl_408171955Handle extends JEntityHandle {
  
    /**
     * Home interface class, loaded on the first lookup that needs it and reused afterwards.
     */
    static Class accountHomeClass;
    
    public JOnASAccountImpl_408171955Handle(JOnASAccountImpl_408171955Remote remote) {
        super(remote);

        try {
            pk = (Integer) remote.getPrimaryKey();
        } catch (Exception _e) {
            pk = null;
        }
    }

    public EJBObject getEJBObject() throws RemoteException {
        try{
            if (remote == null) {
                try {
                    // Any failure here, including a missing home class or a FinderException,
                    // becomes one RemoteException that carries the cause.
                    remote = ((eb.AccountHome) PortableRemoteObject.narrow(homehandle.getEJBHome(), accountHomeClass == null ? (accountHomeClass = loadClass("eb.AccountHome")) : accountHomeClass )).findByPrimaryKey((Integer) pk);
                } catch (Exception _e) {
                    throw new RemoteException("JOnASAccountImpl_408171955Handle.getEJBObject(): " + _e, _e);
                }
            }
            return remote;
        }catch(RemoteException e){
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException _e) {
            throw new NoClassDefFoundError(_e.getMessage());
        }
    }

}
