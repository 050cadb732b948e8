/*
 * Handle for a Stock entity that keeps its String primary key and, when no remote reference is
 * held, rebuilds one through the home's findByPrimaryKey.
 */
package seltavex;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.rmi.PortableRemoteObject;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JEntityHandle;

public class JOnASStock_705992851Handle extends JEntityHandle {

 static Class stockHomeClass;

    public JOnASStock_705992851Handle(JOnASStock_705992851Remote remote) {
        super(remote);
        try {
            // If reading the key fails for any reason, pk is left null rather than failing
            // construction.
            this.pk = (java.lang.String) remote.getPrimaryKey();
        } catch (Exception e) {
            this.pk = null;
        }
    }

    public EJBObject getEJBObject() throws RemoteException {
        try {
            if (remote == null) {
                try {
                // The home class is loaded on first use and cached in the static field; any lookup
                // or finder failure is wrapped in a RemoteException naming this method.
                remote = ((StockHome)PortableRemoteObject.narrow(homehandle.getEJBHome(),
                    (stockHomeClass != null) ? stockHomeClass :
                    (stockHomeClass = classForName("seltavex.StockHome")))).findByPrimaryKey((java.lang.String)pk);
                } catch (Exception e) {
                    throw new RemoteException("JOnASStock_705992851Handle.getEJBObject(): " + e, e);
                }
            }
            return remote;
        } catch (RemoteException re) {
          RmiUtility.rethrowRmiException(re);
          throw re;
      }
    }

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // A missing class becomes an unchecked NoClassDefFoundError with the same message.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
