// Stand-in for Forge's event bus, not Forge's code: calls the public @SubscribeEvent methods whose one parameter
// type the posted event is, in the order registered.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

public class EventBus {
    private final List<Entry<Object, Method>> listeners = new ArrayList<>();

    /**
     * Registering an object twice doubles its listeners here; Forge ignores the repeat.
     */
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                listeners.add(new SimpleEntry<>(target, method));
            }
        }
    }

    /**
     * Forge's post also returns whether the event was cancelled.
     */
    public void post(Event event) {
        for (Entry<Object, Method> listener : listeners) {
            if (listener.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.getValue().invoke(listener.getKey(), event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e.getCause() == null ? e : e.getCause());
                }
            }
        }
    }
}
