/*
 * Holds the ad SDK's app id and ad code ids, plus a usage notice, in mutable static fields.
 */
package ybrm.yinbiaorumen;

public class AdConfig {
    public static String appId = "5100001";
    public static String splashCodeId = "887300001";
    public static String expressCodeId = "945100001";
    public static String tipTag = "使用前请阅读 其他->用户协议 和 其他->隐私政策。";
}
