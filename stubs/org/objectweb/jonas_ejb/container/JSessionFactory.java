// Stand-in for the application server's container: the sessions of one bean, and the local home of a
// bean with a local view.
package org.objectweb.jonas_ejb.container;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;

public class JSessionFactory extends JFactory {

    public JSessionFactory(SessionDesc desc) {
        super(desc);
    }

    /** A new session, with its remote object made by the home. */
    public JSessionSwitch createEJB() throws RemoteException {
        return new JSessionSwitch(this, newSession());
    }

    /** A new instance, given its context. */
    JSessionContext newSession() throws RemoteException {
        JSessionContext ctx = new JSessionContext((SessionBean) newInstance());
        ctx.getInstance().setSessionContext(ctx);
        return ctx;
    }

    /**
     * The local home: create() gives a local object whose calls reach a new instance, and whose
     * remove() ends it; a session has no key to remove it by.
     */
    public EJBLocalHome getLocalHome() {
        ClassLoader loader = desc.getHomeClass().getClassLoader();
        return (EJBLocalHome) Proxy.newProxyInstance(loader, new Class[] { desc.getHomeClass() }, (home, hm, hargs) -> {
            if (hm.getName().equals("remove")) {
                throw new RemoveException("a session bean has no primary key");
            }
            if (!hm.getName().equals("create")) {
                return invoke(this, hm.getName(), hm.getParameterTypes(), hargs);
            }
            JSessionContext ctx = newSession();
            return Proxy.newProxyInstance(loader, new Class[] { desc.getRemoteClass() }, (local, m, args) -> {
                if (ctx.isRemoved()) {
                    throw new NoSuchObjectLocalException("the " + desc.getEjbName() + " session was removed");
                }
                if (m.getName().equals("remove")) {
                    ctx.setRemoved();
                    return null;
                }
                // getEJBLocalHome, isIdentical and the like reach the bean, which lacks them, so
                // they fail here; a real container answers them itself.
                return invoke(ctx.getInstance(), m.getName(), m.getParameterTypes(), args);
            });
        });
    }

    /** Calls the named public method of target, throwing what the method throws. */
    static Object invoke(Object target, String name, Class[] types, Object[] args) throws Exception {
        try {
            return target.getClass().getMethod(name, types).invoke(target, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (Exception) e.getCause();
        } catch (NoSuchMethodException e) {
            throw new EJBException(name + " is not supported by this container", e);
        }
    }
}
