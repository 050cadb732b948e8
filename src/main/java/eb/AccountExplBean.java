/*
 * Keeps one account row in three fields and syncs them with the account table by hand. ejbCreate
 * inserts the row, the finders only confirm that a number exists, ejbLoad fills the fields,
 * ejbStore writes them back and ejbRemove deletes the row. Each of these opens its own connection
 * through getConnection and closes it at once. The getters and setters touch only the fields, so a
 * change reaches the table only when ejbStore runs. setEntityContext must come before ejbLoad or
 * ejbRemove, which read the key from the context.
 */
package eb;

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
 * Account entity bean with bean-managed persistence: one row of the account table, keyed by the
 * account number.
 */
public class AccountExplBean implements EntityBean {

    /**
     * Null after unsetEntityContext; a later ejbLoad or ejbRemove would then throw
     * NullPointerException.
     */
    protected EntityContext entityContext;

    /**
     * Written by ejbCreate and ejbLoad. ejbStore keys its UPDATE on this field, not on the context
     * key.
     */
    protected int number;

    protected String customer;

    protected double balance;

    public Integer ejbCreate(int number, String customer, double balance) throws CreateException {
        this.number = number;
        this.customer = customer;
        this.balance = balance;
        try (Connection c = getConnection();
                PreparedStatement ps = c.prepareStatement("INSERT INTO account (number, customer, balance) VALUES (?, ?, ?)")) {
            ps.setInt(1, number);
            ps.setString(2, customer);
            ps.setDouble(3, balance);
            ps.executeUpdate();
        } catch (SQLIntegrityConstraintViolationException e) {
            // Only an SQLIntegrityConstraintViolationException maps to DuplicateKeyException, as
            // with create(7, ...) when row 7 already exists. Any other SQLException becomes an
            // EJBException.
            throw new DuplicateKeyException("account " + number + " exists");
        } catch (SQLException e) {
            throw new EJBException(e);
        }
        return Integer.valueOf(number);
    }

    public void ejbPostCreate(int number, String customer, double balance) {
    }

    public Integer ejbFindByPrimaryKey(Integer key) throws FinderException {
        // A null key throws NullPointerException here, before any query runs.
        return ejbFindByNumber(key.intValue());
    }

    public Integer ejbFindByNumber(int number) throws FinderException {
        try (Connection c = getConnection();
                PreparedStatement ps = c.prepareStatement("SELECT number FROM account WHERE number = ?")) {
            ps.setInt(1, number);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    // ObjectNotFoundException is not an SQLException, so it passes the catch below
                    // and reaches the caller as a FinderException.
                    throw new ObjectNotFoundException("no account " + number);
                }
                // Returns the argument itself; the selected column only proves that the row
                // exists.
                return Integer.valueOf(number);
            }
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }

    /**
     * Collects every key in ascending order before returning. An empty table gives an empty
     * enumeration, not an exception.
     */
    public Enumeration ejbFindAllAccounts() {
        Vector keys = new Vector();
        try (Connection c = getConnection();
                PreparedStatement ps = c.prepareStatement("SELECT number FROM account ORDER BY number");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                keys.addElement(Integer.valueOf(rs.getInt(1)));
            }
        } catch (SQLException e) {
            throw new EJBException(e);
        }
        return keys.elements();
    }

    public void ejbLoad() {
        int key = ((Integer) entityContext.getPrimaryKey()).intValue();
        try (Connection c = getConnection();
                PreparedStatement ps = c.prepareStatement("SELECT customer, balance FROM account WHERE number = ?")) {
            ps.setInt(1, key);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    // NoSuchEntityException is unchecked, so it escapes the SQLException catch.
                    // The fields keep their old values because they are set only after a row is
                    // found.
                    throw new NoSuchEntityException("no account " + key);
                }
                number = key;
                customer = rs.getString(1);
                balance = rs.getDouble(2);
            }
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }

    public void ejbStore() {
        try (Connection c = getConnection();
                PreparedStatement ps = c.prepareStatement("UPDATE account SET customer = ?, balance = ? WHERE number = ?")) {
            ps.setString(1, customer);
            ps.setDouble(2, balance);
            ps.setInt(3, number);
            // The update count is ignored, so if the row was deleted elsewhere this store silently
            // changes nothing.
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }

    public void ejbRemove() {
        try (Connection c = getConnection();
                PreparedStatement ps = c.prepareStatement("DELETE FROM account WHERE number = ?")) {
            // Deletes by the context's key; the number field plays no part here.
            ps.setInt(1, ((Integer) entityContext.getPrimaryKey()).intValue());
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

    public int getNumber() {
        return number;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    private Connection getConnection() throws SQLException {
        try {
            // Each call makes a new InitialContext. A NamingException is wrapped in EJBException
            // because callers declare only SQLException.
            return ((DataSource) new InitialContext().lookup("java:comp/env/jdbc/SampleDS")).getConnection();
        } catch (NamingException e) {
            throw new EJBException(e);
        }
    }
}
