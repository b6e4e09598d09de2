/*
 * Callback taking no arguments; get produces a single Object result.
 */
package callbacks;

import lambdas.Function;

public interface NullaryFunction extends Function {
    Object get();
}
