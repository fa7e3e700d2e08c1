/*
 * Holds one order's details together with five nested records (the goods, the publishing account
 * and company, and the receiving account and company), and moves the whole tree through Android
 * Parcels. Each class can be built in two ways: a public no-argument constructor followed by
 * setters, or a protected constructor that rebuilds it from a Parcel. The outer writeToParcel
 * writes its own strings and its int directly and passes each nested record to
 * Parcel.writeParcelable, which calls that record's own writeToParcel. Reading goes back through
 * each class's CREATOR in the same sequence. Every writeToParcel and its matching Parcel
 * constructor must touch the same fields, in the same order, with the same types.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述:订单详情实体类 <br>
 */

public class OrderDetailVo implements Parcelable {
    /**
     * First value in the outer Parcel stream. Any string field here may be null, and
     * Parcel.writeString and readString carry a null through unchanged.
     */
    private String orderId;
    /**
     * Kept as a separate string next to the goods record. Nothing in this class compares it with
     * the goods record's own goodsId, so the two can disagree if they are set apart.
     */
    private String goodsId;
    /**
     * Nested goods record. It is null after the no-argument constructor, and also after reading a
     * Parcel in which it was written as null, so readers must check it before dereferencing.
     */
    private GoodsBean goods;
    /**
     * Written just before publishAccount, and ownerCompanyId just before publishCompany. The class
     * itself does not tie either id to the nested record's accountId or companyId.
     */
    private String ownerAccountId;
    private PublishAccountBean publishAccount;
    private String ownerCompanyId;
    private PublishCompanyBean publishCompany;
    /**
     * Written just before receiveCompany, and receiveUserId just before receiveAccount. The
     * receiving side puts the company ahead of the account in the Parcel, the reverse of the
     * publishing side, and the Parcel constructor follows that same order.
     */
    private String receiveId;
    private ReceiveCompanyBean receiveCompany;
    private String receiveUserId;
    private ReceiveAccountBean receiveAccount;
    private String createTime;
    private String updateTime;
    /**
     * Amounts and times here are plain strings and are passed along as given. This class parses no
     * numbers or dates, so formatting and arithmetic are left to whoever reads them.
     */
    private String orderAmount;
    private String receiveTime;
    private String operatorId;
    /**
     * The only primitive field in the outer class. It is 0 after the no-argument constructor, and
     * it travels with writeInt/readInt as the 17th of 23 Parcel values, between operatorId and
     * isManualCompletion.
     */
    private int status;
    /**
     * Stored as a string rather than a boolean, so any text, null included, passes through
     * untouched.
     */
    private String isManualCompletion;
    private String completeTime;
    private String loadingAmount;
    private String unloadAmount;
    private String dispatchAmount;
    private String waitDispatchAmount;

  /**
   * Leaves every reference field null and status at 0. An object built this way gets its values
   * only through the setters below.
   */
  public OrderDetailVo() {
  }

  /**
   * Getters return the stored references directly, without copying. A nested record obtained here
   * is the same instance this order holds, so changing it through its own setters also changes
   * this order and what its next writeToParcel sends.
   */
  public String getCompleteTime() {
    return completeTime;
  }

  public String getCreateTime() {
    return createTime;
  }

  public String getDispatchAmount() {
    return dispatchAmount;
  }

  /**
   * Returns null when no goods record was set, or when the Parcel carried a null marker in its
   * place.
   */
  public GoodsBean getGoods() {
    return goods;
  }

  public String getGoodsId() {
    return goodsId;
  }

  public String getIsManualCompletion() {
    return isManualCompletion;
  }

  public String getLoadingAmount() {
    return loadingAmount;
  }

  public String getOperatorId() {
    return operatorId;
  }

  public String getOrderAmount() {
    return orderAmount;
  }

  public String getOrderId() {
    return orderId;
  }

  public String getOwnerAccountId() {
    return ownerAccountId;
  }

  public String getOwnerCompanyId() {
    return ownerCompanyId;
  }

  public PublishAccountBean getPublishAccount() {
    return publishAccount;
  }

  public PublishCompanyBean getPublishCompany() {
    return publishCompany;
  }

  public ReceiveAccountBean getReceiveAccount() {
    return receiveAccount;
  }

  public ReceiveCompanyBean getReceiveCompany() {
    return receiveCompany;
  }

  public String getReceiveId() {
    return receiveId;
  }

  public String getReceiveTime() {
    return receiveTime;
  }

  public String getReceiveUserId() {
    return receiveUserId;
  }

  /**
   * Returns the int exactly as stored: 0 if it was never set, otherwise whatever setStatus or the
   * Parcel supplied.
   */
  public int getStatus() {
    return status;
  }

