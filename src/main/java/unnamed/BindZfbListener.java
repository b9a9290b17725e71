package unnamed;

/** The result of binding an Alipay account. */
public interface BindZfbListener {
    void onBindZfbSuccess();

    void onBindZfbFail(String msg);
}
