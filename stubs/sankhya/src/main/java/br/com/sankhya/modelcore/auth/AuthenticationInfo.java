// Stand-in for the ERP host's logged-in user information, current for the thread.
package br.com.sankhya.modelcore.auth;

import java.io.Serializable;
import java.math.BigDecimal;

public class AuthenticationInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final ThreadLocal<AuthenticationInfo> CURRENT = new ThreadLocal<>();

    private final BigDecimal userID;
    private final BigDecimal groupID;

    public AuthenticationInfo(String userName, BigDecimal userID, BigDecimal groupID, int sessionTimeout) {
        this.userID = userID;
        this.groupID = groupID;
    }

    /** The current user of this thread, or null. */
    public static AuthenticationInfo getCurrent() {
        return CURRENT.get();
    }

    public void makeCurrent() {
        CURRENT.set(this);
    }

    public static void unregister() {
        CURRENT.remove();
    }

    public BigDecimal getUserID() {
        return userID;
    }

    public BigDecimal getGroupID() {
        return groupID;
    }
}
