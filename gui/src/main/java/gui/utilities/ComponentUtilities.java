package gui.utilities;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.EventListener;

/**
 * A class that provides static methods for operating on UI components.
 *
 */
public class ComponentUtilities {

    /**
     * Ten listener types, filled once by the static block below in a fixed order;
     * removeAllListeners walks them in that order.
     */
    private static final Class[] LISTENER_CLASS_NAMES;

    static Class componentListenerClass;
    static Class focusListenerClass;
    static Class hierarchyBoundsListenerClass;
    static Class hierarchyListenerClass;
    static Class inputMethodListenerClass;
    static Class keyListenerClass;
    static Class mouseListenerClass;
    static Class mouseMotionListenerClass;
    static Class mouseWheelListenerClass;
    static Class propertyChangeListenerClass;

    /**
     * Remove any listeners attached to the specified component.
     *
     * @param comp The component to have its listeners removed.
     */
    public static void removeAllListeners(Component comp) {
        // Every type is tried on any component. A type whose remove method cannot be found is only
        // printed, and the loop still goes on to the remaining types.
        for (int i = 0; i < LISTENER_CLASS_NAMES.length; i++) {
            removeListeners(comp, LISTENER_CLASS_NAMES[i]);
        }
    }

    /**
     * Removes all listeners of the specified class that are attached to the
     * specified component.
     *
     * @param comp The component to have its listeners removed.
     * @param listenerType The class of listener to remove.
     */
    public static void removeListeners(
        Component comp, Class listenerType) {
        try {
            // Component.getListeners throws ClassCastException if listenerType is not an
            // EventListener subinterface. That exception is not caught below.
            EventListener[] listeners = comp.getListeners(listenerType);
            // Just preserve the portion of the name after the last '.'
            String typeName = listenerType.getName();
            // The method name comes from the simple type name, e.g. java.awt.event.KeyListener
            // gives "removeKeyListener".
            String methodName = "remove"
                + typeName.substring(typeName.lastIndexOf('.') + 1);
            // getMethod finds only public methods, including inherited ones, and searches the
            // runtime class rather than Component.
            Method removeMethod = comp.getClass().getMethod(
                methodName, new Class[]{listenerType});

            // The listener array is fetched once before any removal, so each removal does not
            // change the array being looped over.
            for (int i = 0; i < listeners.length; i++) {
                removeMethod.invoke(comp,
                    new Object[]{listenerType.cast(listeners[i])});
            }
        } catch (SecurityException e) {
            // Each failure is printed and the method returns. If an invoke fails partway, the
            // listeners before it stay removed and the rest stay attached.
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }


    static {
        // The static fields are still null when this block runs, so every lookup is made. A
        // missing class aborts class initialisation with NoClassDefFoundError.
        Class[] classes = new Class[10];
        if (componentListenerClass == null) {
            try {
                componentListenerClass = Class.forName("java.awt.event.ComponentListener");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        classes[0] = componentListenerClass;

        if (focusListenerClass == null) {
            try {
                focusListenerClass = Class.forName("java.awt.event.FocusListener");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        classes[1] = focusListenerClass;

        if (hierarchyBoundsListenerClass == null) {
            try {
                hierarchyBoundsListenerClass = Class.forName("java.awt.event.HierarchyBoundsListener");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        classes[2] = hierarchyBoundsListenerClass;

        if (hierarchyListenerClass == null) {
            try {
                hierarchyListenerClass = Class.forName("java.awt.event.HierarchyListener");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        classes[3] = hierarchyListenerClass;

        if (inputMethodListenerClass == null) {
            try {
                inputMethodListenerClass = Class.forName("java.awt.event.InputMethodListener");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        classes[4] = inputMethodListenerClass;

        if (keyListenerClass == null) {
            try {
                keyListenerClass = Class.forName("java.awt.event.KeyListener");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        classes[5] = keyListenerClass;

        if (mouseListenerClass == null) {
            try {
                mouseListenerClass = Class.forName("java.awt.event.MouseListener");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        classes[6] = mouseListenerClass;

        if (mouseMotionListenerClass == null) {
            try {
                mouseMotionListenerClass = Class.forName("java.awt.event.MouseMotionListener");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        classes[7] = mouseMotionListenerClass;

        if (mouseWheelListenerClass == null) {
            try {
                mouseWheelListenerClass = Class.forName("java.awt.event.MouseWheelListener");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        classes[8] = mouseWheelListenerClass;

        if (propertyChangeListenerClass == null) {
            try {
                propertyChangeListenerClass = Class.forName("java.beans.PropertyChangeListener");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
        }
        classes[9] = propertyChangeListenerClass;

        // This is assigned only after all ten entries are set, so the final array never holds a
        // null slot.
        LISTENER_CLASS_NAMES = classes;
    }
}
