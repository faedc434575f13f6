/*
 * Reads and writes app settings in one private SharedPreferences file through a lazily created
 * shared instance. Each setter puts a value on the single Editor made in the constructor and
 * commits at once. Each getter reads straight from the preferences with a fixed default. Password
 * and token pass through AesCrypto before storage and after reading, and their getters return
 * empty text on any failure. The API id list is kept as Gson JSON and the finals map as an
 * org.json array, so both are rebuilt from text on every read.
 */
package app.data.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrefsStore {

    /**
     * Name of the preferences file that getInstance opens.
     */
    public static String prefsName = "hugging";
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile PrefsStore instance;



    public PrefsStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // One Editor is kept and reused by every setter, so values put by one setter are written
        // by the next commit.
        editor = prefs.edit();
    }

    /**
     * Only the context given on the first successful call is used; contexts passed later are
     * ignored once the instance exists.
     */
    public static PrefsStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore(context, prefsName);
                }
            }
        }
        return instance;

    }

    public void setHomePage(int page) {
        editor.putInt("HomePage", page);
        // commit writes synchronously on the calling thread; its boolean result is dropped here
        // and in every other setter.
        editor.commit();
    }

    public int getHomePage() {
        // Returns 0 when no page was ever saved.
        return prefs.getInt("HomePage", 0);
    }

    public void setLanguage(String str) {
        editor.putString("language", str);
        editor.commit();
    }

    public String getLanguage() {
        return prefs.getString("language", "");
    }

    public void setLoggedIn(boolean loggedIn) {
        editor.putBoolean("login", loggedIn);
        editor.commit();
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("login", false);
    }

    //加密并保存密码，同 token
    public void setPassword(String str) {
        try {
            // The random iv makes the stored text differ on each save even for the same password.
            // If encryption throws, nothing is stored and the previous value stays.
            editor.putString("Psd", AesCrypto.encrypt(str));
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //读取并解密密码，失败时为 ""
    public String getPassword() {
        try {
            // A missing key decrypts "", which decodes to no bytes and throws, so this returns "".
            return AesCrypto.decrypt(prefs.getString("Psd", ""));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setRefreshToken(String str) {
        // The refresh token is stored as plain text, unlike the password and token.
        editor.putString("RefreshToken", str);
        editor.commit();
    }

    public void setShowHomePie(boolean show) {
        editor.putBoolean("ShowHomePie", show);
        editor.commit();
    }

    public boolean isShowHomePie() {
        // Defaults to true, so the pie shows until it is turned off.
        return prefs.getBoolean("ShowHomePie", true);
    }

    public void setTheme(boolean isTheme) {
        editor.putBoolean("isTheme", isTheme);
        editor.commit();
    }

    public boolean isTheme() {
        return prefs.getBoolean("isTheme", false);
    }

    //读取并解密 token
    public String getToken() {
        String token = "";
        try {
            // token stays "" when the key is missing or decryption fails for any reason.
            token = AesCrypto.decrypt(prefs.getString("token", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    //加密并保存 token
    public void setToken(String token) {
        try {
            // On failure the earlier stored token is kept, because nothing is put or committed.
            String encryptString = AesCrypto.encrypt(token);
            editor.putString("token", encryptString);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCoinbaseProAnnouncement(boolean show) {
        editor.putBoolean("CoinbaseProAnnouncement", show);
        editor.commit();
    }

    public boolean isCoinbaseProAnnouncement() {
        // Defaults to true until explicitly set.
        return prefs.getBoolean("CoinbaseProAnnouncement", true);
    }


    public void setEmail(String str) {
        editor.putString("email", str);
        editor.commit();
    }


    public String getEmail() {
        return prefs.getString("email", "");
    }


    public void setEventId(String str) {
        editor.putString("EventID", str);
        editor.commit();
    }

    public String getEventId() {
        return prefs.getString("EventID",  "");
    }


    //保存 ApiId 列表
    public <T> void setApiIdList(List<T> mlist) {
        // A null list is ignored; an empty one is stored, so removing the last id clears the list.
        if (mlist != null) {
            Gson gson = new Gson();
            // The list is stored as a JSON array string under ApiIdList, replacing the earlier
            // value.
            String jList = gson.toJson(mlist);
            editor.putString("ApiIdList", jList);
            editor.commit();
        }
    }

    //获取 ApiId 列表
    public <T> List<T> getApiIdList() {
        List<T> mlist = new ArrayList<>();
        Gson gson = new Gson();
        // The null default tells a list never saved apart from a saved empty one; both cases give
        // an empty result.
        String jList = prefs.getString("ApiIdList", null);
        if (jList == null) {
            return mlist;
        }else{
            Type type = new TypeToken<List<T>>(){}.getType();
            return gson.fromJson(jList, type);
        }

    }


    //添加 ApiId
    public <T> void addApiId(T id) {
        // Both branches end by appending id and saving, and duplicates are not checked: stored
        // ["a"] plus "a" becomes ["a","a"]. getApiIdList re-parses the stored JSON on each call.
        if (getApiIdList() == null || getApiIdList().size() == 0) {
            List<T> ids = new ArrayList<>();
            ids.add(id);
            setApiIdList(ids);
        } else {
            List<T> ids = getApiIdList();
            ids.add(id);
            setApiIdList(ids);
        }
    }

    //移除 ApiId
    public <T> void removeApiId(T apiId) {
        List<T> ids = getApiIdList();
        // remove drops only the first equal element, and the list is saved again only when
        // something was removed.
        if (ids.remove(apiId)) {
            setApiIdList(ids);
        }
    }


    public String getApiId() {
        // This single ApiId value is stored apart from the ApiIdList list.
        return prefs.getString("ApiId", "");
    }

    public void setApiId(String apiId) {
        editor.putString("ApiId", apiId);
        editor.commit();
    }


    //是否隐藏资产
    public boolean getAssetHide() {
        // Defaults to true, so assets count as hidden until set otherwise.
        return prefs.getBoolean("AssetHide", true);
    }

    //保存是否隐藏资产
    public void setAssetHide(boolean hide) {
        editor.putBoolean("AssetHide", hide);
        editor.commit();
    }




    public int getColorPreference() {
        // Defaults to 0; no setter for this key exists in this class.
        return prefs.getInt("ColorPreference", 0);
    }


    //读取 finals 集合
    public Map<String, Boolean> getFinals() {
        // The map is filled from every object in the stored array, and a key seen again overwrites
        // the earlier value.
        Map<String, Boolean> map = new HashMap<>();
        String finalStr = prefs.getString("finals", "");
        try {
            // With no stored value the text is "", which JSONArray rejects, so an empty map is
            // returned. A parse error partway keeps the entries already read.
            JSONArray jsonArray = new JSONArray(finalStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray jsonNames = jsonObject.names();
                if (jsonNames != null) {
                    for (int j = 0; j < jsonNames.length(); j++) {
                        String key = jsonNames.getString(j);
                        boolean value = jsonObject.getBoolean(key);
                        map.put(key, value);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return map;
    }

    //保存 finals 集合
    public void setFinals(Map<String, Boolean> map) {
        // The whole map goes into one object inside a one-element array, replacing any earlier
        // value; {x=true} is stored as [{"x":true}].
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Boolean> stringBooleanEntry : map.entrySet()) {
            String key = stringBooleanEntry.getKey();
            Boolean value = stringBooleanEntry.getValue();
            try {
                // org.json put with a null value removes the key rather than storing null, and a
                // null key throws and is skipped.
                jsonObject.put(key, value);
            } catch (JSONException e) {
            }
        }
        jsonArray.put(jsonObject);
        editor.putString("finals", jsonArray.toString());
        editor.commit();
    }


    public boolean getCalendarModel1() {
        // Defaults to true; no setter for this key exists in this class.
        return prefs.getBoolean("CalendarModel1", true);
    }

    public int getHistoryPosition() {
        // Defaults to position 2 until a position is saved.
        return prefs.getInt("HistoryPosition", 2);
    }

    public void setHistoryPosition(int position) {
        editor.putInt("HistoryPosition", position);
        editor.commit();
    }


}
