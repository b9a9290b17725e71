package unnamed;

/** Writes an enum constant as its name. */
public final class EnumValueConverter implements ValueConverter {

    @Override
    public boolean supports(Class<?> cls) {
        return cls.isEnum();
    }

    @Override
    public Object convert(Object source) {
        return ((Enum<?>) source).name();
    }
}
