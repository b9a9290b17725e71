package kotlin.text;

import java.io.IOException;
import java.util.List;

import unnamed.OneArgFunction;

/**
 * Every method here passes its arguments unchanged to a same-named method on StringsKt__StringsKt,
 * u140d, u915, u17ae, StringsKt__IndentKt or u16f1 and returns that result as is. Behaviour on
 * null, empty or bad input is whatever the target does, since nothing is checked here.
 */
@kotlin.ue08
public final class uc37 extends u1da0 {
    public static int ᅑ(CharSequence charSequence, String str, int i, boolean z, int i2, Object obj) {
        return StringsKt__StringsKt.ᅑ(charSequence, str, i, z, i2, obj);
    }

    public static int Ὕ(CharSequence charSequence, char c, int i, boolean z, int i2, Object obj) {
        return StringsKt__StringsKt.Ὕ(charSequence, c, i, z, i2, obj);
    }

    public static int ᱣ(CharSequence charSequence, String str, int i, boolean z, int i2, Object obj) {
        return StringsKt__StringsKt.ᱣ(charSequence, str, i, z, i2, obj);
    }

    public static boolean ⅇ(CharSequence charSequence, CharSequence charSequence2, boolean z, int i, Object obj) {
        return StringsKt__StringsKt.ⅇ(charSequence, charSequence2, z, i, obj);
    }

    public static List ಊ(CharSequence charSequence, String[] strArr, boolean z, int i, int i2, Object obj) {
        return StringsKt__StringsKt.ಊ(charSequence, strArr, z, i, i2, obj);
    }

    /**
     * The parsing forwarders ష, จ, ሼ and ᜡ return boxed Long, Integer, Double and Float, so the
     * return type allows null and callers should check before unboxing.
     */
    public static Long ష(String str) {
        return u915.ష(str);
    }

    public static String ᐍ(String str, String str2, String str3, boolean z, int i, Object obj) {
        return u140d.ᐍ(str, str2, str3, z, i, obj);
    }

    public static String ၹ(String str, String str2, String str3, int i, Object obj) {
        return StringsKt__StringsKt.ၹ(str, str2, str3, i, obj);
    }

    public static boolean ᯁ(String str, String str2, boolean z, int i, Object obj) {
        return u140d.ᯁ(str, str2, z, i, obj);
    }

    public static String ᾄ(String str, char c, String str2, int i, Object obj) {
        return StringsKt__StringsKt.ᾄ(str, c, str2, i, obj);
    }

    public static boolean ᶠ(String str, String str2, boolean z, int i, Object obj) {
        return u140d.ᶠ(str, str2, z, i, obj);
    }

    public static String ᢚ(String str, char c, String str2, int i, Object obj) {
        return StringsKt__StringsKt.ᢚ(str, c, str2, i, obj);
    }

    public static Double ሼ(String str) {
        return u17ae.ሼ(str);
    }

    public static String ᑴ(String str, String str2, String str3, int i, Object obj) {
        return StringsKt__StringsKt.ᑴ(str, str2, str3, i, obj);
    }

    public static boolean ᝥ(String str, String str2, boolean z) {
        return u140d.ᝥ(str, str2, z);
    }

    public static Float ᜡ(String str) {
        return u17ae.ᜡ(str);
    }

    public static Integer จ(String str) {
        return u915.จ(str);
    }

    public static CharSequence ᨢ(CharSequence charSequence) {
        return StringsKt__StringsKt.ᨢ(charSequence);
    }

    public static String ᰐ(String str) {
        return StringsKt__IndentKt.ᰐ(str);
    }

    public static boolean Ặ(CharSequence charSequence) {
        return u140d.Ặ(charSequence);
    }

    /**
     * IOException is declared because Appendable.append may throw it, and it passes through from
     * u16f1.ದ uncaught.
     */
    public static <T> void ದ(Appendable append, T t, OneArgFunction<? super T, ? extends CharSequence> oneArgFunction)
            throws IOException {
        u16f1.ದ(append, t, oneArgFunction);
    }
}
