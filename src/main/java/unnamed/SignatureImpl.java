/*
 * Base for signature objects whose modifiers, name and declaring type are either passed in or
 * parsed lazily from a dash-separated signatureString, each parsed value being stored back into
 * its field on first access. Subclasses supply buildString to render the signature in a given
 * PrintStyle. toStringWith memoizes the results per style key in a softly referenced three-slot
 * array. Class names resolve through JoinPointFactory.makeClass with the concrete class's loader,
 * unless classLoader is already set.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.StringTokenizer;

abstract class SignatureImpl implements org.aspectj.lang.Signature {
    
    private static boolean useCache = true;


    String declaringTypeName;
    /**
     * -1 marks modifiers as not yet known, so getModifiers parses field 0 on the first call.
     */
    int modifiers = -1;
    String name;
    Class declaringType;
    ClassLoader classLoader = null;
    private String signatureString;

    protected abstract String buildString(PrintStyle stringMaker);

    SignatureImpl(int modifiers, String name, Class declaringType) {
        this.modifiers = modifiers;
        this.name = name;
        this.declaringType = declaringType;
    }

    private ClassLoader getClassLoader2() {
        if (classLoader == null) classLoader = getClass().getClassLoader();
        return classLoader;
    }

    @Override
    public final String toString() {
        return toStringWith(PrintStyle.defaultStyle);
    }

    public int getModifiers() {
        if (modifiers == -1) modifiers = extractInt(0);
        return modifiers;
    }

    public String getName2() {
        if (name == null) name = extractString(1);
        return name;
    }

    public Class getDeclaringType() {
        if (declaringType == null) declaringType = extractType(2);
        return declaringType;
    }

    /**
     * Returns the n-th dash-delimited field; e.g. "1-foo-Bar" with n=1 advances once to start 2
     * and end 5, giving "foo"; the last field runs to the end of the string.
     */
    String extractString(int n) {
        int startFrom = 0;
        int endAt = signatureString.indexOf('-');
        while (n-- > 0) {
            startFrom = endAt + 1;
            endAt = signatureString.indexOf('-', startFrom);
        }
        if (endAt == -1) endAt = signatureString.length();
        return signatureString.substring(startFrom, endAt);
    }

    int extractInt(int n) {
        String s = extractString(n);
        // Integer fields are hex, so "19" parses to 25.
        return Integer.parseInt(s, 16);
    }

    Class extractType(int n) {
        return JoinPointFactory.makeClass(extractString(n), getClassLoader2());
    }

    String toStringWith(PrintStyle maker) {
        String result = null;
        // If creating the cache throws, caching is turned off for every instance, since useCache
        // is static.
        if (useCache) {
            if (cache != null) {
                result = cache.get(maker.key);
            } else {
                try {
                    cache = new SoftStringCache();
                } catch (Throwable ignore) {
                    useCache = false;
                }
            }
        }
        // Also reached when the soft array was cleared or the slot was still empty.
        if (result == null) {
            result = buildString(maker);
        }
        if (useCache) cache.put(maker.key, result);
        return result;
    }

    public String getDeclaringTypeName() {
        if (declaringTypeName == null) {
            declaringTypeName = getDeclaringType().getName();
        }
        return declaringTypeName;
    }

    /**
     * The field holds colon-separated class names, one Class per token; an empty field yields a
     * zero-length array.
     */
    Class[] getParameterTypes(int index) {
        StringTokenizer tokenizer = new StringTokenizer(extractString(index), ":");
        int count = tokenizer.countTokens();
        Class[] result = new Class[count];
        for (int i = 0; i < count; i++)
            result[i] = JoinPointFactory.makeClass(tokenizer.nextToken(), getClassLoader2());
        return result;
    }

    StringCache cache;



    private interface StringCache {
        void put(int key, String v);

        String get(int key);
    }

    /**
     * maker.key indexes one of three slots, so keys must be 0 to 2.
     */
    private static final class SoftStringCache implements StringCache {
        private SoftReference ref;

        public SoftStringCache() {
            allocate();
        }

        private String[] allocate() {
            String[] strings = new String[3];
            ref = new SoftReference(strings);
            return strings;
        }

        private String[] cached() {
            return (String[]) ref.get();
        }

        @Override
        public String get(int key) {
            String[] strings = cached();
            if (strings == null) return null;
            else return strings[key];
        }

        @Override
        public void put(int key, String v) {
            String[] strings = cached();
            // If the collector cleared the array, a fresh empty one replaces it, dropping the
            // other cached strings.
            if (strings == null) strings = allocate();
            strings[key] = v;
        }
    }
}
