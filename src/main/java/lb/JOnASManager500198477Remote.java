package lb;

import java.rmi.RemoteException;

import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JSessionContext;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Remote object for one Manager session bean. Clients over JRMP reach it through
 * JOnASManager500198477Remote_Stub; every method runs one call on the session's context through
 * invoke.
 */
public class JOnASManager500198477Remote extends JSessionRemote implements Manager {

    /** One call on the session's context. */
    interface BeanCall {
        Object call(JSessionContext ctx) throws RemoteException;
    }

    public JOnASManager500198477Remote(JSessionFactory bf) throws RemoteException {
        super(bf);
    }

    public boolean checkAccount(int p0) throws RemoteException {
        return ((Boolean) invoke(new Object[] { new Integer(p0) }, ctx -> bean(ctx).checkAccount(p0))).booleanValue();
    }

    public boolean checkAll() throws RemoteException {
        return ((Boolean) invoke(new Object[0], ctx -> bean(ctx).checkAll())).booleanValue();
    }

    public void createAll(int p0) throws RemoteException {
        invoke(new Object[] { new Integer(p0) }, ctx -> { bean(ctx).createAll(p0); return null; });
    }

    public void movement() throws RemoteException {
        invoke(new Object[0], ctx -> { bean(ctx).movement(); return null; });
    }

    public void setAccounts(int p0, int p1) throws RemoteException {
        invoke(new Object[] { new Integer(p0), new Integer(p1) }, ctx -> { bean(ctx).setAccounts(p0, p1); return null; });
    }

    public void setValue(int p0) throws RemoteException {
        invoke(new Object[] { new Integer(p0) }, ctx -> { bean(ctx).setValue(p0); return null; });
    }

    public void remove() throws RemoteException, RemoveException {
        invoke(new Object[0], ctx -> { ctx.setRemoved(); return null; });
    }

    private static ManagerBean bean(JSessionContext ctx) {
        return (ManagerBean) ctx.getInstance();
    }

    /**
     * Gets the session's context, checks permissions once the bean is known, then makes the call,
     * bracketed by preInvoke and postInvoke.
     */
    private Object invoke(Object[] arguments, BeanCall call) throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation __rqctx = new EJBInvocation();
        __rqctx.methodPermissionSignature = "";
        __rqctx.arguments = arguments;
        RequestCtx __reqctx = preInvoke(1);
        try {
            return JOnASManager500198477Home.invoke(__reqctx, () -> {
                JSessionContext __ctx = bs.getICtx(__reqctx.currTx);
                __rqctx.bean = __ctx.getInstance();
                checkSecurity(__rqctx);
                __reqctx.bmcalled = true;
                return call.call(__ctx);
            });
        } finally {
            postInvoke(__reqctx);
        }
    }
}
