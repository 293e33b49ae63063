/*
 * Gathers device, SIM, screen, locale and network attributes into public fields of one shared
 * instance, and lists installed non-system apps. init(Context) must run first. It stores the
 * context that getDeviceId and getAppList use, fills the package, version and cached-id fields of
 * AppConfig, and blocks on a worker thread to read an IPv6 address. getDeviceId picks the first
 * non-empty of the IMEI, the cached id and the Android ID, and otherwise makes a random UUID.
 * getAppPackageName calls getAppList, which sets matchedPackage as a side effect, and then reads
 * that package's version from the same list.
 */
package app.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebSettings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.support.util.AppRegistry;
import app.common.support.util.IdCallback;
import app.common.support.util.IdFetcher;
import app.sdk.config.AppConfig;
import app.sdk.core.model.AppInfo;

/**
 *  设备信息管理类,单例模式,用于获取设备相关信息
 */
public class DeviceInfo {

    // 静态实例,使用volatile关键字确保多线程可见性
    public static volatile DeviceInfo instance;
    
    // 应用上下文
    public Context context;
    
    // 匹配到的包名
    public String matchedPackage;

    // 用于匹配已安装应用的包名列表
    public static final String[] excludedPackages = {
            "", "", "",
            "", "", "",
            "", "", ""
    };

    // 设备相关属性
    public String androidId;
    /**
     * Approximate screen diagonal in inches, derived in init from the pixel size and density.
     */
    public double screenInches;
    public int screenWidth;
    public int screenHeight;
    public float density;
    public int densityDpi;
    /**
     * Raw Configuration.orientation value, read at the end of init.
     */
    public int orientation;
    public String locale;
    public String userAgent;
    public String serial;
    public String simOperator;
    public String simSerial;
    public String macAddress;
    /**
     * Stays 0 when the brightness setting cannot be found.
     */
    public int screenBrightness;
    public int batteryLevel;
    public int networkType;
    /**
     * Operator code derived from simOperatorCode; 99 for any code not in the three known groups.
     */
    public int operatorType;
    public String simOperatorCode;
    public String bssid;
    public String ssid;
    /**
     * cellId and locationAreaCode stay 0 unless a CDMA or GSM cell location is read in init.
     */
    public int cellId;
    public int locationAreaCode;
    public String ipv4Address;
    public String ipv6Address;
    /**
     * Read once, when the instance is constructed, not in init.
     */
    public String incremental = Build.VERSION.INCREMENTAL;
    // 匹配到的应用商店的版本
    public String appStoreVersion = "";

