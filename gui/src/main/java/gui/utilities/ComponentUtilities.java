package gui.utilities;

import java.awt.Component;
import java.awt.event.ComponentListener;
import java.awt.event.FocusListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyListener;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.EventListener;

/**
 * A class that provides static methods for operating on UI components.
 *
 */
public class ComponentUtilities {

    /**
     * Ten listener types in a fixed order; removeAllListeners walks them in that order.
     */
    private static final Class[] LISTENER_CLASS_NAMES = {
        ComponentListener.class, FocusListener.class, HierarchyBoundsListener.class,
        HierarchyListener.class, InputMethodListener.class, KeyListener.class, MouseListener.class,
        MouseMotionListener.class, MouseWheelListener.class, PropertyChangeListener.class};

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
}
