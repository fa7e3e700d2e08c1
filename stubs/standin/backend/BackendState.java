// Stand-in for the logistics back end (not available here), written from the app's calls
// (net.ellazo.ComplaintApi, VehicleApi, GoodsOrderApi, DriverApi, IdCardApi, OilOrderService).
// This class holds the in-memory state (accounts with the driver's documents, audit status, face
// check, signed transport agreement, own waybills with their loading, unloading and ratings, wallet
// with its bank card and bills, and fuel card balances with the fuel orders, sessions, SMS codes,
// the RSA key pair, the newest app version, uploaded files, the vehicles known by plate with their
// documents, audit status and linked accounts, the trailers likewise (known by their trailer
// plate), the drivers' payees with their bank cards, the goods with their orders, the waybill
// templates, fuel stations with their price lists, vehicle types and banks read from data.json,
// the city names of the app's city list) and the endpoints, registered by path in addRoutes.
// Every answer is computed from this state; the consent forms are one-page PDFs and the bank
// logos small PNGs made here (consentPdf, bankLogo) from it.
// Callers synchronize on the instance.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;

import standin.backend.BackendServer.Failure;
import standin.backend.BackendServer.Handler;
import standin.backend.BackendServer.Raw;
import standin.backend.BackendServer.Request;

class BackendState {

    static final int OK = 0;
    static final int ERROR = 1;
    static final int TOKEN_INVALID = 1001;
    /** "No record": the app (LogisStatusFunc.DATE_IS_NULL) passes over it without a message. */
    static final int NO_RECORD = -9999;

    static class Account {
        String accountId, driverId, mobile, realName, userLogo;
        byte[] salt, passwordHash;
        int auditStatus; // 0 not yet submitted, 1 under review, 2 passed, 3 rejected
        String rejectReason; // the back office's reason when auditStatus is 3
        // The driver's documents as submitted (DriverAuthParamVo).
        String identityCard, drivingCard, qualificationNo, quasiDriving, issuingAuthority,
                drivingLimitStart, drivingLimit, licenseDate, address;
        int sex;
        // Paths of uploaded files: ID card both sides, driving licence pages, qualification.
        String idcardFrontPic, idcardObversePic, driverLicenseOriginalPic,
                driverLicenseSecondaryPic, driverLicenseThirdPic, qualificationPic;
        LocalDate licenceExpiry; // the driving licence's end of validity (drivingLimit); null: none
        boolean personVerified; // the face check passed (not reachable here: no face service)
        String bizToken; // the last face verification session handed out
        BigDecimal balanceOil = BigDecimal.ZERO, balanceLng = BigDecimal.ZERO; // fuel card
        BigDecimal walletBalance = BigDecimal.ZERO, walletIncome = BigDecimal.ZERO;
        WalletCard walletCard; // the wallet's own bank card (wallet/bindCard); null: none
        final List<Bill> bills = new ArrayList<>(); // the wallet's transactions, oldest first
        final List<String> complaints = new ArrayList<>(); // feedback and requests, as sent
        String signedAgreementPath; // the signed transport agreement (a PDF's path); null: none
        String signedServicePath; // the signed second agreement, the service one; null: none
        // The driver's waybills: of the orders taken (newest first), then copies of the templates.
        final List<JsonObject> waybills = new ArrayList<>();
        final List<FuelOrder> fuelOrders = new ArrayList<>(); // oldest first
    }

    /**
     * A driver's fuel order at one pump of a station (OilOrderListVo.ListBean names): a grade
     * (oilType, oilNo) bought for an amount at the pump price, at the prices the driver was shown.
     * payStatus 0 waiting for payment, 1 paid (from the fuel balance, or the LNG balance for
     * oilType 3), 2 failed (the balance was short; it can be paid again). litre = amount /
     * priceGun (20 decimals, as the app has it) stays when the order is re-priced; amount is then
     * litre x the new priceGun, unrounded. The money, as the app works it out (two decimals, half
     * even): makeupPrice = litre x (priceGun - platformPrice), the discount; oilPrice = amount -
     * that discount, what is paid.
     */
    static class FuelOrder {
        String orderNo, createUserId, driverId, driverName, driverPhone, gasId, gasName,
                gasAddress, oilType, oilNo, oilName, oilProductName, gunNo, modifyTime, paySn;
        long createTime; // ms since the epoch
        int payStatus;
        BigDecimal amount, litre, priceGun, platformPrice, groupOilPrice;

        BigDecimal makeup() {
            return litre.multiply(priceGun.subtract(platformPrice));
        }

        BigDecimal oilPrice() {
            return amount.subtract(makeup()).setScale(2, RoundingMode.HALF_EVEN);
        }
    }

    /** A vehicle or a trailer, known by its plate across accounts (see Fleet). */
    static class Vehicle {
        String id; // truckId or trailerId
        final Map<String, String> fields = new LinkedHashMap<>(); // its Fleet's fields as submitted
        int auditStatus = 1; // 1 under review, 2 approved, 3 rejected
        String rejectReason; // the back office's reason when auditStatus is 3
        final List<Account> accounts = new ArrayList<>(); // the accounts it is linked to
    }

    /**
     * The order of one goods, taken whole by one waybill. Status as RecOrderActivity names it:
     * 1 new, 2 being taken (partly dispatched: not reached here), 3 dispatched, 4 delivered,
     * 5 complete; only 1 and 2 can be taken (OrderDetailPresenter.recOrder).
     */
    static class Order {
        String orderId;
        JsonObject goods;
        int status = 1;
        String createTime, updateTime, receiveTime; // yyyy-MM-dd HH:mm; receiveTime once taken
        String receiveUserId; // the account that took it
        BigDecimal dispatched = BigDecimal.ZERO; // the amount on waybills
    }

    /**
     * The bank card a driver withdraws his wallet to (BindCardParamVo as checked): bankCode a bank
     * code of data.json's banks, divisionCode a city's division code of the app's city list.
     */
    static class WalletCard {
        String name, identityCard, bankCard, bankCode, bankName, divisionCode, divisionName;
    }

    /**
     * One transaction of a wallet (BillVo.Bill names): type R top-up, T transfer, W withdrawal,
     * B refund; chgFlag "1" money in, "0" money out; createTime yyyy-MM-dd HH:mm:ss; amt the amount
     * with two decimals, without a sign.
     */
    static class Bill {
        String type, chgFlag, createTime, amt;
    }

    /**
     * A person a driver has his freight paid to (PayeeVo names), with at most one bank card. Each
     * driver with payees has exactly one default payee.
     */
    static class Payee {
        Account owner; // the driver who added it
        String payeeId, payeeName, mobile, idCard, createTime, updateTime;
        boolean isDefault;
        boolean signed; // signed up with the bank (bank/addSign), which a card needs
        // The bank card: null while none is bound; openBank a bank code of data.json's banks,
        // bankCity a city's division code of the app's city list.
        String bankCard, openBank, openBankName, bankCity, bankCityName;
    }

    /**
     * The goods fields sent as they are in data.json (GoodVo.ListBean.GoodsBean and
     * OrderDetailVo.GoodsBean names); absent ones are null.
     */
    private static final String[] GOODS_FIELDS = {"goodsId", "goodsName", "amount", "goodsUnit",
            "price", "goodsUnitPrice", "cargo", "conversionRate", "loadingPrice", "unloadingPrice",
            "ownerCompanyName", "deliveryUser", "deliveryMobile", "startCityCode", "startCityName",
            "startAddress", "startAddressDetail", "receiptUser", "receiptMobile",
            "receiptCompanyName", "endCityCode", "endCityName", "endAddress", "endAddressDetail",
            "remark", "publishTime"};

    /** A vehicle's fields as the app sends and reads them (AddVehicleParamVo, VehicleDetailVo). */
    private static final String[] VEHICLE_FIELDS = {"truckNo", "platenoType", "vehicleType",
            "deadWeight", "transportLicense", "licenceNo", "truckLength", "licensePlateColor",
            "ownerName", "vin", "registrationDate", "issueDate", "issuingAuthority",
            "vehicleNature", "vehicleEnergyType", "totalMass", "vehiclePic", "drivingLicenseFirstPic",
            "drivingLicenseSecondPic", "drivingLicenseThirdPic", "transportLicensePic",
            "licenceNoPic"};
    private static final List<String> REQUIRED_PICS = Arrays.asList("vehiclePic",
            "drivingLicenseFirstPic", "drivingLicenseSecondPic", "transportLicensePic");
    /**
     * A trailer's fields as the app sends and reads them (AddTrailerParamVo, TrailerDetailVo);
     * truckLength, when given, a number (TrailerDetailVo has it as a double).
     */
    private static final String[] TRAILER_FIELDS = {"trailerNo", "trailerNoColor", "platenoType",
            "vehicleType", "licensePlateColor", "ownerName", "brandModel", "vin",
            "registrationDate", "issueDate", "issuingAuthority", "vehicleNature",
            "vehicleEnergyType", "totalMass", "deadWeight", "truckLength", "transportLicense",
            "licenceNo", "trailerPic", "trailerLicensePic", "vehiclePic", "drivingLicenseFirstPic",
            "drivingLicenseSecondPic", "drivingLicenseThirdPic", "transportLicensePic",
            "licenceNoPic"};
    /** The pictures AddTrailerPresenter.addTrailer asks for; the others are optional. */
    private static final List<String> REQUIRED_TRAILER_PICS = Arrays.asList(
            "drivingLicenseFirstPic", "drivingLicenseSecondPic", "transportLicensePic");
    private static final String[] AUDIT_NAMES = {null, "Under review", "Approved", "Rejected"};
    /** The loading and unloading times, as the app sends them (strict: no 30 February). */
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("uuuu-MM-dd HH:mm:ss", Locale.ROOT)
                    .withResolverStyle(ResolverStyle.STRICT);
    /** ISO 7064 MOD 11-2 of an 18-character mainland ID card number: weights and check chars. */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10X98765432";
    /** The titles of the consent forms (PDFs made by consentPdf). */
    private static final String DRIVER_FORM = "Driver consent form";
    private static final String PAYEE_FORM = "Payee consent form";
    private static final String SERVICE_FORM = "Driver service agreement";
    /** The names of the fuel types (oilType 1, 2, 3), for an order the app sent without one. */
    private static final String[] FUEL_TYPES = {null, "Petrol", "Diesel", "LNG"};
    /** The largest amount of money a wallet takes at once (a top-up or a withdrawal). */
    private static final BigDecimal MAX_AMOUNT = new BigDecimal("9999999999.99");
    /** The city list the app ships (CityListLoader of the CMBC city picker). */
    private static final String CITY_DATA =
            "/com/lljjcodercmbc/style/citylist/utils/china_city_data.json";
    /** One plate, upper case, as the app's rule (VehiclePresenter.isCarNO) has it. */
    private static final Pattern PLATE = Pattern.compile(
            "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z][A-Z][A-Z0-9]{4}"
                    + "[A-Z0-9挂学警港澳]");
    /** One trailer plate, upper case, as the app's rule (VehiclePresenter.isTrailerNO) has it. */
    private static final Pattern TRAILER_PLATE = Pattern.compile(
            "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z][A-Z][A-Z0-9]{4}挂");

    private final Map<String, Account> accounts = new HashMap<>(); // by mobile
    private final Map<String, Account> sessions = new HashMap<>(); // by token
    private final Map<String, String> codes = new HashMap<>();     // "purpose:mobile" -> code
    private final Map<String, String> lastSms = new HashMap<>();   // mobile -> last code texted
    private final Map<String, byte[]> uploads = new HashMap<>();   // path -> the file's bytes
    private final Fleet vehicles = new Fleet("Vehicle", "truckNo", "truckId", VEHICLE_FIELDS,
            REQUIRED_PICS, PLATE);
    private final Fleet trailers = new Fleet("Trailer", "trailerNo", "trailerId", TRAILER_FIELDS,
            REQUIRED_TRAILER_PICS, TRAILER_PLATE);
    private final List<Payee> payees = new ArrayList<>();          // of all drivers, as added
    private final SecureRandom random = new SecureRandom();
    private final byte[] apk = new byte[256 * 1024];
    private final KeyPair keys;
    private int nextId = 1;
    private int nextWaybill = 1; // the number in the next new waybill's id
    private int nextFuelOrder = 1; // the number in the next fuel order's orderNo
    private Map<String, Object> version; // the newest app version, without appUrl
    // From data.json: the goods hall (newest first) and the goods by id, the order of each goods
    // by orderId, the waybill templates each new account starts with as its own (newest dispatch
    // first), the fuel stations (each with its price list, oilPriceList), the vehicle types (DictVo
    // names) and the banks (BankCodeBean names, and a card number prefix of each); the city names
    // by division code from CITY_DATA.
    private final List<JsonObject> goods = new ArrayList<>();
    private final Map<String, JsonObject> goodsById = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<JsonObject> waybills = new ArrayList<>();
    private final List<JsonObject> stations = new ArrayList<>();
    private final List<JsonObject> vehicleTypes = new ArrayList<>();
    private final List<JsonObject> banks = new ArrayList<>();
    private final Map<String, String> cityNames = new HashMap<>();