    /**
     * 获取单例实例
     * @return DeviceInfo实例
     */
    public static DeviceInfo getInstance(){
        // Double-checked locking. The outer check skips the lock once the instance exists; the
        // inner check stops two threads that both passed the outer check from each constructing
        // one.
        if(instance==null){
            synchronized (DeviceInfo.class){
                if(instance ==null){
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化设备信息
     * @param context 应用上下文
     */
    @SuppressLint("MissingPermission")
    public void init(Context context) {
        // getDeviceId and getAppList read this context, so calling them before init fails on a
        // null context.
        this.context = context;
        
        // 将Application实例交给AppRegistry
        if(context instanceof Application){
            AppRegistry.init((Application)context);
        }
        else if(context instanceof Activity){
            AppRegistry.init(((Activity) context).getApplication());
        }

        try {
            // A null result and any thrown error both leave androidId as an empty string, never
            // null.
            String androidId = Settings.Secure.getString(this.context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (androidId == null)
                androidId = "";

            this.androidId = androidId;

        } catch (Throwable ignored) {
            this.androidId = "";
        }

        // The stored id is loaded synchronously, so getDeviceId can use it before the fetch below
        // completes. onIdReceived later replaces both the in-memory value and the stored one;
        // onError keeps the earlier value.
        AppConfig.cachedId = this.context.getSharedPreferences("", Context.MODE_PRIVATE).getString("", null);
        IdFetcher.fetch(context, new IdCallback() {
            @Override
            public void onIdReceived(String id) {
                AppConfig.cachedId = id;
                DeviceInfo.this.context.getSharedPreferences("", Context.MODE_PRIVATE).
                        edit().putString("", id).apply();
            }

            @Override
            public void onError(Exception error) {
            }
        });

        // packageName is set before getPackageInfo needs it. If the lookup throws, the version and
        // app-name fields keep their previous values and init continues.
        AppConfig.packageName = context.getPackageName();

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(AppConfig.packageName,0);
            AppConfig.versionName = pi.versionName;
            AppConfig.versionCode = pi.versionCode;
            AppConfig.appName = pi.applicationInfo.loadLabel(pm).toString();
        }catch (Exception e){
            e.printStackTrace();
        }

        String serial = Build.SERIAL;
        if(serial==null)
            serial ="";
        this.serial = serial;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        density = displayMetrics.density;
        densityDpi = displayMetrics.densityDpi;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // The diagonal in pixels is divided by 160 times density. For example, 1080x1920 at
        // density 3.0 gives sqrt(1166400 + 3686400) ≈ 2202.9 px, and 2202.9 / 480 ≈ 4.59 inches.
        screenInches = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2)) / (160 * this.density);

        TelephonyManager telephonyManager = (TelephonyManager) this.context.
                getSystemService(Context.TELEPHONY_SERVICE);

        int phoneType = telephonyManager.getPhoneType();
        // With a ready SIM, a CDMA phone reports the network operator and other phones report the
        // SIM operator. Without a ready SIM the value is an empty string.
        if (phoneType == TelephonyManager.PHONE_TYPE_CDMA && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            simOperator = telephonyManager.getNetworkOperator();
        } else if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            simOperator = telephonyManager.getSimOperator();
        } else {
            simOperator = "";
        }

        Locale locale;
        // From Android N onward the first entry of the user's locale list is used.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }

        // Language and country joined by a dash, such as zh-CN; an empty country leaves a trailing
        // dash.
        this.locale = locale.getLanguage() + "-" + locale.getCountry();

        String ua = null;
        try {
            // The WebView user agent is preferred. If it throws, the http.agent property is used,
            // and a null from either gives an empty userAgent because l is 0.
            ua = WebSettings.getDefaultUserAgent(this.context);
        } catch (Exception e) {
            ua = System.getProperty("http.agent");
        }

        StringBuilder sb = new StringBuilder();
        int l = ua == null ? 0 : ua.length();
        for (int i = 0; i < l; i++) {
            char c = ua.charAt(i);
            // Printable ASCII from 32 to 126 is copied as is. Any other character is passed to
            // String.format as its code point instead.
            if (c > 31 && c < 127) {
                sb.append(c);
            } else {
                sb.append(String.format("", (int) c));
            }
        }
        userAgent = sb.toString();

        // Below Android O the SIM serial is read, with "" on error. In the else branch simSerial
        // is the field, because the local is scoped to the if block, so the field is set to ""
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);

            String simSerial;
            try {
                simSerial = tm.getSimSerialNumber();
            } catch (Exception e) {
                simSerial = "";
            }
            this.simSerial = simSerial;
        } else {
            simSerial = "";
        }

