/*
 * Launches driving navigation in the Tencent, Gaode or Baidu map apps, or on the Gaode web page,
 * by building each app's URI query and sending an ACTION_VIEW intent pinned to that app's package.
 * A start latitude of exactly 0 means no start point, so only the destination is sent. Also
 * converts between the Baidu and Gaode/Tencent coordinate systems with small polar offset formulas
 * and computes great-circle distance in metres. It also checks through the package manager whether
 * each map app is installed, which callers can do before launching.
 */
package com.weldadex.logisticsdriver.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.valsavan.base.app.App;

public class MapUtil {
    /**
     * Equatorial radius of the Earth in metres, used by getDistance.
     */
    private static final double EARTH_RADIUS = 6378137;

    /**
     * 腾讯地图
     */
    public static void openTencentMap(Context context, double sLat, double sLng, String sDes, double dLat, double dLng, String dDes) {

        StringBuilder builder = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=demoapp");
        // An sLat of 0 is the "no start" marker; the start name and coordinates are then left out
        // entirely.
        if (sLat != 0) {
            builder.append("&from=");
            // Names are URL encoded so that characters such as & or # in them keep the query intact.
            builder.append(Uri.encode(sDes));
            builder.append("&fromcoord=");
            builder.append(sLat);
            builder.append(",");
            builder.append(sLng);
        }
        builder.append("&to=");
        builder.append(Uri.encode(dDes));
        builder.append("&tocoord=");
        // Coordinates are written with Java's default double formatting, e.g. 31.2304,121.4737.
        builder.append(dLat);
        builder.append(",");
        builder.append(dLng);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Pinning the package sends the intent only to this map app; if it is not installed,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(builder.toString()));
        context.startActivity(intent);
    }

    /**
     * 高德地图
     */
    public static void openGaoDeNavi(Context context, double sLat, double sLng, String sDes, double dLat, double dLng, String dDes) {

        StringBuilder builder = new StringBuilder("amapuri://route/plan?sourceApplication=sampleapp");
        if (sLat != 0) {
            builder.append("&sname=");
            builder.append(Uri.encode(sDes));
            builder.append("&slat=");
            builder.append(sLat);
            builder.append("&slon=");
            builder.append(sLng);
        }
        builder.append("&dlat=");
        builder.append(dLat);
        builder.append("&dlon=");
        builder.append(dLng);
        builder.append("&dname=");
        builder.append(Uri.encode(dDes));
        builder.append("&dev=0");
        builder.append("&t=0");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(builder.toString()));
        context.startActivity(intent);
    }

    /**
     * 百度地图
     */
    public static void openBaiDuNavi(Context context, double sLat, double sLng, String sDes, double dLat, double dLng, String dDes) {

        StringBuilder builder = new StringBuilder("baidumap://map/direction?mode=driving&");
        if (sLat != 0) {//高德地图经纬度转为百度地图
            // Converts the start and the destination to Baidu coordinates before they are written
            // into the query.
            double sXY[] = gaoDeToBaidu(sLat, sLng);
            sLat = sXY[0];
            sLng = sXY[1];
            double dXY[] = gaoDeToBaidu(dLat, dLng);
            dLat = dXY[0];
            dLng = dXY[1];

            builder.append("origin=latlng:");
            builder.append(sLat);
            builder.append(",");
            builder.append(sLng);
            // Baidu packs the coordinates and the name into one value separated by "|name:", e.g.
            // latlng:39.9,116.4|name:Home.
            builder.append("|name:");
            builder.append(Uri.encode(sDes));
        }
        builder.append("&destination=latlng:");
        builder.append(dLat);
        builder.append(",");
        builder.append(dLng);
        builder.append("|name:");
        builder.append(Uri.encode(dDes));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(builder.toString()));
        context.startActivity(intent);
    }


    /**
     * 高德转百度坐标系坐标
     * 高德地图坐标转换成百度地图坐标系（bd09ll）
     * 第一个参数作为 x 分量，第二个作为 y 分量，结果按同样顺序返回
     **/
    private static double[] gaoDeToBaidu(double gd_lat, double gd_lon) {
        double[] bdCoors = null;
        // x_pi is 3000π/180, about 52.36. The point is turned into polar form (z, theta), both are
        // nudged by tiny sin and cos terms, and the result is shifted by 0.0065 and 0.006.
        double x_pi = Math.PI * 3000 / 180;
        double x = gd_lat, y = gd_lon;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bdX = z * Math.cos(theta) + 0.0065;
        double bdY = z * Math.sin(theta) + 0.006;
        bdCoors = new double[]{bdX, bdY};
        return bdCoors;
    }

    /**
     * 计算两点距离 m
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double difference = radLat1 - radLat2;
        double mdifference = rad(lng1) - rad(lng2);
        // Haversine formula: central angle 2·asin(√(sin²(Δφ/2) + cosφ1·cosφ2·sin²(Δλ/2))), then
        // multiplied by the radius.
        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(difference / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(mdifference / 2), 2)));
        distance = distance * EARTH_RADIUS;
        // Math.round returns a long and dividing by the int 10000 is integer division, so the
        // result is whole metres: 1234.5678 m becomes 12345678 / 10000 = 1234.
        distance = Math.round(distance * 10000) / 10000;
        return distance;
    }

    /**
     * Degrees to radians, e.g. 180 gives π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180;
    }


    /**
     * 百度地图转成腾讯地图
     */
    public static LatLng BD09ToGCJ02(LatLng bdLatLng) {
        LatLng ll02 = null;
        double x_pi = Math.PI * 3000.0 / 180.0;
        // Reverses the Baidu offset by subtracting 0.0065 and 0.006 and undoing the polar nudges
        // with opposite signs; x is the longitude and y the latitude.
        double x = bdLatLng.longitude - 0.0065;
        double y = bdLatLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        // Latitude comes from the sine term and longitude from the cosine term of the corrected
        // polar form.
        double tencentLatitude = z * Math.sin(theta);
        double tencentLongitude = z * Math.cos(theta);
        ll02 = new LatLng(tencentLatitude, tencentLongitude);
        return ll02;
    }

    public static double[] bdToGaoDe(double bdLat, double bdLon) {
        double gd[] = new double[2];
        double x_pi = Math.PI * 3000 / 180;
        // Same inverse transform as BD09ToGCJ02, but gd[0] is derived from the longitude and gd[1]
        // from the latitude.
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        gd[0] = z * Math.cos(theta);
        gd[1] = z * Math.sin(theta);
        return gd;
    }

    /**
     * 包名判断是否安装了某个App
     */
    private static boolean isInstallPackage(String packageName) {
        // Other apps' data directories are hidden from this app, so the package manager is asked.
        try {
            // Flag 0 asks only for basic package info; the call throws NameNotFoundException when
            // the package is absent.
            App.instance.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 判断是否安装了百度地图app
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 判断是否安装了高德地图app
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * 判断是否安装了腾讯地图app
     */
    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * These package names both pin the navigation intents and serve for the installation checks.
     */
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";


    /**
     * 用浏览器打开高德网页版导航
     */
    public static void openBrowserMap(Context context, double sLat, double sLng, String sDes, double dLat, double dLng, String dDes) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Handled by whichever app opens http links; coordinate=gaode declares both points as
        // Gaode coordinates.
        intent.setData(Uri.parse("http://uri.amap.com/navigation?from=" + sLat + "," + sLng + "," + sDes + "&to=" + dLat + "," + dLng + "," + dDes + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0"));
        context.startActivity(intent);
    }
}
