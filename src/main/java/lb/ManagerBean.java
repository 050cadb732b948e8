package lb;

import java.util.Arrays;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateful session bean managing accounts 0 to n-1, whose balances it keeps in its own state.
 */
public class ManagerBean implements SessionBean {

    private int[] balances;

    /**
     * first, second and value are 0 until set.
     */
    private int first;

    private int second;

    private int value;

    public void ejbCreate(int n) {
        // n must not be negative; every balance starts at 0.
        balances = new int[n];
    }

    /** Gives every account the balance value. */
    public void createAll(int value) {
        Arrays.fill(balances, value);
    }

    /** Picks the account to debit and the one to credit. */
    public void setAccounts(int first, int second) {
        this.first = first;
        this.second = second;
    }

    /** Sets the amount of a movement. */
    public void setValue(int value) {
        this.value = value;
    }

    /** Moves the amount from the first account to the second. */
    public void movement() {
        // Both indices must be in 0..n-1; if only second is out of range, first has already been
        // debited when the exception is thrown.
        balances[first] -= value;
        balances[second] += value;
    }

    /** True when the account exists and is not overdrawn. */
    public boolean checkAccount(int account) {
        return account >= 0 && account < balances.length && balances[account] >= 0;
    }

    /**
     * Stops at the first overdrawn account; true when there are no accounts.
     */
    public boolean checkAll() {
        for (int i = 0; i < balances.length; i++) {
            if (!checkAccount(i)) {
                return false;
            }
        }
        return true;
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