        int brightness;
        try {
            brightness = Settings.System.getInt(this.context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            brightness = 0;
            e.printStackTrace();
        }
        screenBrightness = brightness;
        BatteryManager batteryManager = (BatteryManager) this.context.getSystemService(Context.BATTERY_SERVICE);
        // Battery charge as a percentage of capacity.
        batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

        NetworkInfo networkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        String ip = "";
        // An IPv4 address is looked up only for a connected mobile or Wi-Fi network. The first
        // non-loopback IPv4 address on any interface wins, and the labeled break leaves both
        // loops; otherwise ipv4Address is "".
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE || networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                try {
                    search:
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface networkInterface = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                ip = inetAddress.getHostAddress();
                                break search;
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            }
        }
        ipv4Address = ip;
        // HostAddressTask fills resultHolder[0]. join blocks init until the task ends, which also
        // makes that write visible here. If the wait is interrupted, the slot may still be null,
        // and the address then becomes 0.0.0.0.
        String[] resultHolder = new String[1];
        HostAddressTask hostAddressTask = new HostAddressTask(this, resultHolder);
        Thread thread = new Thread(hostAddressTask);
        thread.start();
        try {
            // the address is read once the task has put it into resultHolder
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String host = resultHolder[0];
        // Only an address with a % scope suffix is considered. The suffix is dropped, and the rest
        // must split on ':' into 6 or 8 groups, else it becomes 0.0.0.0. For example,
        // fe80::1%wlan0 gives fe80::1, which splits into 3 groups and so ends as 0.0.0.0.
        if (host != null && host.contains("%")) {
            host = host.split("%")[0];
            if (host != null && host.contains(":")) {
                String[] split = host.split(":");
                if (split.length == 6 || split.length == 8) {
                    if (split[0].contains("") || split[0].contains("")) {
                        host = "0.0.0.0";
                    }
                } else {
                    host = "0.0.0.0";
                }
            } else {
                host = "0.0.0.0";
            }
        } else {
            host = "0.0.0.0";
        }

        ipv6Address = host;
        String macAddressValue = "";
        try {
            // Only the interface named wlan0 is read, and the first one with a non-empty hardware
            // address ends the loop. Each byte is formatted and followed by ':', and the substring
            // then removes the final separator. Any exception leaves macAddress as "".
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if(!"wlan0".equalsIgnoreCase(intf.getName()))
                    continue;
                byte[] mac = intf.getHardwareAddress();
                if (mac == null || mac.length == 0)
                    continue;
                StringBuilder macBuilder = new StringBuilder();
                for (byte b : mac) {
                    macBuilder.append(String.format("", b));
                    macBuilder.append(":");
                }
                macAddressValue = macBuilder.toString();
                if (macAddressValue.length() > 0)
                    macAddressValue = macAddressValue.substring(0, macBuilder.length() - 1);

                break;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        macAddress = macAddressValue;

        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // 0:无网络或无法识别, 1:未知, 2:2G, 3:3G, 4:4G, 5:5G, 100:WiFi
        int net = 0;
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                net = 100;
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String typeName = activeNetworkInfo.getSubtypeName();
                // Case order does not change matching, so LTE and NR placed after default still
                // map to 4 and 5. Subtypes not listed fall to default, which compares the subtype
                // name and otherwise leaves net at 0.
                switch (activeNetworkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        net = 1;
                        break;

                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        net = 2;
                        break;

                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        net = 3;
                        break;

                    default:
                        if (typeName.equalsIgnoreCase("")) {
                            net = 2;
                        } else if (typeName.equalsIgnoreCase("TD-SCDMA") ||
                                typeName.equalsIgnoreCase("") ||
                                typeName.equalsIgnoreCase("")) {
                            net = 3;
                        }
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        net = 4;
                        break;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        net = 5;
                        break;
                }
            }
        }
        this.networkType = net;
        TelephonyManager telephonyManager2 = (TelephonyManager)this.context.
                getSystemService(Context.TELEPHONY_SERVICE);
        // The raw SIM operator code is kept. Codes under MCC 460 are sorted into groups 1 to 3,
        // and anything else, including an empty or null code, gives 99.
        String simOperator = telephonyManager2.getSimOperator();
        this.simOperatorCode = simOperator;
        // 1:移动, 2:电信, 3:联通, 99:其他
        int op= 99;
        if ("46001".equals(simOperator) || "46006".equals(simOperator) || "46009".equals(simOperator)) {//联通
            op=3;
        }else if ("46000".equals(simOperator) || "46002".equals(simOperator) || "46004".equals(simOperator)||"46007".equals(simOperator)) {//移动
            op=1;
        }else if ("46003".equals(simOperator) || "46005".equals(simOperator)||"46011".equals(simOperator)) {//电信
            op=2;
        }
        this.operatorType = op;
        WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String mac = "";
        if(wifiInfo!=null)
           mac= wifiInfo.getBSSID();
        this.bssid =mac;

