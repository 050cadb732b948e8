/*
 * Turns a stored account reference back into its remote object. The constructor records the key
 * read from the remote as an Integer. getEJBObject returns the cached remote or, if none is held,
 * narrows the home from homehandle to AccountHome and calls findByPrimaryKey with that key.
 * Failures become RemoteException and pass through RmiUtility.rethrowRmiException before being
 * thrown.
 */
package eb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.rmi.PortableRemoteObject;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JEntityHandle;

public class JOnASAccountExpl952547949Handle extends JEntityHandle {

    /**
     * Loaded by name on the first lookup in getEJBObject and reused after that.
     */
    static Class accountHomeClass;

    public JOnASAccountExpl952547949Handle(JOnASAccountExpl952547949Remote r) {
        super(r);
        try {
            pk = (Integer) r.getPrimaryKey();
        } catch (Exception _x) {
            // A key that cannot be read or is not an Integer leaves pk null.
            pk = null;
        }
    }

    public EJBObject getEJBObject() throws RemoteException {
        try {
            if (remote != null) {
                return remote;
            }
            try {
                remote = ((AccountHome) PortableRemoteObject.narrow(homehandle.getEJBHome(), accountHomeClass == null ? (accountHomeClass = classForName("eb.AccountHome"))
                        : accountHomeClass)).findByPrimaryKey((Integer) pk);
            } catch (Exception e) {
                throw new RemoteException("JOnASAccountExpl952547949Handle.getEJBObject(): " + e, e);
            }
            return remote;
        } catch (RemoteException _e) {
            RmiUtility.rethrowRmiException(_e);
            throw _e;
        }
    }
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
