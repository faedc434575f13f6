package app.locale;

import com.caltalor.androidapp.base.MyApplication;

public class LanguageCode {
    /**
     * Maps the stored company code to a language code. Any code other than CN, JP and TW,
     * including US, yields "en".
     */
    public static String getLanguageCode(){
        String languageCode="";
        String companyCode = MyApplication.getInstance().getPrefs().getLanguage();
        if (companyCode.equals("CN")){
            languageCode = "zh";
        } else if (companyCode.equals("JP")) {
            languageCode = "ja";
        } else if (companyCode.equals("US")) {
            languageCode = "en";
        } else if (companyCode.equals("TW")) {
            languageCode = "zhjw";
        } else {
            languageCode = "en";
        }
        return languageCode;
    }
}
