/*
 * Codes offset from codeBase: codeSecond is 40002 and codeThird 40003, computed once at class
 * initialization.
 */
package unnamed;

public class ResultCodes {

    public static  int codeBase = 40000;

    public static  int codeThird = codeBase + 3;
    public static  int codeSecond = codeBase + 2;



}
