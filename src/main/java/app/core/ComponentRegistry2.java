package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ComponentRegistry2 {
    public static final ComponentRegistry2 instance = new ComponentRegistry2();
    public static final Map<Integer, RegisteredComponent> registry = new LinkedHashMap<>();

    public final Map<Integer, RegisteredComponent> getRegistry() {
        return registry;
    }
}
