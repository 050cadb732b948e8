/*
 * Maps each Stock entity to one row of the stock table through JDBC, each method opening and
 * closing its own connection. ejbCreate inserts the row and returns the id as the primary key, the
 * finders check or list ids, ejbLoad and ejbStore read and write quantity for that key, and
 * ejbRemove deletes the row. SQL errors become EJBException, except a clash on insert, which
 * becomes DuplicateKeyException, and a missing row, which gives ObjectNotFoundException to the
 * finder and NoSuchEntityException to a load.
 */
package seltavex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.util.Enumeration;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Container-generated persistence of the Stock entity bean: one row of the stock table, keyed by its
 * String id.
 */
public class JOnASStock_705992851Bean implements EntityBean {

    protected EntityContext entityContext;

    public String id;

    public int quantity;

    public String ejbCreate(String id, int quantity) throws CreateException {
        this.id = id;
        this.quantity = quantity;
        try (Connection c = getConnection();
                PreparedStatement ps = c.prepareStatement("INSERT INTO stock (id, quantity) VALUES (?, ?)")) {
            ps.setString(1, id);
            ps.setInt(2, quantity);
            ps.executeUpdate();
        } catch (SQLIntegrityConstraintViolationException e) {
            throw new DuplicateKeyException("stock " + id + " exists");
        } catch (SQLException e) {
            throw new EJBException(e);
        }
        // The returned id is the primary key of the new entity, so ejbPostCreate has nothing left
        // to do.
        return id;
    }

    public void ejbPostCreate(String id, int quantity) {
    }

    public String ejbFindByPrimaryKey(String key) throws FinderException {
        // Only existence is checked: the key is returned as given, and quantity is left for
        // ejbLoad to read.
        try (Connection c = getConnection(); PreparedStatement ps = c.prepareStatement("SELECT id FROM stock WHERE id = ?")) {
            ps.setString(1, key);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    throw new ObjectNotFoundException("no stock " + key);
                }
                return key;
            }
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }

    /**
     * Keys come back in id order; an empty table gives an empty Enumeration rather than an
     * exception.
     */
    public Enumeration ejbFindAllStocks() {
        Vector keys = new Vector();
        try (Connection c = getConnection();
                PreparedStatement ps = c.prepareStatement("SELECT id FROM stock ORDER BY id");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                keys.addElement(rs.getString(1));
            }
        } catch (SQLException e) {
            throw new EJBException(e);
        }
        return keys.elements();
    }

    public void ejbLoad() {
        // The key is taken from the context, not from the id field, because a pooled instance may
        // still hold another entity's id; the field is reset from it below.
        String key = (String) entityContext.getPrimaryKey();
        try (Connection c = getConnection();
                PreparedStatement ps = c.prepareStatement("SELECT quantity FROM stock WHERE id = ?")) {
            ps.setString(1, key);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    // A row deleted outside the bean gives NoSuchEntityException, the EJB signal
                    // that the entity no longer exists.
                    throw new NoSuchEntityException("no stock " + key);
                }
                id = key;
                quantity = rs.getInt(1);
            }
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }

    /**
     * Writes only quantity, keyed by the id field set by ejbCreate or ejbLoad; if no row matches,
     * the update changes nothing and raises no error.
     */
    public void ejbStore() {
        try (Connection c = getConnection();
                PreparedStatement ps = c.prepareStatement("UPDATE stock SET quantity = ? WHERE id = ?")) {
            ps.setInt(1, quantity);
            ps.setString(2, id);
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }

    public void ejbRemove() {
        // Deleting a row that is already gone is not an error here, since the update count is not
        // checked.
        try (Connection c = getConnection(); PreparedStatement ps = c.prepareStatement("DELETE FROM stock WHERE id = ?")) {
            ps.setString(1, (String) entityContext.getPrimaryKey());
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }

    public void setEntityContext(EntityContext ctx) {
        entityContext = ctx;
    }

    public void unsetEntityContext() {
        entityContext = null;
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    /**
     * The data source is looked up through JNDI on every call; a naming failure becomes
     * EJBException here, while SQL failures are left to the caller's own catch.
     */
    private Connection getConnection() throws SQLException {
        try {
            return ((DataSource) new InitialContext().lookup("java:comp/env/jdbc/SampleDS")).getConnection();
        } catch (NamingException e) {
            throw new EJBException(e);
        }
    }
}
