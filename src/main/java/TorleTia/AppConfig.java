/*
 * Holds a privacy-policy link constant and a reassignable static developer name.
 */
package TorleTia;

public class AppConfig {
    public static  final String Privacy_policyLink="http://www.google.com";
    public  static String DevloperName ="Google Inc.";
}
