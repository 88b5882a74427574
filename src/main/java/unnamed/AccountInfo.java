/*
 * Holds one account record: an account id, a name, an untyped data payload and a list of
 * authorizations, all public and also reachable through getters and setters. The no-argument
 * constructor leaves these four fields null, while the four-argument constructor fills them in and
 * starts the authorization list with one entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AccountInfo extends BaseRecord {
    public String account;
    public String name;
    public Object data;
    public List<Authorization> authorization;

    public AccountInfo() {
    }

    public String getAccount() {
        return account;
    }

    public List<Authorization> getAuthorization() {
        return authorization;
    }

    public Object getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuthorization(List<Authorization> authorization) {
        this.authorization = authorization;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AccountInfo(String authorizer, String account, String name, Object data) {
        this.account = account;
        this.name = name;
        this.data = data;
        this.authorization = new ArrayList<>();
        // The list is a new, modifiable ArrayList, so later additions through getAuthorization()
        // work; its single starting entry pairs the given authorizer with "active".
        authorization.add(new Authorization(authorizer, "active"));
    }
}
