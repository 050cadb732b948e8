// Stand-in for the application server's container: the state of one request between preInvoke and
// postInvoke. There are no transactions here, so currTx stays null.
package org.objectweb.jonas_ejb.container;

import javax.transaction.Transaction;

public class RequestCtx {

    public Transaction currTx = null;

    /** Set once the bean's own code is reached. */
    public boolean bmcalled = false;

    /** The system exception that the call failed with, if any. */
    public Throwable sysExc = null;
}
