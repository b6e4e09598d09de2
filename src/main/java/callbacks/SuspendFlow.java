/*
 * Two-argument callback whose combine maps two Objects to one Object.
 */
package callbacks;

import lambdas.Function;

public interface SuspendFlow extends Function {
    Object combine(Object first, Object second);
}
