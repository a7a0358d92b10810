package gui.components.dnd;

import java.lang.reflect.Method;

import javax.swing.JComponent;

/**
 * Utility for run-time method dispatching on component class within a visitor
 * pattern.
 * The implementation looks up a public <b>visit</b> method in the concrete
 * subclass whose parameter matches the component's class, trying the
 * superclasses of the component in turn until one is found.
 */

public abstract class DnDVisitor {

    private DnDTransferHandler _transferHandler;

    /**
     * Constructor.
     */
    public DnDVisitor(DnDTransferHandler transferHandler) {
        _transferHandler = transferHandler;
    }

    public DnDTransferHandler getTransferHandler() {
        return _transferHandler;
    }

    /**
     * Initiate visitor dispatch for a source component.
     * <p/>
     * The component's runtime class determines which <b>visit</b>
     * method is used.
     *
     * @param comp - source component.
     */
    public void visit(final JComponent comp) {
        try {
            final Method meth = getMethod(comp.getClass());
            // Only public visit methods are found, since getMethod searches public members. Any
            // exception, including one thrown inside the visit method, is swallowed.
            meth.invoke(this, new Object[]{comp});
        } catch (Exception e) {
            // failures to find or invoke a visit method are ignored
        }
    }

    /**
     * Walks up from clazz until this visitor has a public visit method taking that exact class.
     * For example, with no visit(JTextField) it tries JTextField's superclass next. Reaching
     * JComponent, whose visit is the dispatcher itself, or Object ends the search with null.
     */
    protected Method getMethod(Class clazz) {
        Method meth = null;
        String methodName = "visit";
        do {
            // stop at JComponent or java.lang.Object, if not found
            if (clazz == Object.class || clazz == JComponent.class) {
                break;
            }
            try {
                // look for a visit method taking the current class
                meth = this.
                        getClass().getMethod(methodName, new Class[]{clazz});
            } catch (NoSuchMethodException nse) {
                // try the superclass next
                clazz = clazz.getSuperclass();
            }
        } while (meth == null);
        return meth;
    }

}
