// Stand-in for Forge 47: a plain event bus (@SubscribeEvent methods, addListener consumers, priorities, cancel). Not the real library.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Listeners sit in one list ordered by priority ordinal, equal priorities in registration order,
 * and post walks a copy, so a listener added during a post first runs on the next post.
 */
public class EventBus implements IEventBus {
	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class;
		Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
		for (Method m : clazz.getMethods()) {
			SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
			if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass)
				continue;
			if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				throw new IllegalArgumentException("Listener " + m + " must take exactly one Event");
			m.setAccessible(true);
			Object owner = isClass ? null : target;
			add(new Listener(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], event -> {
				try {
					m.invoke(owner, event);
				} catch (InvocationTargetException e) {
					throw EventBus.<RuntimeException>sneaky(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> consumer) {
		// Unlike Forge, which reads the event type from the consumer's generic signature, no type
		// is stored here, so post probes each new event class through deliver and remembers the
		// answer.
		add(new Listener(EventPriority.NORMAL, false, null, (Consumer<Event>) consumer));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
		add(new Listener(priority, receiveCanceled, eventType, (Consumer<Event>) consumer));
	}

	private synchronized void add(Listener l) {
		int i = listeners.size();
		while (i > 0 && listeners.get(i - 1).priority.ordinal() > l.priority.ordinal())
			i--;
		listeners.add(i, l);
	}

	@Override
	public boolean post(Event event) {
		List<Listener> snapshot;
		synchronized (this) {
			snapshot = new ArrayList<>(listeners);
		}
		for (Listener l : snapshot) {
			if (event.isCanceled() && !l.receiveCanceled)
				continue;
			if (l.type != null) {
				if (l.type.isInstance(event))
					l.consumer.accept(event);
			} else {
				Boolean takes = l.accepts.get(event.getClass());
				if (takes == null)
					l.accepts.put(event.getClass(), deliver(l, event));
				else if (takes)
					l.consumer.accept(event);
			}
		}
		return event.isCanceled();
	}

	// a Consumer<T> given by lambda or method reference carries no visible T: try it, and a ClassCastException of the event
	// thrown at the consumer's own entry means "not this type"
	private boolean deliver(Listener l, Event event) {
		try {
			l.consumer.accept(event);
			return true;
		} catch (ClassCastException e) {
			StackTraceElement[] st = e.getStackTrace();
			boolean atEntry = st.length > 0 && isDeliver(st[0]) || st.length > 1 && isDeliver(st[1]) && st[0].getClassName().equals(l.consumer.getClass().getName());
			if (atEntry && e.getMessage() != null && e.getMessage().startsWith("class " + event.getClass().getName() + " cannot be cast"))
				return false;
			throw e;
		}
	}

	private static boolean isDeliver(StackTraceElement el) {
		return el.getClassName().equals(EventBus.class.getName()) && el.getMethodName().equals("deliver");
	}

	@SuppressWarnings("unchecked")
	private static <E extends Throwable> E sneaky(Throwable t) throws E {
		throw (E) t;
	}

	private static final class Listener {
		final EventPriority priority;
		final boolean receiveCanceled;
		final Class<?> type;
		final Consumer<Event> consumer;
		final Map<Class<?>, Boolean> accepts = new HashMap<>();

		Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> consumer) {
			this.priority = priority;
			this.receiveCanceled = receiveCanceled;
			this.type = type;
			this.consumer = consumer;
		}
	}
}
