package app.locale;

import com.caltalor.androidapp.base.MyApplication;

public class LanguageCode {
    /**
     * Maps the stored country code to a language code. Any code other than CN, JP and TW,
     * including US, yields "en".
     */
    public static String getLanguageCode(){
        String languageCode="";
        String countryCode = MyApplication.getInstance().getPrefs().getLanguage();
        if (countryCode.equals("CN")){
            languageCode = "zh";
        } else if (countryCode.equals("JP")) {
            languageCode = "ja";
        } else if (countryCode.equals("US")) {
            languageCode = "en";
        } else if (countryCode.equals("TW")) {
            languageCode = "zhjw";
        } else {
            languageCode = "en";
        }
        return languageCode;
    }
}
