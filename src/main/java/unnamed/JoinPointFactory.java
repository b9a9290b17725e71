package unnamed;

/** Resolves the type names in SignatureImpl's signature strings. */
class JoinPointFactory {

    /** The class of a type name, primitives included; null for "*" or a class the loader can't find. */
    static Class makeClass(String name, ClassLoader loader) {
        switch (name) {
            case "*": return null;
            case "boolean": return boolean.class;
            case "byte": return byte.class;
            case "char": return char.class;
            case "short": return short.class;
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            case "void": return void.class;
            default:
                try {
                    return Class.forName(name, false, loader);
                } catch (ClassNotFoundException e) {
                    return null;
                }
        }
    }
}
