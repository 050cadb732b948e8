// Stand-in for the application server's container: the trace logger of the generated classes, written
// to java.util.logging at FINE.
package org.objectweb.jonas_ejb.container;

import org.objectweb.util.monolog.api.Logger;

public class TraceEjb {

    public static final Logger interp = new Logger() {
        private final java.util.logging.Logger out = java.util.logging.Logger.getLogger("org.objectweb.jonas_ejb.interp");

        public void log(int level, Object message) {
            out.fine(String.valueOf(message));
        }
    };
}
