/*
 * Account type that adds nothing of its own. Each of its four constructors passes its arguments
 * straight to the matching BaseAccount constructor.
 */
package unnamed;

import com.xiang.yun.common.base.common.account.UserInfoBean;

public class UserAccount extends BaseAccount {

    public UserAccount() {
        super();
    }

    public UserAccount(int type) {
        super(type);
    }

    public UserAccount(int type, String displayName) {
        super(type, displayName);
    }

    public UserAccount(int type, UserInfoBean userInfoBean) {
        super(type, userInfoBean);
    }
}
