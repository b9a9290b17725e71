/*
 * Maps numeric result codes to Chinese message strings: zero is success, negative codes are local
 * network, empty-data and parsing failures, and positive codes are replies such as rate limiting,
 * token failure or missing parameters.
 */
package unnamed;

/**
 * 错误码工具类
 *
 */

public final class ErrorMessages {

    /**
     * 错误码
     */
    public static String getErrorMessage(int code) {
        // Starts as the unknown-error text, so any code without a case, such as 5 or -5, returns
        // it. Each case overwrites it and breaks, so cases never fall through.
        String msg = "未知错误";
        switch (code) {
            //成功
            case 0:
                msg = "成功";
                break;
            //网络不可用
            case -4:
                msg = "网络不可用";
                break;
            //网络异常
            case -1:
                msg = "网络异常";
                break;
            //数据返回为空
            case -3:
                msg = "数据返回为空";
                break;
            //数据解析异常
            case -2:
                msg = "数据解析异常";
                break;

            //请求频繁
            case 26:
                msg = "请求频繁";
                break;
            //access_token验证失败
            case 1:
                msg = "access_token验证失败";
                break;
            //缺少必要参数
            case 22:
                msg = "缺少必要参数";
                break;

            //内容定制频道异常
            case 8000:
                msg = "内容定制频道异常";
                break;

            //服务器错误
            case 999:
                msg = "服务器错误";
                break;
        }
        return msg;
    }
}
