/*
 * Collects the request codes used when starting screens for a result, and holds exit for closing
 * the app. Most codes are literals rising by one from 100 in name order. Four names are aliases of
 * other codes instead: FACE_REQUEST_CODE equals 104, REQUEST_FACE_RESULT equals 106, and both
 * REQUEST_SIGN and SIGN_REQUEST_CODE equal 105.
 */
package com.weldadex.logisticsdriver.app;

import com.valsavan.base.ActivityTracker;

/**
 * Request codes and the exit used when a forced update is refused.
 */
public class AppConstants {

    // Request codes of the screens started for a result; each is distinct.
    public static final int ALBUM_REQUEST_CODE = 100;
    public static final int BIND_CARD_REQUEST_CODE = 101;
    public static final int CALENDAR_REQUEST_CODE = 102;
    public static final int CAMERA_REQUEST_CODE = 103;
    public static final int ESIGN_CONTRACT_REQUEST_CODE = 104;
    /**
     * FACE_REQUEST_CODE has the same value, 104, so a result with this code cannot be told apart
     * by number.
     */
    public static final int ESIGN_REQUEST_CODE = 105;
    /**
     * REQUEST_FACE_RESULT has the same value, 106.
     */
    public static final int ESIGN_RESULT_REQUEST_CODE = 106;
    // sent by DriverSignPresenter; RecOrderSuccessActivity reads its result as the contract's
    public static final int FACE_REQUEST_CODE = ESIGN_CONTRACT_REQUEST_CODE;
    /**
     * No constant takes the value 107, because the name in that place is an alias for 104.
     */
    public static final int FACE_RESULT_REQUEST_CODE = 108;
    public static final int LOAD_ALBUM_REQUEST = 109;
    public static final int LOAD_CAMERA_REQUEST = 110;
    public static final int LOAD_TIME_REQUEST = 111;
    public static final int REQUEST_ALBUM_CAR_CODE = 112;
    public static final int REQUEST_ALBUM_DRIVE_LICENSE_CODE = 113;
    public static final int REQUEST_ALBUM_DRIVE_LICENSE_SECOND_CODE = 114;
    public static final int REQUEST_ALBUM_DRIVE_LICENSE_THIRD_CODE = 115;
    public static final int REQUEST_ALBUM_LICENCE_NO_CODE = 116;
    public static final int REQUEST_ALBUM_TRANS_CERTI_CODE = 117;
    public static final int REQUEST_AVATAR_ALBUM = 118;
    public static final int REQUEST_AVATAR_CAMERA = 119;
    public static final int REQUEST_AVATAR_CROP = 120;
    public static final int REQUEST_CAMERA_CAR_CODE = 121;
    public static final int REQUEST_CAMERA_DRIVE_LICENSE_CODE = 122;
    public static final int REQUEST_CAMERA_DRIVE_LICENSE_SECOND_CODE = 123;
    public static final int REQUEST_CAMERA_DRIVE_LICENSE_THIRD_CODE = 124;
    public static final int REQUEST_CAMERA_LICENCE_NO_CODE = 125;
    public static final int REQUEST_CAMERA_TRANS_CERTI_CODE = 126;
    public static final int REQUEST_CERTIFICATION_CARD_ALBUM = 127;
    public static final int REQUEST_CERTIFICATION_CARD_CAMERA = 128;
    public static final int REQUEST_CODE_ALBUM = 129;
    public static final int REQUEST_CODE_CAMERA = 130;
    public static final int REQUEST_CODE_CROP = 131;
    public static final int REQUEST_CODE_DRIVER_AUTH = 132;
    public static final int REQUEST_CODE_DRIVER_LICENSE = 133;
    public static final int REQUEST_CODE_DRIVER_LICENSE_SDK = 134;
    public static final int REQUEST_CODE_DRIVE_LISENSE_FIRST = 135;
    public static final int REQUEST_CODE_DRIVE_LISENSE_FIRST_SDK = 136;
    public static final int REQUEST_CODE_DRIVE_LISENSE_PASSPORT = 137;
    public static final int REQUEST_CODE_DRIVE_LISENSE_PASSPORT_SDK = 138;
    public static final int REQUEST_CODE_DRIVE_LISENSE_THIRD = 139;
    public static final int REQUEST_CODE_DRIVE_LISENSE_THIRD_SDK = 140;
    public static final int REQUEST_CODE_E_SIGN = 141;
    public static final int REQUEST_CODE_SELECT_VEHICLE = 142;
    public static final int REQUEST_CODE_TRAILER = 143;
    public static final int REQUEST_CODE_TRANS_CERTI = 144;
    public static final int REQUEST_CODE_TRANS_CERTI_SDK = 145;
    public static final int REQUEST_CODE_VEHICLE = 146;
    public static final int REQUEST_DRIVE_CARD_BACK_ALBUM = 147;
    public static final int REQUEST_DRIVE_CARD_BACK_CAMERA = 148;
    public static final int REQUEST_DRIVE_CARD_FRONT_ALBUM = 149;
    public static final int REQUEST_DRIVE_CARD_FRONT_CAMERA = 150;
    public static final int REQUEST_DRIVE_CARD_THIRD_ALBUM = 151;
    public static final int REQUEST_DRIVE_CARD_THIRD_CAMERA = 152;
    /**
     * No constant takes 154; the next name, REQUEST_FACE_RESULT, has the value 106.
     */
    public static final int REQUEST_END_DATE = 153;
    // sent by DriverOrderPresenter2; OrderFragment reads its result under this number
    public static final int REQUEST_FACE_RESULT = ESIGN_RESULT_REQUEST_CODE;
    public static final int REQUEST_ID_CARD_BACK_ALBUM = 155;
    public static final int REQUEST_ID_CARD_BACK_CAMERA = 156;
    public static final int REQUEST_ID_CARD_FRONT_ALBUM = 157;
    public static final int REQUEST_ID_CARD_FRONT_CAMERA = 158;
    /**
     * REQUEST_SIGN comes next and equals 105, so 160 is taken by no constant.
     */
    public static final int REQUEST_SELECT_CAR_TYPE = 159;
    // sent by DriverOrderPresenter2; OrderFragment reads its result under this number
    public static final int REQUEST_SIGN = ESIGN_REQUEST_CODE;
    /**
     * SIGN_REQUEST_CODE comes next and equals 105, so 163 is taken by no constant.
     */
    public static final int REQUEST_START_DATE = 161;
    public static final int SCAN_REQUEST_CODE = 162;
    // sent by DriverSignPresenter; RecOrderSuccessActivity reads its result under this number
    public static final int SIGN_REQUEST_CODE = ESIGN_REQUEST_CODE;
    public static final int UNLOAD_ALBUM_REQUEST = 164;
    public static final int UNLOAD_CAMERA_REQUEST = 165;
    public static final int UNLOAD_TIME_REQUEST = 166;

    /** Closes every screen and ends the process. */
    public static void exit() {
        // Screens are finished first, while the process is still alive.
        ActivityTracker.finishAll();
        // killProcess on the process's own pid ends it at once, so no code after this line runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
