// Stand-in for the application server's container: the sessions of a stateless bean, whose
// instances are created with ejbCreate() as they are made.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;

public class JStatelessFactory extends JSessionFactory {

    public JStatelessFactory(SessionDesc desc) {
        super(desc);
    }

    JSessionContext newSession() throws RemoteException {
        JSessionContext ctx = super.newSession();
        try {
            invoke(ctx.getInstance(), "ejbCreate", new Class[0], null);
        } catch (RemoteException | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new EJBException("ejbCreate failed", e);
        }
        return ctx;
    }
}
