package config;

/** Turns a parsed JSON config value into the object it describes. */
public interface JsonMapper {
    Object map(Object value) throws Exception;
}