        WifiManager wifiManager2 = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo2 = wifiManager2.getConnectionInfo();
        String ssid = "";
        if(wifiInfo2!=null)
           ssid= wifiInfo2.getSSID();

        // When the SSID is reported as unknown, the extra info of the active network is used
        // instead, or "" when there is no active network.
        if("<unknown ssid>".equalsIgnoreCase(ssid)){
            ssid = "";
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo2 = connectivityManager.getActiveNetworkInfo();
            if (networkInfo2 != null) {
                ssid = networkInfo2.getExtraInfo();
            }
        }
        this.ssid=ssid;
        // 获取基站信息
        // Android 6.0后需要定位权限才能获取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                // 获取基站信息和位置区域码
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                CellLocation cellLocation = tm.getCellLocation();
                if (cellLocation instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
                    try {
                        int siteId = cdmaCellLocation.getBaseStationId();
                        int systemId = cdmaCellLocation.getNetworkId();
                        this.cellId = siteId;
                        this.locationAreaCode = systemId;
                    } catch (Exception e) {
                        this.cellId = 0;
                        this.locationAreaCode = 0;
                    }
                } else if (cellLocation instanceof GsmCellLocation) {
                    GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                    try {
                        int cid = gsmCellLocation.getCid();
                        int lac = gsmCellLocation.getLac();
                        this.cellId = cid;
                        this.locationAreaCode = lac;
                    } catch (Exception e) {
                        this.cellId = 0;
                        this.locationAreaCode = 0;
                    }
                }
            }
        } else {
            // 低版本直接获取
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            CellLocation cellLocation = tm.getCellLocation();
            if (cellLocation instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
                try {
                    int siteId = cdmaCellLocation.getBaseStationId();
                    int systemId = cdmaCellLocation.getNetworkId();
                    this.cellId = siteId;
                    this.locationAreaCode = systemId;
                } catch (Exception e) {
                    this.cellId = 0;
                    this.locationAreaCode = 0;
                }
            } else if (cellLocation instanceof GsmCellLocation) {
                GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                try {
                    int cid = gsmCellLocation.getCid();
                    int lac = gsmCellLocation.getLac();
                    this.cellId = cid;
                    this.locationAreaCode = lac;
                } catch (Exception e) {
                    this.cellId = 0;
                    this.locationAreaCode = 0;
                }
            }
        }

        // 获取手机号
        // Android 6.0后需要短信、手机号或电话状态权限之一才能获取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.context.checkSelfPermission(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
                    || this.context.checkSelfPermission(Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED
                    || this.context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
             ) {
                // 尝试获取手机号
                try {
                    TelephonyManager tm = (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    tm.getLine1Number();
                } catch (Exception e) {
                }
            }
        } else {
            // 低版本直接获取
            try {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                tm.getLine1Number();
            } catch (Exception e) {
            }
        }


        int orientation = this.context.getResources().getConfiguration().orientation;
        this.orientation =orientation;
    }

    /**
     * 获取设备唯一ID
     * 优先使用IMEI,如果获取不到则使用缓存的ID或Android ID,都没有时生成随机UUID
     * @return 设备ID
     */
    @SuppressLint("MissingPermission")
    public String getDeviceId() {
        // The IMEI is requested only below Android M or when READ_PHONE_STATE is granted. A
        // failure or a null result becomes "", which moves on to the fallbacks.
        String imei = "";

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);

                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (imei == null) {
            imei = "";
        }

        if(TextUtils.isEmpty(imei)){
            if(!TextUtils.isEmpty(AppConfig.cachedId))
               imei = AppConfig.cachedId;
            else
            {
                // The random UUID is not stored, so with no IMEI, cached id or Android ID, each
                // call returns a different value.
                if(TextUtils.isEmpty(androidId))
                   imei = UUID.randomUUID().toString();
                else
                    imei = androidId;
            }
        }
        return imei;
    }

    /**
     * 已安装的应用商店包名（excludedPackages 中的一个），同时记下其版本
     */
    public String getAppPackageName() {
        // getAppList sets matchedPackage as it builds the list. matchedPackage is never reset, so
        // a value from an earlier call stays when nothing matches now, and with several matches
        // the last one in the list wins. When matchedPackage is null, no entry matches,
        // appStoreVersion keeps its value, and null is returned.
        JSONArray apps = getAppList();
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.optJSONObject(i);
            if (app.optString("pkgName").equals(matchedPackage)) {
                appStoreVersion = app.optString("appVersion");
            }
        }
        return matchedPackage;
    }

    /**
     * 获取已安装应用列表
     * 过滤掉系统应用,仅收集用户安装的应用信息
     * @return 包含应用信息的JSON数组
     */
    public JSONArray getAppList() {
        // 创建用于返回的JSON数组
        JSONArray appArray = new JSONArray();
        // 创建临时存放应用信息的list
        List<AppInfo> appList = new ArrayList<>();
        // 通过PackageManager这个系统Api获取数据
        PackageManager packageManager = context.getPackageManager();
        // 判断android系统是否为11.0及以上，如果是走段代码，否则走else
        if (Build.VERSION.SDK_INT >= 30) {
            // 获取应用列表
            for (ApplicationInfo appInfo : context.getPackageManager().getInstalledApplications(0)) {
                // On API 30 and above, installed applications are listed and each one's
                // PackageInfo is looked up separately. A package that vanishes between the two
                // calls gets version 0 and an empty version name instead of being dropped.
                AppInfo app = new AppInfo();

                // Apps with FLAG_SYSTEM set are skipped on both paths.
                if((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0){
                    // 获取应用程序包名
                    app.pkgName = appInfo.packageName;
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(appInfo.packageName, 0);
                        // 获取版本号
                        app.versionCode = packageInfo.versionCode;
                        // 获取版本名
                        app.versionName = packageInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        app.versionCode = 0;
                        app.versionName = "";
                    }
                    //返回包含的数据，不包含icon
                    String appName = appInfo.loadLabel(packageManager).toString();
                    app.appName = appName;
                    appList.add(app);
                }
            }
        } else {
            // 获取应用列表
            for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
                AppInfo app = new AppInfo();
                ApplicationInfo appInfo = packageInfo.applicationInfo;
                if((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0){
                    // 获取应用程序包名
                    app.pkgName = packageInfo.packageName;
                    // 获取版本号
                    app.versionCode = packageInfo.versionCode;
                    // 获取版本名
                    app.versionName = packageInfo.versionName;
                    //返回包含的数据，不包含icon
                    String appName = appInfo.loadLabel(packageManager).toString();
                    app.appName = appName;

                    appList.add(app);
                }
            }
        }
        // 判断appList是否为空
        if (appList.size() > 0) {
            // Each entry carries appName, pkgName, appVersion and appVersionCode. If an exception
            // is thrown partway, the entries already added are kept and the rest are skipped.
            try {
                // 循环遍历appList，并把数据添加到JSON数组中
                for (int i = 0; i < appList.size(); i++) {
                    AppInfo appInfo = appList.get(i);
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("appName", appInfo.appName);
                    jsonObject.put("pkgName", appInfo.pkgName);
                    jsonObject.put("appVersion", appInfo.versionName);
                    jsonObject.put("appVersionCode", appInfo.versionCode);
                    // matchedPackage is set only for a package name that appears in
                    // excludedPackages.
                    if(Arrays.asList(excludedPackages).contains(appInfo.pkgName))
                        matchedPackage = appInfo.pkgName;
                    appArray.put(jsonObject);
                }
            } catch (Exception e) {
                Log.e("", "app list error:" + e);
            }
        } else {
            Log.e("", "app list null");
        }
        // An empty list is logged and returned as an empty array, never null.
        return appArray;
    }
}
