/*
 * Account record that Android can pass between components as a Parcelable. Its fields are written
 * into a Parcel by writeToParcel and rebuilt by the Parcel constructor, which CREATOR calls. Both
 * methods must visit the fields in exactly the same order and with the same types, because a
 * Parcel is read back in sequence with no field names. The all-arguments constructor and the
 * setters fill the same fields directly.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountBean implements Parcelable {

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
     * enable, mainType, userType and sex are ints, so they default to 0 and are parcelled with
     * writeInt and readInt rather than the string calls.
     */
    private int enable;
    private int mainType;
    private int userType;
    private String realName;
    private String fkId;
    private String openId;
    private String nickName;
    private String userLogo;
    private int sex;
    private String birthTime;

    /**
     * Assigns each argument to the field of the same name; nothing is checked, so null Strings are
     * kept and later written to the Parcel as null.
     */
    public AccountBean(String accountId, String loginName, String password, String mobile, String email, String qq, String wechat, String createTime, String updateTime, int enable, int mainType, int userType, String realName, String fkId, String openId, String nickName, String userLogo, int sex, String birthTime) {
        this.accountId = accountId;
        this.loginName = loginName;
        this.password = password;
        this.mobile = mobile;
        this.email = email;
        this.qq = qq;
        this.wechat = wechat;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.enable = enable;
        this.mainType = mainType;
        this.userType = userType;
        this.realName = realName;
        this.fkId = fkId;
        this.openId = openId;
        this.nickName = nickName;
        this.userLogo = userLogo;
        this.sex = sex;
        this.birthTime = birthTime;
    }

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

    /**
     * Setters change only the in-memory field; a copy already written to a Parcel keeps the old
     * value.
     */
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
     * Empty constructor for callers that fill the object through setters; it leaves every String
     * null and every int 0.
     */
    public AccountBean() {
    }

    /**
     * Reads values back in the order writeToParcel wrote them. For example, the tenth value is an
     * int and lands in enable; if a String were written in that slot instead, every read after it
     * would be misaligned.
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
     * Required by the Parcelable contract; Android uses it to rebuild single objects and to
     * allocate typed arrays when unparcelling.
     */
    public static final Creator<AccountBean> CREATOR = new Creator<AccountBean>() {
        @Override
        public AccountBean createFromParcel(Parcel source) {
            return new AccountBean(source);
        }

        @Override
        public AccountBean[] newArray(int size) {
            // Returns an array of the requested size whose slots all start null.
            return new AccountBean[size];
        }
    };
}
