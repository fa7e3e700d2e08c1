/*
 * Remembers a login account number and password by encrypting each with a Triple DES key, Base64
 * encoding the bytes and storing them in the "user" shared preferences with an isRemember flag.
 * The key is generated once, serialized to the file a.a under the app's files/yhcm directory, and
 * read back on every save and read. readPassword reverses the chain and returns the number, the
 * password and the flag as strings. clearPassword rewrites the entry with an empty password.
 * Failures are logged and become null keys, null ciphertext or null plaintext.
 */
package com.weldadex.logisticsdriver.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.valsavan.base.app.App;
import com.valsavan.base.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class PasswordHelper {

    /**
     * 保存用户名和密码
     *
     * @param context  上下文
     * @param number   用户名
     * @param password 密码
     */
    public static void savePassword(Context context, String number, String password, boolean isRemember) {
        // getPath creates a.a as an empty file when it is missing, so on first use readKey fails
        // to deserialize and returns null, and a fresh key is generated and saved.
        SecretKey key = readKey(getPath("a.a"));

        if (key == null) {
            key = get3DESKey();
            saveKey(key, getPath("a.a"));
        }
        // One key encrypts both values with DESede/ECB/PKCS5Padding; Base64.DEFAULT inserts line
        // breaks, which Base64.decode accepts on read.
        byte[] encryptNumber = PasswordHelper.encrypt3DES(number, key);
        byte[] encryptPswd = PasswordHelper.encrypt3DES(password, key);

        String numberStr = Base64.encodeToString(encryptNumber, Base64.DEFAULT);
        String pswdStr = Base64.encodeToString(encryptPswd, Base64.DEFAULT);

        SharedPreferences.Editor editor = context.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putString("number", numberStr);
        editor.putString("password", pswdStr);
        // apply() writes asynchronously; the three values are committed together.
        editor.putBoolean("isRemember", isRemember);
        editor.apply();
    }

    /**
     * 读取已存的用户名和密码
     *
     * @param context 上下文
     * @return 用户名和密码
     */
    public static String[] readPassword(Context context) {
        SharedPreferences userSettings = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Missing entries read as empty strings and the flag as "false"; index 2 holds "true" or
        // "false".
        String[] s = {userSettings.getString("number", ""), userSettings.getString("password", ""), String.valueOf(userSettings.getBoolean("isRemember", false))};
        // Empty values stay empty, and a stored value that fails to decrypt becomes null.
        s[0] = decrypt(s[0]);
        s[1] = decrypt(s[1]);
        return s;
    }

    /**
     * 清除用户
     *
     * @param context
     */
    public static void clearPassword(Context context) {
        String[] userInfo = readPassword(context);
        // Acts only when a password is stored; the account number is kept and isRemember is forced
        // to true.
        if (userInfo != null && userInfo.length > 1 && !TextUtils.isEmpty(userInfo[1])) {
            // Encrypting "" still yields one 8-byte padding block, so the stored password is
            // non-empty Base64 that later decrypts back to "".
            savePassword(context, userInfo[0], "", true);
        }
    }


    /**
     * 生成密钥
     *
     * @return
     */
    public static SecretKey get3DESKey() {
        try {
            SecretKey deskey = null;
            // 实例化支持DESede算法的密钥生成器
            KeyGenerator keygen = KeyGenerator.getInstance("DESede");
            // 168 bits is the effective Triple DES strength; getEncoded returns 24 bytes, three
            // 8-byte DES keys.
            keygen.init(168);

            // 生成密钥
            deskey = keygen.generateKey();

            byte[] keyData = deskey.getEncoded();
            // The key is rebuilt through DESedeKeySpec and SecretKeyFactory; any failure is logged
            // and returns null.
            DESedeKeySpec keySpec = new DESedeKeySpec(keyData);

            SecretKey securekey = SecretKeyFactory.getInstance("DESede")
                    .generateSecret(keySpec);

            return securekey;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("测试", e.toString());
        }
        return null;
    }

    /**
     * 返回手机内部根据名称生成的文件
     *
     * @param fileName
     * @return
     */
    public static String getPath(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        // Files live in the app's private files directory, under yhcm.
        File dirPath = new File(App.instance.getFilesDir() + "/yhcm");
        if (!dirPath.exists() || !dirPath.isDirectory()) {
            dirPath.mkdirs();
        }
        File f = new File(dirPath, fileName);
        // Creates an empty file if needed, so the returned path exists; if creation fails, null is
        // returned instead.
        if (!f.exists() || !f.isFile()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                Logger.debug("测试:文件创建失败：", e.toString());
                return null;
            }
        }
        return f.getPath();
    }


    /**
     * 解密
     *
     * @param src      //密文
     * @return
     */
    private static String decoder3DES(byte[] src, SecretKey securekey) {
        byte[] by = null;
        String msg = null;
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, securekey);
            by = cipher.doFinal(src);
            // Bytes are decoded as UTF-8, matching encrypt3DES.
            msg = new String(by, "utf-8");
        } catch (Exception e) {
            Logger.debug("解密出错:" + e.getMessage());
            return null;
        }
        return msg;
    }

    /**
     * DES加密
     *
     * @param src 需加密的字符串
     * @return 加密后的字节数组，一般结合Base64编码使用
     */
    private static byte[] encrypt3DES(String src, SecretKey securekey) {
        byte[] by2 = null;
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, securekey);
            by2 = cipher.doFinal(src.getBytes("utf-8"));
        } catch (Exception e) {
            Logger.debug("加密出错：" + e.getMessage());
            return null;
        }
        return by2;
    }


    /**
     * 解密；没有密钥时原样返回
     *
     * @param src 需解密的字符串
     * @return
     */
    private static String decrypt(String src) {
        // Without a key, the Base64 text is returned unchanged.
        if (!TextUtils.isEmpty(src)) {
            SecretKey key = readKey(getPath("a.a"));
            if (key != null) {
                src = decoder3DES(Base64.decode(src.getBytes(), Base64.DEFAULT), key);
            }
        }
        return src;
    }


    /**
     * 保存密钥
     *
     * @param key      密钥
     * @param fullName 文件名路径
     * @return
     */
    public static boolean saveKey(SecretKey key, String fullName) {
        try {
            FileOutputStream fos = new FileOutputStream(fullName);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            // The key is written with Java object serialization, which readKey reverses.
            oos.writeObject(key);
            oos.flush();
            oos.close();
            return true;
        } catch (Exception e) {
            Logger.debug("测试", e.toString());
            return false;
        }
    }

    /**
     * 读取密钥
     *
     * @param fullName 文件名路径
     * @return
     */
    public static SecretKey readKey(String fullName) {
        SecretKey key = null;
        try {
            // Any failure, including an empty file or a null path, is logged and leaves key null.
            ObjectInputStream ois = new ObjectInputStream(new FileInputStream(fullName));
            key = (SecretKey) ois.readObject();
            ois.close();
        } catch (Exception e) {
            Logger.debug("测试:读取key:", e.toString());
        }
        return key;
    }
}
