/*
 * Remote home for the Env session bean, where each method wraps one call in the container's
 * request protocol. A call builds an EJBInvocation for the security check, opens a request context
 * with preInvoke, does its work in a try whose finally calls postInvoke, and turns failures into
 * RemoteException. create() asks the factory in bf for a new bean switch and returns its remote
 * object, and remove(Handle) resolves the handle and removes that object.
 */
package seltavex;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionHome;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.JSessionSwitch;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASEnv848059981Home extends JSessionHome implements EnvHome {

    public final static String JONAS_VERSION = "4.2.2";

    public JOnASEnv848059981Home(SessionDesc desc, JSessionFactory factory) throws RemoteException {
        super(desc, factory);
    }

    public Env create()
        throws CreateException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

        // Prepare request context
        EJBInvocation __inv = new EJBInvocation();
        // The empty signature and zero-length argument array are what checkSecurity receives for
        // this no-argument call.
        __inv.methodPermissionSignature = "";
        __inv.arguments = new Object[0];
        RequestCtx __reqctx = preInvoke(0);

        // Check permissions
        checkSecurity(__inv);

        // call the method business
        try {

            // Create a bean instance
            JSessionSwitch __ejbswitch = null;
            JSessionFactory myfactory = (JSessionFactory) bf;
            // bmcalled is raised only when the work is about to start, so failures before this
            // point leave it false in the request context.
            __reqctx.bmcalled = true;
            __ejbswitch = myfactory.createEJB();

            // Return the remote object corresponding to the bean instance
            return (Env) __ejbswitch.getRemote();
        } catch (javax.ejb.AccessLocalException ale) {
            // AccessLocalException is a RuntimeException subclass, so it has to be caught first;
            // unlike the cases below it is wrapped without being stored in sysExc.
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
           postInvoke(__reqctx);
       }
      } catch (RemoteException re) {
          // Reached by remote failures from the work and by the RemoteExceptions built above; if
          // rethrowRmiException returns, the same exception is rethrown.
          RmiUtility.rethrowRmiException(re);
          throw re;
      }
    }

    public void remove(Handle handle)
        throws RemoteException, RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

        // Prepare request context
        EJBInvocation __inv = new EJBInvocation();
        __inv.methodPermissionSignature = "";
        __inv.arguments = new Object[1];
        // The handle goes into the argument array so the security check sees the call's argument.
        __inv.arguments[0] = handle;
        RequestCtx __reqctx = preInvoke(0);

        // Check permissions
        checkSecurity(__inv);

        // call the method business
        try {

            // Get the EJB object from the handle and remove it
            EJBObject __myEJB = handle.getEJBObject();
            // A null handle fails on getEJBObject before this flag is set and surfaces as a
            // RemoteException wrapping the NullPointerException.
            __reqctx.bmcalled = true;
            __myEJB.remove();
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
           postInvoke(__reqctx);
       }
      } catch (RemoteException re) {
          RmiUtility.rethrowRmiException(re);
          throw re;
      }
    }

    public JSessionRemote createRemoteObject() throws RemoteException {
        try {
            // bf must be a JStatelessFactory here; a ClassCastException is not caught and
            // propagates as it is.
            return new JOnASEnv848059981Remote((JStatelessFactory)bf);
        } catch (RemoteException re) {
          RmiUtility.rethrowRmiException(re);
          throw re;
      }
    }

}
