package unnamed;

/**
 * One permission level of an account that authorizes an action, e.g. actor "alice" with
 * permission "active".
 */
public class Authorization {
    public String actor;
    public String permission;

    public Authorization(String actor, String permission) {
        this.actor = actor;
        this.permission = permission;
    }
}
