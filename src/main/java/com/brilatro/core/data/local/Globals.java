/*
 * Holds app-wide values: language ids, a checkout request code, a percentage constant, and web
 * addresses for FAQs, terms, privacy policy, the blog and the production server, with Arabic and
 * English variants where two exist.
 */
package com.brilatro.core.data.local;

public class Globals {


    /**
     * These two ids are not final, so an assignment anywhere changes them for every reader.
     */
    public static int ENGLISH_LANGUAGE_ID = 2, ARABIC_LANGUAGE_ID = 1;
    public final static  int SwitchBonusPercentage =10 ;
    final public static int REQUEST_CODE_CHECKOUT = 242;



    public static String FAQsEn = "https://help-portal.example/en/m/faqs";

    public static   String FAQsAr= "https://help-portal.example/ar/m/faqs";

    public static   String FAQsUrl="https://help-portal.example/help-center/topics#users-get-started";

    public static   String weburltermsandconditionar="https://service-portal.example/ar/mobile/terms_of_use";

    public static   String weburltermsandconditionen="https://service-portal.example/en/mobile/terms_of_use";

    public static   String weburlprivacypolicyar="https://service-portal.example/ar/mobile/privacy_policy";

    public static   String weburlprivacypolicyen="https://service-portal.example/en/mobile/privacy_policy";
    public static  String weburlBlogen = "https://help-portal.example/blog";
    public static   String GLOBAL_SERVER_URL_PROD_ENV ="https://service-portal.example/";

}
