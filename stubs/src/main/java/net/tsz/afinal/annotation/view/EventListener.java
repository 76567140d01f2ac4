// Stand-in for afinal's EventListener (afinal is not served): one listener of each kind that calls
// the handler's method of the given name, with the event's arguments where the method takes them.
package net.tsz.afinal.annotation.view;

import android.view.View;
import android.widget.AdapterView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Each setter stores the name of a handler method and returns this, so one listener can carry
 * every binding. When an event fires, the stored name is looked up among the declared methods of
 * the handler's class and then of its superclasses. The method called is one whose parameter count
 * and types fit the event's arguments. If none fits, a parameterless method of that name is called
 * instead. If neither exists, an IllegalStateException is thrown. An unset or empty name does
 * nothing. The long-click callbacks return true only when the handler returns Boolean.TRUE.
 */
public class EventListener implements View.OnClickListener, View.OnLongClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AdapterView.OnItemSelectedListener {

    private final Object handler;
    private String clickMethod;
    private String longClickMethod;
    private String itemClickMethod;
    private String itemLongClickMethod;
    private String selectedMethod;
    private String noSelectedMethod;

    public EventListener(Object handler) {
        this.handler = handler;
    }

    public EventListener click(String method) {
        clickMethod = method;
        return this;
    }

    public EventListener longClick(String method) {
        longClickMethod = method;
        return this;
    }

    public EventListener itemClick(String method) {
        itemClickMethod = method;
        return this;
    }

    public EventListener itemLongClick(String method) {
        itemLongClickMethod = method;
        return this;
    }

    public EventListener select(String method) {
        selectedMethod = method;
        return this;
    }

    public EventListener noSelect(String method) {
        noSelectedMethod = method;
        return this;
    }

    @Override
    public void onClick(View v) {
        invoke(clickMethod, v);
    }

    @Override
    public boolean onLongClick(View v) {
        return Boolean.TRUE.equals(invoke(longClickMethod, v));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        invoke(itemClickMethod, parent, view, position, id);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return Boolean.TRUE.equals(invoke(itemLongClickMethod, parent, view, position, id));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        invoke(selectedMethod, parent, view, position, id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        invoke(noSelectedMethod, parent);
    }

    /** Calls the handler's method by name: the one whose parameters take the event's arguments, else one without parameters. */
    private Object invoke(String name, Object... args) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        Method fallback = null;
        for (Class<?> c = handler.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.getName().equals(name)) {
                    continue;
                }
                Class<?>[] types = m.getParameterTypes();
                if (types.length == 0 && fallback == null) {
                    fallback = m;
                } else if (types.length == args.length && accepts(types, args)) {
                    return call(m, args);
                }
            }
        }
        if (fallback == null) {
            throw new IllegalStateException("no method " + name + " in " + handler.getClass().getName());
        }
        return call(fallback);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i] == int.class ? Integer.class : types[i] == long.class ? Long.class : types[i];
            if (args[i] != null && !t.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private Object call(Method m, Object... args) {
        try {
            m.setAccessible(true);
            return m.invoke(handler, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
