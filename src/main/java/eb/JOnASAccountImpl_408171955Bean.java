package eb;

/**
 * The container-managed Account: its persistence is the same mapping of the account table as the
 * bean-managed one, so it adds nothing.
 */
public class JOnASAccountImpl_408171955Bean extends AccountExplBean {
}
