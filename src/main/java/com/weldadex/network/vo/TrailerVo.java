/*
 * Holds one page of trailer records: the outer class keeps the paging counters and the list of
 * rows, and each nested ListBean row keeps the fields of one trailer. Neither class does more than
 * get and set fields, except that ListBean can be written to an Android Parcel and rebuilt from
 * one. Only eleven ListBean fields go through the Parcel, and writeToParcel and the Parcel
 * constructor must write and read them in the same order because Parcel values carry no names.
 */
package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Page wrapper that checks nothing: the four counters and the list are stored as given, so nothing
 * keeps the list size within pageSize or matches pages to total. No constructor is declared, so
 * the implicit no-argument one leaves every counter at zero and the list at null until the setters
 * run.
 */
public class TrailerVo {


    private int pageNo; //页索引
    private int pageSize; //每页数量
    private int pages; //总页数
    private int total; //总条数
    /**
     * Rows of this page; null until setList runs, so callers that iterate it must handle null, and
     * an empty list is stored as is.
     */
    private List<ListBean> list;


    /**
     * Returns the stored reference itself, so changes a caller makes to the returned list also
     * show up in this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Returns 0 until setPageNo is called, since int fields default to zero; nothing here fixes
     * whether pages count from 0 or 1.
     */
    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }


    /**
     * Keeps the caller's list reference, so later changes to that list are seen through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Stored as given and never derived from total and pageSize; for example, after setTotal(45)
     * and setPageSize(10), getPages still returns 0 until this setter is called.
     */
    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * One trailer row. Most fields are typed Object, so their getters return whatever value was
     * stored, and callers must check its runtime type or call toString before using it as text or
     * a number. Because the only declared constructor takes a Parcel, the class has no no-argument
     * constructor, and new can build it only from a Parcel.
     */
    public static class ListBean implements Parcelable {
        private String trailerId;   //车辆id
        private String trailerNo;   //车牌号
        private String platenoType;  //车牌类型
        /**
         * Primitive int, so it reads 0 when never set rather than null, and an unset status cannot
         * be told apart from one set to 0.
         */
        private int auditStatus;  //审核状态
        private String auditStatusName; //审核状态名
        private String platenoTypeName;  //车牌类型名
        /**
         * The Object-typed fields from here down can hold any kind of value, and none of them is
         * written to the Parcel, so each is null after a row is rebuilt from one.
         */
        private Object authorityType;   //承运资质证件类别
        private Object axle;
        private Object brandModel;  //品牌型号
        private Object carEgistrationUnit;  //道路运输证拟操作单位
        private  Object  carModel;  //车辆型号
        private Object carframeNo;     // 车架号
        private Object chasisNo;    //  底盘型号
        private  Object  createTime;  //  创建时间
        private  Object createUserId;    // 创建人id
        private Object deadWeight;    // 核定载质量
        /**
         * Sent through the Parcel together with driverName and masterDriverName, unlike the Object
         * fields around it.
         */
        private String driverId ;       //主驾驶员Id
        private String driverName;    //  主驾驶员名称
        private Object drivingLicense;      //行驶证扫描件
        private  Object enable;    // 是否锁定
        private  Object  engineNo;   //   发动机号
        private Object freeze;
        private Object gpsNo ;  //  设备号
        private  Object  insuranceDueTime ;    // 保险单有效期
        private Object  isDraft  ;      // 是否草稿
        private  Object  issueDate  ;   //  发证日期
        private  Object  issuingAuthority  ;// 核发机构
        private Object licenceNo  ;  // 经营许可证编号
        private Object licenseDueTime  ;    //  经营许可证有效期
        private Object licensePlateColor  ;
        private  String  masterDriverName ; //主驾驶员姓名
        private Object mobile ;      //   车主电话
        private  Object   operatorId ;        //  操作人id
        private Object ownerName  ;    // 车辆所有人
        private  Object  registrationDate   ; // 车辆注册日期
        private Object  rejectReason ;   // 驳回原因
        private Object   relationId ;
        private  Object reportStatus  ;  //主帐号审核状态
        private Object source ;       //运管数据对接
        private Object  sourceId  ;
        private Object sourceName ;
        private  Object stopTrans ;     // 是否是停运状态
        private Object subReportStatus ;
        private  Object  totalMass;      //  总质量（kg）
        private Object trailerDueTime ;  //  道路运输证到期时间
        private Object trailerLicense ; //  挂车道路运输证

        private  Object trailerType  ;   //  挂车类型
        private  Object transportDueTime   ;
        private Object transportLicense;;   //  挂车道路运输证扫描件
        private  Object  truckHigh;     //  车厢高（cm）
        /**
         * Primitive double, unlike the Object-typed truckHigh and truckWide beside it, so it
         * defaults to 0.0; it is the only double carried through the Parcel.
         */
        private  double truckLength ;     // 车长（cm）
        private  Object  truckStatus;    // 车辆状态
        private  Object truckWide;      //  车厢宽（cm）
        private Object updateTime;    // 修改时间
        private Object usenseFuelType; //  燃料种类
        private Object usenseVehicleTypeCode; // 车辆,挂车类型
        private Object vehicleCode    ; // 运政车辆编码
        private Object vehicleEnergyType  ; //运政车辆能源种类
        private  Object  vehicleNature  ; //运政车辆类别
        private Object vehicleType ;  // 车型
        private Object vehicleTypeName ;    // 车辆类型名
        private  Object vin ;   //   车辆识别号




        public String getTrailerId() {
            return trailerId;
        }

        public String getTrailerNo() {
            return trailerNo;
        }

        public String getPlatenoType() {
            return platenoType;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAuditStatusName() {
            return auditStatusName;
        }

        public String getPlatenoTypeName() {
            return platenoTypeName;
        }

        /**
         * This and the other Object getters return the stored value untyped; null means it was
         * never set, was set to null, or the row was rebuilt from a Parcel.
         */
        public Object getAuthorityType() {
            return authorityType;
        }

        public Object getAxle() {
            return axle;
        }

        public Object getBrandModel() {
            return brandModel;
        }

        public Object getCarEgistrationUnit() {
            return carEgistrationUnit;
        }

        public Object getCarModel() {
            return carModel;
        }

        public Object getCarframeNo() {
            return carframeNo;
        }

        public Object getChasisNo() {
            return chasisNo;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getCreateUserId() {
            return createUserId;
        }

        public Object getDeadWeight() {
            return deadWeight;
        }

        public String getDriverId() {
            return driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public Object getDrivingLicense() {
            return drivingLicense;
        }

        public Object getEnable() {
            return enable;
        }

        public Object getEngineNo() {
            return engineNo;
        }

        public Object getFreeze() {
            return freeze;
        }

        public Object getGpsNo() {
            return gpsNo;
        }

        public Object getInsuranceDueTime() {
            return insuranceDueTime;
        }

        public Object getIsDraft() {
            return isDraft;
        }

        public Object getIssueDate() {
            return issueDate;
        }

        public Object getIssuingAuthority() {
            return issuingAuthority;
        }

        public Object getLicenceNo() {
            return licenceNo;
        }

        public Object getLicenseDueTime() {
            return licenseDueTime;
        }

        public Object getLicensePlateColor() {
            return licensePlateColor;
        }

        public String getMasterDriverName() {
            return masterDriverName;
        }

        public Object getMobile() {
            return mobile;
        }

        public Object getOperatorId() {
            return operatorId;
        }

        public Object getOwnerName() {
            return ownerName;
        }

        public Object getRegistrationDate() {
            return registrationDate;
        }

        public Object getRejectReason() {
            return rejectReason;
        }

        public Object getRelationId() {
            return relationId;
        }

        public Object getReportStatus() {
            return reportStatus;
        }

        public Object getSource() {
            return source;
        }

        public Object getSourceId() {
            return sourceId;
        }

        public Object getSourceName() {
            return sourceName;
        }

        public Object getStopTrans() {
            return stopTrans;
        }

        public Object getSubReportStatus() {
            return subReportStatus;
        }

        public Object getTotalMass() {
            return totalMass;
        }

        public Object getTrailerDueTime() {
            return trailerDueTime;
        }

        public Object getTrailerLicense() {
            return trailerLicense;
        }

        public Object getTrailerType() {
            return trailerType;
        }

        public Object getTransportDueTime() {
            return transportDueTime;
        }

        public Object getTransportLicense() {
            return transportLicense;
        }

        public Object getTruckHigh() {
            return truckHigh;
        }

        /**
         * Returns 0.0 when never set, since the field is primitive.
         */
        public double getTruckLength() {
            return truckLength;
        }

        public Object getTruckStatus() {
            return truckStatus;
        }

        public Object getTruckWide() {
            return truckWide;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public Object getUsenseFuelType() {
            return usenseFuelType;
        }

        public Object getUsenseVehicleTypeCode() {
            return usenseVehicleTypeCode;
        }

        public Object getVehicleCode() {
            return vehicleCode;
        }

        public Object getVehicleEnergyType() {
            return vehicleEnergyType;
        }

        public Object getVehicleNature() {
            return vehicleNature;
        }

        public Object getVehicleType() {
            return vehicleType;
        }

        public Object getVehicleTypeName() {
            return vehicleTypeName;
        }

        public Object getVin() {
            return vin;
        }



        /**
         * Setters store values as given, with no checks; those for trailerId, trailerNo and
         * platenoType come further down among the others.
         */
        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuditStatusName(String auditStatusName) {
            this.auditStatusName = auditStatusName;
        }

        public void setAuthorityType(Object authorityType) {
            this.authorityType = authorityType;
        }

        public void setAxle(Object axle) {
            this.axle = axle;
        }

        public void setBrandModel(Object brandModel) {
            this.brandModel = brandModel;
        }

        public void setCarEgistrationUnit(Object carEgistrationUnit) {
            this.carEgistrationUnit = carEgistrationUnit;
        }

        public void setCarModel(Object carModel) {
            this.carModel = carModel;
        }

        public void setCarframeNo(Object carframeNo) {
            this.carframeNo = carframeNo;
        }

        public void setChasisNo(Object chasisNo) {
            this.chasisNo = chasisNo;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(Object createUserId) {
            this.createUserId = createUserId;
        }

        public void setDeadWeight(Object deadWeight) {
            this.deadWeight = deadWeight;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setDrivingLicense(Object drivingLicense) {
            this.drivingLicense = drivingLicense;
        }

        public void setEnable(Object enable) {
            this.enable = enable;
        }

        public void setEngineNo(Object engineNo) {
            this.engineNo = engineNo;
        }

        public void setFreeze(Object freeze) {
            this.freeze = freeze;
        }

        public void setGpsNo(Object gpsNo) {
            this.gpsNo = gpsNo;
        }

        public void setInsuranceDueTime(Object insuranceDueTime) {
            this.insuranceDueTime = insuranceDueTime;
        }

        public void setIsDraft(Object isDraft) {
            this.isDraft = isDraft;
        }

        public void setIssueDate(Object issueDate) {
            this.issueDate = issueDate;
        }

        public void setIssuingAuthority(Object issuingAuthority) {
            this.issuingAuthority = issuingAuthority;
        }

        public void setLicenceNo(Object licenceNo) {
            this.licenceNo = licenceNo;
        }

        public void setLicenseDueTime(Object licenseDueTime) {
            this.licenseDueTime = licenseDueTime;
        }

        public void setLicensePlateColor(Object licensePlateColor) {
            this.licensePlateColor = licensePlateColor;
        }

        public void setMasterDriverName(String masterDriverName) {
            this.masterDriverName = masterDriverName;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public void setOperatorId(Object operatorId) {
            this.operatorId = operatorId;
        }

        public void setOwnerName(Object ownerName) {
            this.ownerName = ownerName;
        }

        public void setPlatenoType(String platenoType) {
            this.platenoType = platenoType;
        }


        public void setPlatenoTypeName(String platenoTypeName) {
            this.platenoTypeName = platenoTypeName;
        }

        public void setRegistrationDate(Object registrationDate) {
            this.registrationDate = registrationDate;
        }

        public void setRejectReason(Object rejectReason) {
            this.rejectReason = rejectReason;
        }

        public void setRelationId(Object relationId) {
            this.relationId = relationId;
        }

        public void setReportStatus(Object reportStatus) {
            this.reportStatus = reportStatus;
        }

        public void setSource(Object source) {
            this.source = source;
        }

        public void setSourceId(Object sourceId) {
            this.sourceId = sourceId;
        }

        public void setSourceName(Object sourceName) {
            this.sourceName = sourceName;
        }

        public void setStopTrans(Object stopTrans) {
            this.stopTrans = stopTrans;
        }

        public void setSubReportStatus(Object subReportStatus) {
            this.subReportStatus = subReportStatus;
        }

        public void setTotalMass(Object totalMass) {
            this.totalMass = totalMass;
        }

        public void setTrailerDueTime(Object trailerDueTime) {
            this.trailerDueTime = trailerDueTime;
        }

        public void setTrailerId(String trailerId) {
            this.trailerId = trailerId;
        }

        public void setTrailerLicense(Object trailerLicense) {
            this.trailerLicense = trailerLicense;
        }

        public void setTrailerNo(String trailerNo) {
            this.trailerNo = trailerNo;
        }

        public void setTrailerType(Object trailerType) {
            this.trailerType = trailerType;
        }

        public void setTransportDueTime(Object transportDueTime) {
            this.transportDueTime = transportDueTime;
        }

        public void setTransportLicense(Object transportLicense) {
            this.transportLicense = transportLicense;
        }

        public void setTruckHigh(Object truckHigh) {
            this.truckHigh = truckHigh;
        }

        public void setTruckLength(double truckLength) {
            this.truckLength = truckLength;
        }

        public void setTruckStatus(Object truckStatus) {
            this.truckStatus = truckStatus;
        }

        public void setTruckWide(Object truckWide) {
            this.truckWide = truckWide;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUsenseFuelType(Object usenseFuelType) {
            this.usenseFuelType = usenseFuelType;
        }

        public void setUsenseVehicleTypeCode(Object usenseVehicleTypeCode) {
            this.usenseVehicleTypeCode = usenseVehicleTypeCode;
        }

        public void setVehicleCode(Object vehicleCode) {
            this.vehicleCode = vehicleCode;
        }

        public void setVehicleEnergyType(Object vehicleEnergyType) {
            this.vehicleEnergyType = vehicleEnergyType;
        }

        public void setVehicleNature(Object vehicleNature) {
            this.vehicleNature = vehicleNature;
        }

        public void setVehicleType(Object vehicleType) {
            this.vehicleType = vehicleType;
        }

        public void setVehicleTypeName(Object vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }

        public void setVin(Object vin) {
            this.vin = vin;
        }

        /**
         * Rebuilds a row by reading the eleven values in exactly the order writeToParcel wrote
         * them; for example, truckLength is the fourth read and the fourth write. Reading in
         * another order would put values in the wrong fields or read them with the wrong type,
         * such as reading the double as a string. Every Object-typed field stays null, since none
         * is read here.
         */
        protected ListBean(Parcel in) {
            trailerId = in.readString();
            platenoType = in.readString();
            trailerNo = in.readString();
            // readDouble at the fourth position matches the writeDouble in writeToParcel; a string
            // read here would misalign every value after it.
            truckLength = in.readDouble();
            driverId = in.readString();
            auditStatus = in.readInt();
            // Read seventh, between auditStatus and auditStatusName, matching its write position,
            // even though the field itself is declared further down.
            trailerNoColor = in.readString();
            auditStatusName = in.readString();
            driverName = in.readString();
            masterDriverName = in.readString();
            platenoTypeName = in.readString();
        }

        /**
         * Factory that the Parcelable mechanism looks up by the name CREATOR to rebuild rows;
         * createFromParcel hands the Parcel to the protected constructor, which it can reach
         * because it is nested in ListBean.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of the requested length with every slot null, for reading
                // several rows at once.
                return new ListBean[size];
            }
        };

        public String getTrailerNoColor() {
            return trailerNoColor;
        }

        public void setTrailerNoColor(String trailerNoColor) {
            this.trailerNoColor = trailerNoColor;
        }

        /**
         * Declared after its accessors; where a field is declared has no effect on the Parcel
         * layout, which depends only on the order of calls in writeToParcel and the Parcel
         * constructor.
         */
        private String trailerNoColor; //车牌颜色

        /**
         * Returns 0 because none of the written values is a file descriptor; they are strings, one
         * int and one double.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the eleven Parcel-carried fields and does not look at flags. A null String is
         * written as a null marker and read back as null, so unset string fields come back unset.
         * A field added here needs its matching read at the same position in the Parcel
         * constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(trailerId);
            dest.writeString(platenoType);
            dest.writeString(trailerNo);
            // The one double in the sequence; the constructor must read it with readDouble at this
            // same fourth position.
            dest.writeDouble(truckLength);
            dest.writeString(driverId);
            // Written with writeInt and read with readInt at the sixth position; auditStatusName
            // travels separately two places later.
            dest.writeInt(auditStatus);
            dest.writeString(trailerNoColor);
            dest.writeString(auditStatusName);
            dest.writeString(driverName);
            dest.writeString(masterDriverName);
            // Last value written and so last read; a field appended after it must be read after
            // platenoTypeName in the constructor.
            dest.writeString(platenoTypeName);
        }
    }
}