    BackendState() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
            loadVersion();
            loadData();
            loadCities();
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
        new Random(18080).nextBytes(apk); // the update file: deterministic filler
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("POST /account/getPublicKey", req -> new Raw("text/plain; charset=utf-8",
                Base64.getEncoder().encode(keys.getPublic().getEncoded())));
        routes.put("POST /account/sendSmsCode", req -> sendCode("register", req, false));
        routes.put("POST /driver/register", this::register);
        routes.put("POST /account/login", this::login);
        routes.put("POST /account/recoverPasswordCode", req -> sendCode("recover", req, true));
        routes.put("POST /account/validateRecoverPasswordCode", req -> {
            checkCode("recover", req.required("mobile"), req.param("code"));
            return true;
        });
        routes.put("POST /account/updatePwd", this::updatePwd);
        routes.put("POST /version/getNewVersion", req -> {
            Map<String, Object> answer = new LinkedHashMap<>(version);
            answer.put("appUrl", "http://" + req.host + "/download/app.apk");
            return answer;
        });
        routes.put("GET /download/app.apk",
                req -> new Raw("application/vnd.android.package-archive", apk));
        routes.put("POST /security/confirmPwd", this::confirmPwd);
        // A logged-in driver's new password; the session goes on.
        routes.put("POST /security/updatePwd", req -> {
            Account account = requireLogin(req);
            setPassword(account, decrypt(req.param("new_pwd")));
            return "ok";
        });
        // Feedback, or with no text a request to delete the account, kept for the back office.
        routes.put("POST /complaint/createDriverComplaint", req -> {
            Account account = requireLogin(req);
            String content = req.param("content");
            account.complaints.add(content == null ? "" : content.trim());
            return "Sent";
        });
        routes.put("POST /wlGoods/getGoodsHallList", this::goodsHall);
        routes.put("POST /wlGoods/getGoodsById", req -> {
            requireLogin(req);
            JsonObject g = goodsById.get(req.required("id"));
            if (g == null) {
                throw fail("no goods with this id");
            }
            return goodsRow(g);
        });
        routes.put("POST /wlOrder/getOrderById", req -> {
            requireLogin(req);
            Order order = orders.get(req.required("id"));
            if (order == null) {
                throw fail("no order with this id");
            }
            return orderDetailVo(order);
        });
        // A scanned code: the code printed on a goods' paper holds its order's orderId as plain
        // text (e.g. OD261211002), which the app sends as it reads it. Answered as getOrderById.
        routes.put("POST /QRCode/callback", req -> {
            requireLogin(req);
            Order order = orders.get(req.required("PwdOrderId"));
            if (order == null) {
                throw fail("this code is not an order");
            }
            return orderDetailVo(order);
        });
        routes.put("POST /waybill/getWaybillList", this::waybillList);
        routes.put("POST /waybill/dispatchWaybillApp", this::dispatchWaybill);
        routes.put("POST /waybill/getWaybillById", req -> {
            Account account = requireLogin(req);
            return waybillDetailVo(ownWaybill(account, req.required("id")), account);
        });
        // Before loading, the app checks that the waybill can be started (only success counts).
        routes.put("POST /waybill/getUnloadWaybill", req -> {
            Account account = requireLogin(req);
            JsonObject w = ownWaybill(account, req.required("waybillId"));
            if (w.get("status").getAsInt() != 0) {
                throw fail("this waybill cannot be started");
            }
            return "This waybill can be started";
        });
        routes.put("POST /waybill/waybillLoadOrUnload", this::loadOrUnload);
        routes.put("POST /waybill/editWaybill", this::editWaybill);
        routes.put("POST /evaluate/driverEvaluate", this::evaluate);
        // The driver's signed transport agreement (SignDetailVo); none yet: "no record" (-9999).
        routes.put("POST /driverSignPdfDetails", req -> {
            Account account = requireLogin(req);
            checkDriver(account, req.param("driverId"));
            if (account.signedAgreementPath == null) {
                throw new Failure(NO_RECORD, "no signed transport agreement yet");
            }
            return map("personalPdfPath", account.signedAgreementPath, "status", 1);
        });
        // The consent form to sign, a PDF outside the envelope (the app saves what it gets): of
        // the audited driver's name and ID card number on file, or of the ones he typed.
        routes.put("GET /downloadDriverSignPdf", req -> {
            Account account = requireLogin(req);
            checkDriver(account, req.param("driverId"));
            checkAudited(account);
            return new Raw("application/pdf", consentPdf(DRIVER_FORM, account.realName,
                    account.identityCard, account.mobile, LocalDate.now(), null));
        });
        routes.put("GET /downloadDriverSignature", req -> {
            Account account = requireLogin(req);
            checkDriver(account, req.param("driverId"));
            String name = signerName(req.param("driverName"));
            String idCard = checkedIdCard(req.param("driverIdCard"));
            return new Raw("application/pdf", consentPdf(DRIVER_FORM, name, idCard,
                    account.mobile, LocalDate.now(), null));
        });
        // The driver's two agreements (SignDetailVo): the consent form, then the service
        // agreement; each signed one (status 1) with its file, an unsigned one status 0.
        routes.put("POST /driverSignPdfList", req -> {
            Account account = requireLogin(req);
            checkDriver(account, req.param("driverId"));
            return driverAgreements(account);
        });
        // The audited driver signs those he has not signed yet, and gets the list back.
        routes.put("POST /driverSignPdfAll", req -> {
            Account account = requireLogin(req);
            checkDriver(account, req.param("driverId"));
            checkAudited(account);
            LocalDate today = LocalDate.now();
            if (account.signedAgreementPath == null) {
                signAgreement(account, account.realName, account.identityCard);
            }
            if (account.signedServicePath == null) {
                account.signedServicePath = storePdf(consentPdf(SERVICE_FORM, account.realName,
                        account.identityCard, account.mobile, today, today));
            }
            return driverAgreements(account);
        });
        routes.put("GET /downloadDriverSignSuPuPdf", req -> { // the service agreement to sign
            Account account = requireLogin(req);
            checkDriver(account, req.param("driverId"));
            checkAudited(account);
            return new Raw("application/pdf", consentPdf(SERVICE_FORM, account.realName,
                    account.identityCard, account.mobile, LocalDate.now(), null));
        });
        // The driver signs the consent form (SignDetailVo): as the audited driver on file, or
        // with the name and ID card number he typed, which an account with neither keeps.
        routes.put("POST /driverSignPdf", req -> {
            Account account = requireLogin(req);
            checkDriver(account, req.param("driverId"));
            checkAudited(account);
            return signAgreement(account, account.realName, account.identityCard);
        });
        routes.put("POST /driverSignature", req -> {
            Account account = requireLogin(req);
            checkDriver(account, req.param("driverId"));
            String name = signerName(req.param("driverName"));
            String idCard = checkedIdCard(req.param("driverIdCard"));
            if (isEmpty(account.realName) && isEmpty(account.identityCard)) {
                account.realName = name;
                account.identityCard = idCard;
            }
            return signAgreement(account, name, idCard);
        });
        // The fuel stations (OilListVo), one page; each row shows the first grade of its list.
        routes.put("POST /gas/OilProductZone", req -> {
            requireLogin(req);
            List<Object> list = new ArrayList<>();
            for (JsonObject s : page(stations, number(req.param("pageNo"), "pageNo", 1),
                    number(req.param("pageSize"), "pageSize", 10))) {
                JsonObject first = grades(s).get(0);
                list.add(map("gasId", text(s, "gasId"), "gasName", text(s, "gasName"),
                        "gasAddress", text(s, "gasAddress"), "gasLogoBig", null,
                        "gasAddressLatitude", text(s, "gasAddressLatitude"),
                        "gasAddressLongitude", text(s, "gasAddressLongitude"),
                        "priceGun", text(first, "priceGun"),
                        "platformPrice", text(first, "platformPrice"),
                        "oilType", text(first, "oilType"), "oilName", text(first, "oilName")));
            }
            return map("list", list);
        });
        // A station's price list with the driver's balances (a list of one OilStationInfo).
        routes.put("GET /gas/info", req -> {
            Account account = requireLogin(req);
            String phone = req.param("driverPhone");
            if (!isEmpty(phone) && !phone.equals(account.mobile)) {
                throw fail("this driverPhone is not the logged-in driver's");
            }
            JsonObject s = station(req.required("gasId"));
            List<Object> prices = new ArrayList<>();
            for (JsonObject g : grades(s)) {
                List<Object> guns = new ArrayList<>();
                g.getAsJsonArray("gunNos").forEach(n -> guns.add(map("gunNo", n.getAsString())));
                prices.add(map("oilType", text(g, "oilType"), "oilNo", text(g, "oilNo"),
                        "oilName", text(g, "oilName"), "priceGun", text(g, "priceGun"),
                        "priceOfficial", text(g, "priceOfficial"), "priceYfq", text(g, "priceYfq"),
                        "platformPrice", text(g, "platformPrice"), "gunNos", guns));
            }
            return Arrays.asList(map("gasId", text(s, "gasId"), "gasName", text(s, "gasName"),
                    "gasAddress", text(s, "gasAddress"), "gasBalance", money(account.balanceLng),
                    "oilBalance", money(account.balanceOil), "oilPriceList", prices));
        });
        routes.put("GET /group/balance", req -> {
            Account account = requireLogin(req);
            checkDriver(account, req.param("driverId"));
            return map("balanceOil", money(account.balanceOil),
                    "balanceLNG", money(account.balanceLng));
        });
        routes.put("POST /group/createOrderOil", this::createFuelOrder);
        routes.put("POST /group/payOilPrice", this::payFuelOrder);
        // The driver's fuel orders (OilOrderListVo), newest first, one page; paging as text.
        routes.put("POST /group/orderOilList", req -> {
            Account account = requireLogin(req);
            String createUserId = req.param("createUserId");
            if (!isEmpty(createUserId) && !createUserId.equals(account.accountId)) {
                throw fail("this createUserId is not the logged-in account");
            }
            int pageNo = number(req.param("pageNo"), "pageNo", 1);
            int pageSize = number(req.param("pageSize"), "pageSize", 10);
            List<FuelOrder> found = new ArrayList<>();
            account.fuelOrders.forEach(o -> found.add(0, o)); // oldest first: newest ends first
            List<Object> list = new ArrayList<>();
            for (FuelOrder o : page(found, pageNo, pageSize)) {
                list.add(fuelOrderVo(o));
            }
            return map("pageNo", String.valueOf(pageNo), "pageSize", String.valueOf(pageSize),
                    "pages", String.valueOf((found.size() + (long) pageSize - 1) / pageSize),
                    "total", String.valueOf(found.size()), "list", list);
        });
        // One of the driver's fuel orders (OilOrderDetailVo: the list's fields and gasAddress).
        routes.put("POST /gas/orderInfo", req -> {
            FuelOrder order = ownFuelOrder(requireLogin(req), req.required("orderNo"));
            Map<String, Object> vo = fuelOrderVo(order);
            vo.put("gasAddress", order.gasAddress);
            return vo;
        });
        routes.put("POST /vehicle/listApp", req -> {
            Account account = requireLogin(req);
            JsonObject json = json(req);
            List<Object> list = new ArrayList<>();
            for (Vehicle v : page(vehicles.linked(account), number(text(json, "pageNo"), "pageNo", 1),
                    number(text(json, "pageSize"), "pageSize", 10))) {
                list.add(map("truckId", v.id, "truckNo", v.fields.get("truckNo"),
                        "vehicleTypeName", typeName(v.fields.get("vehicleType")),
                        "deadWeight", v.fields.get("deadWeight"),
                        "auditStatusName", AUDIT_NAMES[v.auditStatus],
                        "auditStatus", v.auditStatus));
            }
            return map("list", list);
        });
        routes.put("POST /vehicle/add", this::addVehicle);
        routes.put("POST /vehicle/update", this::updateVehicle);
        routes.put("POST /vehicle/delete", req -> {
            Account account = requireLogin(req);
            JsonObject json = json(req);
            checkDriver(account, text(json, "driverId"));
            vehicles.linked(account, text(json, "truckId")).accounts.remove(account);
            return "Vehicle removed from your account";
        });
        routes.put("POST /vehicle/getDetail", req -> {
            requireLogin(req);
            return vehicleDetailVo(vehicles.byId(text(json(req), "truckId")));
        });
        routes.put("POST /ownerVehicle/getVehicleByTruckNo", req -> {
            requireLogin(req);
            Vehicle vehicle = vehicles.byPlate(text(json(req), "truckNo"));
            if (vehicle == null) {
                throw fail("no vehicle with this plate");
            }
            return vehicleDetailVo(vehicle);
        });
        // The trailers linked to the account (TrailerVo), newest first, one page.
        routes.put("POST /trailer/list", req -> {
            Account account = requireLogin(req);
            return trailerPage(account, json(req));
        });
        // The same for the driver (driverId: the logged-in one) choosing a trailer for one of his
        // vehicles (truckNo, optional: then a plate of a vehicle linked to his account).
        routes.put("POST /trailer/listByNo", req -> {
            Account account = requireLogin(req);
            JsonObject json = json(req);
            checkDriver(account, text(json, "driverId"));
            String truckNo = text(json, "truckNo");
            if (!isEmpty(truckNo)) {
                Vehicle vehicle = vehicles.byPlate(truckNo);
                if (vehicle == null || !vehicle.accounts.contains(account)) {
                    throw fail("no vehicle of yours with this truckNo");
                }
            }
            return trailerPage(account, json);
        });
        routes.put("POST /trailer/add", this::addTrailer);
        routes.put("POST /trailer/update", this::updateTrailer);
        routes.put("POST /trailer/getDetail", req -> {
            Account account = requireLogin(req);
            return trailerDetailVo(trailers.byId(text(json(req), "trailerId")), account);
        });
        routes.put("POST /trailer/getByTrailerNo", req -> {
            Account account = requireLogin(req);
            Vehicle trailer = trailers.byPlate(text(json(req), "trailerNo"));
            if (trailer == null) {
                throw fail("no trailer with this plate");
            }
            return trailerDetailVo(trailer, account);
        });
        routes.put("POST /dict/getDictByCode", req -> {
            requireLogin(req);
            if (!"VEHICLE_TYPE".equals(text(json(req), "dictCode"))) {
                throw fail("unknown dictCode");
            }
            List<Object> list = new ArrayList<>();
            for (JsonObject t : vehicleTypes) {
                list.add(map("dictId", text(t, "dictId"), "dictName", text(t, "dictName"),
                        "dictValue", text(t, "dictValue")));
            }
            return list;
        });
        routes.put("POST /driver/getDriverLincenseTime", req -> {
            Account account = requireLogin(req);
            checkDriver(account, text(json(req), "driverId"));
            return licenceHint(account.licenceExpiry);
        });
        routes.put("POST /wallet/getPayInfo", req -> {
            Account account = requireLogin(req);
            return map("balance", money(account.walletBalance),
                    "income", money(account.walletIncome));
        });
        // The wallet's own bank card (BankCardVo), withdrawals to it and the wallet's bills.
        routes.put("POST /wallet/card", req -> {
            WalletCard card = requireLogin(req).walletCard;
            return card == null ? map() : map("bankCardNo", card.bankCard,
                    "bankName", card.bankName, "bankLogo", bankLogoPath(card.bankCode));
        });
        routes.put("POST /wallet/bindCard", this::bindWalletCard);
        routes.put("POST /wallet/unbindCard", req -> {
            Account account = requireLogin(req);
            if (account.walletCard == null) {
                throw fail("no bank card is bound to your wallet");
            }
            account.walletCard = null;
            return "Bank card unbound";
        });
        routes.put("POST /wallet/balance", req -> money(requireLogin(req).walletBalance));
        routes.put("POST /wallet/bills", this::walletBills);
        // A code for a payment, texted to the driver's own mobile; type 1: a withdrawal.
        routes.put("POST /wallet/sendSmsCode", req -> {
            Account account = requireLogin(req);
            if (!"1".equals(req.param("type"))) {
                throw fail("type must be 1 (withdrawal)");
            }
            textCode("withdraw", account.mobile);
            return "A verification code was sent to your phone";
        });
        routes.put("POST /wallet/withdraw", this::withdraw);
        // The banks' logos (bankLogo of wallet/card), for anyone (the picture loader sends no
        // token): GET /banks/<bankCode>.png.
        routes.put("GET /banks/*", req -> {
            String name = req.path.substring("/banks/".length());
            String code = name.endsWith(".png") ? name.substring(0, name.length() - 4) : null;
            return bankName(code) == null ? new Raw(404, "text/plain; charset=utf-8", new byte[0])
                    : new Raw("image/png", bankLogo(code));
        });
        routes.put("POST /upload", this::upload);
        // The uploaded files, for anyone with the path (the app's picture loader sends no token).
        routes.put("GET /files/*", req -> {
            byte[] file = uploads.get(req.path.substring(1));
            return file == null ? new Raw(404, "text/plain; charset=utf-8", new byte[0])
                    : new Raw(guessType(req.path), file);
        });
        routes.put("POST /driver/driverManage/updateUserLogo", req -> {
            Account account = requireLogin(req);
            JsonObject json = json(req);
            if (!account.accountId.equals(text(json, "accountId"))) {
                throw fail("this accountId is not the logged-in account");
            }
            String logo = text(json, "userLogo");
            if (isEmpty(logo) || !uploads.containsKey(logo)) {
                throw fail("userLogo must be the path of an uploaded file");
            }
            account.userLogo = logo;
            return "ok";
        });
        routes.put("POST /driver/driverManage/getDetail", req -> {
            Account account = requireLogin(req);
            checkDriver(account, text(json(req), "driverId"));
            return driverDetailVo(account);
        });
        routes.put("POST /driver/driverManage/update", this::updateDriver);
        routes.put("POST /driver/auth/checkPerson", req -> {
            Account account = requireLogin(req);
            checkDriver(account, req.param("driverId"));
            return map("authStatus", account.personVerified ? "1" : "0");
        });
        // The e-sign check before a waybill starts: passed once the driver signed the consent form.
        routes.put("POST /driver/auth/check", req -> {
            Account account = requireLogin(req);
            checkDriver(account, req.param("driverId"));
            ownWaybill(account, req.required("waybillId"));
            return map("authStatus", account.signedAgreementPath != null ? "1" : "0");
        });
        // A face verification session for the driver's name and ID card number.
        routes.put("POST /face/token", req -> {
            Account account = requireLogin(req);
            checkDriver(account, req.param("driverId"));
            req.required("realName");
            req.required("identityCard");
            account.bizToken = UUID.randomUUID().toString().replace("-", "");
            return map("bizToken", account.bizToken);
        });
        // The driver's payees and their bank cards (IdCardApi), and the banks to choose from.
        routes.put("POST /payee/list", this::payeeList);
        routes.put("POST /payee/add", this::addPayee);
        // The payees' consent forms: each payee has one (signed the day he was added).
        routes.put("POST /payee/agreementList", this::payeeList);
        // The path of a new file with it.
        routes.put("POST /payee/agreementPdf", req -> storePdf(payeeForm(payeeOf(req))));
        // One payee's agreements (SignDetailVo): his consent form, signed, in a new file.
        routes.put("POST /payee/agreementSignList", req -> Arrays.asList(
                map("personalPdfPath", storePdf(payeeForm(payeeOf(req))), "status", 1)));
        routes.put("GET /downloadReceiveSignature", req -> { // the default payee's, as a PDF
            List<Payee> own = payees(requireLogin(req));
            if (own.isEmpty()) {
                throw fail("you have no payee yet");
            }
            return new Raw("application/pdf", payeeForm(own.get(0)));
        });
        // A payee known here by the ID card number (any driver's; the driver's own first).
        routes.put("POST /payee/getByIdCard", req -> {
            Account account = requireLogin(req);
            String idCard = idCard(text(json(req), "idCard"));
            Payee found = null;
            for (Payee p : payees) {
                if (p.idCard.equals(idCard) && (found == null || found.owner != account)) {
                    found = p; // the latest one added, the driver's own before the others'
                }
            }
            if (found == null) {
                throw fail("no payee with this ID card number");
            }
            return map("payeeName", found.payeeName, "mobile", found.mobile,
                    "idCard", found.idCard);
        });
        routes.put("POST /payee/setDefault", req -> {
            Account account = requireLogin(req);
            JsonObject json = json(req);
            checkDriver(account, text(json, "driverId"));
            makeDefault(ownPayee(account, text(json, "payeeId")));
            return "Default payee set";
        });
        routes.put("POST /payee/delete", req -> {
            Account account = requireLogin(req);
            JsonObject json = json(req);
            checkDriver(account, text(json, "driverId"));
            Payee payee = ownPayee(account, text(json, "payeeId"));
            checkPayeeIdCard(payee, text(json, "idCard"));
            if (payee.isDefault) {
                throw fail("the default payee cannot be deleted");
            }
            payees.remove(payee);
            return "Payee deleted";
        });
        routes.put("POST /idCard/check", req -> {
            requireLogin(req);
            checkedIdCard(text(json(req), "idCard"));
            return "The ID card number is valid";
        });
        // The card number only: its length and check digit (the name and ID card are not sent on).
        routes.put("POST /bank/verify", req -> {
            requireLogin(req);
            bankCard(text(json(req), "bankCard"));
            return map();
        });
        routes.put("POST /bank/addSign", req -> {
            Account account = requireLogin(req);
            JsonObject json = json(req);
            checkDriver(account, text(json, "driverId"));
            Payee payee = ownPayee(account, text(json, "payeeId"));
            checkPayeeIdCard(payee, text(json, "idCard"));
            payee.signed = true;
            payee.updateTime = now();
            return "Signed up with the bank";
        });
        routes.put("POST /bank/add", this::addBank);
        routes.put("POST /bank/remove", req -> {
            Account account = requireLogin(req);
            JsonObject json = json(req);
            checkDriver(account, text(json, "driverId"));
            String idCard = idCard(text(json, "idCard"));
            for (Payee p : payees(account)) {
                if (p.idCard.equals(idCard) && p.bankCard != null) {
                    p.bankCard = null;
                    p.openBank = null;
                    p.openBankName = null;
                    p.bankCity = null;
                    p.bankCityName = null;
                    p.updateTime = now();
                    return "Bank card removed";
                }
            }
            throw fail("no bank card is bound for this ID card number");
        });
        routes.put("POST /dict/getMSBankDict", req -> {
            requireLogin(req);
            List<Object> list = new ArrayList<>();
            for (JsonObject b : banks) {
                list.add(map("bankCode", text(b, "bankCode"), "bankName", text(b, "bankName")));
            }
            return list;
        });
        // The back office, for someone trying the app against this server alone: no token.
        routes.put("POST /backoffice/approveDriver", req -> {
            String mobile = req.required("mobile");
            if (!accounts.containsKey(mobile)) {
                throw fail("this phone number is not registered");
            }
            approveDriver(mobile);
            return true;
        });
        routes.put("POST /backoffice/rejectDriver", req -> {
            String mobile = req.required("mobile");
            String reason = req.required("reason");
            if (!accounts.containsKey(mobile)) {
                throw fail("this phone number is not registered");
            }
            rejectDriver(mobile, reason);
            return true;
        });
        routes.put("POST /backoffice/approveVehicle", req -> {
            vehicles.audit(req.required("truckNo"), 2, null);
            return true;
        });
        routes.put("POST /backoffice/rejectVehicle", req -> {
            vehicles.audit(req.required("truckNo"), 3, req.required("reason"));
            return true;
        });
        routes.put("POST /backoffice/approveTrailer", req -> {
            trailers.audit(req.required("trailerNo"), 2, null);
            return true;
        });
        routes.put("POST /backoffice/rejectTrailer", req -> {
            trailers.audit(req.required("trailerNo"), 3, req.required("reason"));
            return true;
        });
        // Money paid into a driver's wallet (a top-up: an "R" bill).
        routes.put("POST /backoffice/creditWallet", req -> {
            String mobile = req.required("mobile");
            String amount = req.required("amount");
            if (!accounts.containsKey(mobile)) {
                throw fail("this phone number is not registered");
            }
            if (walletAmount(amount) == null) {
                throw fail("amount must be above zero, at most " + MAX_AMOUNT.toPlainString()
                        + ", with at most two decimals");
            }
            creditWallet(mobile, amount);
            return true;
        });
        // Money paid onto a driver's fuel card: oil (fuel balance) and lng (LNG balance).
        routes.put("POST /backoffice/topUpFuel", req -> {
            String mobile = req.required("mobile");
            if (!accounts.containsKey(mobile)) {
                throw fail("this phone number is not registered");
            }
            String problem = topUpProblem(req.param("oil"), req.param("lng"));
            if (problem != null) {
                throw fail(problem);
            }
            topUpFuel(mobile, req.param("oil"), req.param("lng"));
            return true;
        });
        // New prices of one grade (oilNo) at a station; an order not yet paid is re-priced on
        // paying.
        routes.put("POST /backoffice/setFuelPrice", req -> {
            String problem = fuelPriceProblem(req.param("gasId"), req.param("oilNo"),
                    req.param("priceGun"), req.param("platformPrice"));
            if (problem != null) {
                throw fail(problem);
            }
            setFuelPrice(req.param("gasId"), req.param("oilNo"), req.param("priceGun"),
                    req.param("platformPrice"));
            return true;
        });
    }

    /**
     * A fuel order of the driver (the fields OilOrderPresenter.createOrder sends): a station
     * (gasId), one of its grades (oilType and oilNo), a pump of that grade (gunNo) and the amount
     * at the pump price (price: above zero, at most two decimals). The prices are the ones the
     * driver was shown (priceGun, platformPrice: each absent one is the station's now), at most two
     * decimals, the platform price above zero and not above the pump price; if the station's have
     * changed since, paying re-prices the order. The names, groupOilPrice (priceYfq) and the money
     * are taken from here, not from the app. Answers the new order's orderNo.
     */
    private Object createFuelOrder(Request req) {
        Account account = requireLogin(req);
        checkDriver(account, req.param("driverId"));
        JsonObject s = station(req.required("gasId"));
        String oilType = req.required("oilType");
        String oilNo = req.required("oilNo");
        JsonObject g = grade(s, oilType, oilNo);
        if (g == null) {
            throw fail("this station does not sell this fuel (oilType " + oilType + ", oilNo "
                    + oilNo + ")");
        }
        String gunNo = req.required("gunNo");
        boolean pump = false;
        for (JsonElement n : g.getAsJsonArray("gunNos")) {
            pump |= n.getAsString().equals(gunNo);
        }
        if (!pump) {
            throw fail("pump " + gunNo + " does not dispense " + text(g, "oilName"));
        }
        BigDecimal amount = walletAmount(req.param("price"));
        if (amount == null) {
            throw fail("price must be an amount above zero with at most two decimals");
        }
        BigDecimal priceGun = shownPrice(req.param("priceGun"), g, "priceGun");
        BigDecimal platformPrice = shownPrice(req.param("platformPrice"), g, "platformPrice");
        if (platformPrice.compareTo(priceGun) > 0) {
            throw fail("platformPrice cannot be above priceGun");
        }
        // Checked: the order is kept, waiting for payment.
        FuelOrder order = new FuelOrder();
        order.orderNo = newFuelOrderNo();
        order.createUserId = account.accountId;
        order.driverId = account.driverId;
        order.driverName = account.realName != null ? account.realName : account.mobile;
        order.driverPhone = account.mobile;
        order.gasId = text(s, "gasId");
        order.gasName = text(s, "gasName");
        order.gasAddress = text(s, "gasAddress");
        order.oilType = oilType;
        order.oilNo = oilNo;
        order.oilName = text(g, "oilName");
        String productName = req.param("oilProductName");
        order.oilProductName = isEmpty(productName)
                ? FUEL_TYPES[Integer.parseInt(oilType)] : productName.trim();
        order.gunNo = gunNo;
        order.amount = amount;
        order.priceGun = priceGun;
        order.platformPrice = platformPrice;
        order.groupOilPrice = new BigDecimal(text(g, "priceYfq"));
        order.litre = amount.divide(priceGun, 20, RoundingMode.HALF_EVEN);
        order.createTime = System.currentTimeMillis();
        order.modifyTime = LocalDateTime.now().format(TIME);
        account.fuelOrders.add(order);
        return order.orderNo;
    }

    /** A price the driver was shown: above zero, at most two decimals; absent: the grade's now. */
    private static BigDecimal shownPrice(String value, JsonObject grade, String name) {
        if (isEmpty(value)) {
            return new BigDecimal(text(grade, name));
        }
        BigDecimal price = price(value);
        if (price == null) {
            throw fail(name + " must be a price above zero with at most two decimals");
        }
        return price;
    }

    /**
     * Pays one of the driver's orders not yet paid (orderNo). If the station's prices of its grade
     * are no longer the order's, the order is re-priced (the same litres at the new prices) and
     * the new prices answered (PayResultInfo), not paid. Else it is paid from the fuel balance (the
     * LNG balance for oilType 3): short, the order fails (payStatus 2) and so does the call; else
     * the balance goes down, the order is paid (payStatus 1) and the answer is success without
     * data, which the app takes as the payment done (-9999).
     */
    private Object payFuelOrder(Request req) {
        Account account = requireLogin(req);
        FuelOrder order = ownFuelOrder(account, req.required("orderNo"));
        if (order.payStatus == 1) {
            throw fail("this order is already paid");
        }
        JsonObject g = grade(station(order.gasId), order.oilType, order.oilNo);
        if (g == null) {
            throw fail("this station no longer sells this fuel");
        }
        BigDecimal priceGun = new BigDecimal(text(g, "priceGun"));
        BigDecimal platformPrice = new BigDecimal(text(g, "platformPrice"));
        if (priceGun.compareTo(order.priceGun) != 0
                || platformPrice.compareTo(order.platformPrice) != 0) {
            order.priceGun = priceGun;
            order.platformPrice = platformPrice;
            order.groupOilPrice = new BigDecimal(text(g, "priceYfq"));
            order.amount = order.litre.multiply(priceGun);
            order.modifyTime = LocalDateTime.now().format(TIME);
            return map("newPriceGun", text(g, "priceGun"),
                    "newPlatformPrice", text(g, "platformPrice"));
        }
        boolean lng = "3".equals(order.oilType);
        BigDecimal balance = lng ? account.balanceLng : account.balanceOil;
        BigDecimal due = order.oilPrice();
        order.modifyTime = LocalDateTime.now().format(TIME);
        if (balance.compareTo(due) < 0) {
            order.payStatus = 2;
            throw fail("not enough " + (lng ? "LNG" : "fuel") + " balance (\u00a5" + money(balance)
                    + ") to pay \u00a5" + money(due));
        }
        // Checked: paid.
        if (lng) {
            account.balanceLng = account.balanceLng.subtract(due);
        } else {
            account.balanceOil = account.balanceOil.subtract(due);
        }
        order.payStatus = 1;
        order.paySn = UUID.randomUUID().toString().replace("-", "");
        return null;
    }

    /** One of the driver's fuel orders, by orderNo. */
    private static FuelOrder ownFuelOrder(Account account, String orderNo) {
        for (FuelOrder o : account.fuelOrders) {
            if (o.orderNo.equals(orderNo)) {
                return o;
            }
        }
        throw fail("no fuel order of yours with this orderNo");
    }

    /**
     * A fuel order as the list has it (OilOrderListVo.ListBean): money with two decimals, litre
     * with two, createTime in ms; the ids and numbers this stand-in has no use for are null.
     */
    private static Map<String, Object> fuelOrderVo(FuelOrder o) {
        String amount = o.amount.setScale(2, RoundingMode.HALF_EVEN).toPlainString();
        return map("id", o.orderNo, "orderNo", o.orderNo, "orderId", null, "outerOrderId", null,
                "orderSource", null, "seq", null, "paySn", o.paySn, "payStatus", o.payStatus,
                "createTime", o.createTime, "createUserId", o.createUserId,
                "modifyTime", o.modifyTime, "modifyUserId", o.createUserId,
                "driverName", o.driverName, "driverPhone", o.driverPhone, "plateNumber", null,
                "gasId", o.gasId, "gasName", o.gasName, "oilType", o.oilType, "oilNo", o.oilNo,
                "oilName", o.oilName, "oilProductName", o.oilProductName, "gunNo", o.gunNo,
                "priceGun", o.priceGun.toPlainString(),
                "platformPrice", o.platformPrice.toPlainString(),
                "groupOilPrice", o.groupOilPrice.toPlainString(),
                "priceUnit", o.platformPrice.toPlainString(),
                "litre", o.litre.setScale(2, RoundingMode.HALF_EVEN).toPlainString(),
                "amountGun", amount, "price", amount,
                "makeupPrice", o.makeup().setScale(2, RoundingMode.HALF_EVEN).toPlainString(),
                "oilPrice", o.oilPrice().toPlainString());
    }

    /** A new orderNo: FO, today as yyMMdd and a number. */
    private String newFuelOrderNo() {
        String day = LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd", Locale.ROOT));
        return String.format(Locale.ROOT, "FO%s%04d", day, nextFuelOrder++);
    }

    /** The station of that gasId. */
    private JsonObject station(String gasId) {
        JsonObject s = stationOrNull(gasId);
        if (s == null) {
            throw fail("no fuel station with this gasId");
        }
        return s;
    }

    private JsonObject stationOrNull(String gasId) {
        for (JsonObject s : stations) {
            if (text(s, "gasId").equals(gasId)) {
                return s;
            }
        }
        return null;
    }

    /** The station's price list: its grades, as data.json has them (the first is the row's). */
    private static List<JsonObject> grades(JsonObject station) {
        List<JsonObject> list = new ArrayList<>();
        station.getAsJsonArray("oilPriceList").forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** The station's grade of that oilNo (and oilType, unless null), or null. */
    private static JsonObject grade(JsonObject station, String oilType, String oilNo) {
        for (JsonObject g : grades(station)) {
            if (text(g, "oilNo").equals(oilNo)
                    && (oilType == null || text(g, "oilType").equals(oilType))) {
                return g;
            }
        }
        return null;
    }

    /** A price per litre: above zero, at most 9999.99, with at most two decimals; else null. */
    private static BigDecimal price(String value) {
        BigDecimal n = walletAmount(value);
        return n == null || n.compareTo(new BigDecimal("9999.99")) > 0 ? null : n;
    }

    /** What is wrong with new prices of a station's grade (setFuelPrice), or null: nothing. */
    private String fuelPriceProblem(String gasId, String oilNo, String priceGun,
            String platformPrice) {
        JsonObject s = stationOrNull(gasId);
        if (s == null) {
            return "no fuel station with this gasId";
        } else if (isEmpty(oilNo) || grade(s, null, oilNo) == null) {
            return "this station has no grade with this oilNo";
        }
        BigDecimal gun = price(priceGun);
        BigDecimal platform = price(platformPrice);
        if (gun == null || platform == null) {
            return "priceGun and platformPrice must be prices above zero, at most 9999.99, with"
                    + " at most two decimals";
        } else if (platform.compareTo(gun) > 0) {
            return "platformPrice cannot be above priceGun";
        }
        return null;
    }

    /** What is wrong with a fuel card top-up (topUpFuel), or null: nothing. */
    private static String topUpProblem(String oil, String lng) {
        BigDecimal o = topUpAmount(oil);
        BigDecimal l = topUpAmount(lng);
        if (o == null || l == null) {
            return "oil and lng must be amounts of at least zero, at most "
                    + MAX_AMOUNT.toPlainString() + ", with at most two decimals";
        } else if (o.signum() == 0 && l.signum() == 0) {
            return "oil or lng must be above zero";
        }
        return null;
    }

    /** An amount put on a fuel card: zero (absent, empty or 0), or as walletAmount takes it. */
    private static BigDecimal topUpAmount(String value) {
        try {
            if (isEmpty(value) || new BigDecimal(value.trim()).signum() == 0) {
                return BigDecimal.ZERO;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return walletAmount(value);
    }

    /**
     * The bank card the driver withdraws his wallet to (BindCardParamVo), while none is bound: a
     * name of at least 2 characters, a valid ID card number, a valid card number, a bank code of
     * the bank list (bankCode) and a city's division code of the app's city list (divisionCode;
     * its name is taken from that list, not from divisionName).
     */
    private Object bindWalletCard(Request req) {
        Account account = requireLogin(req);
        JsonObject json = json(req);
        if (account.walletCard != null) {
            throw fail("a bank card is already bound to your wallet, unbind it first");
        }
        String name = text(json, "name");
        if (isEmpty(name) || name.length() < 2) {
            throw fail("name must have at least 2 characters");
        }
        if (isEmpty(text(json, "identityCard"))) {
            throw fail("identityCard is required");
        }
        String identityCard = checkedIdCard(text(json, "identityCard"));
        String bankCard = bankCard(text(json, "bankCard"));
        String bankCode = text(json, "bankCode");
        String bankName = bankName(bankCode);
        if (bankName == null) {
            throw fail("bankCode must be a bank code of the bank list");
        }
        String divisionCode = text(json, "divisionCode");
        String divisionName = isEmpty(divisionCode) ? null : cityNames.get(divisionCode);
        if (divisionName == null) {
            throw fail("divisionCode must be the division code of a city");
        }
        // Checked: the card is bound.
        WalletCard card = new WalletCard();
        card.name = name;
        card.identityCard = identityCard;
        card.bankCard = bankCard;
        card.bankCode = bankCode;
        card.bankName = bankName;
        card.divisionCode = divisionCode;
        card.divisionName = divisionName;
        account.walletCard = card;
        return "Bank card bound";
    }

    /**
     * The wallet's bills (BillVo) whose day is from startDate to endDate (yyyy-MM-dd, as the app
     * sends them, or yyyy-MM-dd HH:mm:ss of which the day counts; either absent: no bound), newest
     * first, one page: pageNum the page asked for, pages the number of pages (0: no bills).
     */
    private Object walletBills(Request req) {
        Account account = requireLogin(req);
        JsonObject json = json(req);
        LocalDate start = billDay(json, "startDate");
        LocalDate end = billDay(json, "endDate");
        if (start != null && end != null && start.isAfter(end)) {
            throw fail("startDate cannot be after endDate");
        }
        int pageNo = number(text(json, "pageNo"), "pageNo", 1);
        int pageSize = number(text(json, "pageSize"), "pageSize", 10);
        List<Bill> found = new ArrayList<>();
        for (Bill b : account.bills) { // oldest first: the newest ends up first
            LocalDate day = LocalDate.parse(b.createTime.substring(0, 10));
            if ((start == null || !day.isBefore(start)) && (end == null || !day.isAfter(end))) {
                found.add(0, b);
            }
        }
        found.sort(Comparator.comparing((Bill b) -> b.createTime).reversed()); // stable
        List<Object> list = new ArrayList<>();
        for (Bill b : page(found, pageNo, pageSize)) {
            list.add(map("type", b.type, "chgFlag", b.chgFlag, "createTime", b.createTime,
                    "amt", b.amt));
        }
        return map("pageNum", pageNo, "pageSize", pageSize, "total", found.size(),
                "pages", (int) ((found.size() + (long) pageSize - 1) / pageSize), "list", list);
    }

    /** An optional day of the bill query: yyyy-MM-dd, or yyyy-MM-dd HH:mm:ss; absent: null. */
    private static LocalDate billDay(JsonObject json, String name) {
        String value = text(json, name);
        if (isEmpty(value)) {
            return null;
        }
        try {
            return value.length() == 10 ? LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
                    : LocalDateTime.parse(value, TIME).toLocalDate();
        } catch (DateTimeParseException e) {
            throw fail(name + " must be a date as yyyy-MM-dd");
        }
    }

    /**
     * A withdrawal from the wallet to its bank card (WithDrawalParamVo): the code texted for it
     * (wallet/sendSmsCode), a bank card bound, an amount above zero with at most two decimals, not
     * above the balance. The balance goes down, a "W" bill is kept and the code is used up.
     * Answers the result as the app shows it.
     */
    private Object withdraw(Request req) {
        Account account = requireLogin(req);
        JsonObject json = json(req);
        checkCode("withdraw", account.mobile, text(json, "code"));
        WalletCard card = account.walletCard;
        if (card == null) {
            throw fail("bind a bank card to your wallet first");
        }
        BigDecimal amount = walletAmount(text(json, "amount"));
        if (amount == null) {
            throw fail("amount must be above zero with at most two decimals");
        }
        if (amount.compareTo(account.walletBalance) > 0) {
            throw fail("the amount is more than your balance of \u00a5"
                    + money(account.walletBalance));
        }
        // Checked: the money leaves the wallet.
        account.walletBalance = account.walletBalance.subtract(amount);
        addBill(account, "W", "0", amount);
        codes.remove("withdraw:" + account.mobile);
        return "Withdrawal of \u00a5" + money(amount) + " to " + card.bankName + " (\u2026"
                + card.bankCard.substring(card.bankCard.length() - 4) + ") submitted";
    }

    /**
     * An amount of money (a number or its text, 12.5 or 1.0E7 as the app's doubles give it) above
     * zero, at most MAX_AMOUNT, with at most two decimals, as two decimals; else null.
     */
    private static BigDecimal walletAmount(String value) {
        try {
            BigDecimal n = isEmpty(value) ? null : new BigDecimal(value.trim());
            if (n != null && n.signum() > 0 && n.compareTo(MAX_AMOUNT) <= 0
                    && n.stripTrailingZeros().scale() <= 2) {
                return n.setScale(2, RoundingMode.UNNECESSARY);
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        return null;
    }

    /** A bill of the wallet, made now. */
    private static void addBill(Account account, String type, String chgFlag, BigDecimal amount) {
        Bill bill = new Bill();
        bill.type = type;
        bill.chgFlag = chgFlag;
        bill.createTime = LocalDateTime.now().format(TIME);
        bill.amt = money(amount);
        account.bills.add(bill);
    }

    /** The path of a bank's logo, served by GET /banks/*; relative, as the picture paths. */
    private static String bankLogoPath(String bankCode) {
        return "banks/" + bankCode + ".png";
    }

    /**
     * A bank's logo: a 96 x 32 PNG (8-bit RGB) of a colour of its own, with a white band across
     * the middle; made from the bank code, the same each time.
     */
    private static byte[] bankLogo(String bankCode) {
        int width = 96;
        int height = 32;
        int rgb = bankCode.hashCode() * 0x9E3779B1 & 0x7f7f7f; // dark enough for the white band
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            rows.write(0); // filter: none
            boolean band = y >= 14 && y < 18;
            for (int x = 0; x < width; x++) {
                rows.write(band ? 0xff : rgb >> 16 & 0xff);
                rows.write(band ? 0xff : rgb >> 8 & 0xff);
                rows.write(band ? 0xff : rgb & 0xff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(0x89);
        png.write("PNG\r\n\u001a\n".getBytes(StandardCharsets.ISO_8859_1), 0, 7);
        ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height)
                .put(new byte[] {8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter, no interlace
        pngChunk(png, "IHDR", header.array());
        Deflater deflater = new Deflater();
        deflater.setInput(rows.toByteArray());
        deflater.finish();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            data.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        pngChunk(png, "IDAT", data.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /** A PNG chunk: length, type, data, and the CRC-32 of type and data. */
    private static void pngChunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        ByteBuffer chunk = ByteBuffer.allocate(12 + data.length).putInt(data.length).put(name)
                .put(data).putInt((int) crc.getValue());
        png.write(chunk.array(), 0, chunk.capacity());
    }

    /**
     * A new payee of the driver (AddPayeeParamVo): a name of at least 2 characters, an 11-digit
     * mobile starting with 1, a valid ID card number none of his payees has. defaultType "1"
     * makes it his default payee, as is his first one. Answers the payee (AddPayeeVo).
     */
    private Object addPayee(Request req) {
        Account account = requireLogin(req);
        JsonObject json = json(req);
        checkDriver(account, text(json, "driverId"));
        String payeeName = text(json, "payeeName");
        if (isEmpty(payeeName) || payeeName.length() < 2) {
            throw fail("payeeName must have at least 2 characters");
        }
        String mobile = text(json, "mobile");
        if (isEmpty(mobile) || !mobile.matches("1[0-9]{10}")) {
            throw fail("mobile must be 11 digits starting with 1");
        }
        String idCard = idCard(text(json, "idCard"));
        if (!validIdCard(idCard)) {
            throw fail("the ID card number is not valid");
        }
        String defaultType = text(json, "defaultType");
        if (!isEmpty(defaultType) && !defaultType.equals("0") && !defaultType.equals("1")) {
            throw fail("defaultType must be 0 or 1");
        }
        List<Payee> own = payees(account);
        for (Payee p : own) {
            if (p.idCard.equals(idCard)) {
                throw fail("this payee is already added");
            }
        }
        // Checked: the payee is added.
        Payee payee = new Payee();
        payee.owner = account;
        payee.payeeId = String.valueOf(nextId++);
        payee.payeeName = payeeName;
        payee.mobile = mobile;
        payee.idCard = idCard;
        payee.createTime = now();
        payee.updateTime = payee.createTime;
        payees.add(payee);
        if ("1".equals(defaultType) || own.isEmpty()) {
            makeDefault(payee);
        }
        return map("payeeId", payee.payeeId, "payeeName", payee.payeeName,
                "mobile", payee.mobile, "idCard", payee.idCard, "enable", "1",
                "createUser", account.accountId, "createTime", payee.createTime,
                "updateUser", account.accountId, "updateTime", payee.updateTime,
                "bankCard", null, "openBank", null, "bankCity", null, "openBankName", null,
                "bankCityName", null, "bindBankcardStatus", 0, "openAccountStatus", 0);
    }

    /**
     * A bank card for one of the driver's payees (AddBankParamVo) signed up with the bank
     * (bank/addSign) and without a card yet: a valid card number, a bank code of the bank list
     * (openBank) and a city's division code of the app's city list (bankCity).
     */
    private Object addBank(Request req) {
        Account account = requireLogin(req);
        JsonObject json = json(req);
        checkDriver(account, text(json, "driverId"));
        Payee payee = ownPayee(account, text(json, "payeeId"));
        checkPayeeIdCard(payee, text(json, "idCard"));
        if (!payee.signed) {
            throw fail("this payee has not signed up with the bank yet");
        }
        if (payee.bankCard != null) {
            throw fail("this payee already has a bank card, remove it first");
        }
        String bankCard = bankCard(text(json, "bankCard"));
        String openBank = text(json, "openBank");
        String openBankName = bankName(openBank);
        if (openBankName == null) {
            throw fail("openBank must be a bank code of the bank list");
        }
        String bankCity = text(json, "bankCity");
        String bankCityName = isEmpty(bankCity) ? null : cityNames.get(bankCity);
        if (bankCityName == null) {
            throw fail("bankCity must be the division code of a city");
        }
        // Checked: the card is bound.
        payee.bankCard = bankCard;
        payee.openBank = openBank;
        payee.openBankName = openBankName;
        payee.bankCity = bankCity;
        payee.bankCityName = bankCityName;
        payee.updateTime = now();
        return "Bank card added";
    }

    /** The driver's payees as the list has them (json: driverId), the default one first. */
    private Object payeeList(Request req) {
        Account account = requireLogin(req);
        checkDriver(account, text(json(req), "driverId"));
        List<Object> list = new ArrayList<>();
        for (Payee p : payees(account)) {
            list.add(payeeVo(p));
        }
        return list;
    }

    /** The driver's payees: the default one first, then the others in the order added. */
    private List<Payee> payees(Account account) {
        List<Payee> list = new ArrayList<>();
        for (Payee p : payees) {
            if (p.owner == account) {
                if (p.isDefault) {
                    list.add(0, p);
                } else {
                    list.add(p);
                }
            }
        }
        return list;
    }

    /** One of the driver's payees, by payeeId. */
    private Payee ownPayee(Account account, String payeeId) {
        if (isEmpty(payeeId)) {
            throw fail("payeeId is required");
        }
        for (Payee p : payees) {
            if (p.owner == account && p.payeeId.equals(payeeId)) {
                return p;
            }
        }
        throw fail("no payee of yours with this payeeId");
    }

    /** An ID card number sent along with a payeeId (optional) must be that payee's. */
    private static void checkPayeeIdCard(Payee payee, String idCard) {
        if (!isEmpty(idCard) && !payee.idCard.equals(idCard.toUpperCase(Locale.ROOT))) {
            throw fail("this idCard is not the payee's");
        }
    }

    /** The payee becomes its driver's only default payee. */
    private void makeDefault(Payee payee) {
        for (Payee p : payees) {
            if (p.owner == payee.owner) {
                p.isDefault = p == payee;
            }
        }
        payee.updateTime = now();
    }

    /** A payee as the list has it (PayeeVo). */
    private static Map<String, Object> payeeVo(Payee p) {
        return map("payeeId", p.payeeId, "payeeName", p.payeeName, "mobile", p.mobile,
                "idCard", p.idCard, "bankCard", p.bankCard, "openBank", p.openBank,
                "openBankName", p.openBankName, "bankCity", p.bankCity,
                "bankCityName", p.bankCityName, "bindBankcardStatus", p.bankCard == null ? 0 : 1,
                "defaultType", p.isDefault ? 1 : 0);
    }

    /** A required ID card number, upper case (a final x as X). */
    private static String idCard(String idCard) {
        if (isEmpty(idCard)) {
            throw fail("idCard is required");
        }
        return idCard.toUpperCase(Locale.ROOT);
    }

    /** An ID card number that passes the check of /idCard/check (its messages); upper case. */
    private static String checkedIdCard(String idCard) {
        String upper = idCard(idCard == null ? null : idCard.trim());
        if (!validIdCard(upper)) {
            throw fail("the ID card number is not valid");
        }
        return upper;
    }

    /**
     * An 18-character mainland ID card number: 17 digits, the first 6 the area, then the birth
     * date yyyyMMdd (a real day, not in the future), and a check char (ISO 7064 MOD 11-2).
     */
    private static boolean validIdCard(String idCard) {
        if (idCard == null || !idCard.matches("[0-9]{17}[0-9X]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        if (ID_CHECKS.charAt(sum % 11) != idCard.charAt(17)) {
            return false;
        }
        try { // BASIC_ISO_DATE is strict: 20230229 is no day
            LocalDate birth = LocalDate.parse(idCard.substring(6, 14),
                    DateTimeFormatter.BASIC_ISO_DATE);
            return !birth.isAfter(LocalDate.now());
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    /** A required bank card number of 16 to 19 digits whose last one is its Luhn check digit. */
    private static String bankCard(String bankCard) {
        if (isEmpty(bankCard) || !bankCard.matches("[0-9]{16,19}")) {
            throw fail("the bank card number is not valid");
        }
        int sum = 0;
        for (int i = 0; i < bankCard.length(); i++) { // from the right, every second one doubled
            int digit = bankCard.charAt(bankCard.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        if (sum % 10 != 0) {
            throw fail("the bank card number is not valid");
        }
        return bankCard;
    }

    /** The name of a bank code (bankCode) in the bank list, or null. */
    private String bankName(String code) {
        for (JsonObject b : banks) {
            if (code != null && code.equals(text(b, "bankCode"))) {
                return text(b, "bankName");
            }
        }
        return null;
    }

    private Object register(Request req) throws Exception {
        JsonObject json = json(req);
        String mobile = text(json, "mobile");
        if (accounts.containsKey(mobile)) {
            throw fail("this phone number is already registered");
        }
        checkCode("register", mobile, text(json, "verificationCode"));
        Account account = new Account();
        setPassword(account, decrypt(text(json, "password")));
        account.accountId = String.valueOf(nextId++);
        account.driverId = String.valueOf(nextId++);
        account.mobile = mobile;
        waybills.forEach(w -> account.waybills.add(copy(w)));
        accounts.put(mobile, account);
        codes.remove("register:" + mobile);
        return loginVo(account);
    }

    private Object login(Request req) throws Exception {
        JsonElement wl = json(req).get("wlAccount");
        JsonObject user = wl != null && wl.isJsonObject() ? wl.getAsJsonObject() : new JsonObject();
        Account account = accounts.get(text(user, "mobile"));
        if (account == null || !matches(account, decrypt(text(user, "password")))) {
            throw fail("wrong phone number or password");
        }
        return loginVo(account);
    }

    private Object updatePwd(Request req) throws Exception {
        String mobile = req.required("mobile");
        checkCode("recover", mobile, req.param("code"));
        Account account = accounts.get(mobile);
        setPassword(account, decrypt(req.param("newPwd")));
        codes.remove("recover:" + mobile);
        sessions.values().removeIf(a -> a == account); // a new password ends old sessions
        return "ok";
    }

    private Object confirmPwd(Request req) throws Exception {
        if (!matches(requireLogin(req), decrypt(req.param("old_pwd")))) {
            throw fail("wrong password");
        }
        return "ok";
    }

    /**
     * The driver's documents for review (DriverAuthParamVo): name, ID card number and the five
     * pictures are required, each picture the path of an uploaded file.
     * Not while under review or once passed. The account goes under review (auditStatus 1).
     */
    private Object updateDriver(Request req) {
        Account account = requireLogin(req);
        JsonObject json = json(req);
        if (!account.accountId.equals(text(json, "accountId"))) {
            throw fail("this accountId is not the logged-in account");
        }
        checkDriver(account, text(json, "driverId"));
        if (account.auditStatus == 1 || account.auditStatus == 2) {
            throw fail(account.auditStatus == 1 ? "your documents are already under review"
                    : "your documents have already been approved");
        }
        String realName = text(json, "realName");
        if (isEmpty(realName) || realName.length() < 2) {
            throw fail("realName must have at least 2 characters");
        }
        String identityCard = text(json, "identityCard");
        if (isEmpty(identityCard)) {
            throw fail("identityCard is required");
        }
        for (String name : new String[] {"IDcardFrontPic", "IDcardObversePic",
                "driverLicenseOriginalPic", "driverLicenseSecondaryPic", "qualificationPic"}) {
            if (isEmpty(text(json, name)) || !uploads.containsKey(text(json, name))) {
                throw fail(name + " must be the path of an uploaded file");
            }
        }
        String third = text(json, "driverLicenseThirdPic"); // optional
        if (!isEmpty(third) && !uploads.containsKey(third)) {
            throw fail("driverLicenseThirdPic must be the path of an uploaded file");
        }
        LocalDate expiry = date(text(json, "drivingLimit"));
        int sex = number(text(json, "sex"), "sex", 0, 0);
        // Checked: from here on the documents are stored.
        account.licenceExpiry = expiry;
        account.sex = sex;
        account.realName = realName;
        account.identityCard = identityCard;
        account.drivingCard = text(json, "drivingCard");
        account.qualificationNo = text(json, "qualificationNo");
        account.quasiDriving = text(json, "quasiDriving");
        account.issuingAuthority = text(json, "issuingAuthority");
        account.drivingLimitStart = text(json, "drivingLimitStart");
        account.drivingLimit = text(json, "drivingLimit");
        account.licenseDate = text(json, "licenseDate");
        account.address = text(json, "address");
        account.idcardFrontPic = text(json, "IDcardFrontPic");
        account.idcardObversePic = text(json, "IDcardObversePic");
        account.driverLicenseOriginalPic = text(json, "driverLicenseOriginalPic");
        account.driverLicenseSecondaryPic = text(json, "driverLicenseSecondaryPic");
        account.driverLicenseThirdPic = third;
        account.qualificationPic = text(json, "qualificationPic");
        account.auditStatus = 1;
        account.rejectReason = null;
        return "Submitted, under review";
    }

    /** The driver's documents and audit status (DriverDetailVo names). */
    private static Map<String, Object> driverDetailVo(Account a) {
        return map("accountId", a.accountId, "driverId", a.driverId, "mobile", a.mobile,
                "auditStatus", a.auditStatus, "rejectReason", a.rejectReason,
                "realName", a.realName, "identityCard", a.identityCard,
                "sex", String.valueOf(a.sex), "drivingCard", a.drivingCard,
                "qualificationNo", a.qualificationNo, "quasiDriving", a.quasiDriving,
                "issuingAuthority", a.issuingAuthority, "drivingLimitStart", a.drivingLimitStart,
                "drivingLimit", a.drivingLimit, "idcardFrontPic", a.idcardFrontPic,
                "idcardObversePic", a.idcardObversePic,
                "driverLicenseOriginalPic", a.driverLicenseOriginalPic,
                "driverLicenseSecondaryPic", a.driverLicenseSecondaryPic,
                "driverLicenseThirdPic", a.driverLicenseThirdPic,
                "qualificationPic", a.qualificationPic, "enable", "1", "isDraft", "0");
    }

    /**
     * The vehicles or the trailers (title "Vehicle" or "Trailer"): each known by its plate (the
     * field key, upper case by the app's rule) across accounts and by its id (idKey), under review
     * until the back office approves or rejects it.
     */
    private final class Fleet {
        final String title, key, idKey;
        final String[] fields; // as the app sends and reads them
        final List<String> requiredPics;
        final Pattern rule;
        final List<Vehicle> all = new ArrayList<>(); // in the order added

        Fleet(String title, String key, String idKey, String[] fields, List<String> requiredPics,
                Pattern rule) {
            this.title = title;
            this.key = key;
            this.idKey = idKey;
            this.fields = fields;
            this.requiredPics = requiredPics;
            this.rule = rule;
        }

        String what() {
            return title.toLowerCase(Locale.ROOT);
        }

        /**
         * For the account (relationId): a plate nobody has becomes a new one under review once the
         * form passes check; a known plate is linked to the account as it is.
         */
        Object add(Account account, JsonObject json, Consumer<JsonObject> check) {
            checkRelation(account, json);
            String plate = plate(text(json, key));
            Vehicle v = byPlate(plate);
            if (v != null) {
                if (v.accounts.contains(account)) {
                    throw fail("this " + what() + " is already linked to your account");
                }
                v.accounts.add(account);
                return title + " linked to your account";
            }
            check.accept(json);
            v = new Vehicle();
            v.id = String.valueOf(nextId++);
            store(v, json, plate);
            v.accounts.add(account);
            all.add(v);
            return title + " added, under review";
        }

        /** The account's own one (idKey) changed, its plate no other's: back under review. */
        Object update(Account account, JsonObject json, Consumer<JsonObject> check) {
            checkRelation(account, json);
            Vehicle v = linked(account, text(json, idKey));
            String plate = plate(text(json, key));
            Vehicle other = byPlate(plate);
            if (other != null && other != v) {
                throw fail("another " + what() + " has this plate");
            }
            check.accept(json);
            store(v, json, plate);
            return title + " updated, under review";
        }

        private void checkRelation(Account account, JsonObject json) {
            if (!account.accountId.equals(text(json, "relationId"))) {
                throw fail("this relationId is not the logged-in account");
            }
        }

        /** Each picture given (the required ones and any other) the path of an uploaded file. */
        void checkPics(JsonObject json) {
            for (String name : fields) {
                String path = text(json, name);
                if (name.endsWith("Pic") && (requiredPics.contains(name) || !isEmpty(path))
                        && (isEmpty(path) || !uploads.containsKey(path))) {
                    throw fail(name + " must be the path of an uploaded file");
                }
            }
        }

        /** Checked: the fields are stored, the plate upper-cased, and it goes under review. */
        private void store(Vehicle v, JsonObject json, String plate) {
            for (String name : fields) {
                v.fields.put(name, text(json, name));
            }
            v.fields.put(key, plate);
            v.auditStatus = 1;
            v.rejectReason = null;
        }

        /** The plate upper-cased; it must be one plate by the app's rule. */
        private String plate(String plate) {
            if (isEmpty(plate)) {
                throw fail(key + " is required");
            }
            String upper = plate.toUpperCase(Locale.ROOT);
            if (!rule.matcher(upper).matches()) {
                throw fail(key + " is not a valid plate number");
            }
            return upper;
        }

        /** The one with that plate (any case), or null. */
        Vehicle byPlate(String plate) {
            String upper = plate == null ? null : plate.toUpperCase(Locale.ROOT);
            for (Vehicle v : all) {
                if (v.fields.get(key).equals(upper)) {
                    return v;
                }
            }
            return null;
        }

        Vehicle byId(String id) {
            for (Vehicle v : all) {
                if (v.id.equals(id)) {
                    return v;
                }
            }
            throw fail("no " + what() + " with this " + idKey);
        }

        /** The one of that id, which must be linked to the account. */
        Vehicle linked(Account account, String id) {
            Vehicle v = byId(id);
            if (!v.accounts.contains(account)) {
                throw fail("this " + what() + " is not linked to your account");
            }
            return v;
        }

        /** Those linked to the account, newest first. */
        List<Vehicle> linked(Account account) {
            List<Vehicle> list = new ArrayList<>();
            for (Vehicle v : all) {
                if (v.accounts.contains(account)) {
                    list.add(0, v);
                }
            }
            return list;
        }

        /** The back office approves (status 2) or rejects (3, with a reason) the one with that plate. */
        void audit(String plate, int status, String reason) {
            Vehicle v = byPlate(plate);
            if (v == null) {
                throw fail("no " + what() + " with this plate");
            }
            if (status == 3 && isEmpty(reason)) {
                throw fail("a rejection needs a reason");
            }
            v.auditStatus = status;
            v.rejectReason = reason;
        }
    }

    /** A vehicle for the account (AddVehicleParamVo): see Fleet.add. */
    private Object addVehicle(Request req) {
        return vehicles.add(requireLogin(req), json(req), this::checkVehicle);
    }

    /** The account's own vehicle changed (AddVehicleParamVo with truckId): see Fleet.update. */
    private Object updateVehicle(Request req) {
        return vehicles.update(requireLogin(req), json(req), this::checkVehicle);
    }

    /**
     * A new or changed vehicle needs its plate colour, a known vehicle type code and the four
     * pictures; each picture given (the required ones and any other) the path of an uploaded file.
     */
    private void checkVehicle(JsonObject json) {
        if (isEmpty(text(json, "licensePlateColor"))) {
            throw fail("licensePlateColor is required");
        }
        if (typeName(text(json, "vehicleType")) == null) {
            throw fail("vehicleType must be a vehicle type code (dictionary VEHICLE_TYPE)");
        }
        vehicles.checkPics(json);
    }

    /** The name of a vehicle type code (dictValue) in the dictionary, or null. */
    private String typeName(String code) {
        for (JsonObject t : vehicleTypes) {
            if (code != null && code.equals(text(t, "dictValue"))) {
                return text(t, "dictName");
            }
        }
        return null;
    }

    /** The vehicle's fields, type name and audit status (VehicleDetailVo names, and truckId). */
    private Map<String, Object> vehicleDetailVo(Vehicle v) {
        Map<String, Object> vo = map("truckId", v.id);
        vo.putAll(v.fields);
        vo.put("vehicleTypeName", typeName(v.fields.get("vehicleType")));
        vo.put("auditStatus", v.auditStatus);
        vo.put("rejectReason", v.rejectReason);
        return vo;
    }

    /** A trailer for the account (AddTrailerParamVo) and its driver: see Fleet.add. */
    private Object addTrailer(Request req) {
        Account account = requireLogin(req);
        JsonObject json = json(req);
        checkDriver(account, text(json, "driverId"));
        return trailers.add(account, json, this::checkTrailer);
    }

    /** The account's own trailer changed (AddTrailerParamVo with trailerId): see Fleet.update. */
    private Object updateTrailer(Request req) {
        Account account = requireLogin(req);
        JsonObject json = json(req);
        checkDriver(account, text(json, "driverId"));
        return trailers.update(account, json, this::checkTrailer);
    }

    /**
     * A new or changed trailer needs its plate colour (trailerNoColor), a truckLength that is a
     * number if given, and the three pictures of REQUIRED_TRAILER_PICS; each picture given (the
     * required ones and any other) the path of an uploaded file.
     */
    private void checkTrailer(JsonObject json) {
        if (isEmpty(text(json, "trailerNoColor"))) {
            throw fail("trailerNoColor is required");
        }
        String length = text(json, "truckLength");
        if (!isEmpty(length) && decimal(length) == null) {
            throw fail("truckLength must be a number of at least zero");
        }
        trailers.checkPics(json);
    }

    /** A number of at least zero (a truck length: "12.5", "0.0"); else null. */
    private static BigDecimal decimal(String value) {
        try {
            BigDecimal n = isEmpty(value) ? null : new BigDecimal(value.trim());
            return n != null && n.signum() >= 0 ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * One page (json: pageNo, pageSize) of the account's trailers (TrailerVo): the rows as
     * TrailerVo.ListBean names them, with the account's driver as their driver.
     */
    private Map<String, Object> trailerPage(Account account, JsonObject json) {
        int pageNo = number(text(json, "pageNo"), "pageNo", 1);
        int pageSize = number(text(json, "pageSize"), "pageSize", 10);
        List<Vehicle> own = trailers.linked(account);
        List<Object> list = new ArrayList<>();
        for (Vehicle t : page(own, pageNo, pageSize)) {
            list.add(map("trailerId", t.id, "trailerNo", t.fields.get("trailerNo"),
                    "trailerNoColor", t.fields.get("trailerNoColor"),
                    "platenoType", t.fields.get("platenoType"), "platenoTypeName", null,
                    "auditStatus", t.auditStatus, "auditStatusName", AUDIT_NAMES[t.auditStatus],
                    "rejectReason", t.rejectReason, "driverId", account.driverId,
                    "driverName", account.realName, "masterDriverName", account.realName,
                    "truckLength", truckLength(t), "vehicleType", t.fields.get("vehicleType"),
                    "licensePlateColor", t.fields.get("licensePlateColor"),
                    "ownerName", t.fields.get("ownerName"),
                    "brandModel", t.fields.get("brandModel"), "vin", t.fields.get("vin")));
        }
        return map("pageNo", pageNo, "pageSize", pageSize,
                "pages", (int) ((own.size() + (long) pageSize - 1) / pageSize),
                "total", own.size(), "list", list);
    }

    /** The trailer's length as a number, or null: none given. */
    private static BigDecimal truckLength(Vehicle t) {
        return decimal(t.fields.get("truckLength"));
    }

    /**
     * The trailer's fields and audit status (TrailerDetailVo names, and trailerId); driverId the
     * asking account's driver when the trailer is linked to it, else null.
     */
    private static Map<String, Object> trailerDetailVo(Vehicle t, Account account) {
        Map<String, Object> vo = map("trailerId", t.id);
        vo.putAll(t.fields);
        vo.put("truckLength", truckLength(t));
        vo.put("driverId", t.accounts.contains(account) ? account.driverId : null);
        vo.put("auditStatus", t.auditStatus);
        vo.put("auditStatusName", AUDIT_NAMES[t.auditStatus]);
        vo.put("rejectReason", t.rejectReason);
        return vo;
    }

    /** A yyyy-MM-dd date; absent, empty or other text (a licence for life): null. */
    private static LocalDate date(String value) {
        try {
            return isEmpty(value) ? null : LocalDate.parse(value);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Keeps each file sent under the part name "files"; answers their paths, in order. */
    private Object upload(Request req) {
        requireLogin(req);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, byte[]> file : req.files.getOrDefault("files", new ArrayList<>())) {
            String name = file.getKey();
            int dot = name.lastIndexOf('.');
            String path = "files/" + UUID.randomUUID().toString().replace("-", "")
                    + (dot < 0 ? "" : name.substring(dot).toLowerCase(Locale.ROOT));
            uploads.put(path, file.getValue());
            list.add(map("path", path));
        }
        if (list.isEmpty()) {
            throw fail("files is required");
        }
        return list;
    }

    /** The driver's own consent form needs his documents approved: his name and ID on file. */
    private static void checkAudited(Account account) {
        if (account.auditStatus != 2) {
            throw fail("your documents have not been approved yet");
        }
        if (isEmpty(account.realName) || isEmpty(account.identityCard)) {
            throw fail("your name and ID card number are not on file");
        }
    }

    /** A name typed for signing: at least 2 characters, as the app asks. */
    private static String signerName(String name) {
        String trimmed = name == null ? "" : name.trim();
        if (trimmed.length() < 2) {
            throw fail("driverName must have at least 2 characters");
        }
        return trimmed;
    }

    /** Checked: the driver's consent form, signed today, is stored and its path kept. */
    private Object signAgreement(Account account, String name, String idCard) {
        LocalDate today = LocalDate.now();
        String path = storePdf(consentPdf(DRIVER_FORM, name, idCard, account.mobile, today, today));
        account.signedAgreementPath = path;
        return map("personalPdfPath", path, "status", 1);
    }

    /** The driver's consent form and service agreement, in that order. */
    private static List<Object> driverAgreements(Account account) {
        return Arrays.asList(
                map("personalPdfPath", account.signedAgreementPath, "status", account.signedAgreementPath == null ? 0 : 1),
                map("personalPdfPath", account.signedServicePath, "status", account.signedServicePath == null ? 0 : 1));
    }

    /** The logged-in driver's (driverId) payee of the ID card number idCard. */
    private Payee payeeOf(Request req) {
        Account account = requireLogin(req);
        checkDriver(account, req.param("driverId"));
        String idCard = idCard(req.param("idCard"));
        for (Payee p : payees(account)) {
            if (p.idCard.equals(idCard)) {
                return p;
            }
        }
        throw fail("no payee of yours with this ID card number");
    }

    /** The payee's consent form of today, signed the day the payee was added. */
    private static byte[] payeeForm(Payee payee) {
        return consentPdf(PAYEE_FORM, payee.payeeName, payee.idCard, payee.mobile,
                LocalDate.now(), LocalDate.parse(payee.createTime.substring(0, 10)));
    }

    /** Keeps a PDF as a file served by GET /files/*; answers its path ("files/<random>.pdf"). */
    private String storePdf(byte[] pdf) {
        String path = "files/" + UUID.randomUUID().toString().replace("-", "") + ".pdf";
        uploads.put(path, pdf);
        return path;
    }

    /**
     * A one-page PDF 1.4 consent form (A4, Helvetica): the title, the person's name, ID card
     * number and mobile, the date, a line of consent and, when signedOn is given, "Signed on
     * <date>". Helvetica has no Chinese, so on the page each character outside printable ASCII is
     * a '?'; the Info dictionary names the person in full as /Author, a UTF-16BE text string with
     * its byte order mark in hex (<FEFF...>, upper case), beside the /Title in ASCII.
     */
    static byte[] consentPdf(String title, String name, String idCard, String mobile,
            LocalDate date, LocalDate signedOn) {
        List<String> lines = new ArrayList<>(Arrays.asList("Name: " + name,
                "ID number: " + idCard, "Mobile: " + mobile, "Date: " + date,
                "The person named above agrees to the terms of this form."));
        if (signedOn != null) {
            lines.add("Signed on " + signedOn);
        }
        StringBuilder page = new StringBuilder("BT\n/F1 18 Tf\n72 770 Td\n")
                .append(pdfText(title)).append(" Tj\n/F1 12 Tf\n");
        for (String line : lines) {
            page.append("0 -24 Td\n").append(pdfText(line)).append(" Tj\n");
        }
        page.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842]"
                        + " /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica"
                        + " /Encoding /WinAnsiEncoding >>",
                "<< /Length " + page.length() + " >>\nstream\n" + page + "\nendstream",
                "<< /Title " + pdfText(title) + " /Author " + pdfHexText(name)
                        + " /Producer (stand-in back end) /CreationDate (D:"
                        + LocalDateTime.now().format(DateTimeFormatter.ofPattern(
                                "yyyyMMddHHmmss", Locale.ROOT)) + ") >>"};
        // One char per byte (ISO-8859-1): the builder's length is the byte offset.
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) { // each entry 20 bytes
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1)
                .append(" /Root 1 0 R /Info 6 0 R >>\nstartxref\n").append(xref).append("\n%%EOF");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A PDF literal string: printable ASCII, a backslash, ( and ) escaped; anything else '?'. */
    private static String pdfText(String text) {
        StringBuilder out = new StringBuilder("(");
        text.codePoints().forEach(c -> {
            if (c == '\\' || c == '(' || c == ')') {
                out.append('\\').append((char) c);
            } else {
                out.append(c >= 0x20 && c < 0x7f ? (char) c : '?');
            }
        });
        return out.append(')').toString();
    }

    /** A PDF text string in hex: FEFF, then the text in UTF-16BE, upper case: <FEFF5F204E09>. */
    private static String pdfHexText(String text) {
        StringBuilder out = new StringBuilder("<FEFF");
        for (byte b : text.getBytes(StandardCharsets.UTF_16BE)) {
            out.append(String.format(Locale.ROOT, "%02X", b & 0xff));
        }
        return out.append('>').toString();
    }

    private static String guessType(String path) {
        String type = java.net.URLConnection.guessContentTypeFromName(path);
        return type != null ? type : "application/octet-stream";
    }

    /** The goods hall: filtered by start and end city code when given, one page. */
    private Object goodsHall(Request req) {
        requireLogin(req);
        JsonObject json = json(req); // orderStatus (always 3 from the app) is not used
        String start = text(json, "startCode");
        String end = text(json, "endCode");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : goods) {
            if ((isEmpty(start) || start.equals(text(g, "startCityCode")))
                    && (isEmpty(end) || end.equals(text(g, "endCityCode")))) {
                found.add(g);
            }
        }
        List<Object> list = new ArrayList<>();
        for (JsonObject g : page(found, number(text(json, "pageNo"), "pageNo", 1),
                number(text(json, "pageSize"), "pageSize", 10))) {
            list.add(goodsRow(g));
        }
        return map("list", list);
    }

    /** A row of the goods hall (GoodVo.ListBean): the goods and its order's id and status. */
    private Map<String, Object> goodsRow(JsonObject g) {
        Order order = orders.get(text(g, "orderId"));
        return map("orderStatus", map("orderId", order.orderId, "status", order.status),
                "goods", goodsVo(g));
    }

    /**
     * The goods (GoodVo.ListBean.GoodsBean and OrderDetailVo.GoodsBean names): its data.json
     * fields, the provinces of its cities and the freight for the whole amount.
     */
    private static Map<String, Object> goodsVo(JsonObject g) {
        Map<String, Object> vo = new LinkedHashMap<>();
        for (String name : GOODS_FIELDS) {
            vo.put(name, text(g, name));
        }
        JsonElement cargoUnit = g.get("cargoUnit");
        vo.put("cargoUnit", cargoUnit == null ? null : cargoUnit.getAsInt());
        vo.put("sumprice", money(new BigDecimal(text(g, "price"))
                .multiply(new BigDecimal(text(g, "amount")))));
        vo.put("startProvinceCode", province(text(g, "startCityCode")));
        vo.put("endProvinceCode", province(text(g, "endCityCode")));
        vo.put("createTime", text(g, "publishTime"));
        vo.put("updateTime", text(g, "publishTime"));
        return vo;
    }

    /** The order with its goods (OrderDetailVo names); amounts in the goods' unit. */
    private static Map<String, Object> orderDetailVo(Order o) {
        BigDecimal amount = new BigDecimal(text(o.goods, "amount"));
        return map("orderId", o.orderId, "goodsId", text(o.goods, "goodsId"),
                "goods", goodsVo(o.goods), "status", o.status,
                "createTime", o.createTime, "updateTime", o.updateTime,
                "receiveTime", o.receiveTime, "receiveUserId", o.receiveUserId,
                "orderAmount", amount.toPlainString(),
                "dispatchAmount", o.dispatched.toPlainString(),
                "waitDispatchAmount", amount.subtract(o.dispatched).toPlainString(),
                "isManualCompletion", "0", "completeTime", null);
    }

    /**
     * The logged-in driver takes an open order (status 1 or 2) with one of his approved vehicles
     * (RecOrderParamVo: orderId, wayBillList with one entry, his driverId and the truckId). The
     * whole amount goes on one new waybill (status 0, first in his list) and the order is
     * dispatched (status 3): nobody can take it again. Answers the new waybill (OrderListDetailVo).
     */
    private Object dispatchWaybill(Request req) {
        Account account = requireLogin(req);
        JsonObject json = json(req);
        String orderId = text(json, "orderId");
        if (isEmpty(orderId)) {
            throw fail("orderId is required");
        }
        Order order = orders.get(orderId);
        if (order == null) {
            throw fail("no order with this orderId");
        }
        if (order.status != 1 && order.status != 2) {
            throw fail("this order can no longer be taken");
        }
        JsonElement list = json.get("wayBillList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() != 1
                || !list.getAsJsonArray().get(0).isJsonObject()) {
            throw fail("wayBillList must hold one waybill: your driverId and a truckId");
        }
        JsonObject entry = list.getAsJsonArray().get(0).getAsJsonObject();
        if (isEmpty(text(entry, "driverId"))) {
            throw fail("driverId is required");
        }
        checkDriver(account, text(entry, "driverId"));
        if (isEmpty(text(entry, "truckId"))) {
            throw fail("truckId is required");
        }
        Vehicle vehicle = vehicles.linked(account, text(entry, "truckId"));
        if (vehicle.auditStatus != 2) {
            throw fail("this vehicle has not been approved yet");
        }
        // Checked: the waybill is made and the order dispatched.
        String now = now();
        JsonObject g = order.goods;
        JsonObject w = new JsonObject();
        w.addProperty("waybillId", newWaybillId());
        w.addProperty("orderId", order.orderId);
        w.addProperty("goodsId", text(g, "goodsId"));
        w.addProperty("status", 0);
        w.addProperty("dispatchTime", now);
        w.addProperty("truckId", vehicle.id);
        w.addProperty("truckNo", vehicle.fields.get("truckNo"));
        w.addProperty("ownerCompanyName", text(g, "ownerCompanyName"));
        w.add("goods", g);
        account.waybills.add(0, w);
        order.dispatched = new BigDecimal(text(g, "amount"));
        order.status = 3;
        order.receiveTime = now;
        order.updateTime = now;
        order.receiveUserId = account.accountId;
        return waybillDetailVo(w, account);
    }

    /** A new waybill id: WB, today as yyMMdd and a number; never a template's id. */
    private String newWaybillId() {
        String day = LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd", Locale.ROOT));
        while (true) {
            String id = String.format(Locale.ROOT, "WB%s%03d", day, nextWaybill++);
            if (waybills.stream().noneMatch(w -> id.equals(text(w, "waybillId")))) {
                return id;
            }
        }
    }

    /** One of the account's own waybills (a template copied to it or one it took), by id. */
    private static JsonObject ownWaybill(Account account, String waybillId) {
        for (JsonObject w : account.waybills) {
            if (text(w, "waybillId").equals(waybillId)) {
                return w;
            }
        }
        throw fail("no waybill with this id");
    }

    /**
     * The driver rates the owner of one of his finished waybills (EvaluateParamVo: relationOrder
     * the waybillId, evaluateScore a whole number 1..5, evaluateInfo the text, evaluateId his
     * driverId). Finished: status 4 (done) or 5 (the history page "History", whose rows offer the
     * rating); not 6 (the history page "Cancelled", no rating). Once only: the waybill keeps the
     * score and text, and its driverEvaluateStatus becomes 1 (the list then hides the button).
     */
    private Object evaluate(Request req) {
        Account account = requireLogin(req);
        JsonObject json = json(req);
        checkDriver(account, text(json, "evaluateId"));
        String waybillId = text(json, "relationOrder");
        if (isEmpty(waybillId)) {
            throw fail("relationOrder is required");
        }
        JsonObject w = ownWaybill(account, waybillId);
        int status = w.get("status").getAsInt();
        if (status == 6) {
            throw fail("this waybill was cancelled: it cannot be rated");
        } else if (status != 4 && status != 5) {
            throw fail("this waybill is not finished yet");
        }
        JsonElement evaluated = w.get("driverEvaluateStatus");
        if (evaluated != null && evaluated.getAsInt() == 1) {
            throw fail("you have already rated this waybill");
        }
        String score = text(json, "evaluateScore");
        if (isEmpty(score) || !score.matches("[1-5]")) {
            throw fail("evaluateScore must be a whole number from 1 to 5");
        }
        String info = text(json, "evaluateInfo");
        if (isEmpty(info)) {
            throw fail("evaluateInfo is required");
        }
        // Checked: the rating is kept on the account's own copy of the waybill.
        w.addProperty("evaluateScore", Integer.parseInt(score));
        w.addProperty("evaluateInfo", info);
        w.addProperty("evaluateTime", now());
        w.addProperty("driverEvaluateStatus", 1);
        return "Thank you for your rating";
    }

    /**
     * The driver loads (type 0) one of his waybills not yet loaded (status 0), or unloads (type 1)
     * one loaded (status 1) (LoadParamVo): the amount, above zero; the time, yyyy-MM-dd HH:mm:ss
     * (unloading not before the loading time); photos, at least one, each the path of an uploaded
     * file; the place where known (address, longitude, latitude: each optional). The waybill keeps
     * them and moves on: loaded (status 1), then unloaded (status 2), when the order taken with it,
     * if any, is delivered (status 4).
     */
    private Object loadOrUnload(Request req) {
        Account account = requireLogin(req);
        JsonObject json = json(req);
        String waybillId = text(json, "waybillId");
        if (isEmpty(waybillId)) {
            throw fail("waybillId is required");
        }
        JsonObject w = ownWaybill(account, waybillId);
        String type = text(json, "type");
        if (!"0".equals(type) && !"1".equals(type)) {
            throw fail("type must be 0 (loading) or 1 (unloading)");
        }
        boolean loading = type.equals("0");
        int status = w.get("status").getAsInt();
        if (loading && status != 0) {
            throw fail("this waybill is not waiting to be loaded");
        } else if (!loading && status != 1) {
            throw fail(status == 0 ? "this waybill has not been loaded yet"
                    : "this waybill is not waiting to be unloaded");
        }
        String amount = amount(json, "amount");
        LocalDateTime time = time(json, "time");
        if (!loading && time.isBefore(storedTime(w, "loadingTime"))) {
            throw fail("the unloading time cannot be before the loading time "
                    + text(w, "loadingTime"));
        }
        JsonArray photos = photos(json, "photos");
        String address = text(json, "address");
        String longitude = coordinate(json, "longitude", 180);
        String latitude = coordinate(json, "latitude", 90);
        // Checked: recorded on the account's own copy of the waybill.
        String part = loading ? "loading" : "unload"; // loadingAmount .. unloadLatitude
        w.addProperty(part + "Amount", amount);
        w.addProperty(part + "Time", time.format(TIME));
        w.add(part + "Photos", photos);
        w.addProperty(part + "Address", isEmpty(address) ? null : address);
        w.addProperty(part + "Longitude", longitude);
        w.addProperty(part + "Latitude", latitude);
        w.addProperty("status", loading ? 1 : 2);
        Order order = orders.get(text(w, "orderId")); // templates have no order
        if (!loading && order != null) {
            order.status = 4;
            order.updateTime = now();
        }
        return loading ? "Loading confirmed" : "Unloading confirmed";
    }

    /**
     * The driver corrects one of his waybills (ModifyWayBillParamVo): once loaded (status 1) its
     * loading (loadingAmount, loadingTime, loadPhotos), once unloaded (status 2) its unloading too
     * (unloadAmount, unloadTime, unloadPhotos), each checked as when it was recorded; not before
     * loading nor after unloading. The place stays as recorded; the freight (realTotalPrice) is
     * computed here from the amounts, not taken.
     */
    private Object editWaybill(Request req) {
        Account account = requireLogin(req);
        JsonObject json = json(req);
        String waybillId = text(json, "waybillId");
        if (isEmpty(waybillId)) {
            throw fail("waybillId is required");
        }
        JsonObject w = ownWaybill(account, waybillId);
        int status = w.get("status").getAsInt();
        if (status == 0) {
            throw fail("this waybill has not been loaded yet");
        } else if (status != 1 && status != 2) {
            throw fail("this waybill can no longer be changed");
        }
        String loadingAmount = amount(json, "loadingAmount");
        LocalDateTime loadingTime = time(json, "loadingTime");
        JsonArray loadPhotos = photos(json, "loadPhotos");
        boolean unloaded = status == 2;
        String unloadAmount = unloaded ? amount(json, "unloadAmount") : null;
        LocalDateTime unloadTime = unloaded ? time(json, "unloadTime") : null;
        if (unloaded && unloadTime.isBefore(loadingTime)) {
            throw fail("unloadTime cannot be before loadingTime");
        }
        JsonArray unloadPhotos = unloaded ? photos(json, "unloadPhotos") : null;
        // Checked: the account's own copy of the waybill is changed.
        w.addProperty("loadingAmount", loadingAmount);
        w.addProperty("loadingTime", loadingTime.format(TIME));
        w.add("loadingPhotos", loadPhotos);
        if (unloaded) {
            w.addProperty("unloadAmount", unloadAmount);
            w.addProperty("unloadTime", unloadTime.format(TIME));
            w.add("unloadPhotos", unloadPhotos);
        }
        return "Waybill updated";
    }

    /** A required amount above zero (a number or its text), as plain text: 12.50 gives 12.5. */
    private static String amount(JsonObject json, String name) {
        String value = text(json, name);
        try {
            BigDecimal n = isEmpty(value) ? null : new BigDecimal(value);
            if (n != null && n.signum() > 0) {
                return n.stripTrailingZeros().toPlainString();
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw fail(name + " must be a number above zero");
    }

    /** A required time as the app sends it, yyyy-MM-dd HH:mm:ss. */
    private static LocalDateTime time(JsonObject json, String name) {
        String value = text(json, name);
        try {
            if (!isEmpty(value)) {
                return LocalDateTime.parse(value, TIME);
            }
        } catch (DateTimeParseException e) {
            // answered below
        }
        throw fail(name + " must be a time as yyyy-MM-dd HH:mm:ss");
    }

    /** A time the waybill has recorded (checked at start for the templates'). */
    private static LocalDateTime storedTime(JsonObject w, String name) {
        return LocalDateTime.parse(text(w, name), TIME);
    }

    /** Photos sent, at least one: each the path of an uploaded file (as text, or as {path}). */
    private JsonArray photos(JsonObject json, String name) {
        JsonElement list = json.get(name);
        JsonArray paths = new JsonArray();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                String path = e.isJsonObject() ? text(e.getAsJsonObject(), "path")
                        : e.isJsonPrimitive() ? e.getAsString().trim() : null;
                if (isEmpty(path) || !uploads.containsKey(path)) {
                    throw fail(name + " must hold the paths of uploaded files");
                }
                paths.add(path);
            }
        }
        if (paths.size() == 0) {
            throw fail(name + " needs at least one photo");
        }
        return paths;
    }

    /** An optional coordinate in degrees, from -limit to limit; absent or empty: null. */
    private static String coordinate(JsonObject json, String name, int limit) {
        String value = text(json, name);
        if (isEmpty(value)) {
            return null;
        }
        try {
            double degrees = Double.parseDouble(value);
            if (Math.abs(degrees) <= limit) {
                return value;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw fail(name + " must be a number from -" + limit + " to " + limit);
    }

    /** The paths of the photos a waybill has recorded under that name, as a list of {path}. */
    private static List<Object> photoList(JsonObject w, String name) {
        List<Object> list = new ArrayList<>();
        JsonElement photos = w.get(name);
        if (photos != null && photos.isJsonArray()) {
            photos.getAsJsonArray().forEach(p -> list.add(map("path", p.getAsString())));
        }
        return list;
    }

    /**
     * The driver's waybills: history 1 gives the past ones (status 5, the page "History", and 6,
     * the page "Cancelled"), history 0 the others (0..4); then the given status only, if any; one
     * page.
     */
    private Object waybillList(Request req) {
        Account account = requireLogin(req);
        JsonObject json = json(req);
        String history = text(json, "history");
        if (!isEmpty(history) && !history.equals("0") && !history.equals("1")) {
            throw fail("history must be 0 or 1");
        }
        boolean old = "1".equals(history);
        String wanted = text(json, "status");
        Integer status = isEmpty(wanted) ? null : number(wanted, "status", 0, 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject w : account.waybills) {
            int s = w.get("status").getAsInt();
            if ((s >= 5) == old && (status == null || status == s)) {
                found.add(w);
            }
        }
        List<Object> list = new ArrayList<>();
        for (JsonObject w : page(found, number(text(json, "pageNo"), "pageNo", 1),
                number(text(json, "pageSize"), "pageSize", 10))) {
            list.add(waybillVo(w, account));
        }
        return map("list", list);
    }

    /** One of the account's waybills (OrderListVo.ListBean); route and goods from its goods. */
    private static Map<String, Object> waybillVo(JsonObject w, Account account) {
        JsonObject g = w.getAsJsonObject("goods");
        String loaded = text(w, "loadingAmount");
        String unloaded = text(w, "unloadAmount");
        BigDecimal price = new BigDecimal(text(g, "price"));
        JsonElement evaluated = w.get("driverEvaluateStatus");
        return map("waybillId", text(w, "waybillId"), "dispatchTime", text(w, "dispatchTime"),
                "status", w.get("status").getAsInt(),
                "startCityName", text(g, "startCityName"), "startAddress", text(g, "startAddress"),
                "startAddressDetail", text(g, "startAddressDetail"),
                "endCityName", text(g, "endCityName"), "endAddress", text(g, "endAddress"),
                "endAddressDetail", text(g, "endAddressDetail"),
                "goodsName", text(g, "goodsName"), "goodsUnit", text(g, "goodsUnit"),
                "price", text(g, "price"), "loadingAmount", loaded, "unloadAmount", unloaded,
                // the loss in transit, and the freight for what arrived
                "realCargo", loaded == null || unloaded == null ? null
                        : new BigDecimal(loaded).subtract(new BigDecimal(unloaded)).toPlainString(),
                "realTotalPrice", unloaded == null ? null
                        : money(price.multiply(new BigDecimal(unloaded))),
                "loadingTime", text(w, "loadingTime"),
                "driverId", account.driverId,
                "driverName", account.realName != null ? account.realName : account.mobile,
                "truckNo", text(w, "truckNo"), "ownerCompanyId", null,
                "ownerCompanyName", text(w, "ownerCompanyName"),
                "driverEvaluateStatus", evaluated == null ? 0 : evaluated.getAsInt()); // 0: not yet
    }

    /**
     * One of the account's waybills in full (OrderListDetailVo): the list's fields, the people,
     * fees and allowed loss of its goods, and the photos (as {path}) and places of its loading and
     * unloading as recorded (none before).
     */
    private static Map<String, Object> waybillDetailVo(JsonObject w, Account account) {
        JsonObject g = w.getAsJsonObject("goods");
        Map<String, Object> vo = waybillVo(w, account);
        vo.put("createTime", text(w, "dispatchTime"));
        vo.put("deliveryUser", text(g, "deliveryUser"));
        vo.put("deliveryMobile", text(g, "deliveryMobile"));
        vo.put("deliveryRemark", text(g, "remark"));
        vo.put("receiptUser", text(g, "receiptUser"));
        vo.put("receiptMobile", text(g, "receiptMobile"));
        vo.put("loadingPrice", text(g, "loadingPrice"));
        vo.put("unloadingPrice", text(g, "unloadingPrice"));
        vo.put("cargo", text(g, "cargo"));
        vo.put("cargoUnit", text(g, "cargoUnit")); // a numeric string here
        vo.put("unloadTime", text(w, "unloadTime"));
        vo.put("truck", map("truckId", text(w, "truckId"), "truckNo", text(w, "truckNo")));
        vo.put("driver", map("driverId", account.driverId, "realName", vo.get("driverName"),
                "mobile", account.mobile));
        vo.put("loadingPhotos", photoList(w, "loadingPhotos"));
        vo.put("unloadPhotos", photoList(w, "unloadPhotos"));
        for (String part : new String[] {"loading", "unload"}) {
            vo.put(part + "Address", text(w, part + "Address"));
            vo.put(part + "Longitude", text(w, part + "Longitude"));
            vo.put(part + "Latitude", text(w, part + "Latitude"));
        }
        return vo;
    }

    /** A one-line hint about the driving licence on file. */
    private static String licenceHint(LocalDate expiry) {
        LocalDate today = LocalDate.now();
        if (expiry == null) {
            return "Please add your driving licence";
        } else if (expiry.isBefore(today)) {
            return "Your driving licence expired on " + expiry + ", please renew it";
        } else if (expiry.isBefore(today.plusDays(30))) {
            return "Your driving licence expires on " + expiry;
        }
        return "Your driving licence is valid until " + expiry;
    }

    /** A driverId the app sent (its account or driver id) must be the logged-in account's. */
    private static void checkDriver(Account account, String driverId) {
        if (!isEmpty(driverId) && !driverId.equals(account.driverId)
                && !driverId.equals(account.accountId)) {
            throw fail("this driverId is not the logged-in driver");
        }
    }

    /** Page pageNo (from 1) of pageSize items; past the end, an empty list. */
    private static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        long from = (long) (pageNo - 1) * pageSize; // the app asks for Integer.MAX_VALUE items
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + pageSize)));
    }

    /** A whole number of at least 1 (pageNo, pageSize); absent or empty: the fallback. */
    private static int number(String value, String name, int fallback) {
        return number(value, name, fallback, 1);
    }

    private static int number(String value, String name, int fallback, int least) {
        if (isEmpty(value)) {
            return fallback;
        }
        try {
            int n = Integer.parseInt(value);
            if (n >= least) {
                return n;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw fail(name + " must be a whole number of at least " + least);
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The province of a 6-digit area code: 440300 (Shenzhen) -> 440000 (Guangdong). */
    private static String province(String code) {
        return code == null || code.length() != 6 ? null : code.substring(0, 2) + "0000";
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** The time now as the data has it: yyyy-MM-dd HH:mm. */
    private static String now() {
        return LocalDateTime.now()
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.ROOT));
    }

    /** A copy of the object's members (the values shared): a template made an account's own. */
    private static JsonObject copy(JsonObject json) {
        JsonObject copy = new JsonObject();
        json.entrySet().forEach(e -> copy.add(e.getKey(), e.getValue()));
        return copy;
    }

    /** For endpoints that need a login: the account of the token, or answer 1001. */
    Account requireLogin(Request req) {
        Account account = sessions.get(req.param("token"));
        if (account == null) {
            throw new Failure(TOKEN_INVALID, "login expired, please log in again");
        }
        return account;
    }

    static Failure fail(String message) {
        return new Failure(ERROR, message);
    }

    /** A JSON object from name, value, name, value... (null values are kept). */
    static Map<String, Object> map(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    private Map<String, Object> loginVo(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, a);
        return map("token", token, "company", null, "menus", null,
                "account", map("accountId", a.accountId, "loginName", a.mobile, "mobile", a.mobile,
                        "userType", 2, "enable", 1, "realName", a.realName, "userLogo", a.userLogo),
                "driver", map("driverId", a.driverId, "accountId", a.accountId,
                        "realName", a.realName, "mobile", a.mobile, "sex", a.sex,
                        "identityCard", a.identityCard, "drivingCard", a.drivingCard,
                        "qualificationNo", a.qualificationNo, "drivingLimit", a.drivingLimit,
                        "auditStatus", a.auditStatus, "rejectReason", a.rejectReason));
    }

    /** Texts a new code for (purpose, mobile) to a mobile that must (not) be registered. */
    private Object sendCode(String purpose, Request req, boolean registered) {
        String mobile = req.required("mobile");
        if (registered != accounts.containsKey(mobile)) {
            throw fail(registered ? "this phone number is not registered"
                    : "this phone number is already registered");
        }
        textCode(purpose, mobile);
        return true;
    }

    /** Texts a new code for (purpose, mobile); the one texted before for it no longer counts. */
    private void textCode(String purpose, String mobile) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + mobile, code);
        lastSms.put(mobile, code);
        System.out.println("[sms] " + mobile + ": " + code); // the SMS gateway is outside
    }

    private void checkCode(String purpose, String mobile, String code) {
        String expected = codes.get(purpose + ":" + mobile);
        if (expected == null || code == null || !expected.equals(code.trim())) {
            throw fail("wrong verification code");
        }
    }

    private static JsonObject json(Request req) {
        try {
            return JsonParser.parseString(req.required("json")).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw fail("json is not a JSON object");
        }
    }

    private static String text(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : null;
    }

    /** Base64 of RSA/ECB/PKCS1Padding; a '+' that arrived as a space is put back. */
    private String decrypt(String encrypted) {
        String password = "";
        try {
            if (encrypted != null) {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
                byte[] raw = Base64.getMimeDecoder().decode(encrypted.trim().replace(' ', '+'));
                password = new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
            }
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw fail("the password could not be decrypted, please try again");
        }
        if (password.isEmpty()) {
            throw fail("password is required");
        }
        return password;
    }

    private void setPassword(Account account, String password) throws Exception {
        account.salt = new byte[16];
        random.nextBytes(account.salt);
        account.passwordHash = hash(account.salt, password);
    }

    private static boolean matches(Account account, String password) throws Exception {
        return MessageDigest.isEqual(account.passwordHash, hash(account.salt, password));
    }

    private static byte[] hash(byte[] salt, String password) throws Exception {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(salt);
        return sha.digest(password.getBytes(StandardCharsets.UTF_8));
    }

    /** The newest version from the resource backend.properties (version.code/name/...). */
    private void loadVersion() throws IOException {
        Properties p = new Properties();
        try (InputStream in = BackendState.class.getResourceAsStream("backend.properties")) {
            if (in != null) {
                p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        }
        setNewestVersion(Integer.parseInt(p.getProperty("version.code", "1").trim()),
                p.getProperty("version.name", "1.0").trim(),
                p.getProperty("version.describe", "").trim(),
                p.getProperty("version.coerce", "0").trim().equals("1"));
    }

    /** Goods, waybills, fuel stations, vehicle types and banks from the resource data.json. */
    private void loadData() throws IOException {
        try (InputStream in = BackendState.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IOException("data.json is not on the classpath");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            data.getAsJsonArray("goods").forEach(e -> goods.add(e.getAsJsonObject()));
            data.getAsJsonArray("waybills").forEach(e -> waybills.add(e.getAsJsonObject()));
            data.getAsJsonArray("stations").forEach(e -> stations.add(e.getAsJsonObject()));
            data.getAsJsonArray("vehicleTypes").forEach(e -> vehicleTypes.add(e.getAsJsonObject()));
            data.getAsJsonArray("banks").forEach(e -> banks.add(e.getAsJsonObject()));
        } catch (JsonParseException | IllegalStateException | NullPointerException e) {
            throw new IOException("data.json is not as expected", e);
        }
        goods.sort(Comparator.comparing((JsonObject g) -> text(g, "publishTime")).reversed());
        waybills.sort(Comparator.comparing((JsonObject w) -> text(w, "dispatchTime")).reversed());
        for (JsonObject g : goods) { // each goods and its order, new
            Order order = new Order();
            order.orderId = text(g, "orderId");
            order.goods = g;
            order.createTime = text(g, "publishTime");
            order.updateTime = order.createTime;
            if (isEmpty(order.orderId) || orders.put(order.orderId, order) != null
                    || goodsById.put(text(g, "goodsId"), g) != null) {
                throw new IOException("data.json: goods " + text(g, "goodsId")
                        + " needs its own goodsId and orderId");
            }
            if (g.has("cargo") != g.has("cargoUnit")) {
                throw new IOException("data.json: goods " + text(g, "goodsId")
                        + " needs both cargo and cargoUnit, or neither");
            }
        }
        for (JsonObject b : banks) {
            if (isEmpty(text(b, "bankCode")) || isEmpty(text(b, "bankName"))
                    || banks.stream().filter(o -> text(b, "bankCode").equals(text(o, "bankCode")))
                            .count() != 1) {
                throw new IOException("data.json: each bank needs its own bankCode and a name");
            }
        }
        for (JsonObject s : stations) {
            checkStation(s);
        }
        for (JsonObject w : waybills) { // each waybill carries its goods from here on
            JsonObject g = goodsById.get(text(w, "goodsId"));
            if (g == null) {
                throw new IOException("data.json: waybill " + text(w, "waybillId")
                        + " names an unknown goodsId");
            }
            w.add("goods", g);
            int status = w.get("status").getAsInt();
            for (String part : new String[] {"loading", "unload"}) {
                // loaded: status 1 to 5; unloaded: 2 to 5; cancelled (6): neither
                boolean done = status >= (part.equals("loading") ? 1 : 2) && status <= 5;
                if (done ? !recorded(w, part) : w.has(part + "Amount") || w.has(part + "Time")) {
                    throw new IOException("data.json: waybill " + text(w, "waybillId")
                            + " of status " + status + (done ? " needs " + part + "Amount (above"
                                    + " zero) and " + part + "Time (yyyy-MM-dd HH:mm:ss)"
                                    : " cannot have " + part + "Amount or " + part + "Time"));
                }
            }
        }
    }

    /**
     * A station of data.json needs its own gasId and a price list (oilPriceList) of at least one
     * grade, each as checkGrade has it.
     */
    private void checkStation(JsonObject s) throws IOException {
        String id = text(s, "gasId");
        if (isEmpty(id)
                || stations.stream().filter(o -> id.equals(text(o, "gasId"))).count() != 1) {
            throw new IOException("data.json: each fuel station needs its own gasId");
        }
        JsonElement list = s.get("oilPriceList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new IOException("data.json: station " + id + " needs an oilPriceList");
        }
        List<String> oilNos = new ArrayList<>();
        List<String> pumps = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            String problem = e.isJsonObject() ? checkGrade(e.getAsJsonObject(), oilNos, pumps)
                    : "each entry of oilPriceList must be an object";
            if (problem != null) {
                throw new IOException("data.json: station " + id + ": " + problem);
            }
        }
    }

    /**
     * What is wrong with a grade of a station's price list, or null: oilType 1, 2 or 3; an oilNo
     * (a whole number) not in oilNos; an oilName; the four prices as price takes them,
     * platformPrice not above priceGun; at least one pump in gunNos, each a whole number from 1
     * not in pumps. The oilNo and pumps are added to oilNos and pumps.
     */
    private static String checkGrade(JsonObject g, List<String> oilNos, List<String> pumps) {
        String oilNo = text(g, "oilNo");
        if (isEmpty(text(g, "oilType")) || !text(g, "oilType").matches("[123]")) {
            return "oilType must be 1, 2 or 3";
        } else if (isEmpty(oilNo) || !oilNo.matches("-?[0-9]{1,6}") || oilNos.contains(oilNo)) {
            return "each grade needs an oilNo (a whole number) of its own";
        } else if (isEmpty(text(g, "oilName"))) {
            return "grade " + oilNo + " needs an oilName";
        }
        for (String name : new String[] {"priceGun", "priceOfficial", "priceYfq",
                "platformPrice"}) {
            if (price(text(g, name)) == null) {
                return "grade " + oilNo + ": " + name + " must be a price above zero, at most"
                        + " 9999.99, with at most two decimals";
            }
        }
        if (price(text(g, "platformPrice")).compareTo(price(text(g, "priceGun"))) > 0) {
            return "grade " + oilNo + ": platformPrice cannot be above priceGun";
        }
        JsonElement guns = g.get("gunNos");
        if (guns == null || !guns.isJsonArray() || guns.getAsJsonArray().size() == 0) {
            return "grade " + oilNo + " needs its pumps (gunNos)";
        }
        for (JsonElement n : guns.getAsJsonArray()) {
            String pump = n.isJsonPrimitive() ? n.getAsString() : null;
            if (pump == null || !pump.matches("[1-9][0-9]{0,5}") || pumps.contains(pump)) {
                return "grade " + oilNo + ": each pump must be a whole number from 1, in one"
                        + " grade only";
            }
            pumps.add(pump);
        }
        oilNos.add(oilNo);
        return null;
    }

    /** Whether the waybill has an amount above zero and a time for that part ("loading"...). */
    private static boolean recorded(JsonObject w, String part) {
        try {
            return new BigDecimal(text(w, part + "Amount")).signum() > 0
                    && storedTime(w, part + "Time") != null;
        } catch (NullPointerException | NumberFormatException | DateTimeParseException e) {
            return false;
        }
    }

    /** The city names by division code, from the city list the app ships (CITY_DATA). */
    private void loadCities() throws IOException {
        try (InputStream in = BackendState.class.getResourceAsStream(CITY_DATA)) {
            if (in == null) {
                throw new IOException(CITY_DATA + " is not on the classpath");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            for (JsonElement province : JsonParser.parseReader(reader).getAsJsonArray()) {
                JsonArray cities = province.getAsJsonObject().getAsJsonArray("cities");
                for (JsonElement city : cities) {
                    JsonObject c = city.getAsJsonObject();
                    cityNames.put(text(c, "divisionCode"), text(c, "divisionName"));
                }
            }
        } catch (JsonParseException | IllegalStateException | NullPointerException e) {
            throw new IOException(CITY_DATA + " is not as expected", e);
        }
    }

    synchronized void setNewestVersion(int code, String name, String describe, boolean coerce) {
        version = map("versionCode", code, "versionName", name, "describe", describe,
                "isCoerce", coerce ? "1" : "0");
    }

    synchronized void approveDriver(String mobile) {
        Account account = account(mobile);
        account.auditStatus = 2;
        account.rejectReason = null;
    }

    synchronized void rejectDriver(String mobile, String reason) {
        Account account = account(mobile);
        if (isEmpty(reason)) {
            throw new IllegalArgumentException("a rejection needs a reason");
        }
        account.auditStatus = 3;
        account.rejectReason = reason;
    }

    synchronized void approveVehicle(String truckNo) {
        vehicles.audit(truckNo, 2, null);
    }

    synchronized void rejectVehicle(String truckNo, String reason) {
        vehicles.audit(truckNo, 3, reason);
    }

    /** The number of vehicles linked to the account. */
    synchronized int vehicleCount(String mobile) {
        Account account = account(mobile);
        return vehicles.linked(account).size();
    }

    /** The number of waybills of the account, any status. */
    synchronized int waybillCount(String mobile) {
        Account account = account(mobile);
        return account.waybills.size();
    }

    /** The status of the goods' order: 1 new, 3 dispatched (taken) .. 5 complete. */
    synchronized int orderStatus(String goodsId) {
        JsonObject g = goodsById.get(goodsId);
        if (g == null) {
            throw new IllegalArgumentException("no goods " + goodsId);
        }
        return orders.get(text(g, "orderId")).status;
    }

    /** The score the driver gave that waybill of his, or null while not rated. */
    synchronized Integer evaluationScore(String mobile, String waybillId) {
        JsonElement score = accountWaybill(mobile, waybillId).get("evaluateScore");
        return score == null ? null : score.getAsInt();
    }

    /** The status of that waybill of the account: 0 not yet loaded, 1 loaded, 2 unloaded .. 6. */
    synchronized int waybillStatus(String mobile, String waybillId) {
        return accountWaybill(mobile, waybillId).get("status").getAsInt();
    }

    /** The loading amount recorded for that waybill of the account, or null: not loaded. */
    synchronized String loadingAmount(String mobile, String waybillId) {
        return text(accountWaybill(mobile, waybillId), "loadingAmount");
    }

    synchronized String unloadPlace(String mobile, String waybillId) {
        JsonObject w = accountWaybill(mobile, waybillId);
        return text(w, "unloadLatitude") + "," + text(w, "unloadLongitude") + " " + text(w, "unloadAddress");
    }

    /** The account of that mobile (for the back office and the tests). */
    private Account account(String mobile) {
        Account account = accounts.get(mobile);
        if (account == null) {
            throw new IllegalArgumentException("no account for " + mobile);
        }
        return account;
    }

    /** That waybill of the account of that mobile. */
    private JsonObject accountWaybill(String mobile, String waybillId) {
        Account account = account(mobile);
        for (JsonObject w : account.waybills) {
            if (text(w, "waybillId").equals(waybillId)) {
                return w;
            }
        }
        throw new IllegalArgumentException("no waybill " + waybillId + " for " + mobile);
    }

    /**
     * Back office: money paid into the account's wallet (amount as walletAmount takes it): its
     * balance and income go up, and it gets an "R" bill (money in).
     */
    synchronized void creditWallet(String mobile, String amount) {
        Account account = account(mobile);
        BigDecimal n = walletAmount(amount);
        if (n == null) {
            throw new IllegalArgumentException("amount must be above zero, at most "
                    + MAX_AMOUNT.toPlainString() + ", with at most two decimals: " + amount);
        }
        account.walletBalance = account.walletBalance.add(n);
        account.walletIncome = account.walletIncome.add(n);
        addBill(account, "R", "1", n);
    }

    /**
     * Back office: money onto the account's fuel card, each at least zero with at most two
     * decimals (absent or empty: zero), one above zero: oil to the fuel balance, lng to the LNG
     * balance.
     */
    synchronized void topUpFuel(String mobile, String oil, String lng) {
        Account account = account(mobile);
        String problem = topUpProblem(oil, lng);
        if (problem != null) {
            throw new IllegalArgumentException(problem + ": " + oil + ", " + lng);
        }
        account.balanceOil = account.balanceOil.add(topUpAmount(oil));
        account.balanceLng = account.balanceLng.add(topUpAmount(lng));
    }

    /**
     * Back office: new pump and platform prices (above zero, at most two decimals, the platform
     * price not above the pump price) of the station's grade of that oilNo; its other prices stay.
     */
    synchronized void setFuelPrice(String gasId, String oilNo, String priceGun,
            String platformPrice) {
        String problem = fuelPriceProblem(gasId, oilNo, priceGun, platformPrice);
        if (problem != null) {
            throw new IllegalArgumentException(problem + ": " + gasId + ", " + oilNo + ", "
                    + priceGun + ", " + platformPrice);
        }
        JsonObject g = grade(stationOrNull(gasId), null, oilNo);
        g.addProperty("priceGun", money(price(priceGun)));
        g.addProperty("platformPrice", money(price(platformPrice)));
    }

    /** The account's fuel balance, with two decimals ("0.00"). */
    synchronized String fuelBalance(String mobile) {
        Account account = account(mobile);
        return money(account.balanceOil);
    }

    /** The number of the bank card bound to the account's wallet, or null: none. */
    synchronized String walletCardNo(String mobile) {
        Account account = account(mobile);
        return account.walletCard == null ? null : account.walletCard.bankCard;
    }

    /** What the account sent as feedback or requests, oldest first. */
    synchronized List<String> complaints(String mobile) {
        return new ArrayList<>(account(mobile).complaints);
    }

    synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** The account's logo: the path of an uploaded file, or null. */
    synchronized String userLogo(String mobile) {
        return account(mobile).userLogo;
    }

    /** The driving licence as submitted: "class start..end", each part "null" when none was sent. */
    synchronized String driverLicence(String mobile) {
        Account account = account(mobile);
        return account.quasiDriving + " " + account.drivingLimitStart + ".." + account.drivingLimit;
    }

    /** The path of the account's signed consent form (a stored PDF), or null while unsigned. */
    synchronized String signedAgreementPath(String mobile) {
        Account account = account(mobile);
        return account.signedAgreementPath;
    }

    /** The number of payees of the account. */
    synchronized int payeeCount(String mobile) {
        Account account = account(mobile);
        return payees(account).size();
    }

    /** The ID card number of the account's default payee, or null while it has no payees. */
    synchronized String defaultPayeeIdCard(String mobile) {
        Account account = account(mobile);
        List<Payee> own = payees(account);
        return own.isEmpty() ? null : own.get(0).idCard;
    }

    /** The bank card number bound for the account's payee of that ID card, or null: none. */
    synchronized String payeeBankCard(String mobile, String idCard) {
        Account account = account(mobile);
        for (Payee p : payees(account)) {
            if (p.idCard.equalsIgnoreCase(idCard)) {
                return p.bankCard;
            }
        }
        throw new IllegalArgumentException("no payee " + idCard + " for " + mobile);
    }
}