  public String getUnloadAmount() {
    return unloadAmount;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public String getWaitDispatchAmount() {
    return waitDispatchAmount;
  }

  /**
   * Setters store the argument as given, null included, with no validation or copying. The next
   * writeToParcel sends whatever is stored at that moment.
   */
  public void setCompleteTime(String completeTime) {
    this.completeTime = completeTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setDispatchAmount(String dispatchAmount) {
    this.dispatchAmount = dispatchAmount;
  }

  /**
   * Replacing the goods record leaves goodsId as it was. Callers who read both must keep them in
   * step.
   */
  public void setGoods(GoodsBean goods) {
    this.goods = goods;
  }

  public void setGoodsId(String goodsId) {
    this.goodsId = goodsId;
  }

  public void setIsManualCompletion(String isManualCompletion) {
    this.isManualCompletion = isManualCompletion;
  }

  public void setLoadingAmount(String loadingAmount) {
    this.loadingAmount = loadingAmount;
  }

  public void setOperatorId(String operatorId) {
    this.operatorId = operatorId;
  }

  public void setOrderAmount(String orderAmount) {
    this.orderAmount = orderAmount;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setOwnerAccountId(String ownerAccountId) {
    this.ownerAccountId = ownerAccountId;
  }

  public void setOwnerCompanyId(String ownerCompanyId) {
    this.ownerCompanyId = ownerCompanyId;
  }

  public void setPublishAccount(PublishAccountBean publishAccount) {
    this.publishAccount = publishAccount;
  }

  public void setPublishCompany(PublishCompanyBean publishCompany) {
    this.publishCompany = publishCompany;
  }

  public void setReceiveAccount(ReceiveAccountBean receiveAccount) {
    this.receiveAccount = receiveAccount;
  }

  public void setReceiveCompany(ReceiveCompanyBean receiveCompany) {
    this.receiveCompany = receiveCompany;
  }

  public void setReceiveId(String receiveId) {
    this.receiveId = receiveId;
  }

  public void setReceiveTime(String receiveTime) {
    this.receiveTime = receiveTime;
  }

  public void setReceiveUserId(String receiveUserId) {
    this.receiveUserId = receiveUserId;
  }

  /**
   * Accepts any int. This class attaches no meaning or range to the value.
   */
  public void setStatus(int status) {
    this.status = status;
  }

  public void setUnloadAmount(String unloadAmount) {
    this.unloadAmount = unloadAmount;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public void setWaitDispatchAmount(String waitDispatchAmount) {
    this.waitDispatchAmount = waitDispatchAmount;
  }

  /**
   * Returns 0 because none of these fields holds a file descriptor. Each nested record also
   * returns 0.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * Goods record with 42 fields, 40 of them strings and two of them ints (transportRule and
   * cargoUnit), serialized flat with no nested objects. Its Parcel layout is separate from the
   * outer class's, which reaches it only through writeParcelable and readParcelable.
   */
  public static class GoodsBean implements Parcelable {
    private String goodsId;
    private String ownerAccountId;
    private String ownerCompanyId;
    private String deliveryUser;
    private String deliveryMobile;
    private String startAddress;
    private String startCityName;
    private String startAddressDetail;
    private String startProvinceCode;
    private String startCityCode;
    private String startCountyCode;
    private String endAddress;
    private String endCityName;
    private String endAddressDetail;
    private String endProvinceCode;
    private String endCityCode;
    private String endCountyCode;
    private String createTime;
    private String updateTime;
    private String operatorId;
    private String receiptUser;
    private String receiptMobile;
    private String receiptCompanyName;
    private String goodsName;
    private String amount;
    private String cargo;
    private String goodsUnitPrice;
    private String goodsUnit;
    private String vehicleType;
    private String price;
    private String sumprice;
    /**
     * One of the two int fields. Its Parcel slot sits between sumprice and conversionRate, so the
     * constructor reads it with readInt at exactly that point.
     */
    private int transportRule;
    private String conversionRate;
    private String conversionAmount;
    private String loadingPrice;
    private String unloadingPrice;
    private String remark;
    private String publishTime;
    /**
     * A string here, while the outer order's status is an int. Nothing in this file converts
     * between the two.
     */
    private String status;
    /**
     * The second int field, written as the 40th of 42 values, just after status.
     */
    private int cargoUnit;
    private String ownerName;
    private String ownerCompanyName;

    /**
     * Leaves every string null and both ints at 0. Fields are then filled only through the
     * setters.
     */
    public GoodsBean() {
    }

    /**
     * Plain getters returning stored values. The two int getters return 0 when nothing was set or
     * read.
     */
    public String getAmount() {
      return amount;
    }

    public String getCargo() {
      return cargo;
    }

    public int getCargoUnit() {
      return cargoUnit;
    }

    public String getConversionAmount() {
      return conversionAmount;
    }

    public String getConversionRate() {
      return conversionRate;
    }

    public String getCreateTime() {
      return createTime;
    }

    public String getDeliveryMobile() {
      return deliveryMobile;
    }

    public String getDeliveryUser() {
      return deliveryUser;
    }

    public String getEndAddress() {
      return endAddress;
    }

    public String getEndAddressDetail() {
      return endAddressDetail;
    }

    public String getEndCityCode() {
      return endCityCode;
    }

    public String getEndCityName() {
      return endCityName;
    }

    public String getEndCountyCode() {
      return endCountyCode;
    }

    public String getEndProvinceCode() {
      return endProvinceCode;
    }

    public String getGoodsId() {
      return goodsId;
    }

    public String getGoodsName() {
      return goodsName;
    }

    public String getGoodsUnit() {
      return goodsUnit;
    }

    public String getGoodsUnitPrice() {
      return goodsUnitPrice;
    }

    public String getLoadingPrice() {
      return loadingPrice;
    }

    public String getOperatorId() {
      return operatorId;
    }

    public String getOwnerAccountId() {
      return ownerAccountId;
    }

    public String getOwnerCompanyId() {
      return ownerCompanyId;
    }

    public String getOwnerCompanyName() {
      return ownerCompanyName;
    }

    public String getOwnerName() {
      return ownerName;
    }

    public String getPrice() {
      return price;
    }

    public String getPublishTime() {
      return publishTime;
    }

    public String getReceiptCompanyName() {
      return receiptCompanyName;
    }

    public String getReceiptMobile() {
      return receiptMobile;
    }

    public String getReceiptUser() {
      return receiptUser;
    }

    public String getRemark() {
      return remark;
    }

    public String getStartAddress() {
      return startAddress;
    }

    public String getStartAddressDetail() {
      return startAddressDetail;
    }

    public String getStartCityCode() {
      return startCityCode;
    }

    public String getStartCityName() {
      return startCityName;
    }

    public String getStartCountyCode() {
      return startCountyCode;
    }

    public String getStartProvinceCode() {
      return startProvinceCode;
    }

    public String getStatus() {
      return status;
    }

    public String getSumprice() {
      return sumprice;
    }

    public int getTransportRule() {
      return transportRule;
    }

    public String getUnloadingPrice() {
      return unloadingPrice;
    }

    public String getUpdateTime() {
      return updateTime;
    }

    public String getVehicleType() {
      return vehicleType;
    }

    /**
     * Plain setters that store values unchecked, null and empty strings included.
     */
    public void setAmount(String amount) {
      this.amount = amount;
    }

    public void setCargo(String cargo) {
      this.cargo = cargo;
    }

    public void setCargoUnit(int cargoUnit) {
      this.cargoUnit = cargoUnit;
    }

    public void setConversionAmount(String conversionAmount) {
      this.conversionAmount = conversionAmount;
    }

    public void setConversionRate(String conversionRate) {
      this.conversionRate = conversionRate;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setDeliveryMobile(String deliveryMobile) {
      this.deliveryMobile = deliveryMobile;
    }

    public void setDeliveryUser(String deliveryUser) {
      this.deliveryUser = deliveryUser;
    }

    public void setEndAddress(String endAddress) {
      this.endAddress = endAddress;
    }

    public void setEndAddressDetail(String endAddressDetail) {
      this.endAddressDetail = endAddressDetail;
    }

    public void setEndCityCode(String endCityCode) {
      this.endCityCode = endCityCode;
    }

    public void setEndCityName(String endCityName) {
      this.endCityName = endCityName;
    }

    public void setEndCountyCode(String endCountyCode) {
      this.endCountyCode = endCountyCode;
    }

    public void setEndProvinceCode(String endProvinceCode) {
      this.endProvinceCode = endProvinceCode;
    }

    public void setGoodsId(String goodsId) {
      this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
      this.goodsName = goodsName;
    }

    public void setGoodsUnit(String goodsUnit) {
      this.goodsUnit = goodsUnit;
    }

    public void setGoodsUnitPrice(String goodsUnitPrice) {
      this.goodsUnitPrice = goodsUnitPrice;
    }

    public void setLoadingPrice(String loadingPrice) {
      this.loadingPrice = loadingPrice;
    }

    public void setOperatorId(String operatorId) {
      this.operatorId = operatorId;
    }

    public void setOwnerAccountId(String ownerAccountId) {
      this.ownerAccountId = ownerAccountId;
    }

    public void setOwnerCompanyId(String ownerCompanyId) {
      this.ownerCompanyId = ownerCompanyId;
    }

    public void setOwnerCompanyName(String ownerCompanyName) {
      this.ownerCompanyName = ownerCompanyName;
    }

    public void setOwnerName(String ownerName) {
      this.ownerName = ownerName;
    }

    public void setPrice(String price) {
      this.price = price;
    }

    public void setPublishTime(String publishTime) {
      this.publishTime = publishTime;
    }

    public void setReceiptCompanyName(String receiptCompanyName) {
      this.receiptCompanyName = receiptCompanyName;
    }

    public void setReceiptMobile(String receiptMobile) {
      this.receiptMobile = receiptMobile;
    }

    public void setReceiptUser(String receiptUser) {
      this.receiptUser = receiptUser;
    }

    public void setRemark(String remark) {
      this.remark = remark;
    }

    public void setStartAddress(String startAddress) {
      this.startAddress = startAddress;
    }

    public void setStartAddressDetail(String startAddressDetail) {
      this.startAddressDetail = startAddressDetail;
    }

    public void setStartCityCode(String startCityCode) {
      this.startCityCode = startCityCode;
    }

    public void setStartCityName(String startCityName) {
      this.startCityName = startCityName;
    }

    public void setStartCountyCode(String startCountyCode) {
      this.startCountyCode = startCountyCode;
    }

    public void setStartProvinceCode(String startProvinceCode) {
      this.startProvinceCode = startProvinceCode;
    }

    /**
     * Takes a string, unlike the outer setStatus, which takes an int.
     */
    public void setStatus(String status) {
      this.status = status;
    }

    public void setSumprice(String sumprice) {
      this.sumprice = sumprice;
    }

    public void setTransportRule(int transportRule) {
      this.transportRule = transportRule;
    }

    public void setUnloadingPrice(String unloadingPrice) {
      this.unloadingPrice = unloadingPrice;
    }

    public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
    }

    public void setVehicleType(String vehicleType) {
      this.vehicleType = vehicleType;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override public int describeContents() {
      return 0;
    }

    /**
     * Writes all 42 fields in declaration order: 31 strings, transportRule as an int, seven
     * strings ending with status, cargoUnit as an int, then the two owner names. Parcel stores no
     * field names, so this order alone defines the layout.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.goodsId);
      dest.writeString(this.ownerAccountId);
      dest.writeString(this.ownerCompanyId);
      dest.writeString(this.deliveryUser);
      dest.writeString(this.deliveryMobile);
      dest.writeString(this.startAddress);
      dest.writeString(this.startCityName);
      dest.writeString(this.startAddressDetail);
      dest.writeString(this.startProvinceCode);
      dest.writeString(this.startCityCode);
      dest.writeString(this.startCountyCode);
      dest.writeString(this.endAddress);
      dest.writeString(this.endCityName);
      dest.writeString(this.endAddressDetail);
      dest.writeString(this.endProvinceCode);
      dest.writeString(this.endCityCode);
      dest.writeString(this.endCountyCode);
      dest.writeString(this.createTime);
      dest.writeString(this.updateTime);
      dest.writeString(this.operatorId);
      dest.writeString(this.receiptUser);
      dest.writeString(this.receiptMobile);
      dest.writeString(this.receiptCompanyName);
      dest.writeString(this.goodsName);
      dest.writeString(this.amount);
      dest.writeString(this.cargo);
      dest.writeString(this.goodsUnitPrice);
      dest.writeString(this.goodsUnit);
      dest.writeString(this.vehicleType);
      dest.writeString(this.price);
      dest.writeString(this.sumprice);
      // The only int among the first 33 values. The constructor reads it with readInt at the same
      // slot, and a mismatch in type or position would shift every value read after it.
      dest.writeInt(this.transportRule);
      dest.writeString(this.conversionRate);
      dest.writeString(this.conversionAmount);
      dest.writeString(this.loadingPrice);
      dest.writeString(this.unloadingPrice);
      dest.writeString(this.remark);
      dest.writeString(this.publishTime);
      dest.writeString(this.status);
      // Second int, immediately after status. The constructor likewise reads it right after
      // status.
      dest.writeInt(this.cargoUnit);
      dest.writeString(this.ownerName);
      dest.writeString(this.ownerCompanyName);
    }

    /**
     * Rebuilds a GoodsBean by reading values back in exactly the order writeToParcel wrote them.
     * It is protected, so callers outside the package and its subclasses reach it through CREATOR.
     */
    protected GoodsBean(Parcel in) {
      this.goodsId = in.readString();
      this.ownerAccountId = in.readString();
      this.ownerCompanyId = in.readString();
      this.deliveryUser = in.readString();
      this.deliveryMobile = in.readString();
      this.startAddress = in.readString();
      this.startCityName = in.readString();
      this.startAddressDetail = in.readString();
      this.startProvinceCode = in.readString();
      this.startCityCode = in.readString();
      this.startCountyCode = in.readString();
      this.endAddress = in.readString();
      this.endCityName = in.readString();
      this.endAddressDetail = in.readString();
      this.endProvinceCode = in.readString();
      this.endCityCode = in.readString();
      this.endCountyCode = in.readString();
      this.createTime = in.readString();
      this.updateTime = in.readString();
      this.operatorId = in.readString();
      this.receiptUser = in.readString();
      this.receiptMobile = in.readString();
      this.receiptCompanyName = in.readString();
      this.goodsName = in.readString();
      this.amount = in.readString();
      this.cargo = in.readString();
      this.goodsUnitPrice = in.readString();
      this.goodsUnit = in.readString();
      this.vehicleType = in.readString();
      this.price = in.readString();
      this.sumprice = in.readString();
      // Slot 32, the int written for transportRule. The 31 strings before it must already have
      // been consumed.
      this.transportRule = in.readInt();
      this.conversionRate = in.readString();
      this.conversionAmount = in.readString();
      this.loadingPrice = in.readString();
      this.unloadingPrice = in.readString();
      this.remark = in.readString();
      this.publishTime = in.readString();
      this.status = in.readString();
      // Slot 40, the second int, cargoUnit, read right after status.
      this.cargoUnit = in.readInt();
      this.ownerName = in.readString();
      this.ownerCompanyName = in.readString();
    }

    /**
     * Must stay public, static, final and named CREATOR, because the Parcelable convention looks
     * up this field by name when readParcelable rebuilds a GoodsBean inside an order. The
     * unqualified Creator resolves to Parcelable.Creator, which is inherited as a member type from
     * the implemented interface.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
      @Override public GoodsBean createFromParcel(Parcel source) {
        return new GoodsBean(source);
      }

      // Returns an array of the requested size with every slot null, as Parcel needs when reading
      // typed arrays of this class.
      @Override public GoodsBean[] newArray(int size) {
        return new GoodsBean[size];
      }
    };
  }

  /**
   * Publishing account record with 20 fields: 16 strings and four ints (enable, mainType,
   * userType, sex). Its field list and Parcel layout match ReceiveAccountBean exactly, but the two
   * are distinct classes, each with its own CREATOR.
   */
  public static class PublishAccountBean implements Parcelable {
    private String accountId;
    private String loginName;
    private String mobile;
    private String email;
    private String qq;
    private String wechat;
    private String createTime;
    private String updateTime;
    /**
     * enable, mainType and userType are ints written back to back as Parcel values 9 to 11. Each
     * is 0 when unset.
     */
    private int enable;
    private int mainType;
    private int userType;
    private String realName;
    private String fkId;
    private String openId;
    private String nickName;
    private String userLogo;
    /**
     * Also an int, written as the 17th of 20 values, between userLogo and birthTime.
     */
    private int sex;
    private String birthTime;
    private String createUserId;
    private String createUserName;

    /**
     * Leaves all strings null and the four ints at 0.
     */
    public PublishAccountBean() {
    }

    /**
     * Getters return stored values directly. The int getters give 0 for fields never set or read.
     */
    public String getAccountId() {
      return accountId;
    }

    public String getBirthTime() {
      return birthTime;
    }

    public String getCreateTime() {
      return createTime;
    }

    public String getCreateUserId() {
      return createUserId;
    }

    public String getCreateUserName() {
      return createUserName;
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
     * Setters store the argument unchecked, with null allowed for every string field.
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

    public void setCreateUserId(String createUserId) {
      this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
      this.createUserName = createUserName;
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

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override public int describeContents() {
      return 0;
    }

    /**
     * Writes the 20 fields in declaration order: eight strings, the three ints, five strings, sex
     * as an int, then three strings. The Parcel constructor below reads that same sequence.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.accountId);
      dest.writeString(this.loginName);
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
      dest.writeString(this.createUserId);
      dest.writeString(this.createUserName);
    }

    /**
     * Reads the 20 values back in write order. A Parcel made by ReceiveAccountBean has the same
     * layout, but readParcelable picks the class from the name written ahead of the data, not from
     * the layout.
     */
    protected PublishAccountBean(Parcel in) {
      this.accountId = in.readString();
      this.loginName = in.readString();
      this.mobile = in.readString();
      this.email = in.readString();
      this.qq = in.readString();
      this.wechat = in.readString();
      this.createTime = in.readString();
      this.updateTime = in.readString();
      // Values 9 to 11 are ints, so the reads switch to readInt here and return to readString for
      // realName.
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
      this.createUserId = in.readString();
      this.createUserName = in.readString();
    }

    /**
     * Public static final field named CREATOR, found by name when an order's publishAccount is
     * read back. It delegates to the protected constructor.
     */
    public static final Creator<PublishAccountBean> CREATOR = new Creator<PublishAccountBean>() {
      @Override public PublishAccountBean createFromParcel(Parcel source) {
        return new PublishAccountBean(source);
      }

      @Override public PublishAccountBean[] newArray(int size) {
        return new PublishAccountBean[size];
      }
    };
  }

  /**
   * Publishing company record with 19 fields: 16 strings and three ints (enable, auditStatus,
   * submitStatus). Its layout is the same as ReceiveCompanyBean's, though each class has its own
   * CREATOR.
   */
  public static class PublishCompanyBean implements Parcelable {
    private String companyId;
    private String companyName;
    private String accountId;
    private String createTime;
    /**
     * An int written as the 5th value, between createTime and contactsName. It is 0 when unset.
     */
    private int enable;
    private String contactsName;
    private String contactsMobile;
    private String companyAddress;
    private String legalPerson;
    private String legalPersonId;
    private String companyLogo;
    private String creditCode;
    private String permitCode;
    /**
     * auditStatus and submitStatus are adjacent ints, Parcel values 14 and 15. Both default to 0.
     */
    private int auditStatus;
    private int submitStatus;
    private String updateTime;
    private String rejectReason;
    private String createUserId;
    private String rate;

    /**
     * Leaves every string null and the three ints at 0.
     */
    public PublishCompanyBean() {
    }

    /**
     * Getters return stored values directly, without copies or defaults beyond Java's.
     */
    public String getAccountId() {
      return accountId;
    }

    public int getAuditStatus() {
      return auditStatus;
    }

    public String getCompanyAddress() {
      return companyAddress;
    }

    public String getCompanyId() {
      return companyId;
    }

    public String getCompanyLogo() {
      return companyLogo;
    }

    public String getCompanyName() {
      return companyName;
    }

    public String getContactsMobile() {
      return contactsMobile;
    }

    public String getContactsName() {
      return contactsName;
    }

    public String getCreateTime() {
      return createTime;
    }

    public String getCreateUserId() {
      return createUserId;
    }

    public String getCreditCode() {
      return creditCode;
    }

    public int getEnable() {
      return enable;
    }

    public String getLegalPerson() {
      return legalPerson;
    }

    public String getLegalPersonId() {
      return legalPersonId;
    }

    public String getPermitCode() {
      return permitCode;
    }

    public String getRate() {
      return rate;
    }

    public String getRejectReason() {
      return rejectReason;
    }

    public int getSubmitStatus() {
      return submitStatus;
    }

    public String getUpdateTime() {
      return updateTime;
    }

    /**
     * Setters store the argument unchecked.
     */
    public void setAccountId(String accountId) {
      this.accountId = accountId;
    }

    public void setAuditStatus(int auditStatus) {
      this.auditStatus = auditStatus;
    }

    public void setCompanyAddress(String companyAddress) {
      this.companyAddress = companyAddress;
    }

    public void setCompanyId(String companyId) {
      this.companyId = companyId;
    }

    public void setCompanyLogo(String companyLogo) {
      this.companyLogo = companyLogo;
    }

    public void setCompanyName(String companyName) {
      this.companyName = companyName;
    }

    public void setContactsMobile(String contactsMobile) {
      this.contactsMobile = contactsMobile;
    }

    public void setContactsName(String contactsName) {
      this.contactsName = contactsName;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
      this.createUserId = createUserId;
    }

    public void setCreditCode(String creditCode) {
      this.creditCode = creditCode;
    }

    public void setEnable(int enable) {
      this.enable = enable;
    }

    public void setLegalPerson(String legalPerson) {
      this.legalPerson = legalPerson;
    }

    public void setLegalPersonId(String legalPersonId) {
      this.legalPersonId = legalPersonId;
    }

    public void setPermitCode(String permitCode) {
      this.permitCode = permitCode;
    }

    public void setRate(String rate) {
      this.rate = rate;
    }

    public void setRejectReason(String rejectReason) {
      this.rejectReason = rejectReason;
    }

    public void setSubmitStatus(int submitStatus) {
      this.submitStatus = submitStatus;
    }

    public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override public int describeContents() {
      return 0;
    }

    /**
     * Writes 19 values: four strings, enable as an int, eight strings, the two status ints, then
     * four strings. The constructor below must keep this exact pattern.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.companyId);
      dest.writeString(this.companyName);
      dest.writeString(this.accountId);
      dest.writeString(this.createTime);
      dest.writeInt(this.enable);
      dest.writeString(this.contactsName);
      dest.writeString(this.contactsMobile);
      dest.writeString(this.companyAddress);
      dest.writeString(this.legalPerson);
      dest.writeString(this.legalPersonId);
      dest.writeString(this.companyLogo);
      dest.writeString(this.creditCode);
      dest.writeString(this.permitCode);
      dest.writeInt(this.auditStatus);
      dest.writeInt(this.submitStatus);
      dest.writeString(this.updateTime);
      dest.writeString(this.rejectReason);
      dest.writeString(this.createUserId);
      dest.writeString(this.rate);
    }

    /**
     * Mirrors writeToParcel value by value. Reading a string where an int was written, or the
     * reverse, misaligns every field after it.
     */
    protected PublishCompanyBean(Parcel in) {
      this.companyId = in.readString();
      this.companyName = in.readString();
      this.accountId = in.readString();
      this.createTime = in.readString();
      this.enable = in.readInt();
      this.contactsName = in.readString();
      this.contactsMobile = in.readString();
      this.companyAddress = in.readString();
      this.legalPerson = in.readString();
      this.legalPersonId = in.readString();
      this.companyLogo = in.readString();
      this.creditCode = in.readString();
      this.permitCode = in.readString();
      this.auditStatus = in.readInt();
      this.submitStatus = in.readInt();
      this.updateTime = in.readString();
      this.rejectReason = in.readString();
      this.createUserId = in.readString();
      this.rate = in.readString();
    }

    /**
     * Public static final field named CREATOR, looked up by name when an order's publishCompany is
     * read. It delegates to the protected constructor.
     */
    public static final Creator<PublishCompanyBean> CREATOR =
        new Creator<PublishCompanyBean>() {
          @Override public PublishCompanyBean createFromParcel(Parcel source) {
            return new PublishCompanyBean(source);
          }

          @Override public PublishCompanyBean[] newArray(int size) {
            return new PublishCompanyBean[size];
          }
        };
  }

  /**
   * Receiving account record. Its 20 fields and Parcel layout are identical to
   * PublishAccountBean's, but its class name and CREATOR are its own, so a Parcel from one is
   * rebuilt only as that same class.
   */
  public static class ReceiveAccountBean implements Parcelable {
    private String accountId;
    private String loginName;
    private String mobile;
    private String email;
    private String qq;
    private String wechat;
    private String createTime;
    private String updateTime;
    /**
     * Three ints in a row (enable, mainType, userType), written as values 9 to 11. Each is 0 when
     * unset.
     */
    private int enable;
    private int mainType;
    private int userType;
    private String realName;
    private String fkId;
    private String openId;
    private String nickName;
    private String userLogo;
    /**
     * An int written as the 17th of 20 values, between userLogo and birthTime.
     */
    private int sex;
    private String birthTime;
    private String createUserId;
    private String createUserName;

    /**
     * Leaves all strings null and the four ints at 0.
     */
    public ReceiveAccountBean() {
    }

    /**
     * Getters return stored values directly.
     */
    public String getAccountId() {
      return accountId;
    }

    public String getBirthTime() {
      return birthTime;
    }

    public String getCreateTime() {
      return createTime;
    }

    public String getCreateUserId() {
      return createUserId;
    }

    public String getCreateUserName() {
      return createUserName;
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
     * Setters store the argument unchecked, null included.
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

    public void setCreateUserId(String createUserId) {
      this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
      this.createUserName = createUserName;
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

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override public int describeContents() {
      return 0;
    }

    /**
     * Same 20-value sequence as PublishAccountBean: eight strings, three ints, five strings, one
     * int, three strings. Changing one class's layout does not change the other's.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.accountId);
      dest.writeString(this.loginName);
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
      dest.writeString(this.createUserId);
      dest.writeString(this.createUserName);
    }

    /**
     * Reads back in write order. readInt is used only at slots 9, 10, 11 and 17.
     */
    protected ReceiveAccountBean(Parcel in) {
      this.accountId = in.readString();
      this.loginName = in.readString();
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
      this.createUserId = in.readString();
      this.createUserName = in.readString();
    }

    /**
     * Public static final field named CREATOR, looked up by name when an order's receiveAccount is
     * read. It delegates to the protected constructor.
     */
    public static final Creator<ReceiveAccountBean> CREATOR =
        new Creator<ReceiveAccountBean>() {
          @Override public ReceiveAccountBean createFromParcel(Parcel source) {
            return new ReceiveAccountBean(source);
          }

          @Override public ReceiveAccountBean[] newArray(int size) {
            return new ReceiveAccountBean[size];
          }
        };
  }

  /**
   * Receiving company record with 19 fields: 16 strings and three ints (enable, auditStatus,
   * submitStatus). Its Parcel layout matches PublishCompanyBean's.
   */
  public static class ReceiveCompanyBean implements Parcelable {
    private String companyId;
    private String companyName;
    private String accountId;
    private String createTime;
    /**
     * An int written as the 5th value, after createTime.
     */
    private int enable;
    private String contactsName;
    private String contactsMobile;
    private String companyAddress;
    private String legalPerson;
    private String legalPersonId;
    private String companyLogo;
    private String creditCode;
    private String permitCode;
    /**
     * auditStatus and submitStatus are adjacent ints, Parcel values 14 and 15.
     */
    private int auditStatus;
    private int submitStatus;
    private String updateTime;
    private String rejectReason;
    private String createUserId;
    private String rate;

    /**
     * Leaves every string null and the three ints at 0.
     */
    public ReceiveCompanyBean() {
    }

    /**
     * Getters return stored values directly.
     */
    public String getAccountId() {
      return accountId;
    }

    public int getAuditStatus() {
      return auditStatus;
    }

    public String getCompanyAddress() {
      return companyAddress;
    }

    public String getCompanyId() {
      return companyId;
    }

    public String getCompanyLogo() {
      return companyLogo;
    }

    public String getCompanyName() {
      return companyName;
    }

    public String getContactsMobile() {
      return contactsMobile;
    }

    public String getContactsName() {
      return contactsName;
    }

    public String getCreateTime() {
      return createTime;
    }

    public String getCreateUserId() {
      return createUserId;
    }

    public String getCreditCode() {
      return creditCode;
    }

    public int getEnable() {
      return enable;
    }

    public String getLegalPerson() {
      return legalPerson;
    }

    public String getLegalPersonId() {
      return legalPersonId;
    }

    public String getPermitCode() {
      return permitCode;
    }

    public String getRate() {
      return rate;
    }

    public String getRejectReason() {
      return rejectReason;
    }

    public int getSubmitStatus() {
      return submitStatus;
    }

    public String getUpdateTime() {
      return updateTime;
    }

    /**
     * Setters store the argument unchecked.
     */
    public void setAccountId(String accountId) {
      this.accountId = accountId;
    }

    public void setAuditStatus(int auditStatus) {
      this.auditStatus = auditStatus;
    }

    public void setCompanyAddress(String companyAddress) {
      this.companyAddress = companyAddress;
    }

    public void setCompanyId(String companyId) {
      this.companyId = companyId;
    }

    public void setCompanyLogo(String companyLogo) {
      this.companyLogo = companyLogo;
    }

    public void setCompanyName(String companyName) {
      this.companyName = companyName;
    }

    public void setContactsMobile(String contactsMobile) {
      this.contactsMobile = contactsMobile;
    }

    public void setContactsName(String contactsName) {
      this.contactsName = contactsName;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
      this.createUserId = createUserId;
    }

    public void setCreditCode(String creditCode) {
      this.creditCode = creditCode;
    }

    public void setEnable(int enable) {
      this.enable = enable;
    }

    public void setLegalPerson(String legalPerson) {
      this.legalPerson = legalPerson;
    }

    public void setLegalPersonId(String legalPersonId) {
      this.legalPersonId = legalPersonId;
    }

    public void setPermitCode(String permitCode) {
      this.permitCode = permitCode;
    }

    public void setRate(String rate) {
      this.rate = rate;
    }

    public void setRejectReason(String rejectReason) {
      this.rejectReason = rejectReason;
    }

    public void setSubmitStatus(int submitStatus) {
      this.submitStatus = submitStatus;
    }

    public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override public int describeContents() {
      return 0;
    }

    /**
     * Writes 19 values: four strings, enable as an int, eight strings, the two status ints, then
     * four strings.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.companyId);
      dest.writeString(this.companyName);
      dest.writeString(this.accountId);
      dest.writeString(this.createTime);
      dest.writeInt(this.enable);
      dest.writeString(this.contactsName);
      dest.writeString(this.contactsMobile);
      dest.writeString(this.companyAddress);
      dest.writeString(this.legalPerson);
      dest.writeString(this.legalPersonId);
      dest.writeString(this.companyLogo);
      dest.writeString(this.creditCode);
      dest.writeString(this.permitCode);
      dest.writeInt(this.auditStatus);
      dest.writeInt(this.submitStatus);
      dest.writeString(this.updateTime);
      dest.writeString(this.rejectReason);
      dest.writeString(this.createUserId);
      dest.writeString(this.rate);
    }

    /**
     * Reads the 19 values back in exactly the order written above.
     */
    protected ReceiveCompanyBean(Parcel in) {
      this.companyId = in.readString();
      this.companyName = in.readString();
      this.accountId = in.readString();
      this.createTime = in.readString();
      this.enable = in.readInt();
      this.contactsName = in.readString();
      this.contactsMobile = in.readString();
      this.companyAddress = in.readString();
      this.legalPerson = in.readString();
      this.legalPersonId = in.readString();
      this.companyLogo = in.readString();
      this.creditCode = in.readString();
      this.permitCode = in.readString();
      this.auditStatus = in.readInt();
      this.submitStatus = in.readInt();
      this.updateTime = in.readString();
      this.rejectReason = in.readString();
      this.createUserId = in.readString();
      this.rate = in.readString();
    }

    /**
     * Public static final field named CREATOR, looked up by name when an order's receiveCompany is
     * read. It delegates to the protected constructor.
     */
    public static final Creator<ReceiveCompanyBean> CREATOR =
        new Creator<ReceiveCompanyBean>() {
          @Override public ReceiveCompanyBean createFromParcel(Parcel source) {
            return new ReceiveCompanyBean(source);
          }

          @Override public ReceiveCompanyBean[] newArray(int size) {
            return new ReceiveCompanyBean[size];
          }
        };
  }

  /**
   * Writes 23 values: 17 strings, the status int and five nested records. Each writeParcelable
   * writes the record's class name and then calls that record's writeToParcel with the same flags;
   * a null record is written as a null marker alone. For example, an order with only orderId set
   * writes orderId, a null string, a null goods marker, and so on down the list.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.orderId);
    dest.writeString(this.goodsId);
    // The goods record goes third, right after goodsId. The constructor reads it at the same
    // position with GoodsBean's class loader.
    dest.writeParcelable(this.goods, flags);
    dest.writeString(this.ownerAccountId);
    dest.writeParcelable(this.publishAccount, flags);
    dest.writeString(this.ownerCompanyId);
    dest.writeParcelable(this.publishCompany, flags);
    dest.writeString(this.receiveId);
    // The receiving company comes before the receiving account. If only one side swapped them,
    // readParcelable would rebuild a ReceiveAccountBean where a ReceiveCompanyBean is expected,
    // and the assignment would throw ClassCastException.
    dest.writeParcelable(this.receiveCompany, flags);
    dest.writeString(this.receiveUserId);
    dest.writeParcelable(this.receiveAccount, flags);
    dest.writeString(this.createTime);
    dest.writeString(this.updateTime);
    dest.writeString(this.orderAmount);
    dest.writeString(this.receiveTime);
    dest.writeString(this.operatorId);
    // status is the 17th value and the only int written directly by the outer class.
    dest.writeInt(this.status);
    dest.writeString(this.isManualCompletion);
    dest.writeString(this.completeTime);
    dest.writeString(this.loadingAmount);
    dest.writeString(this.unloadAmount);
    dest.writeString(this.dispatchAmount);
    dest.writeString(this.waitDispatchAmount);
  }

  /**
   * Reads the 23 values in the order writeToParcel wrote them. Each nested read passes that
   * class's loader so Parcel can resolve the stored class name to its CREATOR. A null marker comes
   * back as null and leaves that field null.
   */
  protected OrderDetailVo(Parcel in) {
    this.orderId = in.readString();
    this.goodsId = in.readString();
    // Rebuilds the goods record through GoodsBean.CREATOR, which consumes all 42 of its values
    // before the next outer string is read.
    this.goods = in.readParcelable(GoodsBean.class.getClassLoader());
    this.ownerAccountId = in.readString();
    this.publishAccount = in.readParcelable(PublishAccountBean.class.getClassLoader());
    this.ownerCompanyId = in.readString();
    this.publishCompany = in.readParcelable(PublishCompanyBean.class.getClassLoader());
    this.receiveId = in.readString();
    this.receiveCompany = in.readParcelable(ReceiveCompanyBean.class.getClassLoader());
    this.receiveUserId = in.readString();
    // Read last among the nested records, matching its write position after receiveCompany.
    this.receiveAccount = in.readParcelable(ReceiveAccountBean.class.getClassLoader());
    this.createTime = in.readString();
    this.updateTime = in.readString();
    this.orderAmount = in.readString();
    this.receiveTime = in.readString();
    this.operatorId = in.readString();
    // Read with readInt at slot 17, matching the writeInt in writeToParcel.
    this.status = in.readInt();
    this.isManualCompletion = in.readString();
    this.completeTime = in.readString();
    this.loadingAmount = in.readString();
    this.unloadAmount = in.readString();
    this.dispatchAmount = in.readString();
    this.waitDispatchAmount = in.readString();
  }

  /**
   * Public static final field named CREATOR, which the Parcelable convention looks up by name
   * whenever an OrderDetailVo is read from a Parcel. It delegates to the protected constructor.
   */
  public static final Creator<OrderDetailVo> CREATOR = new Creator<OrderDetailVo>() {
    @Override public OrderDetailVo createFromParcel(Parcel source) {
      return new OrderDetailVo(source);
    }

    // Returns an array of the requested size with every slot null.
    @Override public OrderDetailVo[] newArray(int size) {
      return new OrderDetailVo[size];
    }
  };
}
