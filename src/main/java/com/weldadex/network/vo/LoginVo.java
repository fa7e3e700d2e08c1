/*
 * Holds the result of a user login as plain fields and lets Android pass it between components as
 * a Parcel. The outer object carries token, company and menus strings plus two nested beans, one
 * for the account and one for the driver, each of which writes itself into the same Parcel.
 * Writing runs from outer to inner through writeToParcel, and reading runs back through each
 * CREATOR and the protected Parcel constructors, so every reader must consume values in exactly
 * the order its writer produced them. Getters and setters only store and return values.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户登录返回
 */
public class LoginVo implements Parcelable {

    /**
     * Nested bean held by reference, so changes made through getAccount() show up in this object
     * too; it is written as a nested Parcelable and may be null both before and after a round
     * trip.
     */
    private AccountBean account;
    private String company;
    /**
     * Kept as one string rather than a parsed list; nothing in this class splits or interprets it.
     */
    private String menus;
    /**
     * Stored and returned as is; this class does not check it for null or empty.
     */
    private String token;
    /**
     * Handled the same way as account: a nested Parcelable that can be null, written last and read
     * last.
     */
    private DriverBean driver;
    public AccountBean getAccount() {
        return account;
    }
    public String getCompany() {
        return company;
    }
    public DriverBean getDriver() {
        return driver;
    }
    public String getMenus() {
        return menus;
    }
    public String getToken() {
        return token;
    }
    public void setAccount(AccountBean account) {
        this.account = account;
    }
    public void setCompany(String company) {
        this.company = company;
    }
    public void setDriver(DriverBean driver) {
        this.driver = driver;
    }
    public void setMenus(String menus) {
        this.menus = menus;
    }
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Zero tells the framework the flattened form holds no file descriptors, which matches what is
     * written here: strings, ints and nested beans that also return zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence account, company, menus, token, driver is a contract with the Parcel
     * constructor below. Inserting, removing or reordering a write without the matching read
     * change shifts every later value onto the wrong field. flags is passed down so the nested
     * beans see the same write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.account, flags);
        dest.writeString(this.company);
        dest.writeString(this.menus);
        dest.writeString(this.token);
        dest.writeParcelable(this.driver, flags);
    }

    /**
     * Lets callers build an empty instance and fill it through the setters; all five fields start
     * as null.
     */
    public LoginVo() {
    }

    /**
     * Reads in the same order that writeToParcel wrote. The nested types' own class loaders are
     * passed so readParcelable can find their CREATOR fields, and a null written for account or
     * driver comes back as null.
     */
    protected LoginVo(Parcel in) {
        this.account = in.readParcelable(AccountBean.class.getClassLoader());
        this.company = in.readString();
        this.menus = in.readString();
        this.token = in.readString();
        this.driver = in.readParcelable(DriverBean.class.getClassLoader());
    }

    /**
     * The framework looks up this static field by name to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<LoginVo> CREATOR = new Parcelable.Creator<LoginVo>() {
        @Override
        public LoginVo createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the fields starting at the
            // Parcel's current position.
            return new LoginVo(source);
        }

        @Override
        public LoginVo[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new LoginVo[size];
        }
    };

    /**
     * Account details nested in the login result, written field by field into the same Parcel as
     * its parent. Its 19 fields are written and read in declaration order, mixing strings and
     * ints, so the type of each read must match the write at that position.
     */
    public static class AccountBean implements Parcelable {

        private String accountId;
        private String loginName;
        private String password;
        private String mobile;
        private String email;
        private String qq;
        private String wechat;
        private String createTime;
        private String updateTime;
        /**
         * enable, mainType and userType are ints, so they read as 0 when never set rather than
         * null, and a caller cannot tell an unset value from a real 0.
         */
        private int enable;
        private int mainType;
        private int userType;
        private String realName;
        /**
         * Used only as given; nothing in this class resolves or checks it.
         */
        private String fkId;
        private String openId;
        private String nickName;
        private String userLogo;
        /**
         * An int like enable, so it defaults to 0 when unset.
         */
        private int sex;
        private String birthTime;
        public String getAccountId() {
            return accountId;
        }
        public String getBirthTime() {
            return birthTime;
        }
        public String getCreateTime() {
            return createTime;
        }
        public String getEmail() {
            return email;
        }
        public int getEnable() {
            return enable;
        }
        public String getFkId() {
            return fkId;
        }
        public String getLoginName() {
            return loginName;
        }
        public int getMainType() {
            return mainType;
        }
        public String getMobile() {
            return mobile;
        }
        public String getNickName() {
            return nickName;
        }
        public String getOpenId() {
            return openId;
        }
        public String getPassword() {
            return password;
        }
        public String getQq() {
            return qq;
        }
        public String getRealName() {
            return realName;
        }
        public int getSex() {
            return sex;
        }
        public String getUpdateTime() {
            return updateTime;
        }
        public String getUserLogo() {
            return userLogo;
        }
        public int getUserType() {
            return userType;
        }
        public String getWechat() {
            return wechat;
        }
        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }
        public void setBirthTime(String birthTime) {
            this.birthTime = birthTime;
        }
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        public void setEmail(String email) {
            this.email = email;
        }
        public void setEnable(int enable) {
            this.enable = enable;
        }
        public void setFkId(String fkId) {
            this.fkId = fkId;
        }
        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }
        public void setMainType(int mainType) {
            this.mainType = mainType;
        }
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
        public void setOpenId(String openId) {
            this.openId = openId;
        }
        public void setPassword(String password) {
            this.password = password;
        }
        public void setQq(String qq) {
            this.qq = qq;
        }
        public void setRealName(String realName) {
            this.realName = realName;
        }
        public void setSex(int sex) {
            this.sex = sex;
        }
        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }
        public void setUserType(int userType) {
            this.userType = userType;
        }
        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
        @Override
        public int describeContents() {
            return 0;
        }
        /**
         * The order here follows the declarations: nine strings, three ints, five strings, one
         * int, one string. A field's type change from String to int, or the other way, must be
         * mirrored in the constructor, because writeString and writeInt lay out data differently
         * and a mismatch garbles every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.accountId);
            dest.writeString(this.loginName);
            dest.writeString(this.password);
            dest.writeString(this.mobile);
            dest.writeString(this.email);
            dest.writeString(this.qq);
            dest.writeString(this.wechat);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            dest.writeInt(this.enable);
            dest.writeInt(this.mainType);
            dest.writeInt(this.userType);
            dest.writeString(this.realName);
            dest.writeString(this.fkId);
            dest.writeString(this.openId);
            dest.writeString(this.nickName);
            dest.writeString(this.userLogo);
            dest.writeInt(this.sex);
            dest.writeString(this.birthTime);
        }

        /**
         * Empty instance for filling through setters; strings start null and ints start 0.
         */
        public AccountBean() {
        }

        /**
         * Mirrors writeToParcel step for step. For example, after the nine strings the next three
         * reads are readInt for enable, mainType and userType, matching the three writeInt calls.
         */
        protected AccountBean(Parcel in) {
            this.accountId = in.readString();
            this.loginName = in.readString();
            this.password = in.readString();
            this.mobile = in.readString();
            this.email = in.readString();
            this.qq = in.readString();
            this.wechat = in.readString();
            this.createTime = in.readString();
            this.updateTime = in.readString();
            this.enable = in.readInt();
            this.mainType = in.readInt();
            this.userType = in.readInt();
            this.realName = in.readString();
            this.fkId = in.readString();
            this.openId = in.readString();
            this.nickName = in.readString();
            this.userLogo = in.readString();
            this.sex = in.readInt();
            this.birthTime = in.readString();
        }

        /**
         * Required by the Parcelable contract; the outer LoginVo constructor reaches it through
         * readParcelable with this class's loader.
         */
        public static final Creator<AccountBean> CREATOR = new Creator<AccountBean>() {
            @Override
            public AccountBean createFromParcel(Parcel source) {
                return new AccountBean(source);
            }

            @Override
            public AccountBean[] newArray(int size) {
                return new AccountBean[size];
            }
        };
    }

    /**
     * Driver details nested in the login result. Like AccountBean, it keeps its own Parcel layout
     * of 18 values in declaration order, and its writer and reader must stay in step.
     */
    public static class DriverBean implements Parcelable {
        private String driverId;
        private String accountId;
        private String realName;
        private String mobile;
        /**
         * sex sits fifth in the layout, between mobile and identityCard, so it is the first int
         * read; a missed read here would push identityCard into sex's slot.
         */
        private int sex;
        private String identityCard;
        private String drivingCard;
        private String drivingLimit;
        private String createTime;
        private String updateTime;
        private String operatorId;
        /**
         * enable, isDraft, auditStatus and pushStatus are ints that default to 0 when unset; this
         * class enforces no range or meaning for them.
         */
        private int enable;
        private String qualificationNo;
        private int isDraft;
        private int auditStatus;
        /**
         * Stored as given and may be null.
         */
        private String rejectReason;
        private String createUserId;
        private int pushStatus;
        public String getAccountId() {
            return accountId;
        }
        public int getAuditStatus() {
            return auditStatus;
        }
        public String getCreateTime() {
            return createTime;
        }
        public String getCreateUserId() {
            return createUserId;
        }
        public String getDriverId() {
            return driverId;
        }
        public String getDrivingCard() {
            return drivingCard;
        }
        public String getDrivingLimit() {
            return drivingLimit;
        }
        public int getEnable() {
            return enable;
        }
        public String getIdentityCard() {
            return identityCard;
        }
        public int getIsDraft() {
            return isDraft;
        }
        public String getMobile() {
            return mobile;
        }
        public String getOperatorId() {
            return operatorId;
        }
        public int getPushStatus() {
            return pushStatus;
        }
        public String getQualificationNo() {
            return qualificationNo;
        }
        public String getRealName() {
            return realName;
        }
        public String getRejectReason() {
            return rejectReason;
        }
        public int getSex() {
            return sex;
        }
        public String getUpdateTime() {
            return updateTime;
        }
        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }
        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }
        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }
        public void setDrivingCard(String drivingCard) {
            this.drivingCard = drivingCard;
        }
        public void setDrivingLimit(String drivingLimit) {
            this.drivingLimit = drivingLimit;
        }
        public void setEnable(int enable) {
            this.enable = enable;
        }
        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }
        public void setIsDraft(int isDraft) {
            this.isDraft = isDraft;
        }
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }
        public void setPushStatus(int pushStatus) {
            this.pushStatus = pushStatus;
        }
        public void setQualificationNo(String qualificationNo) {
            this.qualificationNo = qualificationNo;
        }
        public void setRealName(String realName) {
            this.realName = realName;
        }
        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }
        public void setSex(int sex) {
            this.sex = sex;
        }
        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
        @Override
        public int describeContents() {
            return 0;
        }
        /**
         * Writes strings and ints interleaved: four strings, one int, six strings, one int, one
         * string, two ints, two strings, one int. The Parcel constructor below repeats this exact
         * pattern.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.driverId);
            dest.writeString(this.accountId);
            dest.writeString(this.realName);
            dest.writeString(this.mobile);
            dest.writeInt(this.sex);
            dest.writeString(this.identityCard);
            dest.writeString(this.drivingCard);
            dest.writeString(this.drivingLimit);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            dest.writeString(this.operatorId);
            dest.writeInt(this.enable);
            dest.writeString(this.qualificationNo);
            dest.writeInt(this.isDraft);
            dest.writeInt(this.auditStatus);
            dest.writeString(this.rejectReason);
            dest.writeString(this.createUserId);
            dest.writeInt(this.pushStatus);
        }

        /**
         * Empty instance for filling through setters.
         */
        public DriverBean() {
        }

        /**
         * Reads back in the writer's order, so the int reads land on sex, enable, isDraft,
         * auditStatus and pushStatus at the same positions where they were written.
         */
        protected DriverBean(Parcel in) {
            this.driverId = in.readString();
            this.accountId = in.readString();
            this.realName = in.readString();
            this.mobile = in.readString();
            this.sex = in.readInt();
            this.identityCard = in.readString();
            this.drivingCard = in.readString();
            this.drivingLimit = in.readString();
            this.createTime = in.readString();
            this.updateTime = in.readString();
            this.operatorId = in.readString();
            this.enable = in.readInt();
            this.qualificationNo = in.readString();
            this.isDraft = in.readInt();
            this.auditStatus = in.readInt();
            this.rejectReason = in.readString();
            this.createUserId = in.readString();
            this.pushStatus = in.readInt();
        }

        /**
         * Used by LoginVo's Parcel constructor to rebuild the driver from the shared Parcel.
         */
        public static final Creator<DriverBean> CREATOR = new Creator<DriverBean>() {
            @Override
            public DriverBean createFromParcel(Parcel source) {
                return new DriverBean(source);
            }

            @Override
            public DriverBean[] newArray(int size) {
                return new DriverBean[size];
            }
        };
    }
}
