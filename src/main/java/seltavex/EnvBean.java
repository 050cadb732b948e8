/*
 * Creates and drops the stock table that the Stock entity bean reads and writes, each call running
 * one SQL statement on a connection taken from the SampleDS data source. The bean keeps no state
 * between calls.
 */
package seltavex;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Stateless session bean: init() creates the stock table that the Stock entities live in, clean()
 * drops it.
 */
public class EnvBean implements SessionBean {

    public void ejbCreate() {
    }

    public void init() {
        execute("CREATE TABLE stock (id VARCHAR(50) PRIMARY KEY, quantity INTEGER)");
    }

    public void clean() {
        execute("DROP TABLE stock");
    }

    /**
     * Connection and statement are closed on exit; a naming or SQL failure, such as creating a
     * table that exists or dropping one that does not, becomes an EJBException.
     */
    private void execute(String sql) {
        try (Connection c = ((DataSource) new InitialContext().lookup("java:comp/env/jdbc/SampleDS")).getConnection();
                Statement st = c.createStatement()) {
            st.execute(sql);
        } catch (SQLException | NamingException e) {
            throw new EJBException(e);
        }
    }

    public void setSessionContext(SessionContext ctx) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
