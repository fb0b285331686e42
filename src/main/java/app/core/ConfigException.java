/*
 * Unchecked exception that carries a configuration error message.
 */
package app.core;

public class ConfigException extends RuntimeException {
    public ConfigException(String message) {
        super(message);
    }
}
