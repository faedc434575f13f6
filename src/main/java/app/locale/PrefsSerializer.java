/*
 * Stores any Java-serializable object in SharedPreferences as an uppercase hex string.
 * putObjectPref serializes with ObjectOutputStream and encodes with bytesToHex; getObjectPref
 * reverses this with hexToBytes and ObjectInputStream. Reads and writes must use the same file
 * name and key, and the reader gets a plain Object that it has to cast.
 */
package app.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class PrefsSerializer {
    public static byte[] hexToBytes(String str) {
        byte[] bytes;
        // Input is uppercased and trimmed first, so "0a" and " 0A " decode alike. Odd length or
        // any non-hex character gives null.
        str = str.toUpperCase().trim();
        if (str.length() % 2 != 0) {
            return null;
        }
        bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            int num;
            if (ch >= '0' && ch <= '9') {
                // Subtracting 48 maps '0'..'9' to 0..9, and subtracting 55 maps 'A'..'F' to
                // 10..15.
                num = ch - 48;
            } else if (ch >= 'A' && ch <= 'F') {
                num = ch - 55;
            } else {
                return null;
            }
            num *= 16;
            // Each pass consumes two characters: the first is the high nibble, and ++i reads the
            // low one. i / 2 on the now odd index picks the byte slot, so "FF" at i=0 and 1 fills
            // bytes[0] with 255, stored as -1.
            ch = str.charAt(++i);
            if (ch >= '0' && ch <= '9') {
                num += ch - 48;
            } else if (ch >= 'A' && ch <= 'F') {
                num += ch - 55;
            } else {
                return null;
            }
            bytes[i / 2] = (byte) num;
        }
        return bytes;
    }


    public static String bytesToHex(byte[] bytes) {
        if (bytes == null)
            return null;
        if (bytes.length == 0)
            return "";

        StringBuffer result = new StringBuffer(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns negative bytes into 0..255, so -1 becomes "FF". Single-digit
            // values get a leading zero, so 10 becomes "0A".
            int n = bytes[i] & 0xFF;
            String hexaDecimal = Integer.toHexString(n);
            if (hexaDecimal.length() < 2)
                result.append(0);
            result.append(hexaDecimal.toUpperCase());
        }
        return result.toString();
    }

    public static Object getObjectPref(Context context, String fileName, String key) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            // Returns null when the key is absent, the stored string is empty, or reading fails
            // with a stream or class error.
            if (preferences.contains(key)) {
                String value = preferences.getString(key, "");

                if (TextUtils.isEmpty(value)) {
                    return null;
                } else {
                    byte[] datas = hexToBytes(value);
                    ByteArrayInputStream bais = new ByteArrayInputStream(datas);
                    ObjectInputStream ois = new ObjectInputStream(bais);
                    return ois.readObject();
                }
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }



    public static void putObjectPref(Context context, String fileName, String key, Object value) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            //object转化成hex字符串
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // The value must be Serializable. Otherwise writeObject throws
            // NotSerializableException, an IOException caught below, and nothing is stored.
            oos.writeObject(value);
            String result = bytesToHex(baos.toByteArray());


            editor.putString(key, result);
            // commit writes synchronously, and its boolean success result is ignored.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
